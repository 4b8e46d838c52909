package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * Runs ResolverSettingsImpl.isStoredStatic with a fixed owner and string when call() is invoked,
 * returning its result as is.
 */
class CallableTask4 implements Callable {
    private final ResolverSettingsImpl owner;
    private final String argument;
    public static int callCount;
    public static int startElapsed;

    public CallableTask4(final ResolverSettingsImpl owner, final String argument) {
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Reads the clock only when callCount is a multiple of 6811336: call 0 reads it, and the next
     * 6811335 calls return the cached int.
     */
    public static int getStartElapsed() {
        int count = callCount;
        int mod = count % 6811336;
        callCount = count + 1;
        if (mod != 0) {
            return startElapsed;
        }
        return startElapsed = (int) android.os.Process.getStartElapsedRealtime();
    }

    @Override
    public Object call() {
        return ResolverSettingsImpl.isStoredStatic(owner, argument);
    }
}
