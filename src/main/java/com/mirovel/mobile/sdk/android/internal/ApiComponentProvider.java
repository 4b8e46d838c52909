/*
 * Builds ApiComponent objects for a dependency graph from seven Providers, or builds another
 * provider of the same kind. get calls createComponent, which pulls one value from each provider
 * and passes the array to dispatch. dispatch turns its seeds into a selector: 1 constructs an
 * ApiComponent from seven collaborators, and any other value constructs an ApiComponentProvider
 * from seven Providers. The static getThreadId and createComponent factories use the same
 * dispatch, each with its own constant pair. Static flow fields are shared across all calls, and
 * currentThreadId keeps a separate thread id cache.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Instances hold only Providers and call get on each one every time a component is built, so
 * nothing here caches a component.
 */
public final class ApiComponentProvider implements Provider {

    private final Provider tokenProvider;
    private final Provider dataProvider;
    private final Provider sessionProvider;
    private final Provider storageProvider;
    private final Provider keyProvider;
    private final Provider settingsProvider;
    private final Provider networkProvider;
    private static int flowState = 0;
    private static int flowCounter = 1;
    public static int cachedThreadId;
    public static int threadIdCallCount;

    /**
     * The fifth parameter goes to keyProvider and the sixth to settingsProvider. createComponent
     * casts keyProvider.get() to AuthDispatcher and settingsProvider.get() to UserAuthenticator,
     * so the fifth provider must supply an AuthDispatcher even though it is named after the store.
     */
    public ApiComponentProvider(Provider biometricAuthenticationHandlerProvider, Provider authenticationDataProviderProvider, Provider authenticatorActionHandlerProvider, Provider authenticatorAuthenticateStrategyProvider, Provider authenticationActionStoreProvider, Provider authenticationActionDispatcherProvider, Provider registrationActionSaltProvider) {
        this.tokenProvider = biometricAuthenticationHandlerProvider;
        this.dataProvider = authenticationDataProviderProvider;
        this.sessionProvider = authenticatorActionHandlerProvider;
        this.storageProvider = authenticatorAuthenticateStrategyProvider;
        this.keyProvider = authenticationActionStoreProvider;
        this.settingsProvider = authenticationActionDispatcherProvider;
        this.networkProvider = registrationActionSaltProvider;
    }

    @Override
    public Object get() {
        int counter = ApiComponentProvider.flowCounter;
        // (c & 9) + (c | 9) equals c + 9, so flowCounter 1 gives 10.
        flowState = ((counter & 9) + (counter | 9)) % 128;
        ApiComponent component = this.createComponent();
        int state = flowState;
        // ((s | 0x53) << 1) - (s ^ 0x53) equals s + 83.
        int step = ((state | 0x53) << 1) - (state ^ 0x53);
        ApiComponentProvider.flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return component;
    }

    // Mixes the arguments into a selector that picks the routine to run.
    public static Object dispatch(int callId, Object[] args, int token, int clock, int memory, int durationMilliseconds, int version) {
        // By De Morgan, clockOnly is clock & ~durationMilliseconds and memoryOnly is memory &
        // ~durationMilliseconds. spread adds the bits set in durationMilliseconds but not in
        // clock.
        int clockOnly = ~(~clock | durationMilliseconds);
        int memoryOnly = ~(~memory | durationMilliseconds);
        int eitherOnly = clockOnly | memoryOnly;
        int spread = memoryOnly | (~(~durationMilliseconds | clock) | clockOnly);
        int transformed = M_2.t(callId, 2073254503, -1814252664 * token + (durationMilliseconds + clock + version));
        // Selector 1 builds an ApiComponent; anything else builds an ApiComponentProvider. The two
        // paths cast the same seven slots to different types, so a caller's args must fit the path
        // its seeds select.
        if (M_2.g(transformed, 255066112,
                callId * 1804971285 + (token * -390511720 + (version * -1919121629
                + (spread * 594 + (clockOnly * -594 + (eitherOnly * -594 + (clock * -1919121035 + (durationMilliseconds * -1919122223 + 1408767311))))))),
                379846656,
                -1053032448 * transformed + (-1368915968 * callId + (-1631584256 * token + (-1386741760 * version + (-1162804602 * spread
                + (1162804602 * clockOnly + (eitherOnly * 1162804602 + (1745420935 * clock + (-223937157 * durationMilliseconds + 1943797760))))))))) != 1) {
            return createInstance(args);
        }
        return buildComponent(args);
    }

    private static Object createInstance(Object[] args) {
        // Slots 0 to 6 go straight into the constructor in the same positions, so the fifth and
        // sixth keep the crossed mapping described there.
        Provider biometricAuthenticationHandlerProvider = (Provider) args[0];
        Provider authenticationDataProviderProvider = (Provider) args[1];
        Provider authenticatorActionHandlerProvider = (Provider) args[2];
        Provider authenticatorAuthenticateStrategyProvider = (Provider) args[3];
        Provider authenticationActionStoreProvider = (Provider) args[4];
        Provider authenticationActionDispatcherProvider = (Provider) args[5];
        Provider registrationActionSaltProvider = (Provider) args[6];
        ApiComponentProvider provider = new ApiComponentProvider(biometricAuthenticationHandlerProvider, authenticationDataProviderProvider, authenticatorActionHandlerProvider, authenticatorAuthenticateStrategyProvider, authenticationActionStoreProvider, authenticationActionDispatcherProvider, registrationActionSaltProvider);
        int counter = ApiComponentProvider.flowCounter;
        // doubled is (c | 0x3d) << 1 and negated is -(c ^ 0x3d); their sum is c + 61, so
        // flowCounter 1 gives 62.
        int doubled = (counter ^ 0x3d | counter & 0x3d) << 1;
        int negated = -(~counter & 0x3d | counter & ~0x3d);
        int step = (doubled & negated) + (negated | doubled);
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return provider;
    }

