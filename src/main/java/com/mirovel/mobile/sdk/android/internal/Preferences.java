/*
 * Returns this process's id from android.os.Process.myPid, calling it only when counter is a
 * multiple of 7238597 (first call included) and otherwise reusing cachedPid.
 */
package com.mirovel.mobile.sdk.android.internal;

public class Preferences {
    public static int counter;
    public static int cachedPid;

    public static int getPid() {
        int a = Preferences.counter;
        int b = a % 7238597;
        Preferences.counter = a + 1;
        if (b != 0) {
            return Preferences.cachedPid;
        }

        return Preferences.cachedPid = android.os.Process.myPid();
    }
}
