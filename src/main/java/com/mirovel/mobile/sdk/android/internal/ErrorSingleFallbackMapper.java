/*
 * Turns a Throwable into an H_2 in a single expression: the owner's toErrorCode maps it first, and
 * D_2.e receives the mapped value.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class ErrorSingleFallbackMapper<T, R> implements Function {

    private TokenRequestGateway owner;

    public ErrorSingleFallbackMapper(TokenRequestGateway owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object throwable) {
        return toSingleError((Throwable) throwable);
    }

    public final H_2 toSingleError(Throwable throwable) {
        return D_2.e(TokenRequestGateway.toErrorCode(owner, throwable));
    }

    // Re-reads the value on the first call and on every 5120402th call after it.
    public static int resolveToken() {
        // The argument to i_2.e is fixed, so each refresh calls it with the same input; calls is
        // static, so the count spans all instances.
        return (calls++ % 5120402 == 0) ? (cachedToken = i_2.e(248042341)) : cachedToken;
    }

    public static int cachedToken;

    public static int calls;
}
