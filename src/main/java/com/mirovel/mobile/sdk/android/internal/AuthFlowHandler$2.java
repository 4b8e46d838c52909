package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Predicate that AuthFlowHandler.readBytes uses to filter the byte array its BytesCallable yields.
 * test casts the value and hasBytes decides whether it passes. An empty array never passes, so
 * readBytes turns it into a GeneralSecurityException error. The single INSTANCE is shared, so
 * every filter in the process steps the same static counters.
 */
final class AuthFlowHandler$2<T> implements Predicate {
    private static int primaryCounter = 1;
    private static int initSeed = 1;
    private static int secondaryCounter;
    /**
     * Has no instance fields, so one object serves every readBytes chain; only the static counters
     * change between calls.
     */
    public static final AuthFlowHandler$2 INSTANCE = new AuthFlowHandler$2<>();
    private static int initCounter;

    static {
        // Runs once at class load, while initSeed still holds 1, so initCounter becomes (1 + 0x6f)
        // % 128 = 112.
        int seed = initSeed;
        initCounter = ((seed & 0x6f) + (seed | 0x6f)) % 128;
    }

    @Override
    public boolean test(Object o) {
        int secondary = AuthFlowHandler$2.secondaryCounter;
        AuthFlowHandler$2.primaryCounter = i_2.B(secondary & 0x4e, secondary | 0x4e, 1, 128);
        // A non-byte[] value fails on this cast with ClassCastException, and a null array makes
        // hasBytes throw NullPointerException at data.length.
        boolean present = hasBytes((byte[]) o);
        int current = AuthFlowHandler$2.secondaryCounter;
        int step = (current ^ 0x22) + ((current & 0x22) << 1) - 1;
        AuthFlowHandler$2.primaryCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return present;
    }

    public final boolean hasBytes(byte[] data) {
        int primary = AuthFlowHandler$2.primaryCounter;
        secondaryCounter = (primary + 49) % 128;
        int length = data.length;
        boolean present = false;
        // Empty input takes this branch and leaves present false; only the counters move.
        if (length == 0) {
            int step = (((primary | 0x11) << 1) - (primary ^ 0x11)) % 128;
            secondaryCounter = step;
            int masked = step & 0x35;
            AuthFlowHandler$2.primaryCounter = (masked + (step ^ 0x35 | masked)) % 128;
            AuthFlowHandler$2.primaryCounter = (step + 63) % 128;
        } else {
            primary += 67;
            int step = primary % 128;
            secondaryCounter = step;
            int xored = step ^ 0x11;
            int carried = (step & 0x11) << 1;
            int sum = (xored ^ carried) + ((xored & carried) << 1);
            int next = sum % 128;
            AuthFlowHandler$2.primaryCounter = next;
            // For a non-empty array the result follows the parity of sum, which adds 0x11 to the
            // stepped counter using xor-and-carry arithmetic: a stepped value of 4 gives 4 ^ 17 =
            // 21 with no carry, and 21 is odd, so present becomes true.
            if (sum % 2 != 0) {
                present = true;
            }
            int ored = next | 0x29;
            int doubled = ored << 1;
            int negated = -(~(next & 0x29) & ored);
            secondaryCounter = ((doubled & negated) + (negated | doubled)) % 128;
        }
        int current = AuthFlowHandler$2.primaryCounter;
        int masked = current & 3;
        int combined = -(-(current ^ 3 | masked));
        int step = (masked ^ combined) + ((combined & masked) << 1);
        secondaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return present;
    }

    public AuthFlowHandler$2() {}
}
