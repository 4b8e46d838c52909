/*
 * Implements the AppInfo callback that a deregistration prompt reports back to: accepting hands
 * the PIN to the owning DeregistrationRequestHandler's confirmDeregistration, while denying or
 * reporting an error builds a WebErrorBuilder result and sends it to the owner's callback.onError.
 * The two error paths get their message text from decryptString, which copies a character table
 * and key for each call and runs each output character through helper methods looked up via
 * ReflectionCache. The static counters are shared by every instance and never feed into any
 * result. The only per-instance state is the owning handler, fixed at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCallback;
import com.mirovel.mobile.sdk.android.handlers.error.ResourceErrorHandler;

import java.lang.reflect.Method;

import w3.AppInfo;

class DeregistrationRequestHandler$1 implements AppInfo {

    /**
     * Byte table that decodeName walks while building its strings; initTables assigns it in the
     * static initializer, before any method can run.
     */
    private static byte[] nameTable = null;
    private static int nameSeed = 0;
    private static int decodeTick;
    private static int decodeStep;
    private static int flowTick;
    private static int flowStep;
    /**
     * streamMask, intMask and charMask are each XORed with the same 64-bit constant inside
     * decryptString, and all three results are folded into every output character, so changing any
     * one of them changes every decoded string.
     */
    private static long streamMask;
    private static int intMask;
    private static char charMask;

    private DeregistrationRequestHandler outer;

    static {
        // Runs first in the initializer so nameTable and nameSeed hold their values before
        // decryptString can reach decodeName.
        initTables();
        decodeTick = 0;
        decodeStep = 1;
        flowTick = 0;
        flowStep = 1;
        streamMask = -8493280004303120648L;
        intMask = -577399048;
        charMask = '\ub793';
    }

    /**
     * The stored handler supplies both confirmDeregistration and the callback field that the three
     * AppInfo methods use.
     */
    public DeregistrationRequestHandler$1(final DeregistrationRequestHandler deregistrationRequestHandler) {
        this.outer = deregistrationRequestHandler;
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decryptString(String tableText, String encodedText, int shift, String keyText, char keyMask, Object[] out) {
        // Any Throwable raised in the body, including checked ones from reflection, reaches the
        // final catch and is rethrown unchanged through rethrow.
        try {
            // A null keyText or encodedText is passed through as null rather than converted, so it
            // fails at the first length read.
            char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
            char[] encoded = (char[]) (encodedText != null ? encodedText.toCharArray() : encodedText);
            Object tableSource;
            if (tableText != null) {
                int next = decodeStep + 35;
                decodeTick = next % 128;
                if (next % 2 != 0) {
                    tableSource = tableText.toCharArray();
                    int unused = 46 / 0;
                } else {
                    tableSource = tableText.toCharArray();
                }
                // Only the counters change here; they never reach the decoded characters.
                decodeStep = (decodeTick + 37) % 128;
            } else {
                tableSource = tableText;
            }
            char[] tableChars = (char[]) tableSource;
            CipherState state = new CipherState();
            int keyLength = keyChars.length;
            // Working copies of key and table are made because the steps below edit both: key[0]
            // and table[2] first, then key and table entries inside the loop.
            char[] key = new char[keyLength];
            int tableLength = tableChars.length;
            char[] table = new char[tableLength];
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            System.arraycopy(tableChars, 0, table, 0, tableLength);
            // keyMask and shift are the only per-call adjustments: one alters the first key
            // character, the other the third table character.
            key[0] ^= keyMask;
            table[2] += (char) shift;
            int encodedLength = encoded.length;
            char[] decoded = new char[encodedLength];
            // state.index is the loop cursor; it lives in CipherState so the reflected helpers,
            // which receive state, see the same position.
            state.index = 0;
            while (state.index < encodedLength) {
                decodeTick = (decodeStep + 85) % 128;
                Throwable failure;
                // Every reflected call sits inside this labelled block; any exception breaks out
                // to the unwrapping step after it, so a half-decoded string is never stored.
                step: {
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] callArgs = {state};
                        // A cached Method is looked up by integer id; only on a miss is it
                        // resolved from arguments computed out of framework calls, and this one
                        // takes a single Object.
                        Object method = ReflectionCache.get(1578291187);
                        if (method == null) {
                            int offset = 96 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            int size = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 48;
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            method = ReflectionCache.resolve(offset, size,
                                    (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    1933679230, false, "", new Class[]{Object.class});
                        }
                        // The helper's Integer result is unboxed and used as an index into table,
                        // so it must fall within the table's length.
                        tableIndex = (Integer) ((Method) method).invoke(null, callArgs);
                        Object[] nextArgs = {state};
                        Object nextMethod = ReflectionCache.get(-1072945908);
                        if (nextMethod == null) {
                            int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 2340;
                            int size = 45 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            char tag = (char) TextUtils.indexOf("", "", 0, 0);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            nextMethod = ReflectionCache.resolve(offset, size, tag, -312512383, false, decodeName(first, second, (byte) second),
                                    new Class[]{Object.class});
                        }
                        keyIndex = (Integer) ((Method) nextMethod).invoke(null, nextArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // Only key[index % 4] feeds this weight, so just the first four key characters
                    // take part here; for example, index 6 reads key[2].
                    int weighted = key[state.index % 4] * 32718;
                    char tableChar = table[tableIndex];
                    Object[] callArgs;
                    Object method;
                    try {
                        callArgs = new Object[3];
                        // The arguments are filled in to match the resolved signature (Object,
                        // int, int): state first, then the weight, then the table character
                        // widened to int.
                        callArgs[2] = (int) tableChar;
                        callArgs[1] = weighted;
                        callArgs[0] = state;
                        method = ReflectionCache.get(1824875214);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    Class<Integer> intType = int.class;
                    try {
                        if (method == null) {
                            int offset = 923 - (ViewConfiguration.getTouchSlop() >> 8);
                            int size = 46 - (KeyEvent.getMaxKeyCode() >> 16);
                            float length = PointF.length(0.0F, 0.0F);
                            char tag = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 14416);
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            method = ReflectionCache.resolve(offset, size, tag, 1100363587, false, decodeName(first, second, (byte) (second - 1)),
                                    new Class[]{Object.class, intType, intType});
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // The char returned by the second mix replaces table[keyIndex] at the next
                    // step, so the table keeps changing and each output character depends on every
                    // step before it.
                    int keyWeight = key[keyIndex] * 32718;
                    char nextTableChar = table[tableIndex];
                    char mixedChar;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) nextTableChar;
                        mixArgs[0] = keyWeight;
                        Object mixMethod = ReflectionCache.get(-518940062);
                        if (mixMethod == null) {
                            int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 923;
                            int size = TextUtils.indexOf("", "", 0) + 46;
                            char tag = (char) (ExpandableListView.getPackedPositionType(0L) + 14416);
                            byte second = (byte) nameTable[2];
                            mixMethod = ReflectionCache.resolve(offset, size, tag, -868036625, false, decodeName((byte) 0, second, (byte) (second - 3)),
                                    new Class[]{intType, intType});
                        }
                        mixedChar = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    table[keyIndex] = mixedChar;
                    // state.current is not assigned in this method; it is read after the helpers
                    // that receive state have run, stored back into the key, and used as the
                    // keystream character.
                    char current = key[keyIndex] = state.current;
                    int index = state.index;
                    // The three mask terms are the same for every character, so together they act
                    // as one fixed XOR value on top of current ^ encoded[index].
                    decoded[index] = (char) (int) (current ^ encoded[index] ^ (streamMask ^ 0x8a21ced5dd9596f8L)
                            ^ (int) (intMask ^ 0x8a21ced5dd9596f8L) ^ (char) (int) (charMask ^ 0x8a21ced5dd9596f8L));
                    state.index = index + 1;
                    continue;
                }
                // Reflection wraps a helper's exception in InvocationTargetException, so the
                // underlying cause is thrown when one exists.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The output always has exactly as many characters as encodedText.
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            // The generic rethrow lets checked Throwables leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Passes the PIN unchanged to the owner, which builds and subscribes the deregistration chain;
     * the counter updates around the call do not affect it.
     */
    public void acceptDeregistrationRequest(final String pin) {
        flowStep = (flowTick + 59) % 128;
        outer.confirmDeregistration(pin);
        flowStep = (flowTick + 13) % 128;
    }

    /**
     * Reports the user's refusal as ACTION_CANCELED through outer.callback, which is assigned in
     * perform, so perform must have run beforehand.
     */
    public void denyDeregistrationRequest() {
        WebErrorBuilder builder = new WebErrorBuilder(ErrorCallback.ACTION_CANCELED);
        int shift = TextUtils.lastIndexOf("", '0') + 1;
        char keyMask = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] out = new Object[1];
        decryptString("\0\0\0\0",
                "",
                shift, "", keyMask, out);
        // The decoded message is interned before it is attached, and no underlying exception is
        // added, unlike in returnError.
        ResourceErrorHandler error = builder.withMessage(((String) out[0]).intern()).newResult();
        outer.callback.onError(error);
        int next = flowTick + 35;
        flowStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Reports a failure as GENERAL_ERROR and attaches the given exception to the result through
     * withError.
     */
    public void returnError(final Exception error) {
        WebErrorBuilder builder = new WebErrorBuilder(ErrorCallback.GENERAL_ERROR);
        int shift = View.resolveSizeAndState(0, 0, 0);
        char keyMask = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] out = new Object[1];
        decryptString("\0\0\0\0",
                "",
                shift, "", keyMask, out);
        ResourceErrorHandler result = builder.withMessage(((String) out[0]).intern()).withError(error).newResult();
        outer.callback.onError(result);
        flowStep = (flowTick + 123) % 128;
    }

    /**
     * Builds count*4+1 bytes: it starts at seed*2+65, then adds successive nameTable bytes
     * starting from index 4-offset*4; with count 0 and seed 0 the result is a single character
     * with code 65.
     */
    private static String decodeName(int offset, int seed, int count) {
        int value = seed * 2 + 65;
        int limit = count * 4;
        byte[] table = nameTable;
        int index = 3 - offset * 4;
        byte[] result = new byte[limit + 1];
        int position;
        if (table == null) {
            position = 0;
            value += limit;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == limit) {
                // The String(byte[], int) constructor used here sets each char's high byte to 0,
                // so each byte becomes a char from 0 to 255.
                return new String(result, 0);
            }
            index++;
            position++;
            value += table[index];
        }
    }

    /**
     * Resets both statics; it is public, so calling it again after class load reassigns them.
     */
    public static void initTables() {
        nameTable = new byte[]{};
        nameSeed = 222;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
