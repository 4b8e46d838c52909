package com.mirovel.mobile.sdk.android.internal;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class GatewayErrorResultMapper<T, R> implements Function {

    public GatewayErrorResultMapper(TokenRequestGateway owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object throwable) {
        return toErrorResult((Throwable) throwable);
    }

    /**
     * Goes through the owner's toAppError and wraps the result with b_2.g. It never rethrows the
     * incoming throwable.
     */
    public final f_2 toErrorResult(Throwable throwable) {
        Throwable error;
        error = TokenRequestGateway.toAppError(owner, throwable);

        return b_2.g(error);
    }

    // Re-reads the value on the first call and on every 5922110th call after it.
    public static int elapsedCpuTime() {
        // The cached CPU time is stale between re-reads and shared by every thread.
        return (calls++ % 5922110 == 0) ? (cachedCpuTime = (int) android.os.Process.getElapsedCpuTime()) : cachedCpuTime;
    }

    private TokenRequestGateway owner;

    public static int cachedCpuTime;

    public static int calls;
}
