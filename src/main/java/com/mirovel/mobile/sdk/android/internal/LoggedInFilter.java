package com.mirovel.mobile.sdk.android.internal;

import u4.o_2;

final class LoggedInFilter<T> implements o_2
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
