/*
 * Supplies PayloadFetcher instances built around a ConfigRepository taken from a wrapped provider.
 * Every construction, of a fetcher or of a new ProfileServiceProvider, goes through the static
 * dispatch method, which picks the builder from a predicate over integer keys and reads a
 * one-element argument array whose type must match that branch. get delegates to fetchProfile,
 * while create and createPayloadFetcher are static routes into the same dispatch. The static
 * stateLeft and stateRight are shared by all instances and rewritten on each path, and nextSample
 * caches an IntMixer value behind a call counter.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

/**
 * Provider that yields a new PayloadFetcher wrapping the ConfigRepository from sourceProvider.
 */
public final class ProfileServiceProvider implements Provider {

    /**
     * Call counter for nextSample. Past Integer.MAX_VALUE it wraps negative, and the remainder
     * then lies in -9133022..0, so a refresh still happens whenever the remainder is zero.
     */
    public static int sampleCount;
    /**
     * Starts at 1, with stateRight at 0. Both are static, so every instance and every static entry
     * point reads and overwrites the same pair, each value reduced modulo 128.
     */
    private static int stateLeft = 1;
    private static int stateRight;
    /**
     * Holds the last IntMixer.sample result and is returned unchanged between refreshes. It is 0
     * until nextSample first runs.
     */
    public static int cachedSample;
    private final Provider sourceProvider;

    public ProfileServiceProvider(final Provider provider) {
        super();
        this.sourceProvider = provider;
    }

    public static ProfileServiceProvider create(final Provider provider) {
        final Object[] args = { provider };
        int i = TickSource.sample();
        int i1 = TickSource.sample();
        int i2 = TickSource.sample();
        // The key pair 1604115645 and -1604115645 sums to 0, and that sum enters the first M_2.t
        // call. The array holds a Provider, which only the newFactory branch casts without error.
        return (ProfileServiceProvider) dispatch(TickSource.sample(), 1604115645, i2, i, -1604115645, i1, args);
    }

    // Refreshes the cached value only on every 9133023rd call.
    public static int nextSample() {
        int count = ProfileServiceProvider.sampleCount;
        // Example: sampleCount 0 gives remainder 0 and a fresh sample, counts 1 through 9133022
        // return the cached value, and 9133023 refreshes it again.
        int i = count % 9133023;
        // The counter is incremented before the branch, so cached and refreshed calls both advance
        // it.
        ProfileServiceProvider.sampleCount = count + 1;
        if (i != 0) {
            return cachedSample;
        }
        return cachedSample = IntMixer.sample();
    }

    // Opaque predicate over the keys decides whether a factory or a fetcher is built.
    public static Object dispatch(final int i, final int i1, final int i2, final int i3, final int i4, final int i5, final Object[] args) {
        // i6 to i10 are bitwise combinations of i1, i3 and i4. They feed the second M_2 call
        // together with the raw keys.
        int i6 = ~i3;
        int i7 = ~i1 | i6;
        int i8 = ~(i1 | i3) | ~(i7 | i4);
        int i9 = i6 | i1;
        int i10 = ~i7 | i4;
        int t = M_2.t(i, 1302866265, -1587644119 * i2 + (i4 + i1 + i5));
        // Only a result of 1 builds a fetcher from args[0] as a ConfigRepository; any other value goes
        // to newFactory, which casts args[0] to Provider. Mismatched keys and args throw
        // ClassCastException.
        if (M_2.g(t, 74579968,
                i * 593082711 + (i2 * -1467678585 + (i5 * -855313873
                + (i10 * 13 + (i9 * 13 + (i8 * -13 + (i1 * -855313886 + (i4 * -855313886 - 1253577507))))))),
                -1668153344,
                -2144468992 * t + (-1456209920 * i + (1500774400 * i2 + (-665583616 * i5 + (914001539 * i10
                + (i9 * 914001539 + (-914001539 * i8 + (-1579585154 * i1 + (i4 * -1579585154 + 1163788288))))))))) != 1) {
            return newFactory(args);
        }
        ConfigRepository store = (ConfigRepository) args[0];
        PayloadFetcher fetcher = new PayloadFetcher(store);
        int i11 = stateRight;
        int i12 = i11 & ~0xd | ~i11 & 0xd;
        int i13 = -(-((i11 & 0xd) << 1));
        // This only advances the shared stateLeft from stateRight, and the fetcher returned below
        // does not depend on it.
        stateLeft = (((i12 | i13) << 1) - (i13 ^ i12)) % 128;
        return fetcher;
    }

    @Override
    public Object get() {
        // Because get delegates to fetchProfile, each call yields a new PayloadFetcher rather than
        // a cached one. The surrounding writes only advance stateRight.
        int left = ProfileServiceProvider.stateLeft;
        stateRight = ((left & 0x5b) + (left | 0x5b)) % 128;
        PayloadFetcher fetcher = this.fetchProfile();
        int left1 = ProfileServiceProvider.stateLeft;
        stateRight = (((left1 | 0x2d) << 1) - (left1 ^ 0x2d)) % 128;
        return fetcher;
    }

