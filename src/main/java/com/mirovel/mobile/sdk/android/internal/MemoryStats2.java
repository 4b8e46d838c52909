/*
 * Caches Runtime.totalMemory() as an int, re-reading it on the first call and on every 6488899th
 * call after that. The int cast wraps byte counts above Integer.MAX_VALUE.
 */
package com.mirovel.mobile.sdk.android.internal;

public class MemoryStats2 {
    public static int callCount;
    public static int cachedTotalMemory;

    // Refreshes the cached value only once every 6488899 calls.
    public static int getTotalMemory() {
        boolean skip = callCount++ % 6488899 != 0;
        if (skip) {
            return cachedTotalMemory;
        }
        return cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
    }
}
