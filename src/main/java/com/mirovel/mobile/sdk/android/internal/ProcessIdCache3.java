/*
 * Caches the Android process id in static fields and re-reads it from android.os.Process.myPid
 * only on some calls to getProcessId.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ProcessIdCache3 {

    public static int cachedPid;
    public static int sampleCount;

    // Refreshes the cached value only on every 7588842nd call.
    public static int getProcessId() {
        if (ProcessIdCache3.sampleCount % 7588842 == 0) {
            ProcessIdCache3.cachedPid = android.os.Process.myPid();
        }
        // The count is tested before it is incremented, so the very first call (count 0) reads the
        // real pid and the next 7588841 calls return the cached copy.
        ++ProcessIdCache3.sampleCount;
        return ProcessIdCache3.cachedPid;
    }

    static {
        ProcessIdCache3.cachedPid = 0;
        ProcessIdCache3.sampleCount = 0;
    }
}
