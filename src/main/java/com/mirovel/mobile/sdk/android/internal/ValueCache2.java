package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

public class ValueCache2 {

    public static int callCount;
    public static int cachedValue;

    // Takes a new value only once every 6780255 calls.
    public static int currentValue() {
        // The first call and every 6780255th call after it refresh the value from IntMixer.mix
        // with a fixed seed.
        int j = callCount;
        boolean shouldRefresh = (j % 6780255) == 0;
        callCount = j + 1;
        if (shouldRefresh) {
            cachedValue = IntMixer.mix(635936589);
            return cachedValue;
        }
        return cachedValue;
    }
}
