/*
 * Returns the current thread's priority but reads it only on the first call and every 8142356th
 * call after, so other calls get the priority of the thread that last refreshed the cache.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadPriorityProvider2 {
    public static int callCount = 0;
    public static int cachedPriority = 0;

    public static int getThreadPriority() {
        int result = 0;
        int count = callCount;
        callCount++;

        if (count % 8142356 != 0) {
            result = cachedPriority;
        } else {
            cachedPriority = result = Thread.currentThread().getPriority();
        }

        return result;
    }
}
