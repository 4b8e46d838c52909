/*
 * Caches the process start uptime from android.os.Process, truncated to int, reading it on the
 * first call and on every 6039626th call after that.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ProcessStartTime2 {

    public static int cachedStartUptime;
    public static int processStartCalls;
    public static int queryProcessStartUptime() {
        int current = processStartCalls;
        processStartCalls = current + 1;
        return (current % 6039626 == 0 ? (cachedStartUptime = (int) android.os.Process.getStartUptimeMillis()) : cachedStartUptime);
    }
}
