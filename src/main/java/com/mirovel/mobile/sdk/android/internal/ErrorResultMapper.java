/*
 * Maps a stream error to a replacement SingleSource. apply casts its input to Throwable and calls
 * mapError, which gets an AuthSessionManager from BiometricAuthHandler.dispatch, selects the
 * stored ProfileId with forProfile, passes Single.error(th) to onError and returns the resulting
 * ErrorCallback. The static flowSeed and flowState counters are shared across instances.
 * getProcessId caches Process.myPid and rereads it only periodically.
 */
package com.mirovel.mobile.sdk.android.internal;

import sharing.ErrorCallback;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.functions.Function;

final class ErrorResultMapper<T, R> implements Function {
    private BiometricAuthHandler outer;
    private ProfileId error;
    private static int flowState;
    private static int flowSeed;
    public static int callCount;
    public static int cachedProcessId;

    public ErrorResultMapper(BiometricAuthHandler biometricAuthHandler, ProfileId profileId) {
        outer = biometricAuthHandler;
        error = profileId;
    }

    /**
     * Rereads the pid when callCount is a multiple of 5433150, starting with the first call; every
     * other call returns cachedProcessId. After callCount wraps past Integer.MAX_VALUE the
     * remainder is negative or zero, so a refresh still happens only on exact multiples.
     */
    public static int getProcessId() {
        int i = callCount;
        int remainder = i % 5433150;
        callCount = i + 1;
        if (remainder != 0) {
            return cachedProcessId;
        }
        return cachedProcessId = android.os.Process.myPid();
    }

    static {
        flowSeed = 1;
    }

    @Override
    public Object apply(Object o) {
        int i = flowSeed;
        flowState = ((i & 33) + (i | 33)) % 128;
        SingleSource response = mapError((Throwable) o);
        int i1 = flowSeed;
        int i2 = (i1 & 103) - (~(-(-(i1 | 103)))) - 1;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 44 / 0;
        }
        return response;
    }

    public final SingleSource mapError(Throwable th) {
        int i = flowState;
        flowSeed = ((i & 99) + (i | 99)) % 128;
        Object[] objArr = {outer};
        int startTime = CallbackSubscriber.nextStartTime();
        // The dispatch result is cast to AuthSessionManager; any other type raises
        // ClassCastException here.
        ErrorCallback result = ((AuthSessionManager) BiometricAuthHandler.dispatch(RegistrationErrorConsumer.sample(), ResultCallable3.nextCachedValue(), objArr, startTime, 520147715, -520147697, TickSource.getStartElapsedRealtime())).forProfile(error).onError(Single.error(th));
        int i2 = flowSeed;
        int i3 = i2 ^ 47;
        int i4 = ((i2 & 47) | i3) << 1;
        int i5 = -i3;
        flowState = (((i4 | i5) << 1) - (i4 ^ i5)) % 128;
        return result;
    }
}
