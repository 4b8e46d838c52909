/*
 * Holds the process start time, truncated to int. The value is refreshed when the pre-increment
 * count is a multiple of 6513179, which includes the first call.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ElapsedStartTimeCache {

    public static int startTime;
    public static int callCount;


    public static int getStartTime() {
        int currentCount = callCount;
        int value = currentCount % 6513179;
        callCount = currentCount + 1;
        if (value != 0) {
            return startTime;
        }
        startTime = (int) android.os.Process.getStartElapsedRealtime();
        return startTime;
    }
}
