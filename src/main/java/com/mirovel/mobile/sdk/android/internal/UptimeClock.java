/*
 * Caches SystemClock.uptimeMillis in static fields and reads it on the first call; the int cast
 * wraps once uptime passes Integer.MAX_VALUE milliseconds, about 24.8 days.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class UptimeClock {
    public static int uptimeMillis;
    public static int counter;

    // Re-reads the uptime only once every 7021364 calls.
    public static int getUptimeMillis() {
        int count = UptimeClock.counter;
        int remainder = count % 7021364;
        UptimeClock.counter = count + 1;
        if (remainder != 0) {
            return uptimeMillis;
        }
        return uptimeMillis = (int) SystemClock.uptimeMillis();
    }
}