    /**
     * Builds a new fetcher on every call. sourceProvider must return a ConfigRepository, or the array
     * initialiser throws ClassCastException.
     */
    public PayloadFetcher fetchProfile() {
        int i = stateRight;
        ProfileServiceProvider.stateLeft = ((i ^ 0x4b) + ((i & 0x4b) << 1)) % 128;
        final Object[] args = { (ConfigRepository) this.sourceProvider.get() };
        int i1 = TickSource.sample();
        int realtime = TickSource.sample();
        int monotonic = TickSource.sample();
        // Passes the key pair -1179112376 and 1179112377, which sums to 1 rather than the 0 used
        // by create, together with the ConfigRepository array that the fetcher branch casts.
        PayloadFetcher fetcher = (PayloadFetcher) dispatch(TickSource.sample(), -1179112376, monotonic, i1, 1179112377, realtime, args);
        int i2 = TickSource.sample();
        int i3 = ~i2;
        int i4 = (~i2 | i2) & i3;
        int i5 = 0x7e71e0d8 & i4;
        int i6 = ~((i4 | 0x7e71e0d8) & ~i5 | i5);
        int i7 = ~(0x1f0bca6 | i2);
        int i8 = i6 & i7;
        int i9 = (i6 | i7) & ~i8;
        int i10 = -(-((i9 & i8 | i9 ^ i8) * 217));
        int i11 = 0x81bc7bf1 & i10;
        int i12 = i2 | 0x7e71e0d8;
        int i13 = ((0x81bc7bf1 ^ i10 | i11) << 1) - ~-((i10 | 0x81bc7bf1) & ~i11) - 1
                - ~-(-(((i12 | ~i12) & ~i12 | 0x800e0301) * 217)) - 1;
        int i14 = ~i3 & 0x1f0bca6 | 0xfe0f4359 & i3;
        int i15 = i3 & 0x1f0bca6;
        int i16 = ~(i14 & i15 | i14 ^ i15);
        int i17 = ~i16 & 0x818e1f27 | 0x7e71e0d8 & i16;
        int i18 = i16 & 0x818e1f27;
        int i19 = (i18 & i17 | i17 ^ i18) * 217;
        int i20 = (i13 ^ i19) + ((i19 & i13) << 1);
        int sampled = TickSource.sample();
        int i21 = ~sampled & 0xcbe11cb3 | 0x341ee34c & sampled;
        int i22 = 0xcbe11cb3 & sampled;
        int i23 = ~(i21 & i22 | i21 ^ i22);
        int i24 = i23 & 0x1416e340 | 0x1416e340 ^ i23;
        int i25 = 0xe9a8000f & sampled;
        int i26 = (0xe9a8000f | sampled) & ~i25;
        int i27 = ~(i26 & i25 | i26 ^ i25);
        int i28 = (i24 & i27 | i24 ^ i27) * -744;
        int i29 = 0x1f0d88f2 & i28;
        int i30 = i28 ^ 0x1f0d88f2 | i29;
        int i31 = (i29 & i30) + (i30 | i29);
        int i32 = ~sampled;
        int i33 = -(-((i32 & 0xc9a00003 | i32 ^ 0xc9a00003) * 744));
        int i34 = i31 & i33;
        int i35 = i33 ^ i31 | i34;
        int i36 = ((i34 | i35) << 1) - (i35 ^ i34);
        int i37 = -(-((sampled & 0xebe91cbf | 0xebe91cbf ^ sampled) * 744));
        if (i20 <= (i36 ^ i37) + ((i37 & i36) << 1)) {
            int i38 = 99 / 0;
        }
        return fetcher;
    }

    /**
     * The array holds the Provider provider passed to create.
     */
    private static Object newFactory(final Object[] args) {
        Provider provider = (Provider) args[0];
        ProfileServiceProvider factory = new ProfileServiceProvider(provider);
        // Advances stateLeft from stateRight once the provider is built. The new provider keeps
        // only the Provider from args[0].
        int i = stateRight;
        int i1 = i & 0x67;
        int i2 = (i | 0x67) & ~i1;
        int i3 = i1 << 1;
        int i4 = (i2 & i3) + (i2 | i3);
        stateLeft = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 48 / 0;
        }
        return factory;
    }

    /**
     * The array holds the ConfigRepository itself, and the fixed keys are the ones fetchProfile uses.
     */
    public static PayloadFetcher createPayloadFetcher(final ConfigRepository store) {
        final Object[] args = { store };
        int i = TickSource.sample();
        int realtime = TickSource.sample();
        int monotonic = TickSource.sample();
        // Lets a caller that already holds a repository build a fetcher directly, without a
        // provider instance or a call to sourceProvider.
        return (PayloadFetcher) dispatch(TickSource.sample(), -1179112376, monotonic, i, 1179112377, realtime, args);
    }
}
