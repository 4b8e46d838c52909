package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

import callback.SetErrorCallback;

import io.reactivex.rxjava3.functions.Consumer;

final class SubscriptionResultConsumer<T> implements Consumer {
    public static int cacheIndex;
    private static int state;
    public static int counterD;
    private static int guard = 1;
    private SubscriptionManager owner;
    private SetErrorCallback callback;

    public SubscriptionResultConsumer(SubscriptionManager subscriptionManager, SetErrorCallback callback) {
        this.owner = subscriptionManager;
        this.callback = callback;
    }

    public static int getCacheValue() {
        int i = counterD;
        int i2 = i % 8470324;
        counterD = i + 1;
        if (i2 != 0) {
            return cacheIndex;
        }
        return cacheIndex = i_2.d();
    }

    @Override
    public void accept(Object o) {
        int current = guard;
        int andBits = current & 0x39;
        int doubled = (current ^ 0x39 | andBits) << 1;
        int negated = -((current | 0x39) & ~andBits);
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        state = next % 128;
        int parity = next % 2;
        onResult((Boolean) o);
        if (parity != 0) {
            throw null;
        }
    }

    public final void onResult(Boolean bool) {
        int current = guard;
        int andBits = current & 0x3f;
        int orBits = current ^ 0x3f | andBits;
        state = ((andBits & orBits) + (orBits | andBits)) % 128;
        Object[] args = {SubscriptionManager.getTransport(this.owner), this.callback};
        int sample = TickSource.sample();
        int tick = TickSource.tick();
        int current2 = TickSource.current();
        EntityListFetcher.dispatch(-263882962, 263882962, tick, sample, TickSource.next(), args, current2);
        int latest = guard;
        int next = ((latest ^ 0x4b | latest & 0x4b) << 1) - (~latest & 0x4b | latest & ~0x4b);
        state = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
}
