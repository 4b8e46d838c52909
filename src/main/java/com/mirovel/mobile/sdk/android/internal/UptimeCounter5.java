/*
 * Serves SystemClock.uptimeMillis() as an int, reading the clock only once per 8332448 calls and
 * returning the cached value otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class UptimeCounter5 {

    public static int counter;
    public static int cachedUptime;

    // Refreshes the cached uptime only every 8332448th call.
    public static int getUptimeMillis() {
        int prevCounter = counter;
        int remainder = prevCounter % 8332448;
        counter = prevCounter + 1;
        if (remainder != 0) {
            return cachedUptime;
        }
        // The int cast keeps only the low 32 bits of the uptime.
        return cachedUptime = (int) SystemClock.uptimeMillis();
    }
}
