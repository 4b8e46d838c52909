/*
 * Caches the calling thread's id from Process.myTid in a static field. It rereads the id only when
 * the shared call counter is a multiple of the period, which includes the very first call at count
 * 0.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadIdHolder3 {
    public static int cachedTid;
    public static int callCount;

    // Refreshes the cached thread id once every 9522047 calls.
    public static int getTid() {
        int i = callCount;
        int i2 = i % 9522047;
        callCount = i + 1;
        if (i2 != 0) {
            return cachedTid;
        }
        return cachedTid = android.os.Process.myTid();
    }
}
