/*
 * Supplies an AuthResult for dependency injection by taking a ContextPreferencesLoader and a
 * JsonMapper2 from two injected providers and passing them to
 * PreferenceStoreFactory.openFallbackPreferences. get calls provideCurrent, which, like the static
 * provide, packs its inputs into an args array and routes it through dispatch. provisionService
 * uses the same dispatch to reach construct, which builds a new ResourceProvider. The branch
 * depends on M_2.g over dispatch's integers, and each path also advances the static guardValue and
 * guardSeed, so one call's leftovers feed the next.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Provides an AuthResult from PreferenceStoreFactory.openFallbackPreferences. The loader and the schema
 * come from the two injected providers.
 */
public final class ResourceProvider implements Provider {
    /**
     * Cached process id, refreshed by samplePid.
     */
    public static int pid;
    public static int callCount;
    private static int guardValue;
    private static int guardSeed = 1;
    private final PreferenceStoreFactory repositoryFactory;
    /**
     * Supplies the ContextPreferencesLoader that provideCurrent places at args[1].
     */
    private final Provider swigfaceProvider;
    /**
     * Supplies the JsonMapper2 that provideCurrent places at args[2].
     */
    private final Provider terProviderProvider;

    public ResourceProvider(PreferenceStoreFactory repositoryFactory, Provider swigfaceProvider, Provider terProviderProvider) {
        this.repositoryFactory = repositoryFactory;
        this.swigfaceProvider = swigfaceProvider;
        this.terProviderProvider = terProviderProvider;
    }

    /**
     * args must hold, in this order, a PreferenceStoreFactory, a ContextPreferencesLoader and a
     * JsonMapper2. Any other order fails with ClassCastException.
     */
    private static Object swigface(Object[] args) {
        PreferenceStoreFactory factory = (PreferenceStoreFactory) args[0];
        ContextPreferencesLoader loader = (ContextPreferencesLoader) args[1];
        JsonMapper2 schema = (JsonMapper2) args[2];
        int seed = guardSeed;
        // seed XOR 0x3d plus twice their shared bits equals seed + 61, so guardValue becomes
        // (guardSeed + 61) % 128; from the initial 1 that is 62.
        int i1 = seed & 0x3d;
        int i2 = (seed | 0x3d) & ~i1;
        int i3 = -(-(i1 << 1));
        int i4 = (i2 & i3) + (i3 | i2);
        guardValue = i4 % 128;
        int i5 = i4 % 2;
        AuthResult authResult = factory.openFallbackPreferences(loader, schema);
        a.a_2.k(authResult);
        if (i5 != 0) {
            throw null;
        }
        int value = guardValue;
        // i7 plus (value | 0x4f) equals value + 79, so guardSeed becomes (guardValue + 79) % 128;
        // from 62 that is 141 % 128 = 13.
        int i7 = value & 0x4f;
        guardSeed = (i7 + (value ^ 0x4f | i7)) % 128;
        return authResult;
    }

    public static AuthResult provide(PreferenceStoreFactory repositoryFactory, ContextPreferencesLoader swigface, JsonMapper2 terProvider) {
        Object[] args = {repositoryFactory, swigface, terProvider};
        // Here the constant pair -915374825 and 915374826 fills dispatch's first and last slots,
        // and TickCounter.nextTick supplies i2.
        int sample = TickSource.sample();
        int tick = TickCounter.nextTick();
        int pulse = TickSource.sample();
        return (AuthResult) dispatch(-915374825, TickSource.sample(), tick, sample, pulse, args, 915374826);
    }

