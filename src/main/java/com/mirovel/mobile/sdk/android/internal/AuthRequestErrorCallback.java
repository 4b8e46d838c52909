package com.mirovel.mobile.sdk.android.internal;

import callback.EntityOnlyCallbackB;

import io.reactivex.rxjava3.functions.Consumer;

import util.IntMixer;

/**
 * Error consumer for authorizeImpl. It maps the Throwable with the handler's ErrorMapper10 and
 * reports the result to the observer.
 */
final class AuthRequestErrorCallback<T> implements Consumer {
    public static int cachedMix;
    public static int mixCounter;
    private static int parityMirror;
    private static int parityState = 1;
    private EntityOnlyCallbackB observer;
    private AuthRequestHandler5 handler;

    public AuthRequestErrorCallback(EntityOnlyCallbackB observer, AuthRequestHandler5 authRequestHandler5) {
        this.observer = observer;
        this.handler = authRequestHandler5;
    }

    /**
     * Recomputes IntMixer.mix on call 0 and every 6264287th call; the input is fixed, so only the
     * mixer decides the value.
     */
    public static int getMixedValue() {
        int i = mixCounter;
        mixCounter = i + 1;
        if (i % 6264287 != 0) {
            return cachedMix;
        }
        int mixed = IntMixer.mix(53879382);
        cachedMix = mixed;
        return mixed;
    }

    @Override
    public void accept(Object obj) {
        int state = parityState;
        int shared = state & 0x4b;
        int doubled = (state ^ 0x4b | shared) << 1;
        int negated = -((state | 0x4b) & ~shared);
        int next = (doubled & negated) + (negated | doubled);
        parityMirror = next % 128;
        int parity = next % 2;
        // The observer is notified before the parity check, so notification happens whichever way
        // the check goes.
        notifyError((Throwable) obj);
        if (parity != 0) {
            int trap = 0 / 0;
        }
    }

    public final void notifyError(Throwable throwable) {
        // parityMirror + 83, kept in 0..127.
        parityState = (parityMirror + 83) % 128;
        EntityOnlyCallbackB callback = this.observer;
        Object[] args = {this.handler};
        int firstSample = TickSource.sample();
        int secondSample = TickSource.sample();
        int thirdSample = TickSource.sample();
        // The observer always receives toSdkError's result, never the raw throwable.
        callback.onError(((ErrorMapper10) AuthRequestHandler5.dispatch(TickSource.sample(), 991171683, thirdSample, secondSample, -991171680, args, firstSample)).toSdkError(throwable));
        int state = parityState;
        int next = (state & 0xf) + (state | 0xf);
        parityMirror = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
}
