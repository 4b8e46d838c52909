/*
 * Produces ConfigRepository objects from an AuthResult and an ErrorMapper14. The inputs come
 * either directly through createSession or through get(), which calls buildSession to pull one
 * value from each of two stored Providers. Both paths pack the two values into an array for the
 * static dispatch, whose M_2-derived selector sends it to newSession, which builds the repository,
 * or to newInstance, which builds another SessionProvider8 from two Providers as create expects.
 * The static dispatchState and scratchState are rewritten along these paths and shared by all
 * instances without locking.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Provider;

public final class SessionProvider8 implements Provider {
    public static int pidCounter;
    /**
     * dispatchState and scratchState are static and reduced % 128 after each update, so every
     * instance reads the last value written by any of them.
     */
    private static int dispatchState = 1;
    public static int pid;
    private static int scratchState;
    private final Provider firstProvider;
    private final Provider secondProvider;

    public SessionProvider8(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Expects os[0] as AuthResult and os[1] as ErrorMapper14, the order that buildSession and
     * createSession use. next is state + 0x22 - 1, that is state + 33, so state 1 gives 34.
     */
    private static Object newSession(Object[] os) {
        AuthResult authResult = (AuthResult) os[0];
        ErrorMapper14 errorMapper = (ErrorMapper14) os[1];
        ConfigRepository session = new ConfigRepository(authResult, errorMapper);
        int state = dispatchState;
        int next = (state & 0x22) + (state | 0x22) - 1;
        scratchState = next % 128;
        if (next % 2 != 0) {
            int fault = 58 / 0;
        }
        return session;
    }

    // Routes to the factory selected by the key pair.
    public static Object dispatch(int spread, int salt, int tag, int mask, Object[] os, int keyLow, int keyHigh) {
        // maskOnly is mask & ~keyHigh; these terms, the key sum and the sampled values feed M_2.t
        // and M_2.g.
        int notMask = ~mask;
        int maskOnly = ~(notMask | keyHigh);
        int lowTerm = ~(keyLow | mask) | maskOnly;
        int mixedTerm = ~(mask | ~keyHigh) | ~(~keyLow | notMask) | maskOnly;
        int highTerm = notMask | (keyLow | keyHigh);
        int seed = M_2.t(tag, 2086215248, 1050315579 * spread + (keyLow + keyHigh + salt));
        // A selector of exactly 1 builds a SessionProvider8, and every other value builds a
        // ConfigRepository. So createSession and buildSession rely on their key pair giving
        // anything but 1, and create relies on it giving 1.
        if (M_2.g(seed, -2040987648,
                tag * -1858722640 + (spread * 755842709 + (salt * -961372049
                + (highTerm * 990 + (mixedTerm * 990 + (lowTerm * -990 + (keyHigh * -961373039 + (keyLow * -961373039 - 1316831794))))))),
                1361641472,
                431423488 * seed + (314572800 * tag + (-1303117824 * spread + (700186624 * salt + (1856302338 * highTerm
                + (mixedTerm * 1856302338 + (-1856302338 * lowTerm + (-1156115713 * keyHigh + (keyLow * -1156115713 + 1671168000)))))))))
                != 1) {
            return newSession(os);
        }
        return newInstance(os);
    }

    private static Object newInstance(Object[] os) {
        // Reads os as two Providers, the shape create passes. (state ^ 8) + ((state & 8) << 1) is
        // state + 8, and -2 - ~x equals x - 1, so next is state + 7.
        Provider first = (Provider) os[0];
        Provider second = (Provider) os[1];
        SessionProvider8 provider = new SessionProvider8(first, second);
        int state = dispatchState;
        int next = -2 - ~((state ^ 8) + ((state & 8) << 1));
        scratchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return provider;
    }

    public static SessionProvider8 create(Provider userProfileHandlerProvider, Provider userClientProvider) {
        Object[] os = {userProfileHandlerProvider, userClientProvider};
        int firstSystemSample = TickSource.sample();
        int secondSystemSample = TickSource.sample();
        return (SessionProvider8) dispatch(TickSource.sample(), secondSystemSample, TickSource.sample(), firstSystemSample, os, -1170850162, 1170850163);
    }

    @Override
    public Object get() {
        // common and either recombine to scratch + 27, which becomes dispatchState before
        // buildSession reads it.
        int scratch = scratchState;
        int common = scratch & 0x1b;
        int either = -(-(scratch ^ 0x1b | common));
        dispatchState = ((common ^ either) + ((either & common) << 1)) % 128;
        ConfigRepository session = buildSession();
        scratchState = (dispatchState + 47) % 128;
        return session;
    }

    // Refreshes the cached pid once every 8608752 calls.
    public static int getPid() {
        // Process.myPid() does not change while the process runs, so each refresh stores the same
        // value. The first call (count 0) fills the cache; until then pid holds 0.
        int count = pidCounter;
        int i2 = count % 8608752;
        pidCounter = count + 1;
        if (i2 != 0) {
            return pid;
        }
        pid = android.os.Process.myPid();
        return pid;
    }

    public ConfigRepository buildSession() {
        // doubled and negated recombine to scratch + 7 before the remainder; for example, scratch
        // 0 gives 7 and the odd branch.
        int scratch = scratchState;
        int common = scratch & 7;
        int doubled = (scratch ^ 7 | common) << 1;
        int negated = -((scratch | 7) & ~common);
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        dispatchState = next % 128;
        int parity = next % 2;
        // firstProvider is queried before the parity check, so it runs on every call;
        // secondProvider is queried afterwards, inside the array initializer.
        AuthResult authResult = (AuthResult) firstProvider.get();
        if (parity != 0) {
            Object[] os = {authResult, (ErrorMapper14) secondProvider.get()};
            int loadSample = TickSource.sample();
            int contextSample = TickSource.sample();
            ConfigRepository session = (ConfigRepository) dispatch(TickSource.sample(), contextSample, TickSource.sample(), loadSample, os, 109508791, -109508791);
            int after = scratchState;
            int afterCommon = after & 0xf;
            int afterEither = -(-(after ^ 0xf | afterCommon));
            int result = ((afterCommon | afterEither) << 1) - (afterEither ^ afterCommon);
            dispatchState = result % 128;
            if (result % 2 == 0) {
                throw null;
            }
            return session;
        }
        Object[] os = {authResult, (ErrorMapper14) secondProvider.get()};
        int loadSample = TickSource.sample();
        int contextSample = TickSource.sample();
        ConfigRepository session = (ConfigRepository) dispatch(TickSource.sample(), contextSample, TickSource.sample(), loadSample, os, 109508791, -109508791);
        throw null;
    }

    /**
     * Takes the dependencies directly, skipping the stored Providers and the state updates that
     * get and buildSession make around dispatch, but it uses the same key pair as buildSession.
     */
    public static ConfigRepository createSession(AuthResult authResult, ErrorMapper14 scheduler) {
        Object[] os = {authResult, scheduler};
        int loadSample = TickSource.sample();
        int contextSample = TickSource.sample();
        return (ConfigRepository) dispatch(TickSource.sample(), contextSample, TickSource.sample(), loadSample, os, 109508791, -109508791);
    }
}
