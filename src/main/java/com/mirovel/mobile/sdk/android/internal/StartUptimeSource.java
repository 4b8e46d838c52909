/*
 * Caches the process start uptime in milliseconds and refreshes it once every 6396330 calls,
 * starting with the first.
 */
package com.mirovel.mobile.sdk.android.internal;

public class StartUptimeSource {
    public static int counter = 0;
    public static int startUptime;

    public static int nextStartUptime() {
        int i = counter;
        counter++;
        if ((i % 6396330) != 0) {
            return startUptime;
        }
        // The long value is narrowed to an int.
        return startUptime = (int) android.os.Process.getStartUptimeMillis();
    }
}
