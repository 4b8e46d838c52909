package com.mirovel.mobile.sdk.android.internal;

import u4.o_2;

final class TruthyPredicate<T> implements o_2 {
    public static final TruthyPredicate INSTANCE = new TruthyPredicate<Boolean>();

    public TruthyPredicate() {}

    @Override
    public boolean test(Object value) {
        return isTruthy((Boolean) value);
    }

    public final boolean isTruthy(Boolean value) {
        return value;
    }
}
