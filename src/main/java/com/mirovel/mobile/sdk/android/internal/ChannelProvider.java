/*
 * Supplies CredentialChecker instances for dagger, built from an ObjectFactory provider and a
 * ClassRegistry provider. createChannel, create and get() all build their objects through the
 * shared static dispatch method. dispatch mixes its integer arguments through M_2 and, from the
 * outcome, either builds a CredentialChecker from args or wraps two providers in a new
 * ChannelProvider. Every path updates the static guardState and guardSeed fields modulo 128, and
 * all instances share those fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ChannelProvider implements Provider {
    /**
     * cpuCounter counts calls to elapsedCpuTime, and cachedCpuTime holds the last sampled value it
     * returns.
     */
    public static int cpuCounter;
    public static int cachedCpuTime;
    private static int guardState = 1;
    private static int guardSeed;

    private final Provider firstProvider;
    private final Provider secondProvider;

    public ChannelProvider(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Samples Process.getElapsedCpuTime only when the counter, read before the increment, is a
     * multiple of 5845577. The first call (counter 0) samples, and the next 5845576 calls return
     * the cached value; the long result is truncated to int.
     */
    public static int elapsedCpuTime() {
        int counter = cpuCounter;
        int remainder = counter % 5845577;
        cpuCounter = counter + 1;
        if (remainder != 0) {
            return cachedCpuTime;
        }
        cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
        return cachedCpuTime;
    }

    /**
     * The keys -1242138161 and 1242138161 sum to 0, as in buildChannel, while create passes keys
     * that sum to 1. The cast to CredentialChecker throws ClassCastException if dispatch returns a
     * ChannelProvider instead.
     */
    public static CredentialChecker createChannel(ObjectFactory objectFactory, ClassRegistry classRegistry) {
        Object[] args = {objectFactory, classRegistry};
        int callCount = TickSource.nextCallCounter();
        int pid = PasswordKeyCipher.PidCache.getPid();
        int threadCount = ThreadCountCache.getThreadCount();
        int pid2 = PasswordKeyCipher.PidCache.getPid();
        Object dispatched = dispatch(-1242138161, pid2, pid, 1242138161, callCount, args, threadCount);
        return (CredentialChecker) dispatched;
    }

    /**
     * Combines the keys i and key with callCount through three bitwise mixes, then passes them
     * with pid, pid2 and threadCount into M_2.t and M_2.g. args must hold exactly the two object
     * types that the chosen branch casts, or the cast fails.
     */
    public static Object dispatch(int i, int pid, int pid2, int key, int callCount, Object[] args, int threadCount) {
        int notCallCount = ~callCount;
        int mixed = ~(~i | notCallCount) | ~(i | callCount) | ~(key | callCount);
        int notKey = ~key;
        int mixed2 = ~(notKey | callCount) | i;
        int mixed3 = ~(callCount | (i | key)) | ~(notKey | notCallCount);
        int hashResult = M_2.t(pid, -1711780345, -373584967 * threadCount + (i + key + pid2));
        // Any check result other than 1 builds the checker; 1 builds the provider
        if (M_2.g(hashResult, 1974403072,
                pid * -1709701169 + (threadCount * 915899377 + (pid2 * 235013625
                + (mixed3 * 632 + (mixed2 * 1264 + (mixed * -632 + (key * 235012993 + (i * 235012993 - 778813113))))))),
                -848756736,
                585564160 * hashResult + (-1109524480 * pid + (-375259136 * threadCount + (1538392064 * pid2 + (462509112 * mixed3
                + (925018224 * mixed2 + (-462509112 * mixed + (1075882953 * key + (i * 1075882953 + 1902575616))))))))) != 1) {
            // This branch expects args[0] to be an ObjectFactory and args[1] a ClassRegistry, as
            // buildChannel and createChannel pass them.
            ObjectFactory objectFactory = (ObjectFactory) args[0];
            ClassRegistry classRegistry = (ClassRegistry) args[1];
            CredentialChecker checker = new CredentialChecker(objectFactory, classRegistry);
            // For example, a guardState of 1 gives guardSeed (1 + 119) % 128 = 120.
            guardSeed = (guardState + 119) % 128;
            return checker;
        }
        // This branch expects two Providers, as create passes them, and does not call their get()
        // here.
        Provider credentialProviderProvider = (Provider) args[0];
        Provider certificateChainTrustManagerProvider = (Provider) args[1];
        ChannelProvider channelProvider = new ChannelProvider(credentialProviderProvider, certificateChainTrustManagerProvider);
        int seed = guardSeed;
        int flipped = seed ^ 85;
        guardState = M_2.f((seed & 85 | flipped) << 1, ~-flipped, 1, 128);
        return channelProvider;
    }

    @Override
    public Object get() {
        // The bit expression works out to sum = guardState + 11, so guardSeed becomes (guardState
        // + 11) % 128. For example, a guardState of 1 gives 12, which is even, so the method
        // returns buildChannel's result.
        int state = guardState;
        int masked = state & 11;
        int shifted = (state ^ 11 | masked) << 1;
        int negated = -((state | 11) & ~masked);
        int sum = (shifted ^ negated) + ((negated & shifted) << 1);
        guardSeed = sum % 128;
        if (sum % 2 != 0) {
            buildChannel();
            throw null;
        }
        return buildChannel();
    }

    /**
     * Adds 29 to guardSeed to set guardState, then resolves both providers. It calls dispatch with
     * the same zero-sum keys as createChannel, then adds 51 to guardState to set guardSeed, both
     * modulo 128.
     */
    public CredentialChecker buildChannel() {
        guardState = (guardSeed + 29) % 128;
        Object[] args = {(ObjectFactory) firstProvider.get(), (ClassRegistry) secondProvider.get()};
        int callCount = TickSource.nextCallCounter();
        int pid = PasswordKeyCipher.PidCache.getPid();
        int threadCount = ThreadCountCache.getThreadCount();
        CredentialChecker result = (CredentialChecker) dispatch(-1242138161, PasswordKeyCipher.PidCache.getPid(), pid, 1242138161, callCount, args, threadCount);
        guardSeed = (guardState + 51) % 128;
        return result;
    }

    public static ChannelProvider create(Provider accessTokenStorageProvider, Provider notifierProvider) {
        Object[] args = {accessTokenStorageProvider, notifierProvider};
        int seed = SeedSource.readCpuTime();
        int memory = TickSource.currentMemory();
        int threadCount = ThreadCountCache.getThreadCount();
        // The keys 1963767681 and -1963767680 sum to 1, which is the case whose result is cast to
        // ChannelProvider here. The two Providers are stored without being resolved.
        return (ChannelProvider) dispatch(1963767681, ThreadCountCache.getThreadCount(), memory, -1963767680, seed, args, threadCount);
    }

}
