/*
 * Supplies UriProvider objects for injection by pulling a UriMatcher, a UriResolver and a
 * ClientStore from three Provider fields and passing them through dispatch. dispatch either wraps
 * three providers in a new MatcherSessionProvider or hands the three parts to buildSession, which
 * builds the UriProvider. The static counters stateA and bitState are shared by all instances, are
 * not synchronized, and are rewritten mod 128 on each path; the parity of the values derived from
 * them decides the branch taken in get, createSession and buildSession. sampleTotalMemory keeps
 * only its own counter and cached value.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.content.UriMatcher;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * get() builds a UriProvider from one value of each source, taken in the order matcher,
 * resolver, client store.
 */
public final class MatcherSessionProvider implements Provider {

    /**
     * Each source is read once per createSession call; matcherSource must yield a UriMatcher,
     * secondarySource a UriResolver and tertiarySource a ClientStore, or the casts there throw
     * ClassCastException.
     */
    private final Provider matcherSource;
    private final Provider secondarySource;
    private final Provider tertiarySource;
    public static int callCount;
    /**
     * stateA starts at 1 and bitState at 0; every update uses % 128, so they stay within
     * -127..127.
     */
    private static int stateA = 1;
    public static int memoryCache;
    private static int bitState;

    /**
     * Constructs a new MatcherSessionProvider instance.
     */
    public MatcherSessionProvider(Provider matcherSource, Provider secondarySource, Provider tertiarySource) {
        this.matcherSource = matcherSource;
        this.secondarySource = secondarySource;
        this.tertiarySource = tertiarySource;
    }

    /**
     * Returns the total memory of the runtime, refreshed once every 6411983 calls.
     */
    public static int sampleTotalMemory() {
        // The first call (callCount 0) always refreshes the cache; later calls refresh only when
        // callCount reaches a multiple of 6411983.
        int count = callCount;
        int remainder = count % 6411983;
        callCount = count + 1;
        if (remainder != 0) {
            return memoryCache;
        }
        // The cast to int keeps only the low 32 bits of totalMemory.
        memoryCache = (int) Runtime.getRuntime().totalMemory();
        return memoryCache;
    }

    /**
     * Static factory method to create a MatcherSessionProvider.
     */
    public static MatcherSessionProvider create(Provider provider, Provider provider2, Provider provider3) {
        // key -388529823 and keyOffset 388529823 sum to 0, and that sum enters the M_2.t argument
        // with the TickSource samples; the cast throws ClassCastException if dispatch returns a
        // UriProvider instead.
        Object[] o = {provider, provider2, provider3};
        int drift = TickSource.sample();
        int salt = TickSource.sample();
        return (MatcherSessionProvider) dispatch(TickSource.sample(), TickSource.sample(), -388529823, salt, o, drift, 388529823);
    }

    /**
     * Builds a UriProvider from its parts.
     */
    public static UriProvider provideContentSource(UriMatcher matcher, UriResolver resolver, ClientStore clientStore) {
        // Here key 438217919 and keyOffset -438217918 sum to 1; the array must hold the parts in
        // this order because buildSession reads them by index.
        Object[] o = {matcher, resolver, clientStore};
        int drift = TickSource.sample();
        int salt = TickSource.sample();
        return (UriProvider) dispatch(TickSource.sample(), TickSource.sample(), 438217919, salt, o, drift, -438217918);
    }

    /**
     * Main dispatch method for internal operations.
     */
    public static Object dispatch(int noise, int jitter, int key, int salt, Object[] objects, int drift, int keyOffset) {
        // The key values select whether a new provider or a UriProvider is returned.
        int orMask = key | keyOffset | ~drift;
        // The three masks combine key, keyOffset and drift bitwise and enter M_2.g with matching
        // coefficients, alongside the noise, jitter and salt terms, so the branch depends on all
        // seven integers.
        int crossMask = ~(~key | keyOffset) | ~(key | drift);
        int lowMask = ~(drift | ~keyOffset) | key;
        int hashed = M_2.t(jitter, 1645725337, -1069702238 * noise + (key + keyOffset + salt));
        if (M_2.g(hashed, 980484096,
                jitter * -1077364033 + (noise * 636963214 + (salt * -999695593
                + (lowMask * 830 + (crossMask * -830 + (orMask * 830 + (keyOffset * -999696423 + (key * -999696423 + 1136243370))))))),
                1287192576,
                1807155200 * hashed + (448004096 * jitter + (-1977090048 * noise + (1154744320 * salt + (-929364622 * lowMask
                + (929364622 * crossMask + (orMask * -929364622 + (2084108943 * keyOffset + (key * 2084108943 - 1824784384))))))))) != 1) {
            // When M_2.g does not return 1, the three entries are treated as Providers; otherwise
            // they go to buildSession as UriProvider parts.
            Provider first = (Provider) objects[0];
            Provider second = (Provider) objects[1];
            Provider third = (Provider) objects[2];
            MatcherSessionProvider provider = new MatcherSessionProvider(first, second, third);
            // For example, with stateA still at its initial 1, bitState becomes 104.
            bitState = (stateA + 103) % 128;
            return provider;
        }
        return buildSession(objects);
    }

