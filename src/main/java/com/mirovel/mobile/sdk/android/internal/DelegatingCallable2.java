/*
 * Callable that defers ContentStore.hasEntryQuery for a stored owner and key until call() runs, so
 * a caller can run the query later. It also provides a cached thread-id helper.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class DelegatingCallable2 implements Callable {
    public static int cachedThreadId;
    public static int threadIdCallCount;
    private final String key;
    private final ContentStore owner;

    public DelegatingCallable2(ContentStore owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    // Refreshes the cached thread id once every 6174650 calls.
    public static int getThreadId() {
        int calls = threadIdCallCount;
        // Call 0 reads the thread id, and after that it is read again only every 6174650 calls.
        int phase = calls % 6174650;
        threadIdCallCount = calls + 1;
        if (phase != 0) {
            return cachedThreadId;
        }
        return cachedThreadId = (int) Thread.currentThread().getId();
    }

    @Override
    public Object call() {
        return ContentStore.hasEntryQuery(owner, key);
    }
}
