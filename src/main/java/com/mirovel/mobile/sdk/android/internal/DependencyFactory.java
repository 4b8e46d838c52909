package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Provider;

public final class DependencyFactory implements Provider {

    public static int callCounter = 0;
    public static int cachedPriority;
    private static int branchState = 1;
    private static int branchSeed;

    // Re-reads the thread priority only once every 7677080 calls.
    public static int currentPriority() {
        return callCounter++ % 7677080 == 0 ? (cachedPriority = Thread.currentThread().getPriority()) : cachedPriority;
    }

    private final Provider tokenProvider;
    private final Provider sessionProvider;
    private final Provider userProvider;
    private final Provider configProvider;
    private final Provider storeProvider;
    private final Provider clockProvider;

    public DependencyFactory(
        final Provider tokenProvider,
        final Provider sessionProvider,
        final Provider userProvider,
        final Provider sourceConfigurationProvider,
        final Provider itemRepositoryProvider,
        final Provider clockProvider
    ) {
        this.tokenProvider = tokenProvider;
        this.sessionProvider = sessionProvider;
        this.userProvider = userProvider;
        this.configProvider = sourceConfigurationProvider;
        this.storeProvider = itemRepositoryProvider;
        this.clockProvider = clockProvider;
    }

    private static Object newFactoryFromArgs(Object[] args) {
        Provider tokenProvider = (Provider) args[0];
        Provider sessionProvider = (Provider) args[1];
        Provider userProvider = (Provider) args[2];
        Provider sourceConfigurationProvider = (Provider) args[3];
        Provider itemRepositoryProvider = (Provider) args[4];
        Provider clockProvider = (Provider) args[5];
        DependencyFactory factory = new DependencyFactory(
            tokenProvider,
            sessionProvider,
            userProvider,
            sourceConfigurationProvider,
            itemRepositoryProvider,
            clockProvider
        );
        int seed = branchSeed;
        int masked = seed & 0xd;
        int mixed = masked + (seed ^ 0xd | masked);
        branchState = mixed % 128;
        if (mixed % 2 == 0) {
            throw null;
        }
        return factory;
    }

    // Builds either a factory or a product from args, chosen by the given keys.
    public static Object dispatch(int lowKey, int probe, int mix, int highKey, Object[] args, int seed, int check) {
        int notLow = ~lowKey;
        int notHigh = ~highKey;
        int seedAndHigh = ~(~seed | notHigh);
        int seedOrNotHigh = seed | notHigh;
        int mixed = M_2.t(check, -1809372279, -189913888 * probe + (highKey + lowKey + mix));
        if (M_2.g(mixed, -2050686976,
                check * -1872984789 + (probe * 1843362976 + (mix * 986544659
                + (seedOrNotHigh * 881 + (seedAndHigh * -881 + (notLow * -881 + (lowKey * 986543778 + (highKey * 986545540 + 223666697))))))), 1179713536,
                -70844416 * mixed + (1092222976 * check + (952107008 * probe + (-271974400 * mix + (-282608405 * seedOrNotHigh
                + (282608405 * seedAndHigh + (notLow * 282608405 + (10634006 * lowKey + (-554582804 * highKey - 1671495680))))))))) != 1) {
            return newFactoryFromArgs(args);
        }
        return newProductFromArgs(args);
    }

    private static Object newProductFromArgs(Object[] args) {
        DataSourceRegistry protocolCommandHandler = (DataSourceRegistry) args[0];
        SdkRequestClient sourceConfiguration = (SdkRequestClient) args[1];
        SchedulerHolder tokenRefresher = (SchedulerHolder) args[2];
        ProfileStore internetConnectionVerifier = (ProfileStore) args[3];
        RequestFactory2 tokenAuthenticator = (RequestFactory2) args[4];
        ErrorMapper10 filteredSubscriptionRegistry = (ErrorMapper10) args[5];
        CustomRegistrationHandler product = new CustomRegistrationHandler(
            protocolCommandHandler,
            sourceConfiguration,
            tokenRefresher,
            internetConnectionVerifier,
            tokenAuthenticator,
            filteredSubscriptionRegistry
        );
        int seed = branchSeed;
        int masked = seed & 0x5b;
        int mixed = masked + (seed ^ 0x5b | masked);
        branchState = mixed % 128;
        if (mixed % 2 == 0) {
            throw null;
        }
        return product;
    }

    @Override
    public Object get() {
        branchSeed = (branchState + 45) % 128;
        CustomRegistrationHandler product = buildProduct();
        int state = branchState;
        int masked = state & 0x33;
        int mixed = ((state | 0x33) & ~masked) + (masked << 1);
        branchSeed = mixed % 128;
        if (mixed % 2 != 0) {
            int unused = 70 / 0;
        }
        return product;
    }

    public static CustomRegistrationHandler newProduct(
        DataSourceRegistry protocolCommandHandler,
        SdkRequestClient sourceConfiguration,
        SchedulerHolder tokenRefresher,
        ProfileStore internetConnectionVerifier,
        RequestFactory2 tokenAuthenticator,
        ErrorMapper10 filteredSubscriptionRegistry
    ) {
        Object[] args = {
            protocolCommandHandler,
            sourceConfiguration,
            tokenRefresher,
            internetConnectionVerifier,
            tokenAuthenticator,
            filteredSubscriptionRegistry
        };
        int environmentValue = TickSource.value();
        int runtimeValue = TickSource.value();
        return (CustomRegistrationHandler) dispatch(-1952411920, TickSource.value(), runtimeValue, 1952411921, args,
            environmentValue, TickSource.value());
    }

    public static DependencyFactory createFrom(
        final Provider tokenProvider,
        final Provider sessionProvider,
        final Provider userProvider,
        final Provider sourceConfigurationProvider,
        final Provider itemRepositoryProvider,
        final Provider clockProvider
    ) {
        Object[] args = {
            tokenProvider,
            sessionProvider,
            userProvider,
            sourceConfigurationProvider,
            itemRepositoryProvider,
            clockProvider
        };
        int environmentValue = TickSource.value();
        int deviceValue = TickSource.value();
        return (DependencyFactory) dispatch(925738457, TickSource.value(), deviceValue, -925738457, args,
            environmentValue, TickSource.value());
    }

    public CustomRegistrationHandler buildProduct() {
        int seed = branchSeed;
        int flipped = seed ^ 0x71;
        int carried = (seed & 0x71) << 1;
        branchState = ((flipped & carried) + (carried | flipped)) % 128;
        Object[] args = {
            (DataSourceRegistry) tokenProvider.get(),
            (SdkRequestClient) sessionProvider.get(),
            (SchedulerHolder) userProvider.get(),
            (ProfileStore) configProvider.get(),
            (RequestFactory2) storeProvider.get(),
            (ErrorMapper10) clockProvider.get()
        };
        int environmentValue = TickSource.value();
        int runtimeValue = TickSource.value();
        CustomRegistrationHandler product = (CustomRegistrationHandler) dispatch(-1952411920, TickSource.value(),
            runtimeValue, 1952411921, args, environmentValue, TickSource.value());
        int state = branchState;
        int masked = state & 0x73;
        int doubled = (state ^ 0x73 | masked) << 1;
        int negated = -((state | 0x73) & ~masked);
        int mixed = ((doubled | negated) << 1) - (negated ^ doubled);
        branchSeed = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
        return product;
    }
}
