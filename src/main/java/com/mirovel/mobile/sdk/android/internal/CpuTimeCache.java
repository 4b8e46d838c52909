package com.mirovel.mobile.sdk.android.internal;

public class CpuTimeCache {

    public static int elapsedCpuTime;

    public static int callCount;

    // Refreshes the cached value only once every 7785899 calls.
    public static int getElapsedCpuTime() {
        // The first call (count 0) always refreshes. The long CPU time is truncated to int.
        return callCount++ % 7785899 == 0 ? (elapsedCpuTime = (int) android.os.Process.getElapsedCpuTime())
                : elapsedCpuTime;
    }
}
