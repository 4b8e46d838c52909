package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * Defines an SdkException subtype that only passes its details, message and cause to the
 * superclass, plus two static builders that turn the key tables into strings. The static
 * initializer calls initKeyTable before it assigns byteKeys. Each builder writes its result into
 * out[0].
 */
public final class WrappedError extends SdkException {
    public static short[] keyTable = null;
    public static final byte[] byteKeys;

    static {
        initKeyTable();
        byteKeys = new byte[]{87, 88, 94, 69};
    }

    // Builds a string from the byte key table, writing it into out[0]
    public static void decodeBytes(byte start, int base, byte lengthFactor, Object[] out) {
        // The string has 3 * lengthFactor + 1 characters, so lengthFactor 0 gives one character
        // with no table read.
        int last = lengthFactor * 3;
        int value = 921 - base * 2;
        // Reading starts at byteKeys[4 - 2 * start], since index advances only after each read.
        // Each step subtracts the entry from the running value, which starts at 921 minus twice
        // base.
        int index = 4 - start * 2;
        char[] chars = new char[last + 1];
        byte[] table = WrappedError.byteKeys;
        int position;
        if (table == null) {
            int next = index;
            next++;
            value = -index + last;
            index = next;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (char) value;
            if (position == last) {
                out[0] = new String(chars);
                return;
            }
            position++;
            byte step = table[index];
            index++;
            value = -step + value;
        }
    }

    // Builds a string from the short key table, writing it into out[0]
    public static void decodeShorts(short base, byte last, byte offset, Object[] out) {
        // The first character is 2 * base + 99. Each later one adds keyTable[index] minus 6,
        // starting at index 88 - offset. The result is last + 1 characters long.
        int value = base * 2 + 99;
        int index = 87 - offset;
        char[] chars = new char[last + 1];
        short[] table = WrappedError.keyTable;
        int position;
        if (table == null) {
            position = 0;
            value = value + last - 6;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (char) value;
            index++;
            if (position == last) {
                out[0] = new String(chars);
                return;
            }
            position++;
            value = value + table[index] - 6;
        }
    }

    public static void initKeyTable() {
        keyTable = new short[]{60, 81, 24, -125, 18, 4, -57, 71, 5, -3, 8, 8, 11, 1, -53, 69, 8, -7, 13, 9, -1, -49, 75, -9,
                13, -55, 57, 19, -4, 20, 3, 0, 1, -48, 65, 11, 12, -9, 19, 2, -7, 17, -56, 576, 59, 18, 4, -57, 71, 5,
                -3, 8, 8, 11, 1, -53, 69, 8, -7, 13, 9, -1, -49, 75, -9, 13, -55, 57, 19, -4, 20, 3, 0, 1, -48, 65, 11,
                12, -9, 19, 2, -7, 17, -56, 549, 35, -576, 537};
    }

    public WrappedError(ErrorDetails details, String message, Throwable cause) {
        super(details, message, cause);
    }
}
