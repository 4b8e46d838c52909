/*
 * Binds a UserClient and a ProfileId, and for each b_2 step delegates to
 * UserClient.applyCompletableFallback with both. It also keeps a static active thread count that
 * is refreshed only now and then.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import r4.b_2;
import r4.f_2;
import r4.g_2;

class ResultMapper9 implements g_2 {
    private final ProfileId entity;
    private final UserClient sourceRequest;

    public ResultMapper9(UserClient uc, ProfileId profileId) {
        this.sourceRequest = uc;
        this.entity = profileId;
    }

    public static int counter;
    public static int cachedCount;

    // Refreshes the cached active thread count once every 6169280 calls.
    public static int getActiveCount() {
        // Post-increment means the first call sees counter 0 and reads Thread.activeCount().
        if (counter++ % 6169280 != 0)
            return cachedCount;

        return cachedCount = Thread.activeCount();
    }

    @Override
    public f_2 apply(b_2 step) {
        // The stored client and profile id go along with the step unchanged; the result is
        // whatever that method returns.
        return UserClient.applyCompletableFallback(this.sourceRequest, this.entity, step);
    }
}
