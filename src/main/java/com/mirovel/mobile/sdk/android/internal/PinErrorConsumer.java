package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

import io.reactivex.rxjava3.functions.Consumer;

import v3.TypeMarkerH;

class PinErrorConsumer implements Consumer {
    public static int counter;
    private TypeMarkerH handler;
    private final PinAuthenticator2 authenticator;
    private final SigningTransaction initCallback;
    private final ActionHandler.Callback2 callbackFactory;
    public static int cachedValue;

    public PinErrorConsumer(PinAuthenticator2 authenticator, TypeMarkerH handler, SigningTransaction initCallback, ActionHandler.Callback2 callbackFactory) {
        this.authenticator = authenticator;
        this.initCallback = initCallback;
        this.callbackFactory = callbackFactory;
    }

    public static int resolveValue() {
        int current = counter;
        int modulus = current % 6318617;
        int next = current + 1;
        counter = next;
        if (modulus != 0) {
            return cachedValue;
        }
        int computed = i_2.e(1602326440);
        cachedValue = computed;
        return computed;
    }

    @Override
    public void accept(Object o) {
        PinAuthenticator2.callOnAuthenticationFailure(authenticator, null, initCallback, callbackFactory, (Throwable) o);
    }
}
