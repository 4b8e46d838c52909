package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Combines a PreferenceStoreFactory with a loader source and a schema source. get() returns the AuthResult
 * of openStoredPreferences.
 */
public final class CompositeProvider implements Provider {

    private final PreferenceStoreFactory requestFactory;
    private final Provider requestSource;
    private final Provider responseSource;
    public static int threadCheckCount;
    public static int resultCheckCount;
    private static int flowState = 1;
    private static int flowCounter;

    public CompositeProvider(PreferenceStoreFactory requestFactory, Provider requestSource, Provider responseSource) {
        this.requestFactory = requestFactory;
        this.requestSource = requestSource;
        this.responseSource = responseSource;
    }

    private static Object newProvider(Object[] objArr) {
        PreferenceStoreFactory requestFactory = (PreferenceStoreFactory) objArr[0];
        Provider requestSource = (Provider) objArr[1];
        Provider responseSource = (Provider) objArr[2];
        CompositeProvider compositeProvider = new CompositeProvider(requestFactory, requestSource, responseSource);
        int counter = flowCounter;
        int i = counter & 0x6d;
        // i1 reduces to flowCounter + 109, because (c & 0x6d) + (c | 0x6d) == c + 0x6d.
        int i1 = i + (counter ^ 0x6d | i);
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return compositeProvider;
    }

    // Reads the active thread count again only once every 7598309 calls.
    public static int currentThreadCount() {
        // The first call reads Thread.activeCount(). Later calls reuse it until the counter
        // reaches the next multiple of 7598309.
        int j = threadCheckCount;
        boolean shouldRefresh = (j % 7598309) == 0;
        threadCheckCount = j + 1;
        if (shouldRefresh) {
            resultCheckCount = Thread.activeCount();
            return resultCheckCount;
        }
        return resultCheckCount;
    }

    public static CompositeProvider create(PreferenceStoreFactory requestFactory, Provider requestSource, Provider responseSource) {
        Object[] objArr = {requestFactory, requestSource, responseSource};
        int threadId = TickSource.getThreadId();
        int uptime = StorageState.startUptimeMillis();
        // The key pair sums to 1, while both resolve paths use a pair summing to 0.
        return (CompositeProvider) dispatch(TickSource.getTid(), -1380584159, threadId, TickSource.sampleCpuTime(), 1380584160, objArr, uptime);
    }

    // Picks from the keys whether to open the stored preferences or to build the provider.
    public static Object dispatch(int i, int i1, int i2, int i3, int i4, Object[] objArr, int i5) {
        int i6 = ~i1;
        int i7 = i4 | i6 | ~i2;
        int i8 = ~i4;
        int i9 = ~(i2 | i6) | ~(i6 | i8);
        int t = M_2.t(i3, 1942122663, -92689393 * i + (i1 + i4 + i5));
        // Any result other than 1 opens preferences and expects a loader and a schema in objArr. A
        // result of 1 expects three providers.
        if (M_2.g(t, 173867008,
                i3 * -1279783457 + (i * 439444615 + (i5 * 1048061961
                + (i9 * 307 + (i8 * 307 + (i7 * -307 + (i4 * 1048062268 + (i1 * 1048061654 + 1366922925))))))),
                -1898250240,
                -592117760 * t + (-742522880 * i3 + (-1056047104 * i + (-669908992 * i5
                + (-4778405 * i9 + (i8 * -4778405 + (4778405 * i7 + (-674687396 * i4 + (-665130586 * i1 - 357761024)))))))))
                != 1) {
            PreferenceStoreFactory requestFactory = (PreferenceStoreFactory) objArr[0];
            PreferencesLoader preferencesLoader = (PreferencesLoader) objArr[1];
            JsonMapper2 preferenceSchema = (JsonMapper2) objArr[2];
            int counter = flowCounter;
            int i10 = counter | 0x1d;
            // The arguments reduce to (c | 0x1d) << 1 and (c ^ 0x1d) - 1.
            flowState = M_2.f(i10 << 1, ~-(~(counter & 0x1d) & i10), 1, 128);
            AuthResult openStoredPreferences = requestFactory.openStoredPreferences(preferencesLoader, preferenceSchema);
            // Every result is logged before it is returned, whatever its content.
            Preconditions.checkNotNullFromProvides(openStoredPreferences);
            int latestCounter = flowCounter;
            flowState = M_2.u(latestCounter & 0x54, latestCounter | 0x54, -1, 128);
            return openStoredPreferences;
        }
        return newProvider(objArr);
    }

    @Override
    public Object get() {
        int counter = flowCounter;
        int i = counter & 9;
        int i1 = (counter | 9) & ~i;
        int i2 = i << 1;
        // i3 reduces to flowCounter + 9, so a counter of 0 gives 9.
        int i3 = ((i1 | i2) << 1) - (i1 ^ i2);
        flowState = i3 % 128;
        int i4 = i3 % 2;
        AuthResult authResult = resolve();
        if (i4 == 0) {
            int i5 = 48 / 0;
        }
        int state = flowState;
        int i5 = state & 0x57;
        int i6 = (state | 0x57) & ~i5;
        int i7 = -(-(i5 << 1));
        // This reduces to (flowState + 87) % 128.
        flowCounter = ((i6 & i7) + (i6 | i7)) % 128;
        return authResult;
    }

    public AuthResult resolve() {
        int counter = flowCounter;
        int i = counter & 0x57;
        // The arguments reduce to (c | 0x57) << 1 and (c ^ 0x57) - 1.
        flowState = M_2.f((counter ^ 0x57 | i) << 1, ~-((counter | 0x57) & ~i), 1, 128);
        // Both sources are queried on every call, and nothing is cached. Their results must be a
        // PreferencesLoader and a JsonMapper2.
        Object[] objArr = {requestFactory, (PreferencesLoader) requestSource.get(), (JsonMapper2) responseSource.get()};
        int i1 = ContextPreferencesLoader.sampleValue();
        int elapsedRealtime = TickSource.getElapsedRealtime();
        AuthResult authResult = (AuthResult) dispatch(TickSource.getProcessId(), 901081233, i1, TickSource.getElapsedRealtime(), -901081233, objArr, elapsedRealtime);
        int state = flowState;
        int i2 = state & 0x1b;
        int i3 = (state ^ 0x1b | i2) << 1;
        int i4 = -((state | 0x1b) & ~i2);
        // i5 reduces to flowState + 27.
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        flowCounter = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return authResult;
    }

    /**
     * Same dispatch and keys as the instance resolve(), without updating the flow counters.
     */
    public static AuthResult resolve(PreferenceStoreFactory requestFactory, PreferencesLoader preferencesLoader, JsonMapper2 preferenceSchema) {
        Object[] objArr = {requestFactory, preferencesLoader, preferenceSchema};
        int i = ContextPreferencesLoader.sampleValue();
        int elapsedRealtime = TickSource.getElapsedRealtime();
        return (AuthResult) dispatch(TickSource.getProcessId(), 901081233, i, TickSource.getElapsedRealtime(), -901081233, objArr, elapsedRealtime);
    }
}
