/*
 * Caches the process start uptime in a static field, reading it live on call 0 and every 6424986th
 * call after; calls in between return the cached int.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ProcessInfo6 {
    public static int cachedValue;
    public static int callCount;

    // Refreshes the cached value only once every 6424986 calls.
    public static int getStartUptime() {
        int count = callCount;
        int remainder = count % 6424986;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        return cachedValue = (int) android.os.Process.getStartUptimeMillis();
    }
}
