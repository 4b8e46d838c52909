/*
 * A stateless RxJava function that casts each item to Throwable and returns what
 * TokenRepository.mapSigningError makes of it; INSTANCE is the shared copy.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class ErrorMapper22 implements Function {
    public static final ErrorMapper22 INSTANCE = new ErrorMapper22();

    public ErrorMapper22() {
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public Object apply(Object th) {
        return TokenRepository.mapSigningError((Throwable) th);
    }
}
