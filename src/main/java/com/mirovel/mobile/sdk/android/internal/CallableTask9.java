/*
 * Wraps an AppInfoBuilder so that it can be submitted as a Callable, and separately keeps a
 * static, counter-gated cache of the runtime's maximum memory in two shared, unsynchronized
 * fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class CallableTask9 implements Callable {

    private final AppInfoBuilder delegate;
    public static int callCounter;
    public static int maxMemoryCache;

    public CallableTask9(AppInfoBuilder delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object call() {
        return delegate.getAppInfo();
    }

    // Re-reads the maximum memory only once every 9663399 calls, otherwise returns the cached value.
    public static int readMaxMemory() {
        int i = callCounter;
        int j = i % 9663399;
        callCounter = i + 1;
        if (j != 0) {
            return maxMemoryCache;
        }
        // Runtime.maxMemory returns a long, and narrowing it to int keeps only its low 32 bits.
        maxMemoryCache = (int) Runtime.getRuntime().maxMemory();
        return maxMemoryCache;
    }
}
