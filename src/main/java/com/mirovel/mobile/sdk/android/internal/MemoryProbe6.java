package com.mirovel.mobile.sdk.android.internal;

public class MemoryProbe6 {

    public static int callCount;
    public static int cachedMaxMemory;

    // Re-reads the maximum memory only once every 7851712 calls, otherwise returns the cached value.
    public static int readMaxMemory() {
        // Calls 0, 7851712 and 15703424 read maxMemory. Every other call returns the cached value.
        int i = callCount;
        int j = i % 7851712;
        callCount = i +1;
        if (j != 0) {
            return cachedMaxMemory;
        }
        cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
        return cachedMaxMemory;
    }
}
