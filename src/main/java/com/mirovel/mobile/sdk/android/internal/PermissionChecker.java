/*
 * Gathers the profile ids emitted by ProfileRepository2's observable into a sorted set and blocks
 * until the stream ends, falling back to a separate sorted set if it fails. getMaxMemory caches
 * Runtime.maxMemory between refreshes. Two static counters, stateIndex and stateIndex2, decide how
 * the sets are seeded.
 */
package com.mirovel.mobile.sdk.android.internal;

import collections.SetFactory;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.util.Set;
import java.util.TreeSet;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;

public final class PermissionChecker {

    private final ProfileRepository2 source;

    public PermissionChecker(ProfileRepository2 source) {
        this.source = source;
    }

    public static int callCounter;
    public static int cachedMaxMemory = 0;

    // Caches the maximum heap size, refreshing it once every 7044927 calls
    public static int getMaxMemory() {
        int result;
        // With callCounter at 0, the first call always reads the runtime.
        if ((callCounter % 7044927) == 0) {
            result = (int) Runtime.getRuntime().maxMemory();
            cachedMaxMemory = result;
        } else {
            result = cachedMaxMemory;
        }
        callCounter++;
        return result;
    }

    public final Set<ProfileId> collectEntities() {
        int state = stateIndex;
        // The expression equals state + 79. Because stateIndex is never reassigned, mixed is 80,
        // parity is 0, and the branch with empty arrays runs.
        int mixed = (state ^ 0x4f) + ((state & 0x4f) << 1);
        stateIndex2 = mixed % 128;
        int parity = mixed % 2;
        Observable stream = source.observeProfile();
        Single pipeline;
        TreeSet set;
        if (parity != 0) {
            pipeline = stream.collectInto(SetFactory.sortedSetOf(new ProfileId[1]), Accumulator.INSTANCE);
            set = SetFactory.sortedSetOf(new ProfileId[1]);
        } else {
            pipeline = stream.collectInto(SetFactory.sortedSetOf(new ProfileId[0]), Accumulator.INSTANCE);
            set = SetFactory.sortedSetOf(new ProfileId[0]);
        }
        // collectInto adds each emitted id to its seed set through Accumulator.INSTANCE. On error
        // the other set is returned instead, and blockingGet holds the calling thread until the
        // Single finishes.
        return (Set) pipeline.onErrorReturnItem(set).blockingGet();
    }

    private static int stateIndex2;

    private static int stateIndex = 1;
}
