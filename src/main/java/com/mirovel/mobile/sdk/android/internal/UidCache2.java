/*
 * Caches android.os.Process.myUid(), re-reading it on the first call and on every 9760412th call
 * after that.
 */
package com.mirovel.mobile.sdk.android.internal;

public class UidCache2 {
    public static int cachedUid;
    public static int callCount;

    public static int getUid() {
        int n = callCount;
        callCount = n + 1;
        if (n % 9760412 != 0) return cachedUid;
        cachedUid = android.os.Process.myUid();
        return cachedUid;
    }
}
