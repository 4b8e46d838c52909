/*
 * A predicate that accepts a Throwable only when it is an
 * EncryptedRequestHandler.UnexpectedResponseException or a subclass of it; the interceptor passes
 * its shared INSTANCE when building the response.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class ConnectionErrorFilter<T> implements Predicate {
    public static final ConnectionErrorFilter INSTANCE = new ConnectionErrorFilter<>();

    public ConnectionErrorFilter() {
    }

    @Override
    public boolean test(Object o) {
        // A null argument yields false, and a non-Throwable argument throws ClassCastException.
        return isConnectionError((Throwable) o);
    }

    public final boolean isConnectionError(final Throwable throwable) {
        boolean z = throwable instanceof EncryptedRequestHandler.UnexpectedResponseException;
        return z;
    }
}
