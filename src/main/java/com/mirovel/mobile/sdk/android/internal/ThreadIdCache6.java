package com.mirovel.mobile.sdk.android.internal;

public class ThreadIdCache6 {

    public static int threadId;

    public static int callCount;

    // Refreshes the cached value only once every 6985881 calls.
    public static int getThreadId() {
        // The first call (count 0) always refreshes. The value is the calling thread's id at that
        // moment.
        return callCount++ % 6985881 == 0 ? (threadId = android.os.Process.myTid())
                : threadId;
    }
}
