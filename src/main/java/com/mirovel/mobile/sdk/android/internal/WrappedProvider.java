/*
 * Dagger provider that turns the ErrorBodyConverter from a wrapped provider into a
 * NetworkErrorMapper. invokeFactory picks between wrapping a Provider and building a mapper, using
 * M_2.g over weighted sums of its ints. wrap and createTask choose the branch through constant
 * pairs and cast the result to the type they expect. get calls createTaskFromProvider, which reads
 * the wrapped provider each time and builds a new mapper. stateFlag and stateIndex are static
 * counters shared by all instances and kept modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class WrappedProvider implements Provider {

    public static int tidCallCount;
    private static int stateFlag;
    private static int stateIndex = 1;
    public static int cachedTid;
    private final Provider provider;

    public WrappedProvider(final Provider provider) {
        this.provider = provider;
    }

    /**
     * args[0] must be an ErrorBodyConverter; each call builds a new mapper around it.
     */
    private static Object wrapResult(Object[] args) {
        ErrorBodyConverter converter = (ErrorBodyConverter) args[0];
        NetworkErrorMapper mapper = new NetworkErrorMapper(converter);
        int state = WrappedProvider.stateIndex;
        // (x & m) + (x | m) equals x + m, so next is stateIndex + 65; for example, 1 gives 66.
        int next = (state & 0x41) + (state | 0x41);
        WrappedProvider.stateFlag = next % 128;
        if (next % 2 != 0) {
            int unused = 33 / 0;
        }
        return mapper;
    }

    /**
     * Returns the cached OS thread id, re-read only when the call count is a multiple of 6882139,
     * starting with the first call.
     */
    public static int currentTid() {
        int count = WrappedProvider.tidCallCount;
        int remainder = count % 6882139;
        WrappedProvider.tidCallCount = count + 1;
        if (remainder != 0) {
            return WrappedProvider.cachedTid;
        }
        return WrappedProvider.cachedTid = android.os.Process.myTid();
    }

    // Selects between wrapping a provider and building a mapper from the opaque flag values.
    public static Object invokeFactory(int flagInvoke, int flagStructure, int flagChecker, Object[] args, int flagBuild, int flagSelector, int flagName) {
        // Unlike TripleProvider.invokeFactory, args comes fourth here; the masks feed only the
        // weighted sums passed to M_2.g.
        int notSelector = ~flagSelector;
        int maskA = ~(flagName | notSelector);
        int maskB = flagStructure | maskA;
        int notStructure = ~flagStructure;
        int maskC = maskA | ~(notSelector | notStructure);
        int maskD = ~(notSelector | flagStructure) | ~(notStructure | flagSelector);
        int tag = M_2.t(flagBuild, -1342203445, 513088896 * flagInvoke + (flagSelector + flagStructure + flagChecker));
        if (M_2.g(tag, -1523187712,
                flagBuild * -1080704249 + (flagInvoke * -2127225984 + (flagChecker * -363641803
                + (maskD * 521 + (maskC * 1042 + (maskB * -1042 + (flagStructure * -363641282 + (flagSelector * -363642324 - 614971735))))))),
                -227409920,
                -350355456 * tag + (1382285312 * flagBuild + (-771751936 * flagInvoke + (984350720 * flagChecker + (319330565 * maskD
                + (638661130 * maskC + (-638661130 * maskB + (1303681286 * flagStructure + (665020156 * flagSelector + 661520384))))))))) != 1) {
            // This branch needs a Provider in args[0].
            Provider source = (Provider) args[0];
            WrappedProvider result = new WrappedProvider(source);
            int state = WrappedProvider.stateFlag;
            int bits = state & 5;
            // (state ^ 5) | (state & 5) is state | 5, and adding state & 5 gives state + 5.
            WrappedProvider.stateIndex = (bits + (state ^ 5 | bits)) % 128;
            return result;
        }
        // Any other result from M_2.g builds the mapper from args[0].
        return wrapResult(args);
    }

    @Override
    public Object get() {
        int state = WrappedProvider.stateIndex;
        int bitsB = state & 0x53;
        int bits = (state | 0x53) & ~bitsB;
        int bitsC = bitsB << 1;
        // This is the same add-by-parts form as in TripleProvider, so next equals stateIndex + 83.
        int next = ((bits | bitsC) << 1) - (bits ^ bitsC);
        WrappedProvider.stateFlag = next % 128;
        if (next % 2 != 0) {
            createTaskFromProvider();
            throw null;
        }
        return createTaskFromProvider();
    }

    /**
     * Builds a mapper directly from a converter; the constant pair matches the one that
     * createTaskFromProvider uses.
     */
    public static NetworkErrorMapper createTask(ErrorBodyConverter<ErrorResponse4> errorBodyConverter) {
        Object[] args = new Object[]{errorBodyConverter};
        int eventsPosted = TickSource.getEventsPosted();
        int allocationCount = TickSource.getAllocationCount();
        return (NetworkErrorMapper) invokeFactory(TickSource.current(), -1453125525,
                allocationCount, args, TickSource.getEventsPosted(), 1453125526, eventsPosted);
    }

    public NetworkErrorMapper createTaskFromProvider() {
        int state = WrappedProvider.stateFlag;
        int bits = state & 0x3f;
        // The first argument equals (state | 0x3f) << 1, and ~-x is x - 1, so the second argument
        // is (state ^ 0x3f) - 1.
        WrappedProvider.stateIndex = M_2.f((state ^ 0x3f | bits) << 1, ~-((state | 0x3f) & ~bits), 1, 128);
        // The wrapped provider is read on every call, so each mapper gets the converter current at
        // that time.
        Object[] args = new Object[]{(ErrorBodyConverter) this.provider.get()};
        int eventsPostedGetter = TickSource.getEventsPosted();
        int allocationCountGetter = TickSource.getAllocationCount();
        NetworkErrorMapper mapper = (NetworkErrorMapper) invokeFactory(TickSource.current(), -1453125525, allocationCountGetter,
                args, TickSource.getEventsPosted(), 1453125526, eventsPostedGetter);
        WrappedProvider.stateFlag = (WrappedProvider.stateIndex + 13) % 128;
        return mapper;
    }

    /**
     * Wraps a provider; here the constant pair and sampled values are passed so that the caller
     * can cast the result to WrappedProvider.
     */
    public static WrappedProvider wrap(Provider provider) {
        Object[] args = new Object[]{provider};
        int threadId = TickSource.getThreadId();
        int totalMemory = TickSource.getTotalMemory();
        return (WrappedProvider) invokeFactory(TickSource.getEventsPosted(), -1084504172,
                totalMemory, args, PairToResultMapper.maxMemoryBytes(), 1084504172,
                threadId);
    }
}
