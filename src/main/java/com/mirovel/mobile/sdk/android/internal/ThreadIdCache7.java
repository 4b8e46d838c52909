/*
 * Caches the current thread's id, cast to int, refreshing it on call 0 and every 5056815th call.
 * The cached id belongs to whichever thread made the refreshing call.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadIdCache7 {
    public static int threadId;
    public static int callCount;


    public static int getThreadId() {
        int currentCount = callCount;
        int modulus = currentCount % 5056815;
        callCount = currentCount + 1;
        if (modulus != 0) {
            return threadId;
        }
        threadId = (int) Thread.currentThread().getId();
        return threadId;
    }
}
