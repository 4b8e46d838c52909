/*
 * Acts as an RxJava Predicate that passes a Boolean through unchanged, so only true values pass a
 * filter that uses it. ProfileRepository.checkValid uses the shared INSTANCE. test casts its input
 * to Boolean and delegates to isTrue, which unboxes it.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class TrueBooleanFilter<T> implements Predicate {

    /**
     * These static initializers run in textual order, so testCounter and seedCounter are already 1
     * when INSTANCE is built and the static block runs.
     */
    private static int testCounter = 1;
    private static int seedCounter = 1;
    private static int valueCounter;
    public static final TrueBooleanFilter INSTANCE = new TrueBooleanFilter<>();
    private static int seedState;

    static {
        int i = seedCounter;
        int i1 = i ^ 7;
        int i2 = (i & 7) << 1;
        // With seedCounter at 1: i1 = 1 ^ 7 = 6 and i2 = (1 & 7) << 1 = 2, so (6 & 2) + (2 | 6) =
        // 2 + 6 = 8, and seedState becomes 8.
        seedState = ((i1 & i2) + (i2 | i1)) % 128;
    }

    @Override
    public boolean test(Object o) {
        int i = valueCounter;
        int n = i & 0x4d;
        int n2 = (i | 0x4d) & ~n;
        int n3 = -(-(n << 1));
        int n4 = (n2 ^ n3) + ((n2 & n3) << 1);
        testCounter = n4 % 128;
        int n5 = n4 % 2;
        // A non-Boolean input throws ClassCastException.
        boolean result = isTrue((Boolean) o);
        if (n5 == 0) {
            int n6 = 73 / 0;
        }
        return result;
    }

    public final boolean isTrue(Boolean result) {
        int i = testCounter;
        int n = i | 0x15;
        int n2 = n << 1;
        int n3 = -(~(i & 0x15) & n);
        int n4 = (n2 & n3) + (n3 | n2);
        valueCounter = n4 % 128;
        int n5 = n4 % 2;
        // Unboxing a null Boolean throws NullPointerException, so a null input never yields false.
        boolean value = result;
        if (n5 != 0) {
            int n6 = 82 / 0;
        }
        return value;
    }

    public TrueBooleanFilter() {
    }
}
