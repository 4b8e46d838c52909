package com.mirovel.mobile.sdk.android.internal;

import u4.n_2;

class BooleanMapper2 implements n_2 {

    public static final BooleanMapper2 INSTANCE = new BooleanMapper2();

    @Override
    public Object apply(Object obj) {
        return MobileAuthDenyRequest.fromBoolean((Boolean) obj);
    }

    public BooleanMapper2() {
    }
}
