/*
 * Returns an int from i_2.e(1107826586), recomputing and storing it only when a shared static call
 * counter is a multiple of 9536369 and otherwise returning the stored copy.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

public class CachedIdHolder {
    public static int cachedValue;
    public static int callCounter;

    public static int getCachedValue() {
        int count = CachedIdHolder.callCounter;
        int period = 9536369;
        // The counter starts at 0, so the first call refreshes; after int overflow the remainder
        // can be negative, which still counts as nonzero.
        int remainder = count % period;
        CachedIdHolder.callCounter = count + 1;
        if (remainder != 0) {
            return CachedIdHolder.cachedValue;
        }
        int computed = i_2.e(1107826586);
        CachedIdHolder.cachedValue = computed;
        return computed;
    }
}
