/*
 * Supplies AccountStatusLoader objects through the Dagger Provider interface by wrapping another
 * Provider whose get() must yield a SettingsProvider. Calls flow get() → loadSession() →
 * dispatch(), and dispatch() either constructs a loader through newSession() or wraps objArr[0] in
 * a new CredentialProvider, which is the branch forProvider() relies on. Which branch runs depends
 * on M_2.g over the constant pair and TickSource samples passed in. The static seed and state
 * counters are shared by every instance and static call, so each step reads one and stores a
 * modulo-128 sum in the other. getThreadCount() caches Thread.activeCount() separately.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public final class CredentialProvider implements Provider {
    public static int callCount;
    public static int threadCount;
    /**
     * Each step adds a constant to one of these counters and stores the sum modulo 128 in the
     * other, so their values depend on the order of every earlier call in the process.
     */
    private static int seed = 1;
    private static int state;
    private final Provider provider;

    public CredentialProvider(Provider provider2) {
        this.provider = provider2;
    }

    // Refreshes the cached value only once every 5942321 calls.
    public static int getThreadCount() {
        // The counter is read before it is incremented, so the first call (count 0) takes a fresh
        // sample, and calls 1 through 5942320 return that cached value.
        int i = callCount;
        int i2 = i % 5942321;
        callCount = i + 1;
        if (i2 != 0) {
            return threadCount;
        }
        int activeCount = Thread.activeCount();
        threadCount = activeCount;
        return activeCount;
    }

    public static CredentialProvider forProvider(Provider provider2) {
        Object[] objArr = {provider2};
        int session = TickSource.sample();
        int locale = TickSource.sample();
        int runtime = TickSource.sample();
        // The provider travels to dispatch() in a one-element array; the provider branch there
        // casts objArr[0] back to Provider and wraps it.
        return (CredentialProvider) dispatch(objArr, locale, 114528737, TickSource.sample(), session, runtime, -114528736);
    }

    public AccountStatusLoader loadSession() {
        int s = state;
        int i = (s ^ 0x33 | s & 0x33) << 1;
        int i1 = -(~s & 0x33 | s & ~0x33);
        // This reduces to (state + 51) % 128, so state 0 gives seed 51.
        seed = (((i | i1) << 1) - (i1 ^ i)) % 128;
        // The wrapped provider must return an SettingsProvider, or this cast throws
        // ClassCastException.
        Object[] objArr = {(SettingsProvider) provider.get()};
        int runtime = TickSource.sample();
        int uptime = TickSource.sample();
        int system = TickSource.sample();
        // Passes the same constant pair as buildSession(), so both differ only in where the
        // SettingsProvider comes from.
        AccountStatusLoader accountStatusLoader = (AccountStatusLoader) dispatch(objArr, uptime, -1227294546, TickSource.sample(), runtime, system, 1227294546);
        int s1 = state;
        int i4 = s1 & 0x77;
        // This reduces to (state + 119) % 128, so state 0 gives seed 119.
        seed = (i4 + (s1 ^ 0x77 | i4)) % 128;
        return accountStatusLoader;
    }

    public static AccountStatusLoader buildSession(SettingsProvider authFlowController2) {
        Object[] objArr = {authFlowController2};
        int runtime = TickSource.sample();
        int uptime = TickSource.sample();
        int system = TickSource.sample();
        return (AccountStatusLoader) dispatch(objArr, uptime, -1227294546, TickSource.sample(), runtime, system, 1227294546);
    }

    private static Object newSession(Object[] objArr) {
        SettingsProvider authFlowController2 = (SettingsProvider) objArr[0];
        AccountStatusLoader accountStatusLoader = new AccountStatusLoader(authFlowController2);
        int s = state;
        // i is state + 45, so state 0 gives 45, which is odd and lets the new loader be returned.
        int i = (s ^ 0x2d) + ((s & 0x2d) << 1);
        seed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return accountStatusLoader;
    }

    // Either builds a session or a new provider, depending on the mixed arguments.
    public static Object dispatch(Object[] objArr, int i, int i1, int i2, int i3, int i4, int i5) {
        int i6 = ~i5;
        int i7 = ~(i6 | i1);
        int i8 = ~(i6 | i3) | i7 | ~(i1 | i3);
        int i9 = ~(i6 | ~i3) | i7;
        int i10 = ~(i3 | i5) | ~(~i1 | i5);
        // A result from M_2.g other than 1 routes the array to newSession(), and 1 builds a
        // CredentialProvider from objArr[0], so objArr[0] must match the type that branch casts
        // to.
        int t = M_2.t(i2, 1849324972, 929125522 * i4 + (i5 + i1 + i));
        if (M_2.g(t, -2087387136,
                i2 * 1549712660 + (i4 * 548722830 + (i * -2058558961
                + (i10 * 715 + (i9 * -715 + (i8 * -715 + (i1 * -2058559676 + (i5 * -2058557531 - 518432259))))))),
                -343605248,
                -1810169856 * t + (1012400128 * i2 + (-291241984 * i4 + (-1933443072 * i + (-470851707 * i10
                + (470851707 * i9 + (i8 * 470851707 + (-1462591364 * i1 + (1419820811 * i5 + 1146290176))))))))) != 1) {
            return newSession(objArr);
        }
        Provider provider2 = (Provider) objArr[0];
        CredentialProvider credentialProvider = new CredentialProvider(provider2);
        int i11 = seed;
        // This reduces to (seed + 115) % 128, so seed 1 gives state 116.
        state = ((i11 & 0x73) + (i11 | 0x73)) % 128;
        return credentialProvider;
    }

    @Override
    public Object get() {
        int i = seed;
        // This reduces to (seed + 35) % 128, because ~x equals -x - 1, so seed 1 gives state 36
        // before loadSession() runs.
        state = (-2 - ~(((i | 0x24) << 1) - (i ^ 0x24))) % 128;
        AccountStatusLoader accountStatusLoader = loadSession();
        int s = state;
        seed = IntMixer.sumMod(s ^ 0x66, (s & 0x66) << 1, 1, 128);
        return accountStatusLoader;
    }
}
