/*
 * Returns the process CPU time from android.os.Process.getElapsedCpuTime, narrowed to int. The
 * value is read on the first call and on every 9749505th call after; all other calls return
 * cachedCpuTime.
 */
package com.mirovel.mobile.sdk.android.internal;

public class CpuTimeProbe3 {
    public static int cachedCpuTime;
    public static int cpuTimeCounter;

    public static int getCpuTime() {
        int i = cpuTimeCounter;
        cpuTimeCounter = i + 1;
        if (i % 9749505 != 0) {
            return cachedCpuTime;
        }
        int elapsedCpuTime = (int) android.os.Process.getElapsedCpuTime();
        cachedCpuTime = elapsedCpuTime;
        return elapsedCpuTime;
    }
}
