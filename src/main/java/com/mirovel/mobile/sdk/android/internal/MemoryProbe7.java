/*
 * Reports free JVM heap bytes, narrowed from long to int, by calling Runtime.freeMemory only on
 * the first call and every 8144184th call after; other calls reuse cachedFreeMemory.
 */
package com.mirovel.mobile.sdk.android.internal;

public class MemoryProbe7 {
    public static int counter;

    public static int cachedFreeMemory;

    public static int getFreeMemory() {
        int a = MemoryProbe7.counter;
        int b = a % 8144184;
        MemoryProbe7.counter = a + 1;
        if (b != 0) {
            return MemoryProbe7.cachedFreeMemory;
        }

        return MemoryProbe7.cachedFreeMemory = (int) Runtime.getRuntime().freeMemory();
    }
}
