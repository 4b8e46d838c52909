package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

import v3.TypeMarkerH;

/**
 * Completion action of PinAuthenticator2's deregistration: it hands the handler and the removed
 * credentials on to PinAuthenticator2.callOnDeregistered.
 */
class DeregistrationCompleteAction implements Action {
    private final TypeMarkerH handler;
    private final UserCredentials credentials;

    public DeregistrationCompleteAction(TypeMarkerH handler, UserCredentials credentials) {
        this.handler = handler;
        this.credentials = credentials;
    }

    @Override
    public void run() {
        PinAuthenticator2.callOnDeregistered(handler, credentials);
    }
}
