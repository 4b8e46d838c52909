/*
 * Binds a ContentStore and a ProfileId so that RxJava can run ContentStore.insertEntry later.
 * getProcessId separately caches Process.myPid, rereading it on the first call and on every
 * 7844640th call after that.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Action;

/**
 * Action that, when run, saves the entry for its ProfileId through the ContentStore.
 */
class DeliveryTask implements Action {
    private final ProfileId profileId;
    private final ContentStore contentStore;
    public static int cachedPid;
    public static int callCount;

    public DeliveryTask(final ContentStore contentStore, final ProfileId profileId) {
        this.contentStore = contentStore;
        this.profileId = profileId;
    }

    public static int getProcessId() {
        // count is the value before the increment, so the first call (0) reads the pid.
        final int count = callCount++;
        int MAX_COUNT = 7844640;
        if (count % MAX_COUNT != 0) {
            return cachedPid;
        }

        int pid = android.os.Process.myPid();
        cachedPid = pid;

        return pid;
    }

    @Override
    public void run() {
        // Passes the stored store and id to the static insertEntry; nothing is returned to the
        // caller.
        ContentStore.insertEntry(contentStore, profileId);
    }
}
