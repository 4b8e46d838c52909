/*
 * Turns four Providers into an AuthenticatedRequestHandler without caching, so every get yields a
 * new instance. get calls createProduct, which pulls one value from each provider and passes them
 * to createWith. createWith, like create, routes through dispatchCreate, which builds either a
 * ServiceProvider12 or the handler from a four-element args array. The static state and stateSeed
 * values are rewritten on each step and shared by all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Builds an AuthenticatedRequestHandler from four Provider instances each time get is called.
 */
public final class ServiceProvider12 implements Provider {
    /**
     * Counts currentThreadId calls so the thread id is re-read only when the count is a multiple
     * of 5167531.
     */
    public static int callCounter;
    /**
     * Id cached by the last refresh in currentThreadId.
     */
    public static int threadId;
    private static int state = 1;
    private final Provider contextProvider;
    private final Provider cacheProvider;
    private final Provider executorProvider;
    private final Provider settingsProvider;
    private static int stateSeed;

    /**
     * The parameter order is context, settings, cache, executor. createProduct casts their results
     * to ObservableRequester, AuthenticationRequestHandler, ConfigRepository and ThrowableErrorMapper3 in
     * that same order.
     */
    public ServiceProvider12(
            final Provider contextProvider,
            final Provider settingsProvider,
            final Provider cacheProvider,
            final Provider executorProvider
    ) {
        // No provider is checked here, so a null one fails only when get reaches it.
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.cacheProvider = cacheProvider;
        this.executorProvider = executorProvider;
    }

    // Builds either a provider or the request handler, chosen by the mixed key arguments.
    public static Object dispatchCreate(int key, int entropy, int jitter, Object[] args, int drift, int keyOffset, int mixin) {
        int notKey = ~key;
        int notMixin = ~mixin;
        int firstTerm = keyOffset | notKey | notMixin;
        int secondTerm = ~(mixin | notKey);
        int thirdTerm = ~(notKey | notMixin) | ~keyOffset;
        // Java int arithmetic wraps, so overflow in these sums changes the result but never
        // throws.
        int mixed = M_2.t(entropy, -1176924877, -1537480081 * jitter + (keyOffset + key + drift));
        if (M_2.g(mixed, -1647378432,
                entropy * -595421667 + (jitter * -758184159 + (drift * 1018572655
                + (thirdTerm * 431 + (secondTerm * 431 + (firstTerm * -431 + (key * 1018572224 + (keyOffset * 1018573086 + 1206756779))))))),
                1518272512,
                1201733632 * mixed + (-1044512768 * entropy + (1226178560 * jitter + (1263140864 * drift + (-1588055615 * thirdTerm
                + (secondTerm * -1588055615 + (1588055615 * firstTerm + (-1443770816 * key + (-324914750 * keyOffset - 1179058176))))))))) != 1) {
            // Expects args to be four Provider instances in constructor order.
            ServiceProvider12 serviceProvider12 = new ServiceProvider12((Provider) args[0], (Provider) args[1],
                    (Provider) args[2], (Provider) args[3]);
            // Only the static state is rewritten after the provider is built; the returned
            // instance is unaffected.
            int current = stateSeed;
            int low = current & 0x33;
            int high = current | 0x33;
            state = (((low | high) << 1) - (high ^ low)) % 128;
            return serviceProvider12;
        }
        // Expects args as ObservableRequester, AuthenticationRequestHandler, ConfigRepository,
        // ThrowableErrorMapper3. An argument of the wrong type fails with ClassCastException.
        AuthenticatedRequestHandler handler = new AuthenticatedRequestHandler((ObservableRequester) args[0], (AuthenticationRequestHandler) args[1],
                (ConfigRepository) args[2], (ThrowableErrorMapper3) args[3]);
        int current = stateSeed;
        state = (((current | 0xb) << 1) - (current ^ 0xb)) % 128;
        return handler;
    }

    public static AuthenticatedRequestHandler createWith(ObservableRequester authConfig, AuthenticationRequestHandler authenticationRequestHandler, ConfigRepository configRepository, ThrowableErrorMapper3 throwableErrorMapper3) {
        // The four values must follow the handler constructor's order: requester, authentication
        // handler, config repository, error mapper.
        return (AuthenticatedRequestHandler) dispatchCreate(929136185, TickSource.getRegistry(), WrapperProvider.getUid(), new Object[] {authConfig, authenticationRequestHandler, configRepository, throwableErrorMapper3}, PayloadFactory.getStartTime(), -929136184, TickSource.getActiveThreadCount());
    }

    @Override
    public Object get() {
        int current = stateSeed;
        int low = current & 0x27;
        int sum = ((current | 0x27) & ~low) - ~-(-(low << 1)) - 1;
        state = sum % 128;
        if (sum % 2 == 0) {
            AuthenticatedRequestHandler handler = createProduct();
            int trap = 74 / 0;
            return handler;
        }
        return createProduct();
    }

    public AuthenticatedRequestHandler createProduct() {
        int current = stateSeed;
        int low = current & 0x53;
        int merged = current ^ 0x53 | low;
        state = (((low | merged) << 1) - (merged ^ low)) % 128;
        // Java evaluates arguments left to right, so the providers are called once each in the
        // order context, settings, cache, executor, and a failing provider stops the later ones.
        AuthenticatedRequestHandler createWith = createWith((ObservableRequester) this.contextProvider.get(), (AuthenticationRequestHandler) this.settingsProvider.get(),
                (ConfigRepository) this.cacheProvider.get(), (ThrowableErrorMapper3) this.executorProvider.get());
        int next = state;
        int sum = (next ^ 0x6f) + ((next & 0x6f) << 1);
        stateSeed = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return createWith;
    }

    public static ServiceProvider12 create(Provider contextProvider, Provider settingsProvider, Provider cacheProvider, Provider executorProvider) {
        // Passes the providers in constructor order; dispatchCreate casts each one to Provider.
        return (ServiceProvider12) dispatchCreate(645451344, InstanceSupplier2.getPid(), TickSource.value(), new Object[] {contextProvider, settingsProvider, cacheProvider, executorProvider}, CipherConsumer.threadId(), -645451344, WrapperProvider.getUid());
    }

    /**
     * Between refreshes this returns the id cached by the last refresh, which may belong to
     * another thread. For example, call 0 on thread A stores A's id, and call 1 on thread B still
     * returns A's id.
     */
    public static int currentThreadId() {
        int i = callCounter;
        int remainder = i % 5167531;
        callCounter = i + 1;
        if (remainder != 0) {
            return threadId;
        }
        threadId = (int) Thread.currentThread().getId();
        return threadId;
    }
}
