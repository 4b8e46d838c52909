/*
 * Builds EntityListFetcher instances as a Dagger Provider from four injected providers. get calls
 * buildService, which resolves each provider and passes the four objects to dispatch. dispatch
 * mixes its integer arguments through M_2 and then either constructs an EntityListFetcher from the
 * array in newService or a new ServiceFactory6 from an array of providers in newInstance. of and
 * createService are static entry points with fixed key pairs. Every caller casts the result, so
 * the array contents and the selected branch must agree.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ServiceFactory6 implements Provider {
    /**
     * Held in constructor order: API call wrapper, repository, error mapper, request chain.
     * buildService casts each get() result to ApiCallWrapper, RequestFactory2, SdkErrorMapper and
     * SchedulerHolder respectively.
     */
    private final Provider sourceA;
    private final Provider sourceB;
    private final Provider sourceC;
    private final Provider sourceD;
    private static int stateA;
    private static int stateB = 1;
    public static int threadCount;
    public static int counter;

    // Refreshes the cached thread count only every 8202684th call.
    public static int getActiveThreadCount() {
        // Starting from 0, the first call reads Thread.activeCount(), the following 8202683 calls
        // return the cached count, and call 8202685 reads it again.
        int prevCounter = counter;
        int mod = prevCounter % 8202684;
        counter = prevCounter + 1;
        if (mod != 0) {
            return threadCount;
        } else {
            return threadCount = Thread.activeCount();
        }
    }

    public ServiceFactory6(Provider apiProvider, Provider repositoryProvider, Provider errorMapperProvider, Provider requestChainProvider) {
        sourceA = apiProvider;
        sourceB = repositoryProvider;
        sourceC = errorMapperProvider;
        sourceD = requestChainProvider;
    }

    private static Object newService(Object[] paramArray) {
        // The four casts fix the array order, and a wrong order fails here with a
        // ClassCastException before any fetcher is built.
        ApiCallWrapper apiCallWrapper = (ApiCallWrapper) paramArray[0];
        RequestFactory2 itemRepository = (RequestFactory2) paramArray[1];
        SdkErrorMapper sdkErrorMapper = (SdkErrorMapper) paramArray[2];
        SchedulerHolder requestChain2 = (SchedulerHolder) paramArray[3];
        EntityListFetcher entityListFetcher = new EntityListFetcher(apiCallWrapper, itemRepository, sdkErrorMapper, requestChain2);
        int current = stateA;
        int shared = current & 0x73;
        int combined = -(-(current ^ 0x73 | shared));
        int next = (shared ^ combined) + ((combined & shared) << 1);
        stateB = next % 128;
        if (next % 2 == 0) {
            int trap = 27 / 0;
        }
        return entityListFetcher;
    }

    private static Object newInstance(Object[] paramArray) {
        // Unlike newService, this array holds providers, which are stored unresolved for later get
        // calls.
        Provider apiProvider = (Provider) paramArray[0];
        Provider repositoryProvider = (Provider) paramArray[1];
        Provider errorMapperProvider = (Provider) paramArray[2];
        Provider requestChainProvider = (Provider) paramArray[3];
        ServiceFactory6 factory = new ServiceFactory6(apiProvider, repositoryProvider, errorMapperProvider, requestChainProvider);
        int current = stateA;
        int doubled = (current | 0x75) << 1;
        int negated = -(current ^ 0x75);
        int next = (doubled & negated) + (negated | doubled);
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return factory;
    }

    // The mixed arguments select either building a fetcher or building a factory from paramArray.
    public static Object dispatch(int salt, int tick, int code, int weight, int key, Object[] paramArray, int keyMirror) {
        // The mask variables combine key, code and keyMirror bitwise and feed M_2.g's linear sums
        // together with salt, tick and weight.
        int notKey = ~key;
        int notCode = ~code;
        int keyAndCode = ~(notKey | notCode);
        int lowMask = keyMirror | keyAndCode;
        int notMirror = ~keyMirror;
        int midMask = keyAndCode | ~(notMirror | key);
        int highMask = ~(code | (notKey | keyMirror)) | ~(notMirror | notKey | notCode);
        int mixed = M_2.t(weight, 68302741, -619979367 * salt + (key + keyMirror + tick));
        if (M_2.g(mixed, -118947840,
                weight * -1175232947 + (salt * -1380774991 + (tick * -96141863
                + (highMask * 821 + (midMask * -821 + (lowMask * 1642 + (keyMirror * -96142684 + (key * -96142684 - 56799437))))))),
                -1369505792,
                428933120 * mixed + (-1821507584 * weight + (1615200256 * salt + (-231342080 * tick + (-792646979 * highMask
                + (792646979 * midMask + (-1585293958 * lowMask + (561304900 * keyMirror + (key * 561304900 + 382271488))))))))) != 1) {
            return newService(paramArray);
        }
        return newInstance(paramArray);
    }

    /**
     * The sampled values are passed out of their local order: threshold becomes salt, lcgValue
     * becomes tick, cpuTime becomes code and nanoTime becomes weight. The key pair -1990868558 and
     * 1990868559 differs from the pair createService uses.
     */
    public static ServiceFactory6 of(Provider apiProvider, Provider repositoryProvider, Provider errorMapperProvider, Provider requestChainProvider) {
        Object[] args = {apiProvider, repositoryProvider, errorMapperProvider, requestChainProvider};
        int cpuTime = TickSource.nextCpuTime();
        int lcgValue = LazyProvider.currentThreadId();
        int threshold = AuthRequestHandler.currentPriority();
        int nanoTime = ValueToSingleMapper.getThreadId();
        return (ServiceFactory6) dispatch(
                threshold,
                lcgValue,
                cpuTime,
                nanoTime,
                -1990868558,
                args,
                1990868559
        );
    }

    public static EntityListFetcher createService(ApiCallWrapper apiCallWrapper, RequestFactory2 itemRepository, SdkErrorMapper errorMapper, SchedulerHolder requestChain) {
        Object[] args = new Object[4];
        args[0] = apiCallWrapper;
        args[1] = itemRepository;
        args[2] = errorMapper;
        args[3] = requestChain;

        // createService and buildService use the same key pair, -1059095628 and 1059095628, and
        // draw each dispatch argument from the same source.
        int cpuTime = BooleanMapper3.getStartUptime();
        int currentTime = TickSource.nextCpuTime();
        int targetCpuTime = TickSource.nextCpuTime();
        int threadId = ValueToSingleMapper.getThreadId();

        return (EntityListFetcher) dispatch(
                targetCpuTime,
                currentTime,
                cpuTime,
                threadId,
                -1059095628,
                args,
                1059095628
        );
    }

    @Override
    public Object get() {
        stateA = (stateB + 49) % 128;
        // Each get resolves all four providers again and builds a fetcher through dispatch;
        // nothing is cached here.
        EntityListFetcher fetcher = buildService();
        int i2 = stateB;
        stateA = (-2 - ~(((i2 | 0x34) << 1) - (i2 ^ 0x34))) % 128;
        return fetcher;
    }

    public EntityListFetcher buildService() {
        int thr = stateA;
        stateB = M_2.f((thr | 0x19) << 1, ~-(~thr & 0x19 | thr & ~0x19), 1, 128);
        // Each provider is queried exactly once per build, in order from sourceA to sourceD, and
        // this array order matches the casts in newService.
        Object[] args = {(ApiCallWrapper) sourceA.get(), (RequestFactory2) sourceB.get(), (SdkErrorMapper) sourceC.get(), (SchedulerHolder) sourceD.get()};
        int uptime = BooleanMapper3.getStartUptime();
        int cpuTime = TickSource.nextCpuTime();
        EntityListFetcher fetcher = (EntityListFetcher) dispatch(
                TickSource.nextCpuTime(),
                cpuTime,
                uptime,
                ValueToSingleMapper.getThreadId(),
                -1059095628,
                args,
                1059095628
        );
        int op1 = stateA;
        int op2 = (op1 ^ 1 | op1 & 1) << 1;
        int op3 = -(~op1 & 1 | op1 & ~1);
        int preR = ((op2 | op3) << 1) - (op3 ^ op2);
        stateB = preR % 128;
        if ((preR % 2) == 0) {
            throw null;
        }
        return fetcher;
    }
}
