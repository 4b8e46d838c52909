/*
 * Maps a D_2 to an H_2 by passing the captured UserClient and ProfileId to
 * UserClient.applySingleFallback. It also exposes a sampled copy of the device's elapsed realtime.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import r4.D_2;
import r4.H_2;
import r4.I_2;

class ElapsedTimeMapper implements I_2 {
    public static int cachedElapsed;
    public static int elapsedCallCount;

    private final ProfileId entity;
    private final UserClient repository;

    public ElapsedTimeMapper(UserClient userClient, ProfileId profileId) {
        this.repository = userClient;
        this.entity = profileId;
    }

    @Override
    public H_2 apply(D_2 str) {
        return UserClient.applySingleFallback(this.repository, this.entity, str);
    }

    /**
     * SystemClock.elapsedRealtime is read only on calls 0, 5365887, 10731774 and so on, and every
     * call in between returns the stored value. The long milliseconds are cast to int, which keeps
     * only the low 32 bits.
     */
    public static int getElapsedRealtime() {
        int count = elapsedCallCount;
        elapsedCallCount = count + 1;
        if ((count % 5365887) == 0) {
            cachedElapsed = (int) SystemClock.elapsedRealtime();
        }
        return cachedElapsed;
    }
}
