package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Like CompositeProvider, but its resolved result comes from openAltUserPreferences.
 */
public final class ProcessorProvider implements Provider {

    private final PreferenceStoreFactory requestFactory;
    private final Provider requestSource;
    private final Provider responseSource;
    public static int startCheckCount;
    public static int resultCheckCount;
    private static int flowCounter;
    private static int flowState = 1;

    public ProcessorProvider(PreferenceStoreFactory requestFactory, Provider requestSource, Provider responseSource) {
        this.requestFactory = requestFactory;
        this.requestSource = requestSource;
        this.responseSource = responseSource;
    }

    public static AuthResult createResult(PreferenceStoreFactory requestFactory, PreferencesLoader preferencesLoader, JsonMapper2 preferenceSchema) {
        Object[] objArr = {requestFactory, preferencesLoader, preferenceSchema};
        // The keys sum to 1, and the active thread count is sampled twice, once as i3 and once as
        // i5.
        return (AuthResult) dispatch(Preferences.getPid(), 1945747047, objArr, -1945747046, DataCache.getActiveThreadCount(), TickSource.getCpuTime(), DataCache.getActiveThreadCount());
    }

    // Picks from the keys whether to build the provider or to open the alternative user preferences.
    public static Object dispatch(int i, int i1, Object[] objArr, int i2, int i3, int i4, int i5) {
        int i6 = ~(i1 | i2 | i);
        int i7 = ~i2;
        int i8 = ~(i7 | i) | ~(~i | i1);
        int i9 = ~(i | ~i1) | i7;
        int t = M_2.t(i5, 1743660113, -2044576983 * i4 + (i1 + i2 + i3));
        // Here the branch sense is the reverse of CompositeProvider's. A result other than 1
        // builds the provider, and 1 opens the preferences.
        if (M_2.g(t, 1885470720,
                i5 * -1448904853 + (i4 * 2142076211 + (i3 * 2048728315
                + (i9 * 441 + (i8 * -441 + (i6 * -441 + (i2 * 2048728756 + (i1 * 2048727874 - 782056376))))))),
                -1618345984,
                -1081737216 * t + (-299892736 * i5 + (689963008 * i4 + (606076928 * i3 + (-441125413 * i9
                + (441125413 * i8 + (i6 * 441125413 + (164951516 * i2 + (1047202342 * i1 - 713031680))))))))) != 1) {
            PreferenceStoreFactory requestFactory = (PreferenceStoreFactory) objArr[0];
            Provider requestSource = (Provider) objArr[1];
            Provider responseSource = (Provider) objArr[2];
            ProcessorProvider processorProvider = new ProcessorProvider(requestFactory, requestSource, responseSource);
            int i10 = flowCounter;
            // (c & 0x3f) + (c | 0x3f) equals c + 63.
            flowState = ((i10 & 0x3f) + (i10 | 0x3f)) % 128;
            return processorProvider;
        }
        return resolveAndRecord(objArr);
    }

    private static Object resolveAndRecord(Object[] objArr) {
        PreferenceStoreFactory requestFactory = (PreferenceStoreFactory) objArr[0];
        PreferencesLoader preferencesLoader = (PreferencesLoader) objArr[1];
        JsonMapper2 preferenceSchema = (JsonMapper2) objArr[2];
        int i = flowCounter;
        // This reduces to flowCounter + 49.
        int i1 = ((i | 0x31) << 1) - (i ^ 0x31);
        flowState = i1 % 128;
        int i2 = i1 % 2;
        AuthResult openAltUserPreferences = requestFactory.openAltUserPreferences(preferencesLoader, preferenceSchema);
        // The result is logged before the flow check runs.
        Preconditions.checkNotNullFromProvides(openAltUserPreferences);
        if (i2 == 0) {
            int i3 = 39 / 0;
        }
        int i3 = flowState;
        // This reduces to (flowState + 63) % 128.
        flowCounter = (((i3 | 0x3f) << 1) - (i3 ^ 0x3f)) % 128;
        return openAltUserPreferences;
    }

    // Reads the process start time again only once every 9001043 calls.
    public static int currentStartTime() {
        int j = startCheckCount;
        boolean shouldRefresh = (j % 9001043) == 0;
        startCheckCount = j + 1;
        if (shouldRefresh) {
            // The start time is a long in milliseconds, and the cast keeps only its low 32 bits.
            // This call needs API level 24 or higher.
            resultCheckCount = (int) android.os.Process.getStartElapsedRealtime();
            return resultCheckCount;
        }
        return resultCheckCount;
    }

    @Override
    public Object get() {
        int i = flowCounter;
        // i1 reduces to flowCounter + 79.
        int i1 = (i & 0x4f) + (i | 0x4f);
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            resolve();
            throw null;
        }
        AuthResult resolve = resolve();
        int i2 = flowCounter;
        // This reduces to (flowCounter + 97) % 128, taken from flowCounter rather than flowState.
        flowState = (((i2 ^ 0x61 | i2 & 0x61) << 1) - (~i2 & 0x61 | i2 & ~0x61)) % 128;
        return resolve;
    }

    public static ProcessorProvider create(PreferenceStoreFactory requestFactory, Provider requestSource, Provider responseSource) {
        Object[] objArr = {requestFactory, requestSource, responseSource};
        // The key pair here sums to 0.
        return (ProcessorProvider) dispatch(DataCache.getActiveThreadCount(), 435658907, objArr, -435658907, TickSource.getTotalMemory(), TickSource.getCodeValue(), Vault.currentUptime());
    }

    public AuthResult resolve() {
        int i = flowCounter;
        // (i ^ 0x2e) + ((i & 0x2e) << 1) equals i + 46, so i1 is flowCounter + 45.
        int i1 = (i ^ 0x2e) + ((i & 0x2e) << 1) - 1;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        PreferenceStoreFactory requestFactory = this.requestFactory;
        if (i2 == 0) {
            Object[] objArr = {requestFactory, (PreferencesLoader) requestSource.get(), (JsonMapper2) responseSource.get()};
            AuthResult authResult = (AuthResult) dispatch(Preferences.getPid(), 1945747047, objArr, -1945747046, DataCache.getActiveThreadCount(), TickSource.getCpuTime(), DataCache.getActiveThreadCount());
            throw null;
        }
        // The loader and schema are fetched again on every call.
        Object[] objArr = {requestFactory, (PreferencesLoader) requestSource.get(), (JsonMapper2) responseSource.get()};
        AuthResult authResult = (AuthResult) dispatch(Preferences.getPid(), 1945747047, objArr, -1945747046, DataCache.getActiveThreadCount(), TickSource.getCpuTime(), DataCache.getActiveThreadCount());
        int i3 = flowState;
        // This reduces to (flowState + 123) % 128.
        flowCounter = (((i3 | 0x7b) << 1) - (i3 ^ 0x7b)) % 128;
        return authResult;
    }
}
