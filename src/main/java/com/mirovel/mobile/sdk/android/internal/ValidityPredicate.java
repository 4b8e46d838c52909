package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

class ValidityPredicate implements Predicate {

    public static final ValidityPredicate INSTANCE = new ValidityPredicate();

    @Override
    public boolean test(final Object userProfile) {
        // Passes only when AuthenticatorManager.isUnregistered holds for the
        // UserIdentity. Other types throw ClassCastException.
        return AuthenticatorManager.isUnregistered((UserIdentity) userProfile);
    }

    public ValidityPredicate() {}

}
