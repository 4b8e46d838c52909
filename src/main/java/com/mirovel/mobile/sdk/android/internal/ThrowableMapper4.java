package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Adapts DeviceSecurityChecker.fallbackOnError to Function; the argument must be a Throwable or the
 * cast fails.
 */
class ThrowableMapper4 implements Function {

    public static final ThrowableMapper4 INSTANCE = new ThrowableMapper4();

    @Override
    public Object apply(Object throwable) {
        return DeviceSecurityChecker.fallbackOnError((Throwable) throwable);
    }

    public ThrowableMapper4() {
    }
}
