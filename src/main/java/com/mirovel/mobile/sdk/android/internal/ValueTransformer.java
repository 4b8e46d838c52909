package com.mirovel.mobile.sdk.android.internal;

import u4.n_2;

class ValueTransformer implements n_2 {
    /**
     * The class has no fields, so one shared instance serves every caller.
     */
    public static final ValueTransformer INSTANCE = new ValueTransformer();

    @Override
    public Object apply(Object obj) {
        // obj must be a DataHolder, or a ClassCastException is thrown.
        return ((DataHolder) obj).getData();
    }

    public ValueTransformer() {
    }
}
