/*
 * Captures an AuthResult, a tag and a boolean so that AuthResult.putBooleanAsync is called with
 * exactly those values only when run is invoked, and offers a periodically sampled thread id.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

/**
 * Deferred action that stores enabled under tag in the given AuthResult when run.
 */
class ClientFlagRunnable implements Action {
    public static int cachedThreadId = 0;
    public static int callCounter = 0;
    private final String tag;
    private final AuthResult client;
    private final boolean enabled;

    public ClientFlagRunnable(AuthResult client, String tag, boolean enabled) {
        this.client = client;
        this.tag = tag;
        this.enabled = enabled;
    }

    public static int getThreadId() {
        int counter = callCounter;
        // Only counter values divisible by 8186950 refresh; the first call (counter 0) always
        // does.
        int stepResult = counter % 8186950;
        callCounter++;
        if (stepResult != 0) {
            return cachedThreadId;
        }
        // The id stored is that of whichever thread makes the refreshing call, so callers on other
        // threads get that same id back until the next refresh.
        cachedThreadId = (int) Thread.currentThread().getId();
        return cachedThreadId;
    }

    @Override
    public void run() {
        AuthResult.putBooleanAsync(this.client, this.tag, this.enabled);
    }
}
