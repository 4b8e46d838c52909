/*
 * Maps an error to an H_2 for RxJava: apply casts its argument to Throwable, the owning
 * TokenRequestGateway converts it with toErrorCode, and D_2.e wraps the result.
 */
package com.mirovel.mobile.sdk.android.internal;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class CpuTimeErrorMapper<T, R> implements Function {

    public CpuTimeErrorMapper(TokenRequestGateway owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object throwable) {
        return mapCpuError((Throwable) throwable);
    }

    public final H_2 mapCpuError(Throwable throwable) {
        Throwable cause = TokenRequestGateway.toErrorCode(owner, throwable);
        return D_2.e(cause);
    }

    // Re-reads the value on the first call and on every 7361022th call after it.
    public static int elapsedCpu() {
        // Process.getElapsedCpuTime returns a long, and the int cast keeps only its low 32 bits;
        // both statics are shared by every instance.
        return (calls++ % 7361022 == 0) ? (cachedCpu = (int) android.os.Process.getElapsedCpuTime()) : cachedCpu;
    }

    public static int cachedCpu;

    public static int calls;

    private TokenRequestGateway owner;
}
