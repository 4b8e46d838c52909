/*
 * Supplies a Retrofit as a Dagger Provider, built from a RetrofitFactory and three providers for
 * ApiConfig, HttpClientFactory and an m_2 converter. Both the static create and buildRetrofit
 * routes pack their arguments into an Object[] and go through dispatch, which picks its branch
 * from M_2.g over a selector pair and four TickSource samples. get() delegates to createRetrofit,
 * which queries the three providers again on each call, so nothing is cached here. Static
 * flowCounter and flowToggle are shared by all instances and advanced on each path.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import g3.m_2;

import dagger.internal.Preconditions;

import util.IntMixer;

import retrofit2.Retrofit;

import y3.ApiConfig;

public final class RetrofitProvider2 implements Provider {
    // Counters driving the opaque branch checks below
    private static int flowCounter;
    /**
     * Holds the last thread id read by sample(); it stays 0 until the first call.
     */
    public static int cachedSample;
    private static int flowToggle = 1;
    public static int sampleCalls;
    /**
     * The factory and the three providers are fixed at construction and reused on every get().
     */
    private final RetrofitFactory retrofitFactory;

    private final Provider apiConfigProvider;
    private final Provider httpClientProvider;
    private final Provider converterProvider;

    public RetrofitProvider2(RetrofitFactory retrofitFactory,
                             Provider apiConfigProvider,
                             Provider httpClientProvider,
                             Provider converterProvider) {
        this.retrofitFactory = retrofitFactory;
        this.apiConfigProvider = apiConfigProvider;
        this.httpClientProvider = httpClientProvider;
        this.converterProvider = converterProvider;
    }

    // Refreshes the cached thread id only once every 8030440 calls
    public static int sample() {
        // The first call sees calls 0 and reads the thread id; calls 1 through 8030439 return the
        // cached value.
        int calls = sampleCalls;
        int i = calls % 8030440;
        sampleCalls = calls + 1;
        if (i != 0) {
            return cachedSample;
        }
        return cachedSample = android.os.Process.myTid();
    }

    // Either creates a provider instance or builds a Retrofit, depending on the encoded selector
    public static Object dispatch(int selector, int offset, int saltX, int saltY, int saltZ, int saltW, Object[] args) {
        // These bitwise terms mix selector, offset and saltZ and are used only as inputs to M_2.t
        // and M_2.g.
        int notSelector = ~selector;
        int notSaltZ = ~saltZ;
        int i8 = ~(notSelector | offset);
        int notOffset = ~offset;
        int i10 = notOffset | selector;
        int i11 = ~(saltZ | i10);
        int i12 = ~(notSelector | notSaltZ) | i8 | i11;
        int i13 = i11 | ~(notSelector | notOffset | notSaltZ);
        int i14 = ~i10 | i8;
        // create's selector and offset add up to 0 and buildRetrofit's to 1; that sum plus saltW
        // feeds t.
        int t = M_2.t(saltX, -1595597844, -573665793 * saltY + (selector + offset + saltW));
        // A result other than 1 builds a new provider; otherwise a Retrofit is built. The casts
        // below assume the args layout of the matching caller, so a mismatched selector ends in
        // ClassCastException.
        if (M_2.g(t, 1827733504,
                saltX * -1943733020 + (saltY * 1405922725 + (saltW * 2143800411
                + (i14 * 162 + (i13 * 324 + (i12 * -324 + (offset * 2143800249 + (selector * 2143800573 - 1595758))))))),
                -911933440,
                497221632 * t + (833617920 * saltX + (1316749312 * saltY + (-377225216 * saltW + (-1410634874 * i14
                + (1473697548 * i13 + (-1473697548 * i12 + (1033409659 * offset + (-1787860089 * selector + 959184896))))))))) != 1) {
            RetrofitFactory factory = (RetrofitFactory) args[0];
            Provider apiConfigProvider = (Provider) args[1];
            Provider httpClientProvider = (Provider) args[2];
            Provider converterProvider = (Provider) args[3];
            RetrofitProvider2 instance = new RetrofitProvider2(factory, apiConfigProvider, httpClientProvider, converterProvider);
            flowCounter = (RetrofitProvider2.flowToggle + 91) % 128;
            return instance;
        }

        RetrofitFactory factory = (RetrofitFactory) args[0];
        ApiConfig apiConfig = (ApiConfig) args[1];
        HttpClientFactory httpClient = (HttpClientFactory) args[2];
        m_2 converter = (m_2) args[3];
        int counter = flowCounter;
        flowToggle = (((counter | 93) << 1) - (~counter & 93 | counter & ~93)) % 128;
        // Retrofit construction is left to the factory; the three inputs come straight from args.
        Retrofit retrofit = factory.createRetrofit(apiConfig, httpClient, converter);
        // Dagger's check throws NullPointerException if the factory returns null, so this branch
        // never returns null.
        Preconditions.checkNotNullFromProvides(retrofit);
        int toggle = flowToggle;
        flowCounter = M_2.u(toggle ^ 104, (toggle & 104) << 1, -1, 128);
        return retrofit;
    }

    public static Retrofit buildRetrofit(RetrofitFactory retrofitFactory,
                                         ApiConfig apiConfig,
                                         HttpClientFactory httpClientFactory,
                                         m_2 converterConfig) {
        // The order must match the casts in dispatch's Retrofit branch: factory, ApiConfig,
        // HttpClientFactory, m_2.
        Object[] args = {retrofitFactory, apiConfig, httpClientFactory, converterConfig};
        int counterSeed = TickSource.sample();
        int channelSeed = TickSource.sample();
        int gaugeSeed = TickSource.sample();
        // The three seeds are read first and the fourth sample is read here; they feed saltZ,
        // saltW, saltY and saltX respectively.
        return (Retrofit) dispatch(-59858817, 59858818, TickSource.sample(), gaugeSeed, counterSeed, channelSeed, args);
    }

    public static RetrofitProvider2 create(RetrofitFactory retrofitFactory,
                                           Provider apiConfigProvider,
                                           Provider httpClientProvider,
                                           Provider converterProvider) {
        // Here args holds the providers themselves, matching the casts in dispatch's constructor
        // branch.
        Object[] args = {retrofitFactory, apiConfigProvider, httpClientProvider, converterProvider};
        int samplerSeed = TickSource.sample();
        int probeSeed = TickSource.sample();
        int counterSeed = TickSource.sample();
        return (RetrofitProvider2) dispatch(-19331571, 19331571, TickSource.sample(), counterSeed, samplerSeed, probeSeed, args);
    }

    @Override
    public Object get() {
        int counter = flowCounter;
        int i = counter & 91;
        int i2 = counter ^ 91 | i;
        // i + i2 works out to flowCounter + 91.
        int i3 = (i ^ i2) + ((i2 & i) << 1);
        flowToggle = i3 % 128;
        int i4 = i3 % 2;
        // Each get() builds a new Retrofit through createRetrofit.
        Retrofit retrofit = createRetrofit();
        if (i4 == 0) {
            int i5 = 26 / 0;
        }
        int toggle = flowToggle;
        flowCounter = IntMixer.sumMod(toggle ^ 68, (toggle & 68) << 1, 1, 128);
        return retrofit;
    }

    public Retrofit createRetrofit() {
        // The parity of flowCounter + 35 picks between two branches that gather the same
        // arguments.
        int i = flowCounter + 35;
        flowToggle = i % 128;
        if (i % 2 == 0) {
            Object[] args = {this.retrofitFactory, (ApiConfig) apiConfigProvider.get(),
                    (HttpClientFactory) httpClientProvider.get(), (m_2) converterProvider.get()};
            int counterSeed = TickSource.sample();
            int channelSeed = TickSource.sample();
            int gaugeSeed = TickSource.sample();
            Retrofit retrofit = (Retrofit) dispatch(-59858817, 59858818, TickSource.sample(), gaugeSeed, counterSeed, channelSeed, args);
            int i1 = 73 / 0;
            return retrofit;
        }
        // The array initializer runs left to right, so on each call the providers are queried as
        // ApiConfig, HttpClientFactory, then m_2, and a provider yielding another type fails its
        // cast.
        Object[] args = {this.retrofitFactory, (ApiConfig) apiConfigProvider.get(),
                (HttpClientFactory) httpClientProvider.get(), (m_2) converterProvider.get()};
        int counterSeed = TickSource.sample();
        int channelSeed = TickSource.sample();
        int gaugeSeed = TickSource.sample();
        // Uses the same selector pair as buildRetrofit, so dispatch takes its Retrofit branch.
        return (Retrofit) dispatch(-59858817, 59858818, TickSource.sample(), gaugeSeed, counterSeed, channelSeed, args);
    }
}
