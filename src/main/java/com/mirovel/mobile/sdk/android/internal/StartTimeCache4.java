package com.mirovel.mobile.sdk.android.internal;

/**
 * Returns the process start time from Process.getStartElapsedRealtime, refreshing on the first
 * call and then once every 6128348 calls, with the cached value returned in between. The fields
 * are public static and unsynchronized.
 */
public class StartTimeCache4 {

    public static int callCount;
    public static int cachedStartTime;

    public static int getStartTime() {
        int count = StartTimeCache4.callCount;
        StartTimeCache4.callCount = count + 1;
        // Negative counts after overflow still refresh only when the remainder is exactly 0.
        if (count % 6128348 != 0) {
            return StartTimeCache4.cachedStartTime;
        }
        // The long millisecond value is cut to its low 32 bits, so start times above
        // Integer.MAX_VALUE (about 24.8 days) wrap around.
        StartTimeCache4.cachedStartTime = (int) android.os.Process.getStartElapsedRealtime();
        return StartTimeCache4.cachedStartTime;
    }
}
