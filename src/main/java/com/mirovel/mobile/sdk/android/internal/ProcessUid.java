/*
 * Returns android.os.Process.myUid(), reading it on the first call and every 6463038th call after
 * and otherwise returning the cached value.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ProcessUid {
    public static int callCount;
    public static int cachedUid;

    public static int getUid() {
        int calls = callCount;
        int mod = calls % 6463038;
        callCount = calls + 1;
        if (mod != 0) {
            return cachedUid;
        }
        return cachedUid = android.os.Process.myUid();
    }
}
