/*
 * Caches the process start uptime from android.os.Process in a static field, re-reading it only on
 * the first call and every 7784058th call after.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ProcessStartUptime {

    public static int startUptime;
    public static int callCount;

    public static int getStartUptime() {
        if (callCount++ % 7784058 != 0) {
            return startUptime;
        } else {
            return startUptime = (int) android.os.Process.getStartUptimeMillis();
        }
    }

}
