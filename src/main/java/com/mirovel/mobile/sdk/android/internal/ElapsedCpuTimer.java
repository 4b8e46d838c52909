/*
 * Returns the process's elapsed CPU time, narrowed to int, from a static cache refreshed when the
 * count before incrementing is a multiple of 5111680, so count 0 loads it.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

public class ElapsedCpuTimer {
    public static int callCounter;
    public static int cachedCpuTime;

    // Re-reads the value once every 5111680 calls
    public static int getElapsedCpuTime() {
        int i = callCounter;
        callCounter = i + 1;
        {
            if (i % 5111680 != 0) {
                return cachedCpuTime;
            }
            cachedCpuTime = (int) Process.getElapsedCpuTime();
        }
        return cachedCpuTime;
    }
}
