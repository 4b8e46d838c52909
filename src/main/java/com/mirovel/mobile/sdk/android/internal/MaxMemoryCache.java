/*
 * Stores Runtime.maxMemory, cast to int. The value is refreshed only when the call count is
 * divisible by 9744340, starting with call 0.
 */
package com.mirovel.mobile.sdk.android.internal;

public class MaxMemoryCache {
    public static int maxMemory;
    public static int callCount;


    public static int getMaxMemory() {
        int count = callCount;
        int value = count % 9744340;
        callCount = count + 1;
        if (value != 0) {
            return maxMemory;
        }
        maxMemory = (int) Runtime.getRuntime().maxMemory();
        return maxMemory;
    }
}
