/*
 * An RxJava Action whose run passes its SecurePreferences to SecurePreferences.dispatch, treats
 * the result as a Completable and blocks the calling thread until it finishes. A separate static
 * counter lets nextMaxMemory reuse a cached Runtime.maxMemory reading between refreshes.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.functions.Action;

class ActionRunnable2 implements Action {
    public static int callCount = 0;
    public static int cachedMaxMemory = 0;
    private final SecurePreferences action;

    public ActionRunnable2(final SecurePreferences action) {
        this.action = action;
    }

    // Refreshes the cached value once every 7009890 calls.
    public static int nextMaxMemory() {
        int count = 7009890;
        int total = callCount;

        // The remainder comes from the count before the increment, so the first call (count 0)
        // reads the runtime and calls 1 through 7009889 return the cache.
        int rem = total % count;
        callCount++;
        if (rem != 0) {
            return cachedMaxMemory;
        }
        cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
        return cachedMaxMemory;
    }

    @Override
    public void run() {
        Object[] args = {action};
        int seed = TickSource.next();
        int salt = TickSource.next();
        Completable step = (Completable) SecurePreferences.dispatch(966183516, TickSource.next(), args, seed, TickSource.next(), salt, -966183513);
        // blockingAwait rethrows any error the Completable signals, so run fails with that error.
        step.blockingAwait();
    }
}
