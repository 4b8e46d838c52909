/*
 * An RxJava Action that, when run, passes its stored owner and ProfileId to
 * EntityCleanupCoordinator.copySecondaryValue. It also holds a static cache of the process start
 * time, refreshed from android.os.Process when the call count is a multiple of 8977973.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Action;

class EntityRunnable implements Action {

    public static int startTime;
    public static int callCount = 0;
    private final EntityCleanupCoordinator owner;
    private final ProfileId entity;

    public EntityRunnable(final EntityCleanupCoordinator owner, final ProfileId entity) {
        this.owner = owner;
        this.entity = entity;
    }

    public static int getStartElapsedRealtime() {
        final int count = callCount;
        final int remainder = count % 8977973;
        callCount = count + 1;

        // The milliseconds value is cast to int, which keeps only the low 32 bits. A reading above
        // Integer.MAX_VALUE (about 24.8 days) wraps.
        return remainder != 0
                ? startTime
                : (startTime = (int) android.os.Process.getStartElapsedRealtime());
    }

    @Override
    public void run() {
        EntityCleanupCoordinator.copySecondaryValue(owner, entity);
    }
}
