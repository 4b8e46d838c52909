/*
 * Produces AppKeyProvider objects from an ApiConfig and a CryptoProvider, either through the two
 * wrapped providers (get and createClient) or directly (create); of builds a new ClientProvider5
 * around two providers. Each entry point packs its arguments into an Object[] and passes it, with
 * runtime values from TickSource and BooleanToCompletableMapper, to dispatch, whose computed route
 * picks the factory. Its static counters dispatchState and dispatchCount are shared by all
 * instances and are rewritten by most paths, each update reduced modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

import y3.ApiConfig;

/**
 * Builds an AppKeyProvider from the ApiConfig and CryptoProvider supplied by the two wrapped providers.
 * Every public entry point packs its arguments into an Object[] and goes through dispatch.
 */
public final class ClientProvider5 implements Provider {
    /**
     * Counts getElapsedRealtime calls; the int wraps after overflow, and multiples of the period
     * still trigger a refresh.
     */
    public static int callCount;
    private static int dispatchState = 1;
    /**
     * Holds elapsedRealtime truncated to int, so the value wraps after about 24.8 days of device
     * uptime.
     */
    public static int cachedElapsedRealtime;
    private static int dispatchCount;
    /**
     * Must yield an ApiConfig, and keyProvider a CryptoProvider, because createClient casts their
     * results.
     */
    private final Provider dataProvider;
    private final Provider keyProvider;

    public ClientProvider5(Provider provider, Provider provider2) {
        this.dataProvider = provider;
        this.keyProvider = provider2;
    }

    /**
     * objArr[0] must be an ApiConfig and objArr[1] a CryptoProvider. Swapping them fails with a
     * ClassCastException.
     */
    private static Object buildWrapper(Object[] objArr) {
        ApiConfig data = (ApiConfig) objArr[0];
        CryptoProvider cryptoProvider = (CryptoProvider) objArr[1];
        AppKeyProvider appKeyProvider = new AppKeyProvider(data, cryptoProvider);
        // Sets dispatchState to (dispatchCount + 21) mod 128; for example, a count of 0 gives 21.
        int i = dispatchCount + 21;
        dispatchState = i % 128;
        if (i % 2 == 0) {
            int i1 = 49 / 0;
        }
        return appKeyProvider;
    }

    /**
     * Picks the factory to run from the mixed arguments: the provider instance or the wrapped client.
     */
    public static Object dispatch(int i, int i1, int i2, int i3, int i4, int i5, Object[] objArr) {
        // Mixes i1, i2 and i5 bitwise into i7, i10 and i11, then feeds them with the other
        // arguments into M_2.t and M_2.g. A result of exactly 1 builds a ClientProvider5, and any
        // other result builds an AppKeyProvider. The callers pass fixed constant pairs next to the
        // runtime values, and objArr must hold the types that the chosen route casts to.
        int i6 = ~i2;
        int i7 = i5 | i1 | i6;
        int i8 = ~i5;
        int i9 = ~i1 | i6;
        int i10 = ~i9 | i8;
        int i11 = ~(i1 | (i8 | i6)) | ~(i9 | i5);
        int seed = M_2.t(i3, -167119771, 2053704882 * i + (i2 + i5 + i4));
        if (M_2.g(seed, 1163984896,
                i3 * -1784727723 + (i * 927583762 + (i4 * -1228230607
                + (i11 * 86 + (i10 * 86 + (i7 * -86 + (i5 * -1228230521 + (i2 * -1228230693 - 288632672))))))),
                992935936,
                1278279680 * seed + (-1639972864 * i3 + (511705088 * i + (-1589641216 * i4 + (-1203980746 * i11
                + (i10 * -1203980746 + (1203980746 * i7 + (1501345335 * i5 + (-385660469 * i2 - 1543503872))))))))) != 1) {
            return buildWrapper(objArr);
        }
        return buildInstance(objArr);
    }

