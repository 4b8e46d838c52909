package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class ErrorResultRecoveryMapper<T, R> implements Function {

    private TokenRequestGateway owner;

    public ErrorResultRecoveryMapper(TokenRequestGateway owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object throwable) {
        return toErrorResultFallback((Throwable) throwable);
    }

    /**
     * Uses the owner's toAppError, not toErrorCode as the single mappers do, and returns the result
     * of b_2.g instead of throwing.
     */
    public final f_2 toErrorResultFallback(Throwable throwable) {
        Throwable mapped = TokenRequestGateway.toAppError(owner, throwable);

        return b_2.g(mapped);
    }

    // Re-reads the value on the first call and on every 9193088th call after it.
    public static int uptimeSnapshot() {
        // The int cast keeps the low 32 bits of milliseconds, so the value goes negative after
        // about 24.8 days of uptime.
        return (calls++ % 9193088 == 0) ? (cachedUptime = (int) SystemClock.uptimeMillis()) : cachedUptime;
    }

    public static int cachedUptime;

    public static int calls;
}
