/*
 * Passes a Boolean item through unchanged, so a stream that keeps items on a true result keeps
 * only true values. The shared instance is handed to the request chain in DeviceRequestHandler.
 * Around reading the value, test and evaluate rewrite the static counter from seed, and the
 * returned value does not depend on that.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import io.reactivex.rxjava3.functions.Predicate;

final class BooleanPredicate<T> implements Predicate {
    private static int counter = 1;
    private static int seed;
    private static int initCounter = 1;
    /**
     * The shared instance has no fields of its own, so any number of chains can use it.
     */
    public static final BooleanPredicate INSTANCE = new BooleanPredicate<>();
    private static int initSeed;

    static {
        // With initCounter at 1, low is 1 and high is 3, so sum is 1 + 3 = 4, initSeed becomes 4,
        // and the even sum lets class loading finish normally.
        int current = initCounter;
        int low = current & 3;
        int high = -(-(current ^ 3 | low));
        int sum = (low & high) + (high | low);
        initSeed = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
    }

    @Override
    public boolean test(Object value) {
        int current = seed;
        int low = current & 7;
        counter = M_2.f((current ^ 7 | low) << 1, ~-((current | 7) & ~low), 1, 128);
        // The cast throws ClassCastException for an item that is not a Boolean.
        boolean result = evaluate((Boolean) value);
        int latest = seed;
        int shared = latest & 0x61;
        int combined = latest ^ 0x61 | shared;
        counter = (((shared | combined) << 1) - (combined ^ shared)) % 128;
        return result;
    }

    public final boolean evaluate(final Boolean value) {
        int current = seed;
        int low = current & 0x4d;
        counter = M_2.f(low, ~-(-(current ^ 0x4d | low)), 1, 128);
        // Unboxing a null Boolean here throws NullPointerException.
        boolean booleanValue = value;
        int latest = seed;
        int sum = (latest ^ 0x5a) + ((latest & 0x5a) << 1);
        counter = (~sum + (sum << 1)) % 128;
        return booleanValue;
    }

    public BooleanPredicate() {}
}
