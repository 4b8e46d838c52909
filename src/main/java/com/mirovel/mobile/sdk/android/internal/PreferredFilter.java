package com.mirovel.mobile.sdk.android.internal;

import u4.o_2;

/**
 * Keeps only entries whose isPreferred is true. Items that are not PreferableEntry throw
 * ClassCastException.
 */
class PreferredFilter implements o_2 {
    public static final PreferredFilter INSTANCE = new PreferredFilter();

    @Override
    public boolean test(Object item) {
        return ((PreferableEntry) item).isPreferred();
    }

    public PreferredFilter() {
    }
}
