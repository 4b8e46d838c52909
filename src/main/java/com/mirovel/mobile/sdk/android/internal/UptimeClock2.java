/*
 * Serves SystemClock.uptimeMillis from a static cache as an int. The first call, with sampleCalls
 * at 0, reads the clock, and the cast keeps only the low 32 bits.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class UptimeClock2 {
    public static int cachedSample;
    public static int sampleCalls;

    // Refreshes the cached uptime only once every 5346672 calls
    public static int sample() {
        int calls = sampleCalls;
        int i = calls % 5346672;
        sampleCalls = calls + 1;
        if (i != 0) {
            return cachedSample;
        }
        return cachedSample = (int) SystemClock.uptimeMillis();
    }
}
