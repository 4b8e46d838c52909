/*
 * An RxJava Action that, when run, forwards its editor to EncryptedSharedPreferences2.runAction.
 * Its static helper reads the JVM's maximum heap size only when the call counter is a multiple of
 * 9432154, and returns the cached value otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

class MaxMemoryTask2 implements Action {
    private final EncryptedSharedPreferences2.EncryptedEditor callback;
    public static int callCounter;
    public static int maxMemory;

    public MaxMemoryTask2(final EncryptedSharedPreferences2.EncryptedEditor callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        EncryptedSharedPreferences2.runAction(callback);
    }

    public static int getMaxMemory() {
        if(callCounter % 9432154 != 0) {
            callCounter++;
            return maxMemory;
        }

        callCounter++;
        maxMemory = (int)Runtime.getRuntime().maxMemory();
        return maxMemory;
    }
}
