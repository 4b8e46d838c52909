/*
 * Maps a Boolean stream value to AuthHandler.buildResultFlag for one stored ProfileId. Separately,
 * nextValue keeps an IntMixer result that is recomputed on call 0 and on each multiple of 6987193.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import util.IntMixer;

import io.reactivex.rxjava3.functions.Function;

class EntityBooleanMapper implements Function {
    public static int callCount;
    public static int cachedValue;

    private final ProfileId entity;

    public EntityBooleanMapper(ProfileId entity) {this.entity = entity;}

    // Refreshes the cached value once every 6987193 calls.
    public static int nextValue() {
        // The counter is read and written without synchronization, so concurrent callers may
        // repeat or skip a refresh.
        int count = EntityBooleanMapper.callCount;
        int remainder = count % 6987193;
        EntityBooleanMapper.callCount = count + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        return cachedValue = IntMixer.mix(1451073064);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object newBool) {
        // An input that is not a Boolean fails the cast with ClassCastException.
        return AuthHandler.buildResultFlag(entity, (Boolean) newBool);
    }
}
