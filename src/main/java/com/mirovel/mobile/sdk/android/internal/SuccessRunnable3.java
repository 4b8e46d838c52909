/*
 * Rx completion action that calls onSuccess on the stored CallbackWithError, together with a
 * static cache of IntMixer.value() that is refreshed only once per CALL_FREQUENCY calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

import callback.CallbackWithError;

import io.reactivex.rxjava3.functions.Action;

class SuccessRunnable3 implements Action {

    private final CallbackWithError callback;
    public static int callCounter = 0;
    public static int cachedValue = 0;
    private static final int CALL_FREQUENCY = 7832191;

    public SuccessRunnable3(final CallbackWithError callback) {
        this.callback = callback;
    }

    public static int getCachedValue() {
        SuccessRunnable3.callCounter++;
        // Calls 1, 7832192, 15664383 and so on recompute the value; every other call returns the
        // cached one, which is 0 until the first call.
        final int callCounterRemainder = (SuccessRunnable3.callCounter - 1) % SuccessRunnable3.CALL_FREQUENCY;
        if (callCounterRemainder != 0) {
            return SuccessRunnable3.cachedValue;
        }
        SuccessRunnable3.cachedValue = IntMixer.value();
        return SuccessRunnable3.cachedValue;
    }

    @Override
    public void run() {
        callback.onSuccess();
    }
}
