package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * This Callable forwards to SettingsProvider.readPending with the wrapped delegate, so each
 * call() processes on the delegate given at construction.
 */
class CallableDelegate implements Callable {
    public static int cachedCpuTime;
    public static int callCount;
    private final SettingsProvider delegate;

    public CallableDelegate(SettingsProvider delegate) {
        this.delegate = delegate;
    }

    // Refreshes the cached CPU time once every 8001193 calls
    public static int getCpuTime() {
        int i = callCount;
        int i1 = i % 8001193;
        callCount = i + 1;
        if (i1 != 0) {
            return cachedCpuTime;
        }
        // getElapsedCpuTime returns milliseconds as a long. The int cast wraps past 2147483647 ms,
        // roughly 24.8 days of CPU time.
        return cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
    }

    @Override
    public Object call() {
        return SettingsProvider.readPending(delegate);
    }
}
