package com.mirovel.mobile.sdk.android.internal;

public class PidProvider {

    public static int pid;

    public static int pidCallCount;

    // Caches the pid and re-reads it from the system once every 8939303 calls.
    public static int getPid() {
        int i = pidCallCount;
        pidCallCount = i + 1;
        // Count zero falls through, so the first call reads the system value instead of the zero
        // default.
        if (i % 8939303 != 0) {
            return pid;
        }
        int myPid = android.os.Process.myPid();
        pid = myPid;
        return myPid;
    }
}
