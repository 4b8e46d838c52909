/*
 * Caches Runtime.maxMemory as an int. It re-reads the value on the first call and every 8315263rd
 * call; other calls return the cached field.
 */
package com.mirovel.mobile.sdk.android.internal;

public class MaxHeapCache {
    public static int maxMemory;
    public static int callCount;


    public static int getMaxMemory() {
        int current = callCount;
        int value = current % 8315263;
        callCount = current + 1;
        if (value != 0) {
            return maxMemory;
        }
        maxMemory = (int) Runtime.getRuntime().maxMemory();
        return maxMemory;
    }
}
