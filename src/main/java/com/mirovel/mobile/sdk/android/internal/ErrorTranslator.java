/*
 * Turns any Throwable into a DeregistrationException for the deregistration flow. toAppException
 * returns a DeregistrationException unchanged. It sends an AppException through mapErrorType to
 * pick a reason from its kind, and gives every other throwable the general reason. Each
 * non-passthrough path sets a message from decodeString and attaches the original throwable before
 * building. decodeString maps input codes through a character table and a key, both first passed
 * through methods from ReflectionCache, and decodeName builds the names used for those lookups.
 */
package com.mirovel.mobile.sdk.android.internal;

import V4.j_2;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Implements TypedErrorHandler for DeregistrationException and keeps no instance state, so one
 * instance can serve any number of calls.
 */
public final class ErrorTranslator implements TypedErrorHandler<DeregistrationException> {
    /**
     * Byte deltas read by decodeName; it stays null until initNameTable runs, and decodeName takes
     * a separate path when it is null.
     */
    private static byte[] nameTable = null;
    private static int nameTableKey = 0;
    /**
     * Lookup table for decodeString: each input code, with the offset applied, indexes into a
     * transformed copy of it.
     */
    private static char[] charTable;
    /**
     * Passed through a resolved method to get the key that is subtracted from each looked-up table
     * character.
     */
    private static int keySeed;
    /**
     * Chooses between the char input and the int input, and is consulted only when useByteInput is
     * false.
     */
    private static boolean useCharInput;
    /**
     * When true, decodeString reads only its bytes argument and ignores the other two inputs.
     */
    private static boolean useByteInput;

    static {
        // Runs before the other fields are set, so nameTable is filled by the time class
        // initialization ends.
        initNameTable();
        charTable = new char[]{};
        keySeed = -80595327;
        useCharInput = true;
        useByteInput = true;
    }

