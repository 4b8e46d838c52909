package com.mirovel.mobile.sdk.android.internal;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps whether the fingerprint authenticator is registered for the profile to a Completable:
 * complete when it is, the owner's not-registered error otherwise.
 */
final class FailureConsumer2<T, R> implements Function {
    private final FingerprintAuthenticator owner;

    public FailureConsumer2(FingerprintAuthenticator owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object registered) {
        return toCompletable((Boolean) registered);
    }

    public final f_2 toCompletable(Boolean registered) {
        if (registered) {
            return A4.i_2.c;
        }
        return b_2.g(FingerprintAuthenticator.accessNotRegisteredError(owner));
    }
}
