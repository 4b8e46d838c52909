/*
 * Caches SystemClock.elapsedRealtime() in a static int, re-reading it only when the call counter
 * is a multiple of 9002537.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class ThrottledClock {
  public static int cachedElapsedTime;
  public static int elapsedCalls;

  // Refreshes the cached time only once every 9002537 calls.
  public static int getElapsedTime() {
    boolean shouldUpdate = (elapsedCalls % 9002537) != 0;
    elapsedCalls++;
    if (shouldUpdate) {
      return cachedElapsedTime;
    }

    // The cast keeps only the low 32 bits of the millisecond count.
    cachedElapsedTime = (int) SystemClock.elapsedRealtime();
    return cachedElapsedTime;
  }
}
