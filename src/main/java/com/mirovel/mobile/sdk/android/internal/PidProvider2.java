/*
 * Serves Process.myPid from a static cache, re-reading it only when the call count before
 * incrementing is a multiple of 8519375, so the first call reads it.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

public class PidProvider2 {
    public static int cachedPid;

    public static int callCounter;

    // Re-reads the pid once every 8519375 calls
    public static int getPid() {
        int i = callCounter;
        callCounter = i + 1;
        {
            if (i % 8519375 != 0) {
                return cachedPid;
            }
            cachedPid = Process.myPid();
        }
        return cachedPid;
    }
}
