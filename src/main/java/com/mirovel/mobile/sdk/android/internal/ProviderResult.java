/*
 * Returns the user profile from a ProfileStore only when the store reports it is not remembered,
 * and null otherwise; separately, getProcessId caches the process id in static fields shared by
 * all callers.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

public final class ProviderResult {
    public static int cachedPid;
    public static int pidCallCount;
    private final ProfileStore source;

    // Reads the process id again only on every 5259084th call; otherwise the cached value is returned.
    public static int getProcessId() {
        int previousCount = pidCallCount;
        pidCallCount++;
        if (previousCount % 5259084 != 0) {
            return cachedPid;
        }
        int pid = android.os.Process.myPid();
        cachedPid = pid;
        return pid;
    }

    public ProviderResult(ProfileStore source) {
        this.source = source;
    }

    public final ProfileId getEntity() {
        ProfileId result = null;
        // When isRemembered is true, getUserProfile is never called.
        if (!(this.source.isRemembered())) {
            result = this.source.getUserProfile();
        }
        return result;
    }
}
