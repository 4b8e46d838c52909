/*
 * A dagger Provider that holds three providers and, on each get(), pulls a ConfigRepository, a
 * UrlHandler and an SsoErrorMapper from them and has them built into a SingleSignOnRequester. Both
 * the requester and the factory itself are built through dispatch, which takes a three-element
 * argument array and picks what to build from the value M_2.g returns for its numeric arguments.
 * The static stateTag and stateValue fields are rewritten modulo 128 by get, build, dispatch and
 * newInstance and are shared by every instance, so their values depend on the order of calls
 * across the process.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ComponentFactory2 implements Provider {
    /**
     * Shared counters kept in 0 to 127 by the modulo-128 updates while their inputs stay
     * non-negative.
     */
    private static int stateTag = 0;
    private static int stateValue = 1;
    /**
     * memoryTotal caches the last Runtime.totalMemory reading and callCount counts readMemoryTotal
     * calls.
     */
    public static int memoryTotal;
    public static int callCount;

    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;

    public ComponentFactory2(Provider firstProvider,
                             Provider secondProvider,
                             Provider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Reads fresh total memory only when callCount is a multiple of 9102459, so the first call
     * (count 0) reads it and the next 9102458 calls return the cache; the long result is narrowed
     * to int.
     */
    public static int readMemoryTotal() {
        int i = callCount;
        int mod = i % 9102459;
        callCount = i + 1;
        if (mod != 0) {
            return memoryTotal;
        } else {
            memoryTotal = (int) Runtime.getRuntime().totalMemory();
            return memoryTotal;
        }
    }

    // Builds either the requester or this factory from args, depending on the computed selector.
    public static Object dispatch(int a, Object[] args, int b, int c, int d, int e, int f) {
        int g = ~(c | d | b);
        int h = ~d;
        int i = ~(h | b) | ~(~b | c);
        int j = ~(b | ~c) | h;
        int k = M_2.t(a, 1743660113, -2044576983 * f + (c + d + e));
        int value = a * -1448904853 + (f * 2142076211 + (e * 2048728315 + (j * 441 + (i * -441 + (g * -441 + (d * 2048728756 + (c * 2048727874 - 782056376)))))));
        // The value from M_2.g selects the branch: any value other than 1 builds a requester, so
        // args must then hold a ConfigRepository, UrlHandler and SsoErrorMapper in that order,
        // while 1 treats the three elements as Providers for a new factory.
        if (M_2.g(k, 1885470720, value, -1618345984, -1081737216 * k + (-299892736 * a +
                (689963008 * f + (606076928 * e + (-441125413 * j
                        + (441125413 * i + (g * 441125413 + (164951516 * d + (1047202342 * c - 713031680))))))))) != 1) {
            ConfigRepository manager = (ConfigRepository) args[0];
            UrlHandler auth = (UrlHandler) args[1];
            SsoErrorMapper mapper = (SsoErrorMapper) args[2];
            SingleSignOnRequester requester = new SingleSignOnRequester(manager, auth, mapper);
            // These steps reduce to stateValue = (stateTag + 113) % 128, since the shifted and
            // negated parts add up to tag + 113; stateTag 0 gives 113.
            int tag = stateTag;
            int or = tag | 113;
            int shifted = or << 1;
            int combined = -(~(tag & 113) & or);
            stateValue = (((shifted | combined) << 1) - (combined ^ shifted)) % 128;
            return requester;
        } else {
            return newInstance(args);
        }
    }

    @Override
    public Object get() {
        int value = stateValue;
        // (value & 35) + (value | 35) equals value + 35, so stateTag becomes (stateValue + 35) %
        // 128.
        int s = (value & 35) + (value | 35);
        stateTag = s % 128;
        int s2 = s % 2;
        // Each get() goes through build() again, so every call reads all three providers and makes
        // a new requester.
        SingleSignOnRequester requester = build();
        if (s2 != 0) {
            int result = 52 / 0;
        }
        return requester;
    }

    /**
     * Builds a requester straight from concrete dependencies; the cast expects dispatch to take
     * the requester branch for these arguments.
     */
    public static SingleSignOnRequester create(ConfigRepository tokenManager, UrlHandler auth, SsoErrorMapper mapper) {
        Object[] args = new Object[]{tokenManager, auth, mapper};
        int x = DelegatingFunction0.nextMaxMemory();
        int y = ErrorRelay.getTotalMemory();
        int z = ErrorRelay.getTotalMemory();
        return (SingleSignOnRequester) dispatch(DelegatingFunction0.nextMaxMemory(), args, x, -654653082, 654653082, y, z);
    }

    public SingleSignOnRequester build() {
        int n = stateValue;
        // These steps reduce to stateTag = (stateValue + 11) % 128, because 2s + ~s equals s - 1;
        // stateValue 1 gives 12.
        int s = n + 12;
        int negated = ~s;
        int shifted = s << 1;
        int val = (shifted + negated) % 128;
        stateTag = val;
        // The providers are read in the order dispatch expects its array elements: repository,
        // handler, mapper.
        ConfigRepository manager = (ConfigRepository) firstProvider.get();
        UrlHandler auth = (UrlHandler) secondProvider.get();
        SsoErrorMapper mapper = (SsoErrorMapper) thirdProvider.get();
        Object[] args = new Object[]{manager, auth, mapper};
        int p = DelegatingFunction0.nextMaxMemory();
        int q = ErrorRelay.getTotalMemory();
        int r = ErrorRelay.getTotalMemory();
        SingleSignOnRequester requester = (SingleSignOnRequester) dispatch(DelegatingFunction0.nextMaxMemory(), args, p, -654653082, 654653082, q, r);
        // These steps reduce to stateTag = (stateValue + 49) % 128, since twice the OR minus the
        // XOR equals the sum.
        int tag = stateValue;
        int and = tag & 49;
        int or = tag | 49;
        int shiftedAnd = or << 1;
        int newVal = shiftedAnd - (or & ~and);
        stateTag = newVal % 128;
        return requester;
    }

    private static Object newInstance(Object[] args) {
        // Each element must be a Provider, or the cast throws ClassCastException.
        Provider tokenProvider = (Provider) args[0];
        Provider authProvider = (Provider) args[1];
        Provider mapperProvider = (Provider) args[2];
        ComponentFactory2 instance = new ComponentFactory2(tokenProvider, authProvider, mapperProvider);
        // stateValue becomes (stateTag + 57) % 128.
        int s = stateTag + 57;
        stateValue = s % 128;
        int s2 = s % 2;
        if (s2 == 0) {
            int result = 26 / 0;
        }
        return instance;
    }

    public static ComponentFactory2 createWithProviders(Provider tokenProvider,
                                                        Provider authProvider,
                                                        Provider mapperProvider) {
        // Same dispatch path as create but fed from other counters; the cast expects dispatch to
        // take the factory branch.
        Object[] args = new Object[]{tokenProvider, authProvider, mapperProvider};
        int a = TickSource.nextCount();
        int b = SuccessRunnable2.getStartUptime();
        int c = StateFactory.getFreeMemory();
        int d = AuthRequestFactory.getCachedUid();
        int e = 2085181929;
        int f = -2085181928;
        return (ComponentFactory2) dispatch(d, args, a, e, f, b, c);
    }
}
