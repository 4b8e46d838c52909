/*
 * Caches Thread.activeCount(), an estimate of live threads in the current group, and refreshes it
 * on the first call and every 8,211,942nd call after it.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadCountProvider3 {

    public static int callCount;
    public static int cachedCount;

    public static int nextThreadCount() {
        if (callCount++ % 8211942 != 0) {
            return cachedCount;
        }
        return cachedCount = Thread.activeCount();
    }
}
