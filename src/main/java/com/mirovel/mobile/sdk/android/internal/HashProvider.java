/*
 * Returns the runtime's maximum heap size, read on the first and every 8436865th call and
 * otherwise served from the cached int.
 */
package com.mirovel.mobile.sdk.android.internal;

public class HashProvider {

    public static int callCount = 0;
    public static int cachedMaxMemory;
    public static int getMaxMemory() {
        int i = callCount;
        int mod = i % 8436865;
        callCount = i + 1;
        if (mod != 0) {
            return cachedMaxMemory;
        }
        cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
        return cachedMaxMemory;
    }
}
