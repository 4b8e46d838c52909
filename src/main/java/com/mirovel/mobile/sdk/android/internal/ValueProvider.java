/*
 * Dagger Provider that yields a ServiceClient made by the CookieHolder it holds. The factory
 * create and the static wrapValue both go through dispatch, which calls fetchChecked for the
 * client or createInstance for a new ValueProvider depending on whether M_2.g, fed with M_2.t and
 * mixes of the int arguments, returns 1. get reaches the client by way of resolveValue. stateA and
 * stateB are static counters shared by all instances; each update adds a constant and takes the
 * remainder by 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import client.ServiceClient;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import util.IntMixer;

public final class ValueProvider implements Provider {
    private final CookieHolder source;
    public static int cachedSeed;
    public static int counter;
    private static int stateB = 1;
    private static int stateA;

    public ValueProvider(CookieHolder src) {
        source = src;
    }

    /**
     * Refreshes cachedSeed with IntMixer.mix on the first call and every 5,919,391 calls after;
     * other calls return the stored value.
     */
    public static int nextSeed() {
        int i = ValueProvider.counter;
        counter = i + 1;
        return ((i % 5919391) == 0) ? (cachedSeed = IntMixer.mix(2001941739)) : ValueProvider.cachedSeed;
    }

    /**
     * Only the M_2 calls read the ints; objArr[0] must be a CookieHolder for either result.
     */
    public static Object dispatch(int i, Object[] objArr, int i1, int i2, int i3, int i4, int i5) {
        int i6 = ~i5;
        int i7 = ~i2;
        int i8 = i7 | i1;
        int i9 = ~(i6 | i7) | ~(i6 | i1) | ~i8;
        int i10 = ~i1;
        int i11 = ~(i2 | (i10 | i5)) | ~(i6 | i10 | i7) | ~(i8 | i5);
        int i12 = ~(i10 | i7 | i5);
        int t = M_2.t(i3, 1542423572, -973178360 * i + (i1 + i5 + i4));
        if (M_2.g(t, -1138819072,
                i3 * 779328756 + (i * 2145288392 + (i4 * -490822951
                + (i12 * 997 + (i11 * 997 + (i9 * -997 + (i5 * -490821954 + (i1 * -490823948 + 944362368))))))),
                1440284672,
                196542464 * t + (-1275068416 * i3 + (1207959552 * i + (-922746880 * i4 + (735226349 * i12
                + (i11 * 735226349 + (-735226349 * i9 + (-187520530 * i5 + (-1657973228 * i1 - 1073741824))))))))) != 1) {
            return fetchChecked(objArr);
        }
        return createInstance(objArr);
    }

    @Override
    public Object get() {
        int i = stateA;
        // (i & 0x79) + (i | 0x79) is i + 121, so stateA 7 leaves stateB at 0.
        int i1 = (i & 0x79) + (i | 0x79);
        stateB = i1 % 128;
        int i2 = i1 % 2;
        ServiceClient client = resolveValue();
        if (i2 == 0) {
            int i3 = 59 / 0;
        }
        return client;
    }

    public ServiceClient resolveValue() {
        int i = stateB;
        int i1 = (i | 0x27) << 1;
        int i2 = -(i ^ 0x27);
        // Reduces to i1 + i2, which is stateB + 39 before the remainder.
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        stateA = i3 % 128;
        int i4 = i3 % 2;
        CookieHolder services = this.source;
        if (i4 == 0) {
            Object[] os = {services};
            int firstThreadId = TickSource.getThreadId();
            int secondThreadId = TickSource.getThreadId();
            // Uses the same arguments as wrapValue: the constant pair 1239796476 and -1239796476,
            // which sums to 0, with the rest taken from TickSource.
            ServiceClient client = (ServiceClient) dispatch(TickSource.getTotalMemory(), os, 1239796476, firstThreadId, TickSource.getUid(), secondThreadId, -1239796476);
            int i5 = stateA;
            int i6 = i5 & 0x5f;
            int i7 = (i5 ^ 0x5f | i6) << 1;
            int i8 = -((i5 | 0x5f) & ~i6);
            // Sum of i7 and i8, which is stateA + 95, kept below 128.
            stateB = ((i7 ^ i8) + ((i8 & i7) << 1)) % 128;
            return client;
        }
        Object[] os = {services};
        int firstThreadId = TickSource.getThreadId();
        int secondThreadId = TickSource.getThreadId();
        ServiceClient client = (ServiceClient) dispatch(TickSource.getTotalMemory(), os, 1239796476, firstThreadId, TickSource.getUid(), secondThreadId, -1239796476);
        throw null;
    }

    private static Object fetchChecked(Object[] objArr) {
        CookieHolder androidServices = (CookieHolder) objArr[0];
        int i = stateA;
        int i1 = (i | 0x75) << 1;
        int i2 = -(i ^ 0x75);
        // Equals stateA + 117, since i1 + i2 is twice (i | 0x75) minus (i ^ 0x75).
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        stateB = i3 % 128;
        int i4 = i3 % 2;
        // The client comes from the CookieHolder; if it is null, the Dagger check throws
        // NullPointerException instead of returning it.
        ServiceClient createClient = androidServices.createClient();
        Preconditions.checkNotNullFromProvides(createClient);
        if (i4 == 0) {
            throw null;
        }
        return createClient;
    }

    private static Object createInstance(Object[] objArr) {
        CookieHolder services = (CookieHolder) objArr[0];
        // Each call builds a new provider around the same holder; no instance is cached.
        ValueProvider provider = new ValueProvider(services);
        int i = stateA + 75;
        stateB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return provider;
    }

    public static ValueProvider create(CookieHolder androidServices) {
        Object[] os = {androidServices};
        int uptime = TickSource.getUptime();
        int freeMemory = TickSource.getFreeMemory();
        // create passes 1272430002 and -1272430001 as i1 and i5, which sum to 1, while wrapValue
        // passes a pair that sums to 0; the rest comes from TickSource.
        return (ValueProvider) dispatch(TickSource.getThreadPriority(), os, 1272430002, uptime, TickSource.getThreadPriority(), freeMemory, -1272430001);
    }

    public static ServiceClient wrapValue(CookieHolder androidServices) {
        Object[] os = {androidServices};
        int firstThreadId = TickSource.getThreadId();
        int secondThreadId = TickSource.getThreadId();
        return (ServiceClient) dispatch(TickSource.getTotalMemory(), os, 1239796476, firstThreadId, TickSource.getUid(), secondThreadId, -1239796476);
    }
}
