/*
 * An RxJava Function that maps each ProfileId to a request by calling
 * ObservableRequestFactory.createRequest on the factory given at construction. getUptime caches
 * SystemClock.uptimeMillis narrowed to int.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;

class StateSource implements Function {
    public static int cachedUptime;
    public static int uptimeCallCount;
    private final ObservableRequestFactory factory;

    public StateSource(ObservableRequestFactory observableRequestFactory) {
        this.factory = observableRequestFactory;
    }

    public static int getUptime() {
        int calls = uptimeCallCount;
        int slot = calls % 8455305;
        uptimeCallCount = calls + 1;
        if (slot != 0) {
            return cachedUptime;
        }
        // Uptime in milliseconds passes Integer.MAX_VALUE after about 24.8 days (2^31 ms), after
        // which the cast yields a wrapped value.
        return cachedUptime = (int) SystemClock.uptimeMillis();
    }

    @Override
    public Object apply(Object obj) {
        // The input is cast to ProfileId, so other element types fail with ClassCastException.
        return ObservableRequestFactory.createRequest(this.factory, (ProfileId) obj);
    }
}
