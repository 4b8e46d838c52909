/*
 * Caches i_2.e(1265135275), recomputing it on the first call and on every 7920588th call after
 * that; all other calls return the stored value.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

public class IdGenerator3 {
    public static int seedCounter;
    public static int cachedSeed;

    public static int nextId() {
        int i = seedCounter;
        int quotient = i % 7920588;
        seedCounter = i + 1;
        if (quotient != 0) {
            return cachedSeed;
        }
        cachedSeed = i_2.e(1265135275);
        return cachedSeed;
    }
}
