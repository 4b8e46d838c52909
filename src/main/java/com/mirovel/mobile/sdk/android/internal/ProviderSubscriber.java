package com.mirovel.mobile.sdk.android.internal;

import reactive.EventSink;
import reactive.EventSource;

class ProviderSubscriber implements EventSource {
    public static int callCount = 0;
    public static int cachedActiveThreads = 0;
    private final RequestWorkflow source;

    public ProviderSubscriber(RequestWorkflow requestWorkflow) {
        this.source = requestWorkflow;
    }

    @Override // reactive.EventSource
    public void subscribe(EventSink subscriber) {
        RequestWorkflow.readAllAsync(this.source, subscriber);
    }

    public static int nextActiveThreadCount() {
        int i = callCount;
        final int interval = 7688032;
        int result = i % interval;
        callCount = i + 1;
        return result != 0 ? cachedActiveThreads : (cachedActiveThreads = Thread.activeCount());
    }
}
