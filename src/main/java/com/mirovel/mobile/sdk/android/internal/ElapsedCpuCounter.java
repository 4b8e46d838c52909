/*
 * Samples the process's elapsed CPU time through a static call counter, reading the clock only on
 * some calls and returning a cached value otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ElapsedCpuCounter {
    public static int callCount;
    public static int cachedCpuTime;

    public static int sampleCpuTime() {
        int count = callCount;
        // Only calls whose count is a multiple of 6144202 (0 included) reread the clock.
        int remainder = count % 6144202;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedCpuTime;
        }
        cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
        return cachedCpuTime;
    }
}
