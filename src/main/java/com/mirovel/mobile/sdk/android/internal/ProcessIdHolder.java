/*
 * Caches IntMixer.nextSeed in cachedProcessId and calls it again only when the call counter, read
 * before the increment, is a multiple of 5529457, including the first call.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

public class ProcessIdHolder {
    public static int callCounter;
    public static int cachedProcessId;

    public static int nextProcessId() {
        int counter = callCounter;
        int remainder = counter % 5529457;
        callCounter = counter + 1;
        if (remainder != 0) {
            return cachedProcessId;
        }
        cachedProcessId = IntMixer.nextSeed();
        return cachedProcessId;
    }
}
