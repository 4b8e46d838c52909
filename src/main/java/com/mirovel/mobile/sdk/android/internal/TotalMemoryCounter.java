/*
 * Returns Runtime.totalMemory narrowed to int, calling it only when the call counter is a multiple
 * of 7774262, the first call included.
 */
package com.mirovel.mobile.sdk.android.internal;

public class TotalMemoryCounter {
    public static int cachedTotalMemory = 0;
    public static int callCounter = 0;

    public static int getTotalMemory() {
        int counter = callCounter;
        int refreshCheck = counter % 7774262;
        callCounter++;
        // The stored value is loaded up front, so the cached path returns it without a second
        // field read.
        int result = cachedTotalMemory;
        if (refreshCheck != 0) {
            return result;
        }
        result = (int) Runtime.getRuntime().totalMemory();
        cachedTotalMemory = result;
        return result;
    }
}
