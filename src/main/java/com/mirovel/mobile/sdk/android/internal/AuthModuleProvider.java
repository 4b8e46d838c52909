package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.content.Context;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Provider whose get() yields a ClientStore built from the Context that the wrapped provider
 * supplies.
 */
public final class AuthModuleProvider implements Provider {

    private final Provider provider;
    public static int priorityCheckCount;
    public static int cachedPriority;
    private static int flowState = 1;
    private static int flowCounter;

    public AuthModuleProvider(Provider provider) {
        this.provider = provider;
    }

    // Reads the thread priority again only once every 7171286 calls.
    public static int currentPriority() {
        // The counter starts at 0, so the first call reads the priority. Calls 2 to 7171286 reuse
        // it, and call 7171287 reads it again.
        int j = priorityCheckCount;
        boolean shouldRefresh = (j % 7171286) == 0;
        priorityCheckCount = j + 1;
        if (shouldRefresh) {
            cachedPriority = Thread.currentThread().getPriority();
            return cachedPriority;
        }
        return cachedPriority;
    }

    private static Object newClientStore(Object[] objArr) {
        Context context = (Context) objArr[0];
        ClientStore clientStore = new ClientStore(context);
        int counter = flowCounter;
        // (c & 5) + (c | 5) always equals c + 5. For c = 3 that is 1 + 7 = 8.
        int i = (counter & 5) + (counter | 5);
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return clientStore;
    }

    // Picks from the keys whether to build the provider or the client store.
    public static Object dispatch(int i, int i1, int i2, Object[] objArr, int i3, int i4, int i5) {
        int i6 = ~i4;
        int i7 = ~(~i3 | i6 | ~i2) | ~(i3 | i4 | i2);
        int i8 = ~(i6 | i3) | ~(i6 | i2);
        int i9 = ~(i2 | i4) | i3;
        int t = M_2.t(i1, 961048624, 1661237432 * i5 + (i3 + i4 + i));
        // Only a result of 1 takes the provider branch; any other value builds a ClientStore from
        // objArr[0].
        if (M_2.g(t, 184877056,
                i1 * 500164112 + (i5 * -1614655000 + (i * -2040814133
                + (i9 * 595 + (i8 * -595 + (i7 * -595 + (i4 * -2040813538 + (i3 * -2040814728 + 92927091))))))),
                1800994816,
                2020540416 * t + (1553989632 * i1 + (-1559232512 * i5 + (-605159424 * i + (-724679527 * i9
                + (724679527 * i8 + (i7 * 724679527 + (-1329838950 * i4 + (119520104 * i3 - 281083904))))))))) != 1) {
            return newClientStore(objArr);
        }
        // In this branch objArr[0] must be a Provider, while the other branch casts it to Context.
        // The wrong element type raises ClassCastException.
        Provider contextProvider = (Provider) objArr[0];
        AuthModuleProvider authModuleProvider = new AuthModuleProvider(contextProvider);
        int i10 = flowState;
        // The arguments reduce to (i10 | 0x7d) << 1 and (i10 ^ 0x7d) - 1.
        flowCounter = M_2.f((i10 ^ 0x7d | i10 & 0x7d) << 1, ~-(~i10 & 0x7d | i10 & ~0x7d), 1, 128);
        return authModuleProvider;
    }

    @Override
    public Object get() {
        int i = flowState;
        int i1 = (i ^ 0x43 | i & 0x43) << 1;
        int i2 = -(~i & 0x43 | i & ~0x43);
        // i1 + i2 reduces to flowState + 67, so flowState 1 gives 68.
        flowCounter = ((i1 & i2) + (i2 | i1)) % 128;
        ClientStore clientStore = createClient();
        int i3 = flowState + 51;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return clientStore;
    }

    public ClientStore createClient() {
        int counter = flowCounter;
        int i = (counter ^ 1 | counter & 1) << 1;
        int i1 = -(~counter & 1 | counter & ~1);
        // This reduces to (flowCounter + 1) % 128, which keeps flowState in 0..127.
        flowState = ((i ^ i1) + ((i1 & i) << 1)) % 128;
        // The wrapped provider must return a Context, or the cast fails.
        Object[] objArr = {(Context) provider.get()};
        int elapsedCpuTime = TickSource.getElapsedCpuTime();
        int threadCount = TickSource.nextThreadCount();
        int threadPriority = ClockSource2.getThreadPriority();
        // This is the same key pair as createClientFor, and the two keys sum to 0.
        ClientStore clientStore = (ClientStore) dispatch(threadCount, TickSource.elapsedRealtimeCached(), elapsedCpuTime, objArr, 1826372153, -1826372153, threadPriority);
        int i3 = flowState;
        int i4 = i3 & 0x51;
        int i5 = -(-(i3 ^ 0x51 | i4));
        // i6 reduces to flowState + 81, since (a & b) + (a | b) == a + b.
        int i6 = (i4 & i5) + (i5 | i4);
        flowCounter = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return clientStore;
    }

    public static ClientStore createClientFor(Context context) {
        Object[] objArr = {context};
        int elapsedCpuTime = TickSource.getElapsedCpuTime();
        int threadCount = TickSource.nextThreadCount();
        int threadPriority = ClockSource2.getThreadPriority();
        return (ClientStore) dispatch(threadCount, TickSource.elapsedRealtimeCached(), elapsedCpuTime, objArr, 1826372153, -1826372153, threadPriority);
    }

    public static AuthModuleProvider wrap(Provider context) {
        Object[] objArr = {context};
        int sample = TickSource.sample();
        int threadCount = TickSource.nextThreadCount();
        int maxMemory = TickSource.getMaxMemory();
        // Here the two keys sum to 1, while createClient and createClientFor use a pair summing to
        // 0.
        return (AuthModuleProvider) dispatch(threadCount, TimeSource.getStartUptime(), sample, objArr, -689484887, 689484888, maxMemory);
    }
}
