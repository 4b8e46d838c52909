/*
 * An RxJava mapping function that casts each input to ProfileId, throwing ClassCastException
 * otherwise, and returns HttpClient.buildResultFor for it with the stored client. queryCpuTime
 * caches elapsed process CPU time, refreshing it on the first call and every 8065374th after.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;

class EntityMapper6 implements Function {

    private final HttpClient httpClient;

    public EntityMapper6(HttpClient httpClient){
        this.httpClient = httpClient;
    }

    @Override
    public Object apply(Object t) {
        return HttpClient.buildResultFor(httpClient, (ProfileId) t);
    }

    public static int cpuTimeCalls;
    public static int cachedCpuTime;
    public static int queryCpuTime() {
        int current = cpuTimeCalls;
        cpuTimeCalls = current + 1;
        return (current % 8065374 == 0 ? (cachedCpuTime = (int) android.os.Process.getElapsedCpuTime()) : cachedCpuTime);
    }
}
