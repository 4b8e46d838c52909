/*
 * Keeps a static, counter-refreshed copy of the process id, and provides a Callable that returns
 * PreferenceStore2.readChars for the owner and key given to its constructor.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class ProcessIdCallable2 implements Callable {
    public static int cachedPid;
    public static int callCounter;

    private final PreferenceStore2 owner;
    private final String key;

    public ProcessIdCallable2(PreferenceStore2 owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    public static int getPid() {
        int current = cachedPid;
        // callCounter starts at 0, so the first call reads android.os.Process.myPid. The next
        // 5595670 calls return cachedPid, and the call after them reads the pid again.
        int remainder = callCounter % 5595670;
        callCounter = callCounter + 1;
        if (remainder != 0) return current;
        int value = android.os.Process.myPid();
        cachedPid = value;
        return value;
    }

    @Override
    public Object call() {
        return PreferenceStore2.readChars(owner, key);
    }
}
