/*
 * An RxJava Function that maps each WorkflowStep to AuthenticatorManager.buildSingleForUser for a
 * fixed manager and ProfileId; readUptime separately serves a cached uptime reading.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;

class MappingFunction implements Function {
    private final AuthenticatorManager parent;
    private final ProfileId id;
    public static int cachedUptime;
    public static int counter;

    public MappingFunction(AuthenticatorManager parent, ProfileId id) {
        this.parent = parent;
        this.id = id;
    }

    /**
     * Reads SystemClock.uptimeMillis only when counter is a multiple of 9763282, the first call
     * included, and returns the cache otherwise.
     */
    public static int readUptime() {
        int i = counter;
        int mod = i % 9763282;
        counter = i + 1;
        if (mod != 0) {
            return cachedUptime;
        } else {
            cachedUptime = (int) SystemClock.uptimeMillis();
            return cachedUptime;
        }
    }

    @Override
    public Object apply(Object method) {
        // The input must be a WorkflowStep or the cast throws.
        return AuthenticatorManager.buildSingleForUser(parent, id, (WorkflowStep) method);
    }
}
