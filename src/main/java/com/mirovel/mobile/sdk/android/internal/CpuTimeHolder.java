package com.mirovel.mobile.sdk.android.internal;

public class CpuTimeHolder {

    public static int callCount;
    public static int cpuTime;

    // Refreshes the cached CPU time only once every 6482241 calls
    public static int cpuTimeValue() {
        int count = callCount;
        int slot = count % 6482241;
        callCount = count + 1;
        if (slot != 0) return cpuTime;
        return (cpuTime = (int) android.os.Process.getElapsedCpuTime());
    }
}
