/*
 * Returns the current thread's id as an int, read live only when the prior call count divides by
 * 8648393, so other calls get the stored id.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadIdCache10 {
    public static int threadId;
    public static int callCount;

    public static int getThreadId() {
        int i = callCount;
        callCount = i + 1;
        if (i % 8648393 != 0) {
            return threadId;
        }
        int id = (int) Thread.currentThread().getId();
        threadId = id;
        return id;
    }
}
