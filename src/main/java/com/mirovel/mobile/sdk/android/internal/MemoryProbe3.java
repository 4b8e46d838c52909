/*
 * Keeps an int copy of Runtime.totalMemory and reads it on the first call. After that it reads it
 * only when the pre-increment counter is a multiple of 8458400.
 */
package com.mirovel.mobile.sdk.android.internal;

public class MemoryProbe3 {
    public static int cachedMemory;
    public static int callCounter;

    // Refreshes the cached value once every 8458400 calls.
    public static int sampleMemory() {
        int counter = callCounter;
        int remainder = counter % 8458400;
        callCounter = counter + 1;
        if (remainder != 0) {
            return cachedMemory;
        }
        // The long byte count is cast to int, which keeps only its low 32 bits.
        return cachedMemory = (int) Runtime.getRuntime().totalMemory();
    }
}
