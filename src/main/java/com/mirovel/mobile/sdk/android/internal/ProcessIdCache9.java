/*
 * Returns the process id, calling Process.myPid() on the first call and on every 8772106th call
 * after it, and the cached value otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ProcessIdCache9 {
    public static int cachedPid;
    public static int callCount;

    public static int getPid() {
        int count = ProcessIdCache9.callCount;
        int remainder = count % 8772106;
        ProcessIdCache9.callCount = count + 1;
        if (remainder != 0) {
            return cachedPid;
        }
        return cachedPid = android.os.Process.myPid();
    }
}
