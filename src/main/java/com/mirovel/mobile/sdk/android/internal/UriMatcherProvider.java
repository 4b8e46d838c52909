/*
 * Supplies UriMatcher objects built by a CookieHolder through a static dispatch routine. dispatch
 * either calls createUriMatcher on the holder in its args array or wraps that holder in a new
 * UriMatcherProvider. create and provideMatcher differ only in the key pair they pass, and get and
 * buildMatcher send the instance's holder through the matcher key pair. The static resultCode and
 * flagState counters are shared and rewritten mod 128 on each path.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import android.content.UriMatcher;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public final class UriMatcherProvider implements Provider {
    private final CookieHolder factory;
    /**
     * resultCode starts at 1 and flagState at 0; both are static and unsynchronized.
     */
    private static int resultCode = 1;
    private static int flagState;
    public static int callCount;
    public static int cachedValue;

    /**
     * Creates a new UriMatcherProvider.
     */
    public UriMatcherProvider(CookieHolder factory) {
        this.factory = factory;
    }

    /**
     * Factory method to create a UriMatcherProvider.
     */
    public static UriMatcherProvider create(CookieHolder factory) {
        Object[] o = {factory};
        int drift = TickSource.sample();
        // key −1733471184 and keyOffset 1733471185 sum to 1; drift is sampled first, then noise,
        // salt and jitter.
        return (UriMatcherProvider) dispatch(-1733471184, TickSource.sample(), TickSource.sample(), TickSource.sample(), drift, 1733471185, o);
    }

    /**
     * Builds a UriMatcher from the given holder.
     */
    public static UriMatcher provideMatcher(CookieHolder factory) {
        Object[] o = {factory};
        int drift = TickSource.sample();
        // Here key and keyOffset cancel to 0; buildMatcher reuses this matcher key pair.
        return (UriMatcher) dispatch(-703362581, TickSource.sample(), TickSource.sample(), TickSource.sample(), drift, 703362581, o);
    }

    public static Object dispatch(int key, int noise, int salt, int jitter, int drift, int keyOffset, Object[] args) {
        // The key values select whether a matcher or a new provider is returned.
        int notOffset = ~keyOffset;
        int notKey = ~key;
        // lowMask, orMask and crossMask combine drift with the complements of key and keyOffset;
        // together with the noise, salt and jitter terms they decide the M_2.g result.
        int lowMask = ~(~drift | notKey) | notOffset;
        int orMask = keyOffset | notKey;
        int crossMask = ~(drift | (notOffset | notKey)) | ~(key | keyOffset);
        int hashed = M_2.t(jitter, -609071723, 2049387148 * salt + (key + keyOffset + noise));
        if (M_2.g(hashed, 2020605952,
                jitter * 126640917 + (salt * -616405876 + (noise * 335896449
                + (crossMask * 933 + (orMask * -1866 + (lowMask * 933 + (keyOffset * 335898315 + (key * 335895516 - 1139737737))))))),
                -544210944,
                -1334837248 * hashed + (-895483904 * jitter + (-243269632 * salt + (-1205862400 * noise + (1605645861 * crossMask
                + (1083675574 * orMask + (lowMask * 1605645861 + (2005429323 * keyOffset + (1483459036 * key - 1284505600))))))))) != 1) {
            // On either branch args[0] must be a CookieHolder or the cast throws
            // ClassCastException.
            CookieHolder factory2 = (CookieHolder) args[0];
            int state = flagState;
            int flipped = state ^ 0x33;
            int doubled = (state & 0x33 | flipped) << 1;
            int negated = -flipped;
            // resultCode becomes flagState + 51 (0x33) mod 128, since (a&b) + (a|b) is a + b.
            resultCode = ((doubled & negated) + (doubled | negated)) % 128;
            UriMatcher matcher = factory2.createUriMatcher();
            // checkNotNullFromProvides throws NullPointerException when createUriMatcher returns
            // null, so a null matcher never reaches the caller.
            Preconditions.checkNotNullFromProvides(matcher);
            int code = resultCode;
            int shared = code & 0x29;
            // flagState becomes resultCode + 41 (0x29) mod 128.
            flagState = (shared + (code ^ 0x29 | shared)) % 128;
            return matcher;
        }
        CookieHolder factory2 = (CookieHolder) args[0];
        UriMatcherProvider uriMatcherProvider = new UriMatcherProvider(factory2);
        int code = resultCode;
        int flipped = code & ~0x25 | ~code & 0x25;
        int doubled = -(-((code & 0x25) << 1));
        // flipped is code ^ 0x25 and doubled is twice code & 0x25, so flagState becomes resultCode
        // + 37 mod 128.
        flagState = ((flipped & doubled) + (doubled | flipped)) % 128;
        return uriMatcherProvider;
    }

    /**
     * Retrieves a UriMatcher instance.
     *
     * @return the UriMatcher
     */
    @Override
    public Object get() {
        // sum reduces to flagState + 57 (0x39); from the initial flagState 0 it is 57, odd, so the
        // matcher from buildMatcher is returned.
        int state = flagState;
        int flipped = state & ~0x39 | ~state & 0x39;
        int doubled = -(-((state & 0x39) << 1));
        int sum = (flipped & doubled) + (doubled | flipped);
        resultCode = sum % 128;
        if (sum % 2 == 0) {
            buildMatcher();
            throw null;
        }
        return buildMatcher();
    }

    /**
     * Builds a new UriMatcher.
     *
     * @return a UriMatcher instance
     */
    public UriMatcher buildMatcher() {
        int code = resultCode;
        int shared = code & 0x27;
        int combined = -(-(code | 0x27));
        // flagState becomes resultCode + 39 (0x27) mod 128; with resultCode 57 that is 96.
        flagState = (((shared | combined) << 1) - (combined ^ shared)) % 128;
        Object[] o = {factory};
        int drift = TickSource.sample();
        // dispatch may change resultCode and flagState before they are read below.
        UriMatcher matcher = (UriMatcher) dispatch(-703362581, TickSource.sample(), TickSource.sample(), TickSource.sample(), drift, 703362581, o);
        int nextCode = resultCode;
        int low = nextCode & 0x7d;
        int combinedNext = -(-(nextCode ^ 0x7d | low));
        // sum reduces to resultCode + 125; if dispatch took the matcher branch from flagState 96,
        // resultCode is 19, sum 144 and flagState 16.
        int sum = (low & combinedNext) + (combinedNext | low);
        flagState = sum % 128;
        if (sum % 2 != 0) {
            int trap = 43 / 0;
        }
        return matcher;
    }

    /**
     * Returns a cached value that is refreshed once every 7915532 calls.
     *
     * @return computed value
     */
    public static int computeCachedValue() {
        // The first call (callCount 0) always computes IntMixer.mix(1320525050); later calls
        // return the cached value until callCount reaches the next multiple of 7915532.
        int count = callCount;
        int remainder = count % 7915532;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        cachedValue = IntMixer.mix(1320525050);
        return cachedValue;
    }
}
