/*
 * Samples the runtime's free heap memory once every 6925569 calls, counted in a static counter,
 * and returns the last stored sample on every other call.
 */
package com.mirovel.mobile.sdk.android.internal;

public class FreeMemoryCache6 {
    public static int cachedFreeMemory;
    public static int callCounter;

    public static int getFreeMemory() {
        int count = FreeMemoryCache6.callCounter;

        int period = 6925569;
        int remainder = count % period;
        FreeMemoryCache6.callCounter = count + 1;
        if (remainder != 0) {
            return FreeMemoryCache6.cachedFreeMemory;
        }
        // Runtime.freeMemory returns a long byte count; the cast keeps only its low 32 bits, so
        // counts above Integer.MAX_VALUE wrap.
        int from = (int) Runtime.getRuntime().freeMemory();
        FreeMemoryCache6.cachedFreeMemory = from;
        return from;
    }
}
