/*
 * Returns Process.myUid(), calling it on the first call and then once every 7103243 calls, with
 * the stored uid returned in between.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

public class UidProbe2 {
    public static int cachedUid = 0;
    public static int callCounter = 0;

    public static int getUid() {
        int currentCall = callCounter;
        int refreshThreshold = 7103243;
        int refreshCheck = currentCall % refreshThreshold;
        callCounter++;
        if (refreshCheck != 0) {
            return cachedUid;
        }
        cachedUid = Process.myUid();
        return cachedUid;
    }
}
