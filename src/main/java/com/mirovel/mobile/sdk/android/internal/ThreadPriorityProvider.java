package com.mirovel.mobile.sdk.android.internal;

public class ThreadPriorityProvider {
    public static int callCount;
    public static int cachedPriority;

    /**
     * Returns the current thread's priority, refreshed only once every 9610057 calls.
     */
    public static int getPriority() {
        // Post-increment, so call 0 reads the priority. Calls 1 to 9610056 reuse it even if the
        // thread or its priority changes.
        int id = callCount++;
        if (id % 9610057 == 0) {
            cachedPriority = Thread.currentThread().getPriority();
        }
        return cachedPriority;
    }
}
