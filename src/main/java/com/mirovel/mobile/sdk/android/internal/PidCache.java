package com.mirovel.mobile.sdk.android.internal;

public class PidCache
{
    public static int cachedPid;
    public static int callCount;
    
    // Refreshes the cached process id once every 7621394 calls.
    public static int currentPid() {
        final int next = PidCache.callCount % 7621394;
        ++PidCache.callCount;
        return (next != 0) ? PidCache.cachedPid : (PidCache.cachedPid = android.os.Process.myPid());
    }
}
