package com.mirovel.mobile.sdk.android.internal;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class GatewayErrorSingleMapper<T, R> implements Function {

    private TokenRequestGateway owner;

    public GatewayErrorSingleMapper(TokenRequestGateway owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object throwable) {
        return mapError((Throwable) throwable);
    }

    /**
     * The converted error is handed to D_2.e and returned, so the failure goes downstream as a
     * value instead of being thrown.
     */
    public final H_2 mapError(Throwable throwable) {
        return D_2.e(TokenRequestGateway.toErrorCode(owner, throwable));
    }

    // Re-reads the value on the first call and on every 6908702th call after it.
    public static int activeThreadCount() {
        // The cached count can be stale for millions of calls.
        return (calls++ % 6908702 == 0) ? (threadCount = Thread.activeCount()) : threadCount;
    }

    public static int threadCount;

    public static int calls;
}
