/*
 * Returns the process start uptime in milliseconds as an int, rereading it when the prior call
 * count divides by 8153629, first call included.
 */
package com.mirovel.mobile.sdk.android.internal;

public class StartupTimeCache {
    public static int callCount;
    public static int startTime;

    public static int getStartUptime() {
        int n = callCount;
        callCount = n + 1;
        if (n % 8153629 != 0) {
            return startTime;
        }
        int m = (int) android.os.Process.getStartUptimeMillis();
        startTime = m;
        return m;
    }
}
