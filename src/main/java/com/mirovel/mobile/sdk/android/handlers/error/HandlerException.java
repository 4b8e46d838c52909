/*
 * An exception type that forwards its error type, message and cause to SdkException, plus static
 * helpers that build strings from two numeric tables. Each helper starts from a computed character
 * value, writes it, then moves to the next table entry and adjusts the value by it, storing the
 * finished string in out[0]. The static block fills the short table before the byte table is set,
 * so both exist before any helper runs.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * An SdkException with no extra state. The constructor only forwards its arguments.
 */
public final class HandlerException extends SdkException {

    /**
     * Public and mutable; initShorts assigns it, and decodeShortString reads it on every call.
     */
    public static short[] lookupShorts = null;

    public static final byte[] lookupBytes;

    static {
        initShorts();
        lookupBytes = new byte[]{126, -13, -80, -84};
    }

    public HandlerException(ErrorDetails type, String message, Throwable cause) {
        super(type, message, cause);
    }

    // Builds a string from the byte table and stores it in out[0].
    public static void decodeString(int offset, int base, short count, Object[] out) {
        int value = base * 2 + 921;
        // Length is 1 - count * 3, so count must be zero or negative: count 0 gives one char,
        // count -1 gives four.
        int length = 1 - count * 3;
        int index = 3 - offset * 3;
        char[] chars = new char[length];
        byte[] table = lookupBytes;
        int position;
        if (table == null) {
            value = -index + length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            chars[position] = (char) value;
            // The first char is written before any table read, so a string of n chars reads n - 1
            // entries.
            if (next == length) {
                out[0] = new String(chars);
                return;
            }
            value = -table[index] + value;
            position = next;
        }
    }

    // Builds a string from the short table and stores it in out[0].
    public static void decodeShortString(int start, int base, byte offset, Object[] out) {
        int index = 87 - base;
        int value = start * 2 + 99;
        // With offset 0 this allocates 44 chars, and last is 43, the final index filled before
        // returning.
        char[] chars = new char[44 - offset];
        int last = 43 - offset;
        short[] table = lookupShorts;
        int position;
        if (table == null) {
            value = last + -index - 6;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (char) value;
            index++;
            int next = position + 1;
            if (position == last) {
                out[0] = new String(chars);
                return;
            }
            // Each step subtracts the table entry and a further 6 from the running value.
            value = value + -table[index] - 6;
            position = next;
        }
    }

    public static void initShorts() {
        lookupShorts = new short[]{
            117, 35, -79, -32, -18, -4, 57, -71, -5, 3, -8, -8, -11, -1, 53, -69, -8, 7, -13, -9, 1, 49, -75,
            9, -13, 55, -57, -19, 4, -20, -3, 0, -1, 48, -65, -11, -12, 9, -19, -2, 7, -17, 56, -576, -59,
            -18, -4, 57, -71, -5, 3, -8, -8, -11, -1, 53, -69, -8, 7, -13, -9, 1, 49, -75, 9, -13, 55, -57,
            -19, 4, -20, -3, 0, -1, 48, -65, -11, -12, 9, -19, -2, 7, -17, 56, -549, -35, 576, -537};
    }
}
