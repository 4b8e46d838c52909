/*
 * RxJava Action that, when run, hands a stored Callback2 and CustomInfo to AuthDispatcher.dispatch
 * together with three TickSource readings and fixed keys.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

class TaskRunner2 implements Action {
    private final CustomInfo payload;
    private final Callback2 callback;
    public static int threadId;
    public static int count;

    public TaskRunner2(Callback2 callback, CustomInfo customInfo) {
        this.callback = callback;
        this.payload = customInfo;
    }

    public static int nextThreadId() {
        // The local variable shadows the static field, so the field is named through the class;
        // the id is refreshed on the first call and then every 9681441 calls.
        int count = TaskRunner2.count;
        TaskRunner2.count = count + 1;
        if (count % 9681441 == 0) {
            threadId = (int) Thread.currentThread().getId();
            return threadId;
        }
        return threadId;
    }

    @Override
    public void run() {
        Object[] obj = new Object[]{this.callback, this.payload};
        int tickKey = TickSource.read();
        int metricKey = TickSource.read();
        int gaugeKey = TickSource.read();
        // The result of dispatch is discarded, and any exception it throws propagates out of run
        // to the caller of the Action.
        AuthDispatcher.dispatch(-1337267423, obj, tickKey, 1337267425, metricKey, ErrorCallback.getCachedValue(), gaugeKey);
    }
}
