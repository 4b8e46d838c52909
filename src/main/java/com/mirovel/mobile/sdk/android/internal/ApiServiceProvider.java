/*
 * Supplies PushEnrollmentApi objects for dependency injection. provide() takes a Retrofit from
 * retrofitProvider on each call and puts it with the ApiServiceFactory in a two-element array. It
 * passes that array to dispatch, and with that layout the call ends in buildService, which calls
 * createApiService2. create sends a {factory, provider} array through the same dispatch with other
 * keys, and newFactory builds a new ApiServiceProvider from it. The static counters
 * dispatchCounter and dispatchState are read and rewritten on these paths and are shared by every
 * instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import retrofit2.Retrofit;

/**
 * Builds a PushEnrollmentApi from a ApiServiceFactory and the Retrofit that retrofitProvider
 * supplies on each get().
 */
public final class ApiServiceProvider implements Provider {
    /**
     * Holds the last value getMaxMemory read. The first call always reads, because the call count
     * starts at 0.
     */
    public static int cachedMaxMemory;
    /**
     * Shared counters that get, provide, buildService and newFactory rewrite as a value % 128,
     * which in Java keeps the sign of that value.
     */
    private static int dispatchCounter;
    /**
     * The count is never reset. After 2^31 increments it wraps to a negative value, and the
     * remainder is zero again only at multiples of 5020468.
     */
    public static int maxMemoryCallCount;
    private static int dispatchState = 1;
    private final ApiServiceFactory serviceFactory;
    private final Provider retrofitProvider;

    /**
     * Only stores the two references. No Retrofit is fetched until provide runs.
     */
    public ApiServiceProvider(ApiServiceFactory serviceFactory, Provider provider) {
        this.serviceFactory = serviceFactory;
        this.retrofitProvider = provider;
    }

    // Reads the maximum heap size again only once every 5020468 calls.
    public static int getMaxMemory() {
        int i = maxMemoryCallCount;
        int i2 = i % 5020468;
        maxMemoryCallCount = i + 1;
        if (i2 != 0) {
            return cachedMaxMemory;
        }
        // For example, call counts 0 and 5020468 read the heap limit, and counts 1 through 5020467
        // return the cached value. The cast keeps only the low 32 bits of the long.
        return cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
    }

    // The key arguments decide whether the API service or a new ApiServiceProvider is built.
    public static Object dispatch(int i, int i1, int i2, Object[] objArr, int i3, int i4, int i5) {
        int i6 = ~i5;
        int i7 = ~i;
        int i8 = ~i3 | i7;
        int i9 = ~(i3 | i7);
        // For the createApi and provide keys, i + i5 is 1300296215 - 1300296215 = 0, so only i4 is
        // left in that sum. For create, the keys sum to 1, giving i4 + 1.
        int mixed = M_2.t(i1, 1142003473, -714989572 * i2 + (i + i5 + i4));
        // The branch depends only on whether M_2.g returns 1 for these four values. Any other
        // result goes to buildService.
        if (M_2.g(mixed, -451215360,
                i1 * 1202573125 + (i2 * 1387703340 + (i4 * -1158906635
                + (i9 * 979 + (i8 * -979 + (i6 * 979 + (i5 * -1158905656 + (i * -1158907614 + 1427560840))))))),
                -310837248,
                -1882259456 * mixed + (-1355808768 * i1 + (-1891631104 * i2 + (-1674575872 * i4 + (-1483702105 * i9
                + (1483702105 * i8 + (i6 * -1483702105 + (1136689320 * i5 + (-190873766 * i - 1983905792))))))))) != 1) {
            // buildService expects objArr as {ApiServiceFactory, Retrofit}, and newFactory expects
            // {ApiServiceFactory, Provider}. Casts fail if the layout does not match.
            return buildService(objArr);
        }
        return newFactory(objArr);
    }

