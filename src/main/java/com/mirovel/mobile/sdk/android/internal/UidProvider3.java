package com.mirovel.mobile.sdk.android.internal;

public class UidProvider3 {

    public static int callCounter;

    public static int uid;

    // Returns the cached uid, refreshed only when the call counter is a multiple of the modulus.
    public static int getUid() {
        // The first call refreshes; after that, only every 9261257th call does.
        int count = callCounter;
        int remainder = count % 9261257;
        callCounter = count + 1;
        if (remainder != 0) {
            return uid;
        }
        return uid = android.os.Process.myUid();
    }

}
