/*
 * Turns a stream error into a replacement source. apply casts its input to Throwable,
 * SchedulerHolder.handleError picks the owner's step for that error, and d joins the step with
 * r_2.error(e), which is built from the same error.
 */
package com.mirovel.mobile.sdk.android.internal;

import r4.r_2;
import r4.w_2;

import io.reactivex.rxjava3.functions.Function;

final class ErrorResumer<T, R> implements Function {

    public static int cachedThreadCount;

    public static int threadCountCalls;

    private SchedulerHolder owner;

    public ErrorResumer(final SchedulerHolder owner) {
        this.owner = owner;
    }

    // The thread count is read again once every 5274614 calls.
    public static int threadCount() {
        int calls = threadCountCalls;
        // Call 0 has remainder 0 and reads Thread.activeCount(); calls 1 to 5274613 return the
        // cached count.
        int remainder = calls % 5274614;
        threadCountCalls = calls + 1;
        if (remainder != 0) {
            return cachedThreadCount;
        }
        return cachedThreadCount = Thread.activeCount();
    }

    @Override
    public Object apply(final Object o) {
        // Any input that is not a Throwable fails this cast with ClassCastException.
        return mapError((Throwable) o);
    }

    public final w_2 mapError(final Throwable e) {
        return SchedulerHolder.handleError(owner, e).d(r_2.error(e));
    }

}
