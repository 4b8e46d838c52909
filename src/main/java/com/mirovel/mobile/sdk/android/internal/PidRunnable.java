/*
 * Clears a ProfileStore when run as an RxJava Action, and keeps a process id cached in static
 * fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

class PidRunnable implements Action {
    private final ProfileStore owner;
    public static int pid = 0;
    public static int callCounter = 0;

    public PidRunnable(final ProfileStore owner) {
        this.owner = owner;
    }

    /**
     * Calls Process.myPid on the first call and whenever callCounter is a multiple of 8824073;
     * otherwise it returns the stored pid.
     */
    public static int getPid() {
        int refresh;
        if ((callCounter % 8824073) != 0) {
            refresh = 0;
        } else {
            refresh = 1;
        }
        if (refresh != 0) {
            pid = android.os.Process.myPid();
        }
        callCounter += 1;
        return pid;
    }

    //region io.reactivex.rxjava3.functions.Action
    @Override
    public void run() {
        owner.clear();
    }
    //endregion
}
