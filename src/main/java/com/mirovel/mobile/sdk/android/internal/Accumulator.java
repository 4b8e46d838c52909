/*
 * Adds profile ids into a TreeSet as the BiConsumer passed to RxJava's collectInto, through one
 * shared INSTANCE. Each call also rewrites the static counters stateB and stateC modulo 128, and
 * those counters carry no data into the set.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.util.TreeSet;

import io.reactivex.rxjava3.functions.BiConsumer;

final class Accumulator<T1, T2> implements BiConsumer {
    public static final Accumulator INSTANCE;

    @Override
    public void accept(Object targetSet, Object profileId) {
        int state = stateC;
        int low = state & 0x45;
        int mixed = low - ~-(-(state ^ 0x45 | low)) - 1;
        stateB = mixed % 128;
        int parity = mixed % 2;
        addEntity((TreeSet) targetSet, (ProfileId) profileId);
        if (parity == 0) {
            throw null;
        }
        int next = stateC;
        stateB = ((next ^ 0x27) + ((next & 0x27) << 1)) % 128;
    }

    /**
     * Since the target is a TreeSet, an id already present is dropped. Order comes from the set's
     * comparator or from ProfileId's natural ordering.
     */
    public final void addEntity(TreeSet<ProfileId> set, ProfileId entity) {
        int state = stateC;
        int doubled = (state ^ 0x59 | state & 0x59) << 1;
        int negated = -(~state & 0x59 | state & ~0x59);
        stateB = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
        set.add(entity);
        int next = stateB;
        int mixed = ((next | 0x4d) << 1) - (next ^ 0x4d);
        stateC = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
    }

    private static int stateD;

    private static int stateC;

    private static int stateB;

    private static int stateA;

    static {
        stateD = 1;
        stateB = 1;
        INSTANCE = new Accumulator<>();
        int seed = stateA;
        stateD = ((seed ^ 0x13) + ((seed & 0x13) << 1)) % 128;
    }

    public Accumulator() {}
}
