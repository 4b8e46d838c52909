/*
 * Holds one target URI, which Gson maps to the JSON key target_url, behind a getter, equals,
 * hashCode and a toString that wraps the URI between two decoded labels. decodeString rebuilds
 * each label from charTable in two passes. The first pass turns every encoded char into a long
 * through two methods fetched via ReflectionCache. The second narrows each long to a char. Names
 * for cache misses come from decodeBytes, which reads decodeTable, so the static initializer runs
 * initDecodeTables first. The overridden methods, the getter and decodeString also update the
 * shared static counters.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.google.gson.annotations.SerializedName;

import util.Preconditions;

import java.lang.reflect.Method;

public final class TargetUriParams {
    private static byte[] decodeTable = null;
    private static int decodeSeed = 0;
    // Control-flow obfuscation counters.
    private static int decodeCounter;
    private static int decodeStep;
    private static int stateCounter;
    private static int stateStep;
    /**
     * Encoded characters that decodeString reads at offset + index; callers must keep offset +
     * length within this array.
     */
    private static char[] charTable;
    /**
     * Seed passed as the third argument to the per-character key method in decodeString.
     */
    private static long keySeed;
    @SerializedName("target_url")
    private final String targetUri;

    static {
        // Runs first so decodeTable is set before decodeString reads its length for decodeBytes.
        initDecodeTables();
        decodeCounter = 0;
        decodeStep = 1;
        stateCounter = 0;
        stateStep = 1;
        charTable = new char[]{};
        keySeed = 2815651651643829825L;
    }

    /**
     * Accepts null, but hashCode calls targetUri.hashCode() and would then throw
     * NullPointerException.
     */
    public TargetUriParams(String targetUri) {
        this.targetUri = targetUri;
    }

    // Decodes an obfuscated string constant into result[0].
    private static void decodeString(char key, int offset, int length, Object[] result) {
        // Any failure, including checked exceptions from reflection, leaves through rethrow
        // unchanged; result[0] is set only after both passes finish.
        try {
            // One LoopCounter drives both passes. Its index is set to 0 before each pass and
            // otherwise moves only through the reflected step method.
            LoopCounter counter = new LoopCounter();
            // Holds one long per character between the two passes; a length of 0 goes straight to
            // an empty result.
            long[] values = new long[length];
            counter.index = 0;
            Throwable error;
            while (true) {
                int index = counter.index;
                if (index >= length) {
                    // Second pass: each value is cast to int and then to char, keeping only its
                    // low 16 bits.
                    char[] chars = new char[length];
                    counter.index = 0;
                    while (true) {
                        int charIndex = counter.index;
                        if (charIndex >= length) {
                            result[0] = new String(chars);
                            return;
                        }
                        int next = decodeCounter + 103;
                        decodeStep = next % 128;
                        if (next % 2 == 0) {
                            chars[charIndex] = (char) (int) values[charIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = counter;
                                args[0] = counter;
                                // The same cached step method as in the first pass, looked up
                                // under the same id.
                                Object method = ReflectionCache.get(1686636647);
                                if (method == null) {
                                    int base = 2811 - (ViewConfiguration.getTapTimeout() >> 16);
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int span = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                            + 47;
                                    char tag = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = ReflectionCache.load(base, span, tag, 1239113194, false,
                                            decodeBytes(first, second, (byte) second),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break;
                            }
                            int unused = 15 / 0;
                        } else {
                            chars[charIndex] = (char) (int) values[charIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = counter;
                                args[0] = counter;
                                Object method = ReflectionCache.get(1686636647);
                                if (method == null) {
                                    int base = 2811 - ExpandableListView.getPackedPositionType(0L);
                                    int span = 46 - Color.green(0);
                                    char tag = (char) TextUtils.indexOf("", "", 0);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = ReflectionCache.load(base, span, tag, 1239113194, false,
                                            decodeBytes(first, second, (byte) second),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break;
                            }
                        }
                        decodeStep = (decodeCounter + 119) % 128;
                    }
                    // Reached only after a step call failed and set error.
                    break;
                }
                // First pass: fetch the encoded char. An out-of-range offset + index throws here
                // and also leaves through rethrow.
                char encodedChar = charTable[offset + index];
                Object[] charArgs;
                Object method;
                try {
                    // The char is boxed as an Integer to match the single int parameter of the
                    // method loaded below.
                    charArgs = new Object[]{(int) encodedChar};
                    method = ReflectionCache.get(-387986345);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                Class<Integer> intType = int.class;
                Long mixed;
                try {
                    if (method == null) {
                        int base = 969 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        int span = 47 - (android.os.Process.myTid() >> 22);
                        char tag = (char) TextUtils.getCapsMode("", 0, 0);
                        // The table length, narrowed to a byte, becomes decodeBytes' offset, and
                        // that length minus 4 becomes its length, so this name depends on the
                        // current table size.
                        byte tableLength = (byte) decodeTable.length;
                        method = ReflectionCache.load(base, span, tag, -980641318, false,
                                decodeBytes((byte) 0, tableLength, (byte) (tableLength - 4)),
                                new Class[]{intType});
                    }
                    // The reflected method returns a Long; the longValue call unboxes it, so a
                    // null result throws here instead of later.
                    mixed = (Long) ((Method) method).invoke(null, charArgs);
                    mixed.longValue();
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                long position = index;
                long seed = keySeed;
                long keyed;
                try {
                    // Arguments in order: the mixed value, the character index, keySeed and the
                    // caller's key char widened to int.
                    Object[] keyArgs = new Object[4];
                    keyArgs[3] = (int) key;
                    keyArgs[2] = seed;
                    keyArgs[1] = position;
                    keyArgs[0] = mixed;
                    Object keyMethod = ReflectionCache.get(-1017937084);
                    if (keyMethod == null) {
                        int base = 1570 - View.getDefaultSize(0, 0);
                        int span = (ViewConfiguration.getScrollBarSize() >> 8) + 56;
                        char tag = (char) (13696 - ImageFormat.getBitsPerPixel(0));
                        byte first = (byte) 0;
                        byte second = (byte) (first + 3);
                        String name = decodeBytes(first, second, (byte) (second - 3));
                        Class[] types = new Class[4];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        types[3] = intType;
                        keyMethod = ReflectionCache.load(base, span, tag, -301934903, false, name, types);
                    }
                    // The Long result is unboxed and stored as this character's intermediate
                    // value.
                    keyed = (Long) ((Method) keyMethod).invoke(null, keyArgs);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                values[index] = keyed;
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = counter;
                    stepArgs[0] = counter;
                    Object stepMethod = ReflectionCache.get(1686636647);
                    if (stepMethod == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int base = 2812 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        int span = 46 - (KeyEvent.getMaxKeyCode() >> 16);
                        char tag = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        stepMethod = ReflectionCache.load(base, span, tag, 1239113194, false,
                                decodeBytes(first, second, (byte) second),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                    // After a successful counter step, move on to the next character; any caught
                    // error falls through to the break below.
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            // Method.invoke wraps target exceptions in InvocationTargetException, so the cause is
            // thrown when one exists.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * An identical reference returns true; null or an object of another class returns false.
     */
    @Override
    public boolean equals(Object obj) {
        int next = stateStep + 93;
        stateCounter = next % 128;
        int parity = next % 2;
        boolean equal = true;
        if (parity != 0) {
            int unused = 95 / 0;
            if (this == obj) {
                return true;
            }
        } else if (this == obj) {
            return true;
        }
        if (!(obj instanceof TargetUriParams)) {
            return false;
        }
        TargetUriParams other = (TargetUriParams) obj;
        if (!Preconditions.areEqual(targetUri, other.targetUri)) {
            int counter = stateCounter;
            int check = counter + 81;
            stateStep = check % 128;
            if (check % 2 != 0) {
                equal = false;
            }
            counter += 63;
            stateStep = counter % 128;
            if (counter % 2 == 0) {
                int unused = 3 / 0;
            }
        }
        return equal;
    }

    /**
     * Uses the URI's own hash, so instances with equal URIs hash alike.
     */
    @Override
    public int hashCode() {
        int next = stateStep + 31;
        stateCounter = next % 128;
        int hashCode;
        if (next % 2 != 0) {
            hashCode = targetUri.hashCode();
            int unused = 2 / 0;
        } else {
            hashCode = targetUri.hashCode();
        }
        stateCounter = (stateStep + 123) % 128;
        return hashCode;
    }

    @Override
    public String toString() {
        String targetUri = this.targetUri;
        // 51 is only the builder's starting capacity; the result is the decoded prefix, the URI,
        // then the decoded suffix.
        StringBuilder builder = new StringBuilder(51);
        // Key, offset and length for each decodeString call are computed from platform calls on
        // constant arguments.
        char prefixKey = (char) (6853 - Color.blue(0));
        int prefixOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
        int prefixLength = (ViewConfiguration.getEdgeSlop() >> 16) + 34;
        Object[] prefix = new Object[1];
        decodeString(prefixKey, prefixOffset, prefixLength, prefix);
        StringBuilder withTarget = builder.append(((String) prefix[0]).intern()).append(targetUri);
        char suffixKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 56958);
        int suffixOffset = 33 - ImageFormat.getBitsPerPixel(0);
        int suffixLength = -TextUtils.indexOf("", '0');
        Object[] suffix = new Object[1];
        decodeString(suffixKey, suffixOffset, suffixLength, suffix);
        // M_2.o takes the builder and the decoded suffix and returns the finished text.
        String text = M_2.o(withTarget, (String) suffix[0]);
        stateStep = (stateCounter + 31) % 128;
        return text;
    }

    /**
     * Returns the field as stored; the counter writes around it do not alter it.
     */
    public final String getTargetUri() {
        int counter = stateCounter = (stateStep + 117) % 128;
        String targetUri = this.targetUri;
        int next = counter + 103;
        stateStep = next % 128;
        if (next % 2 == 0) {
            int unused = 94 / 0;
        }
        return targetUri;
    }

    /**
     * Builds a string of length * 4 + 1 chars. The first byte is offset + 97, and each later byte
     * adds the next decodeTable entry, reading from 4 - seed * 4 on. With length 0 the size is 1,
     * so the table is never read.
     */
    private static String decodeBytes(int seed, byte offset, byte length) {
        int position = 4 - seed * 4;
        int size = length * 4 + 1;
        byte[] table = decodeTable;
        int value = offset + 97;
        byte[] out = new byte[size];
        int count;
        // With a null table, the first byte becomes position + size, and reading starts one entry
        // later.
        if (table == null) {
            value = position + size;
            position++;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            int nextCount = count + 1;
            out[count] = (byte) value;
            if (nextCount == size) {
                // String(byte[], int) with 0 as the high byte maps each byte to one char from 0 to
                // 255.
                return new String(out, 0);
            }
            value += table[position];
            position++;
            count = nextCount;
        }
    }

    /**
     * Public; calling it again restores the same table and decodeSeed that the static initializer
     * set.
     */
    public static void initDecodeTables() {
        decodeTable = new byte[]{};
        decodeSeed = 209;
    }

    /**
     * The unchecked generic cast throws any Throwable without declaring it; the method never
     * returns, and its return type only allows the throw rethrow(t) form.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
