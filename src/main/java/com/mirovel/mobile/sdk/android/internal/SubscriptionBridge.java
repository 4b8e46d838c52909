/*
 * SingleOnSubscribe that passes each new SingleEmitter, together with its AppSignatureProvider, to
 * the static AppSignatureProvider.subscribe; it also caches a thread ID.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

class SubscriptionBridge implements SingleOnSubscribe {
    public static int callCount;
    public static int cachedTid;
    private final AppSignatureProvider provider;

    public SubscriptionBridge(AppSignatureProvider appSignatureProvider) {
        this.provider = appSignatureProvider;
    }

    public static int getTid() {
        int n = callCount;
        callCount = n + 1;
        // Refreshes only on counts 0, 8398186 and so on, so other callers get the ID of whichever
        // thread refreshed last, not their own.
        if (n % 8398186 != 0) return cachedTid;
        cachedTid = android.os.Process.myTid();
        return cachedTid;
    }

    @Override
    public void subscribe(SingleEmitter subscriber) {
        AppSignatureProvider.subscribe(this.provider, subscriber);
    }
}
