/*
 * Combiner that pairs its two arguments into a new Pair2, with one shared instance created at
 * class load in INSTANCE.
 */
package com.mirovel.mobile.sdk.android.internal;

import fn.Combiner;

class PairBuilder implements Combiner
{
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
