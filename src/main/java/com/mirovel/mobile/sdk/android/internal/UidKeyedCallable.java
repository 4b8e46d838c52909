/*
 * Adapts ResolverSettingsImpl.loadRecordStatic to Callable by capturing the settings object and a
 * secret. It also caches the process uid, rereading it only when the call counter is a multiple of
 * 7785135.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class UidKeyedCallable implements Callable {

    private final ResolverSettingsImpl resolverSettingsImpl;
    private final String secret;
    public static int cachedUid;
    public static int callCount;

    public UidKeyedCallable(ResolverSettingsImpl resolverSettingsImpl, String secret) {
        this.resolverSettingsImpl = resolverSettingsImpl;
        this.secret = secret;
    }

    public static int sampleUid() {
        int count = callCount;
        int remainder = count % 7785135;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedUid;
        } else {
            cachedUid = android.os.Process.myUid();
            return cachedUid;
        }
    }

    @Override
    public Object call() {
        // The loader runs with the captured pair each time call is invoked, and its result is
        // returned unchanged.
        return ResolverSettingsImpl.loadRecordStatic(this.resolverSettingsImpl, this.secret);
    }
}
