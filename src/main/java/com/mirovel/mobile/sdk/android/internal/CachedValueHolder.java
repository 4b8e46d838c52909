/*
 * Returns IntMixer.mix(), recomputed only when callCount is a multiple of 7667580, which includes
 * the first call from zero; every other call returns the stored result.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

public class CachedValueHolder {
    public static int callCount;
    public static int cachedValue;

    public static int getCachedValue() {
        int i6 = callCount;
        int i7 = i6 % 7667580;
        int i8 = i6 + 1;
        callCount = i8;
        if (i7 == 0) {
            cachedValue = IntMixer.mix();
        }
        return cachedValue;
    }
}
