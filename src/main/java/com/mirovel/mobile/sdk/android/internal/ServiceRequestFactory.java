/*
 * Builds a Provider that opens legacy preferences. loadResult pulls a ContextPreferencesLoader and
 * a JsonMapper2 from the injected providers, packs them with the stored PreferenceStoreFactory
 * into a three-slot array, and hands the array to dispatch. dispatch either constructs a new
 * ServiceRequestFactory from the array, as create needs, or calls invokeFactory, which runs
 * openLegacyPreferences and returns its AuthResult. The static guardState and stateIndex counters
 * are rewritten modulo 128 along these paths, and invokeFactory's parity checks read them, so
 * outcomes depend on the order of earlier calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import a.a_2;

public final class ServiceRequestFactory implements Provider {

    public static int startElapsedRealtime;
    public static int callCounter;
    /**
     * The factory whose openLegacyPreferences produces each result; the loader and schema are
     * fetched again from their providers on every loadResult.
     */
    private final PreferenceStoreFactory service;
    private final Provider preferenceLoader;
    private final Provider schemaProvider;

    public ServiceRequestFactory(PreferenceStoreFactory factory, Provider contextPreferencesLoader, Provider schemaProvider) {
        service = factory;
        preferenceLoader = contextPreferencesLoader;
        this.schemaProvider = schemaProvider;
    }

    public static ServiceRequestFactory create(PreferenceStoreFactory factory, Provider contextPreferencesLoader, Provider schemaProvider) {
        Object[] objArray = new Object[]{factory, contextPreferencesLoader, schemaProvider};
        int seed = TickSource.read();
        int seed1 = TickSource.read();
        int seed2 = TickSource.read();
        // The readings are passed in permuted order: seed lands in the fifth parameter, seed1 in
        // the third, seed2 in the sixth, and an inline fourth reading in the fourth; the constant
        // pair differs from the one loadResult uses.
        return (ServiceRequestFactory) dispatch(-1759099208, 1759099208, seed1, TickSource.read(), seed, seed2, objArray);
    }

    // Caches the process start time and refreshes it once every 6688535 calls
    public static int getStartElapsedRealtime() {
        int count = callCounter;
        // Counter 0 refreshes, 1 through 6688534 return the cached value, and 6688535 refreshes
        // again.
        boolean isFirstCall = (count % 6688535) == 0;
        callCounter++;
        if (!isFirstCall) {
            return startElapsedRealtime;
        }
        // The long value is narrowed to int, which keeps its low 32 bits.
        startElapsedRealtime = (int) android.os.Process.getStartElapsedRealtime();
        return startElapsedRealtime;
    }

    /**
     * The array must hold a PreferenceStoreFactory, a ContextPreferencesLoader and a JsonMapper2 in
     * that order, or a cast fails.
     */
    private static Object invokeFactory(Object[] objArray) {
        PreferenceStoreFactory requestFactory = (PreferenceStoreFactory) objArray[0];
        ContextPreferencesLoader contextPreferencesLoader = (ContextPreferencesLoader) objArray[1];
        JsonMapper2 preferenceSchema = (JsonMapper2) objArray[2];
        int i = guardState;
        int i1 = ((i | 0xa) << 1) - (i ^ 0xa);
        // i1 is guardState + 10, and ~i1 + 2*i1 is i1 - 1, so stateIndex becomes guardState + 9;
        // from guardState 1 that is 10, which is even.
        int i2 = ~i1 + (i1 << 1);
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        // The call comes before the parity check, so openLegacyPreferences runs even when the
        // method then throws.
        AuthResult OpenLegacyPreferencesRequest = requestFactory.openLegacyPreferences(contextPreferencesLoader, preferenceSchema);
        a_2.k(OpenLegacyPreferencesRequest);
        if (i3 != 0) {
            throw null;
        }
        int i4 = guardState;
        int i5 = i4 & 0x17;
        int i6 = -(-(i4 ^ 0x17 | i5));
        // i6 equals guardState | 0x17, and adding the AND and OR parts gives guardState + 23; from
        // guardState 1 that is 24, which is even, so the result is returned.
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        stateIndex = i7 % 128;
        if (i7 % 2 != 0) {
            throw null;
        }
        return OpenLegacyPreferencesRequest;
    }

    // A checksum of the arguments selects between creating a factory and invoking the provider
    public static Object dispatch(int i, int i1, int i2, int i3, int i4, int i5, Object[] objArray) {
        int i6 = ~i1;
        int i7 = ~i;
        int i8 = ~(i6 | i7);
        int i9 = ~(i6 | i4) | i8 | ~(i7 | i4);
        int i10 = ~i4;
        int i11 = ~(i7 | i10) | i8;
        int i12 = ~(i10 | i6) | i;
        int t = M_2.t(i3, -1151578525, -700610695 * i5 + (i1 + i + i2));
        if (M_2.g(t, -395509760,
                i3 * 1568885315 + (i5 * -499299047 + (i2 * 323709601
                + (i12 * 276 + (i11 * 276 + (i9 * 276 + (i * 323709049 + (i1 * 323709325 - 650539883))))))), -772603904,
                374145024 * t + (367394816 * i3 + (-665714688 * i5 + (-597557248 * i2 + (-1762861932 * i12
                + (i11 * -1762861932 + (i9 * -1762861932 + (-1366800679 * i + (1165304685 * i1 + 1030029312)))))))))
                != 1) {
            // In this branch the last two slots are cast only to Provider, while invokeFactory needs
            // the concrete loader and schema types.
            PreferenceStoreFactory requestFactory = (PreferenceStoreFactory) objArray[0];
            Provider contextPreferencesLoader = (Provider) objArray[1];
            Provider schemaProvider = (Provider) objArray[2];
            // The providers are stored, not called, so nothing is loaded until get runs.
            ServiceRequestFactory factory = new ServiceRequestFactory(requestFactory, contextPreferencesLoader, schemaProvider);
            int i13 = guardState;
            int i14 = i13 | 0x65;
            stateIndex = M_2.f(i14 << 1, ~-(~(i13 & 0x65) & i14), 1, 128);
            return factory;
        }
        // Reached with the arrays that loadResult or getThreadPriority build, which hold the
        // concrete loader and schema instances.
        return invokeFactory(objArray);
    }

    private static int guardState = 1;

    private static int stateIndex;


    @Override
    public Object get() {
        int i = stateIndex;
        // This is (stateIndex + 61) % 128; Java's remainder keeps the sign, so a negative sum
        // would give a negative counter.
        guardState = (((i | 0x3d) << 1) - (i ^ 0x3d)) % 128;
        AuthResult loadResult = loadResult();
        int i1 = guardState;
        int i2 = i1 & 0xb;
        int i3 = i1 | 0xb;
        // The AND part lies inside the OR part, so this is guardState + 11; it is written after
        // loadResult and so replaces the stateIndex that loadResult left.
        stateIndex = ((i2 & i3) + (i3 | i2)) % 128;
        return loadResult;
    }

    public AuthResult loadResult() {
        int i = guardState;
        // This reduces to guardState + 19.
        stateIndex = (((i ^ 0x13 | i & 0x13) << 1) - (~i & 0x13 | i & ~0x13)) % 128;
        // Each call pulls fresh values from the providers; the casts throw ClassCastException if
        // the providers return other types.
        ContextPreferencesLoader provider = (ContextPreferencesLoader) preferenceLoader.get();
        JsonMapper2 provider2 = (JsonMapper2) schemaProvider.get();
        Object[] objArray = new Object[3];
        objArray[0] = service;
        objArray[1] = provider;
        objArray[2] = provider2;
        int seed = TickSource.read();
        int seed1 = TickSource.read();
        int seed2 = TickSource.read();
        AuthResult result = (AuthResult) dispatch(-437086432, 437086433, seed1, TickSource.read(), seed, seed2, objArray);
        // Computed from stateIndex as dispatch and invokeFactory left it, so it follows their
        // updates.
        guardState = (stateIndex + 9) % 128;
        return result;
    }

    public static AuthResult getThreadPriority(PreferenceStoreFactory factory, ContextPreferencesLoader loader, JsonMapper2 schema) {
        Object[] objArray = new Object[]{factory, loader, schema};
        int seed = TickSource.read();
        int seed1 = TickSource.read();
        int seed2 = TickSource.read();
        // Uses the same constants as loadResult, making it the direct form of loadResult for
        // callers that already hold the loader and schema instead of providers.
        return (AuthResult) dispatch(-437086432, 437086433, seed1, TickSource.read(), seed, seed2, objArray);
    }
}
