/*
 * Dagger Provider of OAuthTokenApi. get calls buildService, which takes a Retrofit from
 * retrofitProvider and has dispatch build the service through clientFactory.createRemoteApi.
 * dispatch also backs of, which constructs the provider itself. M_2.g, fed the selector, key and
 * seeds, picks between the two branches. index and stateIndex are static counters stepped on these
 * paths and shared by all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import androidx.datastore.preferences.protobuf.M_2;

import retrofit2.Retrofit;

public final class RetrofitServiceProvider implements Provider {

    public static int callCount;
    private static int index;
    public static int cachedThreadCount;
    private static int stateIndex = 1;
    private final ApiServiceFactory clientFactory;
    private final Provider retrofitProvider;

    public RetrofitServiceProvider(final ApiServiceFactory clientFactory, final Provider retrofitProvider) {
        this.clientFactory = clientFactory;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Returns Thread.activeCount, cached on call 0 and refreshed every 9976446th call; other calls
     * return the stored count.
     */
    public static int getThreadCount() {
        int idx = callCount;
        if (idx % 9976446 == 0) {
            cachedThreadCount = Thread.activeCount();
        }
        callCount++;
        return cachedThreadCount;
    }

    public static OAuthTokenApi createService(final ApiServiceFactory clientFactory, final Retrofit retrofit) {
        Object[] args = {clientFactory, retrofit};
        int seedB = TickSource.next();
        return (OAuthTokenApi) dispatch(50076834, TickSource.next(), seedB, args, -50076833, TickSource.next(),
                TickSource.next());
    }

    public static Object dispatch(int selector, int seedA, int seedB, Object[] args, int selectorKey, int seedC,
                                  int seedD) {
        // keyOrSeedB holds the bits set in neither selectorKey nor seedB.
        int keyOrSeedB = ~(selectorKey | seedB);
        int selectorMask = ~(selector | selectorKey) | keyOrSeedB;
        int notSelector = ~selector;
        int notKey = ~selectorKey;
        int notSeedB = ~seedB;
        int crossMask = ~(notSelector | seedB) | ~(notSelector | notKey) | ~(notKey | seedB)
                | ~(notSeedB | selector | selectorKey);
        int unionMask = ~(notSeedB | notKey) | selector | keyOrSeedB;
        // selector + selectorKey is 1 for the pair used by createService and buildService and 0
        // for of's pair, so the entry points differ in this argument for equal seeds.
        int tag = M_2.t(seedD, 1167700406, 1962400304 * seedC + (selector + selectorKey + seedA));
        if (M_2.g(tag, 1407582208,
                seedD * -873382486 + (seedC * -1621399344 + (seedA * -1629561329
                + (unionMask * 910 + (crossMask * 910 + (selectorMask * -910 + (selectorKey * -1629562239
                + (selector * -1629562239 - 1134582380))))))),
                -1895432192,
                867827712 * tag + (-325058560 * seedD + (-1660944384 * seedC + (1274019840 * seedA
                + (-2001489518 * unionMask + (crossMask * -2001489518 + (2001489518 * selectorMask
                + (-1019457937 * selectorKey + (selector * -1019457937 - 559939584))))))))) != 1) {
            // Callers cast dispatch's result, so of must land here and createService in
            // createApiService; altering their constants without keeping that split fails the
            // casts.
            ApiServiceFactory factory = (ApiServiceFactory) args[0];
            Provider provider = (Provider) args[1];
            RetrofitServiceProvider instance = new RetrofitServiceProvider(factory, provider);
            int counter = index;
            int masked = counter & 0x3d;
            // Reduces to (index + 61) % 128, the and plus the or of index and 61.
            stateIndex = (masked + (counter ^ 0x3d | masked)) % 128;
            return instance;
        }
        return createApiService(args);
    }

    @Override
    public Object get() {
        // index becomes (stateIndex + 93) % 128; with stateIndex 1 that is 94, which is even.
        int a = stateIndex + 93;
        index = a % 128;

        if (a % 2 == 0) {
            return buildService();
        }
        OAuthTokenApi b = buildService();
        int bln = 62 / 0;
        return b;
    }

    public OAuthTokenApi buildService() {
        int prevA = index;
        // doubled is 2 * (prevA | 25) and negated is -(prevA ^ 25). The next line adds them,
        // giving (prevA + 25) % 128; from index 94 that is 119.
        int doubled = (prevA ^ 0x19 | prevA & 0x19) << 1;
        int negated = -(~prevA & 0x19 | prevA & ~0x19);
        stateIndex = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;

        // retrofitProvider.get runs on each call, so whether the Retrofit instance is shared
        // depends on that provider.
        Object[] args = {clientFactory, (Retrofit) retrofitProvider.get()};
        int seedB = TickSource.next();
        OAuthTokenApi service = (OAuthTokenApi) dispatch(50076834, TickSource.next(), seedB, args, -50076833,
                TickSource.next(), TickSource.next());

        int counter = index;
        int masked = counter & 0x71;
        stateIndex = M_2.f((counter | 0x71) & ~masked, ~-(-(masked << 1)), 1, 128);
        return service;
    }

    /**
     * Builds a provider from a factory and a Retrofit provider; unlike get, it requests no
     * Retrofit.
     */
    public static RetrofitServiceProvider of(final ApiServiceFactory clientFactoryProvider,
                                             final Provider retrofitProvider) {
        Object[] args = {clientFactoryProvider, retrofitProvider};
        int seedB = TickSource.next();
        return (RetrofitServiceProvider) dispatch(607406606, TickSource.next(), seedB, args, -607406606,
                TickSource.next(), TickSource.next());
    }

    /**
     * createRemoteApi's result goes through Preconditions.checkNotNullFromProvides, which throws
     * NullPointerException when the factory returns null.
     */
    private static Object createApiService(final Object[] args) {
        ApiServiceFactory factory = (ApiServiceFactory) args[0];
        Retrofit retrofit = (Retrofit) args[1];
        // stateIndex becomes (index + 81) % 128.
        int next = index + 81;
        stateIndex = next % 128;
        int parity = next % 2;
        OAuthTokenApi result = factory.createRemoteApi(retrofit);
        Preconditions.checkNotNullFromProvides(result);
        if (parity == 0) {
            throw null;
        }
        return result;
    }
}
