package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import callback.SetErrorCallback;

import io.reactivex.rxjava3.functions.Consumer;

final class SubscriptionErrorConsumer<T> implements Consumer {
    public static int uptimeIndex;
    private static int state = 1;
    private static int counter;
    public static int uptimeCache;
    private SetErrorCallback errorCallback;
    private SubscriptionManager owner;

    public SubscriptionErrorConsumer(SetErrorCallback callback, SubscriptionManager subscriptionManager) {
        this.errorCallback = callback;
        this.owner = subscriptionManager;
    }

    @Override
    public void accept(Object o) {
        int current = counter;
        int andBits = current & 0x79;
        int orBits = current ^ 0x79 | andBits;
        state = (((andBits | orBits) << 1) - (orBits ^ andBits)) % 128;
        reportError((Throwable) o);
        int latest = counter;
        int orSeven = latest | 7;
        state = ((orSeven << 1) - (~(latest & 7) & orSeven)) % 128;
    }

    public final void reportError(Throwable th) {
        int current = counter;
        int andBits = current & 0x27;
        state = (((current | 0x27) & ~andBits) + (andBits << 1)) % 128;
        this.errorCallback.onError(SubscriptionManager.getSessionProvider(this.owner).translate(th));
        int latest = counter;
        state = (-2 - ~((latest ^ 0x50) + ((latest & 0x50) << 1))) % 128;
    }

    public static int getUptime() {
        int i = uptimeIndex;
        int i2 = i % 8182018;
        uptimeIndex = i + 1;
        if (i2 != 0) {
            return uptimeCache;
        }
        return uptimeCache = (int) SystemClock.uptimeMillis();
    }
}
