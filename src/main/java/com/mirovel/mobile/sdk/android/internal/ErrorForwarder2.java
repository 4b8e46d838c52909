package com.mirovel.mobile.sdk.android.internal;

import callback.ErrorOnlyCallbackB;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error consumer of ErrorHandler3's registration request: it hands each Throwable, with the
 * request's callback, to ErrorHandler3.forwardError.
 */
class ErrorForwarder2 implements Consumer {
    private final ErrorHandler3 owner;
    private final ErrorOnlyCallbackB callback;

    public ErrorForwarder2(ErrorHandler3 owner, ErrorOnlyCallbackB callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Object throwable) {
        ErrorHandler3.forwardError(owner, callback, (Throwable) throwable);
    }
}
