/*
 * Adapts an RxJava Function that turns each Boolean into
 * AuthenticatorManager.buildItemObservable's result for one fixed WorkflowStep, and also caches
 * the runtime's free memory.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a Boolean through AuthenticatorManager.buildItemObservable for the held WorkflowStep.
 * Non-Boolean input throws ClassCastException.
 */
class SlotSource implements Function {
    public static int callCounter;
    public static int freeMemory;
    private final WorkflowStep source;

    public SlotSource(WorkflowStep workflowStep) {
        this.source = workflowStep;
    }

    /**
     * Refreshes the cached free memory only on call 0 and every 9550938th call, narrowing the long
     * to int.
     */
    public static int getFreeMemory() {
        int i = callCounter;
        int i2 = i % 9550938;
        callCounter = i + 1;
        if (i2 != 0) {
            return freeMemory;
        }
        int freeMemory2 = (int) Runtime.getRuntime().freeMemory();
        freeMemory = freeMemory2;
        return freeMemory2;
    }

    @Override
    public Object apply(Object value) {
        // A null Boolean is passed through as it is, because the cast does not unbox it.
        return AuthenticatorManager.buildItemObservable(this.source, (Boolean) value);
    }
}
