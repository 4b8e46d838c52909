/*
 * An RxJava Predicate that decides whether each element is kept by passing it, cast to Pair2, to
 * SessionAuthenticator2.isKept along with the list given at construction. nextTid caches
 * Process.myTid and refreshes it only on every 9268760th call.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.List;

import io.reactivex.rxjava3.functions.Predicate;

class ItemFilter implements Predicate {
    public static int callCounter;
    public static int cachedTid;
    private final List items;

    public ItemFilter(List items) {
        this.items = items;
    }

    public static int nextTid() {
        int counter = callCounter;
        int remainder = counter % 9268760;
        callCounter = counter + 1;
        if (remainder != 0) {
            return cachedTid;
        }
        cachedTid = android.os.Process.myTid();
        return cachedTid;
    }

    @Override
    public boolean test(Object o) {
        // An element that is not a Pair2 causes a ClassCastException here rather than a false
        // result.
        return SessionAuthenticator2.isKept(items, (Pair2) o);
    }
}
