/*
 * RxJava function that casts each input to Throwable and returns AuthHandler.failure's result for
 * it; INSTANCE is a shared ready-made copy.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class ErrorFunction implements Function {

    public static final ErrorFunction INSTANCE = new ErrorFunction();

    public ErrorFunction() {
    }

    @Override
    public Object apply(final Object object) {
        return AuthHandler.failure((Throwable) object);
    }
}
