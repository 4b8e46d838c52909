/*
 * Caches the calling thread's id from Process.myTid, refreshing on call 0 and each multiple of
 * 7492539; other calls, from any thread, get the last cached id.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadIdProvider7 {

    public static int threadIdCallCount;
    public static int cachedTid;

    // Refreshes the cached thread id once every 7492539 calls.
    public static int getThreadId() {
        int count = threadIdCallCount;
        int remainder = count % 7492539;
        threadIdCallCount = count + 1;
        if (remainder != 0) {
            return cachedTid;
        }
        return cachedTid = android.os.Process.myTid();
    }
}
