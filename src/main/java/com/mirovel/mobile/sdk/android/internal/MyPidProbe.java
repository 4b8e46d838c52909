/*
 * Returns Process.myPid(), calling it on the first call and then once every 8388974 calls, with
 * the stored value returned in between.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

public class MyPidProbe {
    public static int callCounter = 0;
    public static int cachedPid = 0;

    public static int getPid() {
        int counter = callCounter;
        int refreshThreshold = 8388974;
        int refreshCheck = counter % refreshThreshold;
        callCounter++;
        // The stored pid is read before the check so the cached path returns it directly.
        int result = cachedPid;
        if (refreshCheck != 0) {
            return result;
        }
        result = Process.myPid();
        cachedPid = result;
        return result;
    }
}
