/*
 * An RxJava Consumer that casts each received value to Throwable and forwards it to
 * PinAuthenticator2.callHandleFailure. The call also receives the stored PinAuthenticator2,
 * SigningTransaction and ActionHandler.Callback2, with null passed in the third position. The
 * class also offers a sampled IntMixer.next() value cached in shared static fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

import io.reactivex.rxjava3.functions.Consumer;

import v3.TypeMarkerH;

class ThrowableConsumer implements Consumer {
    public static int cachedValue;
    public static int sampleCount;
    private TypeMarkerH handler;
    private final PinAuthenticator2 owner;
    private final SigningTransaction context;
    private final ActionHandler.Callback2 listener;

    public ThrowableConsumer(final PinAuthenticator2 owner, SigningTransaction callback, final TypeMarkerH typeMarker, final ActionHandler.Callback2 listener) {
        this.owner = owner;
        this.context = callback;
        this.listener = listener;
    }

    // Refreshes the cached value only once every 8687271 calls.
    public static int sampledValue() {
        // The count is read before the increment, so the first call always calls IntMixer.next()
        // and caches the result.
        int count = sampleCount;
        int remainder = count % 8687271;
        sampleCount = count + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        return cachedValue = IntMixer.next();
    }

    @Override
    public void accept(final Object throwable) {
        PinAuthenticator2.callHandleFailure(owner, context, null, listener, (Throwable) throwable);
    }

}
