package com.mirovel.mobile.sdk.android.internal;

import u4.n_2;

final class AuthenticatorTypeMapper<T, R> implements n_2 {

    public static final AuthenticatorTypeMapper INSTANCE = new AuthenticatorTypeMapper<>();

    public AuthenticatorTypeMapper() {}

    @Override
    public Object apply(Object o) {
        return extractType((UserIdentity) o);
    }

    public final AuthMethod extractType(UserIdentity identity) {
        return identity.getAuthenticator();
    }

}
