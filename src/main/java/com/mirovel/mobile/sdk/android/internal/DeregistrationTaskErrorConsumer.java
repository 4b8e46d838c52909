/*
 * Passes each error an RxJava stream emits to an EntityCallback, after the task's error translator
 * maps the Throwable, while sample caches the process id between refreshes.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.EntityCallback;

import io.reactivex.rxjava3.functions.Consumer;

final class DeregistrationTaskErrorConsumer<T> implements Consumer {

    public static int sampleCalls;
    public static int sampleValue;

    private EntityCallback callback;
    private DeregistrationTask task;

    public DeregistrationTaskErrorConsumer(EntityCallback callback, DeregistrationTask task) {

        this.callback = callback;
        this.task = task;
    }

    // Re-reads the value on the first call and every 6148508th call after it.
    public static int sample() {
        int calls = sampleCalls;
        int remainder = calls % 6148508;
        sampleCalls = calls + 1;
        // Counter 0 gives remainder 0 and a fresh myPid read, and counters 1 to 6148507 return
        // sampleValue.
        if (remainder != 0) {
            return sampleValue;
        }
        return sampleValue = android.os.Process.myPid();
    }

    @Override
    public void accept(Object throwable) {
        // A non-Throwable argument throws ClassCastException here, before any mapping.
        handleError((Throwable) throwable);
    }

    public final void handleError(Throwable throwable) {
        callback.onError(DeregistrationTask.getErrorTranslator(task).mapThrowable(throwable));
    }
}
