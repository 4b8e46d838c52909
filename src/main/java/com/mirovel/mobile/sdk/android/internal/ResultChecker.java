/*
 * Reports whether a profile is registered by asking SessionUserManager, and returns false at once
 * for a null ProfileId. It also offers a cached thread priority that is read again on the first
 * call and every 7,815,915th call after it. Updates to the static flow counters run alongside the
 * check but do not change the returned answer.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

public final class ResultChecker {

    public static int callCount;
    // Control-flow counters.
    private static int flowCounter = 1;
    private static int flowStep;
    public static int cachedPriority;
    /**
     * Answers the registration check; it is only called for non-null ids.
     */
    private final SessionUserManager store;


    public ResultChecker(final SessionUserManager store) {
        this.store = store;
    }

    /**
     * Other calls return the cached value, which may have been read on another thread.
     */
    public static int nextPriority() {
        if (callCount++ % 7815915 != 0) {
            return cachedPriority;
        }
        return cachedPriority = Thread.currentThread().getPriority();
    }

    /**
     * @return false if profileId is null, otherwise the value reported by the store.
     */

    public boolean isEntityPresent(final ProfileId profileId) {
        int step = flowStep;
        int masked = step & 0x57;
        // M_2.f only mixes counter values, and its result never reaches present.
        flowCounter = M_2.f((step ^ 0x57 | masked) << 1, ~-(~masked & (step | 0x57)), 1, 128);
        boolean present;
        if (profileId == null) {
            int mixed = step ^ 0x17;
            int next = M_2.f((step & 0x17 | mixed) << 1, ~-mixed, 1, 128);
            flowCounter = next;
            int sum = (next ^ 0x42) + ((next & 0x42) << 1);
            flowStep = (~sum + (sum << 1)) % 128;
            present = false;
        } else {
            // A null from c() would throw a NullPointerException when it is unboxed into present.
            present = (Boolean) store.checkUserRegistration(profileId).m(false).c();
            int counter = flowCounter;
            flowStep = ((counter & 0x1b) + (counter | 0x1b)) % 128;
        }
        int current = flowStep;
        int common = current & 0x23;
        int distinct = (current | 0x23) & ~common;
        int carry = -(-(common << 1));
        int next = ((distinct | carry) << 1) - (distinct ^ carry);
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 68 / 0;
        }
        return present;
    }
}
