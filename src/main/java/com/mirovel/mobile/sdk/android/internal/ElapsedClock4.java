/*
 * Caches SystemClock.elapsedRealtime() in a static int, reading it on the first call and then only
 * periodically.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class ElapsedClock4 {

    public static int callCount;
    public static int cachedElapsedTime;

    // Re-reads the clock only once every 7382028 calls.
    public static int getElapsedTime() {
        if ((callCount++) % 7382028 != 0) {
            return cachedElapsedTime;
        }
        cachedElapsedTime = (int) SystemClock.elapsedRealtime();
        return cachedElapsedTime;
    }
}
