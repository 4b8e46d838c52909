/*
 * Adds each incoming item to the HashSet it is given, as an RxJava BiConsumer accumulator exposed
 * through the shared INSTANCE. accept forwards to addItem, and both advance static counters on
 * each call.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.HashSet;

import io.reactivex.rxjava3.functions.BiConsumer;

import y3.g_2;

final class EntrySetAccumulator<T1, T2> implements BiConsumer<HashSet<g_2>, g_2> {

    // Counter bookkeeping from the obfuscated control flow; with the counters' parity the throwing branches are never taken.
    private static int stateC;
    private static int stateD;
    private static int stateE = 1;
    private static int stateF = 1;
    public static final EntrySetAccumulator<?, ?> INSTANCE = new EntrySetAccumulator<>();

    static {
        stateF = (stateD + 97) % 128;
    }

    public EntrySetAccumulator() {
    }

    @Override
    public void accept(final HashSet<g_2> set, final g_2 item) {
        // For example, the first call sees stateE 1, so sum is 82 and stateC becomes 82. addItem
        // then computes 185 and stores 57 in stateE.
        final int sum = stateE + 81;
        stateC = sum % 128;
        final int parity = sum % 2;
        addItem(set, item);
        if (parity != 0) {
            int unused = 58 / 0;
        }
        stateC = (stateE + 9) % 128;
    }

    public final void addItem(final HashSet<g_2> set, final g_2 item) {
        final int sum = stateC + 103;
        stateE = sum % 128;
        final int parity = sum % 2;
        // HashSet.add ignores an item equal to one already present, so duplicates leave the set
        // unchanged.
        set.add(item);
        if (parity == 0) {
            throw null;
        }
    }
}
