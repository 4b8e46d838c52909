/*
 * Hands out UuidGenerator objects through a Dagger Provider and keeps one InstanceProvider5 in a
 * nested holder class. newSession, createInstance and loadSession each pass an empty argument
 * array and runtime integers to dispatch. Depending on whether M_2.g returns 1, dispatch either
 * builds a fresh UuidGenerator or goes to resolveInstance for the holder's instance. The static
 * fields stateIndex and nextIndex are rewritten with % 128 along these paths, and their parity
 * picks branches.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Provider whose get() hands out an UuidGenerator; newSession and createInstance both build their
 * result through dispatch with an empty argument array.
 */
public final class InstanceProvider5 implements Provider {
    /**
     * Starts at 1. Only get and resolveInstance write it.
     */
    private static int stateIndex = 1;

    public static UuidGenerator newSession() {
        Object[] args = new Object[0];
        int seed = UuidGenerator.getSeed();
        int startTime = TickSource.getStartTime();

        return (UuidGenerator) dispatch(
                TickSource.getElapsedCpuTime(),
                -1759315531,
                args,
                1759315531,
                seed,
                startTime,
                ProcessInfo.getPid()
        );
    }

    // Returns a new session or the shared instance, chosen by an opaque predicate over the arguments
    public static Object dispatch(int index, int bits, Object[] args, int op, int constA, int constB, int extra) {
        // maskA, maskB and maskC are bitwise blends of op, bits and constA that are used only in
        // the predicate below.
        int maskA = ~(op | constA) | bits;
        int notOp = ~op;
        int maskB = ~(~bits | notOp | constA);
        int maskC = ~(constA | bits) | ~(notOp | ~constA);
        // mixed is fed into both of the weighted sums passed to M_2.g.
        int mixed = M_2.t(extra, 2077170981, 1616745821 * index + (op + bits + constB));
        // Any result other than 1 yields a new UuidGenerator. A result of 1 falls through to the
        // shared instance.
        if (M_2.g(mixed, -138936320,
                extra * 609114465 + (index * 397062201 + (constB * -1558553459
                + (maskC * 457 + (maskB * 457 + (maskA * -457 + (bits * -1558553002 + (op * -1558553916 + 318941677))))))),
                1630011392,
                345505792 * mixed + (904921088 * extra + (-395313152 * index + (321912832 * constB + (484569389 * maskC
                + (maskB * 484569389 + (-484569389 * maskA + (806482222 * bits + (-162656556 * op + 1587019776))))))))) != 1) {
            UuidGenerator session = new UuidGenerator();
            // Only nextIndex changes on this path, and stateIndex is left as it was.
            nextIndex = (stateIndex + 67) % 128;
            return session;
        }
        return resolveInstance(args);
    }

    /**
     * Same route as newSession, but both constants come from getFreeMemory. The cast expects
     * dispatch to return the shared instance.
     */
    public static InstanceProvider5 createInstance() {
        Object[] args = new Object[0];
        int threadId = TickSource.getFreeMemory();
        int freeMemory = TickSource.getFreeMemory();

        return (InstanceProvider5) dispatch(
                TickSource.getFreeMemory(),
                -629397864,
                args,
                629397865,
                threadId,
                freeMemory,
                TickSource.getPid()
        );
    }

    @Override
    public Object get() {
        // high is idx ^ 0x31 and carry is twice idx & 0x31, and adding (high ^ carry) to twice
        // (high & carry) is plain addition. So nextIndex becomes (idx + 49) % 128, for example 1
        // gives 50.
        int idx = stateIndex;
        int low = idx & 0x31;
        int high = (idx | 0x31) & ~low;
        int carry = -(-(low << 1));
        nextIndex = ((high ^ carry) + ((high & carry) << 1)) % 128;

        UuidGenerator session = loadSession();

        int next = nextIndex;
        // The first argument works out to next ^ 0x69.
        stateIndex = M_2.f(next & ~0x69 | ~next & 0x69, ~-(-((next & 0x69) << 1)), 1, 128);

        return session;
    }

    public UuidGenerator loadSession() {
        int flags = stateIndex;

        // The expression reduces to flags + 13, so the initial stateIndex of 1 gives 14.
        int baseIndex = (((flags | 14) << 1) - (flags ^ 14) - 1);
        nextIndex = baseIndex % 128;

        // An even baseIndex, such as 14, takes the else branch. Both branches make the same
        // dispatch call.
        if ((baseIndex % 2) != 0) {
            Object[] args = new Object[0];
            int seed = UuidGenerator.getSeed();
            int startTime = TickSource.getStartTime();
            UuidGenerator result = (UuidGenerator) dispatch(
                    TickSource.getElapsedCpuTime(),
                    -1759315531,
                    args,
                    1759315531,
                    seed,
                    startTime,
                    ProcessInfo.getPid()
            );
            int anomaly = 97 / 0;
            return result;
        } else {
            Object[] args = new Object[0];
            int seed = UuidGenerator.getSeed();
            int startTime = TickSource.getStartTime();

            return (UuidGenerator) dispatch(
                    TickSource.getElapsedCpuTime(),
                    -1759315531,
                    args,
                    1759315531,
                    seed,
                    startTime,
                    ProcessInfo.getPid()
            );
        }
    }


    /**
     * Written by dispatch, get, loadSession and resolveInstance, and read back by get and
     * resolveInstance.
     */
    private static int nextIndex;

    /**
     * The JVM initializes this class, and so builds INSTANCE, on the first read of INSTANCE from
     * resolveInstance.
     */
    public static final class InstanceHolder {
        private static int stateIndex = 1;
        static final InstanceProvider5 INSTANCE = new InstanceProvider5();
        private static int counter;

        static {
            int seed = InstanceHolder.stateIndex;
            // Reduces to seed + 29, so the starting value 1 gives 30. That value is even, so the
            // block completes and counter becomes 30.
            int mixed = ((seed | 30) << 1) - (seed ^ 30) - 1;
            counter = mixed % 128;
            if (mixed % 2 != 0) {
                throw null;
            }
        }
    }

    private static Object resolveInstance(Object[] storage) {
        int offset = nextIndex;
        // The sum (a & m) + (a | m) equals a + m, so stateIndex becomes (nextIndex + 101) % 128.
        stateIndex = ((offset & 0x65) + (offset | 0x65)) % 128;

        InstanceProvider5 candidate = InstanceHolder.INSTANCE;

        int phase = stateIndex;
        int low = phase & 0x35;
        // blend equals phase | 0x35, which makes trimmed equal phase + 53.
        int blend = phase ^ 0x35 | low;
        int trimmed = (low & blend) + (blend | low);
        nextIndex = trimmed % 128;

        // Only an even trimmed returns the candidate.
        if ((trimmed % 2) != 0) {
            throw null;
        }
        return candidate;
    }

    public static int callCounter;
    public static int cachedUid = 0;

    // Caches the process uid, refreshing it once every 9438030 calls
    public static int getUid() {
        int id;
        // callCounter starts at 0, so the first call reads myUid and later calls reuse cachedUid
        // until the next multiple.
        if ((callCounter % 9438030) == 0) {
            id = android.os.Process.myUid();
            cachedUid = id;
        } else {
            id = cachedUid;
        }
        ++callCounter;
        return id;
    }
}
