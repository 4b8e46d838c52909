/*
 * Turns a stream error into a replacement source for the owner SchedulerHolder. apply casts its
 * input to Throwable, handleError picks the step for that error, and a joins the step with
 * b_2.g(e), which is built from the same error.
 */
package com.mirovel.mobile.sdk.android.internal;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class HashSource<T, R> implements Function {

    public static int uidCallCount;

    public static int cachedUid;

    private SchedulerHolder owner;

    public HashSource(final SchedulerHolder owner) {
        this.owner = owner;
    }

    // The uid is read again once every 6166969 calls.
    public static int currentUid() {
        int calls = uidCallCount;
        // Call 0 reads android.os.Process.myUid(), and the next 6166968 calls return the cached
        // uid.
        int remainder = calls % 6166969;
        uidCallCount = calls + 1;
        if (remainder != 0) {
            return cachedUid;
        }
        return cachedUid = android.os.Process.myUid();
    }

    @Override
    public Object apply(final Object o) {
        return mapError((Throwable) o);
    }

    public final f_2 mapError(final Throwable e) {
        return SchedulerHolder.handleError(owner, e).a(b_2.g(e));
    }
}
