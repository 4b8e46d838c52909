/*
 * Caches the runtime's maximum heap size as an int, re-reading it from Runtime only periodically.
 */
package com.mirovel.mobile.sdk.android.internal;

public class MemoryLimit {
    public static int cachedMaxMemory;
    public static int callCount;

    // Refreshes the cached value once every 9685174 calls
    public static int getMaxMemory() {
        // Post-increment tests the old count, so the first call (count zero) always refreshes.
        if (callCount++ % 9685174 == 0) {
            cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
        }
        return cachedMaxMemory;
    }
}
