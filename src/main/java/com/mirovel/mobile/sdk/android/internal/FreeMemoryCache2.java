/*
 * Caches Runtime.freeMemory() in a static int and rereads it at call index 0 and every 6087222
 * calls after that.
 */
package com.mirovel.mobile.sdk.android.internal;

public class FreeMemoryCache2 {

    public static int callCount = 0;
    public static int cachedFreeMemory;

    // Refreshes the cached value once every 6087222 calls.
    public static int getFreeMemory() {
        int callIndex;
        long freshValue;
        callIndex = callCount;
        callCount += 1;
        if (callIndex % 6087222 != 0) {
            return cachedFreeMemory;
        }
        freshValue = Runtime.getRuntime().freeMemory();
        // A byte count above 2^31 - 1 wraps when it is narrowed to int.
        cachedFreeMemory = (int) freshValue;
        return cachedFreeMemory;
    }
}
