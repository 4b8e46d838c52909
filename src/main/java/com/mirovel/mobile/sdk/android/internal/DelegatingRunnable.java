package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

/**
 * Action adapter whose run() forwards to execute() on the stored AuthTokenStore; anything execute()
 * throws propagates unchanged.
 */
class DelegatingRunnable implements Action {
    public static int callCount = 0;
    public static int cachedCpuTime = 0;
    private final AuthTokenStore task;

    public DelegatingRunnable(final AuthTokenStore task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.execute();
    }

    // Refreshes the cached value once every 5295875 calls.
    public static int nextElapsedCpuTime() {
        int modulus = 5295875;
        int count = callCount;

        int rem = count % modulus;
        callCount++;
        if (rem != 0) {
            return cachedCpuTime;
        } else {
            // CPU time is a long in milliseconds; the int cast keeps its low 32 bits.
            cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
            return cachedCpuTime;
        }
    }
}
