/*
 * Receives errors from the chain built in RequestHandler2.subscribe(). accept() casts each item to
 * Throwable and hands it to handleError(), which obtains the owner's ThrowableErrorMapper through
 * RequestHandler2.dispatch() and reports the mapped error to the stored VoidErrorCallback.
 * stepIndex and guardIndex are static and are updated on each call.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import callback.VoidErrorCallback;

import io.reactivex.rxjava3.functions.Consumer;

final class ResultObserver<T> implements Consumer {

    public static int cpuCounter, cachedCpuTime;
    private VoidErrorCallback callback;
    private RequestHandler2 owner;
    private static int stepIndex = 1;
    private static int guardIndex;

    public ResultObserver(VoidErrorCallback voidErrorCallback, RequestHandler2 requestHandler2) {
        this.callback = voidErrorCallback;
        this.owner = requestHandler2;
    }

    public static int nextCpuReading() {
        int i = cpuCounter;
        cpuCounter = i + 1;
        // Reads the elapsed CPU time on calls whose pre-increment count is a multiple of 8051803
        // and otherwise returns the cached value.
        return (i % 8051803 == 0) ? (cachedCpuTime = (int) android.os.Process.getElapsedCpuTime()) : cachedCpuTime;
    }

    @Override
    public void accept(Object o) {
        int snapshot = guardIndex;
        int low = snapshot & 0x77;
        int merged = snapshot ^ 0x77 | low;
        // mixed works out to guardIndex + 119; from 0 that is 119, which is odd.
        int mixed = ((low | merged) << 1) - (merged ^ low);
        stepIndex = mixed % 128;
        int parity = mixed % 2;
        // An item that is not a Throwable fails the cast with ClassCastException before any
        // callback runs.
        handleError((Throwable) o);
        if (parity == 0) {
            throw null;
        }
    }

    public final void handleError(Throwable error) {
        int snap = guardIndex;
        int low = snap & 0x2b;
        stepIndex = M_2.f(low, ~(snap ^ 0x2b | low), 1, 128);
        VoidErrorCallback voidErrorCallback = this.callback;
        Object[] args = {this.owner};
        int startElapsed = NullCheckPredicate.cachedProcessStartTime();
        // The seed constants match createResult(), and the error reaches onError only after
        // mapError has converted it.
        voidErrorCallback.onError(((ThrowableErrorMapper) RequestHandler2.dispatch(TickSource.nextCount(), -3500621,
                args, TickSource.getUptime(), 3500622, startElapsed,
                ThreadIdConsumer.currentThreadId())).mapError(error));
        // Adds 9 to the stepIndex written at the start of this method.
        guardIndex = (stepIndex + 9) % 128;
    }
}
