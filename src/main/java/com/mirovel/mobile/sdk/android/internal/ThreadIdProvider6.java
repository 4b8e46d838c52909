/*
 * Returns android.os.Process.myTid(), read on the first call and on every 5716878th call; other
 * calls return the cached field.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadIdProvider6 {

    public static int callCount;

    public static int cachedTid;

    public static int getThreadId() {
        int i = callCount;
        int m = i % 5716878;
        callCount += 1;
        if(m == 0) { cachedTid = android.os.Process.myTid(); }
        return cachedTid;
    }


}
