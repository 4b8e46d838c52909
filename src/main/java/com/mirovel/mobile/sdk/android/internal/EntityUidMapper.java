/*
 * Maps each Boolean item of an RxJava stream to ProfileIdRepository.wrapResultSafe for the
 * ProfileId fixed at construction. readUid caches Process.myUid behind a call counter that starts
 * at 0, so the first call fills it.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;

class EntityUidMapper implements Function {

    public static int counter;
    public static int cachedUid;
    private final ProfileId source;

    public EntityUidMapper(final ProfileId profileId) {
        this.source = profileId;
    }

    // Returns the cached process uid, refreshed once every 5758070 calls.
    public static int readUid() {
        final int count = counter;
        final int remainder = count % 5758070;
        counter = count + 1;
        if (remainder != 0) {
            return cachedUid;
        } else {
            return cachedUid = android.os.Process.myUid();
        }
    }

    @Override
    public Object apply(final Object obj) {
        // The cast throws ClassCastException for any item that is not a Boolean.
        return ProfileIdRepository.wrapResultSafe(this.source, (Boolean) obj);
    }

}
