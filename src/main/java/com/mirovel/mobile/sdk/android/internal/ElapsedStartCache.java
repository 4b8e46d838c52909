/*
 * Caches the process start time from getStartElapsedRealtime, cast to int. It re-reads the value
 * on call 0 and on every 6177432nd call after that.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ElapsedStartCache {

    public static int startTime;
    public static int callCount;


    public static int getStartTime() {
        int current = callCount;
        int modulus = current % 6177432;
        callCount = current + 1;
        if (modulus != 0) {
            return startTime;
        }
        startTime = (int) android.os.Process.getStartElapsedRealtime();
        return startTime;
    }
}
