/*
 * Serves as the RxJava onErrorResumeNext function for ResourceRepository2.sendRequest: apply casts
 * the incoming item to Throwable, and toResponse passes it to the repository's ExceptionMapper3
 * and returns a Single that fails with the mapped exception. stateA and stateB are static and
 * shared by every instance. A static helper samples the process id and reuses the sample between
 * refreshes.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

final class ResourceRepository2ErrorMapper<T, R> implements Function {

    private static int stateA = 0;
    private static int stateB = 1;

    public static int callCount = 0;
    public static int cachedId = 0;

    private ResourceRepository2 resourceRepo;

    public ResourceRepository2ErrorMapper(ResourceRepository2 repository) {
        this.resourceRepo = repository;
    }

    public final SingleSource toResponse(Throwable throwable) {
        int i = stateB;
        int i2 = ((i | 8) + (i & 8)) - 1;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        // The original throwable never reaches downstream; only the mapper's result does.
        Single consumerWrapper = Single.error(ResourceRepository2.getHandler(resourceRepo).mapError(throwable));
        if (i3 != 0) {
            int i4 = 48 / 0;
        }
        stateB = (-2 - ~(stateA + 60)) % 128;
        return consumerWrapper;
    }

    @Override
    public final Object apply(Object obj) {
        int i = stateA;
        int i2 = ((i & 56) + (i | 56)) - 1;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        // An argument that is not a Throwable fails here with ClassCastException.
        SingleSource response = toResponse((Throwable) obj);
        if (i3 == 0) {
            int i4 = 22 / 0;
        }
        int i5 = stateA;
        int i6 = ((i5 | 31) << 1) - (i5 ^ 31);
        stateB = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return response;
    }

    public static int nextPid() {
        int i = callCount;
        final int interval = 6664909;
        int result = i % interval;
        callCount = i + 1;
        // Call 0 and each multiple of 6664909 read Process.myPid; other calls return the stored
        // id.
        return result != 0 ? cachedId : (cachedId = android.os.Process.myPid());
    }
}