    // Chooses between building the provider and providing the value from the mixed arguments.
    public static Object dispatch(int i, int i1, int i2, int i3, int i4, Object[] args, int i5) {
        // i7, i10 and i11 mix i, i3 and i5 bitwise and enter the weighted sums passed to M_2.g,
        // together with t from M_2.t.
        int i6 = ~i;
        int i7 = i5 | i3 | i6;
        int i8 = ~i5;
        int i9 = ~i3 | i6;
        int i10 = ~i9 | i8;
        int i11 = ~(i3 | (i8 | i6)) | ~(i9 | i5);
        int t = M_2.t(i1, -167119771, 2053704882 * i4 + (i + i5 + i2));
        if (M_2.g(t, 1163984896,
                i1 * -1784727723 + (i4 * 927583762 + (i2 * -1228230607
                + (i11 * 86 + (i10 * 86 + (i7 * -86 + (i5 * -1228230521 + (i * -1228230693 - 288632672))))))),
                992935936,
                1278279680 * t + (-1639972864 * i1 + (511705088 * i4 + (-1589641216 * i2 + (-1203980746 * i11
                + (i10 * -1203980746 + (1203980746 * i7 + (1501345335 * i5 + (-385660469 * i - 1543503872))))))))) != 1) {
            // Any result other than 1 builds a ResourceProvider, so args must then hold a factory
            // and two Provider providers.
            return construct(args);
        }
        // Otherwise args go to openFallbackPreferences, so they must hold the factory, loader and
        // schema built by provide or provideCurrent.
        return swigface(args);
    }

    @Override
    public Object get() {
        // From the initial guardSeed of 1, i is 34, guardValue becomes 34, and the even value
        // takes the plain return of provideCurrent.
        int i = guardSeed + 33;
        guardValue = i % 128;
        if (i % 2 != 0) {
            provideCurrent();
            throw null;
        }
        return provideCurrent();
    }

    public AuthResult provideCurrent() {
        int value = guardValue;
        // (value & 0x5d) + (value | 0x5d) equals value + 93, so guardSeed becomes (guardValue +
        // 93) % 128; from 34 that is 127.
        int i1 = value & 0x5d;
        int i2 = value ^ 0x5d | i1;
        guardSeed = ((i1 ^ i2) + ((i2 & i1) << 1)) % 128;
        // A fresh loader and schema come from the injected providers on every call; nothing here
        // is cached.
        Object[] args = {repositoryFactory, (ContextPreferencesLoader) this.swigfaceProvider.get(), (JsonMapper2) this.terProviderProvider.get()};
        int sample = TickSource.sample();
        int tick = TickCounter.nextTick();
        int pulse = TickSource.sample();
        AuthResult repository = (AuthResult) dispatch(-915374825, TickSource.sample(), tick, sample, pulse, args, 915374826);
        int current = guardValue;
        // The same XOR-plus-carry sum makes guardSeed (guardValue + 105) % 128.
        int i4 = (current ^ 0x69) + ((current & 0x69) << 1);
        guardSeed = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 22 / 0;
        }
        return repository;
    }

    public static int samplePid() {
        int count = callCount;
        callCount = count + 1;
        // Calls 0, 9083303, 18166606 and so on read android.os.Process.myPid and cache it; every
        // other call returns the cached pid.
        if (count % 9083303 != 0) {
            return pid;
        }
        int m = android.os.Process.myPid();
        pid = m;
        return m;
    }

    /**
     * args must hold a PreferenceStoreFactory followed by two Provider providers, in the constructor's order.
     */
    private static Object construct(Object[] args) {
        PreferenceStoreFactory factory = (PreferenceStoreFactory) args[0];
        Provider provider = (Provider) args[1];
        Provider provider2 = (Provider) args[2];
        ResourceProvider resourceProvider = new ResourceProvider(factory, provider, provider2);
        int value = guardValue;
        // (value & 0x45) + (value | 0x45) equals value + 69, so guardSeed becomes (guardValue +
        // 69) % 128; from 0 that is 69, an odd value that returns the provider.
        int i1 = value & 0x45;
        int i2 = -(-(value | 0x45));
        int i3 = (i1 & i2) + (i2 | i1);
        guardSeed = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return resourceProvider;
    }

    public static ResourceProvider provisionService(PreferenceStoreFactory repositoryFactory, Provider provider, Provider provider2) {
        // The args follow constructor order and fit only construct's casts, with the pair
        // -663337804 and 663337804 in dispatch's first and last slots.
        Object[] args = {repositoryFactory, provider, provider2};
        int pulse = TickSource.sample();
        int sample = TickSource.sample();
        int beat = TickSource.sample();
        return (ResourceProvider) dispatch(-663337804, TickSource.sample(), sample, pulse, beat, args, 663337804);
    }
}
