/*
 * Provides AuthResult stores to dagger from a PreferenceStoreFactory and two providers. get calls
 * createResult, which pulls the preferences loader and JSON mapper from their providers and hands
 * them, with the factory, to resolve. resolve's M_2 predicate either builds a new ResultSupplier
 * or opens the store through provideStore. The static checkPoint and loadInterval counters are
 * stepped modulo 128 on each path.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

public final class ResultSupplier implements Provider {

    private static int checkPoint = 1;
    public static int cachedRealtime;
    public static int realtimeCallCount;
    private static int loadInterval;
    /**
     * Kept as providers, so createResult calls get() on each of them every time it runs.
     */
    private final PreferenceStoreFactory preferenceStoreFactory;
    private final Provider sharedPrefsProvider;
    private final Provider jsonMapperProvider;

    public ResultSupplier(final PreferenceStoreFactory preferenceStoreFactory,
                          final Provider sharedPrefsProvider,
                          final Provider jsonMapperProvider) {
        this.preferenceStoreFactory = preferenceStoreFactory;
        this.sharedPrefsProvider = sharedPrefsProvider;
        this.jsonMapperProvider = jsonMapperProvider;
    }

    private static Object newSupplier(Object[] args) {
        // args must hold the factory and two Provider objects in this order; any other layout
        // fails these casts.
        PreferenceStoreFactory factory = (PreferenceStoreFactory) args[0];
        Provider prefsProvider = (Provider) args[1];
        Provider mapperProvider = (Provider) args[2];
        ResultSupplier supplier = new ResultSupplier(factory, prefsProvider, mapperProvider);
        int state = loadInterval;
        int sum = (state ^ 0x1a) + ((state & 0x1a) << 1) - 1;
        checkPoint = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return supplier;
    }

    public static ResultSupplier create(PreferenceStoreFactory preferenceStoreFactory, Provider prefsProvider, Provider mapperProvider) {
        Object[] args = {preferenceStoreFactory, prefsProvider, mapperProvider};
        int stepValue = TickSource.value();
        int hopValue = TickSource.value();
        // The cast succeeds only when resolve takes the newSupplier branch.
        return (ResultSupplier) resolve(stepValue, -277374130, 277374130, args, TickSource.value(), hopValue, TickSource.value());
    }

    // Refreshes the cached clock value only once every 8550053 calls.
    public static int cachedElapsedRealtime() {
        int count = realtimeCallCount;
        int remainder = count % 8550053;
        // The count is incremented before the check, so call 0 refreshes and the next 8550052
        // calls reuse the cached value.
        realtimeCallCount = count + 1;
        if (remainder != 0) {
            return cachedRealtime;
        }
        // elapsedRealtime is in milliseconds, so the int cast wraps after about 24.8 days of
        // uptime.
        return cachedRealtime = (int) SystemClock.elapsedRealtime();
    }

    // Chooses between creating a supplier and providing a store through an opaque predicate.
    public static Object resolve(int selector, int left, int right, Object[] args, int check, int low, int high) {
        int notRight = ~right;
        int merged = selector | notRight;
        int notLeft = ~left;
        int overlap = ~(~selector | notRight);
        int hash = M_2.t(high, 454551927, 1977613057 * check + (right + left + low));
        if (M_2.g(hash, 1447034880,
                high * 1820920743 + (check * -1039407535 + (low * -1131119791
                + (overlap * 713 + (notLeft * 713 + (merged * -713 + (left * -1131119078 + (right * -1131120504 + 246467939))))))),
                1170210816,
                -499122176 * hash + (-830472192 * high + (-981467136 * check + (1166016512 * low + (-212024839 * overlap
                + (notLeft * -212024839 + (212024839 * merged + (953991674 * left + (1378041352 * right + 473956352))))))))) != 1) {
            // Any predicate result other than 1 creates a supplier; 1 opens a store.
            return newSupplier(args);
        }
        return provideStore(args);
    }

    @Override
    public Object get() {
        int state = checkPoint;
        int flipped = state & ~3 | ~state & 3;
        int carry = -(-((state & 3) << 1));
        loadInterval = ((flipped ^ carry) + ((carry & flipped) << 1)) % 128;
        AuthResult store = createResult();
        int current = checkPoint;
        int common = current & 0x37;
        int mergedBits = current ^ 0x37 | common;
        loadInterval = ((common & mergedBits) + (mergedBits | common)) % 128;
        return store;
    }

    public AuthResult createResult() {
        TickSource.check();
        TickSource.check();
        // The array order must match provideStore's indexes: factory at 0, loader at 1, mapper at
        // 2.
        Object[] args = {this.preferenceStoreFactory, (PreferencesLoader) sharedPrefsProvider.get(), (JsonMapper2) jsonMapperProvider.get()};
        int spanValue = TickSource.value();
        int stepValue = TickSource.value();
        // Same constants as createStore, so both resolve the same way for equal tick values.
        AuthResult store = (AuthResult) resolve(spanValue, 1857680438, -1857680437, args, TickSource.value(), stepValue, TickSource.value());
        int state = checkPoint;
        loadInterval = ((state ^ 0x7d) + ((state & 0x7d) << 1)) % 128;
        return store;
    }

    private static Object provideStore(Object[] args) {
        PreferenceStoreFactory factory = (PreferenceStoreFactory) args[0];
        PreferencesLoader prefsProvider = (PreferencesLoader) args[1];
        JsonMapper2 jsonMapper = (JsonMapper2) args[2];
        int state = checkPoint;
        int doubled = (state ^ 0x3b | state & 0x3b) << 1;
        int negated = -(~state & 0x3b | state & ~0x3b);
        int sum = (doubled ^ negated) + ((negated & doubled) << 1);
        loadInterval = sum % 128;
        int parity = sum % 2;
        // The factory opens the store from the loader and mapper, and the store is then passed to
        // a.a_2.k before it is returned.
        AuthResult store = factory.openUserPreferences(prefsProvider, jsonMapper);
        a.a_2.k(store);
        if (parity != 0) {
            int trap = 35 / 0;
        }
        int current = checkPoint;
        loadInterval = ((current & 0x45) + (current | 0x45)) % 128;
        return store;
    }

    public static AuthResult createStore(PreferenceStoreFactory preferenceStoreFactory,
                                              PreferencesLoader sharedPrefsProvider, JsonMapper2 jsonMapper) {
        Object[] args = new Object[]{preferenceStoreFactory, sharedPrefsProvider, jsonMapper};
        int spanValue = TickSource.value();
        int stepValue = TickSource.value();
        // Unlike createResult, the caller supplies the loader and mapper directly instead of
        // drawing them from providers.
        return (AuthResult) resolve(spanValue, 1857680438, -1857680437, args, TickSource.value(), stepValue, TickSource.value());
    }

}
