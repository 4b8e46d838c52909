package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.TransactionMessage;

import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function function that binds a handler and a message and maps each RequestParams input to an H_2
 * through AuthHandler.dispatch.
 */
class ResponseMapper3 implements Function {

    public static int callCount;
    public static int cachedThreadId;
    private final AuthHandler factory;
    private final TransactionMessage model;

    public ResponseMapper3(AuthHandler factory, TransactionMessage model) {
        this.factory = factory;
        this.model = model;
    }

    // Cached thread id, refreshed once every 8455469 calls.
    public static int threadId() {
        int count = callCount;
        int remainder = count % 8455469;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedThreadId;
        }
        return cachedThreadId = android.os.Process.myTid();
    }

    @Override
    public Object apply(Object input) {
        // A non-RequestParams input throws ClassCastException before dispatch runs. Slot order is
        // handler, model, input.
        Object[] args = {factory, model, (RequestParams) input};
        int seed = TickSource.sample();
        int salt = TickSource.sample();
        return (H_2) AuthHandler.dispatch(seed, TickSource.sample(), TickSource.sample(), salt, -1555093783, 1555093786, args);
    }
}
