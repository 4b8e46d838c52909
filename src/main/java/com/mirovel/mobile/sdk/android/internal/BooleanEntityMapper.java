package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a Boolean to an H_2 by pairing it with the stored ProfileId and passing both to
 * SessionUserManager.dispatchCall.
 */
class BooleanEntityMapper implements Function {
    public static int cachedPriority;
    public static int counter;
    private final ProfileId entity;

    public BooleanEntityMapper(final ProfileId entity) {
        this.entity = entity;
    }

    // Refreshes the cached thread priority once every 6702781 calls.
    public static int getThreadPriority() {
        return counter++ % 6702781 != 0 ? cachedPriority : (cachedPriority = Thread.currentThread().getPriority());
    }

    @Override
    public Object apply(final Object o) {
        // The cast throws ClassCastException if o is not a Boolean; a null o passes into args
        // unchanged.
        Object[] args = {entity, (Boolean) o};
        int first = TickSource.sample();
        int sixth = TickSource.getElapsedRealtime();
        int fifth = TickSource.sample();
        return (H_2) SessionUserManager.dispatchCall(first, 1699711692, TickSource.sample(), args, fifth, sixth, -1699711692);
    }
}
