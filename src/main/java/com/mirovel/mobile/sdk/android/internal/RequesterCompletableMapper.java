/*
 * Maps any Boolean from an Rx chain to the f_2 that ignoreElements() gives for the requester's
 * token provider run. The Boolean itself is never read. startUptime is an unrelated sampler.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class RequesterCompletableMapper<T, R> implements Function {
    private SessionRequester requester;

    public final f_2 toCompletable(final Boolean loggedIn) {
        return SessionRequester.getTokenProvider(requester).execute().ignoreElements();
    }

    @Override
    public Object apply(final Object loggedIn) {
        return toCompletable((Boolean)loggedIn);
    }

    public static int startUptimeCalls;
    public static int cachedStartUptime;

    public RequesterCompletableMapper(final SessionRequester requester) {
        this.requester = requester;
    }

    public static int startUptime() {
        // The counter starts at 0, so the first call reads Process.getStartUptimeMillis; the next
        // 9194535 calls return the cache.
        if(startUptimeCalls % 9194536 != 0) {
            startUptimeCalls++;
            return cachedStartUptime;
        }

        startUptimeCalls++;
        cachedStartUptime = (int)Process.getStartUptimeMillis();
        return cachedStartUptime;
    }
}
