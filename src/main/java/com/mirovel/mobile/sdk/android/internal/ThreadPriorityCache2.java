/*
 * Caches the current thread's priority and rereads it at call 0 and every 5721644 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadPriorityCache2 {

    public static int callCount = 0;
    public static int cachedPriority;

    // Refreshes the cached value once every 5721644 calls.
    public static int getThreadPriority() {
        int callIndex;
        long freshValue;
        callIndex = callCount;
        callCount += 1;
        if (callIndex % 5721644 != 0) {
            return cachedPriority;
        }
        freshValue = Thread.currentThread().getPriority();
        // A priority already fits in an int, so the round trip through long loses nothing.
        cachedPriority = (int) freshValue;
        return cachedPriority;
    }
}
