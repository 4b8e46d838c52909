/*
 * Forwards a stream failure to the caller: the Throwable is turned into an SDK error by the
 * handler's sessionStore, and that error is passed to callback.onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.TwoEntityCallback;

import io.reactivex.rxjava3.functions.Consumer;

final class ErrorForwardingConsumer<T> implements Consumer {

    private TwoEntityCallback callback;
    private ResponseErrorHandler outer;

    public ErrorForwardingConsumer(final TwoEntityCallback callback, final ResponseErrorHandler outer) {
        this.callback = callback;
        this.outer = outer;
    }

    @Override
    public void accept(final Object o) {
        // The raw Consumer bridge casts its argument, so any value other than a Throwable throws
        // ClassCastException.
        accept((Throwable) o);
    }

    public final void accept(final Throwable throwable) {
        callback.onError(ResponseErrorHandler.access$getSessionStore$p(outer).mapError(throwable));
    }
}
