/*
 * Provider (dagger.internal) that yields a SecureByteReader built from a SignatureData provider
 * and an ObjectFactory provider. createRecord, create and populateECSensitive pack two values into
 * an array and call dispatch. Depending on whether M_2.g returns 1, dispatch either builds a
 * SecureByteReader or wraps the two providers in a new RepositoryProvider2. Each caller casts the
 * result to the type it expects, so it relies on its fixed mode/modeKey pair reaching the matching
 * branch. The static stateIndex and stateFlag are stepped modulo 128, and all instances share
 * them.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class RepositoryProvider2 implements Provider {
    public static int callCount = 0;
    public static int cachedFreeMemory = 0;

    private static int stateIndex = 0;
    private static int stateFlag = 1;
    private final Provider providerA;
    private final Provider providerB;

    public RepositoryProvider2(Provider providerA, Provider providerB) {
        this.providerA = providerA;
        this.providerB = providerB;
    }

    public static SecureByteReader createRecord(SignatureData timeSource, ObjectFactory objectFactory) {
        Object[] args = {timeSource, objectFactory};
        int mask = ErrorForwarder.sampleUid();
        int seed = EntityPredicate.nextValue();
        int offset = ExecutionTask.getThreadId();
        // Here mode and modeKey sum to 0, while create's pair sums to 1; ExecutionTask.getThreadId
        // supplies both the offset and the salt.
        return (SecureByteReader) dispatch(seed, -1337512758, ExecutionTask.getThreadId(), 1337512758, offset, mask, args);
    }

    /**
     * @return the free heap memory, refreshed once every 8525924 calls
     */
    public static int getFreeMemory() {
        int n = callCount;
        callCount = n + 1;
        // The first call (count 0) also refreshes; a free-memory figure above Integer.MAX_VALUE
        // bytes would wrap when cast to int.
        if (n % 8525924 != 0) return cachedFreeMemory;
        cachedFreeMemory = (int) Runtime.getRuntime().freeMemory();
        return cachedFreeMemory;
    }

    // Depending on the mode arguments, builds either a SecureByteReader or a factory from providers.
    public static Object dispatch(int seed, int mode, int salt, int modeKey, int offset, int mask, Object[] args) {
        // The parameter order differs from ProviderFactory4.dispatch: salt is third and mask is
        // sixth, so call sites must match this signature.
        int notMode = ~mode;
        int notMask = ~mask;
        int andTerm = ~(notMode | notMask) | modeKey;
        int orTerm = mask | notMode;
        int mixTerm = ~(mask | modeKey) | (~(notMode | ~modeKey | notMask) | ~(modeKey | mode));
        int hash = M_2.t(salt, 189947931, 764943627 * offset + (modeKey + mode + seed));
        if (M_2.g(hash, 995229696,
                salt * -831392377 + (offset * -1861700041 + (seed * 1860538117
                + (mixTerm * 517 + (orTerm * -517 + (andTerm * 1034 + (mode * 1860537600 + (modeKey * 1860537600 + 224780607))))))),
                1053163520,
                -626393088 * hash + (-1479278592 * salt + (-1475084288 * offset + (2092695552 * seed + (-1228335359 * mixTerm
                + (1228335359 * orTerm + (1838296578 * andTerm + (-973936384 * mode + (modeKey * -973936384 - 801505280))))))))) != 1) {
            // This branch expects instances in args, with SignatureData first.
            SignatureData timeSource = (SignatureData) args[0];
            ObjectFactory objectFactory = (ObjectFactory) args[1];
            SecureByteReader secureByteReader = new SecureByteReader(timeSource, objectFactory);
            int index = stateIndex;
            int masked = index & 0x59;
            stateFlag = M_2.f(masked, ~(index ^ 0x59 | masked), 1, 128);
            return secureByteReader;
        }
        return newFactory(args);
    }

    public SecureByteReader populateECSensitive() {
        int index = stateIndex;
        int masked = index & 0x75;
        int combined = -(-(index ^ 0x75 | masked));
        stateFlag = ((masked & combined) + (combined | masked)) % 128;
        // Both providers are read on every call, and dispatch builds a new SecureByteReader
        // whenever it takes that branch; nothing is cached.
        Object[] elements = {(SignatureData) providerA.get(), (ObjectFactory) providerB.get()};
        int mask = ErrorForwarder.sampleUid();
        int seed = EntityPredicate.nextValue();
        int offset = ExecutionTask.getThreadId();
        SecureByteReader fileBundle = (SecureByteReader) dispatch(seed, -1337512758, ExecutionTask.getThreadId(), 1337512758, offset, mask, elements);
        int current = stateIndex;
        int low = current & 0x55;
        stateFlag = M_2.f(low, ~(current ^ 0x55 | low), 1, 128);
        return fileBundle;
    }

    @Override
    public Object get() {
        int tmp = stateIndex;
        int flipped = tmp ^ 0x15;
        stateFlag = (((tmp & 0x15 | flipped) << 1) - flipped) % 128;

        // All provider access happens in populateECSensitive; get only steps the counters around
        // it.
        SecureByteReader tmp2 = populateECSensitive();

        stateIndex = (stateFlag + 47) % 128;
        return tmp2;
    }

    public static RepositoryProvider2 create(Provider providerA, Provider providerB) {
        Object[] args = {providerA, providerB};
        int mask = DeliveryTask.getProcessId();
        int seed = ResourceProvider3.nextPriority();
        int offset = TickSource.getActiveThreadCount();
        // TickSource.toJSON supplies the salt, while mask, seed and offset come from process,
        // priority and thread-count sources.
        return (RepositoryProvider2) dispatch(seed, -1219584254, TickSource.toJSON(), 1219584255, offset, mask, args);
    }

    private static Object newFactory(Object[] args) {
        // args must hold the two Providers in the order create received them.
        Provider timeSourceProvider = (Provider) args[0];
        Provider objectFactoryProvider = (Provider) args[1];
        RepositoryProvider2 service = new RepositoryProvider2(timeSourceProvider, objectFactoryProvider);

        int flags = stateFlag;
        int masked = flags & 0x7b;
        int combined = -(-(flags ^ 0x7b | masked));
        int next = (masked ^ combined) + ((combined & masked) << 1);
        stateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return service;
    }
}
