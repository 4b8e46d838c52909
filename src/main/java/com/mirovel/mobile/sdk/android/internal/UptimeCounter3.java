/*
 * Returns system uptime in milliseconds, read once per 9224497 calls and served from a cache in
 * between.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class UptimeCounter3 {

    public static int cachedUptime;

    public static int callCount;

    // Refreshes the cached uptime only once every 9224497 calls
    public static int uptimeCounter() {
        int count = callCount;
        int remainder = count % 9224497;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedUptime;
        }
        // The int cast wraps after 2^31 ms, about 24.8 days of uptime, so the cached value can
        // turn negative.
        return cachedUptime = (int) SystemClock.uptimeMillis();
    }
}
