/*
 * Provides an ErrorMapper4. get() calls provideHandle(), which passes a fixed constant pair plus
 * thread and memory readings from TickSource to dispatch(). Based on M_2.t and M_2.g, dispatch()
 * either builds a new ErrorMapper4 in newInstance() or returns the shared TokenProvider; create()
 * and createHandle() are static entry points to the same switch. The static rotationIndex is only
 * read, so stateIndex receives fixed offsets from 0. readFreeMemory() caches the runtime's free
 * memory.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public final class TokenProvider implements Provider {

    public static final class InstanceHolder {
        private static int seed = 1;
        static final TokenProvider instance = new TokenProvider();
        private static int state;

        static {
            // seed's initializer runs before this block in textual order, so mixed is 24 and state
            // is 24.
            int mixed = seed + 23;
            state = mixed % 128;
            if (mixed % 2 != 0) {
                throw null;
            }
        }
    }

    public ErrorMapper4 provideHandle() {
        int rotation = rotationIndex;
        int low = rotation & 9;
        int high = rotation ^ 9 | low;
        // mixed equals rotation + 9, which is 9 while rotationIndex is 0, so the final return path
        // runs.
        int mixed = (low & high) + (high | low);
        stateIndex = mixed % 128;
        if (mixed % 2 == 0) {
            Object[] args = new Object[0];
            int iSeed = TickSource.getThreadId();
            ErrorMapper4 handle = (ErrorMapper4) dispatch(-2012920991, 2012920991, TickSource.currentThreadId(), iSeed, TickSource.getThreadPriority(), args, TickSource.getMaxMemory());
            throw null;
        }
        Object[] args = new Object[0];
        // Arguments run left to right: getThreadId() first, then currentThreadId(),
        // getThreadPriority() and getMaxMemory().
        int iSeed = TickSource.getThreadId();
        return (ErrorMapper4) dispatch(-2012920991, 2012920991, TickSource.currentThreadId(), iSeed, TickSource.getThreadPriority(), args, TickSource.getMaxMemory());
    }

    // Refreshes the cached value only once every 9926865 calls.
    public static int readFreeMemory() {
        // The first call, at counter 0, reads the runtime, and the long result is narrowed to its
        // low 32 bits.
        if(callCounter % 9926865 != 0) { callCounter++; return cachedFreeMemory; }
        callCounter++;
        return cachedFreeMemory = (int)Runtime.getRuntime().freeMemory();
    }

    public static int callCounter = 0;

    public static int cachedFreeMemory = 0;

    private static int stateIndex = 1;

    private static Object newInstance(Object[] args) {
        ErrorMapper4 handle = new ErrorMapper4();
        int rotation = rotationIndex;
        // Equals rotation + 0x47, so stateIndex becomes 71.
        int mixed = (rotation & 0x47) + (rotation | 0x47);
        stateIndex = mixed % 128;
        if (mixed % 2 == 0) {
            int unused = 51 / 0;
        }
        return handle;
    }

    // Chooses between the two factories through an opaque arithmetic predicate on the seeds.
    public static Object dispatch(int index, int i2, int i3, int i, int a, Object[] args, int b) {
        // The masks mix i, i2 and index bitwise and are weighted separately in the two sums given
        // to M_2.g, where a result other than 1 picks newInstance().
        int notI = ~i;
        int maskA = ~(notI | i2) | index;
        int notI2 = ~i2;
        int orIndex = notI | index;
        int maskB = ~(i | (notI2 | index)) | ~(orIndex | i2);
        int maskC = ~orIndex | ~(notI2 | ~index);
        int seed = M_2.t(b, -1351514252, 1353909401 * a + (index + i2 + i3));
        if (M_2.g(seed, 1028784128,
                b * -684621612 + (a * 1123214353 + (i3 * 521834041
                + (maskC * 212 + (maskB * 212 + (maskA * -424 + (i2 * 521833829 + (index * 521834465 - 1171472169))))))),
                1635647488,
                669122560 * seed + (-1540358144 * b + (337379328 * a + (-360972288 * i3 + (1122240372 * maskC
                + (maskB * 1122240372 + (2050486552 * maskA + (-1483212659 * i2 + (1883508457 * index + 799145984))))))))) != 1) {
            return newInstance(args);
        }
        int i4 = rotationIndex;
        // Equals rotation + 0x6f, which is 111 for rotationIndex 0.
        stateIndex = (((i4 ^ 0x6f | i4 & 0x6f) << 1) - (~i4 & 0x6f | i4 & ~0x6f)) % 128;
        TokenProvider obj = InstanceHolder.instance;
        int i5 = rotationIndex;
        stateIndex = IntMixer.sumMod(i5 ^ 0x12, (i5 & 0x12) << 1, 1, 128);
        return obj;
    }

    @Override
    public Object get() {
        int rotation = rotationIndex;
        int low = rotation & 0x39;
        int high = -(-(rotation ^ 0x39 | low));
        // Equals rotation + 0x39 before the mod.
        stateIndex = (((low | high) << 1) - (high ^ low)) % 128;
        ErrorMapper4 handle = provideHandle();
        int rotationAfter = rotationIndex;
        int doubled = (rotationAfter ^ 0x1d | rotationAfter & 0x1d) << 1;
        int negated = -(~rotationAfter & 0x1d | rotationAfter & ~0x1d);
        // doubled plus negated is rotation + 0x1d, so stateIndex is 29 for rotationIndex 0.
        int mixed = (doubled ^ negated) + ((negated & doubled) << 1);
        stateIndex = mixed % 128;
        if (mixed % 2 == 0) {
            throw null;
        }
        return handle;
    }

    public static ErrorMapper4 createHandle() {
        Object[] args = new Object[0];
        int iSeed = TickSource.getThreadId();
        return (ErrorMapper4) dispatch(-2012920991, 2012920991, TickSource.currentThreadId(), iSeed, TickSource.getThreadPriority(), args, TickSource.getMaxMemory());
    }

    public static TokenProvider create() {
        Object[] args = new Object[0];
        // Uses the other constant pair and TickSource.value(), and the result is cast to
        // TokenProvider.
        int iSeed = TickSource.sample();
        return (TokenProvider) dispatch(670491412, -670491411, TickSource.sample(), iSeed, TickSource.currentThreadId(), args, TickSource.value());
    }

    /**
     * Read by every step but never assigned in this class, so it stays 0.
     */
    private static int rotationIndex = 0;

}
