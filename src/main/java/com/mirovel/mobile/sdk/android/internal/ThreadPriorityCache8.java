/*
 * Caches a thread priority in static fields, reading it on the first call and every 8028545th call
 * after that; between refreshes, every caller on any thread gets the priority of whichever thread
 * last refreshed it.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadPriorityCache8 {

    public static int callCount = 0;
    public static int cachedPriority = 0;

    public static int getThreadPriority() {
        if (callCount % 8028545 != 0) {
            callCount += 1;
            return cachedPriority;
        };

        // refreshed once every 8028545 calls
        cachedPriority = Thread.currentThread().getPriority();
        callCount += 1;
        return cachedPriority;
    }
}
