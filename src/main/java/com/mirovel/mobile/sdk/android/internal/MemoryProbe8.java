/*
 * Caches free heap bytes behind a call counter. The long from Runtime.freeMemory is narrowed to
 * int, so only its low 32 bits are kept.
 */
package com.mirovel.mobile.sdk.android.internal;

public class MemoryProbe8 {

    public static int callCount;
    public static int cachedFreeMemory;

    // Cached free heap size, refreshed once every 5651019 calls.
    public static int freeMemory5() {
        if (callCount++ % 5651019 != 0) {
            return cachedFreeMemory;
        }
        return cachedFreeMemory = (int)
                Runtime.getRuntime().freeMemory();
    }
}
