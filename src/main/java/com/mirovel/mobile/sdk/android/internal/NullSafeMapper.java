package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class NullSafeMapper
        implements Function {
    public static final NullSafeMapper INSTANCE = new NullSafeMapper();

    @Override
    public Object apply(Object object) {
        // Only null can be passed through; any other value fails the cast.
        if (object != null) {
            throw new ClassCastException();
        }
        return DeregistrationRequestHandler.buildRequest(null);
    }

    public NullSafeMapper() {
    }
}
