package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Keeps only entries whose isPreferred is true. Items that are not UserIdentity throw
 * ClassCastException.
 */
class PreferredFilter implements Predicate {
    public static final PreferredFilter INSTANCE = new PreferredFilter();

    @Override
    public boolean test(Object item) {
        return ((UserIdentity) item).isPreferred();
    }

    public PreferredFilter() {
    }
}
