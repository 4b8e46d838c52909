/*
 * Replaces errors from the session chain with a fallback step; Callbacks.resolveSession attaches
 * INSTANCE through h. mapError decides by type alone: a NoSuchElementException, which
 * resolveSession raises when no authenticator passes the filter, becomes i_2.c, and any other
 * throwable becomes b_2.g(throwable). apply first evaluates a bitwise and multiplicative condition
 * over CallbackRunnable.cachedMix() and TickSource.getUid(), then calls mapError. flagA to flagD
 * are static counters advanced modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.i_2;

import androidx.datastore.preferences.protobuf.M_2;

import java.util.NoSuchElementException;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class SessionErrorMapper<T, R> implements Function {
    private static int flagA;
    private static int flagB = 1;
    private static int flagC = 1;
    public static final SessionErrorMapper INSTANCE = new SessionErrorMapper<>();
    private static int flagD;

    static {
        int current = flagC;
        // flagC is already 1 because its initializer precedes this block; the expression equals
        // flagC + 0x19, so flagD becomes 26 and, 26 being even, initialization completes.
        int next = ((current ^ 0x19 | current & 0x19) << 1) - (~current & 0x19 | current & ~0x19);
        flagD = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    // Opaque predicate over runtime counters guards the error mapping.
    @Override
    public Object apply(Object input) {
        // threadTick and uidTick are the only runtime inputs; every later term is a fixed bitwise
        // or multiplicative transform of them.
        int threadTick = CallbackRunnable.cachedMix();
        int term1 = ~threadTick;
        int term2 = 0x65052034 & term1;
        int term3 = (term1 | 0x65052034) & ~term2;
        int term4 = term3 & term2 | term3 ^ term2;
        // (y | ~y) & ~y is simply ~y; the same pattern recurs for the later terms.
        int term5 = (term4 | ~term4) & ~term4;
        int term6 = -745777708 - ~-~((term5 & 0xad279f44 | 0xad279f44 ^ term5) * -933);
        int term7 = ~threadTick;
        int term8 = ~(term7 & 0xad279f44 | 0xad279f44 ^ term7);
        int term9 = (term8 & 0x40002030 | (0xbfffdfcf & term8 | ~term8 & 0x40002030)) * 933;
        int term10 = term6 & term9;
        int term11 = -(-(term9 ^ term6 | term10));
        int term12 = ((term10 | term11) << 1) - (term11 ^ term10);
        int term13 = -2 - ~(((term12 | 0xeb390e95) << 1) - (0xeb390e95 ^ term12));
        int uidTick = TickSource.getUid();
        int term14 = ~uidTick;
        int term15 = 0xf7dedf7f & term14;
        int term16 = (term14 | 0xf7dedf7f) & ~term15 | term15;
        int term17 = (term16 | ~term16) & ~term16;
        int term18 = ~uidTick;
        int term19 = 0x7a6522b1 & term18 | uidTick & 0x859add4e;
        int term20 = 0x7a6522b1 & uidTick;
        int term21 = term20 & term19 | term19 ^ term20;
        int term22 = (term21 | ~term21) & ~term21;
        int term23 = (term17 & term22 | term17 ^ term22) * 520;
        int term24 = 0x63d5478f & term23;
        int term25 = (0x63d5478f ^ term23 | term24) << 1;
        int term26 = -((term23 | 0x63d5478f) & ~term24);
        int term27 = (term25 & term26) + (term26 | term25);
        int term28 = 0x859add4e ^ term18 | 0x859add4e & term18;
        int term29 = (term28 | ~term28) & ~term28;
        int term30 = 0xd2be586 & uidTick;
        int term31 = uidTick | 0xd2be586;
        int term32 = ~(~term30 & term31 | term30);
        int term33 = term29 & term32;
        int term34 = (term29 | term32) & ~term33;
        int term35 = -(-((term34 & term33 | term34 ^ term33) * -1040));
        int term36 = term27 & term35;
        int term37 = term36 - ~(term35 ^ term27 | term36) - 1;
        int term38 = ~(0xf2d41a79 | term18);
        int term39 = term38 & 0x72440231;
        int term40 = (term38 | 0x72440231) & ~term39;
        int term41 = term40 & term39 | term40 ^ term39;
        int term42 = (term31 | ~term31) & ~term31;
        int term43 = term41 & term42;
        int term44 = (term42 | term41) & ~term43;
        int term45 = (term44 & term43 | term44 ^ term43) * 520;
        // The handler's input must be a Throwable; another type throws ClassCastException.
        Throwable error = (Throwable) input;
        if (term13 <= (~term45 & term37 | ~term37 & term45) - ~-(-((term45 & term37) << 1)) - 1) {
            mapError(error);
            throw null;
        }
        // mapError's step becomes the replacement handed back to the chain.
        f_2 step1 = mapError(error);
        int current = flagB;
        flagA = M_2.f((current | 0x66) << 1, current ^ 0x66, 1, 128);
        return step1;
    }

    public final f_2 mapError(final Throwable aThrowable) {
        int current = flagA;
        // Together these reduce to flagB = (flagA + 0x6f) % 128.
        int shifted = (current ^ 0x6f | current & 0x6f) << 1;
        int negated = -(~current & 0x6f | current & ~0x6f);
        int next = ((shifted ^ negated) + ((negated & shifted) << 1)) % 128;
        flagB = next;

        b_2 result;

        // instanceof also matches subclasses, and a null throwable fails the test and goes to
        // b_2.g.
        if (aThrowable instanceof NoSuchElementException) {
            int masked = next & 0x29;
            int merged = -(-(next ^ 0x29 | masked));
            int updated = ((masked & merged) + (masked | merged)) % 128;
            flagA = updated;
            result = i_2.c;
            int shiftedUpdate = (updated ^ 0x77 | updated & 0x77) << 1;
            int negatedUpdate = -(~updated & 0x77 | updated & ~0x77);
            flagB = ((shiftedUpdate ^ negatedUpdate) + ((shiftedUpdate & negatedUpdate) << 1)) % 128;
        } else {
            result = b_2.g(aThrowable);
            int latest = flagB;
            int masked = latest & 0x79;
            int merged = -(-(latest ^ 0x79 | masked));
            flagA = ((masked & merged) + (merged | masked)) % 128;
        }

        System.identityHashCode(this);
        TickSource.cpuTime();
        return result;
    }

    /**
     * INSTANCE is created through this constructor during class initialization.
     */
    public SessionErrorMapper() {}
}
