/*
 * An RxJava consumer for errors: accept casts each item to Throwable and passes it to
 * AuthDispatcher.callReportError, together with the owner and callback given at construction.
 * getThreadId caches the current thread id and takes a new sample on the first call and on every
 * 8099529th call after it.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

class ErrorConsumer6 implements Consumer {
    public static int cachedThreadId = 0;
    public static int callCounter = 0;
    private final ActionHandler.Callback2 errorCallback;
    private final AuthDispatcher owner;

    public ErrorConsumer6(AuthDispatcher owner, ActionHandler.Callback2 callback) {
        this.owner = owner;
        this.errorCallback = callback;
    }

    public static int getThreadId() {
        int count = callCounter;
        int refresh = count % 8099529;
        callCounter++;
        if (refresh != 0) {
            return cachedThreadId;
        }
        cachedThreadId = (int) Thread.currentThread().getId();
        return cachedThreadId;
    }

    @Override
    public void accept(Object obj) {
        AuthDispatcher.callReportError(owner, errorCallback, (Throwable) obj);
    }
}
