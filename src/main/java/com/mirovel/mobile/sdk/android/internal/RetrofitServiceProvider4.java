/*
 * A Dagger Provider that supplies an ApiService built by ApiServiceFactory from a Retrofit taken
 * from another Provider. Both static entry points, create and createApiServiceFor, call dispatch.
 * dispatch mixes the key and salt arguments into one arithmetic test and then either builds a
 * RetrofitServiceProvider4 from args or calls createService. get delegates to createApiService,
 * which fetches a Retrofit on each call and routes it through dispatch to the factory.
 * nextCachedId keeps a separately cached value that IntMixer refreshes.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import a.a_2;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

import retrofit2.Retrofit;

public final class RetrofitServiceProvider4 implements Provider {
    /**
     * Static counters updated by most methods; % 128 keeps non-negative results in 0..127, and
     * step parity picks branches.
     */
    private static int counterA;
    private static int counterB = 1;

    public static int luckyLetterValue;
    public static int counter;
    private final Provider retrofitProvider;
    private final ApiServiceFactory serviceFactory;

    public RetrofitServiceProvider4(ApiServiceFactory apiServiceFactory, Provider provider) {
        this.serviceFactory = apiServiceFactory;
        this.retrofitProvider = provider;
    }

    public static ApiService createApiServiceFor(ApiServiceFactory apiServiceFactory, Retrofit retrofit) {
        Object[] args = {apiServiceFactory, retrofit};
        int threadPriority = IdGenerator2.nextId();
        int uid = ServiceKeyHolder.getUid();
        return (ApiService) dispatch(664936660, TickSource.sampleCpuTime(), -664936660, uid, ClockHelper.getTotalMemory(), args, threadPriority);
    }

    // Either builds a new provider or creates the service, depending on the mixed keys.
    public static Object dispatch(int keyA, int saltA, int keyB, int saltB, int saltC, Object[] args, int saltD) {
        // The masks are bitwise mixes of keyA, keyB and saltD. maskAnd is keyB & saltD, and
        // maskNor is ~(keyA | saltD).
        int notSaltD = ~saltD;
        int maskAnd = ~(~keyB | notSaltD);
        int maskNor = ~(keyA | saltD);
        int maskUnion = maskAnd | maskNor;
        int maskWide = maskAnd | ~(keyB | saltD) | maskNor;
        int maskMixed = ~(saltD | (keyB | keyA)) | ~(notSaltD | ~keyA);
        int mixed = M_2.t(saltC, 1476006321, -2005657349 * saltA + (keyB + keyA + saltB));
        // Which path is taken depends on the whole expression. Callers cast the result, so the
        // pair 664936660/-664936660 must lead to createService and the pair -611016002/611016003
        // to construction, or a ClassCastException follows.
        if (M_2.g(mixed, 798621696,
                saltC * 72538105 + (saltA * -1264871149 + (saltB * 961754313
                + (maskMixed * 36 + (maskWide * 36 + (maskUnion * -72 + (keyA * 961754277 + (keyB * 961754349 + 784684277))))))), -1437204480,
                -1043726336 * mixed + (-1404829696 * saltC + (-798228480 * saltA + (-1652293632 * saltB + (-2059320060 * maskMixed
                + (maskWide * -2059320060 + (-176327176 * maskUnion + (407026429 * keyA + (583353605 * keyB - 1319501824))))))))) != 1) {
            return createService(args);
        }
        // On this path args[1] must be a Provider, not a Retrofit.
        RetrofitServiceProvider4 retrofitServiceProvider4 = new RetrofitServiceProvider4((ApiServiceFactory) args[0], (Provider) args[1]);
        int current = counterA;
        counterB = (-2 - ~((current & 0x74) + (current | 0x74))) % 128;
        return retrofitServiceProvider4;
    }

    private static Object createService(Object[] args) {
        ApiServiceFactory apiServiceFactory = (ApiServiceFactory) args[0];
        // args[0] must be an ApiServiceFactory and args[1] a Retrofit, or the casts throw
        // ClassCastException.
        Retrofit retrofit = (Retrofit) args[1];
        int current = counterA;
        int step = (current & ~0x4d | ~current & 0x4d) - ~((current & 0x4d) << 1) - 1;
        counterB = step % 128;
        int parity = step % 2;
        ApiService createApiServiceB = apiServiceFactory.createApiService(retrofit);
        a_2.k(createApiServiceB);
        if (parity == 0) {
            throw null;
        }
        int next = counterA;
        int shared = next & 0x45;
        int merged = -(-(next ^ 0x45 | shared));
        counterB = (((shared | merged) << 1) - (merged ^ shared)) % 128;
        return createApiServiceB;
    }

    public static RetrofitServiceProvider4 create(ApiServiceFactory apiServiceFactory, Provider provider) {
        Object[] args = {apiServiceFactory, provider};
        int threadPriority = IdGenerator2.nextId();
        int secondPriority = IdGenerator2.nextId();
        return (RetrofitServiceProvider4) dispatch(-611016002, TickSource.readFreeMemory(), 611016003, secondPriority, TickSource.readFreeMemory(), args, threadPriority);
    }

    public static int nextCachedId() {
        int current = counter;
        // A new value is mixed when counter is a multiple of 8794561, first at counter 0. Calls at
        // counter 1..8794560 return the cached value, and counter 8794561 mixes again. Once
        // counter wraps past Integer.MAX_VALUE to negative, multiples still give remainder 0.
        int remainder = current % 8794561;
        counter = current + 1;
        return remainder != 0 ? luckyLetterValue : (luckyLetterValue = IntMixer.mix());
    }

    @Override
    public Object get() {
        int current = counterA;
        int step = (current ^ 0x2e) + ((current & 0x2e) << 1) - 1;
        counterB = step % 128;
        int parity = step % 2;
        // Each get builds a service through createApiService, which fetches a Retrofit from
        // retrofitProvider every time.
        ApiService createApiService = createApiService();
        if (parity == 0) {
            int trap = 74 / 0;
        }
        int next = counterA;
        int low = next & 1;
        int merged = next ^ 1 | low;
        counterB = ((low & merged) + (merged | low)) % 128;
        return createApiService;
    }

    public ApiService createApiService() {
        int current = counterB;
        int step = (current & 0x78) + (current | 0x78) - 1;
        counterA = step % 128;
        int parity = step % 2;
        ApiServiceFactory factory = this.serviceFactory;
        if (parity == 0) {
            // The Retrofit is pulled fresh from the provider. The keys 664936660/-664936660 make
            // dispatch call factory.createApiService, not construct a provider.
            Object[] args = {factory, (Retrofit) this.retrofitProvider.get()};
            int threadPriority = IdGenerator2.nextId();
            int uid = ServiceKeyHolder.getUid();
            ApiService createApiServiceFor = (ApiService) dispatch(664936660, TickSource.sampleCpuTime(), -664936660, uid, ClockHelper.getTotalMemory(), args, threadPriority);
            counterB = (counterA + 55) % 128;
            return createApiServiceFor;
        }
        Object[] args = {factory, (Retrofit) this.retrofitProvider.get()};
        int threadPriority = IdGenerator2.nextId();
        int uid = ServiceKeyHolder.getUid();
        ApiService createApiServiceFor = (ApiService) dispatch(664936660, TickSource.sampleCpuTime(), -664936660, uid, ClockHelper.getTotalMemory(), args, threadPriority);
        throw null;
    }
}
