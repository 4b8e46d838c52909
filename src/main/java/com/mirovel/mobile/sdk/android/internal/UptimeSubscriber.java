/*
 * Adapts a WorkflowStep to e_2: each subscribe call hands that step and the supplied c_2 callback
 * to CallbackHub.deregister.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import r4.c_2;
import r4.e_2;

class UptimeSubscriber implements e_2 {

    private final WorkflowStep source;

    public UptimeSubscriber(final WorkflowStep source) {
        this.source = source;
    }

    public static int uptimeSeed;
    public static int uptimeCounter;

    /**
     * SystemClock.uptimeMillis is read on call 0 and on every 7789726th call after it; other calls
     * return the last reading, narrowed to int.
     */
    public static int getUptime() {
        int idx = uptimeSeed;
        int seedVal = idx % 7789726;
        uptimeSeed++;
        if (seedVal == 0) {
            return uptimeCounter = (int) SystemClock.uptimeMillis();
        } else {
            return uptimeCounter;
        }
    }

    @Override
    public void subscribe(final c_2 callback) {
        CallbackHub.deregister(source, callback);
    }
}
