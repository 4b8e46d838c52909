/*
 * Wraps a SettingsProvider so that a Callable's call returns SettingsProvider.checkPaused for it.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class CredentialLoadCallable implements Callable {

    private final SettingsProvider owner;

    public CredentialLoadCallable(SettingsProvider owner) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        return SettingsProvider.checkPaused(this.owner);
    }

    public static int callCounter;
    public static int cachedTid;

    /**
     * Reads Process.myTid only when the counter, before incrementing, is a multiple of 5815608,
     * which includes the first call; every other call returns the cached value.
     */
    public static int currentTid() {
        if (callCounter++ % 5815608 != 0) {
            return cachedTid;
        }
        return cachedTid = android.os.Process.myTid();
    }
}
