package com.mirovel.mobile.sdk.android.internal;

import kotlin.Unit;

import util.IntMixer;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that forwards to CallbackRegistry.dispatch with the stored registry as the only
 * argument.
 */
class SessionFactoryFunction implements Function0 {

    private final CallbackRegistry manager;

    public SessionFactoryFunction(CallbackRegistry manager) {
        this.manager = manager;
    }

    @Override
    public Object invoke() {
        Object[] args = {manager};
        int callbackSeed = TickSource.next();
        int callbackSalt = TickSource.next();
        // The result is cast to Unit, so the branch chosen must return that type.
        return (Unit) CallbackRegistry.dispatch(TickSource.next(), 1461441141, callbackSalt, args, -1461441135, callbackSeed, TickSource.next());
    }

    public static int cachedValue;
    public static int callCount;

    /**
     * Recomputes IntMixer.scramble(184887540) on call 0 and then on every 8138652nd call.
     * Otherwise it returns the cached value.
     */
    public static int computeCachedValue() {
        int current = callCount;
        callCount = current + 1;
        return (current % 8138652 == 0 ? (cachedValue = IntMixer.scramble(184887540)) : cachedValue);
    }
}
