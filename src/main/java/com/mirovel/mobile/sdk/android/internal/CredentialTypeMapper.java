package com.mirovel.mobile.sdk.android.internal;

import u4.n_2;

final class CredentialTypeMapper<T, R> implements n_2 {
    public CredentialTypeMapper() {
    }

    public static final CredentialTypeMapper INSTANCE = new CredentialTypeMapper<>();

    public final AuthMethod extractAuthType(UserIdentity identity) {
        return identity.getAuthenticator();
    }

    @Override
    public Object apply(Object identity) {
        return this.extractAuthType((UserIdentity) identity);
    }
}
