/*
 * Defines an SdkException subtype that only passes its details, message and cause to the
 * superclass, plus two static builders that turn the key tables into strings. The static
 * initializer fills keyTable through initKeyTable before it assigns byteKeys. Both builders hand
 * their string back through out[0] instead of returning it.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

public final class ChainedError extends SdkException {
    public static short[] keyTable = null;
    public static final byte[] byteKeys;

    static {
        initKeyTable();
        byteKeys = new byte[]{75, 105, 38, 113};
    }

    // Builds a string from the byte key table, writing it into out[0]
    public static void decodeBytes(byte start, byte lengthFactor, byte base, Object[] out) {
        // The first character is 921 minus twice base. Each later one subtracts the next byteKeys
        // entry. The index is incremented before it is used, so the first read is at start + 5.
        int value = 921 - base * 2;
        int scaled = lengthFactor * 4;
        int index = start + 4;
        // The length is 1 - 4 * lengthFactor, so lengthFactor must be zero or negative. With 0 the
        // result is one character and the table is never read.
        char[] chars = new char[1 - scaled];
        int last = 0 - scaled;
        byte[] table = ChainedError.byteKeys;
        int position;
        if (table == null) {
            value = index + -value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            chars[position] = (char) value;
            int next = position + 1;
            if (position == last) {
                out[0] = new String(chars);
                return;
            }
            value += -table[index];
            position = next;
        }
    }

    // Builds a string from the short key table, writing it into out[0]
    public static void decodeShorts(short start, int last, int base, Object[] out) {
        int index = start + 4;
        // The first character is 617 minus twice base. Each following one subtracts
        // keyTable[index] and a further 6, starting at index start + 4. The result has last + 1
        // characters.
        int value = 617 - base * 2;
        char[] chars = new char[last + 1];
        short[] table = ChainedError.keyTable;
        int position = -1;
        if (table == null) {
            value = index++ + -value - 6;
        }
        while (true) {
            position++;
            chars[position] = (char) value;
            if (position == last) {
                out[0] = new String(chars);
                return;
            }
            short step = table[index];
            index++;
            value = value + -step - 6;
        }
    }

    public static void initKeyTable() {
        keyTable = new short[]{69, 99, 69, -96, -18, -4, 57, -71, -5, 3, -8, -8, -11, -1, 53, -69, -8, 7, -13, -9, 1, 49, -75,
                9, -13, 55, -57, -19, 4, -20, -3, 0, -1, 48, -65, -11, -12, 9, -19, -2, 7, -17, 56, -576, -59, -18, -4,
                57, -71, -5, 3, -8, -8, -11, -1, 53, -69, -8, 7, -13, -9, 1, 49, -75, 9, -13, 55, -57, -19, 4, -20, -3,
                0, -1, 48, -65, -11, -12, 9, -19, -2, 7, -17, 56, -549, -35, 576, -537};
    }

    public ChainedError(ErrorDetails details, String message, Throwable cause) {
        super(details, message, cause);
    }
}
