/*
 * A Kotlin no-argument function returning CallbackRegistry.subscribeLoadState for the stored
 * registry. queryPid caches android.os.Process.myPid, reading it on the first call and once every
 * 8621199 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import kotlin.jvm.functions.Function0;

class ProcessIdFunction implements Function0 {

    private final CallbackRegistry manager;

    public ProcessIdFunction(CallbackRegistry manager) {
        this.manager = manager;
    }

    @Override
    public Object invoke() {
        return CallbackRegistry.subscribeLoadState(manager);
    }

    public static int cachedPid;
    public static int pidCalls;
    public static int queryPid() {
        int current = pidCalls;
        pidCalls = current + 1;
        return (current % 8621199 == 0 ? (cachedPid = android.os.Process.myPid()) : cachedPid);
    }
}