    /**
     * Builds the API from a Retrofit the caller already has, with no Provider involved. It uses
     * the same key pair and array layout as provide.
     */
    public static PushEnrollmentApi createApi(ApiServiceFactory serviceFactory, Retrofit retrofit) {
        Object[] objArr = {serviceFactory, retrofit};
        // These sampled time and thread values can change between calls and fill the remaining
        // dispatch arguments.
        int i = TickSource.getStartElapsedRealtime();
        int i1 = TickSource.getElapsedRealtime();
        int i2 = TickSource.currentThreadId();
        return (PushEnrollmentApi) dispatch(1300296215, UriBuilder.elapsedCpuTime(), i2, objArr, i, i1, -1300296215);
    }

    @Override
    public Object get() {
        int counter = dispatchCounter;
        int i = ((counter | 0x67) << 1) - (counter ^ 0x67);
        dispatchState = i % 128;
        if (i % 2 == 0) {
            provide();
            throw null;
        }
        return provide();
    }

    public PushEnrollmentApi provide() {
        int i = dispatchCounter + 93;
        dispatchState = i % 128;
        if (i % 2 == 0) {
            Object[] objArr = {serviceFactory, (Retrofit) retrofitProvider.get()};
            int i1 = TickSource.getStartElapsedRealtime();
            int i2 = TickSource.getElapsedRealtime();
            int i3 = TickSource.currentThreadId();
            PushEnrollmentApi api = (PushEnrollmentApi) dispatch(1300296215, UriBuilder.elapsedCpuTime(), i3, objArr, i1, i2, -1300296215);
            int i4 = 72 / 0;
            return api;
        }
        // retrofitProvider.get() runs on every provide call, so each API is built on whatever
        // Retrofit the provider returns at that moment.
        Object[] objArr = {serviceFactory, (Retrofit) retrofitProvider.get()};
        int i1 = TickSource.getStartElapsedRealtime();
        int i2 = TickSource.getElapsedRealtime();
        int i3 = TickSource.currentThreadId();
        return (PushEnrollmentApi) dispatch(1300296215, UriBuilder.elapsedCpuTime(), i3, objArr, i1, i2, -1300296215);
    }

    private static Object buildService(Object[] objArr) {
        ApiServiceFactory serviceFactory9 = (ApiServiceFactory) objArr[0];
        Retrofit retrofit = (Retrofit) objArr[1];
        int counter = dispatchCounter;
        int i = (counter & ~0x75 | ~counter & 0x75) - ~-(-((counter & 0x75) << 1)) - 1;
        dispatchState = i % 128;
        int i1 = i % 2;
        // createApiService2 does the construction. The result is then passed to a.a_2.k before it
        // is returned.
        PushEnrollmentApi createApiServiceF = serviceFactory9.createApiService2(retrofit);
        a.a_2.k(createApiServiceF);
        if (i1 == 0) {
            throw null;
        }
        return createApiServiceF;
    }

    private static Object newFactory(Object[] objArr) {
        ApiServiceFactory serviceFactory9 = (ApiServiceFactory) objArr[0];
        Provider provider = (Provider) objArr[1];
        // The instance is built before the shared counters are touched, so the counter update has
        // no effect on its fields.
        ApiServiceProvider apiServiceProvider = new ApiServiceProvider(serviceFactory9, provider);
        int counter = dispatchCounter;
        int i = (counter & 0x3d) + (counter | 0x3d);
        dispatchState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return apiServiceProvider;
    }

    /**
     * Unlike createApi, this samples memory, cached values and the process id as arguments, and
     * its two keys sum to 1.
     */
    public static ApiServiceProvider create(ApiServiceFactory serviceFactory, Provider provider) {
        Object[] objArr = {serviceFactory, provider};
        int i = TickSource.maxMemorySample();
        int i1 = TickSource.nextCachedValue();
        int i2 = TickSource.nextCachedValue();
        return (ApiServiceProvider) dispatch(-1852927301, TickSource.sampleProcessId(), i2, objArr, i, i1, 1852927302);
    }
}
