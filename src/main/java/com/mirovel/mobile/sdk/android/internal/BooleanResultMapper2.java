/*
 * Rx Function that passes a Boolean, with the stored EventRouter and ProfileId, to
 * EventRouter.resolveRegisteredUser, and hosts a static process-id cache.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;

class BooleanResultMapper2 implements Function {
    public static int pidCallCount;
    public static int cachedPid;
    private final EventRouter gateway;
    private final ProfileId entity;

    public BooleanResultMapper2(EventRouter gateway, ProfileId entity) {
        this.gateway = gateway;
        this.entity = entity;
    }

    /** Returns the process id, refreshed once every 9311297 calls. */
    public static int getProcessId() {
        // The first call sees count 0 and reads myPid; the next 9311296 calls return cachedPid
        // unchanged.
        int count = pidCallCount;
        int remainder = count % 9311297;
        pidCallCount = count + 1;
        if (remainder != 0) {
            return cachedPid;
        }
        return cachedPid = android.os.Process.myPid();
    }

    @Override
    public Object apply(Object value) {
        return EventRouter.resolveRegisteredUser(gateway, entity, (Boolean) value);
    }
}
