/*
 * Holds three strings with value equality and hashing, and renders them as first, separator,
 * second, separator, third, where both separators come from decode. decode builds a string by
 * indexing a key array with each input element shifted by decodeOffset and subtracting a mask. The
 * key chars and the mask first pass through methods that ReflectionCache returns for fixed ids,
 * loaded on a miss under a name built by decodeLiteral. flagB and flagA choose which of the three
 * inputs is read. The static counters are shared by all instances and change as equals, hashCode,
 * toString and decode run.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.bridge.HashCombiner;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import j5.j_2;

import java.lang.reflect.Method;

public final class StringTriple {

    /**
     * Byte table read by decodeLiteral, replaced by initConstants in the static block.
     */
    private static byte[] EMPTY_BYTES = null;
    /**
     * Set to 5 by initConstants. decode derives its decodeLiteral byte arguments as ZERO_OFFSET -
     * 5, so those arguments depend on initConstants having run.
     */
    private static int ZERO_OFFSET;
    private static int evenCounter;
    private static int oddCounter;
    private static int stateA;
    private static int stateB;
    private final String firstPart;
    private final String secondPart;
    private final String thirdPart;
    /**
     * decode maps this key through a reflective method before using it. It is one char long, so
     * every index computed into the mapped key must come out as 0.
     */
    private static char[] keyChars;
    /**
     * Argument to the reflective method whose result is the mask subtracted from each decoded
     * char.
     */
    private static int seedValue;
    /**
     * flagB true selects the bytes of secondaryInput. Otherwise, flagA false selects altInput and
     * flagA true selects the chars of input.
     */
    private static boolean flagA;
    private static boolean flagB;

    static {
        // ZERO_OFFSET is set to 0 and then to 5 by initConstants, so the order in this block
        // decides its final value.
        ZERO_OFFSET = 0;
        initConstants();
        evenCounter = 0;
        oddCounter = 1;
        stateA = 0;
        stateB = 1;
        keyChars = new char[]{'\u3680'};
        seedValue = -80595370;
        flagA = true;
        flagB = true;
    }

    /**
     * Parts are stored without null checks. hashCode calls hashCode on each part, so a null part
     * throws there.
     */
    public StringTriple(final String firstPart, final String secondPart, final String thirdPart) {
        this.firstPart = firstPart;
        this.secondPart = secondPart;
        this.thirdPart = thirdPart;
    }

    // Decodes an obfuscated literal and stores it in result[0].
    private static void decode(final String input, final String secondaryInput, final int[] altInput, final int decodeOffset, final Object[] result) {
        try {
            // ISO-8859-1 turns chars 0 to 255 into single bytes. Java bytes are signed, so chars
            // 128 to 255 come out negative before decodeOffset is added.
            final byte[] altBytes = secondaryInput != null ? secondaryInput.getBytes("ISO-8859-1") : null;
            final char[] primaryChars = input != null ? input.toCharArray() : null;
            // The cursor carries position and limit for the loops below, and it is also passed to
            // the reflective method invoked inside them.
            final DecodeCursor cursor = new DecodeCursor();
            char[] key = keyChars;
            final Class<Integer> intType = int.class;
            Throwable failure;
            decoding:
            {
                // If keyChars is null, the mapping is skipped and the key indexing below throws
                // NullPointerException.
                if (key != null) {
                    final int length = key.length;
                    final char[] mappedKey = new char[length];
                    for (int i = 0; i < length; i++) {
                        final char keyChar = key[i];
                        char mapped;
                        try {
                            final Object[] args = {(int) keyChar};
                            Object method = ReflectionCache.lookup(-1999282790);
                            if (method == null) {
                                final long elapsedRealtime = SystemClock.elapsedRealtime();
                                // On a cache miss, the load arguments come from platform calls.
                                // This offset is 876 whenever elapsedRealtime is positive.
                                final int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 875;
                                final int span = TextUtils.lastIndexOf("", '0') + 48;
                                final float complexToFloat = TypedValue.complexToFloat(0);
                                final char tag = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                final byte b = (byte) (ZERO_OFFSET - 5);
                                final byte b1 = (byte) b;
                                method = ReflectionCache.load(offset, span, tag, -1517942761, false, decodeLiteral(b, b1, (byte) b1),
                                        new Class[]{intType});
                            }
                            // The loaded method receives the key char as an int and must return a
                            // Character, or the cast throws ClassCastException.
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (final Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        mappedKey[i] = mapped;
                    }
                    key = mappedKey;
                }
                final int seed = seedValue;
                int mask;
                try {
                    final Object[] args = {seed};
                    Object method = ReflectionCache.lookup(-1640205964);
                    if (method == null) {
                        // Platform durations below 65536 shift to 0, which gives offset 525, span
                        // 47 and tag 21846 on a miss.
                        final int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 525;
                        final int span = 47 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        final char tag = (char) (21846 - (KeyEvent.getMaxKeyCode() >> 16));
                        final int base = ZERO_OFFSET;
                        final byte b = (byte) (base - 5);
                        method = ReflectionCache.load(offset, span, tag, -1284561671, false, decodeLiteral(b, (byte) (b | 0x35), (byte) (base - 5)),
                                new Class[]{intType});
                    }
                    mask = (Integer) ((Method) method).invoke(null, args);
                } catch (final Throwable e) {
                    failure = e;
                    break decoding;
                }
                // flagB starts true and nothing shown writes it, so this byte branch is the one
                // that runs.
                if (flagB) {
                    // A null secondaryInput leaves altBytes null, and the length read here throws
                    // NullPointerException.
                    final char[] decoded = new char[cursor.limit = altBytes.length];
                    cursor.position = 0;
                    while (true) {
                        final int position = cursor.position;
                        int limit = cursor.limit;
                        if (position >= limit) {
                            break;
                        }
                        limit--;
                        // limit was decremented locally, so limit - position walks the bytes from
                        // last to first. For 3 bytes, positions 0, 1 and 2 read indices 2, 1 and
                        // 0.
                        decoded[position] = (char) (key[altBytes[limit - position] + decodeOffset] - mask);
                        try {
                            final Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // Nothing in this loop changes cursor.position, so the loop ends only
                            // if the method invoked with the cursor advances it.
                            Object method = ReflectionCache.lookup(-124839421);
                            if (method == null) {
                                // Timeouts below 65536 shift to 0, so this miss path passes offset
                                // 1347, span 55 and tag 0.
                                final int offset = 1347 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                final int span = (ViewConfiguration.getTapTimeout() >> 16) + 55;
                                final char tag = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                final int base = ZERO_OFFSET;
                                final byte b = (byte) (base - 5);
                                method = ReflectionCache.load(offset, span, tag, -706982002, false,
                                        decodeLiteral(b, (byte) (b | 0x37), (byte) (base - 5)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (final Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        oddCounter = (evenCounter + 105) % 128;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Reached when flagB is false. With flagA also false, altInput is read from last
                // to first, and this loop advances cursor.position itself.
                if (!flagA) {
                    final char[] decoded = new char[cursor.limit = altInput.length];
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        int limit = cursor.limit;
                        if (position >= limit) {
                            break;
                        }
                        limit--;
                        decoded[position] = (char) (key[altInput[limit - position] - decodeOffset] - mask);
                        position++;
                        cursor.position = position;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Reached when flagB is false and flagA is true, so primaryChars must not be null.
                // The parity of oddCounter + 67 picks one of the two per-position forms below.
                final char[] finalResult = new char[cursor.limit = primaryChars.length];
                cursor.position = 0;
                while (true) {
                    final int position = cursor.position;
                    int limit = cursor.limit;
                    if (position >= limit) {
                        result[0] = new String(finalResult);
                        return;
                    }
                    final int step = oddCounter + 67;
                    evenCounter = step % 128;
                    if (step % 2 != 0) {
                        finalResult[position] = (char) (key[primaryChars[limit * position] % decodeOffset] / mask);
                        try {
                            final Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.lookup(-124839421);
                            if (method == null) {
                                final float minVolume = AudioTrack.getMinVolume();
                                final int offset = 1347 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                final int span = (ViewConfiguration.getTapTimeout() >> 16) + 55;
                                final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                final char tag = (char) ((packedPositionForChild < 0L ? -1
                                        : packedPositionForChild == 0L ? 0 : 1) + 1);
                                final int base = ZERO_OFFSET;
                                final byte b = (byte) (base - 5);
                                method = ReflectionCache.load(offset, span, tag, -706982002, false,
                                        decodeLiteral(b, (byte) (b | 0x37), (byte) (base - 5)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (final Throwable e) {
                            failure = e;
                            break decoding;
                        }
                    } else {
                        // This path reads primaryChars from last to first, like the byte branch,
                        // but subtracts decodeOffset instead of adding it.
                        limit--;
                        finalResult[position] = (char) (key[primaryChars[limit - position] - decodeOffset] - mask);
                        try {
                            final Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.lookup(-124839421);
                            if (method == null) {
                                final int offset = 1347 - Color.argb(0, 0, 0, 0);
                                final int span = (ViewConfiguration.getTouchSlop() >> 8) + 55;
                                final char tag = (char) TextUtils.indexOf("", "", 0, 0);
                                final int base = ZERO_OFFSET;
                                final byte b = (byte) (base - 5);
                                method = ReflectionCache.load(offset, span, tag, -706982002, false,
                                        decodeLiteral(b, (byte) (b | 0x37), (byte) (base - 5)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (final Throwable e) {
                            failure = e;
                            break decoding;
                        }
                    }
                    evenCounter = (oddCounter + 1) % 128;
                }
            }
            // Exceptions from the reflective calls arrive wrapped. The target's own exception is
            // rethrown when there is one; otherwise the caught exception is rethrown.
            final Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (final Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public boolean equals(final Object other) {
        // The identity check lets a comparison with itself skip the part comparisons.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof StringTriple)) {
            stateA = (stateB + 37) % 128;
            return false;
        }

        final StringTriple that = (StringTriple) other;

        // Parts are compared with j_2.a in the order first, second, third, and the first mismatch
        // returns false.
        if (!j_2.a(firstPart, that.firstPart)) {
            final int stateAUpdate = stateA + 115;
            stateB = stateAUpdate % 128;
            if (stateAUpdate % 2 == 0) {
                final int divisor = 35 / 0;
            }
            return false;
        }
        if (!j_2.a(secondPart, that.secondPart)) {
            return false;
        }
        if (!j_2.a(thirdPart, that.thirdPart)) {
            stateB = (stateA + 19) % 128;
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int stateA2 = stateB + 113;
        stateA = stateA2 % 128;
        if (stateA2 % 2 != 0) {
            final int firstHash = firstPart.hashCode() + 32;
            return (secondPart.hashCode() + firstHash + 124) / thirdPart.hashCode();
        }
        // On an even counter sum, the hash combines firstPart's hash times 31 with secondPart
        // through HashCombiner, then adds thirdPart's hash.
        final int combined = HashCombiner.combine(firstPart.hashCode() * 31, secondPart, 31);
        return thirdPart.hashCode() + combined;
    }

    @Override
    public String toString() {
        final String first = this.firstPart;
        final String second = this.secondPart;
        final String third = this.thirdPart;
        // 50 is only the initial capacity; the builder grows when the parts are longer.
        final StringBuilder builder = new StringBuilder(50).append(first);
        // A touch slop below 256 shifts to 0, so decodeOffset is 127. No primary or int input is
        // passed, which works only because flagB selects the byte branch.
        final int shiftTimes = 127 - (ViewConfiguration.getTouchSlop() >> 8);
        final Object[] holder1 = new Object[1];
        decode(null, "", null, shiftTimes, holder1);
        final StringBuilder builder2 = builder.append(((String) holder1[0]).intern()).append(second);
        // A maximum fling velocity below 65536 shifts to 0, which gives 127 again.
        final int shiftTimes2 = 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        final Object[] holder2 = new Object[1];
        decode(null, "", null, shiftTimes2, holder2);
        final String result = builder2.append(((String) holder2[0]).intern()).append(third).toString();
        final int updatedState = stateA + 121;
        stateB = updatedState % 128;
        if (updatedState % 2 == 0) {
            throw null;
        }
        return result;
    }

    // Builds a member name from the literal table.
    private static String decodeLiteral(final int m, final short n, final byte p) {
        // Table reads start at index 4 - 4m, one further on the null-table path, and the output
        // has 1 - 4p bytes. A p above 0 throws NegativeArraySizeException, and p = 0 yields one
        // byte taken straight from 121 - n without reading the table.
        int tableIndex = 4 - m * 4;
        int value = 121 - n;
        final int scaled = p * 4;
        final byte[] table = EMPTY_BYTES;
        final byte[] data = new byte[1 - scaled];
        final int last = 0 - scaled;
        int position = -1;
        if (table == null) {
            int nextIndex = tableIndex;
            nextIndex++;
            value = tableIndex + value;
            tableIndex = nextIndex;
            position = -1;
        }
        while (true) {
            position++;
            data[position] = (byte) value;
            if (position == last) {
                // With hibyte 0, new String(bytes, hibyte) maps each byte to the char of its
                // unsigned value, 0 to 255.
                return new String(data, 0);
            }
            final byte step = table[tableIndex];
            tableIndex++;
            value = step + value;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * The static block calls this after setting ZERO_OFFSET to 0. Calling it again replaces the
     * table with a new empty array and sets ZERO_OFFSET back to 5.
     */
    public static void initConstants() {
        EMPTY_BYTES = new byte[]{};
        ZERO_OFFSET = 5;
    }
}
