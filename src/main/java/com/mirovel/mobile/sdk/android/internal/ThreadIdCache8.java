/*
 * Caches Process.myTid, refreshing it only when the call count is a multiple of 6063688, first
 * call included.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadIdCache8 {
    public static int threadId;
    public static int callCount;

    public static int getThreadId() {
        int count = callCount;
        final int bucket = count % 6063688;
        callCount = count + 1;
        if (bucket != 0) return threadId;
        return threadId = android.os.Process.myTid();
    }

}
