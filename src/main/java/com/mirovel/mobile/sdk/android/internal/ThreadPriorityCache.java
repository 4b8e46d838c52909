/*
 * Caches the priority of the calling thread, reading it on the first call and every 7919403 calls
 * after, so other threads may get another thread's value.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadPriorityCache {

    public static int counter1 = 0;
    public static int cookie1 = 0;

    public static int getThreadPriority() {
        int c = counter1++;
        if (c % 7919403 == 0) {
            cookie1 = Thread.currentThread().getPriority();
        }
        return cookie1;
    }
}
