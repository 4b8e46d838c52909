/*
 * Adapts ProfileIdRepository.updateUserAsync to an RxJava Function over the held repository. The
 * unrelated static getUptime keeps SystemClock.uptimeMillis in an int, reading it on call 0 and
 * every 5801033rd call after.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a ProfileId to the result of ProfileIdRepository.updateUserAsync for the held repository.
 */
class EntityMapper5 implements Function {
    private final ProfileIdRepository converter;
    public static int uptimeCounter;
    public static int uptimeCache;

    public EntityMapper5(ProfileIdRepository converter) {
        this.converter = converter;
    }

    @Override
    public Object apply(Object o) {
        // Each input must be a ProfileId, or the cast throws ClassCastException before the
        // repository is reached.
        return ProfileIdRepository.updateUserAsync(converter, (ProfileId) o);
    }

    public static int getUptime() {
        int count = uptimeCounter;
        int remainder = count % 5801033;
        uptimeCounter = count + 1;
        if (remainder != 0) {
            return uptimeCache;
        }
        uptimeCache = (int) SystemClock.uptimeMillis();
        return uptimeCache;
    }
}
