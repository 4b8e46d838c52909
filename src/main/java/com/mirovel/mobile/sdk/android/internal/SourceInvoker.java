/*
 * Adapts a CallbackRegistry to a Kotlin no-argument function: invoke packs the registry into an
 * array and passes it, with uid and tick readings and two fixed keys, to
 * CallbackRegistry.dispatch, casting the result to Unit. A static helper samples the current
 * thread's priority and reuses it between refreshes.
 */
package com.mirovel.mobile.sdk.android.internal;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

class SourceInvoker implements Function0 {
    public static int callCount = 0;
    public static int cachedPriority = 0;
    private final CallbackRegistry source;

    public SourceInvoker(CallbackRegistry callbackRegistry) {
        this.source = callbackRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Object[] objArr = {this.source};
        int i = TickSource.current();
        int i2 = UidProvider2.getUid();
        return (Unit) CallbackRegistry.dispatch(UidProvider2.getUid(), 995637700, i2, objArr, -995637689, i, TickSource.current());
    }

    public static int nextPriority() {
        int i = callCount;
        final int interval = 9087130;
        int result = i % interval;
        callCount = i + 1;
        // Only call 0 and each multiple of 9087130 re-read the priority, so a later priority
        // change shows up only at the next refresh.
        return result != 0 ? cachedPriority : (cachedPriority = Thread.currentThread().getPriority());
    }
}
