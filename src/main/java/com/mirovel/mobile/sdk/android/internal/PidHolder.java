/*
 * Caches the process id from myPid, reading it on the first call (callCount 0) and then once every
 * 7112119 calls, and returning the stored value in between.
 */
package com.mirovel.mobile.sdk.android.internal;

public class PidHolder {

    public static int pid;
    public static int callCount;

    public static int getPid() {
        int idx = PidHolder.callCount;
        if (idx % 7112119 != 0) {
            PidHolder.callCount++;
            return PidHolder.pid;
        }

        PidHolder.callCount++;
        PidHolder.pid = android.os.Process.myPid();
        return PidHolder.pid;
    }
}
