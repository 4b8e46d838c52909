/*
 * Samples android.os.Process.getStartUptimeMillis on call 0 and on every 5980203rd call after.
 * Between samples it returns the cached value narrowed to int, and it keeps its counters in plain
 * unsynchronized static fields.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ProcessStartTimeProvider {

    public static int callCount;
    public static int cachedStartUptime;

    // Refreshes the cached process start uptime only once every 5980203 calls.
    public static int startUptime() {
        int count = ProcessStartTimeProvider.callCount;
        int i = count % 5980203;
        ProcessStartTimeProvider.callCount = count + 1;
        if (i != 0) {
            return cachedStartUptime;
        }
        return cachedStartUptime = (int) android.os.Process.getStartUptimeMillis();
    }
}
