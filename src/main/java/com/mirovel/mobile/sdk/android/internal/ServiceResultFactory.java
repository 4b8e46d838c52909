/*
 * Opens context preferences through a Provider. loadResult fetches a loader and a schema from the
 * injected providers, bundles them with the PreferenceStoreFactory, and passes them to dispatch,
 * which either builds a new ServiceResultFactory or calls invokeFactory to run
 * openContextPreferences. Here guardState starts at 0 and stateIndex at 1, and invokeFactory
 * continues only on odd sums, the reverse of ServiceRequestFactory. get adds a second gate after
 * loading: it compares two values mixed from fresh TickSource readings and returns the result only
 * if the first does not exceed the second.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import a.a_2;

import j5.i_2;

public final class ServiceResultFactory implements Provider {

    public static int startTime;
    public static int callCounter;
    /**
     * Kept for the life of the provider and placed in slot 0 of every array loadResult builds.
     */
    private final PreferenceStoreFactory service;
    private final Provider preferenceLoader;
    private final Provider schemaProvider;

    public ServiceResultFactory(PreferenceStoreFactory factory, Provider contextPreferencesLoader, Provider schemaProvider) {
        service = factory;
        preferenceLoader = contextPreferencesLoader;
        this.schemaProvider = schemaProvider;
    }

    public static ServiceResultFactory create(PreferenceStoreFactory factory, Provider contextPreferencesLoader, Provider schemaProvider) {
        Object[] objArray = {factory, contextPreferencesLoader, schemaProvider};
        int seed = TickSource.read();
        int seed1 = TickSource.read();
        // seed and seed1 become the second and third parameters, inline readings fill the first
        // and sixth, and the fixed pair sits in the fourth and fifth.
        return (ServiceResultFactory) dispatch(TickSource.read(), seed, seed1, 595171487, -595171487, TickSource.read(), objArray);
    }

    // Caches the sampled value and refreshes it once every 8346352 calls
    public static int getStartTime() {
        int count = callCounter;
        // Count 0 gives remainder 0 and refreshes, 1 through 8346351 return the cached value, and
        // 8346352 refreshes again.
        int i = count % 8346352;
        callCounter = count + 1;
        if (i != 0) {
            return startTime;
        }
        // The refreshed value is stored and returned in one expression.
        return startTime = i_2.d();
    }

    // A checksum of the arguments selects between creating a factory and invoking the provider
    public static Object dispatch(int i, int i1, int i2, int i3, int i4, int i5, Object[] objArray) {
        int i6 = ~i4;
        int i7 = ~(~i1 | i6);
        int i8 = ~i3 | ~(i6 | i1);
        int i9 = i1 | i3 | i6;
        int t = M_2.t(i5, -1141649966, 1635157569 * i + (i3 + i4 + i2));
        if (M_2.g(t, -671350784,
                i5 * 37969358 + (i * -1382509809 + (i2 * 1521345871
                + (i9 * 227 + (i8 * -227 + (i7 * -227 + (i4 * 1521346098 + (i3 * 1521345644 + 2088555610))))))),
                -1069809664,
                1631846400 * t + (1566572544 * i5 + (1462763520 * i + (1798307840 * i2 + (-1309823443 * i9
                + (1309823443 * i8 + (i7 * 1309823443 + (488484398 * i4 + (-1186836012 * i3 - 711983104))))))))) != 1) {
            // This branch casts the last two slots only to Provider, so it accepts any provider;
            // invokeFactory needs the concrete types.
            PreferenceStoreFactory requestFactory = (PreferenceStoreFactory) objArray[0];
            Provider contextPreferencesLoader = (Provider) objArray[1];
            Provider schemaProvider = (Provider) objArray[2];
            // Only the factory and the two providers are stored; no preferences are opened on this
            // path.
            ServiceResultFactory factory = new ServiceResultFactory(requestFactory, contextPreferencesLoader, schemaProvider);
            int i10 = stateIndex;
            int i11 = i10 & 0x49;
            int i12 = (i10 | 0x49) & ~i11;
            int i13 = -(-(i11 << 1));
            // i12 is stateIndex ^ 0x49 and i13 is twice their AND, so this sets guardState to
            // (stateIndex + 73) % 128; with stateIndex 1 that is 74.
            guardState = (((i12 | i13) << 1) - (i12 ^ i13)) % 128;
            return factory;
        }
        return invokeFactory(objArray);
    }

    private static int guardState;

    private static int stateIndex = 1;


    @Override
    public Object get() {
        // guardState starts at 0, so the first call sets stateIndex to 71.
        stateIndex = (guardState + 71) % 128;
        // The result is loaded before the check below, so its effects on the counters and
        // providers happen even if get then throws.
        AuthResult loadResult = loadResult();
        // Two further TickSource readings, sample here and i17 later, are each mixed with fixed
        // masks and multipliers; i16 comes from sample, and the right-hand side of the final test
        // comes from i17.
        int sample = TickSource.read();
        int i = ~sample;
        int i1 = ~(i & 0x220d4124 | 0x220d4124 ^ i);
        int i2 = ~sample;
        int i3 = 0xe3069f28 & i2 | 0x1cf960d7 & sample;
        int i4 = 0xe3069f28 & sample;
        int i5 = ~(i3 & i4 | i3 ^ i4);
        int i6 = i1 & i5;
        int i7 = (i1 | i5) & ~i6;
        int i8 = (i7 & i6 | i7 ^ i6) * 333;
        int i9 = 0x220d4124 & i2 | 0xddf2bedb & sample;
        int i10 = 0x220d4124 & sample;
        int i11 = ~(i9 & i10 | i9 ^ i10);
        int i12 = (sample | i2) & ~sample;
        int i13 = i12 & 0xe3069f28;
        int i14 = (i12 | 0xe3069f28) & ~i13;
        int i15 = ~(i14 & i13 | i14 ^ i13);
        int i16 = ((0x5bd42379 ^ i8 | 0x5bd42379 & i8) << 1) - (i8 & 0xa42bdc86 | 0x5bd42379 & ~i8)
                - ~-(-((i15 & i11 | i11 ^ i15) * 333)) - 1;
        int i17 = TickSource.read();
        int i18 = ~i17;
        int i19 = i18 ^ 0xd9decd74 | i18 & 0xd9decd74;
        int i20 = (i19 | ~i19) & ~i19;
        int i21 = 0x20210202 & i20;
        int i22 = ((i20 | 0x20210202) & ~i21 | i21) * -1188;
        int i23 = 0x94b9d5ca & i22;
        int i24 = ((0x94b9d5ca ^ i22 | i23) << 1) - ((i22 | 0x94b9d5ca) & ~i23);
        int i25 = 0x2621328b & i17;
        int i26 = ~i25 & (0x2621328b | i17);
        int i27 = i25 & i26 | i26 ^ i25;
        int i28 = (i27 | ~i27) & ~i27;
        int i29 = 0x20210202 & i28;
        int i30 = (0x20210202 | i28) & ~i29;
        int i31 = i30 & i29 | i30 ^ i29;
        int i32 = ~i17;
        int i33 = 0xde8879fd & i32 | ~i32 & 0x21778602;
        int i34 = i32 & 0x21778602;
        int i35 = ~(i33 & i34 | i33 ^ i34);
        int i36 = i31 & i35;
        int i37 = ((i31 | i35) & ~i36 | i36) * 594;
        int i38 = ((i24 | i37) << 1) - (i37 ^ i24);
        int i39 = ~(0xd9decd74 & i32 | ~i32 & 0x2621328b | 0x2621328b & i32) | 0xd8884974;
        int i40 = (i17 | i18) & ~i17;
        int i41 = i40 & 0x21778602;
        int i42 = (i40 | 0x21778602) & ~i41;
        int i43 = ~(i42 & i41 | i42 ^ i41);
        int i44 = i39 ^ i43;
        int i45 = i43 & i39;
        int i46 = (i45 & i44 | i44 ^ i45) * 594;
        int i47 = i38 & i46;
        int i48 = -(-(i46 ^ i38 | i47));
        // (a ^ b) + ((a & b) << 1) is a + b, and i47 + i48 reduces to i38 + i46, which is i24 +
        // i37 + i46.
        if (i16 > (i47 ^ i48) + ((i48 & i47) << 1)) {
            throw null;
        }
        return loadResult;
    }

    public AuthResult loadResult() {
        // From guardState 0 this gives 17.
        stateIndex = (guardState + 17) % 128;
        // The loader and schema come from the providers on each call, so a provider that returns a
        // different object changes the next result.
        ContextPreferencesLoader provider = (ContextPreferencesLoader) preferenceLoader.get();
        JsonMapper2 provider2 = (JsonMapper2) schemaProvider.get();
        Object[] objArray = {service, provider, provider2};
        int seed = TickSource.read();
        int seed1 = TickSource.read();
        AuthResult result = (AuthResult) dispatch(TickSource.read(), seed, seed1, 260549960, -260549959, TickSource.read(), objArray);
        // Replaces the stateIndex that invokeFactory left inside dispatch; on that path guardState
        // does not change, so from 0 this leaves 7.
        stateIndex = (guardState + 7) % 128;
        return result;
    }

    /**
     * Slots 0 to 2 must be PreferenceStoreFactory, ContextPreferencesLoader and JsonMapper2, or a
     * cast fails.
     */
    private static Object invokeFactory(Object[] objArray) {
        PreferenceStoreFactory requestFactory = (PreferenceStoreFactory) objArray[0];
        ContextPreferencesLoader provider = (ContextPreferencesLoader) objArray[1];
        JsonMapper2 preferenceSchema = (JsonMapper2) objArray[2];
        // -2 - ~x equals x - 1, so this is guardState + 61; from guardState 0 that is 61, which is
        // odd, so the first check passes.
        int i = -2 - ~(guardState + 62);
        stateIndex = i % 128;
        int i1 = i % 2;
        // Runs before the parity check, so the preferences are opened even on the path that
        // throws.
        AuthResult OpenContextPreferencesRequest = requestFactory.openContextPreferences(provider, preferenceSchema);
        a_2.k(OpenContextPreferencesRequest);
        if (i1 == 0) {
            throw null;
        }
        int state = guardState;
        int i2 = state & 0x43;
        int i3 = state | 0x43;
        // The AND part lies inside the OR part, so the sum is guardState + 67; from guardState 0
        // that is 67, which is odd, and the result is returned.
        int i4 = (i2 & i3) + (i3 | i2);
        stateIndex = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return OpenContextPreferencesRequest;
    }

    public static AuthResult provideResult(PreferenceStoreFactory factory, ContextPreferencesLoader loader, JsonMapper2 schema) {
        Object[] objArray = new Object[3];
        objArray[0] = factory;
        objArray[1] = loader;
        objArray[2] = schema;
        int seed = TickSource.read();
        int seed1 = TickSource.read();
        // Same constant pair as loadResult, so callers that already hold a loader and schema can
        // skip the providers.
        return (AuthResult) dispatch(TickSource.read(), seed, seed1, 260549960, -260549959, TickSource.read(), objArray);
    }
}
