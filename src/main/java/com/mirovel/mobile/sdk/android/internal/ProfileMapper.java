/*
 * Adapts a reactive map step: each value is cast to WorkflowStep and passed to
 * AuthenticatorManager.buildSingleForAuthenticatorChange after the service, source and profile id
 * fixed at construction, and the result is returned as it is.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;

/**
 * Binds the service, source and profile id, so that each emitted WorkflowStep becomes a call to
 * buildSingleForAuthenticator.
 */
class ProfileMapper implements Function {

    public static int cachedPriority;
    public static int callCount;
    private final AuthenticatorManager service;
    private final WorkflowStep source;
    private final ProfileId config;

    public ProfileMapper(final AuthenticatorManager service, final WorkflowStep source, final ProfileId config) {
        this.service = service;
        this.source = source;
        this.config = config;
    }

    /**
     * Reads the current thread's priority on call 0 and on every 5160597th call; other calls
     * return cachedPriority, so a priority change may go unseen until the next sample.
     */
    public static int getThreadPriority() {
        int call = ProfileMapper.callCount;
        ProfileMapper.callCount = call + 1;
        return (call % 5160597 == 0)
                ? (ProfileMapper.cachedPriority = Thread.currentThread().getPriority())
                : ProfileMapper.cachedPriority;
    }

    @Override
    public Object apply(final Object authMethod) {
        return AuthenticatorManager.buildSingleForAuthenticatorChange(service, source, config, (WorkflowStep) authMethod);
    }

}
