/*
 * Caches the process's elapsed CPU time in cpuTicks and reads it again only when callCount is a
 * multiple of 8832179, so the first call and every 8832179th call after it refresh the value.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ContextSource {
    public static int cpuTicks;
    public static int callCount;

    // Refreshes the cached CPU time only once every 8832179 calls.
    public static int nextCpuTicks() {
        int i = callCount;
        int modulo = i % 8832179;
        callCount = i + 1;
        if (modulo != 0) {
            return cpuTicks;
        }
        cpuTicks = (int) android.os.Process.getElapsedCpuTime();
        return cpuTicks;
    }
}
