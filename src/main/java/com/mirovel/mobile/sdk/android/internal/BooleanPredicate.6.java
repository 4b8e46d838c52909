/*
 * Rx predicate that lets a value through only when it is the Boolean true. test unboxes the value
 * through isTrue, and both methods also update shared static counters that pick which branch test
 * takes.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class BooleanPredicate<T> implements Predicate {

    private static int testFlow = 1;
    private static int unwrapFlow;
    private static int seedFlow;
    public static final BooleanPredicate INSTANCE;
    private static int initFlow;

    static {
        initFlow = 1;
        INSTANCE = new BooleanPredicate<>();
        int seed = seedFlow;
        int low = seed & 0x39;
        int mixed = -(-(seed ^ 0x39 | low));
        initFlow = ((low ^ mixed) + ((mixed & low) << 1)) % 128;
    }

    @Override
    public boolean test(Object value) {
        // The sum equals low plus high, so from the starting testFlow of 1 it gives 1 + 97 = 98,
        // unwrapFlow becomes 98, and the parity of 0 takes the normal return.
        int flow = BooleanPredicate.testFlow;
        int low = flow & 0x61;
        int high = -(-(flow | 0x61));
        int next = (low & high) + (high | low);
        unwrapFlow = next % 128;
        int parity = next % 2;
        Boolean flag = (Boolean) value;
        if (parity != 0) {
            isTrue(flag);
            throw null;
        }
        return isTrue(flag);
    }

    /**
     * Returns the unboxed flag, so a null value throws NullPointerException. The arithmetic
     * reduces to adding 27 and then 37: unwrapFlow 98 sets testFlow to 125, then unwrapFlow to 162
     * % 128 = 34.
     */
    public final boolean isTrue(Boolean flag) {
        int flow = BooleanPredicate.unwrapFlow;
        int low = flow ^ 0x1b;
        int shifted = (flow & 0x1b | low) << 1;
        int negated = -low;
        BooleanPredicate.testFlow = (((shifted | negated) << 1) - (shifted ^ negated)) % 128;
        boolean result = flag;
        int current = BooleanPredicate.testFlow;
        int common = current & 0x25;
        int rest = (current | 0x25) & ~common;
        int doubled = common << 1;
        BooleanPredicate.unwrapFlow = (((rest | doubled) << 1) - (rest ^ doubled)) % 128;
        return result;
    }

    public BooleanPredicate() {
    }
}
