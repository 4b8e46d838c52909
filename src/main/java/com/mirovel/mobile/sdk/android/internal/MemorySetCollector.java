/*
 * Gathers every entry that a DataSourceRegistry's flowable emits into a new HashSet through
 * EntrySetAccumulator, and returns what c() yields. A separate static method returns a heap-size
 * reading that is refreshed only on a sparse call schedule.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.HashSet;
import java.util.Set;

import y3.g_2;

public final class MemorySetCollector {

    private final DataSourceRegistry source;
    private static int stateA = 1;
    private static int stateB = 0;

    public MemorySetCollector(DataSourceRegistry source) {
        this.source = source;
    }

    public static int callCount;

    public static int cachedTotalMemory;

    /**
     * Runtime.totalMemory is read on call 0 and on every 7131644th call after it, for example
     * calls 0 and 7131644; all other calls return the cached value, which may be stale. The long
     * result is narrowed to int.
     */
    public static int getTotalMemory() {
        int runCount = callCount;
        int modulus = runCount % 7131644;
        callCount++;
        if (modulus == 0) {
            return cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
        } else {
            return cachedTotalMemory;
        }
    }

    public Set<g_2> collectEntries() {
        // Because the target is a HashSet, entries that are equal as g_2 values collapse into one.
        Set<g_2> result = (Set<g_2>) source.toFlowable().collectInto(new HashSet<g_2>(), EntrySetAccumulator.INSTANCE).c();

        stateB = (stateA + 31) % 128;
        return result;
    }
}
