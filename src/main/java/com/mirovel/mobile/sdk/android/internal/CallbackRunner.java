/*
 * Adapts a VoidErrorCallback to an RxJava Action whose run passes it to
 * RequestHandler2.notifySuccess; nextTimeReading counts calls and recomputes its cached
 * IntMixer.mix value on the first call and every 9765409th call after.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

import callback.VoidErrorCallback;

class CallbackRunner implements io.reactivex.rxjava3.functions.Action {

    private final VoidErrorCallback callback;
    public static int callCounter, cachedTime;

    public CallbackRunner(VoidErrorCallback voidErrorCallback) {
        this.callback = voidErrorCallback;
    }

    public static int nextTimeReading() {
        int i = callCounter;
        callCounter = i + 1;
        return (i % 9765409 == 0) ? (cachedTime = IntMixer.mix(1852004652)) : cachedTime;
    }

    @Override
    public void run() {
        RequestHandler2.notifySuccess(this.callback);
    }
}
