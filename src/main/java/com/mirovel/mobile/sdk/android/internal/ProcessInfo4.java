/*
 * Caches the int from i_2.d(), calling it again only when the old call count is a multiple of
 * 6158727, call 0 included.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

public class ProcessInfo4 {

    public static int cachedValue;

    public static int getCachedValue() {
        int call = ProcessInfo4.callCount;
        ProcessInfo4.callCount = call + 1;
        return (call % 6158727 == 0)
                ? (ProcessInfo4.cachedValue = i_2.d())
                : ProcessInfo4.cachedValue;
    }

    public static int callCount;

}
