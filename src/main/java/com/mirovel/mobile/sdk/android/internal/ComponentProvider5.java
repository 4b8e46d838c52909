/*
 * Supplies SessionUserManager instances to a dependency graph: get() calls buildComponent(), which
 * takes one value from each of seven injected providers and passes them, with integer keys from
 * other helper classes, to dispatchCreate. dispatchCreate uses the result of M_2.g on those keys
 * to choose between constructing a SessionUserManager and a new ComponentProvider5 from the same
 * seven-slot array. This makes it the single construction path for create(), createComponent() and
 * buildComponent(). The static fields state and stateSeed are shared by every instance and
 * rewritten with modulo-128 arithmetic at each step.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public final class ComponentProvider5 implements Provider {
    /**
     * Static mixing state shared by all instances: each step sets one field from the other plus a
     * constant, reduced modulo 128.
     */
    private static int stateSeed = 1;
    private static int state = 0;

    /**
     * nextFreeMemory keeps its cache in freeMemory and counts its calls in queueSize.
     */
    public static int freeMemory = 0;
    public static int queueSize = 0;

    /**
     * The seven suppliers map, in declaration order, to slots 0 to 6 of the array that
     * dispatchCreate receives.
     */
    private final Provider contextSupplier;
    private final Provider profileSupplier;
    private final Provider keySupplier;
    private final Provider tokenSupplier;
    private final Provider configSupplier;
    private final Provider storeSupplier;
    private final Provider clientSupplier;

    public ComponentProvider5(Provider contextProvider, Provider profileProvider, Provider keyProvider,
                              Provider tokenProvider, Provider configProvider, Provider storeProvider,
                              Provider clientProvider) {
        this.contextSupplier = contextProvider;
        this.profileSupplier = profileProvider;
        this.keySupplier = keyProvider;
        this.tokenSupplier = tokenProvider;
        this.configSupplier = configProvider;
        this.storeSupplier = storeProvider;
        this.clientSupplier = clientProvider;
    }

    // Re-reads the free memory only once every 8681304 calls, otherwise returns the cached value.
    public static int nextFreeMemory() {
        int cycle = queueSize;
        // The first call sees queueSize 0, so phase is 0 and memory is read. Later reads happen on
        // calls 8681304, 17362608 and so on.
        int phase = cycle % 8681304;
        queueSize = cycle + 1;
        if (phase != 0) {
            return freeMemory;
        }
        // The cast keeps only the low 32 bits of the long byte count, so a count above
        // Integer.MAX_VALUE wraps.
        freeMemory = (int) Runtime.getRuntime().freeMemory();
        return freeMemory;
    }

    @Override
    public Object get() {
        SessionUserManager value;
        state = (stateSeed + 33) % 128;
        value = buildComponent();
        int next = state + 101;
        stateSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    public SessionUserManager buildComponent() {
        stateSeed = (state + 69) % 128;
        // Each supplier's get() result is cast to the type SessionUserManager's constructor
        // expects at the same index. A supplier returning another type throws ClassCastException
        // here, before dispatchCreate runs.
        Object dispatchCreate = dispatchCreate(new Object[]{(ProfileRepository2) contextSupplier.get(),
                (ProfileRepository) profileSupplier.get(), (RequestFactory2) keySupplier.get(),
                (TokenRequestGateway) tokenSupplier.get(), (HttpClient) configSupplier.get(),
                (DeregistrationErrorMapper) storeSupplier.get(), (SchedulerHolder) clientSupplier.get()},
                SeedSource2.getMaxMemory(), ErrorConsumer3.getStartUptime(), -454962546,
                PackageInfoProvider.freeMemory4(), 454962547, ComposedProvider.getTid());
        stateSeed = (state + 17) % 128;
        return (SessionUserManager) dispatchCreate;
    }

    public static ComponentProvider5 create(Provider contextSupplier, Provider profileSupplier, Provider keySupplier,
                                            Provider tokenSupplier, Provider configSupplier, Provider storeSupplier,
                                            Provider clientSupplier) {
        // Passes the providers themselves rather than their values, in the same slot order. The
        // cast throws ClassCastException unless dispatchCreate takes the createProvider branch for
        // these keys.
        return (ComponentProvider5) dispatchCreate(new Object[]{contextSupplier, profileSupplier, keySupplier,
                tokenSupplier, configSupplier, storeSupplier, clientSupplier}, ServiceProvider2.getElapsedRealtime(),
                ComposedProvider.getTid(), 1978983322, ServiceProvider2.getElapsedRealtime(), -1978983322,
                TickSource.nextTickMark());
    }

    // Builds either a SessionUserManager or a ComponentProvider5 from the arguments, chosen by the integer keys.
    public static Object dispatchCreate(Object[] objArr, int i, int i2, int i3, int i4, int i5, int i6) {
        int notI5 = ~i5;
        // These bitwise mixes of i, i3 and i5 enter the weighted sums below with fixed
        // coefficients, next to the raw arguments.
        int i7 = ~(notI5 | i) | ~(notI5 | i3);
        int i8 = ~i | i5;
        int i9 = ~(i8 | i3);
        int i10 = ~(i | ~i3) | ~i8;
        // t is computed first because it also feeds the last argument of M_2.g.
        int t = M_2.t(i2, 549715570, 243328196 * i6 + (i5 + i3 + i4));
        if (M_2.g(t, 484507648,
                i2 * 1030937622 + (i6 * -1383267380 + (i4 * 1467388771
                + (i10 * 934 + (i9 * -934 + (i7 * -934 + (i3 * 1467387837 + (i5 * 1467389705 + 421362043))))))),
                1164771328,
                1005256704 * t + (665583616 * i2 + (781713408 * i6 + (1552285696 * i4 + (-1643121246 * i10
                + (1643121246 * i9 + (i7 * 1643121246 + (-1099560353 * i3 + (-90835549 * i5 + 1264254976))))))))) != 1) {
            // Any result other than 1 builds a provider wrapper instead of a manager.
            return createProvider(objArr);
        }
        // Slots 0 to 6 must hold exactly these types in this order, or the casts fail.
        SessionUserManager manager = new SessionUserManager((ProfileRepository2) objArr[0], (ProfileRepository) objArr[1],
                (RequestFactory2) objArr[2], (TokenRequestGateway) objArr[3],
                (HttpClient) objArr[4], (DeregistrationErrorMapper) objArr[5],
                (SchedulerHolder) objArr[6]);
        // After a manager is built, state is advanced from stateSeed through IntMixer instead of
        // the plain modulo step.
        state = IntMixer.nextState(stateSeed ^ 0x3a, (stateSeed & 0x3a) << 1, 1, 128);
        return manager;
    }

    private static Object createProvider(Object[] objArr) {
        // Every slot is cast to Provider, so this path expects suppliers rather than resolved
        // values.
        ComponentProvider5 provider = new ComponentProvider5((Provider) objArr[0], (Provider) objArr[1], (Provider) objArr[2], (Provider) objArr[3], (Provider) objArr[4], (Provider) objArr[5], (Provider) objArr[6]);
        int next = stateSeed + 13;
        state = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return provider;
    }

    public static SessionUserManager createComponent(ProfileRepository2 entitySource, ProfileRepository profileRepository,
                                                     RequestFactory2 requestFactory2, TokenRequestGateway mirovelRequestGateway,
                                                     HttpClient httpClient, DeregistrationErrorMapper deregistrationErrorMapper,
                                                     SchedulerHolder schedulerHolder) {
        // Takes already resolved dependencies, so no supplier is consulted. The keys match
        // buildComponent's, so both reach the same branch of dispatchCreate.
        return (SessionUserManager) dispatchCreate(new Object[]{entitySource, profileRepository, requestFactory2,
                mirovelRequestGateway, httpClient, deregistrationErrorMapper, schedulerHolder},
                SeedSource2.getMaxMemory(), ErrorConsumer3.getStartUptime(), -454962546,
                PackageInfoProvider.freeMemory4(), 454962547, ComposedProvider.getTid());
    }
}
