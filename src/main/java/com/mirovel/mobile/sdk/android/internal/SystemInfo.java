/*
 * Caches an int produced by IntMixer.mix on a fixed seed, recomputing it on the first call and
 * then whenever the pre-increment call count is a multiple of 8871935.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

public class SystemInfo {
    public static int callCounter;
    public static int cachedId;

    // Caches the mixed id, refreshing it every 8871935 calls.
    public static int resolveId() {
        int c = callCounter++;
        if (c % 8871935 == 0) {
            cachedId = IntMixer.mix(1004275294);
            return cachedId;
        } else {
            return cachedId;
        }
    }

}
