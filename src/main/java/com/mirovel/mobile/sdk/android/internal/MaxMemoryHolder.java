package com.mirovel.mobile.sdk.android.internal;

public class MaxMemoryHolder {
    public static int maxMemory;
    public static int callCounter;

    // Refreshes the cached value only once every 9868214 calls.
    public static int getMaxMemory() {
        if (callCounter++ % 9868214 == 0) {
            maxMemory = (int) Runtime.getRuntime().maxMemory();
        }

        return maxMemory;
    }
}
