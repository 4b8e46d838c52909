/*
 * Dagger-style provider that holds twelve providers and builds an HttpClient from their values,
 * plus static factories for either the provider or the client. Every construction path goes
 * through dispatchCreate, which mixes its six integer arguments through M_2 and then either casts
 * the twelve array entries to the client's collaborator types and builds an HttpClient, or wraps
 * them as providers in a new ComponentProvider. get delegates to createAuthService, which pulls
 * one value from each provider in order. The static pendingState and sequenceState counters are
 * recomputed from each other along these calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Provider;

public final class ComponentProvider implements Provider {

    /**
     * Counts getProcessId calls; incremented on every call and wraps on int overflow.
     */
    public static int callCount;
    private static int pendingState;
    /**
     * Starts at 1; the methods below derive pendingState from it and it from pendingState.
     */
    private static int sequenceState = 1;

    /**
     * Cached Process.myPid value, 0 until the first getProcessId call.
     */
    public static int processId;
    /**
     * Providers are kept in argument order; slot n has to supply the n-th collaborator type that
     * createAuthService casts to.
     */
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;
    private final Provider fourthProvider;
    private final Provider fifthProvider;
    private final Provider sixthProvider;
    private final Provider seventhProvider;
    private final Provider eighthProvider;
    private final Provider ninthProvider;
    private final Provider tenthProvider;
    private final Provider eleventhProvider;
    private final Provider twelfthProvider;

    public ComponentProvider(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        this.sixthProvider = provider6;
        this.seventhProvider = provider7;
        this.eighthProvider = provider8;
        this.ninthProvider = provider9;
        this.tenthProvider = provider10;
        this.eleventhProvider = provider11;
        this.twelfthProvider = provider12;
    }

    /**
     * The result is cast to ComponentProvider, so these integer arguments have to steer
     * dispatchCreate to createInstance, or the cast fails with ClassCastException.
     */
    public static ComponentProvider createComponentProvider(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12) {
        Object[] objArr = {provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12};
        int elapsedTime = RetrofitServiceProvider3.getTotalMemory();
        return (ComponentProvider) dispatchCreate(objArr, TaskRunnable.readTime(), elapsedTime, -526852086, InstanceProvider3.threadCount(), 526852087, InstanceProvider3.threadCount());
    }

    // Mixes the seed arguments to choose between building the flow directly and building a provider.
    public static Object dispatchCreate(Object[] objArr, int i, int i2, int i3, int i4, int i5, int i6) {
        // i9 works out to i3 & i5, i10 to (i3 & ~i2) | (i3 & i5), and i11 to (i2 & i3 & ~i5) | (i5
        // & ~i3); these bit terms feed the linear sums passed to M_2.g.
        int i7 = ~i3;
        int i8 = ~i5;
        int i9 = ~(i7 | i8);
        int i10 = ~(i7 | i2) | i9;
        int i11 = ~(~i2 | i7 | i5) | ~(i8 | i3);
        int seed = M_2.t(i6, -608630064, 531708263 * i4 + (i3 + i5 + i));
        if (M_2.g(seed, -865337344,
                2062148848 * i6 + (-166744051 * i4 + (-1679524245 * i
                + (i11 * 282 + (i10 * 282 + (i9 * 282 + (i5 * -1679524527 + (i3 * -1679524527 - 150938974))))))),
                -1617166336,
                -1471938560 * seed + (-419430400 * i6 + (-45088768 * i4 + (-1238368256 * i + (-1010133554 * i11
                + (i10 * -1010133554 + (i9 * -1010133554 + (-228234701 * i5 + (i3 * -228234701 + 730857472))))))))) != 1) {
            // Any result other than 1 builds the client, so the array then has to hold the twelve
            // collaborators in exactly this order and of these types, or a cast fails.
            ProfileStore sessionState = (ProfileStore) objArr[0];
            AuthTokenStore authTokenStore = (AuthTokenStore) objArr[1];
            ConfigRepository reactiveTokenManager = (ConfigRepository) objArr[2];
            CredentialRepository preferenceStorageProvider = (CredentialRepository) objArr[3];
            ProfileRepository2 profileRepository2 = (ProfileRepository2) objArr[4];
            ResolverConfig tokenRepository2 = (ResolverConfig) objArr[5];
            UriStorage credentialRepository = (UriStorage) objArr[6];
            PreferenceStore3 preferenceStore3 = (PreferenceStore3) objArr[7];
            SecurePreferences securePreferences = (SecurePreferences) objArr[8];
            SessionManager2 sessionManager2 = (SessionManager2) objArr[9];
            ReflectiveStringHolder reflectiveStringHolder = (ReflectiveStringHolder) objArr[10];
            TargetTask expiringCache = (TargetTask) objArr[11];
            HttpClient authorizationFlow = new HttpClient(sessionState, authTokenStore, reactiveTokenManager, preferenceStorageProvider, profileRepository2, tokenRepository2, credentialRepository, preferenceStore3, securePreferences, sessionManager2, reflectiveStringHolder, expiringCache);
            int i12 = sequenceState;
            int i13 = i12 & 0x7d;
            pendingState = M_2.f(i13, ~(i12 ^ 0x7d | i13), 1, 128);
            return authorizationFlow;
        }
        // A result of 1 treats the same array as twelve providers.
        return createInstance(objArr);
    }

    /**
     * Same twelve-slot order as the constructor; the entries are only cast, not called.
     */
    private static Object createInstance(Object[] objArr) {
        Provider provider = (Provider) objArr[0];
        Provider provider2 = (Provider) objArr[1];
        Provider provider3 = (Provider) objArr[2];
        Provider provider4 = (Provider) objArr[3];
        Provider provider5 = (Provider) objArr[4];
        Provider provider6 = (Provider) objArr[5];
        Provider provider7 = (Provider) objArr[6];
        Provider provider8 = (Provider) objArr[7];
        Provider provider9 = (Provider) objArr[8];
        Provider provider10 = (Provider) objArr[9];
        Provider provider11 = (Provider) objArr[10];
        Provider provider12 = (Provider) objArr[11];
        ComponentProvider componentProvider = new ComponentProvider(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12);
        int i = sequenceState;
        int i2 = i & 1;
        // This is i + 1 in bit operations: for i = 1, (1 | 1) & ~1 is 0, minus ~2 gives 3, minus 1
        // gives 2, so pendingState becomes 2.
        int i3 = ((i | 1) & ~i2) - ~(i2 << 1) - 1;
        pendingState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 42 / 0;
        }
        return componentProvider;
    }

    @Override
    public Object get() {
        int i = sequenceState;
        int i2 = i | 0x4d;
        int i3 = i2 << 1;
        int i4 = -(~(i & 0x4d) & i2);
        // i5 is sequenceState + 0x4d computed with bit operations; from the initial 1 it is 78, so
        // pendingState becomes 78.
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        pendingState = i5 % 128;
        int i6 = i5 % 2;
        HttpClient createAuthService = createAuthService();
        if (i6 != 0) {
            int i7 = 30 / 0;
        }
        return createAuthService;
    }

    /**
     * Resolves one value from each provider in order and hands them to dispatchCreate; the cast to
     * HttpClient requires that call to take the client branch.
     */
    public HttpClient createAuthService() {
        int i = pendingState;
        int i2 = i & 0x51;
        int i3 = (i ^ 0x51 | i2) << 1;
        int i4 = -((i | 0x51) & ~i2);
        // sequenceState becomes (pendingState + 0x51) % 128, with the sum formed by bit
        // operations; pendingState 0 gives 81.
        sequenceState = ((i3 ^ i4) + ((i4 & i3) << 1)) % 128;
        Object[] objArr = {(ProfileStore) this.firstProvider.get(), (AuthTokenStore) this.secondProvider.get(), (ConfigRepository) this.thirdProvider.get(), (CredentialRepository) this.fourthProvider.get(), (ProfileRepository2) this.fifthProvider.get(), (ResolverConfig) this.sixthProvider.get(), (UriStorage) this.seventhProvider.get(), (PreferenceStore3) this.eighthProvider.get(), (SecurePreferences) this.ninthProvider.get(), (SessionManager2) this.tenthProvider.get(), (ReflectiveStringHolder) this.eleventhProvider.get(), (TargetTask) this.twelfthProvider.get()};
        int uid = TransactionPayload2.getUid();
        HttpClient obj = (HttpClient) dispatchCreate(objArr, RequestProvider6.nextKey(), uid, -2096576937, RetrofitServiceProvider3.getTotalMemory(), 2096576937, TickSource.nextCachedValue());
        int i5 = sequenceState;
        int i6 = i5 & 0x57;
        int i7 = (i5 ^ 0x57 | i6) << 1;
        int i8 = -((i5 | 0x57) & ~i6);
        // Likewise sequenceState + 0x57; from 81 that is 168, so pendingState becomes 40.
        int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
        pendingState = i9 % 128;
        if (i9 % 2 != 0) {
            throw null;
        }
        return obj;
    }

    /**
     * Same client construction as createAuthService, for callers that already hold the twelve
     * collaborators rather than their providers.
     */
    public static HttpClient createAuthServiceFromParts(ProfileStore sessionState, AuthTokenStore authTokenStore, ConfigRepository reactiveTokenManager, CredentialRepository preferenceStorageProvider, ProfileRepository2 profileRepository2, ResolverConfig tokenRepository2, UriStorage credentialRepository, PreferenceStore3 preferenceStore3, SecurePreferences securePreferences, SessionManager2 sessionManager2, ReflectiveStringHolder reflectiveStringHolder, TargetTask expiringCache) {
        Object[] objArr = {sessionState, authTokenStore, reactiveTokenManager, preferenceStorageProvider, profileRepository2, tokenRepository2, credentialRepository, preferenceStore3, securePreferences, sessionManager2, reflectiveStringHolder, expiringCache};
        int uid = TransactionPayload2.getUid();
        return (HttpClient) dispatchCreate(objArr, RequestProvider6.nextKey(), uid, -2096576937, RetrofitServiceProvider3.getTotalMemory(), 2096576937, TickSource.nextCachedValue());
    }

    // Refreshes the cached process id only once every 7181649 calls.
    public static int getProcessId() {
        int i = callCount;
        // The remainder is taken before the increment, so the first call (callCount 0) reads the
        // real id and the next 7181648 calls return the cached one.
        int i2 = i % 7181649;
        // After overflow callCount turns negative; the remainder is then negative or 0, and only 0
        // triggers a refresh.
        callCount = i + 1;
        if (i2 != 0) {
            return processId;
        }
        return processId = Process.myPid();
    }
}
