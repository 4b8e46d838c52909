/*
 * Implements an RxJava Predicate that ignores the emitted Boolean and passes only when the String
 * given at construction is neither null nor empty. RequestExecutor builds one per request from the
 * profileId and uses it as the second filter. stateA and stateB are mixed modulo 128 on each call,
 * and their parity picks the branch. getUptime separately caches uptime and re-reads it only
 * periodically.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import io.reactivex.rxjava3.functions.Predicate;

final class SchemaRegistry<T> implements Predicate {

    private static int stateA;
    public static int uptimeCache;
    public static int uptimeCounter;
    private static int stateB = 1;
    private String input;

    public SchemaRegistry(String input) {
        this.input = input;
    }

    /**
     * Re-reads uptime when the call count is a multiple of 9453421: call 0 fetches it, and the
     * following 9453420 calls return uptimeCache.
     */
    public static int getUptime() {
        int count = uptimeCounter;
        int remainder = count % 9453421;
        uptimeCounter = count + 1;
        if (remainder != 0) {
            return uptimeCache;
        }
        // The cast keeps only the low 32 bits of the millisecond count, so the value turns
        // negative after about 24.8 days of uptime.
        return uptimeCache = (int) SystemClock.uptimeMillis();
    }

    @Override
    public boolean test(Object value) {
        // Since ~x is -x - 1, -2 - ~(stateA + 48) is stateA + 47.
        stateB = (-2 - ~(stateA + 48)) % 128;
        // The cast still throws ClassCastException for a non-Boolean item, even though isNonEmpty
        // never reads the value.
        boolean nonEmpty = isNonEmpty((Boolean) value);
        stateA = (stateB + 51) % 128;
        return nonEmpty;
    }

    // True when the given input string is neither null nor empty; the argument is not used.
    public final boolean isNonEmpty(Boolean value) {
        int state = SchemaRegistry.stateA;
        // ((s | 0xf) << 1) - (s ^ 0xf) equals s + 15, so next is stateA + 15.
        int next = ((state ^ 0xf | state & 0xf) << 1) - (state & ~0xf | ~state & 0xf);
        SchemaRegistry.stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        CharSequence input = this.input;
        boolean nonEmpty;
        // A null input and an empty input both fall through to the false result below.
        if (input != null) {
            state += 29;
            SchemaRegistry.stateB = state % 128;
            if (state % 2 == 0) {
                input.length();
                throw null;
            }
            if (input.length() != 0) {
                int current = SchemaRegistry.stateA;
                int mixed = (((current | 0x2b) << 1) - (current ^ 0x2b)) % 128;
                SchemaRegistry.stateB = mixed;
                int common = mixed & 0x6b;
                int doubled = (mixed ^ 0x6b | common) << 1;
                int negated = -((mixed | 0x6b) & ~common);
                SchemaRegistry.stateA = (((doubled | negated) << 1) - (doubled ^ negated)) % 128;
                nonEmpty = true;
                int latest = SchemaRegistry.stateA;
                int low = latest & 0x1f;
                SchemaRegistry.stateB = (((latest ^ 0x1f | low) << 1) - ((latest | 0x1f) & ~low)) % 128;
                return nonEmpty;
            }
        }
        int current = SchemaRegistry.stateB;
        int flipped = current ^ 0x5b;
        int doubled = (current & 0x5b | flipped) << 1;
        int negated = -flipped;
        SchemaRegistry.stateA = (((doubled | negated) << 1) - (doubled ^ negated)) % 128;
        nonEmpty = false;
        int latest = SchemaRegistry.stateA;
        int low = latest & 0x1f;
        SchemaRegistry.stateB = (((latest ^ 0x1f | low) << 1) - ((latest | 0x1f) & ~low)) % 128;
        return nonEmpty;
    }
}
