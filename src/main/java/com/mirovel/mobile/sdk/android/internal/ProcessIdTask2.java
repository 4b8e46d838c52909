/*
 * An RxJava Action that, when run, forwards its owning PreferenceStore2 to
 * PreferenceStore2.runAction. Its static getPid reads the process id on the first call and again
 * every 7478693 calls, returning the cached id otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

import io.reactivex.rxjava3.functions.Action;

class ProcessIdTask2 implements Action {
    private final PreferenceStore2 owner;
    public static int pidCounter;
    public static int pid;

    public ProcessIdTask2(final PreferenceStore2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PreferenceStore2.runAction(owner);
    }

    public static int getPid() {
        if(pidCounter % 7478693 != 0) {
            pidCounter++;
            return pid;
        }

        pidCounter++;
        pid = Process.myPid();
        return pid;
    }
}
