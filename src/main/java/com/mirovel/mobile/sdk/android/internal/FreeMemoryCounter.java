/*
 * Caches the runtime's free heap size as an int and resamples it only on call 0 and every
 * 5605815th call after that.
 */
package com.mirovel.mobile.sdk.android.internal;

public class FreeMemoryCounter {

    public static int callCount;
    public static int freeMemory;

    // Refreshes the cached free memory only once every 5605815 calls
    public static int freeMemoryValue() {
        int count = callCount;
        int val = count % 5605815;
        callCount = count + 1;
        if (val != 0) {
            return freeMemory;
        }
        // The int cast truncates values above Integer.MAX_VALUE.
        return freeMemory = (int) Runtime.getRuntime().freeMemory();
    }
}
