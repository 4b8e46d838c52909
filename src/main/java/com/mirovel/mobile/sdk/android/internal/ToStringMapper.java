package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class ToStringMapper implements Function {
    public static final ToStringMapper INSTANCE = new ToStringMapper();

    @Override
    public Object apply(Object o) {
        // A null input throws NullPointerException at toString(). A non-HexByteString input
        // throws ClassCastException.
        return ((HexByteString) o).toString();
    }

    public ToStringMapper() {}
}
