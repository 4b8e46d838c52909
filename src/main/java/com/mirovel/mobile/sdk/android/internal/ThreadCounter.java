/*
 * Caches Thread.activeCount(), refreshing it on the first call and on every 9467834th call after
 * that, and returns the stored count otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadCounter {
    public static int callCount;
    public static int cachedActiveThreads;

    // Refreshes the cached value only once every 9467834 calls.
    public static int countActiveThreads() {
        boolean skip = callCount++ % 9467834 != 0;
        if (skip) {
            return cachedActiveThreads;
        }
        return cachedActiveThreads = Thread.activeCount();
    }
}
