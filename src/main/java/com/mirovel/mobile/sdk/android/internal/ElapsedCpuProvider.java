/*
 * Hands out a static cached copy of the process's elapsed CPU time, re-read from
 * Process.getElapsedCpuTime only when the count taken before incrementing is a multiple of
 * 9599162.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

public class ElapsedCpuProvider {
    public static int cachedElapsedCpuTime;
    public static int callCounter;

    // Re-reads the value once every 9599162 calls
    public static int getElapsedCpuTime() {
        int count = callCounter;
        callCounter = count + 1;
        {
            if (count % 9599162 != 0) {
                return cachedElapsedCpuTime;
            }
            cachedElapsedCpuTime = (int) Process.getElapsedCpuTime();
        }
        return cachedElapsedCpuTime;
    }
}
