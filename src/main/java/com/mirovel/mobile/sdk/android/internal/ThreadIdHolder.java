package com.mirovel.mobile.sdk.android.internal;

public class ThreadIdHolder {
    public static int callCounter;
    public static int threadId;

    // Caches the thread id and refreshes it once every 9680954 calls
    public static int getThreadId() {
        // This refreshes on calls 0, 9680954, 19361908 and so on; the id belongs to the thread
        // making that call, so other threads may receive it from the cache.
        boolean isFirstCall = (callCounter % 9680954) == 0;
        callCounter++;
        if (!isFirstCall) return threadId;
        threadId = android.os.Process.myTid();
        return threadId;
    }
}
