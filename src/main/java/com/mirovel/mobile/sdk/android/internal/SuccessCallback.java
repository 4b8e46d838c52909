/*
 * Receives a List of ProfileId, copies it into a HashSet and passes the set to
 * SetCallback.onSuccess. accept is the Consumer entry point and only casts its input and forwards
 * it to deliverEntities. Both methods rewrite the static counters stateA and stateB, and
 * getCachedValue refreshes a cached i_2.d() value at a fixed call interval.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import j5.i_2;

import java.util.HashSet;
import java.util.List;

import callback.SetCallback;

import io.reactivex.rxjava3.functions.Consumer;

final class SuccessCallback<T> implements Consumer {

    private static int stateA = 1;
    public static int callCount;
    public static int cachedValue;
    private static int stateB;
    /**
     * Set once by the constructor; loadEntities passes the caller's SetCallback.
     */
    private SetCallback callback;

    public SuccessCallback(SetCallback setCallback) {
        this.callback = setCallback;
    }

    /**
     * Calls i_2.d() on the first call and then on every 6935443rd one, returning the cached value
     * in between.
     */
    public static int getCachedValue() {
        int calls = callCount;
        int remainder = calls % 6935443;
        callCount = calls + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        return cachedValue = i_2.d();
    }

    @Override
    public void accept(Object obj) {
        int k = stateB;
        // Reduces to k + 0x73, so a stateB of 0 gives 115.
        stateA = ((k ^ 0x73) + ((k & 0x73) << 1)) % 128;
        deliverEntities((List) obj);
        int k2 = stateB;
        stateA = (((k2 | 0xf) << 1) - (~k2 & 0xf | k2 & ~0xf)) % 128;
    }

    /**
     * The HashSet copy drops duplicate ids and any list order; a null list fails in the HashSet
     * constructor.
     */
    public final void deliverEntities(List<ProfileId> entities) {
        callback.onSuccess(new HashSet<>(entities));
        int k = stateB;
        int j = k & 7;
        int i1 = k | 7;
        // j | i1 is just i1, and the whole expression reduces to k + 7, so a stateB of 0 gives 7.
        int i2 = ((j | i1) << 1) - (i1 ^ j);
        stateA = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }
}
