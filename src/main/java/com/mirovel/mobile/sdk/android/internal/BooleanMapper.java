/*
 * An RxJava function that casts each incoming value to Boolean and returns the result of passing
 * it to AuthenticationRequestHandler.verifyEnrolled.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class BooleanMapper implements Function {

    public static final BooleanMapper INSTANCE = new BooleanMapper();

    public BooleanMapper() {
    }

    @Override
    public Object apply(final Object isSuccess) {
        return AuthenticationRequestHandler.verifyEnrolled((Boolean) isSuccess);
    }
}
