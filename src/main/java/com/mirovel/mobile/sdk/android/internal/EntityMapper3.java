package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;

/**
 * Adapts an AuthHandler into an RxJava Function: apply casts each element to ProfileId and passes
 * it with the stored owner to AuthHandler.fetchEntity, whose result becomes the mapped value,
 * while a static helper returns system uptime refreshed on a fixed call interval.
 */
class EntityMapper3 implements Function {
    public static int callCount;
    public static int cachedUptime;

    private final AuthHandler owner;

    public EntityMapper3(final AuthHandler owner) {
        this.owner = owner;
    }

    // Re-reads the uptime only once every 5438232 calls.
    public static int getUptime() {
        // The count and cache are static and shared by every caller; the first call sees remainder
        // 0, so the cache is filled before it is ever returned.
        int count = callCount;
        int remainder = count % 5438232;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedUptime;
        }
        // Narrowing the long uptime to int keeps only its low 32 bits.
        return cachedUptime = (int) SystemClock.uptimeMillis();
    }

    @Override
    public Object apply(Object profileId) {
        // An element that is not a ProfileId makes this cast throw ClassCastException.
        return AuthHandler.fetchEntity(owner, (ProfileId) profileId);
    }
}
