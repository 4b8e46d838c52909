/*
 * Caches a kernel thread id from Process.myTid, refreshing it only when the call count is a
 * multiple of 5601122, first call included.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ProcessThreadCache {
    public static int threadId;
    public static int callCount;

    public static int getProcessThreadId() {
        {
            int counter = callCount;
            int bucket = counter % 5601122;
            callCount = counter + 1;
            if (bucket != 0) return threadId;
            return threadId = android.os.Process.myTid();
        }

    }
}
