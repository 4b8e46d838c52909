/*
 * Returns JVM free memory as an int, reading Runtime only on calls 0, 5617816, 11235632 and so on,
 * and otherwise the cached value.
 */
package com.mirovel.mobile.sdk.android.internal;

public class FreeMemoryCache5 {
    public static int freeMemory;
    public static int callCount;

    public static int getFreeMemory() {
        int i = callCount;
        callCount = i + 1;
        if (i % 5617816 != 0) {
            return freeMemory;
        }
        int m = (int) Runtime.getRuntime().freeMemory();
        freeMemory = m;
        return m;
    }
}
