package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a Number to its int value plus one through increment, and INSTANCE offers a shared
 * instance. The static counters only choose between branches that give equal results.
 */
final class Incrementer<T, R> implements Function {
    private static int counterA = 1;
    private static int counterB = 1;
    private static int lastResult;
    public static final Incrementer INSTANCE = new Incrementer();
    private static int stateMirror;

    static {
        int i = counterB;
        // (x & m) + (x | m) equals x + m, so with counterB at 1 this is 1 + 26 - 1 = 26.
        // stateMirror becomes 26, and the even sum lets class loading finish.
        int i1 = (i & 0x1a) + (i | 0x1a) - 1;
        stateMirror = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public Object apply(Object obj) {
        int i = counterA;
        // By the same identity the sum is 1 + 41 = 42, so lastResult is 42 and i2 is 0.
        int i1 = (i & 0x29) + (i | 0x29);
        lastResult = i1 % 128;
        int i2 = i1 % 2;
        // obj must be a Number; only its int value is used.
        Integer increment = increment(((Number) obj).intValue());
        if (i2 != 0) {
            int trap = 88 / 0;
        }
        return increment;
    }

    // Returns the value plus one; both branches compute the same result.
    public final Integer increment(int integer) {
        int i1 = counterA;
        int i2 = i1 & 1;
        // Since ~-x equals x - 1, this reduces to ((i1 | 1) & ~i2) + 2 * i2. With counterA at 1
        // that is 0 + 2 = 2, so the plain addition below is used.
        int i3 = ((i1 | 1) & ~i2) - ~-(-(i2 << 1)) - 1;
        lastResult = i3 % 128;
        if (i3 % 2 != 0) {
            int lowBit = integer & 1;
            // Reduces to 2 * ((x ^ 1) | lowBit) - ((x | 1) & ~lowBit). For x = 5 that is 10 - 4 =
            // 6, and for x = 4 it is 10 - 5 = 5.
            return ((integer ^ 1 | lowBit) << 1) - ~-((integer | 1) & ~lowBit) - 1;
        }
        // Integer.MAX_VALUE wraps to Integer.MIN_VALUE here.
        return integer + 1;
    }

    public Incrementer() {}
}
