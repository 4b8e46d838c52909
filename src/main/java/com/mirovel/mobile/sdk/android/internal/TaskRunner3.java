/*
 * An RxJava Action that, when run, clears the SecurePreferences it was given through
 * SecurePreferences.clearStore. getCachedValue counts calls and recomputes cachedValue with
 * IntMixer.mix on the first call and on every 6040454th call after it.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

import io.reactivex.rxjava3.functions.Action;

class TaskRunner3 implements Action {
    public static int cachedValue;
    public static int callCount;
    private final SecurePreferences owner;

    public TaskRunner3(final SecurePreferences secureStore) {
        this.owner = secureStore;
    }

    @Override
    public void run() {
        SecurePreferences.clearStore(this.owner);
    }

    public static int getCachedValue() {
        final int count = callCount++;
        if (count % 6040454 == 0) {
            cachedValue = IntMixer.mix(1361045042);
        }

        return cachedValue;
    }
}
