package com.mirovel.mobile.sdk.android.internal;

public class ServiceKeyHolder {
    public static int uid;
    public static int uidCounter;

    // Refreshes the cached user id once every 7691141 calls.
    public static int getUid() {
        int i = uidCounter;
        int i2 = i % 7691141;
        uidCounter = i + 1;
        if (i2 != 0) {
            return uid;
        }
        return uid = android.os.Process.myUid();
    }
}
