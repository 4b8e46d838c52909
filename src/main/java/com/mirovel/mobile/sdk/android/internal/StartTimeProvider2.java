/*
 * Caches the process start time from Process.getStartElapsedRealtime() as an int, re-reading it on
 * the first call and every 6269319th call.
 */
package com.mirovel.mobile.sdk.android.internal;

public class StartTimeProvider2 {

  public static int counter;
  public static int cachedStartTime;

  public static int getStartTime() {
    if (counter++ % 6269319 != 0) {
      return cachedStartTime;
    }
    return cachedStartTime = (int) android.os.Process.getStartElapsedRealtime();
  }

}
