/*
 * Implements G_2 by forwarding each subscribe call, with its E_2 emitter, to
 * CustomRegistrationHandler.notifyRegistrationOutcome along with the stored f_2 source and
 * UserIdentity2, so that work runs once per subscribe call. It also caches
 * SystemClock.uptimeMillis and refreshes it every 8363982 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import r4.E_2;
import r4.G_2;
import r4.f_2;

class SubscriptionSource implements G_2 {

    private final f_2 source;

    private final UserIdentity2 scheduler;

    public SubscriptionSource(f_2 source, UserIdentity2 scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribe(E_2 emitter) {
        CustomRegistrationHandler.notifyRegistrationOutcome(source, scheduler, emitter);
    }

    public static int callCount;

    public static int cachedUptime;

    public static int getUptimeMillis() {
        int current = callCount;
        int modulus = current % 8363982;
        callCount = current + 1;
        if (modulus != 0) {
            return cachedUptime;
        }
        // The cast keeps the low 32 bits, so once uptime passes Integer.MAX_VALUE milliseconds,
        // about 24.8 days, the cached value goes negative.
        cachedUptime = (int) SystemClock.uptimeMillis();
        return cachedUptime;
    }
}
