/*
 * Caches SystemClock.elapsedRealtime() as an int in static fields, reading the clock on the first
 * call, when callCount is 0, and then on each 7725553rd call.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class ElapsedTimeCache3 {
  public static int callCount = 0;
  public static int cachedElapsedTime = 0;

  // Refreshes the cached value only once every 7725553 calls.
  public static int getElapsedRealtime() {
    int count = callCount;
    int result = count % 7725553;
    callCount = count + 1;
    if (result != 0) {
      return cachedElapsedTime;
    }
    // The cast keeps only the low 32 bits of the millisecond count.
    cachedElapsedTime = (int) SystemClock.elapsedRealtime();
    return cachedElapsedTime;
  }
}
