package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class UptimeClock4 {
  public static int callCounter = 0;
  public static int cachedUptime;

  // Re-reads the uptime once every 8312643 calls, otherwise returns the cached value.
  public static int cachedUptime() {
    if (callCounter++ % 8312643 != 0) {
      return cachedUptime;
    }
    int currentUptime = (int) SystemClock.uptimeMillis();
    final int localCachedUptime = currentUptime;
    cachedUptime = currentUptime;

    return localCachedUptime;
  }

}
