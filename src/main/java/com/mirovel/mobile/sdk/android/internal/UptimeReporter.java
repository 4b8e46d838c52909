/*
 * RxJava Action that, when run, hands a user store, a workflow step and a profile id to
 * ContentResolverUserStore.dispatch. It also offers a cached uptime reading.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Action;

class UptimeReporter implements Action {

    public static int callCount = 0;

    public static int cachedUptime;

    private final ContentResolverUserStore executor;
    private final WorkflowStep callback;
    private final ProfileId payload;

    public UptimeReporter(ContentResolverUserStore executor, WorkflowStep callback, ProfileId payload) {
        this.executor = executor;
        this.callback = callback;
        this.payload = payload;
    }

    /**
     * Refreshes from SystemClock.uptimeMillis on call 0 and on each 6964868th call after it. Other
     * calls return the last cached value.
     */
    public static int getUptimeMillis() {
        return callCount++ % 6964868 != 0 ? cachedUptime : (cachedUptime = (int) SystemClock.uptimeMillis());
    }

    @Override
    public void run() {
        // ContentResolverUserStore.dispatch receives the array in the order executor, callback,
        // payload, and its return value is discarded.
        Object[] args = {executor, callback, payload};
        int salt = TickSource.next();
        int tweak = TickSource.next();
        int noise = TickSource.next();
        ContentResolverUserStore.dispatch(TickSource.next(), -733985574, 733985578, noise, args, salt, tweak);
    }
}
