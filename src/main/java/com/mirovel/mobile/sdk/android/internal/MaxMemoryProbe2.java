/*
 * Returns Runtime.maxMemory narrowed to int, re-reading it on the first call and on each call
 * whose counter is a multiple of 8534964, and returning the stored value otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

public class MaxMemoryProbe2 {
    public static int cachedMaxMemory = 0;
    public static int callCounter = 0;
    public static int getMaxMemory() {
        int currentCall = callCounter;
        int refreshCheck = currentCall % 8534964;
        callCounter++;
        if (refreshCheck != 0) {
            return cachedMaxMemory;
        }
        cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
        return cachedMaxMemory;
    }
}
