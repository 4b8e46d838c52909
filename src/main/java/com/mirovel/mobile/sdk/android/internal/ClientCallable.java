/*
 * Wraps a ConfigRepository so that call() returns ConfigRepository.readKey applied to it, letting
 * that read run wherever a Callable is accepted. A static, counter-gated cache of the process
 * start uptime is shared by every caller.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class ClientCallable implements Callable {

    private final ConfigRepository scheduler;
    public static int cachedStartUptime;
    public static int callCount;

    public ClientCallable(final ConfigRepository p1) {
        scheduler = p1;
    }

    // Re-reads the runtime value only when the call counter is a multiple of the period.
    public static int getStartUptimeMillis() {
        int count = callCount;
        int remainder = count % 8558431;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedStartUptime;
        }
        // Count 0 takes this branch, so the first call reads the value; the next 8558430 calls
        // return the cached copy, narrowed from long to int.
        return cachedStartUptime = (int) android.os.Process.getStartUptimeMillis();
    }

    @Override
    public Object call() {
        return ConfigRepository.readKey(scheduler);
    }

}
