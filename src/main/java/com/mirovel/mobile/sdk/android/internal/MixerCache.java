/*
 * Caches the int from i_2.d(). It calls i_2.d on the first call and every 5,095,872nd call after;
 * all other calls return cachedValue.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

public class MixerCache {
    public static int callCount;
    public static int cachedValue;

    public static int getValue() {
        int calls = callCount;
        int slot = calls % 5095872;
        callCount = calls + 1;
        if (slot != 0) {
            return cachedValue;
        }
        return cachedValue = i_2.d();
    }
}
