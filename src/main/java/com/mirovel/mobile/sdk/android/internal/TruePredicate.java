package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Stateless RxJava predicate whose verdict is simply the Boolean item, shared through the INSTANCE
 * singleton that the static initializer creates.
 */
final class TruePredicate<T> implements Predicate {
    // Counters driving the opaque branch checks.
    private static int initSeed = 1;
    private static int branchMix = 1;
    private static int branchSeed;
    public static final TruePredicate INSTANCE;
    private static int initMix;

    @Override
    public boolean test(final Object o) {
        // branchSeed is never assigned in this class, so i is always 39. Because 39 is odd, test
        // returns the result without reaching the division.
        int i = branchSeed + 39;
        branchMix = i % 128;
        int parity = i % 2;
        final boolean result = this.isTrue((Boolean) o);
        if (parity == 0) {
            int trap = 61 / 0;
        }
        return result;
    }

    public final boolean isTrue(final Boolean obj) {
        int seed = TruePredicate.branchSeed;
        branchMix = ((seed ^ 0x45) + ((seed & 0x45) << 1)) % 128;
        // Unboxing a null item throws NullPointerException here.
        final boolean booleanValue = obj;
        int seed1 = TruePredicate.branchSeed;
        int i = seed1 & 0x25;
        branchMix = (i + (seed1 ^ 0x25 | i)) % 128;
        return booleanValue;
    }

    static {
        INSTANCE = new TruePredicate();
        int seed = TruePredicate.initSeed;
        initMix = ((seed ^ 0x6b) + ((seed & 0x6b) << 1)) % 128;
    }

    public TruePredicate() {}
}
