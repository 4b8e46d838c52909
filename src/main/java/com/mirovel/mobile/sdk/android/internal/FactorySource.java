/*
 * Returns android.os.Process.myTid, read on the first call and then once per 8855064 calls; the
 * cached value is returned otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

public class FactorySource {

    public static int cachedTid;
    public static int calls;

    public static int nextPid() {
        if (calls++ % 8855064 != 0) {
            return cachedTid;
        }
        return cachedTid = android.os.Process.myTid();
    }

}
