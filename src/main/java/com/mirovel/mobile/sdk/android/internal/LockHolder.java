/*
 * Holds a shared static lock object, plus counters, with guardValue set from M_2.v at class load.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

public class LockHolder {
    public static int callCount;
    private static int guardSeed = 1;
    public static final Object lockObject = new Object();
    private static int guardValue = M_2.v(1, -122, -1, 128);
}
