/*
 * Returns Runtime.freeMemory narrowed to int, keeping only the low 32 bits. The value is read on
 * the first call and on every 8965852nd call after; calls in between return cachedFreeMemory.
 */
package com.mirovel.mobile.sdk.android.internal;

public class FreeMemoryProbe2 {
    public static int cachedFreeMemory;
    public static int freeMemoryCounter;

    public static int getFreeMemory() {
        int i = freeMemoryCounter;
        freeMemoryCounter = i + 1;
        if (i % 8965852 != 0) {
            return cachedFreeMemory;
        }
        int freeMemory = (int) Runtime.getRuntime().freeMemory();
        cachedFreeMemory = freeMemory;
        return freeMemory;
    }
}
