/*
 * Callable that calls ApiClient.dispatch with its ApiClient as the only argument and returns the
 * result cast to SdkClientConfig. getProcessId caches android.os.Process.myPid and refreshes it on
 * the first call and then every 5360650th call.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class TaskCallable3 implements Callable {

    public static int cachedPid;
    public static int pidCallCount;
    /**
     * Supplied by the constructor and passed to dispatch in a one-element array.
     */
    private final ApiClient delegate;

    public TaskCallable3(final ApiClient apiClient) {
        delegate = apiClient;
    }

    public static int getProcessId() {
        int count = pidCallCount;
        int countMod = count % 5360650;
        pidCallCount = count + 1;
        if (countMod != 0) {
            return cachedPid;
        }
        return cachedPid = android.os.Process.myPid();
    }

    @Override
    public Object call() {
        Object[] args = {delegate};
        int key = TickSource.current();
        int mask = TickSource.current();
        int offset = TickSource.current();
        // The four TickSource values are the int arguments that dispatch mixes; the cast fails if
        // dispatch returns any other type.
        return (SdkClientConfig) ApiClient.dispatch(105565126, TickSource.current(), key, -105565126, args, offset, mask);
    }
}
