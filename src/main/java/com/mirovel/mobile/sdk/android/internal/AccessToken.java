/*
 * Holds two byte arrays and an int length as an immutable value with content-based equality, and
 * carries a private text decoder that toString uses for its labels. The decoder runs a
 * sixteen-round transform over two-char blocks. Its round and advance steps are methods fetched
 * through ReflectionCache, and their names come from buildName, which reads the table set in
 * initNames. The static block runs initNames before it assigns the four key and mix chars, and
 * decode reads those chars on every round.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import java.lang.reflect.Method;
import java.util.Arrays;

public final class AccessToken {

    /**
     * Name table read by buildName; initNames sets it to an empty array, so it is not null once
     * the class is initialized.
     */
    private static byte[] nameBytes;
    private static int nameOffset;
    /**
     * Key and mix chars for the two half-rounds of decode, assigned in the static block right
     * after initNames.
     */
    private static char secondMix;
    private static char secondKey;
    private static char firstMix;
    private static char firstKey;

    static {
        initNames();
        secondMix = '\ue4f5';
        secondKey = '\u6e3f';
        firstMix = '\u43e0';
        firstKey = '\u9f51';
    }

    /**
     * The arrays are stored as given without copying, so equals, hashCode and the getters all see
     * any later change a caller makes to them.
     */
    private final byte[] payloadA;
    private final byte[] payloadB;
    private final int length;

    public AccessToken(final byte[] payloadA, final byte[] payloadB, final int length) {
        this.payloadA = payloadA;
        this.payloadB = payloadB;
        this.length = length;
    }

    /**
     * Decodes the given text in blocks of two chars with sixteen rounds each; the round and
     * advance steps are looked up reflectively. The first {@code length} chars end up in {@code result[0]}.
     */
    private static void decode(String encoded, int length, Object[] result) {
        try {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            DecodeState state = new DecodeState();
            char[] output = new char[source.length];
            state.index = 0;
            char[] block = new char[2];
            // Each pass handles the two chars at state.index; only the reflective advance step at
            // the end can move state.index, so the loop ends only through it.
            while (state.index < source.length) {
                int index = state.index;
                block[0] = source[index];
                block[1] = source[index + 1];
                // Round value: it starts at 58224 and drops by 40503 after each round, ending at
                // 58224 - 16 * 40503 = -589824 after the sixteenth.
                int sum = 58224;
                try {
                    for (int round = 0; round < 16; round++) {
                        char right = block[1];
                        char left = block[0];
                        // By Java precedence this is (left + sum) ^ ((left << 4) + constant),
                        // where the constant is firstMix XORed with a long and cut to its low 16
                        // bits.
                        int mixedLeft = left + sum ^ (left << 4) + (char) (int) (firstMix ^ 0x2c1db0caaa87282L);
                        int shiftedLeft = left >>> 5;
                        Object[] firstArgs = new Object[4];
                        firstArgs[3] = (int) firstKey;
                        firstArgs[2] = shiftedLeft;
                        firstArgs[1] = mixedLeft;
                        firstArgs[0] = (int) right;
                        // Both half-rounds use the same cache key and load arguments, so one round
                        // method serves both; only the key and mix inputs differ.
                        Object firstRound = ReflectionCache.get(2056997180);
                        if (firstRound == null) {
                            firstRound = ReflectionCache.load(1299 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                    Drawable.resolveOpacity(0, 0) + 48,
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                                    1472732337, false, buildName(0, (short) 0, (byte) 0),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // The right half is replaced using the old right, the mixed left and the
                        // shifted left, and the second half-round below uses this new value at
                        // once.
                        char newRight = (Character) ((Method) firstRound).invoke(null, firstArgs);
                        block[1] = newRight;

                        char currentLeft = block[0];
                        // The same shape as the first half-round, but built from the updated right
                        // half with secondMix and secondKey.
                        int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (secondMix ^ 0x2c1db0caaa87282L);
                        int shiftedRight = newRight >>> 5;
                        Object[] secondArgs = new Object[4];
                        secondArgs[3] = (int) secondKey;
                        secondArgs[2] = shiftedRight;
                        secondArgs[1] = mixedRight;
                        secondArgs[0] = (int) currentLeft;
                        Object secondRound = ReflectionCache.get(2056997180);
                        if (secondRound == null) {
                            secondRound = ReflectionCache.load(TextUtils.indexOf("", "") + 1299,
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 48,
                                    (char) Color.alpha(0),
                                    1472732337, false, buildName(0, (short) 0, (byte) 0),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        block[0] = (Character) ((Method) secondRound).invoke(null, secondArgs);
                        sum -= 40503;
                    }
                    // The transformed chars go back to the positions they were read from, so
                    // output stays as long as the source.
                    int position = state.index;
                    output[position] = block[0];
                    output[position + 1] = block[1];

                    // Both arguments are the same DecodeState instance.
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = state;
                    advanceArgs[0] = state;
                    Object advance = ReflectionCache.get(-1154817160);
                    if (advance == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        advance = ReflectionCache.load(
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 2811,
                                47 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                (char) TextUtils.getTrimmedLength(""),
                                -1770408203, false, buildName(1, (short) 0, (byte) 0),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    // Reflective invoke wraps the called method's exception; rethrowing the cause
                    // surfaces the original error rather than the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // length must not exceed the source length, or this String constructor throws
            // IndexOutOfBoundsException.
            result[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any Throwable, checked ones included, without decode having to
            // declare it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || AccessToken.class != other.getClass()) return false;
        AccessToken that = (AccessToken) other;
        // Arrays.equals compares contents, so two tokens built from distinct arrays with equal
        // contents are equal.
        if (!Arrays.equals(payloadA, that.payloadA)) return false;
        if (!Arrays.equals(payloadB, that.payloadB)) return false;
        return length == that.length;
    }

    public final int getLength() {
        return length;
    }

    @Override
    public int hashCode() {
        // Combines the same three parts that equals compares, so equal tokens hash alike.
        int result = Arrays.hashCode(payloadA);
        result = 31 * result + Arrays.hashCode(payloadB);
        result = 31 * result + length;
        return result;
    }

    @Override
    public String toString() {
        String payloadAText = Arrays.toString(payloadA);
        String payloadBText = Arrays.toString(payloadB);
        int length = this.length;
        // The text forms of both arrays and the length are interleaved with labels from decode,
        // whose lengths come from platform calls; 83 is only the builder's starting capacity.
        StringBuilder builder = new StringBuilder(83);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] prefix = new Object[1];
        decode("", 27 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), prefix);
        builder.append(((String) prefix[0]).intern());
        builder.append(payloadAText);
        Object[] payloadBLabel = new Object[1];
        decode("", (ViewConfiguration.getPressedStateDuration() >> 16) + 5, payloadBLabel);
        M_2.s(builder, (String) payloadBLabel[0], payloadBText);
        Object[] lengthLabel = new Object[1];
        decode("", Color.argb(0, 0, 0, 0) + 7, lengthLabel);
        StringBuilder withLength = builder.append(((String) lengthLabel[0]).intern()).append(length);
        Object[] suffix = new Object[1];
        decode("", 1 - TextUtils.indexOf("", "", 0), suffix);
        return M_2.o(withLength, (String) suffix[0]);
    }

    /**
     * Returns the held array itself, so a caller's change to it changes this token.
     */
    public final byte[] getPayloadB() {
        return payloadB;
    }

    public final byte[] getPayloadA() {
        return payloadA;
    }

    // Builds the name of a reflectively resolved method from the name table.
    private static String buildName(int seed, short count, byte offset) {
        // Every call passes count 0 and offset 0, giving size 1 and a starting position of 3.
        int size = 1 - count * 3;
        int value = seed + 113;
        byte[] bytes = nameBytes;
        int position = 3 - offset * 2;
        byte[] name = new byte[size];
        int i = 0;
        if (bytes == null) {
            value -= position;
        }
        // The loop stores value and stops once size chars are written; with size 1 it returns
        // before it reads bytes, so the empty table is never indexed.
        while (true) {
            int next = i + 1;
            position++;
            name[i] = (byte) value;
            if (next == size) {
                // String(byte[], int hibyte) makes each char (hibyte << 8) | (b & 0xff), so hibyte
                // 0 maps each byte to the char code 0 to 255.
                return new String(name, 0);
            }
            value -= bytes[position];
            i = next;
        }
    }

    /**
     * Public and can be run again; it resets the table and offset but leaves the four key and mix
     * chars as they are.
     */
    public static void initNames() {
        nameBytes = new byte[]{};
        nameOffset = 248;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
