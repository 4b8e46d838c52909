/*
 * An RxJava Function that maps each emitted SigningTransaction to the result of
 * AuthenticatorRegistrationHandler.fetchUser for the stored handler. getElapsedRealtime caches
 * SystemClock.elapsedRealtime truncated to int, refreshing it on the first call and every
 * 8836527th call.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import io.reactivex.rxjava3.functions.Function;

class ResultMapper8 implements Function {

    private final AuthenticatorRegistrationHandler owner;


    public ResultMapper8(AuthenticatorRegistrationHandler owner) {
        this.owner = owner;
    }


    @Override
    public Object apply(Object resolutionData) {
        return AuthenticatorRegistrationHandler.fetchUser(this.owner, (SigningTransaction)resolutionData);
    }

    public static int callCounter;

    public static int elapsedRealtime;

    // Returns the cached elapsed realtime, refreshed only when the call counter is a multiple of the modulus.
    public static int getElapsedRealtime() {
        int count = callCounter;
        int remainder = count % 8836527;
        callCounter = count + 1;
        if(remainder != 0) {
            return elapsedRealtime;
        }
        return elapsedRealtime = (int)SystemClock.elapsedRealtime();
    }

}
