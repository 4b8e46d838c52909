/*
 * Runs ConfigProvider.resetSession on the captured provider when an RxJava chain invokes this
 * Action, and keeps a static cache of the process UID.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

class CachedUidTask implements Action {

    public static int cachedUid = 0;
    public static int uidCallCount = 0;

    private final ConfigProvider owner;

    public CachedUidTask(final ConfigProvider configProvider) {

        this.owner = configProvider;
    }

    public static int getCachedUid() {
        // The UID is read on the first call (count 0) and on each count divisible by 5595149;
        // every other call returns the cached value.
        int remainder = uidCallCount % 5595149;
        uidCallCount = uidCallCount + 1;
        if (remainder != 0) {
            return cachedUid;
        }
        cachedUid = android.os.Process.myUid();
        return cachedUid;
    }

    @Override
    public void run() {
        ConfigProvider.resetSession(owner);
    }
}
