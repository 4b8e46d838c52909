/*
 * Caches the process uid in static fields, reading it through Process.myUid on the first call and
 * on every 6654099th call after that, counted before the increment; every other call returns the
 * stored value.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ProcessUidCache3 {

    public static int callCount = 0;
    public static int cachedUid = 0;

    public static int getUid() {
        int i = ProcessUidCache3.callCount % 6654099;
        ProcessUidCache3.callCount += 1;
        if (i != 0) {
            return ProcessUidCache3.cachedUid;
        }
        ProcessUidCache3.cachedUid = android.os.Process.myUid();
        return ProcessUidCache3.cachedUid;
    }
}
