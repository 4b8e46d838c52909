/*
 * Supplies SessionProvider objects for dependency injection. provide() takes a ProfileStore from
 * firstProvider and wraps secondProvider through b_2.a. It then sends both through dispatch, whose
 * first branch builds the SessionProvider. create(Provider, Provider) uses the same dispatch with
 * other keys and a two-provider array to build a new ProviderPair. The static fields dispatchState
 * and stateCounter are rewritten on each path and shared by every instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import P3.b_2;
import dagger.internal.Provider;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Pairs a ProfileStore provider with a second provider that goes to b_2.a instead of having its
 * get() called, when building a SessionProvider.
 */
public final class ProviderPair implements Provider {

    private static int dispatchState;
    private static int stateCounter = 1;
    public static int elapsedCallCount;
    /**
     * Holds the last reading from getElapsedTime. It starts at 0 but is filled on the first call,
     * because the count starts at 0.
     */
    public static int cachedElapsed;
    private final Provider firstProvider;
    private final Provider secondProvider;

    public ProviderPair(Provider provider, Provider provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    // The key arguments decide whether a SessionProvider or a new ProviderPair is built.
    public static Object dispatch(int i, int i1, int i2, Object[] objArr, int i3, int i4, int i5) {
        // Values i6 through i12 are bitwise mixes of the first three arguments. They are used only
        // inside the weighted sums below.
        int i6 = ~i1;
        int i7 = ~i2;
        int i8 = i7 | i;
        int i9 = ~(i6 | i7) | ~(i6 | i) | ~i8;
        int i10 = ~i;
        int i11 = ~(i2 | (i10 | i1)) | ~(i6 | i10 | i7) | ~(i8 | i1);
        int i12 = ~(i10 | i7 | i1);
        // For the SessionProvider calls, the keys 1385651065 and -1385651065 cancel, so the inner
        // sum is just i5 plus -973178360 * i3. For create(Provider, Provider), the keys sum to 1.
        int mixed = M_2.t(i4, 1542423572, -973178360 * i3 + (i + i1 + i5));
        // Only a return value of exactly 1 from M_2.g selects the ProviderPair branch.
        if (M_2.g(mixed, -1138819072,
                i4 * 779328756 + (i3 * 2145288392 + (i5 * -490822951
                + (i12 * 997 + (i11 * 997 + (i9 * -997 + (i1 * -490821954 + (i * -490823948 + 944362368))))))),
                1440284672,
                196542464 * mixed + (-1275068416 * i4 + (1207959552 * i3 + (-922746880 * i5 + (735226349 * i12
                + (i11 * 735226349 + (-735226349 * i9 + (-187520530 * i1 + (-1657973228 * i - 1073741824))))))))) != 1) {
            // This branch expects objArr as {ProfileStore, dagger.Lazy}, and the other expects {Provider,
            // Provider}.
            ProfileStore sessionState = (ProfileStore) objArr[0];
            dagger.Lazy lazy = (dagger.Lazy) objArr[1];
            // The Lazy is handed over as is. Nothing here calls get on it.
            SessionProvider interceptor = new SessionProvider(sessionState, lazy);
            int state = dispatchState;
            stateCounter = M_2.f((state | 0xc) << 1, state ^ 0xc, 1, 128);
            return interceptor;
        }
        // Builds a ProviderPair holding both providers unchanged, without calling get on either.
        Provider first = (Provider) objArr[0];
        Provider second = (Provider) objArr[1];
        ProviderPair providerPair = new ProviderPair(first, second);
        dispatchState = (stateCounter + 53) % 128;
        return providerPair;
    }

    // Reads the elapsed time again only once every 7741789 calls.
    public static int getElapsedTime() {
        int count = elapsedCallCount;
        int result = count % 7741789;
        elapsedCallCount = count + 1;
        if (result != 0) {
            return cachedElapsed;
        }
        // elapsedRealtime is a long in milliseconds since boot. Cast to int, it wraps to negative
        // after 2^31 ms, about 24.8 days of uptime.
        int elapsed = (int) SystemClock.elapsedRealtime();
        cachedElapsed = elapsed;
        return cachedElapsed;
    }

    @Override
    public Object get() {
        int i = stateCounter;
        int i1 = i & 0x17;
        int i2 = -(-(i ^ 0x17 | i1));
        dispatchState = (((i1 | i2) << 1) - (i2 ^ i1)) % 128;
        // get does no building of its own and returns what provide builds.
        SessionProvider var2 = provide();
        int state = dispatchState;
        int i3 = state & 0x4b;
        int i4 = ((state | 0x4b) & ~i3) + (i3 << 1);
        stateCounter = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 46 / 0;
        }
        return var2;
    }

    /**
     * Builds a SessionProvider from a ProfileStore and Lazy the caller already has, with no
     * Provider involved.
     */
    public static SessionProvider create(ProfileStore sessionState, dagger.Lazy lazy) {
        Object[] objArr = {sessionState, lazy};
        int i = ProcessorFactory.getMaxMemory();
        int i1 = TickSource.activeThreads();
        return (SessionProvider) dispatch(1385651065, -1385651065, i, objArr, RequestProvider7.getPid(), ErrorCallbackConsumer.sampleThreadId(), i1);
    }

    public static ProviderPair create(Provider firstProvider, Provider secondProvider) {
        Object[] objArr = {firstProvider, secondProvider};
        int i = ProcessorFactory.getMaxMemory();
        int i1 = PipelineProvider.currentPriority();
        // The key pair -239373511 and 239373512 differs from the pair the SessionProvider calls
        // use.
        return (ProviderPair) dispatch(-239373511, 239373512, i, objArr, TickSource.nextSeed(), PipelineProvider.currentPriority(), i1);
    }

    public SessionProvider provide() {
        // -2 - ~x equals x - 1, so i is stateCounter + 17. For example, stateCounter 4 gives 21,
        // which is odd. Both parity paths build the same array.
        int i = -2 - ~(stateCounter + 18);
        dispatchState = i % 128;
        if (i % 2 == 0) {
            // firstProvider.get() must return a ProfileStore. secondProvider.get() is not called
            // here, and it is passed to b_2.a instead.
            Object[] objArr = {(ProfileStore) firstProvider.get(), b_2.a(secondProvider)};
            int i1 = ProcessorFactory.getMaxMemory();
            int i2 = TickSource.activeThreads();
            return (SessionProvider) dispatch(1385651065, -1385651065, i1, objArr, RequestProvider7.getPid(), ErrorCallbackConsumer.sampleThreadId(), i2);
        }
        // firstProvider.get() runs on each call. A value that is not a ProfileStore fails the cast
        // here, before dispatch is reached.
        Object[] objArr = {(ProfileStore) firstProvider.get(), b_2.a(secondProvider)};
        int i1 = ProcessorFactory.getMaxMemory();
        int i2 = TickSource.activeThreads();
        SessionProvider interceptor = (SessionProvider) dispatch(1385651065, -1385651065, i1, objArr, RequestProvider7.getPid(), ErrorCallbackConsumer.sampleThreadId(), i2);
        throw null;
    }
}
