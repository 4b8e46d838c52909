/*
 * Handles a value delivered to an RxJava Consumer by passing it, with the stored registration
 * handler and trusted signatures, to AuthenticatorRegistrationHandler.dispatch, while getUid
 * separately caches the process UID behind a call counter.
 */
package com.mirovel.mobile.sdk.android.internal;

import callbacks.TrustedSignatures;

import io.reactivex.rxjava3.functions.Consumer;

class ErrorConsumer13 implements Consumer {
    public static int uidCounter;
    public static int cachedUid;
    private final AuthenticatorRegistrationHandler authenticatorRegistrationHandler;
    private final TrustedSignatures trustedSignatures;

    public ErrorConsumer13(AuthenticatorRegistrationHandler authenticatorRegistrationHandler, TrustedSignatures trustedSignatures) {
        this.authenticatorRegistrationHandler = authenticatorRegistrationHandler;
        this.trustedSignatures = trustedSignatures;
    }

    public static int getUid() {
        int i = uidCounter;
        uidCounter = i + 1;
        // The UID is read on the first call and again each time the pre-increment counter reaches
        // a multiple of 5634377; every other call returns the cached value.
        if (i % 5634377 != 0) {
            return cachedUid;
        }
        int myUid = android.os.Process.myUid();
        cachedUid = myUid;
        return myUid;
    }

    @Override
    public void accept(Object obj) {
        // A value that is not a Throwable fails this cast, while null passes through; the array
        // order of handler, signatures and throwable is the layout dispatch receives.
        Object[] args = {this.authenticatorRegistrationHandler, this.trustedSignatures, (Throwable) obj};
        int firstSample = TickSource.sample();
        AuthenticatorRegistrationHandler.dispatch(TickSource.sample(), firstSample, TickSource.sample(), args, -1934476065, TickSource.sample(), 1934476065);
    }
}
