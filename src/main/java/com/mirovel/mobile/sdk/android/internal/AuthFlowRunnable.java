/*
 * Bundles one authentication request into an RxJava Action, so the source, session, profile,
 * password characters and callback captured now reach
 * AuthenticationRequestHandlerImpl.subscribeAndHandle unchanged only when run is invoked.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import callback.e_2;

import io.reactivex.rxjava3.functions.Action;

import v3.j_2;

class AuthFlowRunnable implements Action {
    public static int callCounter = 0;
    public static int cachedMaxMemory = 0;
    private final j_2 source;
    private final UserAuthenticator3 session;
    private final ProfileId profile;
    private final char[] passwordChars;
    private final e_2 callback;

    public AuthFlowRunnable(final j_2 source, final UserAuthenticator3 session, final ProfileId profile, final char[] passwordChars, final e_2 callback) {
        this.source = source;
        this.session = session;
        this.profile = profile;
        // The array reference is stored as given, so any change the caller makes to its contents
        // before run is seen by the handler.
        this.passwordChars = passwordChars;
        this.callback = callback;
    }

    public static int getMaxMemory() {
        int c = callCounter;
        // Calls 0, 5554436, 11108872 and so on re-read maxMemory; the long is narrowed to int, so
        // a heap limit above Integer.MAX_VALUE bytes keeps only its low 32 bits.
        int refresh = c % 5554436;
        callCounter = c + 1;
        if (refresh != 0) {
            return cachedMaxMemory;
        }
        cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
        return cachedMaxMemory;
    }

    @Override
    public void run() {
        AuthenticationRequestHandlerImpl.subscribeAndHandle(source, session, profile, passwordChars, callback);
    }
}
