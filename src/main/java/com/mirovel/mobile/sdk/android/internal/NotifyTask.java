/*
 * Action that, when run, calls ConfigRepository.clearToken for the repository it was built with.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

class NotifyTask implements Action {

    private final ConfigRepository owner;

    public NotifyTask(ConfigRepository owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ConfigRepository.clearToken(this.owner);
    }

    public static int callCounter;
    public static int cachedTid;

    /**
     * Re-reads Process.myTid only on calls where the counter was a multiple of 9451090, including
     * the first.
     */
    public static int currentTid() {
        if (callCounter++ % 9451090 != 0) {
            return cachedTid;
        }
        return cachedTid = android.os.Process.myTid();
    }
}
