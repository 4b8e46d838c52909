package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;

class ElapsedTimeMapper implements SingleTransformer {
    public static int cachedElapsed;
    public static int elapsedCallCount;

    private final ProfileId entity;
    private final UserClient repository;

    public ElapsedTimeMapper(UserClient userClient, ProfileId profileId) {
        this.repository = userClient;
        this.entity = profileId;
    }

    @Override // r4.PipelineTransformer
    public SingleSource apply(Single str) {
        return UserClient.mapToSingle(this.repository, this.entity, str);
    }

    public static int getElapsedRealtime() {
        int count = elapsedCallCount;
        elapsedCallCount = count + 1;
        if ((count % 5365887) == 0) {
            cachedElapsed = (int) SystemClock.elapsedRealtime();
        }
        return cachedElapsed;
    }
}
