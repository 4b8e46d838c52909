package com.mirovel.mobile.sdk.android.internal;

import v3.SessionInfo;

import io.reactivex.rxjava3.functions.Action;

import util.IntMixer;

/**
 * Action that forwards its two constructor arguments to UserAuthenticator3.submitCredentials when
 * run.
 */
class StartupRunnable implements Action {

    private final SessionInfo callback;
    private final UserCredentials dispatcher;
    public static int cachedStartupValue;
    public static int callCount;

    public StartupRunnable(final UserCredentials p1, final SessionInfo p2) {
        dispatcher = p1;
        callback = p2;
    }

    // Recomputes the value only when the call counter is a multiple of the period.
    public static int getStartupValue() {
        int count = callCount;
        int remainder = count % 6320548;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedStartupValue;
        }
        // The argument is fixed, so every refresh passes the same input to IntMixer.mix.
        return cachedStartupValue = IntMixer.mix(1815543530);
    }

    @Override
    public void run() {
        UserAuthenticator3.submitCredentials(dispatcher, callback);
    }

}
