package com.mirovel.mobile.sdk.android.internal;

import u4.n_2;

class BooleanResultMapper3 implements n_2 {

    public static final BooleanResultMapper3 INSTANCE = new BooleanResultMapper3();

    public BooleanResultMapper3() {
    }

    @Override
    public Object apply(Object supportCheckResult) {
        return SessionHandler.createResult((Boolean) supportCheckResult);
    }
}
