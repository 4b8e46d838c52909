/*
 * Forwards each accepted value, cast to RequestParams, to PinAuthenticator2.callOnRequestParams
 * along with the stored coordinator, session and callback, passing null as the third argument.
 * readMaxMemory caches the maximum heap size.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

import v3.TypeMarkerH;

class ResultConsumer implements Consumer {
    public static int cachedMemory;
    public static int callCount;

    private TypeMarkerH pending;
    private final PinAuthenticator2 coordinator;
    private final SigningTransaction session;
    private final ActionHandler.Callback2 callback;

    public ResultConsumer(final PinAuthenticator2 coordinator, final SigningTransaction session, final TypeMarkerH pending, final ActionHandler.Callback2 finalCallback) {
        this.coordinator = coordinator;
        this.session = session;
        callback = finalCallback;
    }

    // Re-reads the maximum heap size only every 9588167 calls.
    public static int readMaxMemory() {
        // The first call reads Runtime.maxMemory, and so does every 9588167th call after it,
        // narrowing the long to int. Other calls return cachedMemory.
        int count = callCount;
        int rest = count % 9588167;
        callCount = count + 1;
        if (rest != 0) {
            return cachedMemory;
        }
        return cachedMemory = (int) Runtime.getRuntime().maxMemory();
    }

    @Override
    public void accept(final Object operation) {
        // A value that is not a RequestParams fails with ClassCastException before the call is
        // made.
        PinAuthenticator2.callOnRequestParams(coordinator, session, null, callback, (RequestParams) operation);
    }
}
