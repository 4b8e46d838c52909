package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class FailingMapper implements Function {

    public static final FailingMapper INSTANCE = new FailingMapper();

    // Always fails after a null check on the input.
    @Override
    public Object apply(Object obj) {
        obj.getClass();
        throw new ClassCastException();
    }

    public FailingMapper() {
    }
}
