/*
 * Adapts a SessionHandler into an RxJava Completable source: each subscription passes the held
 * handler and the emitter to SessionHandler.triggerCallback, which decides when the emitter
 * completes or fails. A separate static pair of fields caches an uptime reading that current()
 * refreshes periodically.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

class ChannelPublisher implements CompletableOnSubscribe {
    public static int callCount;
    public static int cachedValue;

    private final SessionHandler upstream;

    public ChannelPublisher(SessionHandler upstream) {
        this.upstream = upstream;
    }

    // Refreshes the cached value once every 7406350 calls.
    public static int current() {
        // The first call (count 0) refreshes the value, calls with count 1 through 7406349 return
        // the cached one, and count 7406350 refreshes again.
        int count = callCount;
        int remainder = count % 7406350;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        // The uptime in milliseconds is narrowed to int, so it wraps once uptime passes
        // Integer.MAX_VALUE.
        return cachedValue = (int) SystemClock.uptimeMillis();
    }

    @Override
    public void subscribe(CompletableEmitter cb) {
        SessionHandler.triggerCallback(upstream, cb);
    }
}
