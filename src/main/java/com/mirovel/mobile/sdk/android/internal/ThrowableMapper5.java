/*
 * RxJava Function that maps each incoming Throwable through AuthRequestHandler4.toHandledError;
 * INSTANCE is a shared instance created at class load.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class ThrowableMapper5 implements Function
{
    public static final ThrowableMapper5 INSTANCE;
    
    public ThrowableMapper5() {
    }
    
    @Override
    public Object apply(final Object o) {
        return AuthRequestHandler4.toHandledError((Throwable)o);
    }
    
    static {
        INSTANCE = new ThrowableMapper5();
    }
}
