/*
 * Adapts an RxJava Action whose run reports success by passing null and the stored listener to
 * PinAuthenticator2.callNotifySuccess. A separate static helper caches an IntMixer result behind a
 * call counter.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

import io.reactivex.rxjava3.functions.Action;

import v3.TypeMarkerH;

class ListenerTask implements Action {

    private final ActionHandler.Callback2 listener;
    private TypeMarkerH user;

    public ListenerTask(final TypeMarkerH user, ActionHandler.Callback2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        PinAuthenticator2.callNotifySuccess(null, listener);
    }

    public static int callCount = 0;
    public static int cachedValue = 0;

    // Recomputes the cached value only on every 5951515th call
    public static int nextCachedValue() {
        // Post-increment tests the old count, so counts 0, 5951515, 11903030 and so on recompute
        // the value.
        if (callCount++ % 5951515 == 0) {
            cachedValue = IntMixer.mix(658304880);
            return cachedValue;
        }
        return cachedValue;
    }
}
