/*
 * Caches the calling thread's priority, reading it on the first call and every 9865200th. Other
 * calls return the stored value, whichever thread is asking.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadPriority2 {

    public static int cachedPriority;
    public static int priorityCalls;
    public static int queryPriority() {
        int current = priorityCalls;
        priorityCalls = current + 1;
        return (current % 9865200 == 0 ? (cachedPriority = Thread.currentThread().getPriority()) : cachedPriority);
    }
}
