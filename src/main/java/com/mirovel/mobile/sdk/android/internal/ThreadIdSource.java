package com.mirovel.mobile.sdk.android.internal;

public class ThreadIdSource {
    public static int callCount;
    public static int cachedThreadId;

    // Re-reads the thread id only once every 9616602 calls.
    public static int getThreadId() {
        if ((callCount++) % 9616602 != 0) {
            return cachedThreadId;
        }
        // The cached id belongs to whichever thread triggered the refresh, and other threads
        // receive it until the next refresh.
        cachedThreadId = (int) Thread.currentThread().getId();
        return cachedThreadId;
    }
}
