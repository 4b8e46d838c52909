/*
 * Defines a RuntimeException that only carries a cause, plus two static routines that rebuild a
 * string from a built-in key table and store it in slot 0 of the caller's array. The static
 * initializer runs initTables, which fills shortKeys and seed, before it assigns byteKeys. Each
 * routine starts from a char value computed from its arguments and derives every later char by
 * subtracting the next table key. The last char consumes no key, so a string of n chars reads n-1
 * keys.
 */
package com.mirovel.mobile.sdk.android.exception;

public final class CauseWrapperException extends RuntimeException {

    static {
        CauseWrapperException.seed = 0;
        initTables();
        byteKeys = new byte[]{(byte) 17, (byte) 131, (byte) 198, (byte) 30};
    }

    public static short[] shortKeys;
    public static int seed;
    public static final byte[] byteKeys;

    /**
     * Produces lengthFactor*2+1 chars: lengthFactor 0 gives one char and reads no key, while
     * lengthFactor 1 gives three. The first char is 921 - base*3. Keys are read from index start+5
     * onward. A negative lengthFactor makes the array size negative. Reading past the four byte
     * keys throws ArrayIndexOutOfBoundsException.
     */
    public static void decodeWithByteKeys(final byte base, final int lengthFactor, final short start, final Object[] decodedStringArr) {
        int value = 921 - base * 3;
        final int last = lengthFactor * 2;
        int index = start + 4;
        final char[] cArr = new char[last + 1];
        final byte[] keys = CauseWrapperException.byteKeys;
        int position;
        // With no table, the first char is lowered by last. A later key read would then throw, so
        // only a one-char request (last 0) completes.
        if (keys == null) {
            value += -last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            cArr[position] = (char) value;
            index++;
            final int next = position + 1;
            if (position == last) {
                decodedStringArr[0] = new String(cArr);
                return;
            }
            value += -keys[index];
            position = next;
        }
    }

    public static void initTables() {
        CauseWrapperException.shortKeys = new short[]{68, -56, 111, -20, -31, -17, 44, -84, -18, -10, -21, -21, -24, -14, 40, -82, -21, -6, -26, -22, -12, 36, -88, -4, -26, 42, -70, -32, -9, -33, -16, -13, -14, 35, -78, -24, -25, -4, -32, -15, -6, -30, 43, -562, -48, 563, -550};
        CauseWrapperException.seed = 31;
    }

    /**
     * Produces 44 - lengthFactor*43 chars, so 0 gives 44 and 1 gives 1. Each step subtracts
     * shortKeys[index] and a further 19. The 43 reads for a 44-char string span start+5 to
     * start+47. For those to fit the 47 entries, start must lie between -5 and -1.
     */
    public static void decodeWithShortKeys(final int start, final byte lengthFactor, final int base, final Object[] decodedStringArr) {
        int value = 451 - base * 352;
        final int scaled = lengthFactor * 43;
        int index = start + 4;
        final char[] cArr = new char[44 - scaled];
        final int last = 43 - scaled;
        final short[] keys = CauseWrapperException.shortKeys;
        int position;
        if (keys == null) {
            value = last + -value - 19;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            cArr[position] = (char) value;
            final int next = position + 1;
            if (position == last) {
                decodedStringArr[0] = new String(cArr);
                return;
            }
            index++;
            value = value + -keys[index] - 19;
            position = next;
        }
    }

    /**
     * RuntimeException(Throwable) takes its message from cause.toString(), or null when the cause
     * is null.
     */
    public CauseWrapperException(final Throwable cause) {
        super(cause);
    }

}
