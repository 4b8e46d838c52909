/*
 * Function that SessionFetcher.fetch hands to its C4.e_2 step. apply ignores the Boolean's value
 * and returns a new source from SessionFetcher.getSource, which wraps a UidTask2 bound to the same
 * fetcher. apply casts the item, delegates to toSource and rewrites the static int fields around
 * the call. getElapsedRealtime is an independent cached clock read.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import r4.k_2;
import r4.o_2;

import io.reactivex.rxjava3.functions.Function;

final class SourceMapper<T, R> implements Function {
    private static int callCount = 1;
    private static int flags;
    public static int cachedTime;
    public static int callCount2;
    private SessionFetcher outer;

    public SourceMapper(SessionFetcher fetcher) {
        this.outer = fetcher;
    }

    /**
     * Reads elapsedRealtime only when callCount2 is a multiple of 8441506. Call 1 reads it, calls
     * 2 through 8441506 reuse cachedTime, and call 8441507 reads it again.
     */
    public static int getElapsedRealtime() {
        int rem = callCount2 % 8441506;
        callCount2 += 1;
        if (rem != 0) {
            return cachedTime;
        }
        // The long clock value is narrowed to int.
        return (cachedTime = (int) SystemClock.elapsedRealtime());
    }

    @Override
    public Object apply(Object obj) {
        int a = flags;
        int mixed = (a ^ 0xf) + ((a & 0xf) << 1);
        callCount = mixed % 128;
        int parity = mixed % 2;
        // A non-Boolean item fails here with ClassCastException.
        o_2 source = toSource((Boolean) obj);
        if (parity == 0) {
            int sink = 61 / 0;
        }
        int b = flags;
        int shifted = (b | 0xd) << 1;
        int negated = -(b ^ 0xd);
        int sum = (shifted ^ negated) + ((negated & shifted) << 1);
        callCount = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return source;
    }

    /**
     * The flag is unused. Each call asks the fetcher for a new source, so successive items never
     * share one.
     */
    public final o_2 toSource(Boolean flag) {
        int c = flags;
        int low = c & 0xb;
        int high = -(-(c ^ 0xb | low));
        callCount = ((low & high) + (high | low)) % 128;
        k_2 source = SessionFetcher.getSource(outer);
        int d = flags;
        int low2 = d & 0x11;
        int high2 = -(-(d ^ 0x11 | low2));
        callCount = ((low2 & high2) + (high2 | low2)) % 128;
        return source;
    }
}
