package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

/**
 * Like CompositeProvider, but its resolved result comes from openSecurePreferences.
 */
public final class HandlerProvider implements Provider {

    private final PreferenceStoreFactory requestFactory;
    private final Provider requestSource;
    private final Provider responseSource;
    public static int timeCheckCount;
    public static int currentTimestamp;
    private static int flowCounter;
    private static int flowState = 1;

    public HandlerProvider(PreferenceStoreFactory requestFactory, Provider requestSource, Provider responseSource) {
        this.requestFactory = requestFactory;
        this.requestSource = requestSource;
        this.responseSource = responseSource;
    }

    // Takes a new value only once every 6376956 calls.
    public static int currentTimestamp() {
        // The first call takes IntMixer.next(). The value then stays until the counter reaches the
        // next multiple of 6376956.
        int j = timeCheckCount;
        boolean shouldRefresh = (j % 6376956) == 0;
        timeCheckCount = j + 1;
        if (shouldRefresh) {
            currentTimestamp = IntMixer.next();
            return currentTimestamp;
        }
        return currentTimestamp;
    }

    // Picks from the keys whether to build the provider or to open the secure preferences.
    public static Object dispatch(int i, int i1, int i2, Object[] objArr, int i3, int i4, int i5) {
        int i6 = ~i5;
        int i7 = ~(i6 | i2);
        int i8 = ~(i6 | i4) | i7 | ~(i2 | i4);
        int i9 = ~(~i2 | i5) | ~(i5 | i4);
        int i10 = ~(~i4 | i6) | i7;
        int t = M_2.t(i3, -349070011, 1821889583 * i1 + (i5 + i2 + i));
        // A result other than 1 builds a HandlerProvider from three providers. A result of 1 opens
        // secure preferences from a loader and a schema.
        if (M_2.g(t, 94371840,
                i3 * 1925323067 + (i1 * 347275089 + (i * 921699455
                + (i10 * 62 + (i9 * -62 + (i8 * 62 + (i2 * 921699517 + (i5 * 921699331 + 387174459))))))), -174063616,
                -1436549120 * t + (1723858944 * i3 + (473956352 * i1 + (1472200704 * i + (448227522 * i10
                + (-448227522 * i9 + (i8 * 448227522 + (1920428227 * i2 + (575745661 * i5 + 325058560))))))))) != 1) {
            return newProvider(objArr);
        }
        return resolveAndRecord(objArr);
    }

    private static Object newProvider(Object[] objArr) {
        PreferenceStoreFactory requestFactory = (PreferenceStoreFactory) objArr[0];
        Provider requestSource = (Provider) objArr[1];
        Provider responseSource = (Provider) objArr[2];
        HandlerProvider handlerProvider = new HandlerProvider(requestFactory, requestSource, responseSource);
        int state = flowState;
        // This reduces to flowState + 89.
        int i = ((state | 0x5a) << 1) - (state ^ 0x5a) - 1;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return handlerProvider;
    }

    private static Object resolveAndRecord(Object[] objArr) {
        PreferenceStoreFactory requestFactory = (PreferenceStoreFactory) objArr[0];
        PreferencesLoader preferencesLoader = (PreferencesLoader) objArr[1];
        JsonMapper2 preferenceSchema = (JsonMapper2) objArr[2];
        // flowState becomes (flowCounter + 93) % 128.
        int i = flowCounter + 93;
        flowState = i % 128;
        int i1 = i % 2;
        AuthResult openSecurePreferences = requestFactory.openSecurePreferences(preferencesLoader, preferenceSchema);
        // The result is logged before the flow check.
        Preconditions.checkNotNullFromProvides(openSecurePreferences);
        if (i1 == 0) {
            throw null;
        }
        return openSecurePreferences;
    }

    @Override
    public Object get() {
        int i = flowCounter;
        int i1 = i & 0x17;
        int i2 = (i ^ 0x17 | i1) << 1;
        int i3 = -((i | 0x17) & ~i1);
        // This reduces to (flowCounter + 23) % 128.
        flowState = ((i2 & i3) + (i3 | i2)) % 128;
        AuthResult resolve = resolve();
        flowCounter = (flowState + 73) % 128;
        return resolve;
    }

    public AuthResult resolve() {
        int state = flowState;
        int i = state & 0x25;
        // This reduces to (flowState + 37) % 128.
        flowCounter = (((state ^ 0x25 | i) << 1) - ((state | 0x25) & ~i)) % 128;
        // Both sources are queried on every call and must return a PreferencesLoader and a
        // JsonMapper2.
        Object[] objArr = {requestFactory, (PreferencesLoader) requestSource.get(), (JsonMapper2) responseSource.get()};
        int i1 = TickSource.currentThreadId();
        // The keys sum to 1. The thread id is read twice, and the earlier read goes in as i4.
        AuthResult authResult = (AuthResult) dispatch(TickSource.currentThreadId(), ProfileState.nextCount(), -507465642, objArr, RetryPolicy.nextCounter(), i1, 507465643);
        int i2 = flowState + 81;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return authResult;
    }

    public static HandlerProvider create(PreferenceStoreFactory policyProvider, Provider requestSource, Provider responseSource) {
        Object[] objArr = {policyProvider, requestSource, responseSource};
        int elapsedRealtime = TickSource.sampleStartElapsedRealtime();
        // The key pair here sums to 0, unlike the resolve paths.
        return (HandlerProvider) dispatch(TickSource.getStartUptime(), SchemaRegistry.getUptime(), -439848045, objArr, TickSource.cachedThreadPriority(), elapsedRealtime, 439848045);
    }

    /**
     * Uses the same keys as the instance resolve(), but leaves the flow counters untouched.
     */
    public static AuthResult resolve(PreferenceStoreFactory requestFactory, PreferencesLoader preferencesLoader, JsonMapper2 preferenceSchema) {
        Object[] objArr = {requestFactory, preferencesLoader, preferenceSchema};
        int i = TickSource.currentThreadId();
        return (AuthResult) dispatch(TickSource.currentThreadId(), ProfileState.nextCount(), -507465642, objArr, RetryPolicy.nextCounter(), i, 507465643);
    }
}
