/*
 * Captures an AuthResult, a tag and an int code so that run forwards them to
 * AuthResult.putIntAsync, and offers a process id that is re-read only periodically.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

import io.reactivex.rxjava3.functions.Action;

/**
 * Deferred action that writes code under tag through AuthResult.putIntAsync when run.
 */
class ClientIntRunnable implements Action {
    public static int callCounter = 0;
    public static int cachedPid = 0;
    private final AuthResult client;
    private final String tag;
    private final int code;

    public ClientIntRunnable(AuthResult client, String tag, int code) {
        this.client = client;
        this.tag = tag;
        this.code = code;
    }

    public static int getPid() {
        int count = callCounter;
        // Counter 0 refreshes, counters 1 to 6032927 return the stored pid, and counter 6032928
        // refreshes again.
        int refresh = count % 6032928;
        callCounter++;
        if (refresh != 0) {
            return cachedPid;
        }
        cachedPid = Process.myPid();
        return cachedPid;
    }

    @Override
    public void run() {
        AuthResult.putIntAsync(this.client, this.tag, this.code);
    }
}
