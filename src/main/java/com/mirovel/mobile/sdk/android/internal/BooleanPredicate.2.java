/*
 * Implements an RxJava predicate that accepts a value exactly when it is Boolean.TRUE.
 * createUpdatePayload uses the shared INSTANCE as its filter. A null value fails during unboxing
 * and a non-Boolean value fails the cast. The static counters advanced here do not affect the
 * result.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class BooleanPredicate<T> implements Predicate {
    private static int stepA;
    private static int seed = 1;
    private static int stepB = 1;
    public static final BooleanPredicate INSTANCE = new BooleanPredicate<>();
    private static int initCounter;

    static {
        int current = BooleanPredicate.seed;
        int both = current & 0x31;
        int next = both + (current ^ 0x31 | both);
        initCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public boolean test(Object value) {
        int current = BooleanPredicate.stepA;
        stepB = ((current & 0x19) + (current | 0x19)) % 128;
        // The cast throws ClassCastException for a non-Boolean argument. Unboxing in unbox throws
        // NullPointerException for null.
        boolean result = unbox((Boolean) value);
        int counter = stepB;
        int mixed = counter & ~0x6d | ~counter & 0x6d;
        int doubled = (counter & 0x6d) << 1;
        BooleanPredicate.stepA = ((mixed ^ doubled) + ((doubled & mixed) << 1)) % 128;
        return result;
    }

    public final boolean unbox(Boolean value) {
        stepA = (stepB + 55) % 128;
        boolean unboxed = value;
        int counter = stepB;
        stepA = ((counter ^ 0x67) + ((counter & 0x67) << 1)) % 128;
        return unboxed;
    }

    public BooleanPredicate() {
    }
}
