package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

import v3.TypeMarkerI;

class AuthRequestFailureConsumer implements Consumer {
    private final ActionHandler.Callback2 callback;
    private final AuthRequestHandler6 owner;
    private TypeMarkerI session;

    public AuthRequestFailureConsumer(AuthRequestHandler6 owner, TypeMarkerI session, ActionHandler.Callback2 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(final Object error) {
        AuthRequestHandler6.reportFailureStatic(owner, null, callback, (Throwable) error);
    }

    public static int callCount;


    public static int sequence;

    // Recomputes the cached value once every 8227064 calls.
    public static int nextId() {
        int count = sequence;
        int mod = count % 8227064;
        sequence = count + 1;
        if (mod != 0) {
            return callCount;
        }
        return callCount = util.IntMixer.mix(580909326);
    }
}
