/*
 * Holds a Gson-mapped code and error code plus a cached thread id; getErrorCode returns the stored
 * error code after rewriting the static seed and advancing TickSource.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class DefaultProvider {

  @SerializedName("code")
  private String code;
  @SerializedName("error_code")
  private String errorCode;
  private static int counter = 0;
  private static int seed = 1;
  public static int callCount;
  public static int threadId;

  // Refreshes the cached thread id once every 5838043 calls.
  public static int currentThreadId() {
    // Call 0 refreshes because callCount starts at zero; calls 1 through 5838042 then return the
    // cached value.
    int count = callCount;
    int remainder = count % 5838043;
    callCount = count + 1;
    if (remainder != 0) {
      return threadId;
    }
    return threadId = android.os.Process.myTid();
  }

  public String getErrorCode() {
    int x = counter;
    int n = (x | 0x7B) << 1;
    int n2 = -(~x & 0x7B | x & ~0x7B);
    seed = ((n & n2) + (n2 | n)) % 128;
    String result = this.errorCode;
    System.identityHashCode(this);
    TickSource.next();
    return result;
  }
}
