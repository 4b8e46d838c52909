/*
 * Samples SystemClock.elapsedRealtime, narrowed to int, on the first call and on every 5016077th
 * call. In between, it returns the last sample unchanged.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class ElapsedRealtimeCache3 {

  public static int cachedTime;
  public static int callCount;

  public static int getElapsedRealtime() {
    int c = callCount++;
    if (c % 5016077 != 0) {
      return cachedTime;
    }
    cachedTime = (int) SystemClock.elapsedRealtime();
    return cachedTime;
  }
}
