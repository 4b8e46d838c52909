/*
 * Caches Runtime.freeMemory as an int in a static field, re-reading it when the count taken before
 * incrementing is a multiple of 5565542, the initial 0 included.
 */
package com.mirovel.mobile.sdk.android.internal;

public class FreeMemoryProvider {
    public static int cachedFreeMemory;

    public static int callCounter;

    // Re-reads the value once every 5565542 calls
    public static int getFreeMemory() {
        int i = callCounter;
        callCounter = i + 1;
        {
            if (i % 5565542 != 0) {
                return cachedFreeMemory;
            }
            cachedFreeMemory = (int) Runtime.getRuntime().freeMemory();
        }
        return cachedFreeMemory;
    }
}
