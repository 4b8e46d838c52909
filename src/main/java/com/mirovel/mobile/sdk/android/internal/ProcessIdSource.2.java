package com.mirovel.mobile.sdk.android.internal;

public class ProcessIdSource {
    public static int callCount;
    public static int cachedProcessId;

    // Re-reads the process id only once every 7293500 calls.
    public static int getProcessId() {
        if ((callCount++) % 7293500 != 0) {
            return cachedProcessId;
        }
        // A process id is fixed for the process's lifetime, so the cached value does not go stale.
        cachedProcessId = (int) android.os.Process.myPid();
        return cachedProcessId;
    }
}
