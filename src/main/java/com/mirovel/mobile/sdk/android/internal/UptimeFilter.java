/*
 * An RxJava Predicate tied to a WorkflowStep that hands its test to
 * DeregistrationRequestHandler.matchesAuthenticator. A counter-based cache of
 * SystemClock.uptimeMillis sits alongside it.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import io.reactivex.rxjava3.functions.Predicate;

class UptimeFilter implements Predicate {
    public static int callCount;
    public static int cachedUptime;
    /**
     * Passed as the first argument to matchesAuthenticator on every test.
     */
    private final WorkflowStep owner;

    public UptimeFilter(WorkflowStep authMethod) {
        this.owner = authMethod;
    }

    public static int getCachedUptime() {
        // Uptime is re-read only when callCount, before its increment, is a multiple of 6516968;
        // the long is narrowed to int.
        int i6 = callCount;
        int i7 = i6 % 6516968;
        int i8 = i6 + 1;
        callCount = i8;
        if (i7 == 0) {
            cachedUptime = (int) SystemClock.uptimeMillis();
        }
        return cachedUptime;
    }

    @Override // io.reactivex.rxjava3.functions.Predicate
    public boolean test(Object obj) {
        WorkflowStep authMethod = this.owner;
        // Only a null argument reaches matchesAuthenticator; every non-null argument throws
        // ClassCastException.
        if (obj == null) {
            return DeregistrationRequestHandler.matchesAuthenticator(authMethod, null);
        }
        throw new ClassCastException();
    }
}
