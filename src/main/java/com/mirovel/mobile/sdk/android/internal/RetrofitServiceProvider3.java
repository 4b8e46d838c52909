/*
 * Provides an ErrorBodyConverter for ErrorResponse4 to Dagger, built by a RetrofitFactory from the
 * Retrofit instance that a second provider supplies. The create, createService and withService
 * methods all go through dispatch, which combines its key pair and sample values in hash
 * arithmetic from M_2 and, based on the outcome, either builds a RetrofitServiceProvider3 or calls
 * provideConverter. Callers cast the result to match the branch they expect, so the args layout
 * must fit that branch. The static counters flowState and flowSeed are updated modulo 128 on each
 * path, and a static helper caches the runtime's total memory.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Preconditions;

import util.IntMixer;

import retrofit2.Retrofit;

public final class RetrofitServiceProvider3 implements Provider {
    private static int flowState = 1;
    public static int callCount;
    public static int cachedTotalMemory;
    private static int flowSeed;

    /**
     * Used by provideConverter to build the converter; set once by the constructor.
     */
    private final RetrofitFactory serviceFactory;
    /**
     * Asked for a fresh Retrofit on every withService call.
     */
    private final Provider retrofitProvider;

    public RetrofitServiceProvider3(final RetrofitFactory serviceFactory, final Provider retrofitProvider) {
        this.serviceFactory = serviceFactory;
        this.retrofitProvider = retrofitProvider;
    }

    // Either creates a provider or a converter from args, chosen by the key values.
    public static Object dispatch(Object[] args, int key, int keyComplement, int firstSample, int noise, int secondSample, int lastSample) {
        // Bitwise masks built from the key, its complement and the first sample enter the weighted
        // sum below; only the comparison with 1 picks the branch.
        int notKey = ~key;
        int notComplement = ~keyComplement;
        int eitherInverted = notKey | notComplement;
        int sampleOrNotKey = ~firstSample | notKey;
        int leftMask = ~(eitherInverted | firstSample) | ~(sampleOrNotKey | keyComplement);
        int middleMask = ~(firstSample | notKey) | ~eitherInverted;
        int rightMask = ~sampleOrNotKey | ~(notComplement | key);
        int hashed = M_2.t(lastSample, -786872706, 783392123 * noise + (key + keyComplement + secondSample));
        if (M_2.g(hashed, -763691008,
                lastSample * 763984278 + (noise * -117547465 + (secondSample * 375824245
                + (rightMask * 563 + (middleMask * 1126 + (leftMask * 563 + (keyComplement * 375823682 + (key * 375823119 + 1642083618))))))),
                1830354944,
                -600899584 * hashed + (-471334912 * lastSample + (-1731985408 * noise + (1963720704 * secondSample + (1744850439 * rightMask
                + (-805266418 * middleMask + (leftMask * 1744850439 + (218870266 * keyComplement + (-1525980173 * key + 1729888256))))))))) != 1) {
            // Provider branch: args must hold the factory first and the Retrofit provider second.
            RetrofitFactory serviceFactory = (RetrofitFactory) args[0];
            Provider retrofitProvider = (Provider) args[1];
            RetrofitServiceProvider3 provider = new RetrofitServiceProvider3(serviceFactory, retrofitProvider);
            int seed = RetrofitServiceProvider3.flowSeed;
            flowState = M_2.v((seed | 0x24) << 1, seed ^ 0x24, -1, 128);
            return provider;
        }
        return provideConverter(args);
    }

    private static Object provideConverter(Object[] args) {
        // Converter branch: args[1] must be a Retrofit instance here, not a provider.
        RetrofitFactory serviceFactory = (RetrofitFactory) args[0];
        Retrofit retrofit = (Retrofit) args[1];
        int seed = RetrofitServiceProvider3.flowSeed;
        // The bit steps reduce to seed + 55: since a|b = (a^b)|(a&b) and x+y = (x&y)+(x|y), a seed
        // of 10 gives 65.
        int doubled = (seed ^ 0x37 | seed & 0x37) << 1;
        int negated = -(~seed & 0x37 | seed & ~0x37);
        int next = (doubled & negated) + (doubled | negated);
        flowState = next % 128;
        int parity = next % 2;
        ErrorBodyConverter<ErrorResponse4> converter = serviceFactory.createConverter(retrofit);
        // Dagger's check throws a NullPointerException if the factory returned null.
        Preconditions.checkNotNullFromProvides(converter);
        if (parity == 0) {
            throw null;
        }
        int state = flowState;
        // Since (a^b)|(a&b) = a|b, this sums to state + 41: a state of 100 gives 141, then 13
        // after the modulo.
        int masked = state & 0x29;
        RetrofitServiceProvider3.flowSeed = (masked + (state ^ 0x29 | masked)) % 128;
        return converter;
    }

    public static RetrofitServiceProvider3 create(final RetrofitFactory serviceFactory, final Provider retrofitProvider) {
        Object[] args = {serviceFactory, retrofitProvider};
        // The CPU time and max-thread samples fill the first and fifth parameters; each TickSource
        // value is drawn fresh.
        int seedSample = SeedSource.readCpuTime();
        int saltSample = SaltSource.nextMaxThreads();
        return (RetrofitServiceProvider3) dispatch(args, -727829695, 727829695, seedSample, TickSource.next(), saltSample, TickSource.next());
    }

    // Returns the cached total memory, refreshed once every 9740336 calls.
    public static int getTotalMemory() {
        int current = callCount;
        int remainder = current % 9740336;
        callCount = current + 1;
        if (remainder != 0) {
            return cachedTotalMemory;
        }
        // The long total is truncated to an int, so a value above Integer.MAX_VALUE wraps around.
        return cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
    }

    @Override
    public Object get() {
        int state = flowState;
        // masked + merged equals state + 65, so the parity of that sum decides the branch; for
        // state 1 the sum is 66.
        int masked = state & 0x41;
        int merged = state ^ 0x41 | masked;
        int next = (masked & merged) + (merged | masked);
        RetrofitServiceProvider3.flowSeed = next % 128;
        if (next % 2 != 0) {
            withService();
            throw null;
        }
        ErrorBodyConverter<ErrorResponse4> service = withService();
        int seed = RetrofitServiceProvider3.flowSeed;
        // Equals seed + 45 modulo 128: seed 90 gives 135, which becomes 7.
        flowState = ((seed & ~0x2d | ~seed & 0x2d) + ((seed & 0x2d) << 1)) % 128;
        return service;
    }

    public static ErrorBodyConverter<ErrorResponse4> createService(final RetrofitFactory serviceFactory, final Retrofit retrofit) {
        Object[] args = {serviceFactory, retrofit};
        int clockSample = TickSource.next();
        int counterSample = CounterSource.getUid();
        return (ErrorBodyConverter) dispatch(args, 1834423502, -1834423501, clockSample, TickSource.next(), counterSample, TickSource.next());
    }

    public ErrorBodyConverter<ErrorResponse4> withService() {
        int seed = RetrofitServiceProvider3.flowSeed;
        int masked = seed & 0x23;
        int rest = (seed | 0x23) & ~masked;
        int doubled = masked << 1;
        // rest is seed ^ 0x23 and doubled is twice seed & 0x23, so the value is seed + 35: seed
        // 100 gives 135, which becomes 7.
        flowState = ((rest ^ doubled) + ((rest & doubled) << 1)) % 128;
        // The Retrofit is fetched again on every call, so each converter is built from whatever
        // instance the provider currently returns.
        Object[] args = {this.serviceFactory, (Retrofit) retrofitProvider.get()};
        int clockSample = TickSource.next();
        int counterSample = CounterSource.getUid();
        // Uses the same key pair as createService, so both take the same dispatch path.
        ErrorBodyConverter service = (ErrorBodyConverter) dispatch(args, 1834423502, -1834423501, clockSample, TickSource.next(), counterSample, TickSource.next());
        int state = RetrofitServiceProvider3.flowSeed;
        flowState = IntMixer.sumMod(state ^ 0xa, (state & 0xa) << 1, 1, 128);
        return service;
    }
}
