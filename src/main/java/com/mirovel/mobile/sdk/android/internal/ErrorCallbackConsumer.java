/*
 * Adapts an Rx Consumer to the error-only callback: each value it receives is handed to
 * AuthenticationRequestHandler.forwardError, which maps it with the handler's error mapper and
 * calls onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.ErrorOnlyCallbackF;

import io.reactivex.rxjava3.functions.Consumer;

class ErrorCallbackConsumer implements Consumer {
    public static int cachedThreadId;
    public static int sampleCount;
    private final ErrorOnlyCallbackF callback;
    private final AuthenticationRequestHandler handler;

    public ErrorCallbackConsumer(AuthenticationRequestHandler errorMapper, ErrorOnlyCallbackF callback) {
        this.handler = errorMapper;
        this.callback = callback;
    }

    /**
     * Refreshes the cached id on call 0 and on every 8231846th call after it; the long thread id
     * is narrowed to int.
     */
    public static int sampleThreadId() {
        int count = ErrorCallbackConsumer.sampleCount;
        int remainder = count % 8231846;
        ErrorCallbackConsumer.sampleCount = count + 1;
        if (remainder != 0) {
            return cachedThreadId;
        }
        return cachedThreadId = (int) Thread.currentThread().getId();
    }

    @Override public void accept(Object error) {
        // A value that is not a Throwable fails here with ClassCastException.
        AuthenticationRequestHandler.forwardError(handler, callback, (Throwable) error);
    }
}
