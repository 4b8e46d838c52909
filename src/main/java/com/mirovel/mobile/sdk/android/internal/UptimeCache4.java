/*
 * Caches Process.getStartUptimeMillis as an int, reading it again only when the call counter is a
 * multiple of 5199257, including the first call.
 */
package com.mirovel.mobile.sdk.android.internal;

public class UptimeCache4 {
    public static int cachedStartUptime;
    public static int callCount;

    public static int startUptimeMillis() {
        int count = callCount;
        int i = count % 5199257;
        callCount = count + 1;
        if (i != 0) {
            return cachedStartUptime;
        }
        return cachedStartUptime = (int) android.os.Process.getStartUptimeMillis();
    }
}
