package com.mirovel.mobile.sdk.android.internal;

import u4.n_2;

final class AuthenticatorTypeExtractor<T, R> implements n_2 {

    public static final AuthenticatorTypeExtractor INSTANCE = new AuthenticatorTypeExtractor<>();

    public AuthenticatorTypeExtractor() {}

    @Override
    public Object apply(Object o) {
        return extractType((UserIdentity) o);
    }

    public final AuthMethod extractType(UserIdentity identity) {
        return identity.getAuthenticator();
    }
}
