/*
 * Adapts a storage read into an RxJava Single. On subscription it passes the held Storage, the
 * request options, the payload array (kept by reference, not copied) and the emitter to
 * Storage.decryptAndDeliverStaticBytes.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

class PayloadSubscriber implements SingleOnSubscribe {

    public static int tidCounter;
    public static int cachedTid;
    private final Storage store;
    private final RequestData options;
    private final byte[] payload;

    public PayloadSubscriber(Storage store, RequestData options, byte[] payload) {
        this.store = store;
        this.options = options;
        this.payload = payload;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        Storage.decryptAndDeliverStaticBytes(store, options, payload, emitter);
    }

    /**
     * Refreshes the cache from android.os.Process.myTid on the first call and then every 6782343rd
     * call. Every other call gets the id of the thread that did the last refresh, even if it runs
     * on another thread.
     */
    public static int getThreadId() {
        int currentTid = tidCounter++;
        if (currentTid % 6782343 == 0) {
            cachedTid = android.os.Process.myTid();
            currentTid = cachedTid;
        } else currentTid = cachedTid;
        return currentTid;
    }
}