    @Override
    public Object get() {
        // Sets dispatchState to (dispatchCount + 125) mod 128, since (i & m) + (i | m) equals i +
        // m; for example, 0 gives 125.
        int i = dispatchCount;
        int i2 = i & 0x7d;
        int i5_2 = i2 + (i ^ 0x7d | i2);
        dispatchState = i5_2 % 128;
        if (i5_2 % 2 == 0) {
            createClient();
            throw null;
        }
        return createClient();
    }

    public AppKeyProvider createClient() {
        int i6 = dispatchCount;
        int i6_2 = i6 & 0xd;
        // Reduces to (dispatchCount + 13) mod 128; for example, 0 gives 13, which is odd, so the
        // first branch runs.
        int i1 = ((i6 ^ 0xd | i6_2) << 1) - ((i6 | 0xd) & ~i6_2);
        dispatchState = i1 % 128;
        int i2 = i1 % 2;
        // dataProvider is queried before keyProvider, so the wrapped providers are always called
        // in that order.
        ApiConfig data = (ApiConfig) this.dataProvider.get();
        if (i2 != 0) {
            Object[] objArr = {data, (CryptoProvider) this.keyProvider.get()};
            int uptime = TickSource.getUptime();
            int uptime2 = TickSource.getUptime();
            AppKeyProvider appKeyProvider = (AppKeyProvider) dispatch(TickSource.getElapsedRealtime(), uptime, -643632049, TickSource.computeCount(), uptime2, 643632049, objArr);
            int state = dispatchState;
            int i5 = state & 0x4d;
            // Sets dispatchCount to (dispatchState + 77) mod 128; for example, 13 gives 90.
            dispatchCount = (((state | 0x4d) & ~i5) + (i5 << 1)) % 128;
            return appKeyProvider;
        }
        Object[] objArr = {data, (CryptoProvider) this.keyProvider.get()};
        int uptime = TickSource.getUptime();
        int uptime2 = TickSource.getUptime();
        AppKeyProvider appKeyProvider = (AppKeyProvider) dispatch(TickSource.getElapsedRealtime(), uptime, -643632049, TickSource.computeCount(), uptime2, 643632049, objArr);
        throw null;
    }

    /**
     * Skips the wrapped providers and passes both arguments unchanged, with no null checks, into
     * the AppKeyProvider constructor.
     */
    public static AppKeyProvider create(ApiConfig data, CryptoProvider cryptoProvider) {
        Object[] objArr = {data, cryptoProvider};
        int uptime = TickSource.getUptime();
        int uptime2 = TickSource.getUptime();
        return (AppKeyProvider) dispatch(TickSource.getElapsedRealtime(), uptime, -643632049, TickSource.computeCount(), uptime2, 643632049, objArr);
    }

    /**
     * Both entries must be Provider. The first becomes the data provider and the second the key
     * provider, so the order matters.
     */
    private static Object buildInstance(Object[] objArr) {
        Provider provider = (Provider) objArr[0];
        Provider provider2 = (Provider) objArr[1];
        ClientProvider5 clientProvider5 = new ClientProvider5(provider, provider2);
        // Sets dispatchCount to (dispatchState + 9) mod 128; for example, 1 gives 10, which is
        // even, so the instance is returned.
        int i = dispatchState + 9;
        dispatchCount = i % 128;
        if (i % 2 == 0) {
            return clientProvider5;
        }
        throw null;
    }

    public static ClientProvider5 of(Provider provider, Provider provider2) {
        Object[] objArr = {provider, provider2};
        int uptime = TickSource.getUptime();
        int seed = TickSource.nextSeed();
        // Uses a different constant pair and memory and thread values than create, and casts the
        // result to ClientProvider5.
        return (ClientProvider5) dispatch(BooleanToCompletableMapper.getTotalMemory(), uptime, -531253825, TickSource.readThreadId(), seed, 531253826, objArr);
    }

    /**
     * Returns the elapsed realtime, refreshed only once every 9976068 calls.
     */
    public static int getElapsedRealtime() {
        int i = callCount;
        callCount = i + 1;
        // The first call sees a count of 0, so the cache is filled before anything is returned.
        if (i % 9976068 == 0) {
            cachedElapsedRealtime = (int) SystemClock.elapsedRealtime();
        }
        return cachedElapsedRealtime;
    }
}
