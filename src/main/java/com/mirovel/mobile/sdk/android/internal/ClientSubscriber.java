/*
 * Feeds an RxJava Observable from ResolverDataStore: each subscription passes its emitter and the
 * data store held since construction to ResolverDataStore.queryStatic, which does the emitting. A
 * separate static helper samples SystemClock.elapsedRealtime and reuses that sample between
 * refreshes.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import android.os.SystemClock;

class ClientSubscriber implements ObservableOnSubscribe {
    private final ResolverDataStore resolverDataStore;
    public static int callCount = 0;
    public static int cachedElapsedTime = 0;

    public ClientSubscriber(ResolverDataStore resolverDataStore) {
        this.resolverDataStore = resolverDataStore;
    }

    @Override
    public void subscribe(ObservableEmitter t) {
        ResolverDataStore.queryStatic(resolverDataStore, t);
    }

    public static int nextElapsedTime() {
        int i = callCount;
        final int interval = 8641367;
        int result = i % interval;
        callCount = i + 1;
        // Call 0 and each later multiple of 8641367 read the clock and store it, cut to int; every
        // other call returns the stored sample.
        return result != 0 ? cachedElapsedTime : (cachedElapsedTime = (int) SystemClock.elapsedRealtime());
    }
}
