/*
 * Returns a cached process CPU time in milliseconds, refreshed from android.os.Process on the
 * first call and every 5177572nd call after it.
 */
package com.mirovel.mobile.sdk.android.internal;

public class CpuTimeSampler {

    public static int callCount = 0;
    public static int sampledCpuTime = 0;

    public static int sampleCpuTime() {
        if (callCount++ % 5177572 == 0) return sampledCpuTime = (int) android.os.Process.getElapsedCpuTime();
        else return sampledCpuTime;
    }
}
