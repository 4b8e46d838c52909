/*
 * A Dagger Provider whose get returns the SessionData built by buildSessionData. Both
 * buildSessionData and valueOf go through dispatch, which mixes its arguments with M_2 and,
 * depending on the mix, returns either a new SessionData or the single InstanceHolder.INSTANCE.
 * The static counters flowState and flowSeed are shared by every call and rewritten as it goes. A
 * sampled free-memory helper caches its reading between refreshes.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public final class SingletonSupplier2 implements Provider {
    private static int flowState;
    public static int freeMemoryCache;
    private static int flowSeed = 1;
    public static int freeMemoryCalls;

    /**
     * Holder idiom: INSTANCE is created when this nested class is first initialized, on first
     * access from holderInstance. JVM class initialization runs that only once, even with
     * concurrent callers.
     */
    public static final class InstanceHolder {
        private static int holderState;
        static final SingletonSupplier2 INSTANCE;
        private static int holderSeed;

        static {
            holderSeed = 1;
            INSTANCE = new SingletonSupplier2();
            int state = InstanceHolder.holderState;
            // overlap and merged reduce to the state ANDed and ORed with 0x19, and the expression
            // below equals state + 25; for example, state 0 gives 25.
            int overlap = state & 0x19;
            int merged = state ^ 0x19 | overlap;
            int next = ((overlap | merged) << 1) - (merged ^ overlap);
            holderSeed = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
        }
    }

    @Override
    public Object get() {
        int seedState = SingletonSupplier2.flowSeed;
        // The XOR part plus the doubled AND equals flowSeed + 0x4f, so a seed of 1 gives 80.
        int next = (seedState & ~0x4f | ~seedState & 0x4f) + ((seedState & 0x4f) << 1);
        flowState = next % 128;
        if (next % 2 != 0) {
            buildSessionData();
            throw null;
        }
        SessionData sessionData = buildSessionData();
        // The counter is updated after the build, so buildSessionData sees the flowState set
        // above.
        flowState = (SingletonSupplier2.flowSeed + 123) % 128;
        return sessionData;
    }

    public SessionData buildSessionData() {
        int state = SingletonSupplier2.flowState;
        // The result depends on IntMixer.sumMod with the last argument 128, so flowSeed stays in
        // the same modular range as the other counter updates.
        flowSeed = IntMixer.sumMod(state ^ 2, (state & 2) << 1, 1, 128);
        Object[] args = new Object[0];
        int seed = SeedSource.readCpuTime();
        int noise = TickSource.next();
        // The opcode pair is fixed, while the seed, salt, noise and tweak are read fresh from
        // their sources on every call. The SessionData cast requires dispatch to take its
        // new-instance branch for these inputs.
        SessionData sessionData = (SessionData) dispatch(seed, -1012289265, SaltSource.nextMaxThreads(), args, noise, TickSource.next(), 1012289265);
        int current = SingletonSupplier2.flowState;
        int overlap = current & 0x39;
        // The bit expression equals flowState + 0x39, so flowState 10 gives 67.
        flowSeed = (((current ^ 0x39 | overlap) << 1) - ((current | 0x39) & ~overlap)) % 128;
        return sessionData;
    }

    public static SingletonSupplier2 valueOf() {
        Object[] args = new Object[0];
        int seed = SeedSource.readCpuTime();
        int noise = TickSource.next();
        // Uses a different opcode pair from the SessionData calls, and the cast requires dispatch
        // to return the holder instance for these inputs.
        return (SingletonSupplier2) dispatch(seed, 550949925, TickSource.next(), args, noise, TickSource.next(), -550949924);
    }

    public static SessionData provideSessionData() {
        Object[] args = new Object[0];
        int seed = SeedSource.readCpuTime();
        int noise = TickSource.next();
        return (SessionData) dispatch(seed, -1012289265, SaltSource.nextMaxThreads(), args, noise, TickSource.next(), 1012289265);
    }

    // Refreshes the cached free memory only once every 7858072 calls.
    public static int getFreeMemory() {
        int calls = freeMemoryCalls;
        int remainder = calls % 7858072;
        freeMemoryCalls = calls + 1;
        if (remainder != 0) {
            return freeMemoryCache;
        }
        // The cast to int keeps only the low 32 bits of the free-memory byte count.
        return freeMemoryCache = (int) Runtime.getRuntime().freeMemory();
    }

    // Mixes the arguments and returns either a new SessionData or the held singleton.
    public static Object dispatch(int seed, int opcode, int salt, Object[] args, int noise, int tweak, int opcodeComplement) {
        // These masks come from the opcode, its complement and the seed, and they enter both
        // linear combinations passed to M_2.g. A result of 1 selects the holder instance; any
        // other result creates a new SessionData.
        int notComplement = ~opcodeComplement;
        int orMask = opcode | notComplement | ~seed;
        int notOpcode = ~opcode;
        int nandMask = ~(seed | notComplement) | ~(notComplement | notOpcode);
        int mixed = M_2.t(tweak, 1942122663, -92689393 * salt + (opcodeComplement + opcode + noise));
        if (M_2.g(mixed, 173867008,
                tweak * -1279783457 + (salt * 439444615 + (noise * 1048061961
                + (nandMask * 307 + (notOpcode * 307 + (orMask * -307 + (opcode * 1048062268 + (opcodeComplement * 1048061654 + 1366922925))))))),
                -1898250240,
                -592117760 * mixed + (-742522880 * tweak + (-1056047104 * salt + (-669908992 * noise
                + (-4778405 * nandMask + (notOpcode * -4778405 + (4778405 * orMask + (-674687396 * opcode + (-665130586 * opcodeComplement - 357761024)))))))))
                != 1) {
            SessionData sessionData = new SessionData();
            int seedState = SingletonSupplier2.flowSeed;
            // Adding the AND and the OR of seedState with 0x51 equals seedState + 81, taken % 128.
            flowState = ((seedState & 0x51) + (seedState | 0x51)) % 128;
            return sessionData;
        }
        return holderInstance(args);
    }

    private static Object holderInstance(Object[] args) {
        int state = SingletonSupplier2.flowState;
        int overlap = state & 0x1f;
        // Equals flowState + 0x1f, so flowState 3 gives 34.
        int next = ((state ^ 0x1f | overlap) << 1) - ((state | 0x1f) & ~overlap);
        flowSeed = next % 128;
        int parity = next % 2;
        // This read is what triggers the holder's initialization on first use.
        SingletonSupplier2 instance = InstanceHolder.INSTANCE;
        if (parity == 0) {
            int trap = 61 / 0;
        }
        int after = SingletonSupplier2.flowState + 19;
        flowSeed = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return instance;
    }
}
