/*
 * Caches Process.myTid of whichever thread makes call 0 or each 8239775th call, so other callers
 * receive that stored id.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadIdProvider8 {
    public static int callCounter;
    public static int cachedTid;

    public static int getThreadId() {
        int count = callCounter;
        int remainder = count % 8239775;
        callCounter = count + 1;
        if (remainder != 0) {
            return cachedTid;
        }
        cachedTid = android.os.Process.myTid();
        return cachedTid;
    }
}
