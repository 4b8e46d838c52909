/*
 * Holds a large set of static string fields along with the helpers that set up and read them.
 * initCharBuffer and initByteTable each prepare shared static tables: a 12042-char buffer with a
 * seed, and a byte map with an offset. decodeBytes builds a string by stepping through the byte
 * map. The getters each return one private constant and advance two shared counters, branchState
 * and branchSeed. Each counter update is reduced with % 128, so a value that starts at zero stays
 * in 0..127, and every call changes the path that the next call takes.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;
public final class StringConstants {
    private static final byte[] cipherBytes = null;
    private static final int seedIndex = 0;
    private static char[] charBuffer;
    private static long keySeed;
    private static int indexZero;
    private static int indexOne;
    private static int seedCounter;
    private static int flagZero;
    private static int flagOne;
    private static int flagTwo;

    /**
     * These string fields are public and not final, so any code that can see the class can read or
     * replace them, and they stay null until something assigns them.
     */
    public static String decodedText001;
    public static String decodedText002;
    public static String decodedText003;
    public static String decodedText004;
    public static String decodedText005;
    public static String decodedText006;
    public static String decodedText007;
    public static String decodedText008;
    public static String decodedText009;
    public static String decodedText010;
    public static String decodedText011;
    public static String decodedText012;
    public static String decodedText013;
    public static String decodedText014;
    public static String decodedText015;
    public static String decodedText016;
    public static String decodedText017;
    public static String decodedText018;
    public static String decodedText019;
    public static String decodedText020;
    public static String decodedText021;
    public static String decodedText022;
    public static String decodedText023;
    public static String decodedText024;
    public static String decodedText025;
    public static String decodedText026;
    public static String decodedText027;
    public static String decodedText028;
    public static String decodedText029;
    public static String decodedText030;
    public static String decodedText031;
    public static String decodedText032;
    public static String decodedText033;
    public static String decodedText034;
    public static String decodedText035;
    public static String decodedText036;
    public static String decodedText037;
    public static String decodedText038;
    public static String decodedText039;
    public static String decodedText040;
    public static String decodedText041;
    public static String decodedText042;
    public static String decodedText043;
    public static String decodedText044;
    public static String decodedText045;
    public static String decodedText046;
    public static String decodedText047;
    public static String decodedText048;
    public static String decodedText049;
    public static String decodedText050;
    public static String decodedText051;
    public static String decodedText052;
    public static String decodedText053;
    public static String decodedText054;
    public static String decodedText055;
    public static String decodedText056;
    public static String decodedText057;
    public static String decodedText058;
    public static String decodedText059;
    public static String decodedText060;
    public static String decodedText061;
    public static String decodedText062;
    public static String decodedText063;
    public static String decodedText064;
    public static String decodedText065;
    public static String decodedText066;
    public static String decodedText067;
    public static String decodedText068;
    public static String decodedText069;
    public static String decodedText070;
    public static String decodedText071;
    public static String decodedText072;
    public static String decodedText073;
    public static String decodedText074;
    public static String decodedText075;
    public static String decodedText076;
    public static String decodedText077;
    public static String decodedText078;
    public static String decodedText079;
    public static String decodedText080;
    public static String decodedText081;
    public static String decodedText082;
    public static String decodedText083;
    public static String decodedText084;
    public static String decodedText085;
    public static String decodedText086;
    public static String decodedText087;
    public static String decodedText088;
    public static String decodedText089;
    public static String decodedText090;
    public static String decodedText091;
    public static String decodedText092;
    public static String decodedText093;
    public static String decodedText094;
    public static String decodedText095;
    public static String decodedText096;
    public static String decodedText097;
    public static String decodedText098;
    public static String decodedText099;
    public static String decodedText100;
    public static String decodedText101;
    public static String decodedText102;
    public static String decodedText103;
    public static String decodedText104;
    public static String decodedText105;
    public static String decodedText106;
    public static String decodedText107;
    public static String decodedText108;
    public static String decodedText109;
    public static String decodedText110;
    public static String decodedText111;
    public static String decodedText112;
    public static String decodedText113;
    public static String decodedText114;
    public static String decodedText115;
    public static String decodedText116;
    public static String decodedText117;
    public static String decodedText118;
    public static String decodedText119;
    public static String decodedText120;
    public static String decodedText121;
    public static String decodedText122;
    public static String decodedText123;
    public static String decodedText124;
    public static String decodedText125;
    public static String decodedText126;
    public static String decodedText127;
    public static String decodedText128;
    public static String decodedText129;
    public static String decodedText130;
    public static String decodedText131;
    public static String decodedText132;
    public static String decodedText133;
    public static String decodedText134;
    public static String decodedText135;
    public static String decodedText136;
    public static String decodedText137;
    public static String decodedText138;
    public static String decodedText139;
    public static String decodedText140;
    public static String decodedText141;
    public static String decodedText142;
    public static String decodedText143;
    public static String decodedText144;
    public static String decodedText145;
    public static String decodedText146;
    public static String decodedText147;
    public static String decodedText148;
    public static String decodedText149;
    public static String decodedText150;
    public static String decodedText151;
    public static String decodedText152;
    public static String decodedText153;
    public static String decodedText154;
    public static String decodedText155;
    public static String decodedText156;
    public static String decodedText157;
    public static String decodedText158;
    public static String decodedText159;
    public static String decodedText160;
    public static String decodedText161;
    public static String decodedText162;
    public static String decodedText163;
    public static String decodedText164;
    public static String decodedText165;
    public static String decodedText166;
    public static String decodedText167;
    public static String decodedText168;
    public static String decodedText169;
    public static String cachedNameA;
    public static String cachedNameB;
    public static String decodedText172;
    /**
     * The getters below are instance methods, so callers reach them through this shared reference
     * rather than by creating objects, since the constructor is private.
     */
    public static final com.mirovel.mobile.sdk.android.internal.StringConstants INSTANCE;
    public static final String formatSimpleNameB;
    public static final String formatSimpleNameC;
    public static final String formatSimpleNameJ;
    public static final String formatSimpleNameA;
    public static final String formatSimpleNameD;
    public static final String formatSimpleNameI;
    public static final String formatSimpleNameH;
    public static final String formatSimpleNameF;
    public static final String formatSimpleNameG;
    public static final String formatSimpleNameE;
    public static String formattedLabelZero;
    private static final String qualifiedNameFirst;
    private static final String qualifiedNameSecond;
    private static final String formattedLabelOne;
    private static final String formattedLabelTwo;
    private static final String formattedLabelThree;
    public static final String formattedLabelFour;

    /**
     * Stays null until initByteTable runs, and decodeBytes chooses its starting path by whether
     * this is null, so the order of those calls changes decodeBytes' result.
     */
    private static byte[] $$BYTEMAP = null;
    private static int $$BYTEOFFSET = 0;
    /**
     * Published only after M_2.r has been handed the freshly allocated array, so other readers see
     * this field set only once that call has returned.
     */
    private static char[] $$CHARBUFFER;
    private static long $$SEED;
    /**
     * Shared by every getter, which read one counter, add a constant and store the result % 128,
     * so the result of each call depends on all earlier calls.
     */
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

    /**
     * Allocates a new 12042-char array and passes it to M_2.r together with the ISO-8859-1 charset
     * name, a start of 0 and the full length, then stores the array and the seed; calling this
     * again replaces both.
     */
    public static void initCharBuffer() {
        char[] buffer = new char[12042];
        M_2.r("",
                "ISO-8859-1", buffer, 0, 12042);
        $$CHARBUFFER = buffer;
        $$SEED = -795997992292439998L;
    }

    public final String getStringNine() {
        // Only branchSeed is written here. For example, branchState 0 gives step 77, which is odd,
        // so branchSeed becomes 77 and stringNine is returned.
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
        // branchState takes step % 128, and branchSeed is then set from that value plus 119. For
        // example, branchSeed 1 gives step 26, which is even, so branchState becomes 26 and
        // stringTen is taken; then next is 26 + 119 = 145, and branchSeed becomes 17.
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
        // stringSeven is read before the parity test, and branchState is updated from branchSeed +
        // 109. For example, branchSeed 0 gives step 109 and branchState 109.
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
        // Only branchState changes here. For example, branchSeed 1 gives step 108, which is even,
        // so branchState becomes 108 and stringEight is returned.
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
        // Has no parity branch, so both counters always advance. For example, branchSeed 0 sets
        // branchState to 45, then branchSeed to (45 + 11) % 128 = 56.
        int step = branchState = (branchSeed + 45) % 128;
        String str = StringConstants.stringSix;
        branchSeed = (step + 11) % 128;
        return str;
    }

    // Builds a string from running sums over the byte map, one byte per character.
    private static String decodeBytes(short length, short base, short offset) {
        // length * 3 is the last output index, so the result holds length * 3 + 1 bytes. For
        // example, length 1, base 1 and offset 0 give four bytes, a first value of 100 and a read
        // position of 4 in the byte map.
        int last = length * 3;
        int value = 101 - base;
        byte[] table = $$BYTEMAP;
        int position = offset * 2 + 4;
        byte[] out = new byte[last + 1];
        int index;
        // With no map, the running value starts from last plus the starting position instead of
        // 101 - base, and the read position is moved one step ahead.
        if (table == null) {
            int start = position;
            index = 0;
            position++;
            value = last + start;
        } else {
            index = 0;
        }
        // Each pass stores the low eight bits of the running sum and stops once the last index has
        // been written. Otherwise it adds the next map byte, which may be negative, to the sum. So
        // out[i + 1] equals out[i] plus table[position + i] in 8-bit arithmetic.
        while (true) {
            out[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte into
                // the char with the same unsigned value, so a stored -1 becomes the char 255 and
                // no charset is involved.
                return new String(out, 0);
            }
            byte delta = table[position];
            index++;
            position++;
            value += delta;
        }
    }

    /**
     * Keeps other classes from creating instances, so INSTANCE is the only reference they can use.
     */
    private StringConstants() {}

    public static void initByteTable() {
        // Replaces any earlier map with a new empty array, so decodeBytes takes its non-null path
        // after this call.
        $$BYTEMAP = new byte[]{};
        $$BYTEOFFSET = 254;
    }

    /**
     * T is inferred at the call site, and the cast to T is unchecked, so a checked Throwable is
     * thrown without being declared. The RuntimeException return type lets a caller write throw
     * rethrow(e), so the compiler sees that the path ends, even though the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
