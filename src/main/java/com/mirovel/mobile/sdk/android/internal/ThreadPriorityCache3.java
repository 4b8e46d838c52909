/*
 * Caches a thread priority in static fields; the first call reads it, and later calls from any
 * thread return that value until the next refresh.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadPriorityCache3 {
    public static int threadPriority;
    public static int counter;

    // Re-reads the priority only once every 8897301 calls.
    public static int getThreadPriority() {
        int count = counter;
        int remainder = count % 8897301;
        counter = count + 1;
        if (remainder != 0) {
            return threadPriority;
        }
        return threadPriority = Thread.currentThread().getPriority();
    }
}
