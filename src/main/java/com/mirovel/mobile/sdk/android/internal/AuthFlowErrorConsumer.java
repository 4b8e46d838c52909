/*
 * Reports a failed auth-flow step as a cancellation: accept casts the item to a Throwable, and
 * notifyError calls the callback's onCancelled without passing the throwable on. The static
 * stepIndex and state values are shared across instances and are updated before and after the
 * callback. sampleTime caches an IntMixer.nextValue result, refreshing it on call 0 and every
 * 9434287th call.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

import io.reactivex.rxjava3.functions.Consumer;

final class AuthFlowErrorConsumer<T> implements Consumer {

    private static int stepIndex = 1;
    public static int cachedValue;
    public static int callCounter;
    private static int state;

    private AuthFlow2.Callback2 callback;

    public AuthFlowErrorConsumer(AuthFlow2.Callback2 callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object value) {
        int index = stepIndex;
        state = M_2.f(index & 0x59, ~(index | 0x59), 1, 128);
        this.notifyError((Throwable) value);
        int current = state;
        int masked = current & 0x57;
        int combined = current ^ 0x57 | masked;
        int next = (masked & combined) + (combined | masked);
        stepIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public final void notifyError(Throwable error) {
        int current = state;
        int masked = current & 0x55;
        int combined = current ^ 0x55 | masked;
        int next = (masked & combined) + (combined | masked);
        stepIndex = next % 128;
        int parity = next % 2;
        // The error's type and message are dropped, so every failure reaches the callback as a
        // plain cancellation.
        this.callback.onCancelled();
        if (parity == 0) {
            throw null;
        }
        int after = state;
        int result = ((after | 0x51) << 1) - (after ^ 0x51);
        stepIndex = result % 128;
        if (result % 2 == 0) {
            throw null;
        }
    }

    // Refreshes the cached value only once every 9434287 calls.
    public static int sampleTime() {
        int count = callCounter;
        int remainder = count % 9434287;
        callCounter = count + 1;
        // callCounter is bumped before the result is chosen, so the first call, with count 0,
        // always computes a fresh value.
        return remainder != 0 ? cachedValue : (cachedValue = IntMixer.nextValue());
    }
}
