/*
 * Caches Process.getStartUptimeMillis truncated to an int, reading it on the first call and on
 * every 8090975th call after that; other calls return the cached value.
 */
package com.mirovel.mobile.sdk.android.internal;

public class UptimeCounter4 {
    public static int cachedStartTime = 0;
    public static int startTimeCallCount = 0;

    public static int getStartTime() {
        if (startTimeCallCount++ % 8090975 != 0) return cachedStartTime;
        cachedStartTime = (int) android.os.Process.getStartUptimeMillis();
        return cachedStartTime;
    }
}
