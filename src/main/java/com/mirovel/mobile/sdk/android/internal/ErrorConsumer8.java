/*
 * Forwards each error from an RxJava stream to SessionUserManager.notifyErrorFor, together with
 * the owner and callback captured at construction. getTid keeps a static cached thread id.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.CallbackWithError;

import io.reactivex.rxjava3.functions.Consumer;

class ErrorConsumer8 implements Consumer {
    public static int callCounter;
    public static int cachedTid;
    private final CallbackWithError handler;
    private final SessionUserManager owner;

    public ErrorConsumer8(SessionUserManager owner, CallbackWithError handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void accept(Object error) {
        SessionUserManager.notifyErrorFor(this.owner, this.handler, (Throwable) error);
    }

    public static int getTid() {
        // The id is reread only when the counter is a multiple of 9538559, so it can belong to
        // whichever thread refreshed it last.
        if (callCounter++ % 9538559 != 0) {
            return cachedTid;
        } else {
            return cachedTid = android.os.Process.myTid();
        }
    }
}
