/*
 * Defers a read through AuthRequestHandler4.readValueStatic with the stored session and request
 * until call() runs, so the work happens on the thread that invokes the Callable. A static counter
 * also caches the calling thread's id.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class KeyedCallable implements Callable {
    private final AuthRequestHandler4 session;
    public static int cachedThreadId;
    public static int callCount;
    private final TokenPayload request;

    public KeyedCallable(final AuthRequestHandler4 session, final TokenPayload request) {
        this.session = session;
        this.request = request;
    }

    // Refreshes the cached thread id once every 9250027 calls.
    public static int getThreadId() {
        // The long thread id is cast to int, and the cache is shared across all threads.
        return callCount++ % 9250027 != 0 ? cachedThreadId : (cachedThreadId = (int) Thread.currentThread().getId());
    }

    @Override
    public Object call() {
        return AuthRequestHandler4.readValueStatic(session, request);
    }
}
