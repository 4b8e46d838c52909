/*
 * Pulls one value from each of twelve injected providers, casts each to its authentication
 * collaborator type, and hands them to buildService packed in an Object array. buildService then
 * does one of two things, depending on whether M_2.g returns 1 for the tick and constant
 * arguments: it wraps the array in a new ChecksumSource, or it builds an AuthenticationManager
 * through assembleService. get delegates to createService, while createServiceFrom and ofProviders
 * pack caller-supplied values into the same twelve-slot array and route it through buildService
 * with their own constant pairs. Most paths also rewrite the shared static counters state and
 * seed, and each % 128 step leaves them in 0..127.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ChecksumSource implements Provider {
    /**
     * Backing values for nextStartUptime: the number of calls so far and the last sampled process
     * start uptime.
     */
    public static int startUptime = 0;
    public static int tickCounter = 0;

    /**
     * Shared across all instances; each method reassigns one from the other modulo 128, so both
     * stay within 0..127.
     */
    private static int state = 1;
    private static int seed;

    /**
     * Twelve suppliers in the order createService reads them; provider n feeds slot n of the
     * argument array that assembleService unpacks.
     */
    private final Provider contextProvider;
    private final Provider sessionProvider;
    private final Provider tokenProvider;
    private final Provider configProvider;
    private final Provider apiProvider;
    private final Provider cryptoProvider;
    private final Provider storageProvider;
    private final Provider callbackProvider;
    private final Provider eventProvider;
    private final Provider repositoryProvider;
    private final Provider preferencesProvider;
    private final Provider notifierProvider;

    /**
     * Stores the providers without checking them, so a null one only fails later, when
     * createService calls get on it.
     */
    public ChecksumSource(final Provider contextProvider, final Provider sessionProvider,
            final Provider tokenProvider, final Provider configProvider,
            final Provider apiProvider, final Provider cryptoProvider,
            final Provider storageProvider, final Provider callbackProvider,
            final Provider eventProvider, final Provider repositoryProvider,
            final Provider preferencesProvider, final Provider notifierProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.tokenProvider = tokenProvider;
        this.configProvider = configProvider;
        this.apiProvider = apiProvider;
        this.cryptoProvider = cryptoProvider;
        this.storageProvider = storageProvider;
        this.callbackProvider = callbackProvider;
        this.eventProvider = eventProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.notifierProvider = notifierProvider;
    }

    /**
     * Expects args to hold at least twelve elements. f1 to f4 are bitwise mixes of arg3, arg5 and
     * arg6 that feed both linear sums given to M_2.g; for example, with arg5 = -698508533, f1 =
     * ~arg5 = 698508532.
     */
    public static Object buildService(final Object[] args, int arg1, int arg2, int arg3, int arg4,
            int arg5, int arg6) {
        int f1 = ~arg5;
        int f2 = ~(~arg3 | f1 | arg6);
        int f3 = ~(f1 | ~arg6) | ~(arg6 | arg3);
        int f4 = ~(arg3 | arg5) | arg6;
        int check = M_2.t(arg1, -298114539, -407681510 * arg4 + (arg6 + arg5 + arg2));

        if (M_2.g(check, 813891584,
                arg1 * 969284153 + (289608994 * arg4 + (57881749 * arg2
                        + (f4 * 205 + (f3 * -205 + (f2 * -205 + (arg5 * 57881954
                        + (arg6 * 57881544 - 1472685786))))))), 454098944,
                -1296629760 * check + (-2108424192 * arg1 + (-328728576 * arg4 + (-1845231616 * arg2
                        + (-346253991 * f4 + (346253991 * f3 + (f2 * 346253991 + (2103481690 * arg5
                        + (-1498977624 * arg6 + 672923648))))))))) == 1) {
            // This branch needs every slot to be a Provider, while the other branch needs the
            // concrete collaborator types, so a given array only suits one of the two outcomes.
            ChecksumSource source = new ChecksumSource((Provider) args[0], (Provider) args[1],
                    (Provider) args[2], (Provider) args[3],
                    (Provider) args[4], (Provider) args[5],
                    (Provider) args[6], (Provider) args[7],
                    (Provider) args[8], (Provider) args[9],
                    (Provider) args[10], (Provider) args[11]);
            seed = (state + 81) % 128;
            return source;
        } else {
            // Builds the AuthenticationManager directly from the same array.
            return assembleService(args);
        }
    }

    @Override
    public Object get() {
        state = (seed + 55) % 128;
        com.mirovel.mobile.sdk.android.internal.AuthenticationManager obj = createService();
        int next = seed + 101;
        state = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return obj;
    }

    public AuthenticationManager createService() {
        // (seed & 49) + (seed | 49) equals seed + 49, because AND plus OR of two ints always
        // equals their sum; for example, seed 10 gives 0 + 59 = 59.
        state = ((seed & 49) + (seed | 49)) % 128;
        // Calls get on each provider once, in field order; a provider yielding a different type
        // fails here with ClassCastException before anything is built.
        Object[] args = new Object[] {
                (SessionAuthenticator) contextProvider.get(),
                (ProfileRepository2) sessionProvider
                        .get(),
                (UriStorage) tokenProvider.get(),
                (ProfileRepository) configProvider.get(),
                (ProfileRepository) apiProvider.get(),
                (CredentialRepository) cryptoProvider
                        .get(), (ProviderSelector) storageProvider.get(),
                (ComponentHolder) callbackProvider.get(),
                (ErrorMapper10) eventProvider
                        .get(),
                (Callbacks) repositoryProvider.get(),
                (SchedulerHolder) preferencesProvider.get(),
                (com.mirovel.mobile.sdk.android.internal.UserClient)
                        notifierProvider.get()
        };
        // The four ticks are drawn in a fixed order and then reordered: the fourth becomes arg1,
        // the second arg2, the first arg3 and the third arg4.
        int bootTick = TickSource.nextTick();
        int callbackTick = TickSource.nextTick();
        int clockTick = TickSource.nextTick();
        // arg5 = -698508533 and arg6 = 698508533 sum to zero, so check reduces to M_2.t(arg1,
        // -298114539, -407681510 * arg4 + arg2).
        com.mirovel.mobile.sdk.android.internal.AuthenticationManager ret =
                (com.mirovel.mobile.sdk.android.internal.AuthenticationManager)
                        com.mirovel.mobile.sdk.android.internal.ChecksumSource
                                .buildService(args, TickSource.nextTick(), callbackTick, bootTick,
                                        clockTick, -698508533, 698508533);
        // By the same AND/OR identity, next is state + 83, and seed keeps its remainder modulo
        // 128.
        int next = (state & 83) + (state | 83);
        seed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return ret;
    }

    /**
     * Uses the same packing and tick order as createService, but takes ready-made instances
     * instead of providers and leaves state and seed untouched.
     */
    public static AuthenticationManager createServiceFrom(
            final SessionAuthenticator sessionAuthenticator,
            final ProfileRepository2 profileRepository2,
            final UriStorage credentialRepository,
            final ProfileRepository profileRepository, final ProfileRepository secretKeyDeriver,
            final CredentialRepository preferenceStorageProvider,
            final ProviderSelector providerSelector, final ComponentHolder componentHolder,
            final ErrorMapper10 errorMapper, final Callbacks callbacks,
            final SchedulerHolder requestChain2,
            final UserClient userClient) {
        Object[] args = new Object[] {
                sessionAuthenticator, profileRepository2,
                credentialRepository, profileRepository,
                secretKeyDeriver, preferenceStorageProvider,
                providerSelector, componentHolder, errorMapper,
                callbacks, requestChain2, userClient
        };
        int bootTick = TickSource.nextTick();
        int callbackTick = TickSource.nextTick();
        int clockTick = TickSource.nextTick();
        return (AuthenticationManager) com.mirovel.mobile.sdk.android.internal.ChecksumSource
                .buildService(args, TickSource.nextTick(), callbackTick, bootTick, clockTick,
                        -698508533, 698508533);
    }

    /**
     * Puts the providers themselves in the array, with constants -490282450 and 490282451 whose
     * sum is 1. The result is cast to ChecksumSource, so these inputs have to lead buildService to
     * its constructing branch.
     */
    public static ChecksumSource ofProviders(
            final Provider sessionAuthenticator, final Provider profileRepository2,
            final Provider credentialRepository, final Provider profileRepository,
            final Provider secretKeyDeriver,
            final Provider preferenceStorageProvider, final Provider providerSelector,
            final Provider componentHolder, final Provider errorMapper,
            final Provider callbacks,
            final Provider requestChain2, final Provider userClient) {
        Object[] args = new Object[] {
                sessionAuthenticator, profileRepository2,
                credentialRepository, profileRepository,
                secretKeyDeriver, preferenceStorageProvider,
                providerSelector, componentHolder, errorMapper,
                callbacks, requestChain2, userClient
        };
        int startTick = TickSource.nextTick();
        int hookTick = TickSource.nextTick();
        int runtimeTick = TickSource.nextTick();
        return (ChecksumSource) com.mirovel.mobile.sdk.android.internal.ChecksumSource
                .buildService(args, TickSource.nextTick(), hookTick, startTick, runtimeTick,
                        -490282450, 490282451);
    }

    /**
     * Unpacks the twelve slots by position into the AuthenticationManager constructor; slots 3 and
     * 4 are both cast to ProfileRepository, so only their order tells them apart.
     */
    private static Object assembleService(Object[] args) {
        com.mirovel.mobile.sdk.android.internal.AuthenticationManager manager =
                new com.mirovel.mobile.sdk.android.internal
                .AuthenticationManager(
                (SessionAuthenticator) args[0],
                (ProfileRepository2) args[1],
                (UriStorage) args[2],
                (ProfileRepository) args[3],
                (ProfileRepository) args[4],
                (CredentialRepository) args[5],
                (ProviderSelector) args[6],
                (ComponentHolder) args[7],
                (ErrorMapper10) args[8],
                (Callbacks) args[9],
                (SchedulerHolder) args[10],
                (com.mirovel.mobile.sdk.android.internal.UserClient) args[11]);
        // By the AND/OR identity, next is seed + 51.
        int next = (seed & 51) + (seed | 51);
        state = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return manager;
    }

    /**
     * Refreshes the cached value on the first call and on every 8785220th call after it (counts 0,
     * 8785220, 17570440 and so on); every other call returns the stored value. The long
     * millisecond reading is narrowed to int.
     */
    public static int nextStartUptime() {
        int n = tickCounter;
        tickCounter = n + 1;
        return n % 8785220 == 0 ? startUptime =
                (int) android.os.Process.getStartUptimeMillis() : startUptime;
    }
}
