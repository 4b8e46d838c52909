/*
 * Handles failures by passing the Throwable through the owner's toErrorCode and then D_2.e, and
 * apply returns the resulting H_2.
 */
package com.mirovel.mobile.sdk.android.internal;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class ErrorSingleRecoveryMapper<T, R> implements Function {

    private TokenRequestGateway owner;

    public ErrorSingleRecoveryMapper(TokenRequestGateway owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object throwable) {
        return mapFailure((Throwable) throwable);
    }

    public final H_2 mapFailure(Throwable throwable) {
        return D_2.e(TokenRequestGateway.toErrorCode(owner, throwable));
    }

    // Re-reads the value on the first call and on every 5719724th call after it.
    public static int maxMemoryBytes() {
        // maxMemory returns a long byte count, and the int cast keeps its low 32 bits, so a limit
        // of 4294967296 bytes (4 GiB) would be cached as 0.
        return (calls++ % 5719724 == 0) ? (maxMemory = (int) Runtime.getRuntime().maxMemory()) : maxMemory;
    }

    public static int maxMemory;

    public static int calls;
}
