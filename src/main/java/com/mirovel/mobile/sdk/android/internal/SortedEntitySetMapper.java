/*
 * Maps the list of transaction messages from the request chain to a TreeSet ordered by the owning
 * fetcher's comparator. It gets that comparator through EntityListFetcher.dispatch with the
 * selector pair getComparator uses, and keeps its own pair of dispatch counters.
 */
package com.mirovel.mobile.sdk.android.internal;

import W4.D_2;

import com.mirovel.mobile.sdk.android.model.entity.TransactionMessage;

import j5.j_2;

import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import io.reactivex.rxjava3.functions.Function;

final class SortedEntitySetMapper<T, R> implements Function {

    private static int dispatchState = 1;

    /**
     * Cached by getCpuTime and refreshed on the first call and then once every 9159682 calls.
     */
    public static int cpuTime;

    private static int dispatchIndex;

    public static int callCount;

    private EntityListFetcher owner;

    public SortedEntitySetMapper(EntityListFetcher owner) {
        this.owner = owner;
    }

    // Refreshes the cached CPU time once every 9159682 calls.
    public static int getCpuTime() {
        int count = callCount;
        int remainder = count % 9159682;
        callCount = count + 1;
        if (remainder != 0) {
            return cpuTime;
        }
        return cpuTime = (int) android.os.Process.getElapsedCpuTime();
    }

    @Override
    public Object apply(Object obj) {
        int index = dispatchIndex;
        int overlap = index & 0x45;
        // Reduces to index + 0x45; index 0 gives 69.
        int next = ((index | 0x45) & ~overlap) - ~(overlap << 1) - 1;
        dispatchState = next % 128;
        int parity = next % 2;
        SortedSet<TransactionMessage> apply = toSortedSet((List) obj);
        if (parity == 0) {
            int trap = 70 / 0;
        }
        return apply;
    }

    public final SortedSet<TransactionMessage> toSortedSet(List<TransactionMessage> list) {
        int index = dispatchIndex;
        int flipped = index ^ 0x67;
        // Reduces to index + 0x67; index 2 gives 105.
        dispatchState = (((index & 0x67 | flipped) << 1) - flipped) % 128;
        Object[] args = {owner};
        int elapsed = FlutterRegistrationCallback.sample();
        int pid = SubscriptionHandler.getPid();
        int uid = ClientProvider2.getUid();
        Comparator comparator = (Comparator) EntityListFetcher.dispatch(-963985389, 963985391, pid, elapsed, TickSource.nextId(), args, uid);
        j_2.e(list, "<this>");
        j_2.e(comparator, "comparator");
        // Messages the comparator reports as equal are kept only once in the set.
        TreeSet treeSet = new TreeSet<>(comparator);
        D_2.u(list, treeSet);
        int state = dispatchState;
        // Reduces to state + 0x75; state 105 gives 222, which is stored as 94.
        int next = (state ^ 0x75) - ~-(-((state & 0x75) << 1)) - 1;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 91 / 0;
        }
        return treeSet;
    }
}
