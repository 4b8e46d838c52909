package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

public final class StringConstants {
    private static byte[] $$BYTEMAP = null;
    private static int $$BYTEOFFSET = 0;
    private static char[] $$CHARBUFFER;
    private static long $$SEED;
    private static int branchState;
    private static int branchSeed;
    public static String stringOne;
    public static String stringTwo;
    public static String stringThree;
    public static String stringFour;
    public static final String STRING_FIVE;
    private static final String stringSix;
    private static final String stringSeven;
    private static final String stringEight;
    private static final String stringNine;
    private static final String stringTen;

    public static void initCharBuffer() {
        char[] buffer = new char[12042];
        M_2.r("",
                "ISO-8859-1", buffer, 0, 12042);
        $$CHARBUFFER = buffer;
        $$SEED = -795997992292439998L;
    }

    public final String getStringNine() {
        int step = branchState + 77;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            String str = stringNine;
            int trap = 88 / 0;
            return str;
        }
        return stringNine;
    }

    public final String getStringTen() {
        int step = branchSeed + 25;
        int next = step % 128;
        branchState = next;
        String str;
        if (step % 2 != 0) {
            str = stringTen;
            int trap = 91 / 0;
        } else {
            str = stringTen;
        }
        next += 119;
        branchSeed = next % 128;
        return str;
    }

    public final String getStringSeven() {
        int current = branchSeed;
        String str = stringSeven;
        int step = current + 109;
        branchState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return str;
    }

    public final String getStringEight() {
        int step = branchSeed + 107;
        branchState = step % 128;
        if (step % 2 != 0) {
            String str = stringEight;
            int trap = 96 / 0;
            return str;
        }
        return stringEight;
    }

    public final String getStringSix() {
        int step = branchState = (branchSeed + 45) % 128;
        String str = StringConstants.stringSix;
        branchSeed = (step + 11) % 128;
        return str;
    }

    // Builds a string from running sums over the byte map, one byte per character.
    private static String decodeBytes(short length, short base, short offset) {
        int last = length * 3;
        int value = 101 - base;
        byte[] table = $$BYTEMAP;
        int position = offset * 2 + 4;
        byte[] out = new byte[last + 1];
        int index;
        if (table == null) {
            int start = position;
            index = 0;
            position++;
            value = last + start;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            if (index == last) {
                return new String(out, 0);
            }
            byte delta = table[position];
            index++;
            position++;
            value += delta;
        }
    }

    private StringConstants() {}

    public static void initByteTable() {
        $$BYTEMAP = new byte[]{};
        $$BYTEOFFSET = 254;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
