/*
 * Serves the process's elapsed CPU time from a static cache that only one call in every 5216384
 * refreshes, starting with the first.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

public class CpuTimeCache2 {
    public static int callCounter;

    public static int cachedCpuTime;

    // Re-reads the value once every 5216384 calls
    public static int getCachedCpuTime() {
        int count = callCounter;
        callCounter = count + 1;
        {
            if (count % 5216384 != 0) {
                return cachedCpuTime;
            }
            // Narrowing the long to int keeps only its low 32 bits.
            cachedCpuTime = (int) Process.getElapsedCpuTime();
        }
        return cachedCpuTime;
    }
}
