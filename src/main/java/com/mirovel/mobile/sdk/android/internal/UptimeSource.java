/*
 * Adapts ResolverSettingsImpl.deleteByKeyStatic to an RxJava Action by capturing the settings
 * object and a secret. Two separate counter-and-cache pairs sample the uptime and the process
 * start uptime, rereading each only when its counter is a multiple of its own divisor.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

class UptimeSource implements io.reactivex.rxjava3.functions.Action {

    private final ResolverSettingsImpl resolverSettingsImpl;
    private final String secret;
    public static int callCount;
    public static int cachedUptime;

    public UptimeSource(ResolverSettingsImpl resolverSettingsImpl, String secret) {
        this.resolverSettingsImpl = resolverSettingsImpl;
        this.secret = secret;
    }

    public static int sampleUptime() {
        int count = callCount;
        int remainder = count % 7869063;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedUptime;
        }
        // The int cast keeps only the low 32 bits of the milliseconds since boot.
        cachedUptime = (int) SystemClock.uptimeMillis();
        return cachedUptime;
    }

    @Override
    public void run() {
        // Each run deletes the record for the captured secret again; the action keeps no state
        // between runs.
        ResolverSettingsImpl.deleteByKeyStatic(this.resolverSettingsImpl, this.secret);
    }

  public static int counter;
  public static int cachedStartUptime;

  public static int nextStartUptime() {
    int calls = counter;
    int remainder = calls % 8268147;
    counter = calls + 1;
    // Calls 0, 8268147 and so on reread the start uptime; every other call returns the cached
    // value.
    return remainder != 0 ? cachedStartUptime : (cachedStartUptime = (int) android.os.Process.getStartUptimeMillis());
  }
}
