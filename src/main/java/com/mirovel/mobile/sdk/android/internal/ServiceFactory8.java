/*
 * A Dagger Provider that builds an AccountProfileLoader from seven injected providers. Both create
 * and build route through the static dispatch method. Dispatch mixes fixed keys with TickSource,
 * memory and uptime samples through M_2, and returns a new ServiceFactory8 unless the selector
 * equals 1, in which case it calls createLoader. Each method also rewrites the shared static
 * counters flowState and flowCounter from one another.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ServiceFactory8 implements Provider {

    /**
     * flowState starts at 0 by default and flowCounter at 1. Every step reduces them mod 128 and
     * keeps the sign of its input.
     */
    private static int flowState;
    /**
     * Filled by totalMemory5 on sampled calls only.
     */
    public static int totalMemoryBytes;
    public static int memoryCallCount;
    private static int flowCounter = 1;

    /**
     * The providers must yield, in order, an ObservableRequester, ConfigRepository,
     * RequestHandler3, ObservableRequestFactory, AuthorizationFlowFactory, CallbackRegistry and
     * ExceptionMapper, matching createLoader's casts.
     */
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;
    private final Provider fourthProvider;
    private final Provider fifthProvider;
    private final Provider sixthProvider;
    private final Provider seventhProvider;

    public ServiceFactory8(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        this.sixthProvider = provider6;
        this.seventhProvider = provider7;
    }

    // Builds either a new factory or a new loader, depending on the keys.
    public static Object dispatch(int i, int i1, int i2, int i3, int i4, Object[] objArr, int i5) {
        // i7 is i & ~i3 & ~i2, and i10 is i3 | i2. Together with i8 and i9, these feed the
        // selector polynomial.
        int i6 = ~i2;
        int i7 = ~(~i | i3 | i2);
        int i8 = ~(~i3 | i6) | ~(i6 | i) | i7;
        int i9 = ~(i | (i6 | i3)) | i7;
        int i10 = i3 | i2;
        int t = M_2.t(i4, -1665280692, -1865910757 * i5 + (i3 + i2 + i1));
        // A selector other than 1 builds a new factory from seven providers, while exactly 1
        // builds the loader.
        if (M_2.g(t, -834797568,
                i4 * 1657508740 + (i5 * -195242759 + (i1 * -52583813
                + (i10 * 415 + (i9 * -415 + (i8 * 415 + (i2 * -52584228 + (i3 * -52584228 + 761582770))))))),
                1251344384,
                1566179328 * t + (-912261120 * i4 + (-1540882432 * i5 + (1324875776 * i1 + (-2063747539 * i10
                + (2063747539 * i9 + (i8 * -2063747539 + (-906343980 * i2 + (i3 * -906343980 - 215482368))))))))) != 1) {
            Provider provider = (Provider) objArr[0];
            Provider provider2 = (Provider) objArr[1];
            Provider provider3 = (Provider) objArr[2];
            Provider provider4 = (Provider) objArr[3];
            Provider provider5 = (Provider) objArr[4];
            Provider provider6 = (Provider) objArr[5];
            Provider provider7 = (Provider) objArr[6];
            ServiceFactory8 factory = new ServiceFactory8(provider, provider2, provider3, provider4, provider5, provider6, provider7);
            int state = flowState;
            // (state & 0x61) + (state | 0x61) equals state + 97, so flowCounter becomes flowState
            // + 97 mod 128.
            flowCounter = ((state & 0x61) + (state | 0x61)) % 128;
            return factory;
        }
        return createLoader(objArr);
    }

    private static Object createLoader(Object[] objArr) {
        // objArr must follow build's order; a mismatched type throws ClassCastException before the
        // loader is constructed.
        ObservableRequester observableRequester = (ObservableRequester) objArr[0];
        ConfigRepository reactiveTokenManager = (ConfigRepository) objArr[1];
        RequestHandler3 requestHandler3 = (RequestHandler3) objArr[2];
        ObservableRequestFactory observableRequestFactory = (ObservableRequestFactory) objArr[3];
        AuthorizationFlowFactory authorizationFlowFactory = (AuthorizationFlowFactory) objArr[4];
        CallbackRegistry callbackRegistry = (CallbackRegistry) objArr[5];
        ExceptionMapper exceptionMapper = (ExceptionMapper) objArr[6];
        AccountProfileLoader loader = new AccountProfileLoader(observableRequester, reactiveTokenManager, requestHandler3, observableRequestFactory, authorizationFlowFactory, callbackRegistry, exceptionMapper);
        int counter = flowCounter;
        // This is flowCounter + 61, stored mod 128 into flowState.
        int i = ((counter | 0x3d) << 1) - (counter ^ 0x3d);
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return loader;
    }

    @Override
    public Object get() {
        int counter = flowCounter;
        int i = counter & 0x75;
        // The two terms sum to counter + 117, so flowState becomes flowCounter + 117 mod 128.
        int i1 = -(-(counter ^ 0x75 | i));
        flowState = ((i & i1) + (i1 | i)) % 128;
        AccountProfileLoader loader = build();
        int state = flowState;
        int i2 = state ^ 0xd;
        // i2 + i3 is the sum state + 13, written as xor plus doubled and.
        int i3 = -(-((state & 0xd) << 1));
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        flowCounter = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return loader;
    }

    public AccountProfileLoader build() {
        int counter = flowCounter;
        // -2 - ~x equals x − 1, and x is counter + 36, so flowState becomes flowCounter + 35; from
        // flowCounter 1 it becomes 36.
        flowState = (-2 - ~((counter & 0x24) + (counter | 0x24))) % 128;
        // All seven providers are queried on every call, in the order createLoader expects.
        Object[] objArr = {(ObservableRequester) this.firstProvider.get(), (ConfigRepository) this.secondProvider.get(), (RequestHandler3) this.thirdProvider.get(), (ObservableRequestFactory) this.fourthProvider.get(), (AuthorizationFlowFactory) this.fifthProvider.get(), (CallbackRegistry) this.sixthProvider.get(), (ExceptionMapper) this.seventhProvider.get()};
        int i = TickSource.sample();
        int i1 = MemorySampler.getTotalMemory();
        int i2 = UptimeSampler.getUptime();
        // The fixed keys -1528674265 and 1528674266 sit in the i2 and i3 slots, and the
        // AccountProfileLoader cast requires the selector to equal 1.
        AccountProfileLoader loader = (AccountProfileLoader) dispatch(i, i1, -1528674265, 1528674266, TickSource.sample(), objArr, i2);
        int counter1 = flowCounter;
        // i3 is twice (c | 7) and i4 is −(c ^ 7), so i5 equals c + 7, which is stored mod 128 into
        // flowState.
        int i3 = (counter1 ^ 7 | counter1 & 7) << 1;
        int i4 = -(~counter1 & 7 | counter1 & ~7);
        int i5 = (i3 & i4) + (i4 | i3);
        flowState = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return loader;
    }

    /**
     * Same keys and samples as the instance build, but it takes ready-made dependencies instead of
     * providers.
     */
    public static AccountProfileLoader build(ObservableRequester observableRequester, ConfigRepository reactiveTokenManager, RequestHandler3 requestHandler3, ObservableRequestFactory observableRequestFactory, AuthorizationFlowFactory authorizationFlowFactory, CallbackRegistry callbackRegistry, ExceptionMapper exceptionMapper) {
        Object[] objArr = {observableRequester, reactiveTokenManager, requestHandler3, observableRequestFactory, authorizationFlowFactory, callbackRegistry, exceptionMapper};
        int i = TickSource.sample();
        int i1 = MemorySampler.getTotalMemory();
        int i2 = UptimeSampler.getUptime();
        return (AccountProfileLoader) dispatch(i, i1, -1528674265, 1528674266, TickSource.sample(), objArr, i2);
    }

    public static ServiceFactory8 create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        Object[] objArr = {provider, provider2, provider3, provider4, provider5, provider6, provider7};
        int i = TickSource.sample();
        int i1 = TickSource.sample();
        int i2 = TickSource.sample();
        // The result is cast to ServiceFactory8, so these keys must give a selector other than 1.
        return (ServiceFactory8) dispatch(i, i1, -992273268, 992273268, TickSource.sample(), objArr, i2);
    }

    /**
     * Runtime.totalMemory is read on call 0 and every 7698598th call after it, and the long is
     * cast to int.
     */
    public static int totalMemory5() {
        int x = memoryCallCount;
        int y = 7698598;
        memoryCallCount = x + 1;
        if ((x % y) == 0) {
            totalMemoryBytes = (int) Runtime.getRuntime().totalMemory();
        }
        return totalMemoryBytes;
    }
}
