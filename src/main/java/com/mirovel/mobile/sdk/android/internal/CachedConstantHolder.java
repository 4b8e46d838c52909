/*
 * Returns an int produced by i_2.e(55167957), recomputing it on the first call and on every
 * 8978863rd call after, and otherwise returning the stored copy.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

public class CachedConstantHolder {
    public static int cachedValue;
    public static int callCount;

    // Recomputes the value only once every 8978863 calls.
    public static int getCachedValue() {
        int count = callCount;
        int result = count % 8978863;
        callCount = count + 1;
        if (result != 0) {
            return cachedValue;
        }
        int value = i_2.e(55167957);
        cachedValue = value;
        return value;
    }
}
