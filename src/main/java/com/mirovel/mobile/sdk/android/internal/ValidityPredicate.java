package com.mirovel.mobile.sdk.android.internal;

import u4.o_2;

class ValidityPredicate implements o_2 {

    public static final ValidityPredicate INSTANCE = new ValidityPredicate();

    @Override
    public boolean test(final Object userProfile) {
        // Passes only when AuthenticatorManager.isAuthenticatorRegistered holds for the
        // UserIdentity. Other types throw ClassCastException.
        return AuthenticatorManager.isAuthenticatorRegistered((UserIdentity) userProfile);
    }

    public ValidityPredicate() {}

}
