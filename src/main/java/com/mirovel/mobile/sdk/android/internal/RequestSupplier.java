/*
 * A Kotlin Function0 that, on each invoke, passes its CallbackRegistry to
 * CallbackRegistry.dispatch and returns the result cast to t_2.
 */
package com.mirovel.mobile.sdk.android.internal;

import V4.t_2;

import kotlin.jvm.functions.Function0;

class RequestSupplier implements Function0 {
    public static int sampleCount;
    public static int cachedThreadId;
    private final CallbackRegistry owner;

    public RequestSupplier(CallbackRegistry callbacks) {
        owner = callbacks;
    }

    /**
     * Refreshes the cached thread id on call 0 and on every 5559970th call; other calls return the
     * cached value.
     */
    public static int sampleThreadId() {
        int count = sampleCount;
        int remainder = count % 5559970;
        sampleCount = count + 1;
        if (remainder != 0) {
            return cachedThreadId;
        }
        return cachedThreadId = (int) Thread.currentThread().getId();
    }

    @Override
    public Object invoke() {
        Object[] args = {owner};
        // TickSource.seed values fill the mixing arguments around two fixed constants.
        int mask = TickSource.seed();
        int salt = TickSource.seed();
        return (t_2) CallbackRegistry.dispatch(TickSource.seed(), -1599159836, salt, args, 1599159848, mask,
                TickSource.seed());
    }
}
