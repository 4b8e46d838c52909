/*
 * Serves SystemClock.uptimeMillis narrowed to int from a static cache; a call whose count before
 * incrementing is a multiple of 6469031 reads the clock, and the rest get the stored value.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class UptimeProvider {
    public static int callCounter;

    public static int cachedUptime;

    // Re-reads the uptime once every 6469031 calls
    public static int getUptimeMillis() {
        int count = callCounter;
        callCounter = count + 1;
        {
            if (count % 6469031 != 0) {
                return cachedUptime;
            }
            cachedUptime = (int) SystemClock.uptimeMillis();
        }
        return cachedUptime;
    }
}
