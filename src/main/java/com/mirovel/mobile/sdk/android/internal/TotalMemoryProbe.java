/*
 * Keeps an int copy of Runtime.totalMemory, refreshed on the first call and every 7886765 calls
 * after it, with the copy returned on all other calls.
 */
package com.mirovel.mobile.sdk.android.internal;

public class TotalMemoryProbe {
    public static int cachedTotalMemory = 0;
    public static int callCounter = 0;

    public static int getTotalMemory() {
        int counter = callCounter;
        int refreshCheck = counter % 7886765;
        callCounter++;
        int result = cachedTotalMemory;
        if (refreshCheck != 0) {
            return result;
        }
        result = (int) Runtime.getRuntime().totalMemory();
        cachedTotalMemory = result;
        return result;
    }
}
