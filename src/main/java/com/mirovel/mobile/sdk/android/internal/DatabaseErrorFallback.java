/*
 * An RxJava Function that turns an upstream error into a recovery step for one named database.
 * apply casts its input to Throwable, and mapError packs the owning DatabaseRecovery, that error
 * and the stored name into an array for DatabaseRecovery.dispatch. The static counters are shared
 * by every instance. nextPriority caches the thread priority and re-reads it on the first call and
 * every 8314066th call after.
 */
package com.mirovel.mobile.sdk.android.internal;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class DatabaseErrorFallback<T, R> implements Function {
    private static int callCount;
    public static int cachedPriority;
    public static int counter;
    private static int state = 1;
    /**
     * The recovery and the name are fixed at construction and sent with every dispatch.
     */
    private DatabaseRecovery outer;
    private String databaseName;

    public DatabaseErrorFallback(DatabaseRecovery recovery, String name) {
        this.outer = recovery;
        this.databaseName = name;
    }

    @Override
    public Object apply(Object o) {
        int calls = callCount;
        int low = calls & 0x53;
        // low + ((calls ^ 0x53) | low) equals calls + 83, so state becomes (callCount + 83) % 128.
        state = (low + (calls ^ 0x53 | low)) % 128;
        // An upstream value that is not a Throwable fails here with ClassCastException.
        f_2 source = mapError((Throwable) o);
        state = (callCount + 103) % 128;
        return source;
    }

    public final f_2 mapError(Throwable e) {
        int calls = callCount;
        int left = (calls ^ 0x15 | calls & 0x15) << 1;
        int right = -(~calls & 0x15 | calls & ~0x15);
        // left is 2 * (calls | 0x15) and right is -(calls ^ 0x15), so mixed equals calls + 21, and
        // its parity picks the branch.
        int mixed = (left ^ right) + ((right & left) << 1);
        state = mixed % 128;
        int parity = mixed % 2;
        // The slot order recovery, throwable, name matches what DatabaseRecovery's error cases
        // cast from args.
        Object[] args = {this.outer, e, this.databaseName};
        int activeCount = ThreadStats.getActiveThreadCount();
        int timestamp = SessionProvider5.nextTimestamp();
        int nextTimestamp = SessionProvider5.nextTimestamp();
        int nextActiveCount = ThreadStats.getActiveThreadCount();
        if (parity == 0) {
            b_2 step = (b_2) DatabaseRecovery.dispatch(235880249, nextTimestamp, nextActiveCount, -235880248, activeCount, args, timestamp);
            int unused = 51 / 0;
            return step;
        }
        // The constant seeds and the order of readings match DatabaseRecovery.handleErrorStatic.
        return (b_2) DatabaseRecovery.dispatch(235880249, nextTimestamp, nextActiveCount, -235880248, activeCount, args, timestamp);
    }

    public static int nextPriority() {
        int calls = counter;
        int mod = calls % 8314066;
        counter = calls + 1;
        if (mod != 0) {
            return cachedPriority;
        }
        return cachedPriority = Thread.currentThread().getPriority();
    }
}
