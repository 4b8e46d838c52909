/*
 * Forwards a stream error to an EntityOnlyCallback after converting it with the owner's handler.
 * accept casts the value to Throwable and calls notifyError, which calls onError once.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

import callback.EntityOnlyCallback;

import io.reactivex.rxjava3.functions.Consumer;

final class ObservableRequestErrorConsumer<T> implements Consumer {
    public static int callCountA;
    private static int stateA;
    public static int callCountB;
    private static int stateB = 1;
    private EntityOnlyCallback callback;
    private ObservableRequestHandler owner;

    public ObservableRequestErrorConsumer(EntityOnlyCallback callback, ObservableRequestHandler outer) {
        this.callback = callback;
        this.owner = outer;
    }

    public final void notifyError(Throwable ex) {
        // stateB starts odd, and accept only moves it by an even amount mod 128, so i is always
        // even and onError runs once without the throw.
        int i = stateB + 115;
        stateA = i % 128;
        if (i % 2 != 0) {
            callback.onError(ObservableRequestHandler.getHandler(owner).convert(ex));
            throw null;
        }
        callback.onError(ObservableRequestHandler.getHandler(owner).convert(ex));
    }

    public static int getCachedTag() {
        int i = callCountA;
        // Counter 0 and every 9741216th call after it re-mix the constant into callCountB.
        int m = i % 9741216;
        callCountA += 1;
        if (m == 0) {
            callCountB = IntMixer.mix(1813379633);
        }
        return callCountB;
    }

    @Override
    public void accept(Object ex) {
        int state = stateB;
        int xor = state ^ 5;
        int carry = (state & 5) << 1;
        stateA = ((xor & carry) + (carry | xor)) % 128;
        notifyError((Throwable) ex);
        stateB = (stateA + 117) % 128;
    }
}
