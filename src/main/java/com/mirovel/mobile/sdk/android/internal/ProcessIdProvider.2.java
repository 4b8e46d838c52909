package com.mirovel.mobile.sdk.android.internal;

public class ProcessIdProvider {
    public static int cachedPid;
    public static int callCount;

    // Re-reads the process id only once every 5015226 calls.
    public static int getPid() {
        int count = callCount;
        int remainder = count % 5015226;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedPid;
        }
        return cachedPid = android.os.Process.myPid();
    }
}
