package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Accepts only null and delegates the answer to DeregistrationRequestHandler.matchesAuthenticator with the wrapped step and a null user.
 */
class NullCheckPredicate implements Predicate {
    public static int startTimeReadCount;
    public static int cachedStartTime;
    private final WorkflowStep delegate;

    public NullCheckPredicate(final WorkflowStep delegate) {
        this.delegate = delegate;
    }

    // Re-reads the process start time only once every 9401245 calls.
    public static int cachedProcessStartTime() {
        // Count 0 reads the start time, and every 9401245th call refreshes it.
        int count = startTimeReadCount;
        int remainder = count % 9401245;
        startTimeReadCount = count + 1;
        if (remainder != 0) {
            return cachedStartTime;
        }
        return cachedStartTime = (int) android.os.Process.getStartElapsedRealtime();
    }

    /**
     * Evaluates this predicate on the given argument.
     *
     * @param o the input argument; only {@code null} is accepted
     *
     * @return {@code true} if the input argument matches the predicate,
     * otherwise {@code false}
     */
    @Override
    public boolean test(final Object o) {
        WorkflowStep delegate = this.delegate;
        // Any non-null input throws ClassCastException instead of returning false.
        if (o != null) {
            throw new ClassCastException();
        }
        return DeregistrationRequestHandler.matchesAuthenticator(delegate, null);
    }

}
