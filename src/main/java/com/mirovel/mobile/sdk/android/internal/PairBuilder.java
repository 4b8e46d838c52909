package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * Stateless BiFunction. Each apply returns a new Pair2 with the first argument first.
 */
class PairBuilder implements BiFunction
{
    /**
     * One shared instance, which is safe to reuse because the class holds no state.
     */
    public static final PairBuilder INSTANCE;

    @Override
    public Object apply(final Object o, final Object o2) {
        return new Pair2<>(o, o2);
    }

    public PairBuilder() {}

    static {
        INSTANCE = new PairBuilder();
    }
}
