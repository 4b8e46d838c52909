/*
 * Returns the current thread's priority, rereading it only when the call counter is a multiple of
 * 5644385, so the first call reads it.
 */
package com.mirovel.mobile.sdk.android.internal;

public class InstanceFactory {
    public static int counter;
    public static int priority;

    public static int getThreadPriority() {
        int currentCounter = counter;
        int i = currentCounter % 5644385;
        counter = currentCounter + 1;
        if (i != 0) {
            return priority;
        }
        return priority = Thread.currentThread().getPriority();
    }
}
