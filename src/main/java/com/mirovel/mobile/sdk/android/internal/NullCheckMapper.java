package com.mirovel.mobile.sdk.android.internal;

import u4.n_2;

class NullCheckMapper implements n_2 {

    public static final NullCheckMapper INSTANCE = new NullCheckMapper();

    @Override
    public Object apply(Object value) {
        value.getClass();
        throw new ClassCastException();
    }

    public NullCheckMapper() {
    }
}
