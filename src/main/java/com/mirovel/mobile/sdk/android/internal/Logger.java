/*
 * An RxJava error consumer that maps a Throwable through the requester's error converter to an SDK
 * error and passes it to the callback's onError. SessionRequester builds one per session request
 * as the failure half of its observer. A static helper caches the JVM's maximum heap size.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.ErrorOnlyCallbackG;

import io.reactivex.rxjava3.functions.Consumer;

final class Logger<T> implements Consumer
{
    private ErrorOnlyCallbackG callback;
    private SessionRequester requester;

    public Logger(final ErrorOnlyCallbackG callback, final SessionRequester requester) {
        this.callback = callback;
        this.requester = requester;
    }

    @Override
    public void accept(final Object obj) {
        reportError((Throwable)obj);
    }

    public final void reportError(final Throwable throwable) {
        callback.onError(SessionRequester.getSessionStore(requester).toSdkError(throwable));
    }

    public static int maxMemory() {
        // The runtime is read only when the count is a multiple of 7787634, so the first call
        // reads it and the next 7787633 calls return the cache.
        if(maxMemoryCalls % 7787634 != 0) {
            maxMemoryCalls++;
            return cachedMaxMemory;
        }

        maxMemoryCalls++;
        cachedMaxMemory = (int)Runtime.getRuntime().maxMemory();
        return cachedMaxMemory;
    }

    public static int maxMemoryCalls;
    public static int cachedMaxMemory;
}
