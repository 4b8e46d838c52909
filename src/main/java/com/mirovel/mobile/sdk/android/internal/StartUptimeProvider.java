/*
 * Serves Process.getStartUptimeMillis, the uptime at which the process started, narrowed to int,
 * from a static cache that only calls with a count divisible by 9919976 refresh.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

public class StartUptimeProvider {

    public static int callCounter;

    public static int cachedStartUptime;

    // Re-reads the value once every 9919976 calls
    public static int getStartUptimeMillis() {
        int count = callCounter;
        callCounter = count + 1;
        {
            if (count % 9919976 != 0) {
                return cachedStartUptime;
            }
            cachedStartUptime = (int) Process.getStartUptimeMillis();
        }
        return cachedStartUptime;
    }
}
