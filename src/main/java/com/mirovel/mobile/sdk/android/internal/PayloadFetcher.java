/*
 * Fetches a string through the ConfigRepository given to the constructor. fetchResponseBody puts
 * that repository in an args array and calls ConfigRepository.dispatch with TickSource values and
 * fixed keys. It then maps each item to its string form and reads out the string, with D_2.i("")
 * as the fallback. A blank string becomes null. The static counter and tick are shared by all
 * instances and stepped on each call, and their parity decides whether the call throws.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

import text.StringSearch;

import r4.D_2;
import r4.k_2;

public final class PayloadFetcher {
    private final ConfigRepository client;
    private static int counter;
    private static int tick = 1;
    public static int callCounter;
    public static int cachedPid;

    public PayloadFetcher(ConfigRepository client) {
        this.client = client;
    }

    // Re-reads the pid once every 9418050 calls
    public static int getPid() {
        int count = callCounter;
        int remainder = count % 9418050;
        callCounter = count + 1;
        if (remainder != 0) {
            return cachedPid;
        }
        return cachedPid = Process.myPid();
    }

    public final String fetchResponseBody() {
        tick = (counter + 103) % 128;
        Object[] args = {client};
        int offset = TickSource.value();
        int mix = TickSource.value();
        // The dispatch result is cast to a Maybe, and each item is turned into its string form
        // by ResponseToStringMapper.
        C4.l_2 mapped = ((k_2) ConfigRepository.dispatch(TickSource.value(), offset, -1219418192, TickSource.value(), 1219418194, mix, args))
                .c(ResponseToStringMapper.INSTANCE);
        // The cast assumes that c yields a String or null.
        String result = (String) mapped.g(D_2.i("")).c();
        tick = (counter + 107) % 128;
        // StringSearch.isBlank decides this branch, and the result becomes null unless the
        // odd-parity check just below throws first.
        if (StringSearch.isBlank(result)) {
            int state = tick;
            int doubled = (state ^ 0x45 | state & 0x45) << 1;
            int negated = -(~state & 0x45 | state & ~0x45);
            int next = (doubled ^ negated) + ((negated & doubled) << 1);
            counter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            result = null;
        } else {
            int next = (tick + 63) % 128;
            counter = next;
            int sum = (next ^ 0x6a) + ((next & 0x6a) << 1);
            tick = (~sum + (sum << 1)) % 128;
        }
        int state = counter;
        int next = ((state ^ 0x37 | state & 0x37) << 1) - (~state & 0x37 | state & ~0x37);
        tick = next % 128;
        // When next is even, throw null ends the call with a NullPointerException, so a result
        // comes back only when next is odd.
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }
}
