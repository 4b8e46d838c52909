package com.mirovel.mobile.sdk.android.internal;

public class ProcessIdCache4 {

    public static int callCount;
    public static int cachedPid;

    // Re-reads the runtime value only when the call counter is a multiple of the period.
    public static int getPid() {
        int count = callCount;
        int remainder = count % 7970224;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedPid;
        }
        // The pid does not change for the life of the process, so the cached value never goes
        // stale.
        return cachedPid = android.os.Process.myPid();
    }

}
