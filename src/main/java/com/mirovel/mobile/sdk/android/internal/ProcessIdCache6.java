package com.mirovel.mobile.sdk.android.internal;

public class ProcessIdCache6 {
    public static int cachedPid;
    public static int counter;

    // Re-reads the process id only once every 5929765 calls; otherwise returns the cached value.
    public static int getProcessId() {
        int n = ProcessIdCache6.counter;
        ProcessIdCache6.counter = n + 1;
        if (n % 5929765 != 0) {
            return ProcessIdCache6.cachedPid;
        }
        final int pid = android.os.Process.myPid();
        ProcessIdCache6.cachedPid = pid;
        return pid;
    }
}
