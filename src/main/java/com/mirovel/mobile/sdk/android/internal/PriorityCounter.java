/*
 * Caches the current thread's priority, reading it afresh only on the first call and on every
 * 8006617th call after that.
 */
package com.mirovel.mobile.sdk.android.internal;

public class PriorityCounter {
    public static int cachedPriority;
    public static int callCounter;

    /**
     * A refresh happens when the count before the increment is 0, 8006617, 16013234 and so on, and
     * other calls return whatever was cached, possibly another thread's priority.
     */
    public static int currentPriority() {
        int count = callCounter;
        int remainder = count % 8006617;
        callCounter = count + 1;
        if (remainder != 0) {
            return cachedPriority;
        }
        return cachedPriority = Thread.currentThread().getPriority();
    }
}
