/*
 * Caches Thread.activeCount() in activeThreads, refreshing it on the first call and on every
 * 9371277th call after that, and otherwise returns the cached count.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ActiveThreadCounter {
    public static int callCount;
    public static int activeThreads;

    public static int nextActiveThreads() {
        int count = callCount;
        callCount++;
        if (count % 9371277 == 0) {
            activeThreads = Thread.activeCount();
            return activeThreads;
        }
        return activeThreads;
    }
}
