package com.mirovel.mobile.sdk.android.internal;

public class ThreadIdProvider3 {
    public static int callCount;
    public static int cachedTid;

    /**
     * Returns the thread id, refreshed only once every 6647458 calls.
     */
    public static int getTid() {
        // Call 0 reads myTid, and calls 1 to 6647457 reuse it. A different calling thread can
        // therefore receive the id read on another thread.
        int i = callCount;
        callCount = i + 1;
        if (i % 6647458 == 0) {
            cachedTid = android.os.Process.myTid();
        }
        return cachedTid;
    }
}
