/*
 * Adapts a callback into an RxJava Action: running it passes null and the stored callback to
 * PinAuthenticator2.callNotifySuccess.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

import io.reactivex.rxjava3.functions.Action;

import v3.TypeMarkerH;

class ProcessRunnable implements Action {

    private TypeMarkerH handler;
    private final ActionHandler.Callback2 callHandler;

    public ProcessRunnable(TypeMarkerH handler, ActionHandler.Callback2 callHandler) {
        this.callHandler = callHandler;
    }

    public static int callCount;
    public static int startCount;
    /**
     * Recomputes the IntMixer value on the first call and on every 6228013th call after; other
     * calls return the cached one.
     */
    public static int nextId() {
        if ((callCount++ % 6228013) != 0) {
            return startCount;
        }
        return startCount = IntMixer.compute(1073282267);
    }

    @Override
    public void run() {
        PinAuthenticator2.callNotifySuccess(null, callHandler);
    }

}
