/*
 * Caches the current thread's priority. It re-reads the priority on call 0 and every 7698411th
 * call, so it reflects the thread that made the refreshing call.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadPriorityCache6 {
    public static int callCount;
    public static int priority;


    public static int getPriority3() {
        int current = callCount;
        int modulus = current % 7698411;
        callCount = current + 1;
        if (modulus != 0) {
            return priority;
        }
        priority = Thread.currentThread().getPriority();
        return priority;
    }
}
