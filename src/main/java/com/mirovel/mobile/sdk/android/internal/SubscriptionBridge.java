package com.mirovel.mobile.sdk.android.internal;

import reactive.Subscriber;
import reactive.Publisher;

class SubscriptionBridge implements Publisher {
    public static int callCount;
    public static int cachedTid;
    private final AppSignatureProvider provider;

    public SubscriptionBridge(AppSignatureProvider appSignatureProvider) {
        this.provider = appSignatureProvider;
    }

    public static int getTid() {
        int n = callCount;
        callCount = n + 1;
        if (n % 8398186 != 0) return cachedTid;
        cachedTid = android.os.Process.myTid();
        return cachedTid;
    }

    @Override
    public void subscribe(Subscriber subscriber) {
        AppSignatureProvider.subscribe(this.provider, subscriber);
    }
}
