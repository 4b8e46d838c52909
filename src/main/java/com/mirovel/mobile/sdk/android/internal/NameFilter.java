/*
 * RxJava predicate that checks the name given at construction through
 * AuthDispatcher.callMatchesId; the tested value must be null and is not passed on.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

class NameFilter implements Predicate {
    private final String expectedName;
    public static int callCounter;
    public static int cachedUid;
    // Caches the process uid, refreshing it every 6589324 calls.
    public static int currentUid() {
        // The counter advances on every call, and counter 0 triggers the first myUid read.
        int c = callCounter++;
        if (c % 6589324 == 0) {
            cachedUid = android.os.Process.myUid();
            return cachedUid;
        } else {
            return cachedUid;
        }

    }

    public NameFilter(final String expectedName) {
        this.expectedName = expectedName;
    }

    @Override
    public boolean test(final Object appSignature) {
        String name = this.expectedName;
        // Only a null argument is accepted.
        if (appSignature != null) {
            throw new ClassCastException();
        }
        // The result depends only on expectedName, because the second argument is always null.
        return AuthDispatcher.callMatchesId(name, null);
    }

}
