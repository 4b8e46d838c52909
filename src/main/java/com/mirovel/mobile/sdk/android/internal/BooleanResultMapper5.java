/*
 * Wraps one ProfileId in an RxJava function that hands each incoming Boolean, together with that
 * id, to ConfigHolder.callRequireEnrolled. It also keeps a cached code value that is refreshed
 * only on some calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import util.IntMixer;

import io.reactivex.rxjava3.functions.Function;

class BooleanResultMapper5 implements Function {
    public static int cachedCode;
    public static int cachedCodeCallCount;

    private final ProfileId entity;

    public BooleanResultMapper5(ProfileId profileId) {
        this.entity = profileId;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public Object apply(Object entity) {
        return ConfigHolder.callRequireEnrolled(this.entity, (Boolean) entity);
    }

    /**
     * The code is recomputed with IntMixer.mix only when the count before the increment is a
     * multiple of 9476627, so calls 0, 9476627, 18953254 and so on refresh it. Every other call
     * returns the stored value. After int overflow the count turns negative, but its multiples
     * still match.
     */
    public static int getCachedCode() {
        int count = cachedCodeCallCount;
        cachedCodeCallCount = count + 1;
        if ((count % 9476627) == 0) {
            cachedCode = IntMixer.mix(1818637823);
        }
        return cachedCode;
    }
}
