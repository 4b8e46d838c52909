package com.mirovel.mobile.sdk.android.internal;

/**
 * Static call-counting cache of Process.myUid. The field named ModelInstance holds the cached uid
 * and cacheFetchCount counts the calls.
 */
public class ProcessUidCache {
    public static int ModelInstance;
    public static int cacheFetchCount;

    // Returns the cached uid, refreshed once every 9222064 calls.
    public static int getProcessUid() {
        // The count before the increment is tested, so the first call (0) reads the uid.
        int fetchNumber = cacheFetchCount;
        cacheFetchCount++;
        if (fetchNumber % 9222064 != 0) {
            return ModelInstance;
        }

        int uid = android.os.Process.myUid();
        return ModelInstance = uid;
    }
}
