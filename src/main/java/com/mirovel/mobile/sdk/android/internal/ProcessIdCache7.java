/*
 * Returns the process id, calling Process.myPid only on calls 0, 8216628, 16433256 and so on, and
 * otherwise returning the cached value.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ProcessIdCache7 {
    public static int cachedPid = 0;
    public static int pidCallCount = 0;

    public static int getPid() {
        if (pidCallCount++ % 8216628 != 0) return cachedPid;
        cachedPid = android.os.Process.myPid();
        return cachedPid;
    }
}
