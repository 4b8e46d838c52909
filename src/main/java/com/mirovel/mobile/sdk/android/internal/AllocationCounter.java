package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * RxJava predicate that passes a Boolean item only when the string given to its constructor is
 * non-null and has at least one character. The item is cast to Boolean, but its value is never
 * consulted. test delegates to isNonEmpty. Both methods update the static branchSeed and branchMix
 * counters, which every instance shares, and the parity of those counters decides whether a call
 * returns or throws. cachedTime is a separate static helper that rereads the elapsed-realtime
 * clock once per fixed number of calls and otherwise returns the cached reading.
 */
final class AllocationCounter<T> implements Predicate {
    // Counters driving the opaque branch checks.
    private static int branchSeed;
    private static int branchMix = 1;
    private String value;

    public static int uptimeCache = 0;
    public static int counter = 0;

    public AllocationCounter(final String value) {
        this.value = value;
    }

    @Override
    public boolean test(final Object o) {
        int seed = AllocationCounter.branchSeed;
        // The xor-plus-shifted-and form is plain addition, so i is seed + 77. With seed 0 it is
        // 77, which is odd, so the division below is skipped.
        int i = (seed ^ 0x4d) + ((seed & 0x4d) << 1);
        branchMix = i % 128;
        int parity = i % 2;
        boolean result = this.isNonEmpty((Boolean) o);
        if (parity == 0) {
            int trap = 3 / 0;
        }
        int seed1 = AllocationCounter.branchSeed;
        // -2 - ~x equals x - 1, so i2 is seed1 + 121.
        int i2 = -2 - ~((seed1 ^ 0x7a) + ((seed1 & 0x7a) << 1));
        branchMix = i2 % 128;
        if (i2 % 2 == 0) {
            int trap = 55 / 0;
        }
        return result;
    }

    public final boolean isNonEmpty(final Boolean b) {
        int mix = AllocationCounter.branchMix;
        boolean nonEmpty = true;
        // This expression is mix + 75; the branch updates below follow the same add-a-constant
        // pattern.
        AllocationCounter.branchSeed = (((mix ^ 0x4b | mix & 0x4b) << 1) - (mix & ~0x4b | ~mix & 0x4b)) % 128;
        CharSequence value = this.value;
        int empty;
        // A null string and a zero-length string both take the empty branch, so the predicate
        // treats them alike.
        if (value != null) {
            AllocationCounter.branchSeed = ((mix ^ 0x6b) + ((mix & 0x6b) << 1)) % 128;
            if (value.length() != 0) {
                int mix1 = AllocationCounter.branchMix;
                AllocationCounter.branchSeed = (-2 - ~((mix1 & 0x4a) + (mix1 | 0x4a))) % 128;
                empty = 0;
            } else {
                AllocationCounter.branchSeed = (AllocationCounter.branchMix + 37) % 128;
                empty = 1;
            }
        } else {
            AllocationCounter.branchSeed = (AllocationCounter.branchMix + 37) % 128;
            empty = 1;
        }
        if (empty == 0) {
            int seed = AllocationCounter.branchSeed;
            int i1 = seed & ~0x53 | ~seed & 0x53;
            int i2 = -(-((seed & 0x53) << 1));
            // ((i1 | i2) << 1) - (i2 ^ i1) is i1 + i2, which works out to seed + 83.
            int i3 = (((i1 | i2) << 1) - (i2 ^ i1)) % 128;
            AllocationCounter.branchMix = i3;
            int i4 = i3 & 0x77;
            AllocationCounter.branchSeed = M_2.f((i3 ^ 0x77 | i4) << 1, ~-(~i4 & (i3 | 0x77)), 1, 128);
        } else {
            int mix1 = AllocationCounter.branchMix;
            int i1 = mix1 & 0x67;
            AllocationCounter.branchSeed = (((mix1 ^ 0x67 | i1) << 1) - ((mix1 | 0x67) & ~i1)) % 128;
            nonEmpty = false;
        }
        int i1 = AllocationCounter.branchMix + 107;
        AllocationCounter.branchSeed = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return nonEmpty;
    }

    /**
     * The first call (counter 0) reads the clock. The next 9904266 calls return that cached value,
     * and call 9904268 refreshes it. The int cast keeps only the low 32 bits of the millisecond
     * reading.
     */
    public static int cachedTime() {
        int callCount = counter;
        int modulus = callCount % 9904267;
        counter = callCount + 1;
        if (modulus == 0) {
            uptimeCache = (int)android.os.SystemClock.elapsedRealtime();
        }
        return uptimeCache;
    }
}
