/*
 * Forwards each error an RxJava stream reports to ErrorHandler2.handleFailure, together with the
 * handler fixed at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

class ResultErrorConsumer implements Consumer {
    public static int cachedStartTime;
    private final ErrorHandler2 result;
    public static int callCount;

    public ResultErrorConsumer(final ErrorHandler2 result) {
        this.result = result;
    }

    // Refreshes the cached process start time once every 6048766 calls.
    public static int getStartElapsedRealtime() {
        // Count 0 reads the process start time, and later calls reuse the int until the next
        // multiple of 6048766.
        return callCount++ % 6048766 != 0 ? cachedStartTime : (cachedStartTime = (int) android.os.Process.getStartElapsedRealtime());
    }

    @Override
    public void accept(Object o) {
        // The cast requires each item to be a Throwable.
        ErrorHandler2.handleFailure(result, (Throwable) o);
    }
}
