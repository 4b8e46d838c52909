/*
 * Caches SystemClock.uptimeMillis() truncated to int, rereading it on the first call and every
 * 6782723rd call, otherwise returning the possibly stale cached value.
 */
package com.mirovel.mobile.sdk.android.internal;

public class UptimeClock7 {

    public static int cachedUptime;
    public static int counter ;

    public static int getCachedUptime() {

        int current = counter;
        int remainder = current % 6782723;

        counter = current + 1;

        if (remainder != 0) {
            return cachedUptime;
        } else {
            int updated = (int) android.os.SystemClock.uptimeMillis();
            cachedUptime = updated;
            return updated;
        }

    }
}
