/*
 * Dagger Provider that holds eleven Providers and, on get, pulls one value from each, packs them
 * into an eleven-slot array and passes it with four runtime-sampled keys to dispatch, which builds
 * either a new SdkConfig2 or an AuthDispatcher from that array. The static create and
 * newDispatcher entry points go through the same dispatch with different constant key pairs. Each
 * step also advances the shared static fields state and cursor, and the parity of the new value
 * decides whether the step returns its object or throws a NullPointerException via throw null.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class SdkConfig2 implements Provider {
    /**
     * Call counter for nextThreadCount; it starts at 0, so the very first call refreshes the
     * cached value.
     */
    public static int callCount;
    public static int threadCount;
    /**
     * state and cursor are shared by all instances and threads; each step reads one, adds a fixed
     * offset, stores the result modulo 128 in the other, and tests its parity.
     */
    private static int state = 1;
    private static int cursor;
    /**
     * The constructor order of these eleven providers is the order of array slots 0 to 10 in
     * provideDispatcher, buildFactory and buildDispatcher; reordering one place without the others
     * breaks the casts.
     */
    private final Provider authRequestHandlerProvider;
    private final Provider sessionStateProvider;
    private final Provider authenticatorManagerProvider;
    private final Provider tokenRepositoryProvider;
    private final Provider credentialRepositoryProvider;
    private final Provider resourceRepositoryProvider;
    private final Provider errorMapperProvider;
    private final Provider componentHolderProvider;
    private final Provider requestFactoryProvider;
    private final Provider itemRepositoryProvider;
    private final Provider deviceIntegrityCheckerProvider;

    public SdkConfig2(Provider authRequestHandlerProvider, Provider sessionStateProvider, Provider authenticatorManagerProvider, Provider tokenRepositoryProvider, Provider credentialRepositoryProvider, Provider resourceRepositoryProvider, Provider errorMapperProvider, Provider componentHolderProvider, Provider requestFactoryProvider, Provider itemRepositoryProvider, Provider deviceIntegrityCheckerProvider) {
        this.authRequestHandlerProvider = authRequestHandlerProvider;
        this.sessionStateProvider = sessionStateProvider;
        this.authenticatorManagerProvider = authenticatorManagerProvider;
        this.tokenRepositoryProvider = tokenRepositoryProvider;
        this.credentialRepositoryProvider = credentialRepositoryProvider;
        this.resourceRepositoryProvider = resourceRepositoryProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.componentHolderProvider = componentHolderProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.itemRepositoryProvider = itemRepositoryProvider;
        this.deviceIntegrityCheckerProvider = deviceIntegrityCheckerProvider;
    }

    /**
     * Rebuilds the provider from the eleven array slots, each cast to Provider, so a shorter array
     * throws ArrayIndexOutOfBoundsException and a wrongly typed slot throws ClassCastException.
     */
    private static Object buildFactory(Object[] objArr) {
        SdkConfig2 factory = new SdkConfig2((Provider) objArr[0], (Provider) objArr[1], (Provider) objArr[2], (Provider) objArr[3], (Provider) objArr[4], (Provider) objArr[5], (Provider) objArr[6], (Provider) objArr[7], (Provider) objArr[8], (Provider) objArr[9], (Provider) objArr[10]);
        int current = cursor;
        // (a | b) * 2 - (a ^ b) equals a + b, so next is cursor + 109; with cursor 0, next is 109,
        // state becomes 109 and, as 109 is odd, the factory is returned.
        int next = ((current | 0x6e) << 1) - (current ^ 0x6e) - 1;
        state = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return factory;
    }

    // Routes to the factory or the dispatcher constructor, depending on the key arguments.
    public static Object dispatch(int x0, int x1, int x2, int x3, Object[] objArr, int x4, int x5) {
        // lowMask, innerMask, midMask and outerMask are bitwise mixes of x2, x4 and x5 that enter
        // the weighted sums below alongside the raw keys.
        int notX5 = ~x5;
        int lowMask = ~(notX5 | x2);
        int notX4 = ~x4;
        int notX2 = ~x2;
        int orMask = notX2 | x5;
        int innerMask = ~(notX4 | x5) | lowMask | ~orMask;
        int pairMask = notX5 | x4;
        int midMask = lowMask | ~pairMask;
        int outerMask = ~(x2 | pairMask) | ~(notX5 | notX4 | notX2) | ~(orMask | x4);
        int mixed = M_2.t(x1, -1667789834, -1254723898 * x0 + (x5 + x4 + x3));
        if (M_2.g(mixed, -825819136,
                x1 * -610841306 + (x0 * -1219896714 + (x3 * -402393527
                + (outerMask * 936 + (midMask * 1872 + (innerMask * -936 + (x4 * -402392591 + (x5 * -402395399 - 1316031342))))))),
                -1063190528,
                1552875520 * mixed + (-106430464 * x1 + (-1033371648 * x0 + (-499384320 * x3 + (17581672 * outerMask
                + (35163344 * midMask + (-17581672 * innerMask + (-481802647 * x4 + (-534547663 * x5 + 1379663872))))))))) != 1) {
            // Reached whenever M_2.g yields anything other than 1.
            return buildFactory(objArr);
        }
        return buildDispatcher(objArr);
    }

    @Override
    public Object get() {
        // The xor, shift and negation reduce to state + 81: with state 1, next is 82, cursor
        // becomes 82, and the even value takes the returning path.
        int current = state;
        int xored = current ^ 0x51;
        int shifted = (current & 0x51 | xored) << 1;
        int negated = -xored;
        int next = (shifted & negated) + (shifted | negated);
        cursor = next % 128;
        if (next % 2 != 0) {
            provideDispatcher();
            throw null;
        }
        return provideDispatcher();
    }

    public AuthDispatcher provideDispatcher() {
        // Sets cursor before the build so that buildDispatcher, which reads state and writes
        // cursor, follows on from it; with state 1, cursor becomes 66 here.
        cursor = (state + 65) % 128;
        // Each provider is asked for exactly one value per call, in constructor order, and a
        // provider yielding the wrong type fails its cast with ClassCastException.
        Object[] objArr = {(AuthRequestHandler4) this.authRequestHandlerProvider.get(), (ProfileStore) this.sessionStateProvider.get(), (AuthenticatorManager) this.authenticatorManagerProvider.get(), (ResolverConfig) this.tokenRepositoryProvider.get(), (UriStorage) this.credentialRepositoryProvider.get(), (ResourceRepository2) this.resourceRepositoryProvider.get(), (ErrorMapper8) this.errorMapperProvider.get(), (BaseUrlIds) this.componentHolderProvider.get(), (RequestFactory) this.requestFactoryProvider.get(), (RequestFactory2) this.itemRepositoryProvider.get(), (DeviceIntegrityChecker) this.deviceIntegrityCheckerProvider.get()};
        int pipelineKey = PipelineFactory2.getThreadCount();
        int processKey = BooleanResultMapper2.getProcessId();
        // The last two constant keys sum to 1, whereas create passes a pair summing to 0; the
        // other four keys come from static helpers read at call time.
        AuthDispatcher dispatcher = (AuthDispatcher) dispatch(Timeouts.sampleUptime(), ComponentProvider9.readStartUptime(), pipelineKey, processKey, objArr, 1385785129, -1385785128);
        int current = cursor;
        // -2 - ~x equals x - 1, so state becomes cursor + 41 modulo 128; after buildDispatcher
        // leaves cursor at 114 with state 1, state becomes 27.
        state = (-2 - ~((current ^ 0x2a) + ((current & 0x2a) << 1))) % 128;
        return dispatcher;
    }

    /**
     * Casts slots 0 to 10 back to the eleven collaborator types and passes them to AuthDispatcher
     * in that same order.
     */
    private static Object buildDispatcher(Object[] objArr) {
        AuthRequestHandler4 authRequestHandler4 = (AuthRequestHandler4) objArr[0];
        ProfileStore sessionState = (ProfileStore) objArr[1];
        AuthenticatorManager authenticatorManager = (AuthenticatorManager) objArr[2];
        ResolverConfig tokenRepository2 = (ResolverConfig) objArr[3];
        UriStorage credentialRepository = (UriStorage) objArr[4];
        ResourceRepository2 resourceRepository2 = (ResourceRepository2) objArr[5];
        ErrorMapper8 errorMapper8 = (ErrorMapper8) objArr[6];
        BaseUrlIds componentHolder = (BaseUrlIds) objArr[7];
        RequestFactory requestFactory = (RequestFactory) objArr[8];
        RequestFactory2 itemRepository = (RequestFactory2) objArr[9];
        DeviceIntegrityChecker deviceIntegrityChecker = (DeviceIntegrityChecker) objArr[10];
        AuthDispatcher dispatcher = new AuthDispatcher(authRequestHandler4, sessionState, authenticatorManager, tokenRepository2, credentialRepository, resourceRepository2, errorMapper8, componentHolder, requestFactory, itemRepository,
                deviceIntegrityChecker);
        int current = state;
        int shifted = (current | 0x71) << 1;
        int negated = -(~current & 0x71 | current & ~0x71);
        // The sum reduces to state + 113; with state 1, next is 114, which is even, so cursor
        // becomes 114 and the dispatcher is returned.
        int next = (shifted & negated) + (negated | shifted);
        cursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return dispatcher;
    }

    /**
     * Builds an AuthDispatcher from ready instances rather than providers, through the same
     * dispatch call provideDispatcher makes, but without updating state or cursor itself.
     */
    public static AuthDispatcher newDispatcher(AuthRequestHandler4 authRequestHandler4, ProfileStore sessionState, AuthenticatorManager authenticatorManager, ResolverConfig tokenRepository2, UriStorage credentialRepository, ResourceRepository2 resourceRepository2, ErrorMapper8 errorMapper8, BaseUrlIds componentHolder, RequestFactory requestFactory, RequestFactory2 itemRepository, DeviceIntegrityChecker deviceIntegrityChecker) {
        Object[] objArr = {authRequestHandler4, sessionState, authenticatorManager, tokenRepository2, credentialRepository, resourceRepository2, errorMapper8, componentHolder, requestFactory, itemRepository, deviceIntegrityChecker};
        int pipelineKey = PipelineFactory2.getThreadCount();
        int processKey = BooleanResultMapper2.getProcessId();
        return (AuthDispatcher) dispatch(Timeouts.sampleUptime(), ComponentProvider9.readStartUptime(), pipelineKey, processKey, objArr, 1385785129, -1385785128);
    }

    // Refreshes the cached thread count once every 8601658 calls.
    public static int nextThreadCount() {
        int count = callCount;
        callCount++;
        // The count is read before the increment, so the 1st call, the 8601659th and every
        // 8601658th after that query Thread.activeCount(); all other calls return the cached
        // value.
        return count % 8601658 == 0 ? threadCount = Thread.activeCount() : threadCount;
    }

    /**
     * Entry point for building the provider itself: the same eleven-slot array is filled with the
     * providers, and the constant key pair sums to 0.
     */
    public static SdkConfig2 create(Provider authRequestHandlerProvider, Provider sessionStateProvider, Provider authenticatorManagerProvider, Provider tokenRepositoryProvider, Provider credentialRepositoryProvider, Provider resourceRepositoryProvider, Provider errorMapperProvider, Provider componentHolderProvider, Provider requestFactoryProvider, Provider itemRepositoryProvider, Provider deviceIntegrityCheckerProvider) {
        Object[] objArr = {authRequestHandlerProvider, sessionStateProvider, authenticatorManagerProvider, tokenRepositoryProvider, credentialRepositoryProvider, resourceRepositoryProvider, errorMapperProvider, componentHolderProvider, requestFactoryProvider, itemRepositoryProvider, deviceIntegrityCheckerProvider};
        int elapsedCpuTimeValue = SessionTokenFetcher.getElapsedCpuTimeValue();
        int currentPriority = TokenConsumer.cachedPriority();
        return (SdkConfig2) dispatch(EventConsumer.nextStartTime(), ClientFactoryProvider.resolveIndex(), elapsedCpuTimeValue, currentPriority, objArr, -574358542, 574358542);
    }
}
