/*
 * Holds an array of EcJwkKey values that Gson reads from a JSON "keys" member, and gives it value
 * semantics. equals and hashCode compare the arrays element by element. toString wraps the
 * Arrays.toString text between a prefix and a suffix, both built by decode. decode rebuilds text
 * pair by pair over a grid made from alphabet, whose width comes from alphabetKey. It reaches its
 * helpers through ReflectionCache, and the helper names come from methodName reading nameBytes.
 * The static fields flow, flowNext, decodeFlow and decodeFlowNext are counters kept modulo 128 and
 * shared by every instance and call.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.google.gson.annotations.SerializedName;

import j5.i_2;
import j5.j_2;

import java.lang.reflect.Method;
import java.util.Arrays;

public final class EncodedKeys {
    /**
     * Difference table read by methodName: after the first byte, each output byte is the previous
     * value minus the next entry here, read from the computed offset onward.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    private static int decodeFlow;
    private static int decodeFlowNext;
    private static int flow;
    private static int flowNext;
    /**
     * Grid of chars for decode, stored row by row. Each entry goes through a reflectively loaded
     * int-to-Character method before use, so the stored values are not the ones placed in the
     * output.
     */
    private static char[] alphabet;
    /**
     * Mapped through the same method as alphabet; the mapped value is the grid width decode uses
     * to turn a row and a column into an index.
     */
    private static char alphabetKey;
    /**
     * Gson fills this from the JSON member named keys; otherwise it is set only by the
     * constructor.
     */
    @SerializedName("keys")
    private final EcJwkKey[] keys;

    static {
        // Runs before the other assignments, so nameBytes is set before any decode call can reach
        // methodName.
        initNameTable();
        decodeFlow = 0;
        decodeFlowNext = 1;
        flow = 0;
        flowNext = 1;
        alphabet = new char[]{};
        alphabetKey = '\u189e';
    }

    /**
     * Keeps the given array reference as is. A null array is accepted: the Arrays calls in equals,
     * hashCode and toString all accept null.
     */
    public EncodedKeys(EcJwkKey[] keys) {
        this.keys = keys;
    }

    // Decodes a digraph-substituted string and stores the result in out[0].
    private static void decode(int length, String encoded, byte shift, Object[] out) {
        // Any throwable from the steps below leaves through rethrow, so checked exceptions escape
        // without a throws clause. A failed reflective call is rethrown as its cause.
        try {
            Object source;
            if (encoded != null) {
                int next = decodeFlow + 101;
                decodeFlowNext = next % 128;
                if (next % 2 == 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            // Precondition: chars must hold at least length entries, since pairs are read at
            // position and position plus one up to pairLength.
            char[] chars = (char[]) source;
            // The cursor carries the current position and the two chars of the pair into the
            // reflective helpers. Afterwards the row and column fields are read back from it.
            DecodeCursor state = new DecodeCursor();
            char[] table = alphabet;
            Class<Integer> intType = int.class;
            Throwable failure;
            decoding: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    // Fills a new mapped copy, so the static alphabet array itself is never
                    // changed; each char is widened to int for the reflective call.
                    for (int index = 0; index < tableLength; index++) {
                        char original = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            // The method is looked up by id first and loaded only when the cache
                            // returns null. The id and loader arguments match those in the
                            // alphabetKey step below, so both steps call the same method.
                            Object method = ReflectionCache.cachedMethod(-703314861);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                // These platform calls give fixed values for these arguments, so
                                // the loader receives 2527, 48 and mark 58049. The key step gets
                                // the same 2527 as 2526 minus the -1 that indexOf returns on an
                                // empty string.
                                int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2526;
                                int size = 48 - ExpandableListView.getPackedPositionGroup(0L);
                                char mark = (char) (58049 - TextUtils.getOffsetBefore("", 0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = ReflectionCache.loadMethod(offset, size, mark, -79228450, false,
                                        methodName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{intType});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            // Breaking out of the labelled block skips result assembly and jumps
                            // to the rethrow code after it.
                            failure = caught;
                            break decoding;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                char key = alphabetKey;
                char keyValue;
                try {
                    Object[] args = {(int) key};
                    Object method = ReflectionCache.cachedMethod(-703314861);
                    if (method == null) {
                        int offset = 2526 - TextUtils.indexOf("", '0', 0);
                        int size = View.MeasureSpec.getSize(0) + 48;
                        char mark = (char) (TextUtils.getOffsetAfter("", 0) + 58049);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = ReflectionCache.loadMethod(offset, size, mark, -79228450, false,
                                methodName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{intType});
                    }
                    keyValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    failure = caught;
                    break decoding;
                }
                // An odd length leaves one trailing char without a partner, and it is only shifted
                // back. For example, length 5 gives pairLength 4 and result[4] = chars[4] - shift.
                char[] result = new char[length];
                int pairLength;
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    result[pairLength] = (char) (chars[pairLength] - shift);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    int next = decodeFlowNext + 73;
                    decodeFlow = next % 128;
                    int parity = next % 2;
                    state.position = 0;
                    while (true) {
                        int position = state.position;
                        if (position >= pairLength) {
                            break;
                        }
                        decodeFlowNext = (decodeFlow + 17) % 128;
                        char first = chars[position];
                        state.first = first;
                        char second = chars[position + 1];
                        state.second = second;
                        // A doubled char has no grid pair, so both copies are simply shifted back
                        // by shift.
                        if (first == second) {
                            result[position] = (char) (first - shift);
                            position++;
                            result[position] = (char) (second - shift);
                        } else {
                            int column;
                            try {
                                // The helper takes 13 arguments in a fixed order of cursor and
                                // width slots. That order must match the types array built below;
                                // changing one without the other makes the lookup or the invoke
                                // fail.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) keyValue;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) keyValue;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) keyValue;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) keyValue;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.cachedMethod(1386589184);
                                if (method == null) {
                                    int offset = (ViewConfiguration.getTapTimeout() >> 16) + 431;
                                    int size = View.resolveSize(0, 0) + 48;
                                    char mark = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 28556);
                                    Class[] types = new Class[13];
                                    types[0] = Object.class;
                                    types[1] = Object.class;
                                    Class<Integer> intParam = int.class;
                                    types[2] = intParam;
                                    types[3] = Object.class;
                                    types[4] = Object.class;
                                    types[5] = intParam;
                                    types[6] = Object.class;
                                    types[7] = Object.class;
                                    types[8] = intParam;
                                    types[9] = Object.class;
                                    types[10] = Object.class;
                                    types[11] = intParam;
                                    types[12] = Object.class;
                                    method = ReflectionCache.loadMethod(offset, size, mark, 2146892173, false, "", types);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break decoding;
                            }
                            int secondColumn = state.secondColumn;
                            // Same-column case: the first output comes from the index the second
                            // helper returns. The second output comes from the cell at secondRow
                            // and secondColumn.
                            if (column == secondColumn) {
                                int index;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) keyValue;
                                    args[8] = state;
                                    args[7] = (int) keyValue;
                                    args[6] = (int) keyValue;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) keyValue;
                                    args[2] = (int) keyValue;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.cachedMethod(876099141);
                                    if (method == null) {
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        int offset = 2010
                                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                        int size = 47 - Gravity.getAbsoluteGravity(0, 0);
                                        char mark = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        String name = methodName(zero, zeroCopy, (byte) zeroCopy);
                                        Class[] types = new Class[11];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> intParam = int.class;
                                        types[2] = intParam;
                                        types[3] = intParam;
                                        types[4] = Object.class;
                                        types[5] = Object.class;
                                        types[6] = intParam;
                                        types[7] = intParam;
                                        types[8] = Object.class;
                                        types[9] = intParam;
                                        types[10] = Object.class;
                                        method = ReflectionCache.loadMethod(offset, size, mark, 426468296, false, name, types);
                                    }
                                    index = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break decoding;
                                }
                                // Cells are stored row by row, so an index is row times width plus
                                // column; with width 5, row 2 column 3 is index 13.
                                int secondIndex = state.secondRow * keyValue + state.secondColumn;
                                int at = state.position;
                                result[at] = table[index];
                                result[at + 1] = table[secondIndex];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                // Same-row case: both columns are replaced by i_2.B results before
                                // the lookup, and the new columns are also written back into the
                                // cursor.
                                if (firstRow == secondRow) {
                                    int firstColumn = state.firstColumn = i_2.B(state.firstColumn, keyValue, 1, keyValue);
                                    int nextSecondColumn = state.secondColumn = i_2.B(secondColumn, keyValue, 1, keyValue);
                                    int at = state.position;
                                    result[at] = table[firstRow * keyValue + firstColumn];
                                    result[at + 1] = table[secondRow * keyValue + nextSecondColumn];
                                } else {
                                    // Otherwise each char takes the other char's column in its own
                                    // row. With width 5, first at row 1 column 4 and second at row
                                    // 3 column 0 give indices 5 and 19.
                                    int secondIndex = secondRow * keyValue + state.firstColumn;
                                    int at = state.position;
                                    result[at] = table[firstRow * keyValue + secondColumn];
                                    result[at + 1] = table[secondIndex];
                                }
                            }
                        }
                        // Advances past both chars of the pair. The doubled-char branch changed
                        // only a local copy of position, so the cursor always moves by exactly
                        // two.
                        state.position += 2;
                    }
                }
                // Every output char, paired or not, is XORed with the same fixed mask before the
                // string is built.
                for (int index = 0; index < length; index++) {
                    result[index] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            // Reflective invocation wraps the helper's own exception, so its cause is thrown when
            // present and the caught throwable otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public boolean equals(Object o) {
        // flow and flowNext are static, so each call advances counters shared with every other
        // instance.
        int current = flowNext;
        int advanced = current + 105;
        int wrapped = advanced % 128;
        flow = wrapped;
        if (advanced % 2 != 0) {
            int trap = 79 / 0;
            if (this == o) {
                wrapped += 55;
                flowNext = wrapped % 128;
                return true;
            }
        } else if (this == o) {
            wrapped += 55;
            flowNext = wrapped % 128;
            return true;
        }
        // Only an object of exactly this class can be equal, since subclasses fail the class
        // comparison below.
        Class type;
        if (o != null) {
            current += 105;
            flow = current % 128;
            type = o.getClass();
        } else {
            type = null;
        }
        if (!EncodedKeys.class.equals(type)) {
            int check = flow + 119;
            flowNext = check % 128;
            if (check % 2 == 0) {
                throw null;
            }
            return false;
        }
        j_2.c(o, "");
        EncodedKeys other = (EncodedKeys) o;
        // Arrays.equals checks the lengths and then each pair of elements with their equals, and
        // treats two null arrays as equal.
        boolean equals = Arrays.equals(keys, other.keys);
        int check = flowNext + 65;
        flow = check % 128;
        if (check % 2 != 0) {
            int trap = 51 / 0;
        }
        return equals;
    }

    @Override
    public int hashCode() {
        flowNext = (flow + 115) % 128;
        // Uses the same element-by-element view as equals, so equal objects give equal hash codes;
        // a null array hashes to 0.
        int hashCode = Arrays.hashCode(keys);
        flowNext = (flow + 17) % 128;
        return hashCode;
    }

    @Override
    public String toString() {
        String keysText = Arrays.toString(keys);
        j_2.d(keysText, "");
        StringBuilder builder = new StringBuilder(34);
        // makeMeasureSpec(0, 0) is 0, so the prefix length is 17.
        int prefixLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 17;
        byte prefixShift = (byte) (123 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        Object[] prefix = new Object[1];
        decode(prefixLength, "", prefixShift, prefix);
        StringBuilder withKeys = builder.append(((String) prefix[0]).intern()).append(keysText);
        // getOffsetAfter on an empty string at 0 and getDeadChar(0, 0) both give 0, so the suffix
        // is one char decoded with shift 43.
        int suffixLength = 1 - TextUtils.getOffsetAfter("", 0);
        byte suffixShift = (byte) (43 - KeyEvent.getDeadChar(0, 0));
        Object[] suffix = new Object[1];
        decode(suffixLength, "", suffixShift, suffix);
        // The builder, now holding the interned prefix and the key text, goes to M_2.o with the
        // suffix, and that result is returned.
        String result = M_2.o(withKeys, (String) suffix[0]);
        flow = (flowNext + 57) % 128;
        return result;
    }

    public final EcJwkKey[] getKeys() {
        int current = flowNext;
        // Returns the stored array itself, not a copy, so changes to its elements show up in
        // equals, hashCode and toString.
        EcJwkKey[] keys = this.keys;
        int next = current + 61;
        flow = next % 128;
        if (next % 2 != 0) {
            int trap = 5 / 0;
        }
        return keys;
    }

    // Builds a method name for reflective lookup from nameBytes.
    private static String methodName(short start, short lengthSeed, byte base) {
        // Every caller here passes 0 for start and lengthSeed, which gives length 1 and offset 4.
        // So only the first byte, base plus 104, is written; base 1 gives 105.
        int length = 1 - lengthSeed * 4;
        int value = base + 104;
        byte[] source = nameBytes;
        int offset = 4 - start * 4;
        byte[] out = new byte[length];
        building: {
            int delta;
            int written;
            if (source == null) {
                value = offset;
                delta = length;
                written = 0;
            } else {
                int slot = 0;
                written = slot + 1;
                out[slot] = (byte) value;
                if (written == length) {
                    break building;
                }
                delta = source[offset];
            }
            // Each further byte is the previous value minus the next table entry, and the loop
            // stops as soon as length bytes are written.
            while (true) {
                offset++;
                value += -delta;
                int slot = written;
                written = slot + 1;
                out[slot] = (byte) value;
                if (written == length) {
                    break;
                }
                delta = source[offset];
            }
        }
        // The hibyte constructor with 0 turns each byte into a char from 0 to 255, so negative
        // bytes map to 128 and above.
        return new String(out, 0);
    }

    /**
     * The static block calls this before anything else, and calling it again resets nameBytes and
     * nameSeed.
     */
    public static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 129;
    }

    /**
     * The generic cast lets any Throwable, checked or not, be thrown without a throws clause. The
     * declared RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
