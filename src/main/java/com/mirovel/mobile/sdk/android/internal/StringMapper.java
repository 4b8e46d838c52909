/*
 * Maps the string produced earlier in the flow to a session load. apply, the flatMap function
 * built in buildFlow, passes the string to mapToResult. mapToResult gets the controller's
 * SessionManager through AuthFlowController.dispatch, calls loadSession with the string and the
 * stored header, and maps the response with a ResponsePairMapper built from the same string. The
 * static counters are shared by all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.functions.Function;

public final class StringMapper<T, R> implements Function {
    public static int firstCount;
    public static int secondCount;
    private static int mapperState = 1;
    private static int mapperIndex;
    private AuthFlowController owner;
    private AuthHeader request;

    public StringMapper(AuthFlowController authFlowController, AuthHeader authHeader) {
        this.owner = authFlowController;
        this.request = authHeader;
    }

    // Refreshes the cached value once every 9663450 calls.
    public static int sampleCpuTime() {
        int counter = secondCount;
        secondCount = counter + 1;
        if (counter % 9663450 != 0) {
            return firstCount;
        }
        // The first call, at count 0, reads Process.getElapsedCpuTime; the long is narrowed to
        // int.
        int cpuTime = (int) android.os.Process.getElapsedCpuTime();
        firstCount = cpuTime;
        return cpuTime;
    }

    @Override
    public Object apply(Object obj) {
        // Both writes give mapperState + 95 modulo 128, so mapperState 1 gives 96.
        mapperIndex = (mapperState + 95) % 128;
        // The upstream value must be a String; any other type throws ClassCastException here.
        SingleSource mapToResult = mapToResult((String) obj);
        int i = mapperState;
        mapperIndex = (((i | 95) << 1) - (i ^ 95)) % 128;
        return mapToResult;
    }

    public final SingleSource mapToResult(String str) {
        Object[] os = {this.owner};
        int tag = EntityCollector.refreshCachedValue();
        int clock = TickSource.sample();
        int cycle = TickSource.sample();
        Single j = ((SessionManager) AuthFlowController.dispatch(TickSource.sample(), -1737963142, tag, clock, cycle, 1737963144, os)).loadSession(str, this.request).map(new ResponsePairMapper<>(str));
        int i = mapperIndex;
        // Adds 77 to mapperIndex modulo 128, so 96 + 77 = 173 gives 45.
        mapperState = ((77 & i) + (i | 77)) % 128;
        return j;
    }
}
