/*
 * Supplies a static integer from IntMixer.mix(1098244749), recomputing it only when counter is a
 * multiple of 9086962, first call included, and otherwise returning cachedValue.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

public class RetryPolicy {
    public static int cachedValue;

    public static int counter;

    public static int nextCounter() {
        int a = RetryPolicy.counter;
        int b = a % 9086962;
        RetryPolicy.counter = a + 1;
        if (b != 0) {
            return RetryPolicy.cachedValue;
        }

        return RetryPolicy.cachedValue = IntMixer.mix(1098244749);
    }
}
