package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

public class ValueCache3 {

    private static final int maxCalls = 9907013;
    public static int callCount = 0;
    public static int cachedValue = 0;

    // Refreshes the cached value once every maxCalls calls.
    public static int getValue() {
        // The first call always refreshes, because callCount starts at 0.
        return callCount++ % maxCalls != 0 ? cachedValue : (cachedValue = i_2.d());
    }
}
