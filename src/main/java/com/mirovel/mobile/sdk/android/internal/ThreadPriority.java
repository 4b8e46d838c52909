/*
 * Caches a thread priority in a static field, re-reading it only on the first call and every
 * 9066322nd call; other calls get the last stored value.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadPriority {

    public static int callCount;
    public static int priority;

    public static int getPriority13() {
        if (callCount++ % 9066322 != 0) {
            return priority;
        } else {
            // The stored value is the priority of whichever thread made the refreshing call, so
            // callers on other threads see that thread's priority until the next refresh.
            return priority = Thread.currentThread().getPriority();
        }
    }

}
