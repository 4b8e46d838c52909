/*
 * Builds Retrofit instances and error-body converters: createBuilder sets the base URL from
 * ApiConfig, a Gson converter from the mapper's gson, ResponseConverterFactory and an RxJava3 call
 * adapter, and both retrofit methods then attach an OkHttpClient returned by
 * HttpClientFactory.dispatch for the given factory. The converter methods ask an already built
 * Retrofit for its body converter of a type and wrap it in ErrorBodyConverter. Two static counters
 * are stepped modulo 128 on each call; in createRetrofit and createConverter the parity of the new
 * value chooses the path taken.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import g3.m_2;

import java.lang.annotation.Annotation;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import y3.ApiConfig;

public class RetrofitFactory {
    public static int threadIdCounter;
    private static int obfuscationStep = 1;
    public static int threadIdCache;
    private static int obfuscationState;

    public Retrofit createRetrofit(ApiConfig config,
                                   HttpClientFactory httpClientFactory,
                                   m_2 mapper) {
        int state = obfuscationState;
        int shared = state & 0x45;
        int doubled = (state ^ 0x45 | shared) << 1;
        int negated = -((state | 0x45) & ~shared);
        // The bit steps reduce to next = state + 0x45, e.g. state 0 gives 69, which is odd and
        // skips the first branch.
        int next = (doubled & negated) + (negated | doubled);
        obfuscationStep = next % 128;
        int parity = next % 2;
        Retrofit.Builder builder = createBuilder(config, mapper);
        if (parity == 0) {
            Object[] args = {httpClientFactory};
            int counter = TickSource.value();
            int stamp = TickSource.value();
            int tick = TickSource.value();
            Retrofit retrofit = builder.client((OkHttpClient) HttpClientFactory.dispatch(stamp, -1475895102, 1475895102,
                    TickSource.value(), counter, args, tick)).build();
            int trap = 26 / 0;
            return retrofit;
        }
        // The client comes from dispatch with the factory as its only argument and the selector
        // pair -1475895102 and 1475895102, then is cast to OkHttpClient.
        Object[] args = {httpClientFactory};
        int counter = TickSource.value();
        int stamp = TickSource.value();
        int tick = TickSource.value();
        return builder.client((OkHttpClient) HttpClientFactory.dispatch(stamp, -1475895102, 1475895102,
                TickSource.value(), counter, args, tick))
                .build();
    }

    public ErrorBodyConverter<DefaultProvider> createTokenConverter(Retrofit retrofit) {
        // Retrofit returns the first registered converter that accepts DefaultProvider, so the
        // Gson one added in createBuilder is asked first.
        Converter<ResponseBody, DefaultProvider> converter = retrofit.responseBodyConverter(DefaultProvider.class, new Annotation[0]);
        ErrorBodyConverter<DefaultProvider> errorBodyConverter = new ErrorBodyConverter<>(converter);
        int state = obfuscationState;
        int flipped = state ^ 0x61;
        obfuscationStep = M_2.f((state & 0x61 | flipped) << 1, ~-flipped, 1, 128);
        return errorBodyConverter;
    }

    public Retrofit createRetrofitAlt(ApiConfig config, HttpClientFactory httpClientFactory, m_2 mapper) {
        int step = obfuscationStep;
        int shared = step & 3;
        int union = step ^ 3 | shared;
        // This reduces to (step + 3) % 128, since step & 3 is contained in step | 3.
        obfuscationState = ((shared & union) + (union | shared)) % 128;
        Retrofit.Builder builder = createBuilder(config, mapper);
        Object[] args = {httpClientFactory};
        int span = TickSource.value();
        int phase = TickSource.value();
        int tick = TickSource.value();
        // Same shape as createRetrofit but with the selector pair -1477170445 and 1477170450.
        Retrofit retrofit = builder.client((OkHttpClient) HttpClientFactory.dispatch(phase, -1477170445, 1477170450,
                TickSource.value(), span, args, tick)).build();
        int state = obfuscationState;
        int overlap = state & 0x55;
        int exclusive = (state | 0x55) & ~overlap;
        int doubled = -(-(overlap << 1));
        // This reduces to (state + 0x55) % 128.
        obfuscationStep = ((exclusive ^ doubled) + ((exclusive & doubled) << 1)) % 128;
        return retrofit;
    }

    public ErrorBodyConverter<ErrorResponse4> createConverter(Retrofit retrofit) {
        // Same lookup as createTokenConverter, for ErrorResponse4.
        Converter<ResponseBody, ErrorResponse4> converter = retrofit.responseBodyConverter(ErrorResponse4.class, new Annotation[0]);
        ErrorBodyConverter<ErrorResponse4> errorBodyConverter = new ErrorBodyConverter<>(converter);
        int next = obfuscationState + 33;
        obfuscationStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return errorBodyConverter;
    }

    private Retrofit.Builder createBuilder(ApiConfig config, m_2 mapper) {
        // Gson is registered before ResponseConverterFactory, and Retrofit tries converter
        // factories in that order.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(mapper.gson))
                .addConverterFactory(ResponseConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(O4.e_2.c));
        int step = obfuscationStep;
        int shared = step & 0x5f;
        obfuscationState = M_2.f((step ^ 0x5f | shared) << 1, ~-((step | 0x5f) & ~shared), 1, 128);
        return builder;
    }

    // Re-reads the thread id only once every 6312467 calls.
    public static int getThreadId() {
        int i = threadIdCounter;
        // The counter is read before it is incremented, so call 0 reads myTid and calls 1 to
        // 6312466 return the cached id, which belongs to the thread that made the refreshing call.
        int i2 = i % 6312467;
        threadIdCounter = i + 1;
        if (i2 != 0) {
            return threadIdCache;
        }
        int myTid = android.os.Process.myTid();
        threadIdCache = myTid;
        return myTid;
    }
}
