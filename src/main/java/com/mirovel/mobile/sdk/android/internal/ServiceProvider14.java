/*
 * A Dagger Provider that yields a ClientValidationApi built by ApiServiceFactory from a Retrofit
 * instance. The static create and createService both route through dispatchCall, which mixes its
 * integer keys through M_2 and either constructs a provider or builds the service. get calls
 * loadService, which pulls Retrofit from the wrapped provider and dispatches with the same keys as
 * createService. branchCounter and branchState are static and shared by every instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.handlers.error.SdkException;

import retrofit2.Retrofit;

public final class ServiceProvider14 implements Provider {
    private static int branchCounter = 1;
    private static int branchState = 0;
    // Cache fields for lazy timestamp access
    public static int cachedStartUptime = 0;
    public static int uptimeCallCount = 0;

    private final Provider retrofitProvider;
    private final ApiServiceFactory apiServiceFactory;

    public ServiceProvider14(ApiServiceFactory apiServiceFactory, Provider provider) {
        this.apiServiceFactory = apiServiceFactory;
        this.retrofitProvider = provider;
    }

    /**
     * The key pair -1547307522 and 1547307522 steers the dispatch; the result is cast to
     * ServiceProvider14, so a dispatch that built a service instead would fail with
     * ClassCastException.
     */
    public static ServiceProvider14 create(ApiServiceFactory apiServiceFactory, Provider provider) {
        Object[] objArr = {apiServiceFactory, provider};
        int i = SdkException.getPid();
        int i2 = TickSource.current();
        int i3 = TickSource.current();
        return (ServiceProvider14) dispatchCall(TickSource.current(), i, i3, -1547307522, objArr, 1547307522, i2);
    }

    /**
     * Uses the key pair -569853663 and 569853664, the same as loadService, and casts the result to
     * ClientValidationApi.
     */
    public static ClientValidationApi createService(ApiServiceFactory apiServiceFactory, Retrofit retrofit) {
        Object[] objArr = {apiServiceFactory, retrofit};
        int i = TickSource.current();
        int i2 = TickSource.current();
        int i3 = TickSource.current();
        return (ClientValidationApi) dispatchCall(TickSource.current(), i, i3, -569853663, objArr, 569853664, i2);
    }

    /**
     * objArr must hold the factory, then the Retrofit; Dagger's checkNotNullFromProvides throws
     * when the factory returns null, so a null service becomes an exception here instead of
     * reaching callers.
     */
    private static Object buildService(Object[] objArr) {
        ApiServiceFactory apiServiceFactory = (ApiServiceFactory) objArr[0];
        Retrofit retrofit = (Retrofit) objArr[1];
        int i = branchState;
        int i2 = ((i | 37) << 1) - (i ^ 37);
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        ClientValidationApi service = apiServiceFactory.createClientValidationApi(retrofit);
        dagger.internal.Preconditions.checkNotNullFromProvides(service);
        if (i3 == 0) {
            int i4 = 39 / 0;
        }
        return service;
    }

    // Chooses between building the service and a new provider from the mixed keys.
    public static Object dispatchCall(int i, int i2, int i3, int i4, Object[] objArr, int i5, int i6) {
        // i7 through i11 are bitwise blends of i2, i4 and i5, and t comes from M_2.t over i, i3,
        // i4, i5 and i6; both feed M_2.g, where a result of exactly 1 builds the service and any
        // other result constructs a new ServiceProvider14.
        int i7 = ~i4;
        int i8 = i7 | i5;
        int i9 = ~(i8 | i2);
        int i10 = ~i2 | ~(~i5 | i4);
        int i11 = ~(i2 | i5) | (~(i7 | i2) | ~i8);
        int t = M_2.t(i, -1992133889, -953487067 * i3 + (i4 + i5 + i6));
        if (M_2.g(t, 166854656,
                i * 1957688713 + (i3 * 2077717299 + (i6 * 272662391
                + (i11 * 413 + (i10 * -413 + (i9 * 413 + (i5 * 272662804 + (i4 * 272661978 - 2115615402))))))),
                -213778432,
                907935744 * t + (1961361408 * i + (-1703411712 * i3 + (1394081792 * i6 + (-342977397 * i11
                + (342977397 * i10 + (i9 * -342977397 + (1051104396 * i5 + (1737059190 * i4 + 1765277696))))))))) != 1) {
            return newInstance(objArr);
        }
        return buildService(objArr);
    }

    /**
     * objArr must hold the factory, then a Provider; the new instance keeps both for later get
     * calls.
     */
    private static Object newInstance(Object[] objArr) {
        ApiServiceFactory apiServiceFactory = (ApiServiceFactory) objArr[0];
        Provider provider = (Provider) objArr[1];
        ServiceProvider14 serviceProvider = new ServiceProvider14(apiServiceFactory, provider);
        int i = branchCounter;
        int i2 = ((i ^ 9) | (i & 9)) << 1;
        int i3 = -((~i & 9) | (i & ~9));
        int i4 = (i2 & i3) + (i3 | i2);
        branchState = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 47 / 0;
        }
        return serviceProvider;
    }

    /**
     * Delegates to loadService, so each call asks the wrapped provider for Retrofit again.
     */
    @Override
    public Object get() {
        branchState = (branchCounter + 55) % 128;
        ClientValidationApi service = loadService();
        int i = branchCounter;
        int i2 = i & 111;
        int i3 = (i | 111) & ~i2;
        int i4 = i2 << 1;
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        branchState = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 18 / 0;
        }
        return service;
    }

    public final ClientValidationApi loadService() {
        int i = branchCounter;
        branchState = (((i & ~67) | (~i & 67)) + ((i & 67) << 1)) % 128;
        // The wrapped provider must supply a Retrofit, or the cast fails before dispatch.
        Object[] objArr = {this.apiServiceFactory, (Retrofit) this.retrofitProvider.get()};
        int i2 = TickSource.current();
        int i3 = TickSource.current();
        int i4 = TickSource.current();
        // Passing -569853663 and 569853664 matches createService, so get and createService follow
        // one dispatch rule.
        ClientValidationApi service = (ClientValidationApi) dispatchCall(TickSource.current(), i2, i4, -569853663, objArr, 569853664, i3);
        int i5 = branchCounter;
        int i6 = i5 & 83;
        int i7 = i5 | 83;
        int i8 = (i6 & i7) + (i7 | i6);
        branchState = i8 % 128;
        if (i8 % 2 != 0) {
            throw null;
        }
        return service;
    }

    public static int nextStartUptime() {
        int i = uptimeCallCount;
        final int interval = 9802672;
        int result = i % interval;
        uptimeCallCount = i + 1;
        // Call 0 and each multiple of 9802672 re-read the process start uptime; other calls return
        // the stored value.
        return result != 0 ? cachedStartUptime : (cachedStartUptime = (int) android.os.Process.getStartUptimeMillis());
    }
}
