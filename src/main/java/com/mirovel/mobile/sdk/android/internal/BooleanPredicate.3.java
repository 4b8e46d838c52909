/*
 * Filters Boolean values. test unboxes its argument through passThrough and returns that value
 * unchanged, so true passes and false does not. Both methods advance the static counters
 * flowCounterA and flowCounterB modulo 128. The static block derives initCounter from seedCounter
 * once, when the class loads, and callers share the single INSTANCE.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class BooleanPredicate<T> implements Predicate {
    private static int flowCounterA;
    private static int flowCounterB = 1;
    private static int seedCounter = 1;
    public static final BooleanPredicate INSTANCE = new BooleanPredicate();
    private static int initCounter;

    static {
        int seed = BooleanPredicate.seedCounter;
        int overlap = seed & 5;
        // The bit operations add 5 to seed. With seedCounter 1, overlap is 1, the masked part is 4
        // and the subtracted term is -3, so next is 6 and initCounter is 6.
        int next = ((seed | 5) & ~overlap) - ~-(-(overlap << 1)) - 1;
        initCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public BooleanPredicate() {
    }

    @Override
    public boolean test(Object ignored) {
        int counter = flowCounterB;
        // toggled plus carry equals counter + 0x41, so from flowCounterB 1, sum is 66 and
        // flowCounterA becomes 66.
        int toggled = counter & ~0x41 | ~counter & 0x41;
        int carry = -(-((counter & 0x41) << 1));
        int sum = ((toggled | carry) << 1) - (carry ^ toggled);
        flowCounterA = sum % 128;
        int parity = sum % 2;
        // passThrough overwrites flowCounterA with flowCounterB + 99, which is 100 from 1. The
        // read below therefore sees 100, not sum, and next becomes 100 + 15 = 115.
        boolean result = passThrough((Boolean) ignored);
        if (parity != 0) {
            int trap = 63 / 0;
        }
        int current = flowCounterA;
        int low = current & 0xf;
        int masked = (current | 0xf) & ~low;
        int doubled = -(-(low << 1));
        int next = (masked ^ doubled) + ((masked & doubled) << 1);
        flowCounterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    public final boolean passThrough(Boolean value) {
        int check = flowCounterB + 99;
        flowCounterA = check % 128;
        if (check % 2 != 0) {
            value.booleanValue();
            throw null;
        }
        // Auto-unboxing a null Boolean throws NullPointerException.
        return value;
    }
}
