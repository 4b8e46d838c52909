/*
 * Caches the current thread id in static fields; the first call reads Process.myTid, and other
 * threads get whichever id was cached last.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadIdCache4 {
    public static int threadId;
    public static int counter;

    // Re-reads the thread id only once every 8075565 calls.
    public static int getThreadId() {
        int count = counter;
        int remainder = count % 8075565;
        counter = count + 1;
        if (remainder != 0) {
            return threadId;
        }
        return threadId = android.os.Process.myTid();
    }
}
