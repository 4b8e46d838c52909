package com.mirovel.mobile.sdk.android.internal;

public class ProcessUidHolder3 {

    public static int uid;
    public static int callCount;

    // Refreshes the cached uid only once every 9399310 calls
    public static int processUid() {
        int count = callCount;
        int val = count % 9399310;
        callCount = count + 1;
        if (val != 0) return uid;

        return (uid = android.os.Process.myUid());
    }
}
