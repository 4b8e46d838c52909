/*
 * Wraps a callback together with a profile id and custom info so that an RxJava Action can pass
 * both values to the callback's onSuccess when run. It also offers a static helper that caches the
 * active thread count, using a call counter that all callers share.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import callback.TwoEntityErrorCallback;

import io.reactivex.rxjava3.functions.Action;

/**
 * Internally used class
 */
class BackgroundTask implements Action {
    public static int callCount;
    public static int cachedThreadCount;

    private final TwoEntityErrorCallback settings;
    private final ProfileId session;
    private final CustomInfo registry;

    public BackgroundTask(
            TwoEntityErrorCallback settings,
            ProfileId session,
            CustomInfo registry
    ) {
        this.settings = settings;
        this.session = session;
        this.registry = registry;
    }

    // Returns the cached active thread count, refreshed once every 9844516 calls.
    public static int getActiveThreadCount() {
        // The count before this call decides whether to sample: at counts 0, 9844516, 19688032 the
        // platform is asked, and any other count returns the value stored last time.
        int current = callCount;
        int remainder = current % 9844516;
        callCount = current + 1;
        if (remainder != 0) {
            return cachedThreadCount;
        }
        return cachedThreadCount = Thread.activeCount();
    }

    @Override
    public void run() {
        // Delivers the two values stored by the constructor, in constructor order.
        settings.onSuccess(session, registry);
    }
}
