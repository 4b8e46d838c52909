/*
 * Counts calls in static fields and returns a cached int copy of Process.getStartElapsedRealtime,
 * reading the platform value only when the counter is a multiple of the period.
 */
package com.mirovel.mobile.sdk.android.internal;

public class StartSeedSource {
    // Refreshes the cached value only once every 9295482 calls.
    public static int nextStartSeed() {
        int current = callCount;
        int remainder = current % 9295482;
        callCount = current + 1;
        if (remainder != 0) {
            return elapsedSeed;
        }
        return elapsedSeed = (int) android.os.Process.getStartElapsedRealtime();
    }

    public static int callCount;
    public static int elapsedSeed;
}
