package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import logging.ResultLogger;

import util.IntMixer;

/**
 * Both providers are asked again on every createRequest call. Each store is therefore opened with
 * whatever they return at that moment.
 */
public final class RequestFactory2 implements Provider {
    private static int seed = 1;
    public static int callCount;
    public static int processId;
    private static int state;
    private final PreferenceStoreFactory client;
    private final Provider firstProvider;
    private final Provider secondProvider;

    public RequestFactory2(PreferenceStoreFactory preferenceStoreFactory, Provider provider, Provider provider2) {
        this.client = preferenceStoreFactory;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    // Refreshes the cached value only once every 8573432 calls.
    public static int getProcessId() {
        int i = callCount;
        int i2 = i % 8573432;
        callCount = i + 1;
        if (i2 != 0) {
            return processId;
        }
        int id = IntMixer.processId();
        processId = id;
        return id;
    }

    public static RequestFactory2 newInstance(PreferenceStoreFactory preferenceStoreFactory, Provider provider, Provider provider2) {
        Object[] objArr = {preferenceStoreFactory, provider, provider2};
        int maxMemory = ResourceProvider2.getMaxMemory();
        int freeMemory = RepositoryModule.RepositoryProvider2.getFreeMemory();
        int freeMemory2 = RepositoryModule.RepositoryProvider2.getFreeMemory();
        int activeCount = BackgroundTask2.getActiveCount();
        // i and i1 sum to 0 here (-1337360478 + 1337360478) and to 1 in createResult. Together
        // with i3, that sum feeds t and picks the branch.
        return (RequestFactory2) dispatch(-1337360478, objArr, 1337360478, activeCount, freeMemory, maxMemory, freeMemory2);
    }

    public static PreferenceStore createResult(PreferenceStoreFactory preferenceStoreFactory, AuthRequest2 authRequest2, JsonMapper2 jsonMapper2) {
        Object[] objArr = {preferenceStoreFactory, authRequest2, jsonMapper2};
        int threadPool = ThreadPoolStats.sample();
        int startUptime = AuthenticatorManager.getStartUptime();
        int startUptime2 = AuthenticatorManager.getStartUptime();
        return (PreferenceStore) dispatch(-183844215, objArr, 183844216, GcStats.sample(), startUptime, threadPool, startUptime2);
    }

    private static Object execute(Object[] objArr) {
        PreferenceStoreFactory preferenceStoreFactory = (PreferenceStoreFactory) objArr[0];
        AuthRequest2 authRequest2 = (AuthRequest2) objArr[1];
        JsonMapper2 jsonMapper2 = (JsonMapper2) objArr[2];
        // ~i + 2i equals i - 1, so i1 is seed + 123. Seed 1 gives 124, which is even.
        int i = seed + 124;
        int i1 = ~i + (i << 1);
        state = i1 % 128;
        int i2 = i1 % 2;
        // Opening and logging come before the parity check, so both run whenever this method is
        // reached.
        PreferenceStore preferenceStore = preferenceStoreFactory.openSharedPreferences(authRequest2, jsonMapper2);
        ResultLogger.log(preferenceStore);
        if (i2 != 0) {
            throw null;
        }
        int s = seed;
        int i3 = s & 0x43;
        int i4 = s ^ 0x43 | i3;
        // (s & 0x43) + (s | 0x43) equals s + 67, so seed 1 gives 68.
        state = ((i3 & i4) + (i4 | i3)) % 128;
        return preferenceStore;
    }

    // Either builds a new factory or opens the preference store, depending on the mixed arguments.
    public static Object dispatch(int i, Object[] objArr, int i1, int i2, int i3, int i4, int i5) {
        int i6 = ~i;
        int i7 = ~i4;
        int i8 = ~(i4 | i1);
        int i9 = ~(~i1 | i7) | i6 | i8;
        int i10 = ~(i6 | i1) | ~(i6 | i7) | ~(i7 | i1);
        int t = M_2.t(i2, 266941808, 669352129 * i5 + (i1 + i + i3));
        // A result of exactly 1 opens the store; any other value builds a new RequestFactory2.
        if (M_2.g(t, -45350912,
                i2 * -404665712 + (i5 * 1244927807 + (i3 * 1617401855
                + (i10 * 582 + (i8 * 582 + (i9 * -582 + (i * 1617401273 + (i1 * 1617402437 + 56426783))))))),
                1565261824,
                -491520000 * t + (-1249902592 * i2 + (-1100480512 * i5 + (1885863936 * i3 + (-1165201990 * i10
                + (i8 * -1165201990 + (1165201990 * i9 + (-1243901369 * i + (720661947 * i1 + 1572077568))))))))) != 1) {
            PreferenceStoreFactory preferenceStoreFactory = (PreferenceStoreFactory) objArr[0];
            Provider provider = (Provider) objArr[1];
            Provider provider2 = (Provider) objArr[2];
            RequestFactory2 requestFactory2 = new RequestFactory2(preferenceStoreFactory, provider, provider2);
            int s = state;
            int i11 = s & 0x5b;
            int i12 = s ^ 0x5b | i11;
            // Works out to state + 91, so state 0 gives 91.
            seed = (((i11 | i12) << 1) - (i12 ^ i11)) % 128;
            return requestFactory2;
        }
        return execute(objArr);
    }

    public PreferenceStore createRequest() {
        // Seed 1 gives 82, which is even, so the first branch returns the store. Both branches
        // query the providers and call dispatch the same way.
        int i = seed + 81;
        state = i % 128;
        if (i % 2 == 0) {
            // If firstProvider does not yield an AuthRequest2, or secondProvider a JsonMapper2,
            // these casts throw ClassCastException.
            Object[] objArr = {this.client, (AuthRequest2) this.firstProvider.get(), (JsonMapper2) this.secondProvider.get()};
            int threadPool = ThreadPoolStats.sample();
            int startUptime = AuthenticatorManager.getStartUptime();
            int startUptime2 = AuthenticatorManager.getStartUptime();
            return (PreferenceStore) dispatch(-183844215, objArr, 183844216, GcStats.sample(), startUptime, threadPool, startUptime2);
        }
        Object[] objArr = {this.client, (AuthRequest2) this.firstProvider.get(), (JsonMapper2) this.secondProvider.get()};
        int threadPool = ThreadPoolStats.sample();
        int startUptime = AuthenticatorManager.getStartUptime();
        int startUptime2 = AuthenticatorManager.getStartUptime();
        PreferenceStore preferenceStore = (PreferenceStore) dispatch(-183844215, objArr, 183844216, GcStats.sample(), startUptime, threadPool, startUptime2);
        throw null;
    }

    @Override
    public Object get() {
        int s = seed;
        int i = s ^ 0x31;
        int i1 = (s & 0x31 | i) << 1;
        int i2 = -i;
        // 2 * (s | 0x31) - (s ^ 0x31) reduces to seed + 49, so seed 1 gives 50.
        state = (((i1 | i2) << 1) - (i1 ^ i2)) % 128;
        PreferenceStore createRequest = createRequest();
        int s1 = seed;
        int i3 = (s1 ^ 0x61 | s1 & 0x61) << 1;
        int i4 = -(~s1 & 0x61 | s1 & ~0x61);
        // i5 is seed + 97. Seed 1 gives 98, which is even, so the store is returned.
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        state = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 68 / 0;
        }
        return createRequest;
    }
}
