/*
 * Supplies CredentialRepository objects built from six injected providers. The static factory, get
 * and newService all go through createInstance, which receives an Object array plus integers
 * sampled from TickSource and other helpers. Whether M_2.g returns 1 decides how the array is
 * read: as six Providers for a new ComponentProvider4, or as six resolved dependencies for a new
 * CredentialRepository. The static stateSlot and dispatchState fields are rewritten by nearly
 * every step with small additions reduced modulo 128, so each call's result depends on the calls
 * made before it.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ComponentProvider4 implements Provider {

    // state
    private static int stateSlot = 1;
    private static int dispatchState;

    // caching
    public static int priorityCounter;
    /**
     * Stays zero until getThreadPriority first runs.
     */
    public static int cachedPriority;

    /**
     * Packs the providers in constructor order, because createInstance casts them back by index.
     * The constant pair 2010123031 and -2010123031 is passed as the first and fifth integer
     * arguments.
     */
    public static ComponentProvider4 create(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth) {
        Object[] args = {first, second, third, fourth, fifth, sixth};
        int nextCpuTime = TickSource.nextCpuTime();
        int threadPriority = TickSource.sample();
        return (ComponentProvider4) createInstance(2010123031, args, nextCpuTime, SetSuccessConsumer.uptimeSample(), -2010123031, threadPriority, TickSource.getStartRealtime());
    }

    /**
     * None of these is resolved at construction; createService casts each result to a fixed type,
     * so each provider must supply that type or a ClassCastException follows.
     */
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;
    private final Provider fourthProvider;
    private final Provider fifthProvider;
    private final Provider sixthProvider;

    public ComponentProvider4(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth) {
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
        this.fifthProvider = fifth;
        this.sixthProvider = sixth;
    }

    /**
     * Resolves all six providers in order on every call, so each call builds a new repository from
     * whatever the providers return at that moment.
     */
    public CredentialRepository createService() {
        int i = stateSlot;
        int i2 = i & 41;
        int i3 = i ^ 41 | i2;
        // Since (i & 41) + (i | 41) equals i + 41, this sets dispatchState to (stateSlot + 41) %
        // 128; with stateSlot 1 it gives 42.
        dispatchState = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
        Object[] args = {(JsonMapper2) firstProvider.get(), (KeyStoreWrapper) secondProvider.get(), (TextCodec) thirdProvider.get(), (ErrorMapper14) fourthProvider.get(), (TargetTask) fifthProvider.get(), (AuthRequest2) sixthProvider.get()};
        int freeMemory = TickSource.getFreeMemory();
        int currentThreadId = TripleProvider.currentThreadId();
        CredentialRepository preferenceStorageProvider = (CredentialRepository) createInstance(-1503666415, args, freeMemory, TickSource.getThreadId(), 1503666416, currentThreadId, TickSource.getThreadId());
        int i4 = stateSlot;
        int i5 = i4 ^ 5;
        int i6 = -(-((i4 & 5) << 1));
        // The mix reduces to (stateSlot + 5) % 128; stateSlot 1 gives 6.
        dispatchState = ((i5 & i6) + (i6 | i5)) % 128;
        return preferenceStorageProvider;
    }

    /**
     * Uses the same constants as createService but takes the six dependencies directly instead of
     * resolving providers.
     */
    public static CredentialRepository newService(JsonMapper2 jsonMapper2, KeyStoreWrapper keystoreWrapper, TextCodec textCodec, ErrorMapper14 errorMapper14, TargetTask expiringCache, AuthRequest2 authRequest2) {
        Object[] objArr = {jsonMapper2, keystoreWrapper, textCodec, errorMapper14, expiringCache, authRequest2};
        int freeMemory = TickSource.getFreeMemory();
        int currentThreadId = TripleProvider.currentThreadId();
        return (CredentialRepository) createInstance(-1503666415, objArr, freeMemory, TickSource.getThreadId(), 1503666416, currentThreadId, TickSource.getThreadId());
    }

    /**
     * Indices 0 to 5 must hold the six dependency types in this order; a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    private static Object buildFromDependencies(Object[] args) {
        CredentialRepository preferenceStorageProvider = new CredentialRepository((JsonMapper2) args[0], (KeyStoreWrapper) args[1], (TextCodec) args[2], (ErrorMapper14) args[3], (TargetTask) args[4], (AuthRequest2) args[5]);
        int i = dispatchState;
        // The sum equals dispatchState + 123; with dispatchState 42 this is 165, and 165 % 128
        // stores 37.
        int i2 = (i ^ 123) + ((i & 123) << 1);
        stateSlot = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return preferenceStorageProvider;
    }

    // Mixes the arguments to choose which of the two objects is built.
    public static Object createInstance(int i, Object[] objArr, int i2, int i3, int i4, int i5, int i6) {
        int i7 = ~i4;
        int i8 = ~i2;
        int i9 = ~(i7 | i8) | i;
        int i10 = i8 | i;
        int i11 = ~(~i | i4) | ~i10;
        int i12 = ~(i2 | (i7 | i)) | ~(i10 | i4);
        // The choice depends only on the integers: t and two linear mixes of the arguments and
        // derived masks go to M_2.g, and the array plays no part until a branch reads it.
        int t = M_2.t(i6, -532493036, 528639218 * i3 + (i + i4 + i5));
        if (M_2.g(t, 1845559296,
                i6 * -1548035028 + (i3 * 123045422 + (i5 * -1573143025
                + (i12 * 936 + (i11 * -936 + (i9 * 1872 + (i4 * -1573143961 + (i * -1573143961 + 2078511484))))))),
                1848705024,
                586088448 * t + (-1621098496 * i6 + (1819279360 * i3 + (435683328 * i5 + (-437982760 * i12
                + (437982760 * i11 + (-875965520 * i9 + (873666089 * i4 + (i * 873666089 - 1460666368))))))))) != 1) {
            // Any result other than 1 reads the array as six Providers; a result of 1 hands it to
            // buildFromDependencies instead.
            ComponentProvider4 componentProvider = new ComponentProvider4((Provider) objArr[0], (Provider) objArr[1], (Provider) objArr[2], (Provider) objArr[3], (Provider) objArr[4], (Provider) objArr[5]);
            int i13 = dispatchState;
            // Reduces to (dispatchState + 83) % 128.
            stateSlot = ((i13 ^ 83) + ((i13 & 83) << 1)) % 128;
            return componentProvider;
        }
        return buildFromDependencies(objArr);
    }

    /**
     * Each call yields a freshly built CredentialRepository.
     */
    @Override
    public Object get() {
        int i = stateSlot;
        // Equals (stateSlot + 107) % 128; stateSlot 1 gives 108.
        dispatchState = ((i ^ 107) + ((i & 107) << 1)) % 128;
        CredentialRepository createService = createService();
        int i2 = dispatchState;
        int i3 = i2 & 45;
        int i4 = ((i2 ^ 45 | i3) << 1) - ~-((i2 | 45) & ~i3) - 1;
        stateSlot = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return createService;
    }

    /**
     * Reads the real priority only when the pre-increment count is a multiple of 7129500, that is
     * on the first call and every 7129500th after; other calls return the stored value, even from
     * another thread.
     */
    public static int getThreadPriority() {
        int i = priorityCounter;
        priorityCounter = i + 1;
        if (i % 7129500 == 0) {
            cachedPriority = Thread.currentThread().getPriority();
        }
        return cachedPriority;
    }
}
