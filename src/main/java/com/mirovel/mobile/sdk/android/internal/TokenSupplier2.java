/*
 * Supplies SessionAuthenticator2 objects for dagger from four providers: ProfileRepository2,
 * ResolverConfig, UriStorage and HttpClient. createFrom, createToken and get() through
 * provideToken all route through dispatchCall. dispatchCall mixes its integers through M_2 and
 * either wraps four providers in a new TokenSupplier2 or passes four resolved objects to
 * buildToken. The static guardState and guardSeed fields are updated modulo 128 on each path and
 * decide parity checks in get() and buildToken.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class TokenSupplier2 implements Provider {
    public static int threadId;
    public static int threadCounter;
    private static int guardState;
    private static int guardSeed = 1;

    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;
    private final Provider fourthProvider;

    public TokenSupplier2(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * Refreshes the cached thread id only when threadCounter, read before the increment, is a
     * multiple of 7165856. The long id is truncated to int.
     */
    public static int currentThreadId() {
        int counter = threadCounter;
        int remainder = counter % 7165856;
        threadCounter = counter + 1;
        if (remainder != 0) {
            return threadId;
        }
        threadId = (int) Thread.currentThread().getId();
        return threadId;
    }

    /**
     * i + j + cpuTime and uid go into M_2.t, and all the mixes of i, j and pid go into M_2.g.
     * createToken's keys sum to 1 and createFrom's to 0, matching the casts each caller applies.
     */
    public static Object dispatchCall(int i, Object[] args, int j, int threadId, int pid, int cpuTime, int uid) {
        int notI = ~i;
        int notJ = ~j;
        int mixed = notI | notJ;
        int mixed2 = ~pid | notI;
        int mixed3 = ~(mixed | pid) | ~(mixed2 | j);
        int mixed4 = ~(pid | notI) | ~mixed;
        int mixed5 = ~mixed2 | ~(notJ | i);
        int result = M_2.t(threadId, -786872706, 783392123 * uid + (i + j + cpuTime));
        // Any check result other than 1 builds the supplier; 1 builds the token itself
        if (M_2.g(result, -763691008,
                threadId * 763984278 + (uid * -117547465 + (cpuTime * 375824245
                + (mixed5 * 563 + (mixed4 * 1126 + (mixed3 * 563 + (j * 375823682 + (i * 375823119 + 1642083618))))))),
                1830354944,
                -600899584 * result + (-471334912 * threadId + (-1731985408 * uid + (1963720704 * cpuTime + (1744850439 * mixed5
                + (-805266418 * mixed4 + (mixed3 * 1744850439 + (218870266 * j + (-1525980173 * i + 1729888256))))))))) != 1) {
            // This branch expects four Providers, in the order createFrom packs them.
            Provider profileProvider = (Provider) args[0];
            Provider tokenProvider = (Provider) args[1];
            Provider credentialProvider = (Provider) args[2];
            Provider flowProvider = (Provider) args[3];
            TokenSupplier2 supplier = new TokenSupplier2(profileProvider, tokenProvider, credentialProvider, flowProvider);
            int state = guardState;
            int masked = state & 0x3d;
            int shifted = (state ^ 0x3d | masked) << 1;
            int negated = -((state | 0x3d) & ~masked);
            // The expression equals shifted + negated, which is guardState + 61, so guardSeed
            // becomes (guardState + 61) % 128.
            guardSeed = (((shifted | negated) << 1) - (negated ^ shifted)) % 128;
            return supplier;
        }
        return buildToken(args);
    }

    @Override
    public Object get() {
        // Adds 95 to guardSeed to set guardState. provideToken then overwrites guardState before
        // the sum below is computed.
        guardState = (guardSeed + 95) % 128;
        SessionAuthenticator2 result = provideToken();
        int state = guardState;
        int shifted = (state ^ 0x3b | state & 0x3b) << 1;
        int negated = -(~state & 0x3b | state & ~0x3b);
        // This sum equals guardState + 59. For example, a guardSeed of 1 during provideToken
        // leaves guardState at 18, so the sum is 77, which is odd, and the result is returned.
        int sum = (shifted & negated) + (negated | shifted);
        guardSeed = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return result;
    }

    public SessionAuthenticator2 provideToken() {
        int seed = guardSeed;
        int masked = seed & 0x1b;
        int shifted = (seed ^ 0x1b | masked) << 1;
        int negated = -((seed | 0x1b) & ~masked);
        // This works out to (guardSeed + 27) % 128.
        guardState = (((shifted | negated) << 1) - (negated ^ shifted)) % 128;
        // The four providers are resolved in this order, and the array order must match the casts
        // in buildToken.
        Object[] args = {(ProfileRepository2) firstProvider.get(), (ResolverConfig) secondProvider.get(),
                (UriStorage) thirdProvider.get(), (HttpClient) fourthProvider.get()};
        int pid = TickSource.nextProcessStat();
        int cpuTime = CpuTimeCache.getElapsedCpuTime();
        int uid = UidCache.getUid();
        SessionAuthenticator2 result = (SessionAuthenticator2) dispatchCall(-1886722186, args, 1886722187, ThreadIdCache.getThreadId(), pid, cpuTime, uid);
        guardState = (guardSeed + 17) % 128;
        return result;
    }

    public static SessionAuthenticator2 createToken(ProfileRepository2 tokenMap, ResolverConfig profileMap, UriStorage credentialMap, HttpClient authenticatorMap) {
        Object[] args = {tokenMap, profileMap, credentialMap, authenticatorMap};
        int pid = TickSource.nextProcessStat();
        int cpuTime = CpuTimeCache.getElapsedCpuTime();
        int uid = UidCache.getUid();
        return (SessionAuthenticator2) dispatchCall(-1886722186, args, 1886722187, ThreadIdCache.getThreadId(), pid, cpuTime, uid);
    }

    /**
     * Expects args[0..3] to be the ProfileRepository2, ResolverConfig, UriStorage and HttpClient,
     * in that order. It sets guardState to (guardSeed + 87) % 128; for example, a guardSeed of 1
     * gives 88, which is even.
     */
    private static Object buildToken(Object[] args) {
        ProfileRepository2 profileStorage = (ProfileRepository2) args[0];
        ResolverConfig tokenStorage = (ResolverConfig) args[1];
        UriStorage credentialStorage = (UriStorage) args[2];
        HttpClient authenticationFlow = (HttpClient) args[3];
        SessionAuthenticator2 accessToken = new SessionAuthenticator2(profileStorage, tokenStorage, credentialStorage, authenticationFlow);
        int seed = guardSeed;
        int sum = ((seed | 0x57) << 1) - (seed ^ 0x57);
        guardState = sum % 128;
        if (sum % 2 != 0) {
            int fail = 89 / 0;
        }
        return accessToken;
    }

    public static TokenSupplier2 createFrom(Provider profileStorageProvider, Provider tokenStorageProvider, Provider credentialStorageProvider, Provider authenticationFlowProvider) {
        Object[] args = {profileStorageProvider, tokenStorageProvider, credentialStorageProvider, authenticationFlowProvider};
        int clock = TickSource.cachedClock();
        int tick = TickSource.nextTick();
        int uid = UidCache.getUid();
        // The clock and tick values fill the pid and cpuTime slots of dispatchCall. The keys
        // -2038092711 and 2038092711 sum to 0, so the result is cast to TokenSupplier2.
        Object accessToken = dispatchCall(-2038092711, args, 2038092711, ThreadIdCache.getThreadId(), clock, tick, uid);
        return (TokenSupplier2) accessToken;
    }
}
