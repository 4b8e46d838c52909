/*
 * Provides ResolverConfig objects loaded through PreferenceStoreFactory.dispatch from a
 * PreferenceStoreFactory, a ContentResolver and a UriProvider. The static load and create methods
 * each pack three arguments into an array for invoke, whose integer arguments decide between
 * loading a config and constructing a new provider. On the instance side, get calls loadData,
 * which resolves both injected providers and calls invoke with the same constants that load uses.
 * The static stepCounter and stateCounter are rewritten on each path and shared by every instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Provider producing a ResolverConfig from the PreferenceStoreFactory plus a ContentResolver and
 * UriProvider resolved from the injected providers on each get.
 */
public final class ContentResolverProvider implements Provider {
    /**
     * Call counter for getFreeMemory; cachedFreeMemory holds the last value it read.
     */
    public static int freeMemoryCallCount;
    public static int cachedFreeMemory;
    private static int stepCounter = 1;
    private static int stateCounter;
    /**
     * Held directly, unlike the other two fields, so the same factory goes into every load.
     */
    private final PreferenceStoreFactory requestFactory;
    private final Provider contentResolver;
    private final Provider context;

    /**
     * Stores the providers themselves; no ContentResolver or UriProvider is resolved until
     * loadData runs.
     */
    public ContentResolverProvider(final PreferenceStoreFactory requestFactory, final Provider contentResolver, final Provider context) {
        this.requestFactory = requestFactory;
        this.contentResolver = contentResolver;
        this.context = context;
    }

    /**
     * Expects PreferenceStoreFactory, Provider, Provider in that order; a mismatched element fails its
     * cast.
     */
    private static Object getInstance(Object[] args) {
        PreferenceStoreFactory requestFactory = (PreferenceStoreFactory) args[0];
        Provider contentResolver = (Provider) args[1];
        Provider context = (Provider) args[2];
        // The provider is built before the counter arithmetic, so the constructor runs even when
        // the branch below is taken.
        ContentResolverProvider provider = new ContentResolverProvider(requestFactory, contentResolver, context);
        int i = stateCounter;
        int i1 = ((i ^ 0x79 | i & 0x79) << 1) - (~i & 0x79 | i & ~0x79);
        stepCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return provider;
    }

    // Opaque dispatch: either loads a ResolverConfig or creates a new provider from the arguments.
    public static Object invoke(Object[] args, int i, int i1, int i2, int i3, int i4, int i5) {
        int i6 = ~i3;
        int i7 = ~(~i1 | i2) | ~(i6 | i2);
        int i8 = ~i2;
        int i9 = ~(i8 | i1);
        int i10 = ~(i6 | i1) | (~(i8 | i6) | i9);
        int i11 = ~(i3 | i8) | i9;
        int t = M_2.t(i5, -2046201414, 1039959776 * i4 + (i1 + i2 + i));
        if (M_2.g(t, 645267456,
                i5 * 406493490 + (i4 * 817356128 + (i * 868239597
                + (i11 * 659 + (i10 * 659 + (i7 * -659 + (i2 * 868238279 + (i1 * 868240256 - 1765242424))))))),
                681705472,
                529399808 * t + (-406847488 * i5 + (-201326592 * i4 + (-1788870656 * i + (2146011519 * i11
                + (i10 * 2146011519 + (-2146011519 * i7 + (-1785926397 * i2 + (357140864 * i1 - 8388608))))))))) != 1) {
            // The same three-slot layout as getInstance, but slots 1 and 2 must already be a
            // ContentResolver and a UriProvider, not Providers.
            Object[] loadArgs = {(PreferenceStoreFactory) args[0], (ContentResolver) args[1], (UriProvider) args[2]};
            // This counter update runs before dispatch, so it still happens if the load fails
            // later.
            stateCounter = (stepCounter + 23) % 128;
            int i12 = TickSource.value();
            // Dispatch gets the fixed pair -487616966 and 487616966, tick values in the remaining
            // integer slots, and the three-element array in the order factory, resolver, URI
            // provider.
            ResolverConfig config = (ResolverConfig) PreferenceStoreFactory.dispatch(-487616966, TickSource.value(), TickSource.value(),
                    487616966, i12, TickSource.value(), loadArgs);
            // The loaded config is checked to be non-null before it is returned, on every load.
            Preconditions.checkNotNullFromProvides(config);
            int i13 = stepCounter;
            int i14 = i13 & 0x67;
            int i15 = (i13 | 0x67) & ~i14;
            int i16 = i14 << 1;
            // The second update reads stepCounter again, so it picks up any change the dispatch
            // call made to it.
            stateCounter = ((i15 ^ i16) + ((i15 & i16) << 1)) % 128;
            return config;
        }
        return getInstance(args);
    }

