/*
 * Follows the same error path as the other single mappers: apply casts to Throwable, the owner's
 * toErrorCode converts it, and D_2.e turns that into the returned H_2.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class ErrorSingleDefaultMapper<T, R> implements Function {

    /**
     * Set once by the constructor and passed to toErrorCode on every call; the value is handed on
     * as it is, with no null check here.
     */
    private TokenRequestGateway owner;

    public ErrorSingleDefaultMapper(TokenRequestGateway owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object throwable) {
        return mapErrorSingle((Throwable) throwable);
    }

    public final H_2 mapErrorSingle(Throwable throwable) {
        Throwable cause = TokenRequestGateway.toErrorCode(owner, throwable);
        H_2 _r = D_2.e(cause);
        return _r;
    }

    // Re-reads the value on the first call and on every 6462480th call after it.
    public static int resolveDefault() {
        return (calls++ % 6462480 == 0) ? (cachedDefault = i_2.d()) : cachedDefault;
    }

    public static int cachedDefault;

    public static int calls;
}
