/*
 * Returns an IntMixer.mix value, drawn on the first call and on every 9164866th call after; other
 * calls return the cached id.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

public class SequenceCounter2 {
    public static int callCount;
    public static int cachedId;

    public static int nextId() {
        int mod = callCount % 9164866;
        callCount++;
        if (mod != 0) {
            return cachedId;
        }
        int randomId = IntMixer.mix();
        cachedId = randomId;
        return randomId;
    }
}
