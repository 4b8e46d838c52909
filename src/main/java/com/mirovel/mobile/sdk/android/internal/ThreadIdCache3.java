/*
 * Caches the current thread's id as an int and rereads it only at call index 0 and every 7930337
 * calls after that.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadIdCache3 {

    public static int callCount = 0;
    public static int cachedThreadId;

    // Refreshes the cached value once every 7930337 calls.
    public static int getThreadId() {
        long freshValue;
        int callIndex = callCount;
        callCount += 1;
        if (callIndex % 7930337 != 0) {
            return cachedThreadId;
        }
        freshValue = Thread.currentThread().getId();
        // An id above 2^31 - 1 wraps when it is narrowed to int.
        cachedThreadId = (int) freshValue;
        return cachedThreadId;
    }
}
