/*
 * Maps each Boolean it receives to the result of the owning
 * DeviceDeregistrationHandler.observeDeregistration and ignores the Boolean's value. It steps the
 * static counters flowCounterA and flowCounterB modulo 128. A separate static helper hands out a
 * cached elapsed-realtime value.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

/**
 * This class maps boolean to deregistration.
 */
final class BooleanToDeregistration<T, R> implements Function {
    private static int flowCounterA;
    public static int elapsedCallCount;
    private static int flowCounterB = 1;
    public static int cachedElapsedRealtime;

    private DeviceDeregistrationHandler owner;

    public BooleanToDeregistration(DeviceDeregistrationHandler handler) {
        this.owner = handler;
    }

    // Refreshes the cached elapsed realtime only once every 7826347 calls
    public static int sampleElapsedRealtime() {
        // The count is read before it is incremented. The first call (count 0) therefore
        // refreshes, and so do calls 7826347, 15652694 and so on. The long from SystemClock is
        // truncated to int.
        int count = elapsedCallCount;
        int remainder = count % 7826347;
        elapsedCallCount = count + 1;
        if (remainder != 0) {
            return cachedElapsedRealtime;
        }
        return cachedElapsedRealtime = (int) SystemClock.elapsedRealtime();
    }

    @Override
    public Object apply(Object value) {
        int counter = flowCounterB;
        // The expression equals counter + 55. From flowCounterB 1 it gives 56, which is even, so
        // the path below is taken.
        int next = -2 - ~(((counter | 0x38) << 1) - (counter ^ 0x38));
        flowCounterA = next % 128;
        int parity = next % 2;
        Boolean flag = (Boolean) value;
        if (parity != 0) {
            getDeregistration(flag);
            throw null;
        }
        f_2 source = getDeregistration(flag);
        int current = flowCounterA;
        int overlap = current & 0x79;
        int sum = overlap + (current ^ 0x79 | overlap);
        flowCounterB = sum % 128;
        if (sum % 2 == 0) {
            int trap = 54 / 0;
        }
        return source;
    }

    public final f_2 getDeregistration(Boolean ignored) {
        // The Boolean argument is never read; the result depends only on owner.
        flowCounterB = (flowCounterA + 53) % 128;
        b_2 completable = this.owner.observeDeregistration();
        int current = flowCounterA;
        int toggled = current & ~0x7d | ~current & 0x7d;
        int carry = (current & 0x7d) << 1;
        // toggled plus carry equals current + 125. With flowCounterA 56 this gives 181, stored as
        // 53.
        flowCounterB = ((toggled & carry) + (carry | toggled)) % 128;
        return completable;
    }
}
