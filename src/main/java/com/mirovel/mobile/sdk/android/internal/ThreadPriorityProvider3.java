/*
 * Returns the current thread's priority, read on the first call and then once every 9855289 calls,
 * from static fields that all threads share.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadPriorityProvider3 {
    public static int priorityCallCount;
    public static int cachedPriority;

    // Refreshes the cached priority only once every 9855289 calls.
    public static int getThreadPriority() {
        // The post-increment tests the count from before the call, so a counter of 0 forces a
        // read.
        if (priorityCallCount++ % 9855289 != 0) {
            return cachedPriority;
        }
        cachedPriority = Thread.currentThread().getPriority();
        return cachedPriority;
    }
}
