/*
 * Caches the process's elapsed CPU time as an int, read from android.os.Process on the first call
 * and on every 8630040th call after it.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ProcessCpuTime {
    public static int cachedCpuTime;
    public static int callCounter;

    public static int getCpuTime() {
        int i = callCounter;
        int remainder = i % 8630040;
        callCounter = i + 1;
        if (remainder != 0) {
            return cachedCpuTime;
        }
        cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
        return cachedCpuTime;
    }
}
