/*
 * Adapts a RequestWorkflow to the G_2 subscribe contract, handing the stored registry, observer
 * and incoming emitter to RequestWorkflow.runCheckPair.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import r4.E_2;
import r4.G_2;

class SubscriptionAdapter implements G_2
{
    public static int callCounter;
    public static int lastRealtime;
    private final RequestWorkflow subscriptionRegistry;
    private final Pair2 observer;

    public SubscriptionAdapter(final RequestWorkflow subscriptionRegistry, final Pair2 observer) {
        this.subscriptionRegistry = subscriptionRegistry;
        this.observer = observer;
    }

    /**
     * Reads SystemClock.elapsedRealtime only when callCounter is a multiple of 6914344, the first
     * call included, and otherwise returns the cached int.
     */
    public static int currentRealtime() {
        int count = SubscriptionAdapter.callCounter;
        int remainder = count % 6914344;
        SubscriptionAdapter.callCounter = count + 1;
        if (remainder != 0) {
            return SubscriptionAdapter.lastRealtime;
        }
        return SubscriptionAdapter.lastRealtime = (int) SystemClock.elapsedRealtime();
    }

    @Override
    public void subscribe(final E_2 emitter) {
        RequestWorkflow.runCheckPair(this.subscriptionRegistry, this.observer, emitter);
    }
}
