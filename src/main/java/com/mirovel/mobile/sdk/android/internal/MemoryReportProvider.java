/*
 * Supplies an SdkConfig through the Provider interface. get() calls provideReport(), which passes
 * fixed constants and seeds from DeferredTask, ComponentSupplier, ErrorMapper and
 * EntityLoaderErrorCallback to dispatch(). dispatch() feeds these values to M_2.t and M_2.g and,
 * depending on the result, returns either a fresh SdkConfig or the shared instance from
 * InstanceHolder. create() takes the same route with a different constant pair to obtain the
 * provider itself. Each step also writes the static slot from rotationIndex using add-and-mod-128
 * arithmetic, and readFreeMemory() is a separate counter-based cache of the runtime's free memory.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public final class MemoryReportProvider implements Provider {

    /**
     * Holds the shared provider that dispatch() returns on its second path; the JVM builds it
     * once, on first access to this class.
     */
    public static final class InstanceHolder {
        private static int seed;
        static final MemoryReportProvider instance;
        private static int state;

        static {
            state = 1;
            instance = new MemoryReportProvider();
            int current = InstanceHolder.seed;
            int low = current & 0x71;
            // The bit expression equals current + 0x71, so state ends as (seed + 0x71) % 128.
            int mixed = ((current ^ 0x71 | low) << 1) - ((current | 0x71) & ~low);
            state = mixed % 128;
            if (mixed % 2 == 0) {
                throw null;
            }
        }
    }

    public SdkConfig provideReport() {
        int rotation = rotationIndex;
        int low = rotation & 0x55;
        // The expression equals rotation + 0x55. With rotationIndex at 1 this gives 86, which is
        // even, so the first branch runs and returns the dispatch result.
        int mixed = low + (rotation ^ 0x55 | low);
        slot = mixed % 128;
        if (mixed % 2 == 0) {
            Object[] args = new Object[0];
            int aSeed = DeferredTask.startElapsedTime();
            int cSeed = ComponentSupplier.getProcessUid();
            int i3Seed = ErrorMapper.getCachedValue();
            return (SdkConfig) dispatch(args, -584754202, EntityLoaderErrorCallback.getFreeMemory(), i3Seed, aSeed, 584754202, cSeed);
        }
        Object[] args = new Object[0];
        int aSeed = DeferredTask.startElapsedTime();
        int cSeed = ComponentSupplier.getProcessUid();
        int i3Seed = ErrorMapper.getCachedValue();
        SdkConfig sdkConfig = (SdkConfig) dispatch(args, -584754202, EntityLoaderErrorCallback.getFreeMemory(), i3Seed, aSeed, 584754202, cSeed);
        throw null;
    }

    // Refreshes the cached value only once every 6289504 calls.
    public static int readFreeMemory() {
        // Because callCounter starts at 0, the first call reads the runtime, the next 6289503
        // calls return the cache, and the call that sees 6289504 reads again. The long from
        // freeMemory() is narrowed to int, which keeps only its low 32 bits.
        if(callCounter % 6289504 != 0) { callCounter++; return cachedFreeMemory; }
        callCounter++;
        return cachedFreeMemory = (int)Runtime.getRuntime().freeMemory();
    }

    /**
     * Once this counter passes Integer.MAX_VALUE it wraps to negative values, and the remainder
     * test still refreshes on multiples of the period.
     */
    public static int callCounter = 0;

    public static int cachedFreeMemory = 0;

    /**
     * This value is only read in this class, so it stays 1 and every offset computed from it is
     * fixed.
     */
    private static int rotationIndex = 1;

    private static int slot = 0;

    // Chooses between creating a config and returning the shared instance through an opaque arithmetic predicate.
    public static Object dispatch(Object[] args, int i, int i2, int i3, int a, int b, int c) {
        // The three masks are bitwise mixes of i, a and b, and they enter both linear sums passed
        // to M_2.g with equal weights. All these sums wrap modulo 2^32, as Java int arithmetic
        // does.
        int notI = ~i;
        int notB = ~b;
        int bothSet = ~(notI | notB);
        int maskA = ~(notI | a) | bothSet | ~(notB | a);
        int notA = ~a;
        int maskB = ~(notB | notA) | bothSet;
        int maskC = ~(notI | notA) | b;
        // seed mixes i2 with a weighted sum of i3, i, b and c through M_2.t. It is then reused
        // both as M_2.g's first argument and inside its last sum.
        int seed = M_2.t(i2, -1151578525, -700610695 * i3 + (i + b + c));
        // Any result from M_2.g other than 1 builds a new SdkConfig, while exactly 1 falls through
        // to the shared instance, so a changed constant or seed can switch which object comes
        // back.
        if (M_2.g(seed, -395509760,
                i2 * 1568885315 + (i3 * -499299047 + (c * 323709601
                + (maskC * 276 + (maskB * 276 + (maskA * 276 + (b * 323709049 + (i * 323709325 - 650539883))))))), -772603904,
                374145024 * seed + (367394816 * i2 + (-665714688 * i3 + (-597557248 * c + (-1762861932 * maskC
                + (maskB * -1762861932 + (maskA * -1762861932 + (-1366800679 * b + (1165304685 * i + 1030029312)))))))))
                != 1) {
            SdkConfig sdkConfig = new SdkConfig();
            int rotation = rotationIndex;
            int low = rotation & 0x13;
            // high is rotation | 0x13, so slot becomes (rotation + 0x13) % 128, which is 20 while
            // rotationIndex is 1.
            int high = -(-(rotation ^ 0x13 | low));
            slot = ((low & high) + (high | low)) % 128;
            return sdkConfig;
        }
        slot = (rotationIndex + 113) % 128;
        MemoryReportProvider instance = InstanceHolder.instance;
        int rotation = rotationIndex;
        slot = IntMixer.sumMod(rotation & 0x7c, rotation | 0x7c, 1, 128);
        return instance;
    }

    /**
     * This is the static counterpart of provideReport() without the parity step. The result is
     * cast to SdkConfig, so a ClassCastException follows if dispatch() takes its shared-instance
     * path.
     */
    public static SdkConfig createReport() {
        Object[] args = new Object[0];
        int aSeed = DeferredTask.startElapsedTime();
        int cSeed = ComponentSupplier.getProcessUid();
        int i3Seed = ErrorMapper.getCachedValue();
        return (SdkConfig) dispatch(args, -584754202, EntityLoaderErrorCallback.getFreeMemory(), i3Seed, aSeed, 584754202, cSeed);
    }

    /**
     * Uses the same dispatch() with a different constant pair and seeds from SessionStateMapper
     * and TickSource, then casts to the provider type. If the predicate yields a new SdkConfig
     * instead, the cast throws ClassCastException.
     */
    public static MemoryReportProvider create() {
        Object[] args = new Object[0];
        int aSeed = SessionStateMapper.nextThreadId();
        int cSeed = SessionStateMapper.nextThreadId();
        int i3Seed = TickSource.sample();
        return (MemoryReportProvider) dispatch(args, -1364288786, TickSource.sample(), i3Seed, aSeed, 1364288787, cSeed);
    }

    @Override
    public Object get() {
        // The branch below compares a value derived from this object's identity hash with one
        // derived from SessionStateMapper.nextThreadId(). Both come from int bit arithmetic with
        // wrap-around.
        int hash = System.identityHashCode(this);
        int notHash = ~hash;
        int xorMask1 = ~notHash & 0x9e174c84 | 0x61e8b37b & notHash;
        int andMask1 = 0x9e174c84 & notHash;
        int norMask1 = ~(xorMask1 & andMask1 | xorMask1 ^ andMask1);
        int lowPart1 = 0xe0115b & norMask1;
        int xorPart1 = (norMask1 | 0xe0115b) & ~lowPart1;
        int orPart1 = xorPart1 & lowPart1 | xorPart1 ^ lowPart1;
        int norHash1 = ~(0x7bfcbbfb | hash);
        int xorPart2 = orPart1 ^ norHash1;
        int andPart2 = orPart1 & norHash1;
        int term1 = -(-((andPart2 & xorPart2 | xorPart2 ^ andPart2) * -502));
        int xorTerm1 = 0x343ed5c8 ^ term1;
        int shiftedTerm1 = (term1 & 0x343ed5c8 | xorTerm1) << 1;
        int negTerm1 = -xorTerm1;
        int sum1 = ((shiftedTerm1 | negTerm1) << 1) - (shiftedTerm1 ^ negTerm1);
        int notHash2 = ~hash & (notHash | hash);
        int orMask2 = notHash2 & 0x9e174c84 | 0x9e174c84 ^ notHash2;
        int xorMask2 = 0xe50be624 & orMask2 | ~orMask2 & 0x1af419db;
        int andMask2 = orMask2 & 0x1af419db;
        int norMask2 = ~(andMask2 & xorMask2 | xorMask2 ^ andMask2);
        int xorHash3 = notHash & 0x7bfcbbfb | 0x84034404 & hash;
        int andHash3 = hash & 0x7bfcbbfb;
        int norHash3 = ~(andHash3 & xorHash3 | xorHash3 ^ andHash3);
        int term2 = (norHash3 & norMask2 | (~norHash3 & norMask2 | ~norMask2 & norHash3)) * 502;
        int andSum = sum1 & term2;
        int left = ((term2 | sum1) & ~andSum) - ~-(-(andSum << 1)) - 1;
        int sample = SessionStateMapper.nextThreadId();
        int xorSample1 = 0xab2414f6 ^ sample;
        int andSample1 = 0xab2414f6 & sample;
        int orSample1 = xorSample1 & andSample1 | xorSample1 ^ andSample1;
        int notSample1 = (orSample1 | ~orSample1) & ~orSample1;
        int andSample2 = 0x10086100 & notSample1;
        int term3 = -(-(((notSample1 | 0x10086100) & ~andSample2 | andSample2) * 336));
        int norSample = ~(0x310c6572 ^ sample | 0x310c6572 & sample);
        int term4 = (norSample & 0x8a201084 | (~norSample & 0x8a201084 | 0x75dfef7b & norSample)) * -168
                + ((0xa5737fc3 ^ term3) + ((term3 & 0xa5737fc3) << 1));
        int notSample = (sample | ~sample) & ~sample;
        int andSample3 = notSample & 0x310c6572;
        int xorSample3 = (notSample | 0x310c6572) & ~andSample3;
        int norSample3 = ~(xorSample3 & andSample3 | xorSample3 ^ andSample3);
        int andSample4 = 0xab2414f6 & norSample3;
        int xorSample4 = (norSample3 | 0xab2414f6) & ~andSample4;
        int term5 = -(-((xorSample4 & andSample4 | xorSample4 ^ andSample4) * 168));
        int xorTerms = ~term5 & term4 | ~term4 & term5;
        int carryTerms = -(-((term5 & term4) << 1));
        if (left <= ((xorTerms | carryTerms) << 1) - (carryTerms ^ xorTerms)) {
            provideReport();
            throw null;
        }
        // Fetches the config first, then updates slot from rotationIndex.
        SdkConfig sdkConfig = provideReport();
        int rotation = rotationIndex;
        int low = rotation & 0x4f;
        int high = rotation | 0x4f;
        // mixed equals rotation + 0x4f, so with rotationIndex at 1 it is 80, which is even, and
        // the config is returned.
        int mixed = (low & high) + (high | low);
        slot = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
        return sdkConfig;
    }

}
