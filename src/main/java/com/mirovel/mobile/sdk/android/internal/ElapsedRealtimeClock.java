/*
 * Keeps a static int copy of SystemClock.elapsedRealtime, reading the clock on call 0 and every
 * 6164882nd call after; calls in between return the stored value.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class ElapsedRealtimeClock {
    public static int callCount;
    public static int cachedElapsed;

    public static int getElapsedRealtime() {
        int current = callCount;
        int mod = current % 6164882;
        callCount = current + 1;
        if (mod != 0) {
            return cachedElapsed;
        }
        cachedElapsed = (int) SystemClock.elapsedRealtime();
        return cachedElapsed;
    }
}
