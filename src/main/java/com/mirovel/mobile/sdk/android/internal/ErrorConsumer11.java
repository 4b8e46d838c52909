/*
 * Adapts OtpAuthenticator.onLoadError to an RxJava Consumer. Each accepted value is cast to
 * Throwable and forwarded, together with the authenticator and callback captured at construction.
 * A static helper returns a thread priority that is re-read only on sampled calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.ErrorOnlyCallbackC;

import io.reactivex.rxjava3.functions.Consumer;

class ErrorConsumer11 implements Consumer {
    public static int priorityCallCount;
    public static int cachedPriority;
    private final ErrorOnlyCallbackC callback;
    private final OtpAuthenticator authenticator;

    public ErrorConsumer11(OtpAuthenticator authenticator, ErrorOnlyCallbackC callback) {
        this.authenticator = authenticator;
        this.callback = callback;
    }

    // Refreshes the cached priority only once every 6384311 calls.
    public static int getThreadPriority() {
        int calls = ErrorConsumer11.priorityCallCount;
        // Re-reads the priority only when the count before the increment is a multiple of 6384311;
        // other calls return the cache. The cached value is the priority of whichever thread made
        // the sampling call.
        int remainder = calls % 6384311;
        ErrorConsumer11.priorityCallCount = calls + 1;
        if (remainder != 0) {
            return cachedPriority;
        }
        return cachedPriority = Thread.currentThread().getPriority();
    }

    @Override
    public void accept(Object value) {
        // The cast throws ClassCastException if the stream emits a value that is not a Throwable.
        OtpAuthenticator.onLoadError(this.authenticator, this.callback, (Throwable) value);
    }
}
