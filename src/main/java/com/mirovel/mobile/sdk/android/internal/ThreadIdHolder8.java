/*
 * Caches a thread id, which nextThreadId refreshes from the calling thread on count 0 and every
 * 8690162 calls after that, returning the cached value in between.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadIdHolder8 {
    public static int cachedThreadId = 0;
    public static int callCount = 0;

    // Refreshes the cached value once every 8690162 calls.
    public static int nextThreadId() {
        int count = 8690162;
        int next = callCount;
        int rem = next % count;
        callCount++;
        if (rem != 0) {
            return cachedThreadId;
        }

        // The long id is truncated to an int, and the cached value is the id of whichever thread
        // triggered the refresh.
        cachedThreadId = (int) Thread.currentThread().getId();
        return cachedThreadId;
    }
}
