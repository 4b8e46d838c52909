/*
 * Passes only strings with at least one character. ConfigRepository.createStream shares INSTANCE
 * to drop empty values before StringToTokenMapper turns the rest into RequestParams. test casts
 * its argument to String and delegates to isNotEmpty, so a null element fails with
 * NullPointerException at s.length(). counter and index step by fixed amounts modulo 128 and only
 * steer parity branches.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

import io.reactivex.rxjava3.functions.Predicate;

final class NonEmptyStringPredicate<T> implements Predicate {
    private static int seedFlag = 1;
    private static int counter;
    private static int index = 1;
    public static final NonEmptyStringPredicate INSTANCE = new NonEmptyStringPredicate<>();
    private static int lastFlag;

    static {
        int seed = seedFlag;
        int low = seed & 0x57;
        int mixed = -(-(seed ^ 0x57 | low));
        // With seedFlag 1, low is 1 and mixed is 87, so lastFlag becomes 88.
        int next = (low & mixed) + (mixed | low);
        lastFlag = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public boolean test(Object o) {
        int next = counter + 91;
        index = next % 128;
        int parity = next % 2;
        String value = (String) o;
        if (parity == 0) {
            isNotEmpty(value);
            throw null;
        }
        return isNotEmpty(value);
    }

    public final boolean isNotEmpty(String s) {
        int base = counter;
        int low = base & 1;
        boolean result = true;
        int mixed = base ^ 1 | low;
        // (low & mixed) + (mixed | low) equals counter + 1.
        int next = (low & mixed) + (mixed | low);
        index = next % 128;
        if (next % 2 == 0) {
            s.length();
            throw null;
        }
        if (s.length() == 0) {
            int current = index;
            int masked = current & 0x41;
            int merged = current ^ 0x41 | masked;
            // Adds 65 to index, and the step below adds 69 to that result.
            int updated = ((masked ^ merged) + ((merged & masked) << 1)) % 128;
            counter = updated;
            index = i_2.B(updated ^ 0x24, (updated & 0x24) << 1, 1, 128);
            int masked2 = updated & 0x45;
            int merged2 = updated ^ 0x45 | masked2;
            index = ((masked2 & merged2) + (masked2 | merged2)) % 128;
            result = false;
        } else {
            int current = counter;
            int masked = current & 0x33;
            // index becomes counter + 51, and counter becomes that plus 37, both modulo 128.
            counter = ((index = (masked + (current ^ 0x33 | masked)) % 128) + 37) % 128;
        }
        int last = counter + 95;
        index = last % 128;
        if (last % 2 == 0) {
            throw null;
        }
        return result;
    }

    public NonEmptyStringPredicate() {}
}
