package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * Callable that returns UserAuthenticator3.isValid for the credentials given at construction.
 */
class TidCallable implements Callable {

    public static int callCount;
    public static int cachedTid;

    private final UserCredentials dispatcher;

    public TidCallable(final UserCredentials p1) {
        dispatcher = p1;
    }

    // Re-reads the runtime value only when the call counter is a multiple of the period.
    public static int getTid() {
        int count = callCount;
        int remainder = count % 5226138;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedTid;
        }
        // The id cached here belongs to whichever thread makes the refreshing call. Other threads
        // then read that same cached id.
        return cachedTid = android.os.Process.myTid();
    }

    @Override
    public Object call() {
        return UserAuthenticator3.isValid(dispatcher);
    }

}
