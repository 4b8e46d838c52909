/*
 * RxJava Function that maps each UserIdentity to its WorkflowStep through getAuthenticator, like
 * AuthenticatorTypeExtractor; ensureAuthenticatorSupported applies its INSTANCE to the profile's
 * item stream.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class AuthenticatorTypeMapper<T, R> implements Function {

    public static final AuthenticatorTypeMapper INSTANCE = new AuthenticatorTypeMapper<>();

    public AuthenticatorTypeMapper() {}

    @Override
    public Object apply(Object o) {
        return extractType((UserIdentity) o);
    }

    public final WorkflowStep extractType(UserIdentity identity) {
        return identity.getAuthenticator();
    }

}
