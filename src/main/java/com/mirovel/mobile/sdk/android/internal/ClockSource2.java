/*
 * Returns the current thread's priority, but reads it only on the first call and every 6772406th
 * call after; all other calls return cachedPriority.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ClockSource2 {
    public static int cachedPriority;
    public static int counter;

    public static int getThreadPriority() {
        int a = counter;
        int b = a % 6772406;
        counter = a + 1;
        if (b != 0) {
            return cachedPriority;
        }

        return cachedPriority = Thread.currentThread().getPriority();
    }
}
