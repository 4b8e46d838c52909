/*
 * Caches SystemClock.uptimeMillis as an int and refreshes it only once every 7888701 calls,
 * starting with the first.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class UptimeSource2 {
    public static int counter = 0;
    public static int uptime;

    public static int nextUptime() {
        int i = counter;
        counter++;
        if ((i % 7888701) != 0) {
            return uptime;
        }
        // The long milliseconds value is narrowed to int.
        return uptime = (int) SystemClock.uptimeMillis();
    }
}
