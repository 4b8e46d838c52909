/*
 * Static call-counting cache of SystemClock.elapsedRealtime in milliseconds, kept as an int.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class ElapsedTimeCache {
    public static int currentFetchCount;
    public static int cachedElapsedRealtime;

    // Returns the cached elapsed realtime, refreshed once every 6721130 calls.
    public static int getElapsedRealtime() {
        // The pre-increment count is tested, so the very first call rereads the clock.
        int currentCount = currentFetchCount;
        currentFetchCount++;
        if (currentCount % 6721130 != 0) {
            return cachedElapsedRealtime;
        }

        long currentTime = SystemClock.elapsedRealtime();
        // The int cast keeps only the low 32 bits of the millisecond count.
        cachedElapsedRealtime = (int) currentTime;
        return cachedElapsedRealtime;
    }
}
