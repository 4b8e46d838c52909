/*
 * Maps each emitted AccessTokenHolder to the result of RegistrationHandler.toObservable for the
 * owning handler, for use as an RxJava mapping step, and keeps a periodically sampled process
 * start time.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

import io.reactivex.rxjava3.functions.Function;

class ResultMapper4 implements Function {
    public static int callCounter = 0;
    public static int cachedStartElapsedRealtime = 0;
    private final RegistrationHandler owner;

    public ResultMapper4(RegistrationHandler owner) {
        this.owner = owner;
    }

    public static int getStartElapsedRealtime() {
        int current = callCounter;
        // Only call counts divisible by 9170120 refresh, the first call included.
        int stepResult = current % 9170120;
        callCounter++;
        if (stepResult != 0) {
            return cachedStartElapsedRealtime;
        }
        // The process start time is in milliseconds of elapsed realtime and is stored as an int
        // after narrowing.
        cachedStartElapsedRealtime = (int) Process.getStartElapsedRealtime();
        return cachedStartElapsedRealtime;
    }

    @Override
    public Object apply(Object obj) {
        AccessTokenHolder token = (AccessTokenHolder) obj;
        // Whatever toObservable returns is passed through unchanged, and a non-AccessTokenHolder
        // input fails the cast first.
        return RegistrationHandler.toObservable(owner, token);
    }
}
