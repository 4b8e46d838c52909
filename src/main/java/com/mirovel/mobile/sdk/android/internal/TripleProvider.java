/*
 * Dagger provider that builds a RequestSigner from three injected providers: a JSON mapper, a
 * random generator and a random string generator. Static factories build either a signer or a
 * TripleProvider through one invokeFactory method, which picks the branch from M_2.g applied to
 * weighted sums of its int arguments. Each caller casts the result to the type it expects. get
 * calls buildCombined, which reads the three providers in order and then calls invokeFactory with
 * the signer constants. stateFlag and stateIndex are static counters shared by all instances and
 * kept modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class TripleProvider implements Provider {
    public static int callCount;
    private static int stateFlag;
    public static int cachedTid;
    private static int stateIndex = 1;
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;

    public TripleProvider(final Provider provider1, final Provider provider2, final Provider provider3) {
        this.firstProvider = provider1;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    /**
     * Returns the cached OS thread id; only calls made while the count is a multiple of 9765678
     * re-read it, for example the first call (count 0) and call number 9765679.
     */
    public static int currentThreadId() {
        int count = TripleProvider.callCount;
        int remainder = count % 9765678;
        TripleProvider.callCount = count + 1;
        if (remainder != 0) {
            return cachedTid;
        }
        return TripleProvider.cachedTid = android.os.Process.myTid();
    }

    // Selects between building a signer and a provider from the opaque flag values.
    public static Object invokeFactory(Object[] args, int flagInvoke, int generatedFlag, int flagBuild, int flagStructure, int flagChecker, int flagName) {
        // These masks are bitwise combinations of flagName, flagBuild and flagChecker; they matter
        // only through the weighted sums passed to M_2.g.
        int notName = ~flagName;
        int maskA = ~(notName | flagBuild);
        int maskB = ~(notName | ~flagBuild | flagChecker) | ~(flagChecker | flagName | flagBuild);
        int notChecker = ~flagChecker;
        int maskC = ~(flagBuild | flagName) | (~(notChecker | flagBuild) | ~(notChecker | flagName));
        int tag = M_2.t(flagInvoke, 1466394737, 1698977638 * flagStructure + (flagChecker + flagName + generatedFlag));
        if (M_2.g(tag, -429457408,
                flagInvoke * -2013897159 + (flagStructure * 552005654 + (generatedFlag * -1787955639
                + (maskC * 441 + (maskB * -441 + (maskA * -441 + (flagName * -1787955198 + (flagChecker * -1787956080 - 1478154965))))))),
                -402587648,
                925827072 * tag + (1859780608 * flagInvoke + (1553727488 * flagStructure + (-1183186944 * generatedFlag + (67104753 * maskC
                + (-67104753 * maskB + (maskA * -67104753 + (-1116082190 * flagName + (-1250291696 * flagChecker - 490274816))))))))) != 1) {
            // This branch casts args to JsonMapper2, RandomGenerator and RandomStringGenerator in
            // that order, so the array must hold those types.
            JsonMapper2 jsonMapper = (JsonMapper2) args[0];
            RandomGenerator randomGenerator = (RandomGenerator) args[1];
            RandomStringGenerator stringGenerator = (RandomStringGenerator) args[2];
            RequestSigner signer = new RequestSigner(jsonMapper, randomGenerator, stringGenerator);
            int state = TripleProvider.stateIndex;
            int flipped = state ^ 0x7b;
            int doubled = (state & 0x7b | flipped) << 1;
            int negated = -flipped;
            // ((a | b) << 1) - (a ^ b) equals a + b, so this is doubled + negated; with stateIndex
            // 1, flipped is 122, doubled is 246, and the result is 246 - 122 = 124.
            TripleProvider.stateFlag = (((doubled | negated) << 1) - (doubled ^ negated)) % 128;
            return signer;
        }

        // This branch needs three Provider objects in args, in the order they are to be read.
        TripleProvider provider = new TripleProvider(
            (Provider) args[0],
            (Provider) args[1],
            (Provider) args[2]
        );
        TripleProvider.stateFlag = (TripleProvider.stateIndex + 75) % 128;
        return provider;
    }

    /**
     * Builds a signer directly from instances, without reading any provider; the two final
     * constants select the signer branch that buildCombined also uses.
     */
    public static RequestSigner createCombined(JsonMapper2 jsonProvider, RandomGenerator randomGenerator, RandomStringGenerator secureRandomStringGenerator) {
        Object[] args = new Object[]{jsonProvider, randomGenerator, secureRandomStringGenerator};
        int threadCount = TickSource.value();
        int freeMemory = TickSource.getFreeMemory();
        int pid = TickSource.getPid();
        return (RequestSigner) invokeFactory(args, TickSource.value(), freeMemory, threadCount, pid, -2013859929, 2013859929);
    }

    @Override
    public Object get() {
        TripleProvider.stateFlag = (TripleProvider.stateIndex + 69) % 128;
        RequestSigner signer = this.buildCombined();
        int state = TripleProvider.stateFlag;
        // stateTmp is state ^ 0x53 and stateShift is the carry bits, so next equals state + 83;
        // for example, stateFlag 70 gives 153, and stateIndex becomes 25.
        int stateAnd = state & 0x53;
        int stateTmp = (state | 0x53) & ~stateAnd;
        int stateShift = stateAnd << 1;
        int next = ((stateTmp | stateShift) << 1) - (stateTmp ^ stateShift);
        TripleProvider.stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return signer;
    }

    public RequestSigner buildCombined() {
        int state = TripleProvider.stateFlag;
        // XOR plus the shifted AND is plain addition, so sum is state + 100, and ~sum + 2 * sum is
        // sum - 1, so next is state + 99.
        int sum = (state ^ 0x64) + ((state & 0x64) << 1);
        int next = ~sum + (sum << 1);
        TripleProvider.stateIndex = next % 128;
        if (next % 2 == 0) {
            Object[] args = new Object[]{
                (JsonMapper2) this.firstProvider.get(),
                (RandomGenerator) this.secondProvider.get(),
                (RandomStringGenerator) this.thirdProvider.get()
            };
            int threadCount = TickSource.value();
            int freeMemory = TickSource.getFreeMemory();
            int pid = TickSource.getPid();
            RequestSigner signer = (RequestSigner) invokeFactory(args, TickSource.value(), freeMemory, threadCount, pid, -2013859929, 2013859929);
            int dummy = 84 / 0;
            return signer;
        }

        // Each provider's get is called fresh on every build, in the order JSON mapper, random
        // generator, random string generator.
        Object[] args = new Object[]{
            (JsonMapper2) this.firstProvider.get(),
            (RandomGenerator) this.secondProvider.get(),
            (RandomStringGenerator) this.thirdProvider.get()
        };
        int threadCount = TickSource.value();
        int freeMemory = TickSource.getFreeMemory();
        int pid = TickSource.getPid();
        return (RequestSigner) invokeFactory(args, TickSource.value(), freeMemory, threadCount, pid, -2013859929, 2013859929);
    }

    /**
     * Wraps three providers into a TripleProvider; the final constant pair and the sampled values
     * are chosen so that the caller can cast the result to TripleProvider.
     */
    public static TripleProvider createProvider(Provider provider1, Provider provider2, Provider provider3) {
        Object[] args = new Object[]{provider1, provider2, provider3};
        int memoryCache = MatcherSessionProvider.sampleTotalMemory();
        int threadId = ThreadStats.getActiveThreadCount();
        int uptimeMillis = TickSource.getUptimeMillis();
        return (TripleProvider) invokeFactory(args, TickSource.getPid(), threadId, memoryCache, uptimeMillis, -1800185269, 1800185270);
    }
}
