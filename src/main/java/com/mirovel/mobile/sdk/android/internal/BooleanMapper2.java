/*
 * Passes each value, cast to Boolean, to MobileAuthDenyRequest.negateBoolean and emits its result;
 * INSTANCE is a shared stateless instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class BooleanMapper2 implements Function {

    public static final BooleanMapper2 INSTANCE = new BooleanMapper2();

    @Override
    public Object apply(Object obj) {
        return MobileAuthDenyRequest.negateBoolean((Boolean) obj);
    }

    public BooleanMapper2() {
    }
}
