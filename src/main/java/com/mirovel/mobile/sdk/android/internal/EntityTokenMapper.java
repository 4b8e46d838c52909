/*
 * Maps each ProfileId item of an RxJava stream through ConfigHolder.callRequestFor, paired with
 * the ConfigHolder and token string fixed at construction. readElapsedRealtime caches
 * SystemClock.elapsedRealtime and fills the cache on the first call.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;

class EntityTokenMapper implements Function {

    /**
     * Holds the call count, not a time; the time itself is kept in cachedRealtimeValue.
     */
    public static int cachedRealtime;
    public static int cachedRealtimeValue;
    private final String token;
    private final ConfigHolder source;

    public EntityTokenMapper(final ConfigHolder configHolder, final String str) {
        this.source = configHolder;
        this.token = str;
    }

    // Returns the cached elapsed realtime, refreshed once every 8944810 calls.
    public static int readElapsedRealtime() {
        final int count = cachedRealtime;
        final int remainder = count % 8944810;
        cachedRealtime = count + 1;
        if (remainder != 0) {
            return cachedRealtimeValue;
        } else {
            // elapsedRealtime returns a long, and the int cast keeps only its low 32 bits.
            return cachedRealtimeValue = (int) SystemClock.elapsedRealtime();
        }
    }

    @Override
    public Object apply(final Object obj) {
        return ConfigHolder.callRequestFor(this.source, this.token, (ProfileId) obj);
    }
}
