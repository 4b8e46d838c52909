/*
 * Supplies either one shared EntryProvider or new Entry objects through the static dispatch
 * method, whose branch depends on whether an M_2.g result equals 1. getInstance, getEntry and
 * createEntry each sample TickSource four times and call dispatch with fixed key and offset
 * constants. getInstance needs the shared-instance branch for its cast, and the other two need the
 * Entry branch. The static guardState and guardSeed fields are shared by all calls, and several
 * methods overwrite one from the other, usually by adding a constant modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import j5.i_2;

public final class EntryProvider implements Provider {

    /**
     * Last value read from Process.myTid by threadId; it stays 0 until the first call.
     */
    public static int cachedThreadId;
    private static int guardState = 1;
    private static int guardSeed;
    public static int callCount;

    /**
     * Creates the Entry before touching the guard fields and never reads args. masked + (state ^
     * 0x5d | masked) equals state + 0x5d, so with the initial guardState of 1, next is 94,
     * guardSeed becomes 94, and the even value returns the entry.
     */
    private static Object buildEntry(Object[] args) {
        Entry entry = new Entry();
        int state = guardState;
        int masked = state & 0x5d;
        int next = masked + (state ^ 0x5d | masked);
        guardSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return entry;
    }

    // Cached thread id, refreshed once every 8677712 calls.
    public static int threadId() {
        // A refresh happens when the count before incrementing is a multiple of the period: call 0
        // reads myTid, calls 1 through 8677711 return the cached id, and call 8677712 reads it
        // again.
        int count = callCount;
        int remainder = count % 8677712;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedThreadId;
        }
        return cachedThreadId = android.os.Process.myTid();
    }

    // Opaque predicate selects between the shared instance and a new Entry.
    public static Object dispatch(int key, int seed, int offset, int bias, int mix, Object[] args, int salt) {
        int notKey = ~key;
        int seedOrNotKey = seed | notKey;
        int notOffset = ~offset;
        int seedAndKey = ~(~seed | notKey);
        // key + offset feeds this argument, so getInstance, which passes 55119402 and -55119402,
        // makes that sum 0 and leaves 1977613057 * salt + bias, with int overflow wrapping.
        int mixed = M_2.t(mix, 454551927, 1977613057 * salt + (key + offset + bias));
        if (M_2.g(mixed, 1447034880,
                mix * 1820920743 + (salt * -1039407535 + (bias * -1131119791
                + (seedAndKey * 713 + (notOffset * 713 + (seedOrNotKey * -713 + (offset * -1131119078 + (key * -1131120504 + 246467939))))))),
                1170210816,
                -499122176 * mixed + (-830472192 * mix + (-981467136 * salt + (1166016512 * bias + (-212024839 * seedAndKey
                + (notOffset * -212024839 + (212024839 * seedOrNotKey + (953991674 * offset + (1378041352 * key + 473956352))))))))) != 1) {
            // Any M_2.g result other than 1 returns the holder instance. guardState is first set
            // to (guardSeed + 97) % 128 and then overwritten with (guardSeed + 3) % 128, so only
            // the second value survives.
            int seedValue = guardSeed;
            guardState = (-2 - ~((seedValue & 0x62) + (seedValue | 0x62))) % 128;
            EntryProvider instance = InstanceHolder.instance;
            guardState = (guardSeed + 3) % 128;
            return instance;
        }
        // A result of exactly 1 builds a new Entry, which args does not influence.
        return buildEntry(args);
    }

    public static EntryProvider getInstance() {
        // The cast to EntryProvider holds only if dispatch returns the holder instance; an Entry
        // from the other branch raises ClassCastException.
        Object[] args = new Object[0];
        int seed = TickSource.sample();
        int bias = TickSource.sample();
        int salt = TickSource.sample();
        return (EntryProvider) dispatch(55119402, seed, -55119402, bias, TickSource.sample(), args, salt);
    }

    @Override
    public Object get() {
        int seed = guardSeed;
        guardState = i_2.B(seed & 0x1c, seed | 0x1c, 1, 128);
        Entry entry = getEntry();
        int state = guardState;
        // The shift-minus-xor form equals state + 0x47, so guardSeed becomes (guardState + 71) %
        // 128; for example, 91 gives 162 and then 34.
        guardSeed = (((state | 0x47) << 1) - (state ^ 0x47)) % 128;
        return entry;
    }

    public Entry getEntry() {
        int seed = guardSeed;
        // The expression equals guardSeed + 0x7d, so guardState becomes (guardSeed + 125) % 128
        // and its parity picks the path. With guardSeed 94, next is 219, which is odd, so the
        // second dispatch call runs.
        int next = ((seed ^ 0x7d | seed & 0x7d) << 1) - (~seed & 0x7d | seed & ~0x7d);
        guardState = next % 128;
        if (next % 2 == 0) {
            Object[] args = new Object[0];
            int seedValue = TickSource.sample();
            int bias = TickSource.sample();
            int salt = TickSource.sample();
            Entry entry = (Entry) dispatch(1315745271, seedValue, -1315745270, bias, TickSource.sample(), args, salt);
            // always throws ArithmeticException
            int trap = 67 / 0;
            return entry;
        }
        Object[] args = new Object[0];
        int seedValue = TickSource.sample();
        int bias = TickSource.sample();
        int salt = TickSource.sample();
        return (Entry) dispatch(1315745271, seedValue, -1315745270, bias, TickSource.sample(), args, salt);
    }

    public static Entry createEntry() {
        // Key 1315745271 with offset -1315745270 sums to 1, and the Entry cast needs dispatch to
        // take its new-Entry branch.
        Object[] args = new Object[0];
        int seed = TickSource.sample();
        int bias = TickSource.sample();
        int salt = TickSource.sample();
        return (Entry) dispatch(1315745271, seed, -1315745270, bias, TickSource.sample(), args, salt);
    }

    /**
     * The JVM runs this static initializer once, on first access, so every shared-branch dispatch
     * returns the same EntryProvider. The holder keeps its own guardSeed and guardState, separate
     * from the outer fields.
     */
    public static final class InstanceHolder {
        private static int guardSeed;
        static final EntryProvider instance;
        private static int guardState;

        static {
            guardState = 1;
            instance = new EntryProvider();
            int seed = InstanceHolder.guardSeed;
            int masked = seed & 3;
            guardState = M_2.f((seed | 3) & ~masked, ~(masked << 1), 1, 128);
        }
    }
}
