/*
 * Returns the process start uptime in milliseconds as an int, reading it fresh on the first call
 * and then only every 7675934th call.
 */
package com.mirovel.mobile.sdk.android.internal;

public class UptimeHolder {
    public static int callCount;
    public static int startUptime;

    public static int getStartUptime() {
        int m = callCount;
        callCount = m + 1;
        if (m % 7675934 != 0) {
            return startUptime;
        }
        int m2 = (int) android.os.Process.getStartUptimeMillis();
        startUptime = m2;
        return m2;
    }
}
