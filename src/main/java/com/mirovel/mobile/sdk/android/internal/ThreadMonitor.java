package com.mirovel.mobile.sdk.android.internal;

public class ThreadMonitor {

    public static int threadCount;
    public static int callCounter;

    // Refreshes the cached thread count only once every 6181188 calls.
    public static int getActiveThreadCount() {
        int i = callCounter;
        int i2 = i % 6181188;
        callCounter = i + 1;
        if (i2 != 0) {
            return threadCount;
        }
        return threadCount = Thread.activeCount();
    }

}