    // Returns the cached current thread id, refreshing it once every 8129364 calls.
    public static int currentThreadId() {
        // The first call (count 0) reads the thread, and so does every call whose count is a
        // multiple of 8129364. Any other call returns the id from the last refresh, even if it is
        // now running on a different thread.
        int count = ApiComponentProvider.threadIdCallCount;
        int remainder = count % 8129364;
        ApiComponentProvider.threadIdCallCount = count + 1;
        if (remainder != 0) {
            return cachedThreadId;
        }
        // Thread.getId returns a long, and the cast keeps only its low 32 bits.
        return cachedThreadId = (int) Thread.currentThread().getId();
    }

    private static Object buildComponent(Object[] args) {
        // Slot order matches the ApiComponent constructor, so slot 4 must be an AuthDispatcher and
        // slot 5 a UserAuthenticator.
        BiometricAuthHandler biometricAuthenticationHandler = (BiometricAuthHandler) args[0];
        AuthenticationHandler2 authenticationDataProvider = (AuthenticationHandler2) args[1];
        AuthRequestHandler6 authenticatorActionHandler = (AuthRequestHandler6) args[2];
        FingerprintAuthenticator authenticatorAuthenticateStrategy = (FingerprintAuthenticator) args[3];
        AuthDispatcher authenticationActionDispatcher = (AuthDispatcher) args[4];
        UserAuthenticator authenticationActionStore = (UserAuthenticator) args[5];
        PinAuthenticator2 registrationActionSaltProvider = (PinAuthenticator2) args[6];
        ApiComponent component = new ApiComponent(biometricAuthenticationHandler, authenticationDataProvider, authenticatorActionHandler, authenticatorAuthenticateStrategy, authenticationActionDispatcher, authenticationActionStore, registrationActionSaltProvider);
        int counter = ApiComponentProvider.flowCounter;
        int common = counter & 0x4d;
        // common + (c ^ 0x4d | common) equals c + 77.
        int step = common + (counter ^ 0x4d | common);
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return component;
    }

    public ApiComponent createComponent() {
        int state = flowState;
        int common = state & 0x7d;
        int merged = state | 0x7d;
        // common is a subset of merged, so the value is merged + common, which is flowState + 125.
        ApiComponentProvider.flowCounter = (((common | merged) << 1) - (merged ^ common)) % 128;
        // Each provider's get is called exactly once per build, in this order, and each cast fails
        // with ClassCastException if a provider supplies another type.
        Object[] args = new Object[] {(BiometricAuthHandler) this.tokenProvider.get(), (AuthenticationHandler2) this.dataProvider.get(), (AuthRequestHandler6) this.sessionProvider.get(), (FingerprintAuthenticator) this.storageProvider.get(), (AuthDispatcher) this.keyProvider.get(), (UserAuthenticator) this.settingsProvider.get(), (PinAuthenticator2) this.networkProvider.get()};
        // Seeds are taken in this order: two thread id reads for memory and token, the startup
        // duration for version, and then the pid for callId, which is evaluated when dispatch is
        // called.
        int memorySeed = PreferencesLoader.getThreadId();
        int versionSeed = TickSource.getStartupDuration();
        int tokenSeed = PreferencesLoader.getThreadId();
        ApiComponent component = (ApiComponent) dispatch(PrivateKeyMapper.getPid(), args, tokenSeed, 1765458771, memorySeed, -1765458770, versionSeed);
        int counter = ApiComponentProvider.flowCounter;
        flowState = M_2.f((counter | 0x57) << 1, ~-(~counter & 0x57 | counter & ~0x57), 1, 128);
        return component;
    }

    /**
     * Despite its name, this builds a provider: the seven Providers go into args in parameter
     * order. The result is cast to ApiComponentProvider, so dispatch must take the createInstance
     * path for these seeds.
     */
    public static ApiComponentProvider getThreadId(Provider auth, Provider session, Provider token, Provider settings, Provider storage, Provider policy, Provider signature) {
        Object[] args = new Object[] {auth, session, token, settings, storage, policy, signature};
        int memorySeed = PrivateKeyMapper.getPid();
        int versionSeed = TickSource.read();
        int tokenSeed = TickSource.read();
        return (ApiComponentProvider) dispatch(TickSource.read(), args, tokenSeed, 1856645925, memorySeed, -1856645925, versionSeed);
    }

    /**
     * Uses the same seed sources and constant pair as the instance createComponent, but takes
     * ready collaborators in ApiComponent constructor order instead of pulling them from
     * Providers.
     */
    public static ApiComponent createComponent(BiometricAuthHandler biometricAuthenticationHandler, AuthenticationHandler2 authenticationDataProvider, AuthRequestHandler6 authenticatorActionHandler, FingerprintAuthenticator authenticatorAuthenticateStrategy, AuthDispatcher authenticationActionDispatcher, UserAuthenticator authenticationActionStore, PinAuthenticator2 registrationActionSaltProvider) {
        Object[] args = new Object[] {biometricAuthenticationHandler, authenticationDataProvider, authenticatorActionHandler, authenticatorAuthenticateStrategy, authenticationActionDispatcher, authenticationActionStore, registrationActionSaltProvider};
        int memorySeed = PreferencesLoader.getThreadId();
        int versionSeed = TickSource.getStartupDuration();
        int tokenSeed = PreferencesLoader.getThreadId();
        return (ApiComponent) dispatch(PrivateKeyMapper.getPid(), args, tokenSeed, 1765458771, memorySeed, -1765458770, versionSeed);
    }
}
