/*
 * Caches myPid with its own counter, rereading it when callCount is a multiple of 7589200 and
 * returning the stored pid otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

public class PidSnapshot {

    public static int callCount;
    public static int pid;

    public static int getPid() {
        int idx = PidSnapshot.callCount;
        if (idx % 7589200 == 0) {
            PidSnapshot.pid = android.os.Process.myPid();
        }
        PidSnapshot.callCount++;
        return PidSnapshot.pid;
    }
}
