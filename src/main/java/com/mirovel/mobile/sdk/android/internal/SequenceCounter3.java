/*
 * Returns a value from IntMixer.nextInt() that is cached between refreshes; callCount advances on
 * every call, and only counts that are multiples of 7607254, starting with 0, fetch a new value.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

public class SequenceCounter3 {
    public static int callCount;
    public static int cachedValue;

    // Refreshes the cached value once every 7607254 calls.
    public static int current() {
        int count = SequenceCounter3.callCount;
        int remainder = count % 7607254;
        SequenceCounter3.callCount = count + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        return cachedValue = IntMixer.nextInt();
    }
}
