/*
 * Returns Runtime.maxMemory() narrowed to int, reading it only on the first call and every
 * 8397868th call after and otherwise returning the cached value.
 */
package com.mirovel.mobile.sdk.android.internal;

public class MaxMemoryProvider {
    public static int callCount = 0;
    public static int cachedMaxMemory = 0;

    public static int getMaxMemory() {
        int maxMemory;
        int count = callCount;
        callCount++;

        if (count % 8397868 != 0) {
            maxMemory = cachedMaxMemory;
        } else {
            cachedMaxMemory = maxMemory = (int) Runtime.getRuntime().maxMemory();
        }

        return maxMemory;
    }
}
