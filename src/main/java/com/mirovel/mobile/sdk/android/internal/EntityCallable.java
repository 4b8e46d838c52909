/*
 * Wraps one AuthenticatorManager and one ProfileId so that
 * AuthenticatorManager.getStoredAuthMethod can run as a Callable, and offers a thread count that
 * is refreshed only periodically.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.util.concurrent.Callable;

class EntityCallable implements Callable {

    private final AuthenticatorManager owner;

    private final ProfileId entity;

    public EntityCallable(AuthenticatorManager owner, ProfileId entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public Object call() {
        return AuthenticatorManager.getStoredAuthMethod(owner, entity);
    }

    public static int callCount;

    public static int cachedCount;

    /**
     * Thread.activeCount() is read only when callCount is a multiple of 6373913, starting with the
     * first call; every other call returns cachedCount.
     */
    public static int getActiveThreadCount() {
        int current = callCount;
        int modulus = current % 6373913;
        callCount = current + 1;
        if (modulus != 0) {
            return cachedCount;
        }
        cachedCount = Thread.activeCount();
        return cachedCount;
    }
}