    /**
     * Builds a new UriProvider using the three Providers.
     *
     * @return a UriProvider instance.
     */
    @Override
    public Object get() {
        // calc1 reduces to bitState + 95, because 2·(a|b) − (a^b) equals a + b; from bitState 0 it
        // is 95, which is odd, so the result of createSession is returned.
        int orig = bitState;
        int flipped = orig ^ 95;
        int doubled = (orig & 95 | flipped) << 1;
        int negated = -flipped;
        int calc1 = ((doubled | negated) << 1) - (doubled ^ negated);
        stateA = calc1 % 128;
        if (calc1 % 2 == 0) {
            createSession();
            throw null;
        }

        UriProvider result = createSession();
        int state = stateA;
        // updated is stateA + 25 mod 128; with stateA 95 it is 120.
        int updated = (((state | 25) << 1) - (state ^ 25)) % 128;
        bitState = updated;
        return result;
    }

    /**
     * Internal method to create the UriProvider from three injected Providers.
     *
     * @return UriProvider instance
     */
    public UriProvider createSession() {
        // calc reduces to stateA + 107; with stateA 95 it is 202, bitState becomes 74 and comp is
        // 0, selecting the branch that returns the dispatched UriProvider.
        int base = stateA;
        int offset = base & 107;
        int merge = base ^ 107 | offset;
        int calc = ((offset | merge) << 1) - (merge ^ offset);
        bitState = calc % 128;
        int comp = calc % 2;
        // The matcher and resolver are fetched before the branch, so both sources are read on
        // either path.
        UriMatcher uriMatcher = (UriMatcher) matcherSource.get();
        UriResolver uriResolver = (UriResolver) secondarySource.get();
        if (comp == 0) {
            Object[] o = {uriMatcher, uriResolver, (ClientStore) tertiarySource.get()};
            int drift = TickSource.sample();
            int salt = TickSource.sample();
            return (UriProvider) dispatch(TickSource.sample(), TickSource.sample(), 438217919, salt, o, drift, -438217918);
        }
        Object[] o = {uriMatcher, uriResolver, (ClientStore) tertiarySource.get()};
        int drift = TickSource.sample();
        int salt = TickSource.sample();
        UriProvider result = (UriProvider) dispatch(TickSource.sample(), TickSource.sample(), 438217919, salt, o, drift, -438217918);
        throw null;
    }

    /**
     * Initializes and returns a new UriProvider.
     *
     * @param result array with the UriMatcher, the UriResolver and the ClientStore
     * @return constructed UriProvider instance
     **/
    private static Object buildSession(Object[] result) {
        // Indices 0 to 2 must hold a UriMatcher, a UriResolver and a ClientStore in that order, or
        // the casts throw ClassCastException.
        UriMatcher uriMatcher = (UriMatcher) result[0];
        UriResolver receiverClientStoreProvider = (UriResolver) result[1];
        ClientStore clientStore = (ClientStore) result[2];

        UriProvider contentSource = new UriProvider(uriMatcher, receiverClientStoreProvider, clientStore);

        int val = bitState;
        int shared = val & 27;
        // factorB reduces to bitState + 27; with bitState 74 it is 101, odd, so the new
        // UriProvider is returned.
        int factorB = ((val ^ 27 | shared) << 1) - ((val | 27) & ~shared);

        stateA = factorB % 128;

        if (factorB % 2 == 0) {
            throw null;
        }
        return contentSource;
    }
}
