/*
 * RxJava Function that maps each UserIdentity to its WorkflowStep through getAuthenticator;
 * ensureNotRegistered applies the shared INSTANCE before calling contains.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class AuthenticatorTypeExtractor<T, R> implements Function {

    public static final AuthenticatorTypeExtractor INSTANCE = new AuthenticatorTypeExtractor<>();

    public AuthenticatorTypeExtractor() {}

    @Override
    public Object apply(Object o) {
        return extractType((UserIdentity) o);
    }

    public final WorkflowStep extractType(UserIdentity identity) {
        return identity.getAuthenticator();
    }
}
