package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

/**
 * Provider that yields a new SessionTokenFetcher built from the ProfileStore its single wrapped
 * provider returns.
 */
public final class TokenRequestProvider implements Provider {

    public static int sampleCount;
    private static int stateLeft = 1;
    private static int stateRight;
    public static int cachedUptime;

    private final Provider authProvider;

    public TokenRequestProvider(final Provider provider) {
        super();
        this.authProvider = provider;
    }

    /**
     * Passes the same fixed key constants as fetchRequest. Only the sampled values differ between
     * calls.
     */
    public static SessionTokenFetcher createRequest(final ProfileStore sessionState) {
        final Object[] args = { sessionState };
        int i = MemorySource.nextFreeMemory();
        int i1 = TickSource.sample();
        int i2 = TickSource.sample();
        return (SessionTokenFetcher) dispatch(TickSource.sample(), -2067614230, i2, 2067614231, i, i1, args);
    }

    // Opaque predicate over the keys decides whether a factory or a fetcher is built.
    public static Object dispatch(final int i, final int i1, final int i2, final int i3, final int i4, final int i5, final Object[] args) {
        int i6 = ~(~i3 | i1 | i4);
        int i7 = ~i4;
        int i8 = ~(~i1 | i3) | ~(i7 | i3);
        int i9 = ~(i7 | i1);
        // t feeds both the test argument and the last expression passed to M_2.g.
        int t = M_2.t(i, 1617068012, -1568348280 * i2 + (i3 + i1 + i5));
        // Any result other than 1 casts args[0] to Provider and builds a provider; 1 casts it to
        // ProfileStore and builds a fetcher. Mismatched keys and args throw ClassCastException.
        // All the products wrap in 32-bit int.
        if (M_2.g(t, 1078394880,
                i * 537576796 + (i2 * 424585256 + (i5 * -973780651
                + (i9 * 945 + (i8 * -945 + (i6 * 945 + (i1 * -973779706 + (i3 * -973781596 + 539565670))))))),
                192741376,
                858456064 * t + (1743781888 * i + (-1885339648 * i2 + (557056000 * i5 + (987930861 * i9
                + (-987930861 * i8 + (i6 * 987930861 + (1544986862 * i1 + (-430874860 * i3 - 739508224))))))))) != 1) {
            Provider provider = (Provider) args[0];
            TokenRequestProvider factory = new TokenRequestProvider(provider);
            int right = TokenRequestProvider.stateRight;
            int i10 = right & 7;
            int i11 = -(-(right ^ 7 | i10));
            stateLeft = ((i10 ^ i11) + ((i11 & i10) << 1)) % 128;
            return factory;
        }
        ProfileStore sessionState = (ProfileStore) args[0];
        SessionTokenFetcher fetcher = new SessionTokenFetcher(sessionState);
        int right = TokenRequestProvider.stateRight;
        stateLeft = IntMixer.sumMod(right ^ 0x52, (right & 0x52) << 1, 1, 128);
        return fetcher;
    }

    // Refreshes the cached value only on every 7701960th call.
    public static int readUptime() {
        // The count is read before the increment, so call 0 loads the uptime and the next reload
        // is call 7701960. The cast truncates the milliseconds to int.
        int count = TokenRequestProvider.sampleCount;
        int i = count % 7701960;
        TokenRequestProvider.sampleCount = count + 1;
        if (i != 0) {
            return cachedUptime;
        }
        return cachedUptime = (int) SystemClock.uptimeMillis();
    }

    @Override
    public Object get() {
        int right = TokenRequestProvider.stateRight;
        int i = right & 0x19;
        stateLeft = M_2.f((right | 0x19) & ~i, ~(i << 1), 1, 128);
        // The state updates around this call do not affect the returned fetcher.
        SessionTokenFetcher fetcher = this.fetchRequest();
        int i1 = TokenRequestProvider.stateRight + 95;
        stateLeft = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return fetcher;
    }

    /**
     * Every call asks authProvider for a ProfileStore again and returns a new fetcher. A
     * non-ProfileStore value throws ClassCastException in the array initialiser.
     */
    public SessionTokenFetcher fetchRequest() {
        int right = TokenRequestProvider.stateRight;
        stateLeft = (((right | 0x19) << 1) - (right ^ 0x19)) % 128;
        final Object[] args = { (ProfileStore) this.authProvider.get() };
        int i = MemorySource.nextFreeMemory();
        int i1 = TickSource.sample();
        int i2 = TickSource.sample();
        SessionTokenFetcher fetcher = (SessionTokenFetcher) dispatch(TickSource.sample(), -2067614230, i2, 2067614231, i, i1, args);
        int i3 = stateLeft;
        int i4 = i3 | 0x51;
        int i5 = (i4 << 1) - ~-(~(i3 & 0x51) & i4) - 1;
        TokenRequestProvider.stateRight = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return fetcher;
    }

    /**
     * The array carries the provider itself. The fixed keys differ from the fetcher keys, and both
     * are negations of one value.
     */
    public static TokenRequestProvider create(final Provider provider) {
        final Object[] args = { provider };
        int i = TickSource.sample();
        int i1 = TickSource.sample();
        int i2 = TickSource.sample();
        return (TokenRequestProvider) dispatch(TickSource.sample(), 1079400736, i2, -1079400736, i, i1, args);
    }
}
