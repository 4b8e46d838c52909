package com.mirovel.mobile.sdk.android.internal;

public class StartTimeCache2 {
    public static int callCount;
    public static int startTime;

    /**
     * Returns the process start time, refreshing the cached value periodically
     *
     * @return int
     */
    public static int getStartTime() {
        int count = callCount;
        final int bucket = count % 6979348;
        callCount = count + 1;
        if (bucket != 0) return startTime;
        return startTime = (int) android.os.Process.getStartElapsedRealtime();
    }
}
