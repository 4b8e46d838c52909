/*
 * Supplies random UUID strings as IdSource ids; getSeed caches i_2.e's result and re-reads it once
 * per 6615588 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

import java.util.UUID;

public final class UuidGenerator implements IdSource {
    private static int flag = 1;
    private static int state;
    public static int callCounter;
    public static int cachedSeed;

    @Override
    public String nextId() {
        // This is flag + 119, and the later step is state + 103: from flag 1, state becomes 120
        // and flag 95.
        state = (((flag | 119) << 1) - (flag ^ 119)) % 128;
        String str = UUID.randomUUID().toString();
        flag = (-2 - ~(state + 104)) % 128;
        return str;
    }

    public static int getSeed() {
        if (callCounter++ % 6615588 != 0) {
            return cachedSeed;
        } else {
            return cachedSeed = i_2.e(1824081808);
        }
    }
}
