/*
 * A mapping function that never returns a value: a null argument raises NullPointerException, and
 * any other argument raises ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class NullCheckMapper implements Function {

    public static final NullCheckMapper INSTANCE = new NullCheckMapper();

    @Override
    public Object apply(Object value) {
        value.getClass();
        throw new ClassCastException();
    }

    public NullCheckMapper() {
    }
}
