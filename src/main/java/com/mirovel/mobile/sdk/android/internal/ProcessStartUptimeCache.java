/*
 * Caches the process start uptime from android.os.Process as an int, and rereads it at call 0 and
 * every 5361792 calls after that.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ProcessStartUptimeCache {

    public static int callCount = 0;
    public static int cachedStartUptime;

    // Refreshes the cached value once every 5361792 calls.
    public static int getStartUptimeMillis() {
        int callIndex;
        callIndex = callCount;
        callCount += 1;
        if (callIndex % 5361792 != 0) {
            return cachedStartUptime;
        }
        cachedStartUptime = (int) android.os.Process.getStartUptimeMillis();
        return cachedStartUptime;
    }
}
