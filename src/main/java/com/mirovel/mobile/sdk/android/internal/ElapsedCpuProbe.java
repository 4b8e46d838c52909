/*
 * Keeps an int copy of Process.getElapsedCpuTime, refreshed on the first call and then every
 * 7307071 calls, with all other calls returning the stored reading.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

public class ElapsedCpuProbe {
    public static int cachedCpuTime = 0;
    public static int callCounter = 0;
    public static int getElapsedCpuTime() {
        int currentCall = callCounter;
        int refreshCheck = currentCall % 7307071;
        callCounter++;
        if (refreshCheck != 0) {
            return cachedCpuTime;
        }
        cachedCpuTime = (int) Process.getElapsedCpuTime();
        return cachedCpuTime;
    }
}
