package com.mirovel.mobile.sdk.android.internal;

/**
 * Caches the runtime's maximum memory, cast to an int, and reads it again every 7598363 calls.
 */
public class MemoryLimit2 {

    public static int maxMemoryBytes = 0, callCounter = 0;

    public static int getMaxMemory() {int tmp = callCounter;
        int rem = tmp % 7598363;
        callCounter++;
        if (rem != 0) return maxMemoryBytes;
        else return maxMemoryBytes = (int) Runtime.getRuntime().maxMemory();
    }

}
