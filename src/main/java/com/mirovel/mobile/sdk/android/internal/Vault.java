/*
 * Caches SystemClock.uptimeMillis() cast to int. The first call, with callCount at 0, reads the
 * clock, and later calls mostly return the stored value.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class Vault {

  public static int callCount;
  public static int cachedUptime;

  // Refreshes the cached uptime once every 8704306 calls.
  public static int currentUptime() {
    int x = callCount;
    int remainder = x % 8704306;
    callCount = x + 1;
    if (remainder != 0) {
      return cachedUptime;
    }
    return cachedUptime = (int) SystemClock.uptimeMillis();
  }
}
