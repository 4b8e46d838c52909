/*
 * RxJava Action that, when run, calls EntityCleanupCoordinator.copyPrimaryValue with the
 * coordinator and ProfileId captured at construction; a separate static helper caches an IntMixer
 * value.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import util.IntMixer;
import io.reactivex.rxjava3.functions.Action;

class SaveTask implements Action {
    public static int callCount;
    public static int cachedValue;
    private final ProfileId entity;
    private final EntityCleanupCoordinator owner;

    public SaveTask(EntityCleanupCoordinator entityCleanupCoordinator, ProfileId profileId) {
        this.owner = entityCleanupCoordinator;
        this.entity = profileId;
    }

    public static int getMixedValue() {
        int n = callCount;
        callCount = n + 1;
        // IntMixer.next runs on count 0 and on every 7696076th call after that; calls in between
        // return the same value.
        if (n % 7696076 != 0) return cachedValue;
        cachedValue = IntMixer.next();
        return cachedValue;
    }

    @Override
    public void run() {
        EntityCleanupCoordinator.copyPrimaryValue(owner, entity);
    }
}
