/*
 * Returns android.os.Process.getStartElapsedRealtime narrowed to int. The value is read on the
 * first call and on every 8393157th call after, and cachedStartTime is returned in between.
 */
package com.mirovel.mobile.sdk.android.internal;

public class StartTimeProbe2 {
    public static int startTimeCounter;
    public static int cachedStartTime;

    public static int getStartTime() {
        int i = startTimeCounter;
        startTimeCounter = i + 1;
        if (i % 8393157 != 0) {
            return cachedStartTime;
        }
        int startElapsedRealtime = (int) android.os.Process.getStartElapsedRealtime();
        cachedStartTime = startElapsedRealtime;
        return startElapsedRealtime;
    }
}
