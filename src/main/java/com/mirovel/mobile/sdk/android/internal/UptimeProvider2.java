/*
 * Returns the device uptime in milliseconds, truncated to int, and refreshes the static cache only
 * on sampled calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class UptimeProvider2 {
    public static int callCount;
    public static int cachedUptime;

    // Refreshes the cached uptime only once every 5872158 calls.
    public static int getUptimeMillis() {
        // A refresh happens when the count before the increment is a multiple of 5872158.
        if (callCount++ % 5872158 != 0) {
            return cachedUptime;
        }
        // The int cast keeps only the low 32 bits of the long millisecond count.
        cachedUptime = (int) SystemClock.uptimeMillis();
        return cachedUptime;
    }
}
