/*
 * Maps each StringTriple passed through an RxJava chain to
 * AuthenticationRequestHandler.createSingleFor, using the handler and key set at construction. A
 * static helper also caches the process uid.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class ContextMapper implements Function {
    public static int callCount;
    public static int cachedUid;
    private final AuthenticationRequestHandler repository;
    private final String key;

    public ContextMapper(AuthenticationRequestHandler repository, String key) {
        this.repository = repository;
        this.key = key;
    }

    // Refreshes the cached value only once every 8385747 calls.
    public static int getUid() {
        // callCount starts at 0, so the first call reads myUid(), and calls 2 through 8385747
        // return the cached value.
        boolean skip = callCount++ % 8385747 != 0;
        if (skip) {
            return cachedUid;
        }
        return cachedUid = android.os.Process.myUid();
    }

    @Override
    public Object apply(Object input) {
        StringTriple profile = (StringTriple) input;

        return AuthenticationRequestHandler.createSingleFor(this.repository, this.key, profile);
    }
}
