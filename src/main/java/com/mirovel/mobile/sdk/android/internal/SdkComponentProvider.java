/*
 * Builds a TokenStore from six dependencies, each taken from its own Provider. The static dispatch
 * method creates both the provider (initComponent, from six Providers) and each TokenStore
 * (buildComponent, from six resolved values). Callers choose the target by the constant pair they
 * pass. Every array must list pin handler, config, authenticator, API client, scheduler and
 * request factory in that order, because both targets cast by index. The shared static fields
 * state and stateIndex are rewritten, modulo 128, on get, createComponent and both build paths.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class SdkComponentProvider implements Provider {
    public static int threadIdCache;
    public static int callCounter;
    /**
     * Shared counter, initially 1, read by get, createComponent and buildComponent.
     */
    private static int state = 1;
    private static int stateIndex;
    private final Provider pinHandlerProvider;
    private final Provider configProvider;
    private final Provider authenticatorProvider;
    private final Provider apiClientProvider;
    private final Provider schedulerProvider;
    private final Provider requestFactoryProvider;

    public SdkComponentProvider(Provider pinHandlerProvider, Provider configProvider, Provider authenticatorProvider, Provider apiClientProvider, Provider schedulerProvider, Provider requestFactoryProvider) {
        this.pinHandlerProvider = pinHandlerProvider;
        this.configProvider = configProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.apiClientProvider = apiClientProvider;
        this.schedulerProvider = schedulerProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    private static Object buildComponent(Object[] args) {
        // These casts fix the array order that createComponent and assembleComponent must keep.
        SessionAuthenticator pinHandler = (SessionAuthenticator) args[0];
        SdkConfig config = (SdkConfig) args[1];
        SessionAuthenticator2 authenticator = (SessionAuthenticator2) args[2];
        ApiClient apiClient = (ApiClient) args[3];
        SchedulerHolder scheduler = (SchedulerHolder) args[4];
        RequestFactory2 requestFactory = (RequestFactory2) args[5];
        TokenStore store = new TokenStore(pinHandler, config, authenticator, apiClient, scheduler, requestFactory);
        int current = state;
        // The xor plus doubled common bits is state + 13, so from state 1 stateIndex becomes 14.
        int sum = (current ^ 0xd) + ((current & 0xd) << 1);
        stateIndex = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return store;
    }

    // Builds either a SdkComponentProvider or a TokenStore, selected by the mixed arguments
    public static Object dispatch(int sel, int a, int b, Object[] args, int c, int d, int e) {
        // The mix values combine sel, a and e bitwise and only feed the sums passed to M_2.g,
        // together with t.
        int notA = ~a;
        int mix1 = ~(notA | sel) | e;
        int notE = ~e;
        int notSel = ~sel;
        int mix2 = ~(notA | notE) | ~(notE | notSel);
        int mix3 = ~(sel | notE) | ~(notA | notSel);
        int t = M_2.t(b, 566850886, 417615942 * d + (a + e + c));
        if (M_2.g(t, 1282146304,
                b * 304092074 + (d * 1137340586 + (c * -1357469401
                + (mix3 * 108 + (mix2 * 108 + (mix1 * 108 + (e * -1357469617 + (a * -1357469509 + 140661806))))))),
                1158414336,
                -608960512 * t + (-85983232 * b + (-354418688 * d + (1406140416 * c + (1776748468 * mix3
                + (mix2 * 1776748468 + (mix1 * 1776748468 + (-2147356519 * e + (-370608051 * a + 147849216))))))))) != 1) {
            return initComponent(args);
        }
        return buildComponent(args);
    }

    @Override
    public Object get() {
        int current = state;
        // Adds 55 to state modulo 128; from the initial 1 this gives 56.
        int sum = (current ^ 0x37) + ((current & 0x37) << 1);
        stateIndex = sum % 128;
        if (sum % 2 != 0) {
            createComponent();
            throw null;
        }
        return createComponent();
    }

    public TokenStore createComponent() {
        int current = state;
        // (state & 0x16) + (state | 0x16) is state + 22, and -2 - ~x is x - 1, so stateIndex
        // becomes state + 21; from 1 that is 22.
        stateIndex = (-2 - ~((current & 0x16) + (current | 0x16))) % 128;
        // Each of the six providers is read once per call, in array order, and a wrong type fails
        // its cast before dispatch runs.
        Object[] values = new Object[]{(SessionAuthenticator) this.pinHandlerProvider.get(), (SdkConfig) this.configProvider.get(), (SessionAuthenticator2) this.authenticatorProvider.get(), (ApiClient) this.apiClientProvider.get(),
                (SchedulerHolder) this.schedulerProvider.get(), (RequestFactory2) this.requestFactoryProvider.get()};
        int seed = ClientProvider5.getElapsedRealtime();
        int salt1 = TickSource.getCachedValue();
        int salt2 = EntityMapper.nextTotalMemory();
        // This pair matches assembleComponent's, and the result is cast to TokenStore, so it must
        // select buildComponent.
        TokenStore store = (TokenStore) dispatch(seed, -323861593, ContextMapper.getUid(), values, salt1, salt2, 323861594);
        // stateIndex was just rewritten by buildComponent; from state 1 it holds 14, so state
        // becomes 117.
        state = (stateIndex + 103) % 128;
        return store;
    }

    public static TokenStore assembleComponent(SessionAuthenticator pinHandler, SdkConfig config, SessionAuthenticator2 authenticator, ApiClient apiClient, SchedulerHolder scheduler, RequestFactory2 requestFactory) {
        Object[] values = new Object[]{pinHandler, config, authenticator, apiClient, scheduler, requestFactory};
        int seed = ClientProvider5.getElapsedRealtime();
        int salt1 = TickSource.getCachedValue();
        int salt2 = EntityMapper.nextTotalMemory();
        return (TokenStore) dispatch(seed, -323861593, ContextMapper.getUid(), values, salt1, salt2, 323861594);
    }

    public static int currentThreadId() {
        int count = callCounter;
        // Remainder before increment: call 0 reads the thread id, the next 7516803 calls return
        // the cached one, then it reads again.
        int rem = count % 7516804;
        callCounter = count + 1;
        if (rem != 0) {
            return threadIdCache;
        }
        // getId returns a long, and the int cast keeps only its low 32 bits.
        return threadIdCache = (int) Thread.currentThread().getId();
    }

    private static Object initComponent(Object[] args) {
        Provider first = (Provider) args[0];
        Provider second = (Provider) args[1];
        Provider third = (Provider) args[2];
        Provider fourth = (Provider) args[3];
        Provider fifth = (Provider) args[4];
        Provider sixth = (Provider) args[5];
        SdkComponentProvider componentProvider = new SdkComponentProvider(first, second, third, fourth, fifth, sixth);
        int index = stateIndex;
        // Twice (index | 0x5b) minus (index ^ 0x5b) is index + 91, so from stateIndex 0 state
        // becomes 91.
        int sum = ((index ^ 0x5b | index & 0x5b) << 1) - (~index & 0x5b | index & ~0x5b);
        state = sum % 128;
        if (sum % 2 == 0) {
            int trap = 10 / 0;
        }
        return componentProvider;
    }

    public static SdkComponentProvider ofProviders(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth) {
        Object[] args = new Object[]{first, second, third, fourth, fifth, sixth};
        int priority = ClientFactory2.readPriority();
        int threadId = CryptoProvider2.cachedThreadId();
        int seed = ResultProvider4.currentPid();
        // cachedThreadId is sampled twice, once for b and once for c, and the result is cast to
        // SdkComponentProvider, so this pair must select initComponent.
        return (SdkComponentProvider) dispatch(priority, -1805692496, CryptoProvider2.cachedThreadId(), args, threadId, seed, 1805692496);
    }
}
