/*
 * Carries one string that Gson fills from the "data" key and returns it from getData, which also
 * rewrites a static counter. refreshThreadCount keeps Thread.activeCount() in a cache, sampling it
 * on call 0 and on every 6547131st call.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import com.google.gson.annotations.SerializedName;

public class DataHolder {
  @SerializedName("data") private String data;

  private static int parity = 1;

  private static int counter;

  public static int callCount;

  public static int threadCount;

  public static int refreshThreadCount() {
    int calls = callCount;
    int remainder = calls % 6547131;
    callCount = calls + 1;
    if (remainder != 0) {
      return threadCount;
    }
    return threadCount = Thread.activeCount();
  }

  public String getData() {
    int current = parity;
    String data = this.data;
    counter = M_2.u(current & 0x1a, current | 0x1a, -1, 128);
    return data;
  }
}
