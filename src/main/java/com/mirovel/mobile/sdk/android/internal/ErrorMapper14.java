/*
 * Wraps any throwable in a GENERAL StorageException built by StorageErrorBuilder. Separately, it
 * keeps the process CPU time cached and refreshes it on the first call and every 8303602nd call
 * after it.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class ErrorMapper14 {
    private static int seed;
    public static int cpuTime;
    private static int initValue = 1;
    public static int counter;

    // Refreshes the cached CPU time only once every 8303602 calls.
    public static int nextCpuTime() {
        int i = counter;
        int modulo = i % 8303602;
        counter = i + 1;
        if (modulo != 0) {
            return cpuTime;
        }
        cpuTime = (int) android.os.Process.getElapsedCpuTime();
        return cpuTime;
    }

    public StorageException toFailure(Throwable th) {
        StorageException createAdapter = new StorageErrorBuilder(StorageException.ClientConfig.GENERAL).withThrowable(th).createAdapter();
        int i = initValue;
        int shared = i & 0x23;
        // Computes initValue + 0x23 modulo 128: with initValue 1, shared = 1, (34 | 1) << 1 = 70,
        // (35 & ~1) = 34, so seed becomes 36.
        seed = (((i ^ 0x23 | shared) << 1) - ((i | 0x23) & ~shared)) % 128;
        return createAdapter;
    }
}
