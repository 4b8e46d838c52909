/*
 * An RxJava predicate that returns the boolean flag it is given unchanged. SessionRequester
 * applies the shared INSTANCE to the repository's logged-in stream.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class LoggedInFilter<T> implements Predicate
{
    public static final LoggedInFilter INSTANCE = new LoggedInFilter();

    public LoggedInFilter() {
    }

    @Override
    public boolean test(final Object obj) {
        final Boolean loggedIn = (Boolean)obj;
        return isLoggedIn(loggedIn);
    }

    public final boolean isLoggedIn(final Boolean loggedIn) {
        return loggedIn;
    }
}
