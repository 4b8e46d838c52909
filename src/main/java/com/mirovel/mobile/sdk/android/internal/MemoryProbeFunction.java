/*
 * An RxJava Function that casts each incoming value to WorkflowStep and returns
 * AuthDispatcher.callFetchUser for it, together with the stored owner and context. A static cache
 * also keeps Runtime.totalMemory(), refreshed when the call count is a multiple of 8239166.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class MemoryProbeFunction implements Function {

    public static int callCount = 0;
    public static int cachedTotalMemory;
    private final AuthDispatcher owner;
    private final SigningTransaction context;

    public MemoryProbeFunction(final AuthDispatcher owner, final SigningTransaction context) {
        this.owner = owner;
        this.context = context;
    }

    public static int getTotalMemory() {
        final int count = callCount;
        final int idx = count % 8239166;
        callCount = count + 1;

        // The byte count is cast to int, so a total above Integer.MAX_VALUE bytes (about 2 GiB)
        // wraps.
        return idx != 0
                ? cachedTotalMemory
                : (cachedTotalMemory = (int) Runtime.getRuntime().totalMemory());
    }

    @Override
    public Object apply(final Object authMethod) {
        // A value that is not a WorkflowStep throws ClassCastException here.
        return AuthDispatcher.callFetchUser(owner, context, (WorkflowStep) authMethod);
    }
}
