/*
 * Caches the time since boot as an int, rereading it only when the static call counter is a
 * multiple of 8624568.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class ElapsedRealtimeSampler {
    public static int callCount;
    public static int cachedRealtime;

    public static int sampleRealtime() {
        int count = callCount;
        int remainder = count % 8624568;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedRealtime;
        } else {
            // The int cast keeps only the low 32 bits of the millisecond count.
            cachedRealtime = (int) SystemClock.elapsedRealtime();
            return cachedRealtime;
        }
    }
}
