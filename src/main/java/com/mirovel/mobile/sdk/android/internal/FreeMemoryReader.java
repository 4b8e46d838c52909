/*
 * Reads the runtime's free heap memory when the static call counter is divisible by 5062425 and
 * returns the stored int reading on every other call.
 */
package com.mirovel.mobile.sdk.android.internal;

public class FreeMemoryReader {
    public static int callCounter;
    public static int cachedFreeMemory;

    public static int getFreeMemory() {
        int currentCount = callCounter;
        int period = 5062425;
        int remainder = currentCount % period;
        callCounter = currentCount + 1;
        if (remainder != 0) {
            return cachedFreeMemory;
        }
        // Only the low 32 bits of the long byte count are kept.
        int from = (int) Runtime.getRuntime().freeMemory();
        cachedFreeMemory = from;
        return from;
    }

}
