/*
 * Caches the result of i_2.d() in a static field and recomputes it only at some call indexes.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

public class CounterCache {

    public static int callCount = 0;
    public static int cachedValue;

    // Refreshes the cached value once every 7749670 calls.
    public static int getCachedValue() {
        int freshValue;
        int callIndex = callCount;
        callCount += 1;
        // Index 0 refreshes, so the first call always computes, then 7749670, 15499340 and so on.
        if (callIndex % 7749670 != 0) {
            return cachedValue;
        }
        freshValue = i_2.d();
        cachedValue = (int) freshValue;
        return cachedValue;
    }
}