    // Decodes an encoded string literal into result[0]; helper methods are looked up reflectively.
    private static void decodeString(String chars, String bytes, int[] ints, int offset, Object[] result) {
        // The whole body is wrapped so that any failure, checked or not, leaves through
        // sneakyThrow without a throws clause.
        try {
            byte[] byteInput = bytes != null ? bytes.getBytes("") : null;
            char[] charInput = chars != null ? chars.toCharArray() : null;
            // Shared cursor: the byte and char loops hand it to a resolved two-argument method,
            // and only that call moves position forward; the int loop advances it itself.
            DecodeCursor cursor = new DecodeCursor();
            // Works on a local reference, so the transform below replaces only the local table and
            // leaves the static charTable as it is.
            char[] table = charTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                if (table != null) {
                    int length = table.length;
                    char[] transformed = new char[length];
                    // Each table entry is converted through a resolved int-to-Character method;
                    // the first failure stops the whole decode and is rethrown below.
                    for (int index = 0; index < length; index++) {
                        char entry = table[index];
                        char value;
                        try {
                            Object[] args = {(int) entry};
                            // The cache is consulted first; only a null result leads to
                            // ReflectionCache.resolve, with a name built by decodeName and the
                            // listed parameter types.
                            Object method = ReflectionCache.get(-1999282790);
                            if (method == null) {
                                int classIndex = 876 - Gravity.getAbsoluteGravity(0, 0);
                                int nameLength = 47 - TextUtils.getTrimmedLength("");
                                char keyChar = (char) ExpandableListView.getPackedPositionType(0L);
                                byte zero = (byte) 0;
                                byte nameKey = (byte) zero;
                                method = ReflectionCache.resolve(classIndex, nameLength, keyChar, -1517942761, false,
                                        decodeName(zero, nameKey, (byte) (nameKey | 0x37)), new Class[]{intType});
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        transformed[index] = value;
                    }
                    table = transformed;
                }
                // The key comes from keySeed through another resolved method; a failure here
                // aborts before any output is written.
                int seed = keySeed;
                int key;
                try {
                    Object[] args = {seed};
                    Object method = ReflectionCache.get(-1640205964);
                    if (method == null) {
                        int classIndex = -16776691 - Color.rgb(0, 0, 0);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int nameLength = 47 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                        float maxVolume = AudioTrack.getMaxVolume();
                        char keyChar = (char) (21847 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                        byte zero = (byte) 0;
                        byte nameKey = (byte) zero;
                        method = ReflectionCache.resolve(classIndex, nameLength, keyChar, -1284561671, false,
                                decodeName(zero, nameKey, (byte) (nameKey + 2)), new Class[]{intType});
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                // Byte input takes priority, so charInput and ints are read only when useByteInput
                // is false, and the unused ones may be null.
                if (useByteInput) {
                    // The output length equals the input length, so each input code yields exactly
                    // one output character.
                    char[] output = new char[cursor.length = byteInput.length];
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        int last = cursor.length;
                        if (position >= last) {
                            result[0] = new String(output);
                            return;
                        }
                        last--;
                        // Input is read from the end: with length 3, position 0 reads index 2,
                        // position 1 reads index 1 and position 2 reads index 0. The code plus
                        // offset indexes the table, and the key is subtracted from the character
                        // found there.
                        output[position] = (char) (table[byteInput[last - position] + offset] - key);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.get(-124839421);
                            if (method == null) {
                                int classIndex = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1347;
                                int nameLength = 55 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                char keyChar = (char) (-1
                                        - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte nameKey = (byte) zero;
                                method = ReflectionCache.resolve(classIndex, nameLength, keyChar, -706982002, false,
                                        decodeName(zero, nameKey, (byte) nameKey),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            // Leaves the loop with failure set, which falls through to the rethrow
                            // after the labeled block.
                            break;
                        }
                    }
                } else {
                    // This branch reads the int array, and offset is subtracted rather than added
                    // as in the byte path.
                    if (!useCharInput) {
                        char[] output = new char[cursor.length = ints.length];
                        cursor.position = 0;
                        while (true) {
                            int position = cursor.position;
                            int last = cursor.length;
                            if (position >= last) {
                                break;
                            }
                            last--;
                            output[position] = (char) (table[ints[last - position] - offset] - key);
                            // Unlike the other two loops, this one advances position directly,
                            // with no reflective call.
                            position++;
                            cursor.position = position;
                        }
                        result[0] = new String(output);
                        return;
                    }
                    char[] output = new char[cursor.length = charInput.length];
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        int last = cursor.length;
                        if (position >= last) {
                            result[0] = new String(output);
                            return;
                        }
                        last--;
                        // Same reversed read as the byte path, but with offset subtracted from
                        // each char code.
                        output[position] = (char) (table[charInput[last - position] - offset] - key);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.get(-124839421);
                            if (method == null) {
                                int classIndex = 1347 - (KeyEvent.getMaxKeyCode() >> 16);
                                int nameLength = 55 - (android.os.Process.myPid() >> 22);
                                char keyChar = (char) TextUtils.getOffsetBefore("", 0);
                                byte zero = (byte) 0;
                                byte nameKey = (byte) zero;
                                method = ReflectionCache.resolve(classIndex, nameLength, keyChar, -706982002, false,
                                        decodeName(zero, nameKey, (byte) nameKey),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                }
            }
            // A reflective invoke wraps the target's exception in an InvocationTargetException, so
            // the cause is rethrown when present to surface the underlying error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows the throwable unchanged but typed as unchecked, so callers see the original
            // exception class.
            throw sneakyThrow(thrown);
        }
    }

    private ErrorBuilder7 mapErrorType(AppException appException) {
        // Four kinds map to a reason of the same name, five more collapse to GENERAL_ERROR, and
        // any other kind throws j_2.
        switch (appException.getKind()) {
            case DEVICE_DEREGISTERED:
                {
                    ErrorBuilder7 builder = new ErrorBuilder7(DeregistrationException.DeregistrationReason.DEVICE_DEREGISTERED);
                    // Each case computes its own offset from a platform call with fixed arguments
                    // and passes it to decodeString with byte input; result[0] receives the
                    // message.
                    int offset = 126 - TextUtils.indexOf("", '0', 0);
                    Object[] result = new Object[1];
                    decodeString(null, "",
                            null, offset, result);
                    // The decoded message is interned before being set, so equal messages share
                    // one String instance.
                    return builder.withMessage(((String) result[0]).intern());
                }
            case USER_NOT_AUTHENTICATED:
                {
                    ErrorBuilder7 builder = new ErrorBuilder7(DeregistrationException.DeregistrationReason.USER_NOT_AUTHENTICATED);
                    int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 127;
                    Object[] result = new Object[1];
                    decodeString(null, "",
                            null, offset, result);
                    return builder.withMessage(((String) result[0]).intern());
                }
            case NETWORK_CONNECTIVITY_PROBLEM:
                {
                    ErrorBuilder7 builder = new ErrorBuilder7(DeregistrationException.DeregistrationReason.NETWORK_CONNECTIVITY_PROBLEM);
                    int offset = 175 - AndroidCharacter.getMirror('0');
                    Object[] result = new Object[1];
                    decodeString(null, "",
                            null, offset, result);
                    return builder.withMessage(((String) result[0]).intern());
                }
            case SERVER_NOT_REACHABLE:
                {
                    ErrorBuilder7 builder = new ErrorBuilder7(DeregistrationException.DeregistrationReason.SERVER_NOT_REACHABLE);
                    float length = PointF.length(0.0F, 0.0F);
                    int offset = 127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    Object[] result = new Object[1];
                    decodeString(null, "",
                            null, offset, result);
                    return builder.withMessage(((String) result[0]).intern());
                }
            // These kinds share one case body, so they all get GENERAL_ERROR and the same decoded
            // message.
            case INTERNAL_ERROR:
            case SERVER_ERROR:
            case STORAGE_ERROR:
            case CONFIGURATION_ERROR:
            case UNEXPECTED_ERROR:
                {
                    ErrorBuilder7 builder = new ErrorBuilder7(DeregistrationException.DeregistrationReason.GENERAL_ERROR);
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    int offset = 126 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                    Object[] result = new Object[1];
                    decodeString(null, "",
                            null, offset, result);
                    return builder.withMessage(((String) result[0]).intern());
                }
            default:
                // Reached for any kind not listed in the cases above.
                throw new j_2(0);
        }
    }

    public DeregistrationException toAppException(Throwable cause) {
        // A DeregistrationException comes back as the same object, with no new builder and no
        // wrapping cause.
        if (cause instanceof DeregistrationException) {
            return (DeregistrationException) cause;
        }
        ErrorBuilder7 builder;
        // An AppException gets its reason from its kind; anything else, including null because
        // instanceof is false for null, takes the else branch with GENERAL_ERROR.
        if (cause instanceof AppException) {
            builder = mapErrorType((AppException) cause);
        } else {
            ErrorBuilder7 generalBuilder = new ErrorBuilder7(DeregistrationException.DeregistrationReason.GENERAL_ERROR);
            int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127;
            Object[] result = new Object[1];
            decodeString(null, "",
                    null, offset, result);
            builder = generalBuilder.withMessage(((String) result[0]).intern());
        }
        // Attaches the original throwable whichever branch produced the builder, then builds the
        // exception.
        return builder.withError(cause).build();
    }

    // Decodes a reflective member name from the name table.
    private static String decodeName(int start, int half, int base) {
        // start selects the first table index as start * 4 + 4, so start 0 reads from index 4.
        int index = start * 4 + 4;
        byte[] table = nameTable;
        // The output length is 1 - 2 * half, so half 0 gives one byte and last 0.
        int doubled = half * 2;
        int value = base + 66;
        byte[] output = new byte[1 - doubled];
        int last = 0 - doubled;
        fill: {
            int step;
            int position;
            // With no table, step starts at last and position at 0, so the first byte written is
            // base + 66 minus last.
            if (table == null) {
                step = last;
                position = 0;
            } else {
                int current = 0;
                // The first byte is base + 66; when last is 0, as with half 0, the block ends here
                // without reading the table.
                output[current] = (byte) value;
                position = current + 1;
                if (current == last) {
                    break fill;
                }
                step = table[index];
            }
            while (true) {
                // Each later byte is the previous value minus the next table delta, and index
                // moves forward by one per byte.
                value += -step;
                index++;
                int current = position;
                output[current] = (byte) value;
                position = current + 1;
                if (current == last) {
                    break;
                }
                step = table[index];
            }
        }
        // The String(byte[], int) constructor turns each byte into a char whose high byte is 0.
        return new String(output, 0);
    }

    /**
     * Public and static, so callers can reset the table; the static initializer calls it before
     * setting the other fields.
     */
    public static void initNameTable() {
        nameTable = new byte[]{};
        nameTableKey = 40;
    }

    /**
     * Erasure makes the cast to T unchecked, so any throwable passes without a throws clause. The
     * method never returns, and its RuntimeException return type only lets callers write throw
     * sneakyThrow(x).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
