/*
 * Forwards a two-argument callback to AuthenticationHandler2.failFlow with null, the result as
 * AccessTokenHolder and the second argument as Throwable, and caches Thread.activeCount(),
 * refreshing it every 6940804 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.PairCallback;

import v3.TypeMarkerD;

class ResultConsumer2 implements PairCallback {

    public static int callCount;
    public static int cachedThreadCount;
    private TypeMarkerD handler;

    public ResultConsumer2(TypeMarkerD handler) {}

    public static int activeThreadCount() {
        int count = callCount, slot = count % 6940804;
        callCount = count + 1;
        return slot != 0 ? cachedThreadCount : (cachedThreadCount = Thread.activeCount());
    }

    @Override
    public void accept(Object result, Object throwable) {
        AuthenticationHandler2.failFlow(null, (AccessTokenHolder) result, (Throwable) throwable);
    }
}
