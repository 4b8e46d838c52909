/*
 * A Callable that returns FlagChecker.isEnabled for its stored StatusProbe. It also holds a static
 * start-time cache, refreshed from android.os.Process when the call count is a multiple of
 * 6643881, and the int cast keeps only the low 32 bits of the milliseconds value.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class StartTimeCallable2 implements Callable {

    public static int callCount = 0;
    public static int cachedStartTime;
    private final StatusProbe task;

    public StartTimeCallable2(final StatusProbe task) {
        this.task = task;
    }

    public static int getStartElapsedRealtime() {
        final int count = callCount;
        final int remainder = count % 6643881;
        callCount = count + 1;

        return remainder != 0
                ? cachedStartTime
                : (cachedStartTime = (int) android.os.Process.getStartElapsedRealtime());
    }

    @Override
    public Object call() {
        return FlagChecker.isEnabled(task);
    }
}
