/*
 * Implements an RxJava Predicate whose test casts the emitted item to Boolean and returns its
 * unboxed value through unboxBoolean, so an item passes only when it is Boolean true.
 * RequestExecutor uses the shared INSTANCE as the first filter of its request chain. Around each
 * step, static counters are advanced by bitwise additions modulo 128, and the parity of the new
 * value picks the branch that runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import io.reactivex.rxjava3.functions.Predicate;

final class BooleanPredicate<T> implements Predicate {

    private static int stateA;
    private static int stateB;
    private static int stateC;
    public static final BooleanPredicate INSTANCE;
    private static int stateD;

    static {
        stateD = 1;
        stateB = 1;
        INSTANCE = new BooleanPredicate<>();
        int state = BooleanPredicate.stateA;
        int common = state & 0x59;
        // The three lines add stateA and 0x59: different is the XOR, carry the shifted common
        // bits, and (a & b) + (a | b) equals a + b. With stateA 0, sum is 89, stateD becomes 89,
        // and the odd sum skips the branch below.
        int different = (state | 0x59) & ~common;
        int carry = -(-(common << 1));
        int sum = (different & carry) + (different | carry);
        stateD = sum % 128;
        if (sum % 2 == 0) {
            int unused = 33 / 0;
        }
    }

    @Override
    public boolean test(Object isLoggedIn) {
        int state = BooleanPredicate.stateB;
        // flipped is stateB XOR 0x6f and carry is the shifted common bits, so sum is stateB + 111.
        // With the initial stateB of 1, sum is 112 and the parity is 0, so control reaches the
        // unboxing below.
        int flipped = state & ~0x6f | ~state & 0x6f;
        int carry = -(-((state & 0x6f) << 1));
        int sum = (flipped & carry) + (carry | flipped);
        BooleanPredicate.stateC = sum % 128;
        int parity = sum % 2;
        // A non-Boolean item throws ClassCastException here; a null item passes the cast but fails
        // when unboxed.
        Boolean value = (Boolean) isLoggedIn;
        if (parity != 0) {
            unboxBoolean(value);
            throw null;
        }
        boolean unboxed = unboxBoolean(value);
        int current = BooleanPredicate.stateB;
        int common = current & 0x61;
        // ((current ^ 0x61) | common) equals current | 0x61, and adding the common bits gives
        // current + 97, so stateC becomes (stateB + 97) % 128.
        BooleanPredicate.stateC = (common + (current ^ 0x61 | common)) % 128;
        return unboxed;
    }

    public final boolean unboxBoolean(Boolean value) {
        int state = BooleanPredicate.stateB;
        BooleanPredicate.stateC = M_2.f(state & ~0x29 | ~state & 0x29, ~-(-((state & 0x29) << 1)), 1, 128);
        // Auto-unboxing throws NullPointerException for a null Boolean.
        boolean unboxed = value;
        int current = BooleanPredicate.stateC;
        // (a & b) + (a | b) is a + b, so stateB becomes (stateC + 117) % 128.
        int sum = (current & 0x75) + (current | 0x75);
        BooleanPredicate.stateB = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return unboxed;
    }

    public BooleanPredicate() {
    }
}
