/*
 * Maps a database name to a b_2 step for an RxJava pipeline by calling DatabaseRecovery.dispatch
 * with the captured recovery and the name. apply casts its input to String, so any other input
 * fails with ClassCastException. The static ints state and state2 are rewritten from each other on
 * every call, and nextThreadId caches the current thread id.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class DatabaseNameMapper<T, R> implements Function {
    private static int state = 1;
    public static int callCount;
    private static int state2;
    public static int cachedThreadId;
    private DatabaseRecovery outer;

    public DatabaseNameMapper(DatabaseRecovery recovery) {
        this.outer = recovery;
    }

    public static int nextThreadId() {
        // Reads the thread id on the first call and on each call whose prior count is a multiple
        // of 5489734; other calls return the cached value. Casting the long id to int keeps only
        // its low 32 bits.
        int calls = callCount;
        int mod = calls % 5489734;
        callCount = calls + 1;
        if (mod != 0) {
            return cachedThreadId;
        }
        return cachedThreadId = (int) Thread.currentThread().getId();
    }

    @Override
    public Object apply(Object o) {
        int state = DatabaseNameMapper.state;
        state2 = M_2.f((state | 0x52) << 1, state ^ 0x52, 1, 128);
        f_2 source = createDatabase((String) o);
        int state1 = DatabaseNameMapper.state;
        state2 = ((state1 & 0x4f) + (state1 | 0x4f)) % 128;
        return source;
    }

    public final f_2 createDatabase(String name) {
        // -2 - ~x equals x - 1, so seed is state2 + 51; a state2 of 0 gives 51, which is odd and
        // takes the returning branch.
        int seed = -2 - ~(state2 + 52);
        state = seed % 128;
        if (seed % 2 != 0) {
            Object[] args = {this.outer, name};
            int calls = PairSupplier.currentUid();
            int pid = TickSource.getPid();
            // This constant pair matches DatabaseRecovery.createDatabaseTask(recovery, name), so
            // both build the same argument mix.
            return (b_2) DatabaseRecovery.dispatch(-1213408554, RegistrationCallMapper.sample(), ThreadStats.getActiveThreadCount(), 1213408558, calls, args, pid);
        }
        Object[] args = {this.outer, name};
        int calls = PairSupplier.currentUid();
        int pid = TickSource.getPid();
        b_2 step = (b_2) DatabaseRecovery.dispatch(-1213408554, RegistrationCallMapper.sample(), ThreadStats.getActiveThreadCount(), 1213408558, calls, args, pid);
        throw null;
    }
}
