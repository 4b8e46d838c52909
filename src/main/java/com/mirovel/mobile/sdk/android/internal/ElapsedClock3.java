/*
 * Returns SystemClock.elapsedRealtime as an int, read on the first call and then refreshed once
 * every 9983201 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class ElapsedClock3 {
    public static int callCount;
    public static int cachedElapsed;

    // Refreshes the cached elapsed time once every 9983201 calls.
    public static int getElapsedRealtime() {
        int calls = ElapsedClock3.callCount;
        int phase = calls % 9983201;
        ElapsedClock3.callCount = calls + 1;
        if (phase != 0) {
            return cachedElapsed;
        }
        // The int cast wraps once elapsed time passes 2^31 ms, about 24.8 days.
        return cachedElapsed = (int) SystemClock.elapsedRealtime();
    }
}
