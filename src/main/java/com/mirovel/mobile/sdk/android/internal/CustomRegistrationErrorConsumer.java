package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

import io.reactivex.rxjava3.functions.Consumer;

final class CustomRegistrationErrorConsumer<T> implements Consumer {

    public static int lastSample;
    public static int sampleCalls;

    private AuthRequestHandler2.Listener listener;
    private CustomRegistrationHandler handler;

    public CustomRegistrationErrorConsumer(AuthRequestHandler2.Listener listener, CustomRegistrationHandler outer) {
        this.listener = listener;
        this.handler = outer;
    }

    // Returns a cached value that is refreshed only once per period of calls.
    public static int sample() {
        int calls = sampleCalls;
        int remainder = calls % 6456571;
        sampleCalls = calls + 1;
        if (remainder != 0) {
            return lastSample;
        }
        return lastSample = i_2.d();
    }

    @Override
    public void accept(Object throwable) {
        onError((Throwable) throwable);
    }

    public final void onError(final Throwable throwable) {
        listener.onError(CustomRegistrationHandler.getSessionProvider(handler).mapError(throwable));
    }
}
