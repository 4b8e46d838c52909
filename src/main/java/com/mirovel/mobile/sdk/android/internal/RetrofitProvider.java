/*
 * Supplies a Retrofit instance made by a RetrofitFactory from an ApiConfig, an HttpClientFactory
 * and an m_2, each taken from a Provider. get calls getRetrofit, which pulls the three values and
 * calls createRetrofit. createRetrofit computes a selector from its integer seeds: 1 goes to the
 * private buildRetrofit, which calls the factory and null-checks the result, and any other value
 * constructs a new RetrofitProvider from the same four slots. The static create and buildRetrofit
 * methods enter the same routine with their own seeds. Static flow fields are shared across calls,
 * and getTotalMemory keeps its own cache.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import g3.m_2;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import y3.ApiConfig;

public final class RetrofitProvider implements Provider {

    /**
     * configProvider is the factory itself and is used directly, not through get; the other three
     * fields are Providers read on every getRetrofit call.
     */
    private final RetrofitFactory configProvider;
    private final Provider baseUrlProvider;
    private final Provider converterProvider;
    private final Provider clientProvider;
    private static int flowState = 0;
    private static int flowCounter = 1;
    /**
     * Backing fields for getTotalMemory: the cached value and the number of calls made so far.
     */
    public static int cachedTotalMemory;
    public static int totalMemoryCallCount;

    /**
     * The parameter names do not match the fields, and getRetrofit casts each provider's value.
     * httpClient is stored as converterProvider and must supply an HttpClientFactory.
     * configAdapter is stored as clientProvider and must supply a m_2. baseUrl must
     * supply an ApiConfig.
     */
    public RetrofitProvider(RetrofitFactory retrofitFactory, Provider baseUrl, Provider httpClient, Provider configAdapter) {
        this.configProvider = retrofitFactory;
        this.baseUrlProvider = baseUrl;
        this.converterProvider = httpClient;
        this.clientProvider = configAdapter;
    }

    @Override
    public Object get() {
        int counter = flowCounter;
        int shared = counter & 0x31;
        // ((c | 0x31) & ~shared) is c ^ 0x31, so the step is c + 49; flowCounter 1 gives 50.
        int step = ((counter | 0x31) & ~shared) + (shared << 1);
        flowState = step % 128;
        if (step % 2 != 0) {
            this.getRetrofit();
            throw null;
        }
        return this.getRetrofit();
    }

    // Mixes the arguments into a selector that picks the routine to run.
    public static Object createRetrofit(int callId, int token, int clock, int memory, int durationMilliseconds, Object[] args, int version) {
        // These three terms and transformed depend only on the integer seeds and feed only the
        // selector; args is read after the branch is chosen.
        int norTerm = ~(clock | callId) | memory;
        int maskTerm = ~(~callId | clock) | memory;
        int orTerm = ~memory | clock;
        int transformed = M_2.t(version, -634449194, 440753341 * durationMilliseconds + (memory + clock + token));
        if (M_2.g(transformed, 1390542848,
                version * 448958498 + (durationMilliseconds * -770690073 + (token * 892200819
                + (orTerm * 717 + (maskTerm * -717 + (norTerm * -717 + (clock * 892200102 + (memory * 892202253 + 1676176333))))))),
                -1042677760,
                353763328 * transformed + (-180879360 * version + (780402688 * durationMilliseconds + (181665792 * token + (1603099839 * orTerm
                + (-1603099839 * maskTerm + (norTerm * -1603099839 + (-1421434046 * clock + (-907101825 * memory + 1075183616)))))))))
                != 1) {
            // On this path the four slots must be a RetrofitFactory and three Providers, unlike
            // the typed values buildRetrofit expects in the same positions.
            RetrofitFactory retrofitFactory = (RetrofitFactory) args[0];
            Provider baseUrl = (Provider) args[1];
            Provider httpClient = (Provider) args[2];
            Provider configAdapter = (Provider) args[3];
            RetrofitProvider provider = new RetrofitProvider(retrofitFactory, baseUrl, httpClient, configAdapter);
            int counter = flowCounter;
            // (c ^ 0x53) + ((c & 0x53) << 1) equals c + 83.
            flowState = ((counter ^ 0x53) + ((counter & 0x53) << 1)) % 128;
            return provider;
        }
        return buildRetrofit(args);
    }

    public Retrofit getRetrofit() {
        int state = RetrofitProvider.flowState;
        int shared = state & 0x77;
        int merged = state ^ 0x77 | shared;
        // shared plus merged here is state + 119, because merged equals state | 0x77.
        flowCounter = ((shared & merged) + (merged | shared)) % 128;
        // Each call pulls a fresh value from all three providers. baseUrlProvider must supply an
        // ApiConfig, converterProvider an HttpClientFactory and clientProvider an m_2, or the cast
        // throws.
        Object[] args = {this.configProvider, (ApiConfig) this.baseUrlProvider.get(), (HttpClientFactory) this.converterProvider.get(), (m_2) this.clientProvider.get()};
        // Arguments are evaluated left to right: a read for callId, the uptime for token, then
        // reads for durationMilliseconds and version. The constant pair is the same one the static
        // buildRetrofit uses.
        Retrofit retrofit = (Retrofit) createRetrofit(TickSource.read(), TickSource.currentUptime(), 1913390389, -1913390388, TickSource.read(), args,
                TickSource.read());
        int counter = flowCounter;
        // (c & 0x79) + (c | 0x79) equals c + 121.
        RetrofitProvider.flowState = ((counter & 0x79) + (counter | 0x79)) % 128;
        return retrofit;
    }

    /**
     * This public overload takes the four typed values directly and differs from the private
     * Object[] overload only in its parameters, so both can exist.
     */
    public static Retrofit buildRetrofit(RetrofitFactory httpClientBuilder, ApiConfig baseUrlProvider, HttpClientFactory converterFactory, m_2 hostnameVerifier) {
        Object[] args = new Object[] {httpClientBuilder, baseUrlProvider, converterFactory, hostnameVerifier};
        return (Retrofit) createRetrofit(TickSource.read(), TickSource.currentUptime(), 1913390389, -1913390388, TickSource.read(), args,
                TickSource.read());
    }

    private static Object buildRetrofit(Object[] args) {
        RetrofitFactory retrofitFactory = (RetrofitFactory) args[0];
        ApiConfig apiConfig = (ApiConfig) args[1];
        HttpClientFactory httpClientFactory = (HttpClientFactory) args[2];
        m_2 converterFactory = (m_2) args[3];
        int seed = TickSource.read();
        int scaled = -(-(~(0xfb7db7ad & seed | 0xfb7db7ad ^ seed) * 521));
        int shifted = (0x4ca037ca ^ scaled) + ((scaled & 0x4ca037ca) << 1);
        int offset = (shifted & 0xb9eed7ee) + (0xb9eed7ee | shifted);
        int inverted = ~seed;
        int masked = ~inverted & 0x1b60b385 | 0xe49f4c7a & inverted;
        int lowBits = inverted & 0x1b60b385;
        int mergedBits = lowBits & masked | masked ^ lowBits;
        int cleared = ~(mergedBits & 0xf21d8629 | (0xde279d6 & mergedBits | ~mergedBits & 0xf21d8629));
        int common = 0x12008201 & cleared;
        int exclusive = (cleared | 0x12008201) & ~common;
        int product = -(-((exclusive & common | exclusive ^ common) * 521));
        int overlap = offset & product;
        int union = -(-(product ^ offset | overlap));
        int otherSeed = TickSource.read();
        int otherInverted = ~(0x7f9ff3dd ^ otherSeed | 0x7f9ff3dd & otherSeed);
        int bound = (otherInverted & 0x22848201 | 0x22848201 ^ otherInverted) * -756 - 1390921682;
        int otherNot = ~otherSeed;
        int otherScaled = (otherNot & 0x7f9ff3dd | (~otherNot & 0x7f9ff3dd | 0x80600c22 & otherNot)) * 756;
        // The factory receives the config, client factory and converter factory in that order. Its
        // result goes through Preconditions.checkNotNullFromProvides before it is returned.
        Retrofit retrofit = retrofitFactory.createRetrofitAlt(apiConfig, httpClientFactory, converterFactory);
        Preconditions.checkNotNullFromProvides(retrofit);
        if ((overlap & union) + (union | overlap) <= (bound ^ otherScaled) - ~-(-((otherScaled & bound) << 1)) - 1) {
            int trap = 9 / 0;
        }
        int counter = flowCounter;
        // doubled is (c | 0x19) << 1 and negated is -(c ^ 0x19), and the step equals their sum, c
        // + 25.
        int doubled = (counter ^ 0x19 | counter & 0x19) << 1;
        int negated = -(~counter & 0x19 | counter & ~0x19);
        int step = ((doubled | negated) << 1) - (negated ^ doubled);
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return retrofit;
    }

    // Returns the cached total heap size, refreshing it once every 8656839 calls.
    public static int getTotalMemory() {
        // The first call (count 0) reads the runtime, and so does every call whose count is a
        // multiple of 8656839; Runtime.totalMemory returns a long byte count, and the cast keeps
        // only its low 32 bits.
        int count = totalMemoryCallCount;
        int remainder = count % 8656839;
        totalMemoryCallCount = count + 1;
        if (remainder != 0) {
            return cachedTotalMemory;
        }
        return cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
    }

    /**
     * Uses a different clock and memory pair from getRetrofit, and the result is cast to
     * RetrofitProvider, so these seeds must select the constructing path.
     */
    public static RetrofitProvider create(RetrofitFactory retrofitFactory, Provider baseUrl, Provider httpClient, Provider configAdapter) {
        Object[] args = {retrofitFactory, baseUrl, httpClient, configAdapter};
        return (RetrofitProvider) createRetrofit(TickSource.read(), TickSource.read(), 100777056, -100777056, TickSource.read(), args, TickSource.read());
    }
}
