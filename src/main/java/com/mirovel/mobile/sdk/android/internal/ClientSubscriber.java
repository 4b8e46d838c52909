package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import reactive.EventSink;
import reactive.EventSource;

class ClientSubscriber implements EventSource {
    private final ResolverDataStore resolverDataStore;
    public static int callCount = 0;
    public static int cachedElapsedTime = 0;

    public ClientSubscriber(ResolverDataStore resolverDataStore) {
        this.resolverDataStore = resolverDataStore;
    }

    @Override // reactive.EventSource
    public void subscribe(EventSink t) {
        ResolverDataStore.queryStatic(resolverDataStore, t);
    }

    public static int nextElapsedTime() {
        int i = callCount;
        final int interval = 8641367;
        int result = i % interval;
        callCount = i + 1;
        return result != 0 ? cachedElapsedTime : (cachedElapsedTime = (int) SystemClock.elapsedRealtime());
    }
}
