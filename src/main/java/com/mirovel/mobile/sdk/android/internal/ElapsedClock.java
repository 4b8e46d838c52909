/*
 * Returns SystemClock.elapsedRealtime cast to int, reading the clock only when the call count is a
 * multiple of 5407816, the first call included; the cast wraps after about 24.8 days of uptime.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class ElapsedClock {
    public static int cachedElapsed;
    public static int callCount;

    // Reads the elapsed time again only once every 5407816 calls.
    public static int getElapsedTime() {
        int count = callCount;
        int result = count % 5407816;
        callCount = count + 1;
        if (result != 0) {
            return cachedElapsed;
        }
        int elapsed = (int) SystemClock.elapsedRealtime();
        cachedElapsed = elapsed;
        return cachedElapsed;
    }
}
