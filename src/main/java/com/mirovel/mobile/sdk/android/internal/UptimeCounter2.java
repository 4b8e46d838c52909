/*
 * Caches SystemClock.uptimeMillis in static fields and reads it again only on some calls to
 * nextUptime.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class UptimeCounter2 {

    public static int sampleCount;
    public static int cachedUptime;

    // Refreshes the cached value only on every 7522779th call.
    public static int nextUptime() {
        if (UptimeCounter2.sampleCount % 7522779 == 0) {
            UptimeCounter2.cachedUptime = (int)SystemClock.uptimeMillis();
        }
        // Incrementing after the check means call 0 reads the clock; the int cast keeps only the
        // low 32 bits of the long milliseconds.
        ++UptimeCounter2.sampleCount;
        return UptimeCounter2.cachedUptime;
    }

    static {
        UptimeCounter2.sampleCount = 0;
        UptimeCounter2.cachedUptime = 0;
    }
}
