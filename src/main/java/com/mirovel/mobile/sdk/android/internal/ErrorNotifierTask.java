/*
 * RxJava Action that, when run, passes the repository and error handler given at construction to
 * the static AuthenticationHandler2.deliverError. It also carries a static helper that caches the
 * process start time on the elapsed-realtime clock.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.SystemErrorHandler;

import io.reactivex.rxjava3.functions.Action;

class ErrorNotifierTask implements Action {
    private final AuthenticationHandler2 repository;
    private final SystemErrorHandler errorHandler;
    public static int callCount = 0;
    public static int cachedStartElapsed = 0;

    public ErrorNotifierTask(final AuthenticationHandler2 repository, final SystemErrorHandler errorHandler) {
        this.repository = repository;
        this.errorHandler = errorHandler;
    }

    /**
     * Refreshes from Process.getStartElapsedRealtime on call 0 and every 6028871th call after,
     * returning the cached value otherwise; the long is narrowed to its low 32 bits.
     */
    public static int getStartElapsedRealtime() {
        int result;
        int count = callCount;
        callCount = count + 1;
        if (count % 6028871 != 0) {
            result = cachedStartElapsed;
        } else {
            cachedStartElapsed = result = (int) android.os.Process.getStartElapsedRealtime();
        }
        return result;
    }

    @Override
    public void run() {
        AuthenticationHandler2.deliverError(this.repository, this.errorHandler);
    }
}
