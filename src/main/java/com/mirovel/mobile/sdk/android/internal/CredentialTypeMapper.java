/*
 * Maps each UserIdentity to the WorkflowStep from getAuthenticator, for CallbackHub's
 * registered-type check.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class CredentialTypeMapper<T, R> implements Function {
    public CredentialTypeMapper() {
    }

    public static final CredentialTypeMapper INSTANCE = new CredentialTypeMapper<>();

    public final WorkflowStep extractAuthType(UserIdentity identity) {
        return identity.getAuthenticator();
    }

    @Override
    public Object apply(Object identity) {
        return this.extractAuthType((UserIdentity) identity);
    }
}
