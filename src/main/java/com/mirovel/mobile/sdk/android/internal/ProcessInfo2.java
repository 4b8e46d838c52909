/*
 * Returns the process's elapsed CPU time from Process.getElapsedCpuTime, re-read on the first and
 * every 5388748th call and cached between.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ProcessInfo2 {

    public static int callCount = 0;
    public static int cachedCpuTime;
    public static int getCpuTime() {
        int i = callCount;int mod = i % 5388748;
        callCount = i + 1;
        if (mod != 0) {
            return cachedCpuTime;
        }
        cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
        return cachedCpuTime;
    }
}
