/*
 * Caches the calling thread's id from Process.myTid, refreshing it when the static call counter is
 * a multiple of 8529500 and returning the stored id otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadIdCache11 {
    public static int cachedTid;
    public static int callCounter;

    public static int getCachedTid() {
        int count = ThreadIdCache11.callCounter;
        int period = 8529500;
        int remainder = count % period;
        ThreadIdCache11.callCounter = count + 1;
        if (remainder != 0) {
            return ThreadIdCache11.cachedTid;
        }
        // The id read here belongs to the thread that reached the refresh count, and other threads
        // receive that same stored value until the next refresh.
        int from = android.os.Process.myTid();
        ThreadIdCache11.cachedTid = from;
        return from;
    }
}
