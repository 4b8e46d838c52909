/*
 * Caches the runtime's free heap size as an int and resamples it only on call 0 and every
 * 9724290th call after that.
 */
package com.mirovel.mobile.sdk.android.internal;

public class FreeMemorySampler {

    public static int freeMemory;
    public static int callCount;

    // Refreshes the cached free memory only once every 9724290 calls
    public static int sampleFreeMemory() {
        int count = callCount;
        int slot = count % 9724290;
        callCount = count + 1;
        if (slot != 0) {
            return freeMemory;
        }
        // The int cast truncates values above Integer.MAX_VALUE.
        return freeMemory = (int) Runtime.getRuntime().freeMemory();
    }
}
