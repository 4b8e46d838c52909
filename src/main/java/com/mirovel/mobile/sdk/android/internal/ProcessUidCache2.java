/*
 * Returns the process uid, calling Process.myUid on the first call and then once every 5051475
 * calls; the other calls return the cached value. Both fields are public static and are updated
 * without synchronization.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ProcessUidCache2 {

    public static int callCount;
    public static int cachedUid;

    public static int getUid() {
        int count = ProcessUidCache2.callCount;
        ProcessUidCache2.callCount = count + 1;
        // Call 0 refreshes, and calls 1 through 5051474 return the cache. After callCount
        // overflows, % gives remainders of 0 or less, and only 0 refreshes.
        if (count % 5051475 != 0) {
            return ProcessUidCache2.cachedUid;
        }
        ProcessUidCache2.cachedUid = android.os.Process.myUid();
        return ProcessUidCache2.cachedUid;
    }
}
