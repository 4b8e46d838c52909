package com.mirovel.mobile.sdk.android.internal;

public class MaxMemoryCache3 {
    public static int callCount;
    public static int cachedMaxMemory;

    /**
     *
     * @return the maximum amount of memory that the virtual machine will attempt to use
     */
    public static int getMaxMemory() {
        int n = callCount;
        callCount = n + 1;
        if (n % 5161202 != 0) return cachedMaxMemory;
        cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
        return cachedMaxMemory;
    }
}
