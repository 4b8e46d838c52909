/*
 * Counts calls and returns a cached IntMixer.mix result, recomputing it on the first call and
 * every 5627880th one after.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

public class ReadingCache {

    public static int callCounter, cachedValue;

    public static int nextCachedValue() {
        int i = callCounter;
        callCounter = i + 1;
        return (i % 5627880 == 0) ? (cachedValue = IntMixer.mix(1553732071)) : cachedValue;
    }
}
