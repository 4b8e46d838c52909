/*
 * Dagger Provider that wraps another Provider and, on get, turns the ErrorBodyConverter that
 * provider supplies into an ErrorMapper17. Both construction paths go through dispatch, which
 * builds an ErrorMapper17 or a ProviderWrapper5 from objArr[0] depending on whether M_2.g, fed
 * with M_2.t and mixes of the int arguments, returns 1. stateA and stateB are static counters
 * shared by all instances; each update adds a constant and takes the remainder by 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Provider;

import util.IntMixer;

public final class ProviderWrapper5 implements Provider {
    private static int stateA = 1;
    public static int cachedSeed;
    private static int stateB;
    public static int counter;
    /**
     * Source of the converter handed to dispatch on each resolveProvider call.
     */
    private final Provider delegate;

    public ProviderWrapper5(Provider provider) {
        delegate = provider;
    }

    public static Object dispatch(int i, int i1, int i2, Object[] objArr, int i3, int i4, int i5) {
        // The seven ints are read only by the M_2 calls; objArr[0] must be an ErrorBodyConverter
        // for the first result and a Provider for the second, or the cast fails.
        int i6 = ~i4;
        int i7 = ~i2;
        int i8 = ~i;
        int i9 = ~(i6 | i7 | i8) | ~(i2 | i);
        int i10 = ~(i6 | i8);
        int i11 = i2 | i10;
        int i12 = ~(i | i4) | (i10 | ~(i7 | i4));
        int t = M_2.t(i1, 1729652556, 296844165 * i5 + (i4 + i2 + i3));
        if (M_2.g(t, 938541056,
                i1 * 1773125444 + (i5 * -698251017 + (i3 * -1181629109
                + (i12 * 118 + (i11 * -236 + (i9 * -118 + (i2 * -1181628991 + (i4 * -1181628991 + 1322814002))))))),
                -109772800,
                2117271552 * t + (-265289728 * i1 + (-279707648 * i5 + (-1606156288 * i3 + (-2088888926 * i12
                + (-117189444 * i11 + (2088888926 * i9 + (599922083 * i2 + (i4 * 599922083 - 580124672))))))))) != 1) {
            ErrorBodyConverter converter = (ErrorBodyConverter) objArr[0];
            ErrorMapper17 mapper = new ErrorMapper17(converter);
            int i13 = stateB;
            // Equals (stateB + 109) % 128, since twice (a | b) minus (a ^ b) is a + b.
            stateA = (((i13 | 0x6d) << 1) - (i13 ^ 0x6d)) % 128;
            return mapper;
        }
        Provider prov = (Provider) objArr[0];
        ProviderWrapper5 wrapper = new ProviderWrapper5(prov);
        int state = stateA;
        int i13 = state & 0x4b;
        int i14 = (state | 0x4b) & ~i13;
        int i15 = -(-(i13 << 1));
        // i14 is state ^ 0x4b and i15 is twice state & 0x4b, so this is (state + 75) % 128; state
        // 10 gives 85.
        stateB = ((i14 & i15) + (i14 | i15)) % 128;
        return wrapper;
    }

    public static ProviderWrapper5 wrap(Provider prov) {
        Object[] os = {prov};
        int processId = TickSource.getProcessId();
        int maxMemory = TickSource.getMaxMemory();
        int threadPriority = BooleanEntityMapper.getThreadPriority();
        // wrap passes 1010952419 and -1010952418 as i2 and i4, which sum to 1, while provide
        // passes a pair that sums to 0; the other ints come from TickSource and related helpers.
        return (ProviderWrapper5) dispatch(processId, BooleanResultMapper5.getCachedCode(), 1010952419, os, maxMemory, -1010952418, threadPriority);
    }

    public static ErrorMapper17 provide(ErrorBodyConverter<ErrorResponse4> converter) {
        Object[] os = {converter};
        int cachedValue = DelegatingFunction.getCachedValue();
        int threadPriority = BooleanEntityMapper.getThreadPriority();
        int threadId = TextJoinUtils.currentThreadId();
        return (ErrorMapper17) dispatch(cachedValue, TickSource.getProcessId(), -1990326826, os, threadPriority, 1990326826, threadId);
    }

    @Override
    public Object get() {
        int i = stateB;
        int i1 = i & 0x11;
        // Works out to stateB + 17, because -~x - 1 is x and (a & b) + (a | b) is a + b.
        int i2 = i1 - ~(i ^ 0x11 | i1) - 1;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        ErrorMapper17 mapper = resolveProvider();
        if (i3 == 0) {
            int i4 = 76 / 0;
        }
        return mapper;
    }

    public ErrorMapper17 resolveProvider() {
        int i = stateB;
        // Equals stateB + 39, stored in stateA modulo 128.
        int i1 = (i ^ 0x27) + ((i & 0x27) << 1);
        stateA = i1 % 128;
        int i2 = i1 % 2;
        // Each call asks the delegate for a fresh converter; a value that is not an
        // ErrorBodyConverter fails the cast.
        Object[] os = {(ErrorBodyConverter) this.delegate.get()};
        if (i2 != 0) {
            int cachedValue = DelegatingFunction.getCachedValue();
            int threadPriority = BooleanEntityMapper.getThreadPriority();
            int threadId = TextJoinUtils.currentThreadId();
            ErrorMapper17 mapper = (ErrorMapper17) dispatch(cachedValue, TickSource.getProcessId(), -1990326826, os, threadPriority, 1990326826, threadId);
            int i3 = stateB;
            int i4 = i3 ^ 0x53;
            // Twice (i3 | 0x53) minus (i3 ^ 0x53), which is stateB + 83 before the remainder.
            stateA = (((i3 & 0x53 | i4) << 1) - i4) % 128;
            return mapper;
        }
        int cachedValue = DelegatingFunction.getCachedValue();
        int threadPriority = BooleanEntityMapper.getThreadPriority();
        int threadId = TextJoinUtils.currentThreadId();
        ErrorMapper17 mapper = (ErrorMapper17) dispatch(cachedValue, TickSource.getProcessId(), -1990326826, os, threadPriority, 1990326826, threadId);
        throw null;
    }

    public static int nextSeed() {
        int i = ProviderWrapper5.counter;
        counter = i + 1;
        // Recomputes cachedSeed with IntMixer.mix on the first call and every 6,010,103 calls
        // after; other calls return the stored value.
        return ((i % 6010103) == 0) ? (cachedSeed = IntMixer.mix(1095528654)) : ProviderWrapper5.cachedSeed;
    }
}
