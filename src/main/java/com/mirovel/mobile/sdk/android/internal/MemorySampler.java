/*
 * Returns the runtime's total memory as an int, reading it on the first call and on each call
 * count divisible by 5814169, and the cached value otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

public class MemorySampler {

    public static int cachedTotalMemory = 0;
    public static int callCount = 0;

    public static int getTotalMemory() {
        int remainder = callCount % 5814169;
        callCount = callCount + 1;
        if (remainder != 0) {
            return cachedTotalMemory;
        }
        cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
        return cachedTotalMemory;
    }
}
