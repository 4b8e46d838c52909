/*
 * Wraps a Dagger Provider so that get() takes a TrustManagerSource from the inner provider and
 * returns a KeyStoreManager built around it. createSession, getSession and wrap each put their
 * argument into a one-element Object array and pass it to dispatch, which then calls buildSession
 * or createWrapper. The static counter and phase fields are shared by all instances and rewritten
 * by get, getSession and both helpers.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Provider that turns the TrustManagerSource supplied by the wrapped Provider into a KeyStoreManager.
 */
public final class ProviderFactory9 implements Provider {
    private static int counter;
    public static int callCount;
    private static int phase = 1;
    public static int cachedTime;
    /**
     * Inner provider, whose get() result getSession casts to TrustManagerSource.
     */
    private final Provider provider;

    public ProviderFactory9(Provider provider) {
        this.provider = provider;
    }

    // Routes to one of the factory helpers depending on an opaque predicate over the arguments.
    public static Object dispatch(int timeValue, int counterValue, int clockValue, int uptimeValue, int selector,
            Object[] args, int selectorOffset) {
        // These mixes and hashed feed only the M_2.g test; only args reaches the chosen helper.
        int orMix = selector | selectorOffset | ~timeValue;
        int notMix = ~(~selector | selectorOffset) | ~(selector | timeValue);
        int andMix = ~(timeValue | ~selectorOffset) | selector;
        int hashed = M_2.t(uptimeValue, 1645725337, -1069702238 * clockValue + (selector + selectorOffset + counterValue));
        if (M_2.g(hashed, 980484096,
                uptimeValue * -1077364033 + (clockValue * 636963214 + (counterValue * -999695593
                + (andMix * 830 + (notMix * -830 + (orMix * 830 + (selectorOffset * -999696423
                + (selector * -999696423 + 1136243370))))))),
                1287192576,
                1807155200 * hashed + (448004096 * uptimeValue + (-1977090048 * clockValue + (1154744320 * counterValue
                + (-929364622 * andMix + (929364622 * notMix + (orMix * -929364622 + (2084108943 * selectorOffset
                + (selector * 2084108943 - 1824784384))))))))) != 1) {
            return buildSession(args);
        }
        return createWrapper(args);
    }

    /**
     * The result is cast to KeyStoreManager, so this succeeds only when dispatch takes the
     * buildSession branch.
     */
    public static KeyStoreManager createSession(TrustManagerSource source) {
        Object[] args = {source};
        return (KeyStoreManager) dispatch(TickSource.elapsedMillis(), TickSource.nextId(),
                TickSource.currentMillis(), ClockSource5.nextThreadId(), 508774156, args, -508774156);
    }

    private static Object createWrapper(Object[] args) {
        Provider source = (Provider) args[0];
        ProviderFactory9 factory = new ProviderFactory9(source);
        int next = phase + 65;
        // Sets counter to (phase + 65) % 128, so phase 1 gives 66.
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return factory;
    }

    @Override
    public Object get() {
        counter = (phase + 13) % 128;
        KeyStoreManager session = getSession();
        int value = counter;
        // (v & 0x55) + (v | 0x55) equals v + 0x55, so counter 10 gives phase 95.
        phase = ((value & 0x55) + (value | 0x55)) % 128;
        return session;
    }

    public KeyStoreManager getSession() {
        counter = (phase + 1) % 128;
        // The inner provider is asked again on every call, so no KeyStoreManager is cached.
        Object[] args = {(TrustManagerSource) provider.get()};
        KeyStoreManager session = (KeyStoreManager) dispatch(TickSource.elapsedMillis(), TickSource.nextId(),
                TickSource.currentMillis(), ClockSource5.nextThreadId(), 508774156, args, -508774156);
        counter = (phase + 91) % 128;
        return session;
    }

    private static Object buildSession(Object[] args) {
        TrustManagerSource source = (TrustManagerSource) args[0];
        KeyStoreManager session = new KeyStoreManager(source);
        int value = counter;
        int masked = value & 0x69;
        // As in get, masked + (value ^ 0x69 | masked) equals value + 0x69, so counter 3 gives
        // phase 108.
        int next = masked + (value ^ 0x69 | masked);
        phase = next % 128;
        if (next % 2 == 0) {
            int unused = 79 / 0;
        }
        return session;
    }

    // Refreshes the cached time only once every 9745495 calls.
    public static int nextTimestamp() {
        int calls = ProviderFactory9.callCount;
        // The remainder is taken before the increment, so the first call (callCount 0) refreshes
        // and calls 1 through 9745494 return the cached value.
        int remainder = calls % 9745495;
        ProviderFactory9.callCount = calls + 1;
        if (remainder != 0) {
            return cachedTime;
        }
        // Narrowing the long to int makes the value wrap negative after about 24.8 days of uptime.
        return cachedTime = (int) SystemClock.elapsedRealtime();
    }

    /**
     * Routes like createSession but with other selector constants and sources, casting the result
     * to ProviderFactory9.
     */
    public static ProviderFactory9 wrap(Provider source) {
        Object[] args = {source};
        return (ProviderFactory9) dispatch(TickSource.getCachedValue(), BaseUrlIds.sample(),
                TickSource.cachedValue(), ClockSource5.nextThreadId(), -1950874039, args, 1950874040);
    }
}