    @Override
    public Object get() {
        // The counter update here reads stateCounter as it stands before loadData rewrites
        // stepCounter.
        int i = stateCounter;
        stepCounter = M_2.f((i ^ 0xd | i & 0xd) << 1, ~-(~i & 0xd | i & ~0xd), 1, 128);
        ResolverConfig config = loadData();
        int i1 = stateCounter;
        int i2 = i1 & 0x43;
        int i3 = ((i1 ^ 0x43 | i2) << 1) - ~-((i1 | 0x43) & ~i2) - 1;
        stepCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 60 / 0;
        }
        return config;
    }

    /**
     * Resolves fresh ContentResolver and UriProvider values on every call; nothing is cached
     * between calls.
     */
    public ResolverConfig loadData() {
        // Opaque predicate derived from the identity hash; both branches load the same config.
        int identityHashCode = System.identityHashCode(this);
        // The identity hash stays fixed for the life of the object, so the second
        // System.identityHashCode(this) call below returns the same value. That makes the
        // comparison depend only on which instance this is, not on when loadData is called.
        int i = ~identityHashCode;
        int i1 = 0x7b828efb & i;
        int i2 = ~i1 & (0x7b828efb | i);
        int i3 = ~(i1 & i2 | i2 ^ i1) * 979;
        int i4 = (0xe6a527e0 ^ i3) + ((i3 & 0xe6a527e0) << 1);
        int i5 = 0x83261ae2 ^ identityHashCode;
        int i6 = 0x83261ae2 & identityHashCode;
        int i7 = -(-((i5 & i6 | i5 ^ i6) * -979));
        int i8 = i4 & i7;
        int i9 = i8 + (i7 ^ i4 | i8);
        int i10 = 0x7b828efb & identityHashCode;
        int i11 = (identityHashCode | 0x7b828efb) & ~i10 | i10;
        int i12 = (i11 | ~i11) & ~i11;
        int i13 = 0x7cd9e51d & i | ~i & 0x83261ae2;
        int i14 = i & 0x83261ae2;
        int i15 = i14 & i13 | i13 ^ i14;
        int i16 = (i15 | ~i15) & ~i15;
        int i17 = (i12 & i16 | i12 ^ i16) * 979;
        int i18 = i9 & i17;
        int i19 = i18 + (i17 ^ i9 | i18);
        int identityHashCode1 = System.identityHashCode(this);
        int i20 = ~identityHashCode1;
        int i21 = ~(0xfbb94635 & i20 | 0xfbb94635 ^ i20);
        int i22 = 0x3576bbcb & i20 | identityHashCode1 & 0xca894434;
        int i23 = 0x3576bbcb & identityHashCode1;
        int i24 = i23 & i22 | i22 ^ i23;
        int i25 = (i24 | ~i24) & ~i24;
        int i26 = ~i25 & i21 | ~i21 & i25;
        int i27 = i21 & i25;
        int i28 = (i27 & i26 | i26 ^ i27) * 520;
        int i29 = 0x593f86bd & i28;
        int i30 = i28 ^ 0x593f86bd | i29;
        int i31 = ((i29 | i30) << 1) - (i30 ^ i29);
        int i32 = ~identityHashCode1;
        int i33 = i32 & 0xca894434 | 0xca894434 ^ i32;
        int i34 = (i33 | ~i33) & ~i33;
        int i35 = 0x8ec6f9ea ^ identityHashCode1;
        int i36 = identityHashCode1 & 0x8ec6f9ea;
        int i37 = i35 ^ i36 | i35 & i36;
        int i38 = (i37 | ~i37) & ~i37;
        int i39 = i34 ^ i38;
        int i40 = i34 & i38;
        int i41 = (i40 & i39 | i39 ^ i40) * -1040;
        int i42 = (i31 ^ i41) - ~-(-((i41 & i31) << 1)) - 1;
        int i43 = ~i20 & 0x71390615 | 0x8ec6f9ea & i20;
        int i44 = i20 & 0x71390615;
        int i45 = ~(i44 & i43 | i43 ^ i44);
        int i46 = i45 ^ 0x31300201;
        int i47 = i45 & 0x31300201;
        int i48 = -(-((~(i36 | i35) | (i47 & i46 | i46 ^ i47)) * 520));
        int i49 = i42 & i48;
        int i50 = -(-(i48 | i42));
        // The factory is read from a final field, so it is the same object in both branches.
        PreferenceStoreFactory factory = this.requestFactory;
        ResolverConfig config;
        if (i19 <= ((i49 | i50) << 1) - (i50 ^ i49)) {
            // contentResolver.get() runs before context.get(), matching the slot order
            // PreferenceStoreFactory.invoke reads.
            Object[] args = {factory, (ContentResolver) this.contentResolver.get(), (UriProvider) context.get()};
            int seed = TickSource.value();
            config = (ResolverConfig) invoke(args, TickSource.value(), -908888166, 908888166, seed, TickSource.value(), TickSource.value());
            int i51 = 86 / 0;
        } else {
            // Each injected provider's get is called once per load here. A value that is not a
            // ContentResolver or a UriProvider fails its cast before invoke runs.
            Object[] args = {factory, (ContentResolver) this.contentResolver.get(), (UriProvider) context.get()};
            int seed = TickSource.value();
            // The constants -908888166 and 908888166 match load, and the cast expects a
            // ResolverConfig, so this relies on the same load branch of invoke.
            config = (ResolverConfig) invoke(args, TickSource.value(), -908888166, 908888166, seed, TickSource.value(), TickSource.value());
        }
        // Reads stateCounter after invoke, which may have changed it while loading.
        int i51 = stateCounter;
        int i52 = i51 & 0x67;
        int i53 = (i51 | 0x67) & ~i52;
        int i54 = i52 << 1;
        stepCounter = (((i53 | i54) << 1) - (i53 ^ i54)) % 128;
        return config;
    }

    public static ResolverConfig load(final PreferenceStoreFactory requestFactory, final ContentResolver contentResolver,
                                      final UriProvider context) {
        // Takes values that are already resolved rather than Providers, so the ContentResolver and
        // UriProvider casts in invoke's load branch apply to them directly.
        Object[] args = {requestFactory, contentResolver, context};
        int seed = TickSource.value();
        return (ResolverConfig) invoke(args, TickSource.value(), -908888166, 908888166, seed, TickSource.value(), TickSource.value());
    }

    // Returns the cached free memory, refreshed once every 8952955 calls.
    public static int getFreeMemory() {
        int count = freeMemoryCallCount;
        int i = count % 8952955;
        // The same scheme as getCachedUid: the first call, with count 0, reads the runtime, and
        // later calls return the cached value until the count is again a multiple of 8952955.
        freeMemoryCallCount = count + 1;
        if (i != 0) {
            return cachedFreeMemory;
        }
        // Runtime.freeMemory returns a long byte count, and the (int) cast keeps only its low 32
        // bits.
        return cachedFreeMemory = (int) Runtime.getRuntime().freeMemory();
    }

    /**
     * The slots are a PreferenceStoreFactory and two Providers, so this is the constructor path, not the
     * load path.
     */
    public static ContentResolverProvider create(final PreferenceStoreFactory requestFactory, final Provider contentResolver,
                                                 final Provider context) {
        Object[] args = {requestFactory, contentResolver, context};
        int seed = TickSource.value();
        // These constants differ from the load pair -908888166/908888166, and the result is cast
        // to ContentResolverProvider, so a config returned here would throw ClassCastException.
        return (ContentResolverProvider) invoke(args, TickSource.value(), -1470461292, 1470461293, seed, TickSource.value(),
                TickSource.value());
    }
}
