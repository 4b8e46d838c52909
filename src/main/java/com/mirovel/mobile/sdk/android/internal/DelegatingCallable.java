/*
 * Captures an AuthFlowHandler, an AuthHeader, a list and a LabeledFlag at construction. When call
 * runs, it passes all four unchanged to AuthFlowHandler.requestAuthorizationString, so the work
 * happens on whatever thread invokes call. nextTick separately keeps a cached uptime reading.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.List;
import java.util.concurrent.Callable;

class DelegatingCallable implements Callable {
    public static int tickCount = 0;
    public static int cachedTick = 0;

    private final AuthFlowHandler requestExecutor;
    private final AuthHeader executionState;
    private final List items;
    private final LabeledFlag resultListener;

    public DelegatingCallable(
            final AuthFlowHandler delegate,
            final AuthHeader detailsProvider,
            final List modifierList,
            final LabeledFlag failureHandlerChain
    ) {
        this.requestExecutor = delegate;
        this.executionState = detailsProvider;
        this.items = modifierList;
        this.resultListener = failureHandlerChain;
    }

    @Override
    public Object call() {
        return com.mirovel.mobile.sdk.android.internal.AuthFlowHandler
                .requestAuthorizationString(requestExecutor, executionState,
                        items, resultListener);
    }

    /**
     * Samples SystemClock.uptimeMillis only when the pre-increment count is a multiple of 6681396,
     * that is on the first call and on every 6681396th call after it; otherwise it returns the
     * last sample.
     */
    public static int nextTick() {
        final int n = tickCount;
        tickCount = n + 1;
        return n % 6681396 == 0 ? cachedTick =
                (int) android.os.SystemClock.uptimeMillis() : cachedTick;
    }
}
