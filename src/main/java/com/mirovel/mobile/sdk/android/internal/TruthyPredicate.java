/*
 * Predicate that passes a value only when it is Boolean true; unboxing a null value throws
 * NullPointerException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class TruthyPredicate<T> implements Predicate {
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
