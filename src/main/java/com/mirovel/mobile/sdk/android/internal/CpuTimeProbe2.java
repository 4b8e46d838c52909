/*
 * Returns this process's elapsed CPU time in milliseconds as an int, calling
 * Process.getElapsedCpuTime only when the call counter is a multiple of 5735077.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

public class CpuTimeProbe2 {
    public static int cachedCpuTime = 0;
    public static int callCounter = 0;
    public static int getElapsedCpuTime() {
        int currentCall = callCounter;
        int refreshCheck = currentCall % 5735077;
        callCounter++;
        if (refreshCheck != 0) {
            return cachedCpuTime;
        }
        cachedCpuTime = (int) Process.getElapsedCpuTime();
        return cachedCpuTime;
    }
}
