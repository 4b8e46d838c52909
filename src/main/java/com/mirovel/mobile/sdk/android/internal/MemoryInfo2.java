/*
 * Caches Runtime.totalMemory as an int and refreshes it only when the call count is a multiple of
 * 7250283, starting with the first call.
 */
package com.mirovel.mobile.sdk.android.internal;

public class MemoryInfo2 {

    public static int callCount;

    public static int cachedTotalMemory;

    public static int getTotalMemory() {
        int current = callCount;
        int modulus = current % 7250283;
        callCount = current + 1;
        if (modulus != 0) {
            return cachedTotalMemory;
        }
        // The long-to-int cast keeps only the low 32 bits, so a heap total above Integer.MAX_VALUE
        // bytes comes out truncated or negative.
        cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
        return cachedTotalMemory;
    }
}
