/*
 * Caches JVM free memory as an int, calling Runtime only when the prior call count divides by
 * 9596228, including the first call.
 */
package com.mirovel.mobile.sdk.android.internal;

public class FreeMemoryTracker {
    public static int callCount;
    public static int freeMemory;

    public static int getFreeMemory() {
        int i = callCount;
        callCount = i + 1;
        if (i % 9596228 != 0) {
            return freeMemory;
        }
        int m = (int) Runtime.getRuntime().freeMemory();
        freeMemory = m;
        return m;
    }
}
