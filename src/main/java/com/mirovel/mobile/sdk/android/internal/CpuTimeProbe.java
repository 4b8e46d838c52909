/*
 * Caches the process's elapsed CPU time in milliseconds as an int, and re-reads it through
 * android.os.Process only when the pre-increment call counter is a multiple of 6450470.
 */
package com.mirovel.mobile.sdk.android.internal;

public class CpuTimeProbe {
    public static int cachedCpuTime;
    public static int callCounter;

    // Refreshes the cached value once every 6450470 calls.
    public static int sampleCpuTime() {
        int counter = callCounter;
        int remainder = counter % 6450470;
        callCounter = counter + 1;
        if (remainder != 0) {
            return cachedCpuTime;
        }
        return cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
    }
}
