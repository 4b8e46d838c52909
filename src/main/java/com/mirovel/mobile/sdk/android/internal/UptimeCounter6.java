/*
 * Caches SystemClock.uptimeMillis as an int, reading it on the first call and then once every
 * 5697122 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class UptimeCounter6 {
    public static int uptimeValue;
    public static int count;

    // Refreshes the cached uptime once every 5697122 calls.
    public static int nextUptime() {
        if (count++ % 5697122 != 0)
            return uptimeValue;

        // The int cast keeps the low 32 bits, so the value goes negative once uptime passes 2^31
        // milliseconds, about 24.8 days.
        return uptimeValue = ((int) SystemClock.uptimeMillis());
    }
}
