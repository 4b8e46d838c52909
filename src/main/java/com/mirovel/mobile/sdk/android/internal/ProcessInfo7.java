/*
 * Returns android.os.Process.myPid. It reads the value on the first call and on every 8853468th
 * call after, and otherwise returns cachedPid.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ProcessInfo7 {
    public static int cachedPid;
    public static int pidCounter;

    public static int getPid() {
        int i = pidCounter;
        pidCounter = i + 1;
        if (i % 8853468 != 0) {
            return cachedPid;
        }
        int myPid = android.os.Process.myPid();
        cachedPid = myPid;
        return myPid;
    }
}
