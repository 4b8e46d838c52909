/*
 * Turns each StringTriple from the current-user stream into the completable that the handler's
 * TokenRequestGateway returns from fetchScoped for that value and the scopes given at
 * construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.CompletableSource;

import io.reactivex.rxjava3.functions.Function;

final class ResultMapper<T, R> implements Function {

    public static int cachedStartTime;

    public static int startTimeCalls;

    private AuthRequestHandler outer;

    private String[] scopes;

    public ResultMapper(final AuthRequestHandler outer, final String[] scopes) {
        this.outer = outer;
        this.scopes = scopes;
    }

    // Refreshes the cached process start time only once every 5843148 calls.
    public static int startElapsedRealtime() {
        int calls = startTimeCalls;
        // The first call reads the process start time, and the next 5843147 calls return that
        // cached value, cut to an int.
        int remainder = calls % 5843148;
        startTimeCalls = calls + 1;
        if (remainder != 0) {
            return cachedStartTime;
        }
        return cachedStartTime = (int) android.os.Process.getStartElapsedRealtime();
    }

    @Override
    public Object apply(Object o) {
        // The value is cast to StringTriple without a check, so any other type throws
        // ClassCastException.
        return map((StringTriple) o);
    }

    public final CompletableSource map(StringTriple t) {
        // The same scopes array is passed on every call, so any change to it made after
        // construction shows in later requests.
        return AuthRequestHandler.getRegistrationConfig(this.outer).fetchScoped(t, scopes);
    }
}
