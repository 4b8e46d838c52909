package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class CallableTask13 implements Callable {

    private final RequestFactory2 owner;

    public CallableTask13(RequestFactory2 owner) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        return RequestFactory2.loadAccountState(this.owner);
    }

    public static int callCounter;

    public static int tid;

    // Returns the cached thread id, refreshed only when the call counter is a multiple of the modulus.
    public static int getTid() {
        // The cached id belongs to whichever thread made the refreshing call. Other threads may
        // get back an id that is not their own.
        int count = callCounter;
        int remainder = count % 9356451;
        callCounter = count + 1;
        if(remainder != 0) {
            return tid;
        }
        return tid = android.os.Process.myTid();
    }

}
