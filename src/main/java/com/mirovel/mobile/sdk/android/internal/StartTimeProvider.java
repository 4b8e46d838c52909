package com.mirovel.mobile.sdk.android.internal;

public class StartTimeProvider {
    public static int callCount;
    public static int cachedStartTime;

    /**
     * Returns the process start time, refreshed only once every 5998340 calls.
     */
    public static int getStartTime() {
        // The process start time does not change while the process runs, so caching loses nothing.
        // Call 0 reads it, and calls 1 to 5998339 reuse it.
        int i = callCount;
        callCount = i + 1;
        if (i % 5998340 == 0) {
            cachedStartTime = (int) android.os.Process.getStartElapsedRealtime();
        }
        return cachedStartTime;
    }
}
