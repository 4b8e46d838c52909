package com.mirovel.mobile.sdk.android.internal;

/**
 * This class samples and maintains active thread counts.
 */
public class ThreadCountSampler {
    public static int callCount;
    public static int threadCount;

    public static int sampleThreadCount() {
        if (callCount % 8022760 == 0) {
            threadCount = Thread.activeCount();
        }

        ++callCount;
        return threadCount;
    }
}
