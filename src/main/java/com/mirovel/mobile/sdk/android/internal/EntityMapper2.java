/*
 * Wraps an HttpClient as an RxJava Function that authorizes each incoming ProfileId.
 * getElapsedRealtime serves a statically cached clock reading and refreshes it only occasionally.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;

class EntityMapper2 implements Function {
    public static int cachedRealtime;
    public static int callCounter;
    private final HttpClient mapper;

    public EntityMapper2(HttpClient authorizationFlow) {
        this.mapper = authorizationFlow;
    }

    @Override
    public Object apply(Object profileId) {
        return mapper.authorize((ProfileId) profileId);
    }

    public static int getElapsedRealtime() {
        // Post-increment means call 0 reads the clock, and the next 7578420 calls return the
        // cached value.
        if (callCounter++ % 7578421 != 0) {
            return cachedRealtime;
        } else {
            return cachedRealtime = (int) SystemClock.elapsedRealtime();
        }
    }
}
