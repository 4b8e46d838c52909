package com.mirovel.mobile.sdk.android.internal;

public class ProcessIdSource {

    public static int getMessageTemplate;
    public static int numCores;

    // Refreshes the cached thread id only once every 8928865 calls.
    public static int rebind() {
        int i = numCores;
        int i2 = i % 8928865;
        numCores = i + 1;
        if (i2 != 0) {
            return getMessageTemplate;
        }
        // Between refreshes every caller gets the id of whichever thread made the last refreshing
        // call, narrowed from long to int.
        return getMessageTemplate = (int) Thread.currentThread().getId();
    }
}
