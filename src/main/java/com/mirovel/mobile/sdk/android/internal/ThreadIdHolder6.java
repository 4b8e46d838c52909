package com.mirovel.mobile.sdk.android.internal;

public class ThreadIdHolder6 {

    public static int callCount;
    public static int threadId;

    // Refreshes the cached thread id only once every 7369214 calls
    public static int currentThreadId() {
        int count = callCount;
        int slot = count % 7369214;
        callCount = count + 1;
        if (slot != 0) {
            return threadId;
        }
        return (threadId = (int) Thread.currentThread().getId());
    }
}
