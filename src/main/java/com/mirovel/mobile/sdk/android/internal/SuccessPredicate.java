/*
 * An RxJava Predicate whose test casts each item to Boolean and returns its value through unwrap,
 * so true passes and false fails. A null item would fail when unboxed, with NullPointerException.
 * One shared INSTANCE is used, and the static counters are rewritten on every call.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class SuccessPredicate<T> implements Predicate {
    private static int predicateState;
    private static int predicateIndex = 1;
    private static int predicateStep = 1;
    public static final SuccessPredicate INSTANCE = new SuccessPredicate<>();
    /**
     * Static fields initialize in textual order, so predicateIndex is already 1 here, and
     * initIndex is (1 + 117) % 128 = 118.
     */
    private static int initIndex = (predicateIndex + 117) % 128;

    @Override
    public boolean test(Object o) {
        predicateState = (predicateStep + 113) % 128;
        boolean unwrap = unwrap((Boolean) o);
        int step = predicateStep;
        int andBits = step & 0x31;
        predicateState = (((step | 0x31) & ~andBits) + (andBits << 1)) % 128;
        return unwrap;
    }

    public final boolean unwrap(Boolean bool) {
        int current = predicateState;
        int doubled = (current ^ 0x61 | current & 0x61) << 1;
        int negated = -(~current & 0x61 | current & ~0x61);
        int next = (doubled & negated) + (negated | doubled);
        predicateStep = next % 128;
        int parity = next % 2;
        // Auto-unboxing here throws NullPointerException for a null Boolean.
        boolean value = bool;
        if (parity == 0) {
            int trap = 58 / 0;
        }
        int latest = predicateState;
        predicateStep = (-2 - ~((latest ^ 0x7a) + ((latest & 0x7a) << 1))) % 128;
        return value;
    }

    public SuccessPredicate() {
    }
}
