/*
 * Returns the current thread's id, read fresh only when callCount is a multiple of 8555194.
 * Otherwise it returns the cached value, which may belong to another thread.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadIdProvider4 {

    public static int cachedThreadId;
    public static int callCount;

    // Refreshes the cached thread id only once every 8555194 calls.
    public static int threadId() {
        int count = ThreadIdProvider4.callCount;
        int i = count % 8555194;
        ThreadIdProvider4.callCount = count + 1;
        if (i != 0) {
            return cachedThreadId;
        }
        return cachedThreadId = (int) Thread.currentThread().getId();
    }
}
