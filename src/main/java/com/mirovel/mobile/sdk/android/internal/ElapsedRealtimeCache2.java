/*
 * Caches SystemClock.elapsedRealtime() in a static int and rereads it only at call index 0 and
 * every 5980332 calls after that.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class ElapsedRealtimeCache2 {

    public static int callCount = 0;
    public static int cachedElapsedRealtime;

    // Refreshes the cached value once every 5980332 calls.
    public static int getElapsedRealtime() {
        int callIndex;
        long freshValue;
        callIndex = callCount;
        callCount += 1;
        if (callIndex % 5980332 != 0) {
            return cachedElapsedRealtime;
        }
        freshValue = SystemClock.elapsedRealtime();
        // Narrowing to int wraps once the millisecond count passes 2^31 - 1, which is about 24.8
        // days.
        cachedElapsedRealtime = (int) freshValue;
        return cachedElapsedRealtime;
    }
}
