/*
 * Predicate used in SessionFetcher.fetch after IdentityPredicate. It ignores the Boolean it
 * receives and answers true only when the fetcher's ProfileStore reports that nothing is
 * remembered. test casts the item and delegates to isAllowed, which reads the store through
 * SessionFetcher.getTokenStorage. getPid is a separate cached lookup of the process id that shares
 * no state with the predicate.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import io.reactivex.rxjava3.functions.Predicate;

final class PairFilter<T> implements Predicate {
    private static int callCount = 1;
    public static int cachedPid;
    private static int flags;
    public static int cachedPid2;
    private SessionFetcher outer;

    public PairFilter(SessionFetcher fetcher) {
        this.outer = fetcher;
    }

    /**
     * Calls myPid() only when the counter is a multiple of 8730053. Call 1 (counter 0) reads it,
     * calls 2 through 8730053 return cachedPid2, and call 8730054 reads it again.
     */
    public static int getPid() {
        int rem = cachedPid % 8730053;
        cachedPid += 1;
        if (rem != 0) {
            return cachedPid2;
        }
        return (cachedPid2 = android.os.Process.myPid());
    }

    @Override
    public boolean test(Object obj) {
        int mix = flags;
        int low = mix & 0x33;
        callCount = M_2.f((mix | 0x33) & ~low, ~-(-(low << 1)), 1, 128);
        // A non-Boolean item fails with ClassCastException; the Boolean's value itself is never
        // read by isAllowed.
        boolean result = isAllowed((Boolean) obj);
        int tmp = flags;
        int sum = ((tmp | 0x3d) << 1) - (tmp ^ 0x3d);
        callCount = sum % 128;
        if (sum % 2 == 0) {
            int sink = 35 / 0;
        }
        return result;
    }

    /**
     * The flag argument is unused. The outcome depends only on ProfileStore.isRemembered(), which
     * is read on every call, so a change in the store takes effect on the next item.
     */
    public final boolean isAllowed(Boolean flag) {
        int mix = callCount;
        int toggled = mix & ~0x4d | ~mix & 0x4d;
        int carry = (mix & 0x4d) << 1;
        int sum = (toggled ^ carry) + ((carry & toggled) << 1);
        flags = sum % 128;
        int parity = sum % 2;
        // The answer stays false unless the store reports nothing remembered.
        boolean result = false;
        if (parity != 0) {
            boolean remembered = SessionFetcher.getTokenStorage(outer).isRemembered();
            int sink = 6 / 0;
            if (!remembered) {
                flags = (callCount + 23) % 128;
                result = true;
            } else {
                callCount = (-2 - ~(flags + 104)) % 128;
            }
        } else if (!SessionFetcher.getTokenStorage(outer).isRemembered()) {
            // Nothing remembered: the predicate lets the item through.
            flags = (callCount + 23) % 128;
            result = true;
        } else {
            // Something is remembered: the result stays false, and only the counter changes.
            callCount = (-2 - ~(flags + 104)) % 128;
        }
        int inner = callCount;
        int low = inner & 0x33;
        flags = M_2.f((inner | 0x33) & ~low, ~(low << 1), 1, 128);
        return result;
    }
}
