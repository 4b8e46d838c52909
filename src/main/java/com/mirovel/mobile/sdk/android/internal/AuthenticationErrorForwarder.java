/*
 * Reports each Throwable from an RxJava stream to the EntityCallback, after converting it with
 * mapThrowable on the context that AuthenticationHandler3 gives for the owner.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.EntityCallback;

import io.reactivex.rxjava3.functions.Consumer;

final class AuthenticationErrorForwarder<T> implements Consumer {

    private EntityCallback callback;
    private AuthenticationHandler3 owner;

    public AuthenticationErrorForwarder(EntityCallback callback, AuthenticationHandler3 owner) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public void accept(Object o) {
        // Anything other than a Throwable fails here with ClassCastException.
        forwardError((Throwable) o);
    }

    public final void forwardError(Throwable throwable) {
        callback.onError(AuthenticationHandler3.getContext(owner).mapThrowable(throwable));
    }
}
