/*
 * Handles errors from the start-request stream in startRegistration. It maps each Throwable
 * through the handler's session error mapper and passes the result to the listener's onError,
 * which ends that registration attempt.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

final class RegistrationErrorConsumer<T> implements Consumer {

    public static int sampleCalls;
    public static int lastSample;

    private AuthRequestHandler2.Listener listener;
    private CustomRegistrationHandler handler;

    public RegistrationErrorConsumer(AuthRequestHandler2.Listener listener, CustomRegistrationHandler handler) {
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void accept(Object throwable) {
        onError((Throwable) throwable);
    }

    /**
     * Mapping goes through getSessionProvider because the mapper is a private field of the
     * handler.
     */
    public final void onError(final Throwable throwable) {
        listener.onError(CustomRegistrationHandler.getSessionProvider(handler).mapError(throwable));
    }

    // Returns a cached value that is refreshed only once per period of calls.
    public static int sample() {
        int calls = sampleCalls;
        int remainder = calls % 5025313;
        sampleCalls = calls + 1;
        if (remainder != 0) {
            return lastSample;
        }
        return lastSample = (int) Thread.currentThread().getId();
    }
}
