/*
 * A Callable that returns SessionFetcher.getCredentialPair for the fetcher given at construction,
 * so the lookup runs on whichever thread invokes call. The static getUid reads Process.myUid on
 * the first call and every 5311307th call after, and returns the cached value otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class UidTask2 implements Callable {
    public static int callCounter;
    public static int cachedUid;
    private final SessionFetcher target;

    public UidTask2(SessionFetcher sessionFetcher) {
        this.target = sessionFetcher;
    }

    public static int getUid() {
        int i = callCounter;
        int i2 = i % 5311307;
        callCounter = i + 1;
        if (i2 != 0) {
            return cachedUid;
        }
        return cachedUid = android.os.Process.myUid();
    }

    @Override
    public Object call() {
        return SessionFetcher.getCredentialPair(this.target);
    }
}
