/*
 * Turns a provider of BooleanObservableSource into a Provider of BooleanStream. create,
 * createWrapper and fetchWrapper pass a one-element array and sampled integers to createInstance,
 * where the result of M_2.g decides between wrapping the element as a Provider in a new
 * WrapperProvider and wrapping it as a BooleanObservableSource in a new BooleanStream. get calls
 * fetchWrapper, which resolves the held provider on every call. getUid caches Process.myUid. The
 * static stateSlot and dispatchState fields change at each step by additions modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class WrapperProvider implements Provider {

    // Track invocation count and toggle between cached value and live call
    public static int uidCallCounter;
    public static int cachedUid;
    private static int stateSlot = 1;
    private static int dispatchState;
    /**
     * Resolved again on each fetchWrapper call, never stored.
     */
    private final Provider provider;

    /**
     * Refreshes from Process.myUid on the first call and each time the pre-increment count reaches
     * a multiple of 8219488.
     */
    public static int getUid() {
        int i = uidCallCounter;
        uidCallCounter = i + 1;
        if (i % 8219488 == 0) {
            cachedUid = Process.myUid();
        }
        return cachedUid;
    }

    public WrapperProvider(Provider provider) {
        this.provider = provider;
    }

    public static WrapperProvider create(Provider provider) {
        Object[] args = {provider};
        int counter = TickSource.value();
        int ticker = TickSource.value();
        int sample = TickSource.value();
        // A sampled value takes the first slot, and the constant pair -1102516916 and 1102516917
        // goes in the third and last positions.
        return (WrapperProvider) createInstance(TickSource.value(), args, counter, -1102516916, ticker, sample, 1102516917);
    }

    public BooleanStream fetchWrapper() {
        int i = stateSlot;
        int i2 = i ^ 31;
        int i3 = (i & 31 | i2) << 1;
        int i4 = -i2;
        // Reduces to (stateSlot + 31) % 128; stateSlot 1 gives 32.
        dispatchState = ((i3 ^ i4) + ((i3 & i4) << 1)) % 128;
        // The provider's result must be a BooleanObservableSource, or this cast throws
        // ClassCastException.
        Object[] args = {(BooleanObservableSource) provider.get()};
        int freeMemory = FreeMemoryTracker.getFreeMemory();
        int threadCount = TickSource.value();
        int pid = TickSource.getPid();
        BooleanStream booleanStream = (BooleanStream) createInstance(TickSource.sampleCpuTime(), args, freeMemory, -1999703760, threadCount, pid, 1999703760);
        int i5 = dispatchState;
        // Equals dispatchState + 89, since twice i | 89 minus i ^ 89 is i + 89.
        int i6 = ((i5 | 89) << 1) - (~i5 & 89 | i5 & ~89);
        stateSlot = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return booleanStream;
    }

    public static BooleanStream createWrapper(BooleanObservableSource booleanObservableSource) {
        Object[] args = {booleanObservableSource};
        int freeMemory = FreeMemoryTracker.getFreeMemory();
        int threadCount = TickSource.value();
        int pid = TickSource.getPid();
        // Uses the same constants as fetchWrapper, but takes the source directly instead of
        // resolving a provider.
        return (BooleanStream) createInstance(TickSource.sampleCpuTime(), args, freeMemory, -1999703760, threadCount, pid, 1999703760);
    }

    private static Object buildWrapper(Object[] args) {
        BooleanStream booleanStream = new BooleanStream((BooleanObservableSource) args[0]);
        int i = stateSlot;
        int i2 = i & 95;
        int i3 = -(-(i ^ 95 | i2));
        // Equals stateSlot + 95.
        int i4 = (i2 & i3) + (i3 | i2);
        dispatchState = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 23 / 0;
        }
        return booleanStream;
    }

    // Mixes the arguments to choose which of the two objects is built.
    public static Object createInstance(int i, Object[] objArr, int i2, int i3, int i4, int i5, int i6) {
        int i7 = ~i3;
        int i8 = ~i6;
        int i9 = ~i2;
        int i10 = ~(i8 | i9);
        int i11 = ~(i7 | i8) | i10;
        int i12 = ~(i2 | (i8 | i3)) | (~(i7 | i6) | ~(i9 | i7));
        // Only the integers decide the branch; the array is read only by whichever constructor is
        // chosen.
        int t = M_2.t(i, 1706069763, -1336646162 * i5 + (i3 + i6 + i4));
        if (M_2.g(t, -829161472,
                i * -2015059991 + (i5 * -2078048118 + (i4 * 112647075
                + (i12 * 260 + (i10 * -260 + (i11 * 520 + (i6 * 112646815 + (i3 * 112646815 - 831444653))))))),
                -1266417664,
                -1604583424 * t + (-1331167232 * i + (-602931200 * i5 + (2016935936 * i4 + (-568800468 * i12
                + (568800468 * i10 + (-1137600936 * i11 + (-1709230891 * i6 + (i3 * -1709230891 - 203685888))))))))) != 1) {
            return buildWrapper(objArr);
        }
        // Reached when M_2.g returns exactly 1; the array element must be a Provider here.
        WrapperProvider wrapperProvider = new WrapperProvider((Provider) objArr[0]);
        int i13 = dispatchState;
        int i14 = i13 & 43;
        int i15 = -(-(i13 | 43));
        // Reduces to (dispatchState + 43) % 128.
        stateSlot = ((i14 ^ i15) + ((i15 & i14) << 1)) % 128;
        return wrapperProvider;
    }

    @Override
    public Object get() {
        int i = stateSlot;
        int i2 = (i | 113) << 1;
        int i3 = -(i ^ 113);
        // Equals (stateSlot + 113) % 128; stateSlot 1 gives 114.
        dispatchState = ((i2 & i3) + (i3 | i2)) % 128;
        BooleanStream fetchWrapper = fetchWrapper();
        // Writes dispatchState from stateSlot plus 17 and leaves stateSlot unchanged.
        dispatchState = (stateSlot + 17) % 128;
        return fetchWrapper;
    }
}
