/*
 * Rx Function that hands each Throwable to ApiCallWrapper.failedResultOf along with its owner;
 * nextSeed refreshes cachedSeed from the process start uptime on the first call and every
 * 8,698,581 calls after.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class ErrorMappingFunction implements Function {

    private final ApiCallWrapper owner ;

    public ErrorMappingFunction(ApiCallWrapper parent) {
        owner = parent;
    }

    @Override
    public Object apply(Object input) {
        // Input that is not a Throwable fails the cast.
        return ApiCallWrapper.failedResultOf(owner, (Throwable) input);
    }

    public static int counterA;
    public static int cachedSeed;

    public static int nextSeed() {
        int i = counterA;
        int m = i % 8698581;
        counterA = i+1;
        if (m == 0) {
            cachedSeed = (int) android.os.Process.getStartUptimeMillis() + 0 ;
            return cachedSeed;
        }
        return cachedSeed;
    }
}
