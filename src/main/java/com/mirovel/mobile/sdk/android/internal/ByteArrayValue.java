/*
 * Wraps a byte array in a value whose equality and hash depend on content rather than identity.
 * The constructor stores a private clone, or an empty array for null input, and getBytes hands out
 * a fresh clone, so callers never get the stored array itself. equals, hashCode and getBytes also
 * update two static counters, lastState and stateF, each set to a remainder by 128; they are
 * shared by all instances and not synchronized.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.Arrays;

/**
 * An abstract byte array, which offers encapsulation of bytes and implements {@link ByteArrayValue#equals(Object)} and {@link ByteArrayValue#hashCode()} methods.
 */
public abstract class ByteArrayValue {

    // Obfuscation state counters
    private static int lastState;
    private static int stateF = 1;

    /**
     * Private and never reassigned; equals and hashCode read it directly, and callers only ever
     * receive clones of it.
     */
    private final byte[] bytes;

    public ByteArrayValue(byte[] data) {
        byte[] copy;
        // A null argument becomes an empty array, so a value built from null equals one built from
        // an empty array of the same class.
        if (data == null || (copy = (byte[]) data.clone()) == null) {
            copy = new byte[0];
        }
        bytes = copy;
    }

    @Override
    public boolean equals(Object that) {
        int state = stateF;
        int flipped = state ^ 0x3b;
        // This reduces to state + 59: twice (state | 59) minus (state ^ 59) equals state + 59, so
        // a stateF of 1 gives 60.
        int next = ((state & 0x3b | flipped) << 1) - flipped;
        int reduced = next % 128;
        lastState = reduced;
        int parity = next % 2;
        boolean value = false;
        identity: {
            if (parity != 0) {
                int trap = 21 / 0;
                if (this != that) {
                    break identity;
                }
            } else if (this != that) {
                break identity;
            }
            // Same reference: equal without comparing contents.
            int both = reduced & 0x2f;
            int only = ~both & (reduced | 0x2f);
            int doubled = -(-(both << 1));
            stateF = ((only & doubled) + (doubled | only)) % 128;
            return true;
        }
        // A null argument skips the comparison and leaves value false.
        if (that != null) {
            state += 122;
            int step = ~state + (state << 1);
            lastState = step % 128;
            if (step % 2 != 0) {
                getClass().equals(that.getClass());
                throw null;
            }
            // Exact class match, not instanceof, so two different subclasses wrapping identical
            // bytes are never equal.
            if (getClass().equals(that.getClass())) {
                ByteArrayValue internalByteArrayKey = (ByteArrayValue) that;
                // Reads the other side through getBytes, which clones and also updates the shared
                // counters; Arrays.equals compares the lengths and then each byte.
                value = Arrays.equals(bytes, internalByteArrayKey.getBytes());
                int current = stateF;
                int either = current | 0x63;
                lastState = ((either << 1) - (~(current & 0x63) & either)) % 128;
            } else {
                int current = lastState;
                int shifted = ((current | 0x74) << 1) - (current ^ 0x74);
                stateF = (~shifted + (shifted << 1)) % 128;
            }
        } else {
            int current = lastState;
            int shifted = ((current | 0x74) << 1) - (current ^ 0x74);
            stateF = (~shifted + (shifted << 1)) % 128;
        }
        int last = lastState;
        int common = last & 0x6d;
        int any = last | 0x6d;
        int result = (common ^ any) + ((any & common) << 1);
        stateF = result % 128;
        if (result % 2 == 0) {
            throw null;
        }
        return value;
    }

    @Override
    public int hashCode() {
        int next = lastState + 105;
        stateF = next % 128;
        if (next % 2 == 0) {
            Arrays.hashCode(bytes);
            throw null;
        }
        // Consistent with equals: equal contents give equal Arrays.hashCode results.
        return Arrays.hashCode(bytes);
    }

    /**
     * Returns a copy of the internal byte array
     *
     * @return wrapped byte array
     */
    public final byte[] getBytes() { /* Leaks no references to original byte array */
        int state = stateF;
        int both = state & 0x73;
        int only = (state | 0x73) & ~both;
        int doubled = -(-(both << 1));
        lastState = ((only & doubled) + (only | doubled)) % 128;
        // Each call allocates a new copy, so changing the result leaves this value unchanged.
        byte[] arrayMask = (byte[]) bytes.clone();
        int current = lastState;
        int flipped = current & ~0x7b | ~current & 0x7b;
        int shifted = (current & 0x7b) << 1;
        stateF = ((flipped ^ shifted) + ((shifted & flipped) << 1)) % 128;
        return arrayMask;
    }
}
