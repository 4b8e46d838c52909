/*
 * Returns a cached Process.myPid, refreshed when the pre-increment counter is a multiple of
 * 7449217, as on the first call.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ProcessIdCache {
    public static int counter = 0;
    public static int selfPid = 0;

    public static int getProcessId() {
        final int orig = counter;
        counter++;
        if (orig % 7449217 != 0) {
            return selfPid;
        }
        selfPid = android.os.Process.myPid();
        return selfPid;
    }
}
