/*
 * Passes each AccessTokenHolder emitted to it to RegistrationHandler.handleResultStatic along with
 * the owning handler, and keeps a total-heap reading that is refreshed only periodically.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

class ResultConsumer4 implements Consumer {
    public static int cachedTotalMemory = 0;
    public static int callCounter = 0;
    private final RegistrationHandler owner;

    public ResultConsumer4(RegistrationHandler owner) {
        this.owner = owner;
    }

    public static int getTotalMemory() {
        int count = callCounter;
        // Counter 0 and multiples of 9435797 re-read totalMemory; the long is narrowed to int.
        int refresh = count % 9435797;
        callCounter++;
        if (refresh != 0) {
            return cachedTotalMemory;
        }
        cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
        return cachedTotalMemory;
    }

    @Override
    public void accept(Object obj) {
        // A value that is not an AccessTokenHolder fails this cast with ClassCastException.
        RegistrationHandler.handleResultStatic(owner, (AccessTokenHolder) obj);
    }
}
