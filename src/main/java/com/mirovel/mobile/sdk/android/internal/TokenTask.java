/*
 * Wraps an AuthTokenStore as a Callable so its load() can run wherever a Callable is accepted,
 * with call() returning exactly what load() returns. A separate static counter caches the process
 * start time, refreshing it on the first call and on every 5642605th call after that.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class TokenTask implements Callable {
    public static int cachedValue;
    public static int callCount;

    private final AuthTokenStore delegate;

    public TokenTask(AuthTokenStore delegate) {
        this.delegate = delegate;
    }

    // Refreshes the cached value once every 5642605 calls.
    public static int current() {
        int count = TokenTask.callCount;
        int remainder = count % 5642605;
        TokenTask.callCount = count + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        // The process start time in elapsed-realtime milliseconds is narrowed to int.
        return cachedValue = (int) android.os.Process.getStartElapsedRealtime();
    }

    @Override
    public Object call() {
        return delegate.load();
    }
}
