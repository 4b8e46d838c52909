/*
 * Runs as an RxJava Action that passes the stored ContentResolverUserStore and ProfileId to
 * ContentResolverUserStore.deleteIdentity. getBootTime is a separate cache of the process start
 * time, reread when the call count is a multiple of 6982098.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

class TokenRunnable implements io.reactivex.rxjava3.functions.Action {

    public static int callCount;
    public static int cachedBootTime;
    private final ContentResolverUserStore service;
    private final ProfileId entity;

    public TokenRunnable(ContentResolverUserStore identityService, ProfileId entity) {
        this.service = identityService;
        this.entity = entity;
    }

    // Reads the process start time again only once every 6982098 calls.
    public static int getBootTime() {
        int count = callCount;
        int result = count % 6982098;
        callCount = count + 1;
        if (result != 0) {
            return cachedBootTime;
        }
        int bootTime = (int) android.os.Process.getStartElapsedRealtime();
        cachedBootTime = bootTime;
        return cachedBootTime;
    }

    @Override
    public void run() {
        // Any exception from deleteIdentity propagates out of run to the Rx caller.
        ContentResolverUserStore.deleteIdentity(this.service, this.entity);
    }
}
