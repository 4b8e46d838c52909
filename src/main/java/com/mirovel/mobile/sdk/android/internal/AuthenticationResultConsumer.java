package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

class AuthenticationResultConsumer implements Consumer<AccessTokenHolder> {

    public static int callCounter;
    public static int threadPriority;

    private final AuthDispatcher repository;
    private final SigningTransaction api;
    private final ActionHandler.Callback2 listener;
    private final WorkflowStep errorHandler;
    private final AuthenticationSession session;

    public AuthenticationResultConsumer(final AuthDispatcher repository, final SigningTransaction api, final ActionHandler.Callback2 listener, final AuthenticationSession session,
            final WorkflowStep errorHandler) {
        this.repository = repository;
        this.api = api;
        this.listener = listener;
        this.errorHandler = errorHandler;
        this.session = session;
    }

    // Refreshes the cached value only once every 5188145 calls.
    public static int getThreadPriority() {
        if (callCounter++ % 5188145 == 0) {
            threadPriority = Thread.currentThread().getPriority();
        }

        return threadPriority;
    }

    @Override
    public void accept(AccessTokenHolder registrationResult) {
        AuthDispatcher.callHandleAuthResponse(repository, api, listener, session, errorHandler, registrationResult);
    }
}
