package com.mirovel.mobile.sdk.android.internal;

public class FreeMemoryHolder {
    public static int freeMemory;
    public static int callCounter;

    // Refreshes the cached value only once every 6056309 calls.
    public static int getFreeMemory() {
        if (callCounter++ % 6056309 == 0) {
            freeMemory = (int) Runtime.getRuntime().freeMemory();
        }

        return freeMemory;
    }
}
