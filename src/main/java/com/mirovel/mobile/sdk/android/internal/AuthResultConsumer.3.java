package com.mirovel.mobile.sdk.android.internal;

import u4.Consumer;

import v3.g_2;

class AuthResultConsumer implements Consumer<AccessTokenHolder> {

    public static int callCounter;
    public static int threadPriority;

    private final AuthDispatcher repository;
    private final SigningTransaction api;
    private final ActionHandler.Callback2 listener;
    private final AuthMethod errorHandler;
    private g_2 session;

    public AuthResultConsumer(final AuthDispatcher repository, final SigningTransaction api, final ActionHandler.Callback2 listener, final g_2 session, final
    AuthMethod errorHandler) {
        this.repository = repository;
        this.api = api;
        this.listener = listener;
        this.errorHandler = errorHandler;
    }

    // Refreshes the cached value only once every 5188145 calls.
    public static int getThreadPriority() {
        if (callCounter++ % 5188145 == 0) {
            threadPriority = Thread.currentThread().getPriority();
        }

        return threadPriority;
    }

    @Override
    public void accept(AccessTokenHolder accessTokenHolder) {
        AuthDispatcher.handleResponse(repository, api, listener, null, errorHandler, accessTokenHolder);
    }
}
