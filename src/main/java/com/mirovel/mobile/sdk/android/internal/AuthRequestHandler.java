/*
 * Runs an Rx chain for an auth request and reports the outcome to a CallbackNoResult. buildChain
 * wraps the session requester's observable in b_2, combines it with store.execute() through d,
 * drops its elements, and attaches last, through a, the completable built from the current user
 * and the scopes. execute subscribes that chain through j, wrapping it in k_2 with the scheduler
 * from q4.b_2.a(). Completion calls callback.onSuccess, and errors go to ErrorCallback, which maps
 * them with the ErrorMapper2 held here. ErrorCallback and ResultMapper reach the private gateway
 * and mapper only through the two static accessors.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.k_2;

import android.annotation.SuppressLint;

import androidx.datastore.preferences.protobuf.M_2;

import io.reactivex.rxjava3.core.Scheduler;
import r4.b_2;

import callback.CallbackNoResult;

public final class AuthRequestHandler {

    public static int priorityCalls;

    public static int cachedPriority;

    private final ObservableRequester session;

    private final ConditionalFlow store;

    private final TokenRequestGateway service;

    private final RequestFactory2 provider;

    private final ErrorMapper2 result;

    public AuthRequestHandler(final ObservableRequester session,
                              final ConditionalFlow store,
                              final TokenRequestGateway service,
                              final RequestFactory2 provider,
                              final ErrorMapper2 result) {
        this.session = session;
        this.store = store;
        this.service = service;
        this.provider = provider;
        this.result = result;
    }

    // Refreshes the cached thread priority only once every 7756655 calls.
    public static int currentPriority() {
        int calls = priorityCalls;
        // priorityCalls starts at 0, so calls 0, 7756655, 15513310 and so on read the real
        // priority; every other call returns the cached value, which is 0 until the first read.
        int remainder = calls % 7756655;
        priorityCalls = calls + 1;
        if (remainder != 0) {
            return cachedPriority;
        }
        return cachedPriority = Thread.currentThread().getPriority();
    }

    public static void start(CallbackNoResult callback) {
        // Does no work before reporting success: the callback's onSuccess runs at once on the
        // calling thread.
        startInternal(callback);
    }

    private static void startInternal(CallbackNoResult callback) {
        callback.onSuccess();
    }

    @SuppressLint("CheckResult")
    public final void execute(final String[] scopes, final CallbackNoResult callback) {
        b_2 chain = buildChain(scopes);
        Scheduler scheduler = q4.b_2.a();
        A4.b_2 observer = new A4.b_2(new ErrorCallback<>(callback, this), (io.reactivex.rxjava3.functions.Action) () -> callback.onSuccess(), 2);
        try {
            // A NullPointerException from subscribing is rethrown unchanged; any other throwable
            // is passed to M_2.j and the value it returns is thrown.
            chain.j(new k_2(observer, scheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw M_2.j(e, e, "Actually not, but can't pass out an exception otherwise...", e);
        }
    }

    private b_2 buildChain(final String[] scopes) {
        // The scopes are used only in the last step, attached through a, so the session and store
        // steps come first in the chain.
        return new b_2(session
                .buildObservable())
                .d(store.execute())
                .ignoreElements()
                .a(getUserProfile(scopes));
    }

    private b_2 getUserProfile(final String[] scopes) {
        // Each value from observeCurrentUser goes to a ResultMapper holding this handler and the
        // same scopes array, which turns it into the completable from fetchScoped.
        return provider.observeCurrentUser()
                .h(new ResultMapper<>(this, scopes));
    }

    /**
     * Static so that the helper classes can read the private service field without a getter on the
     * instance.
     */
    public static final TokenRequestGateway getRegistrationConfig(AuthRequestHandler handler) {
        return handler.service;
    }

    public static final ErrorMapper2 getResult(AuthRequestHandler handler) {
        return handler.result;
    }
}
