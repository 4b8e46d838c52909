/*
 * Runs SecurePreferences.readStoredValue for the held task when called. getProcessId caches
 * android.os.Process.myPid, refreshing it on the first call and then on every 9356142nd call.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class ProcessIdCallable implements Callable {
    public static int pidCache;
    public static int pidCallCount;
    private final SecurePreferences task;

    public ProcessIdCallable(SecurePreferences task) {
        this.task = task;
    }
    public static int getProcessId() {
        if (pidCallCount++ % 9356142 != 0) {
            return pidCache;
        }
        int pid = android.os.Process.myPid();
        pidCache = pid;
        return pid;
    }

    @Override
    public Object call() {
        return SecurePreferences.readStoredValue(task);
    }
}
