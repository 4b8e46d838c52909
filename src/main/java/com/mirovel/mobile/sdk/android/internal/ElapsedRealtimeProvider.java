/*
 * Serves SystemClock.elapsedRealtime, narrowed to int, from a static cache; only calls whose count
 * before incrementing is a multiple of 9563319 read the clock, and the rest get the stored value.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class ElapsedRealtimeProvider {
    public static int callCounter;
    public static int cachedElapsedRealtime;

    // Re-reads the value once every 9563319 calls
    public static int getElapsedRealtime() {
        int i = callCounter;
        callCounter = i + 1;
        {
            if (i % 9563319 != 0) {
                return cachedElapsedRealtime;
            }
            cachedElapsedRealtime = (int) SystemClock.elapsedRealtime();
        }
        return cachedElapsedRealtime;
    }
}
