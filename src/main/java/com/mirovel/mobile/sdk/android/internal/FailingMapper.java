package com.mirovel.mobile.sdk.android.internal;

import u4.n_2;

class FailingMapper implements n_2 {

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
