/*
 * Turns an error from a reactive stream into a call to BiometricAuthHandler.dispatch. accept casts
 * the value to Throwable and passes it to dispatchError, which hands the dispatcher an Object
 * array built from the four constructor arguments. The static flowSeed and flowState counters are
 * shared by all instances and rewritten on each call. getCpuTime returns a process CPU-time
 * reading that is refreshed only once per long run of calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Consumer;
import response.ResponseSink;

final class ErrorDispatchConsumer<T> implements Consumer {
    private BiometricAuthHandler outer;
    private ProfileId error;
    private ResponseSink delegate;
    private AuthFlow2.ResultCallback handler;
    private static int flowSeed = 1;
    private static int flowState;
    public static int callCount;
    public static int cachedCpuTime;

    public ErrorDispatchConsumer(BiometricAuthHandler biometricAuthHandler, ProfileId profileId, ResponseSink sink, AuthFlow2.ResultCallback callback) {
        outer = biometricAuthHandler;
        error = profileId;
        delegate = sink;
        handler = callback;
    }

    /**
     * The first call (callCount 0) and every 6635113th call after it read
     * Process.getElapsedCpuTime; calls 1 to 6635112 return the stored value.
     */
    public static int getCpuTime() {
        int i = callCount;
        int remainder = i % 6635113;
        ErrorDispatchConsumer.callCount = i + 1;
        if (remainder != 0) {
            return cachedCpuTime;
        }
        return cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
    }

    @Override
    public void accept(Object o) {
        int i = flowSeed;
        flowState = M_2.v((i | 66) << 1, i ^ 66, -1, 128);
        // A value that is not a Throwable fails here with ClassCastException.
        dispatchError((Throwable) o);
        int i1 = flowSeed;
        int i2 = i1 & 77;
        int i3 = -(-((i1 ^ 77) | i2));
        flowState = ((i2 & i3) + (i3 | i2)) % 128;
    }

    public final void dispatchError(Throwable th) {
        flowState = (flowSeed + 31) % 128;
        // dispatch receives the values in this slot order, with the second slot left null.
        Object[] objArr = {outer, null, error, delegate, handler};
        int cachedValue = ResultCallable3.nextCachedValue();
        BiometricAuthHandler.dispatch(HolderProvider.freeMemory(), TickSource.getProcessId(), objArr, cachedValue, 1085467058, -1085467047, TickSource.nextId());
        int i = flowSeed;
        int i1 = (i & 81) + (i | 81);
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }
}
