/*
 * SQLCipher hook that checks a database right after its key is applied. postKey runs a decoded
 * statement through queryForInt, and any result other than 0 throws SQLiteException, so the open
 * fails. queryForInt falls back to a decoded default string when there is no connection or the
 * statement returns null. decryptString copies a key and a table, changes one char of each, then
 * decodes each input char using indexes and values from three static methods found through
 * ReflectionCache, XORed with the constant key fields. decodeString builds those method names from
 * encodedData. Static counters change on each call.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import net.zetetic.database.sqlcipher.SQLiteConnection;
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;

public final class DatabaseKeyHook implements SQLiteDatabaseHook {
    private static byte[] encodedData = null;
    private static int unusedSeed;
    private static int previousState;
    private static int nextState;
    private static int stateIndex;
    private static int stateCounter;
    /**
     * keyLong, keyInt and keyChar are each XORed with the same 64-bit constant when a char is
     * decoded.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;

    static {
        // Runs after the field initializers, so every value set here replaces the defaults above.
        initData();
        previousState = 0;
        nextState = 1;
        stateIndex = 0;
        stateCounter = 1;
        keyLong = -8493280004303120648L;
        keyInt = -577399048;
        keyChar = '\ucfe0';
    }

    @Override
    public void preKey(final SQLiteConnection connection) {
        int state = stateIndex + 17;
        stateCounter = state % 128;
        if (state % 2 == 0) {
            int trap = 1 / 0;
        }
    }

    @Override
    public void postKey(final SQLiteConnection connection) {
        stateCounter = (stateIndex + 83) % 128;
        // A result of 0 lets the open continue; any other value ends it with the decoded message.
        if (queryForInt(connection) == 0) {
            stateIndex = (stateCounter + 71) % 128;
            return;
        }
        int shift = ViewConfiguration.getMinimumFlingVelocity() >> 16;
        char mask = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] objArr = new Object[1];
        decryptString("\0\0\0\0",
                "",
                shift, "", mask, objArr);
        String message = ((String) objArr[0]).intern();
        throw new SQLiteException(message);
    }

    /**
     * Runs the decoded statement with no bind arguments and parses its text with Integer.valueOf,
     * so non-numeric text throws NumberFormatException.
     */
    private final int queryForInt(final SQLiteConnection connection) {
        int state = stateCounter + 43;
        stateIndex = state % 128;
        int parity = state % 2;
        String invoke = null;
        if (parity != 0) {
            throw null;
        }
        if (connection != null) {
            int shift = AndroidCharacter.getMirror('0') + 1848672911;
            char mask = (char) (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] objArr = new Object[1];
            decryptString("\0\0\0\0",
                    "",
                    shift, "", mask, objArr);
            invoke = connection.executeForString(((String) objArr[0]).intern(), new String[0], null);
        }
        // Reached when the connection is null or the statement returns null; the decoded default
        // is parsed in place of a query result.
        if (invoke == null) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int shift = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 496037379;
            char mask = (char) (30347 - View.MeasureSpec.makeMeasureSpec(0, 0));
            Object[] objArr7 = new Object[1];
            decryptString("\0\0\0\0", "", shift, "", mask, objArr7);
            invoke = ((String) objArr7[0]).intern();
        }
        int value = Integer.valueOf(invoke);
        stateIndex = (stateCounter + 87) % 128;
        return value;
    }

    public static void initData() {
        encodedData = new byte[]{};
        unusedSeed = 148;
    }

    // Decodes an obfuscated string; the result is stored in resultHolder[0].
    private static void decryptString(final String table, final String encoded, final int tableShift, final String key,
            final char keyMask, final Object[] resultHolder) {
        try {
            int state = previousState + 111;
            nextState = state % 128;
            Object keyChars;
            if (state % 2 == 0) {
                int trap = 1 / 0;
                if (key == null) {
                    keyChars = key;
                } else {
                    keyChars = key.toCharArray();
                }
            } else if (key == null) {
                keyChars = key;
            } else {
                keyChars = key.toCharArray();
            }
            char[] keyArray = (char[]) keyChars;
            Object encodedChars;
            if (encoded != null) {
                int check = previousState + 39;
                nextState = check % 128;
                if (check % 2 == 0) {
                    encoded.toCharArray();
                    throw null;
                }
                encodedChars = encoded.toCharArray();
            } else {
                encodedChars = encoded;
            }
            char[] encodedArray = (char[]) encodedChars;
            Object tableChars;
            if (table != null) {
                tableChars = table.toCharArray();
                previousState = (nextState + 43) % 128;
            } else {
                tableChars = table;
            }
            char[] tableArray = (char[]) tableChars;
            final DecodeCursor da = new DecodeCursor();
            int keyLength = keyArray.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = tableArray.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyArray, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableArray, 0, tableCopy, 0, tableLength);
            // Only the first key char is masked; a mask of 0 leaves it unchanged.
            keyCopy[0] ^= keyMask;
            // char addition wraps modulo 65536, so the third table char is shifted by tableShift
            // and kept in range.
            tableCopy[2] += (char) tableShift;
            int length = encodedArray.length;
            char[] decrypted = new char[length];
            da.index = 0;
            // Emits one output char per encoded char; da.index moves only at the end of each pass.
            while (da.index < length) {
                nextState = (previousState + 99) % 128;
                Throwable error;
                step: {
                    int first;
                    int second;
                    try {
                        Object[] args = {da};
                        Object method = ReflectionCache.getCachedMethod(1578291187);
                        if (method == null) {
                            method = ReflectionCache.resolveMethod((ViewConfiguration.getWindowTouchSlop() >> 8) + 96,
                                    48 - Color.blue(0), (char) (ViewConfiguration.getEdgeSlop() >> 16), 1933679230,
                                    false, "", new Class[]{Object.class});
                        }
                        // first and second come from the cursor and index tableCopy and keyCopy
                        // below, so they must stay inside those arrays.
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {da};
                        Object method2 = ReflectionCache.getCachedMethod(-1072945908);
                        if (method2 == null) {
                            int seed = 2340 - Color.red(0);
                            int size = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 45;
                            char marker = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            byte b = (byte) encodedData[1];
                            byte b1 = (byte) b;
                            method2 = ReflectionCache.resolveMethod(seed, size, marker, -312512383, false,
                                    decodeString(b, b1, (byte) b1), new Class[]{Object.class});
                        }
                        second = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable e1) {
                        error = e1;
                        break step;
                    }
                    // The key slot cycles through 0..3, so index 6 reads keyCopy[2].
                    int keyProduct = keyCopy[da.index % 4] * 32718;
                    char tableChar = tableCopy[first];
                    Object[] args;
                    Object method;
                    try {
                        args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = keyProduct;
                        args[0] = da;
                        method = ReflectionCache.getCachedMethod(1824875214);
                    } catch (Throwable e1) {
                        error = e1;
                        break step;
                    }
                    Class<Integer> intType = int.class;
                    try {
                        if (method == null) {
                            int seed = ExpandableListView.getPackedPositionChild(0L) + 924;
                            int size = 46 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            char marker = (char) (14416 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                            byte b = (byte) encodedData[1];
                            byte b1 = (byte) b;
                            method = ReflectionCache.resolveMethod(seed, size, marker, 1100363587, false,
                                    decodeString(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, intType, intType});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break step;
                    }
                    int secondProduct = keyCopy[second] * 32718;
                    char secondTableChar = tableCopy[first];
                    char charValue;
                    try {
                        Object[] args2 = new Object[2];
                        args2[1] = (int) secondTableChar;
                        args2[0] = secondProduct;
                        Object method2 = ReflectionCache.getCachedMethod(-518940062);
                        if (method2 == null) {
                            int seed = 923 - ExpandableListView.getPackedPositionGroup(0L);
                            int size = TextUtils.lastIndexOf("", '0', 0, 0) + 47;
                            char marker = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 14416);
                            byte b = (byte) encodedData[1];
                            byte b1 = (byte) b;
                            method2 = ReflectionCache.resolveMethod(seed, size, marker, -868036625, false,
                                    decodeString(b, b1, (byte) (b1 + 3)), new Class[]{intType, intType});
                        }
                        charValue = (Character) ((Method) method2).invoke(null, args2);
                    } catch (Throwable e1) {
                        error = e1;
                        break step;
                    }
                    // Writing back into the table and key slots makes each char depend on the ones
                    // before, so decoding must run in order from index 0.
                    tableCopy[second] = charValue;
                    char keyValue = keyCopy[second] = da.value;
                    int position = da.index;
                    // The cast to char keeps the low 16 bits of the XOR.
                    decrypted[position] = (char) (int) (keyValue ^ encodedArray[position] ^ (keyLong ^ 0x8a21ced5dd9596f8L)
                            ^ (int) (keyInt ^ 0x8a21ced5dd9596f8L) ^ (char) (int) (keyChar ^ 0x8a21ced5dd9596f8L));
                    da.index = position + 1;
                    continue;
                }
                // Unwraps InvocationTargetException so the exception raised inside the invoked
                // method reaches the caller.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The result has the same length as encoded.
            resultHolder[0] = new String(decrypted);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Produces count * 2 + 1 bytes: the first is base * 2 + 65, and each later one adds the next
     * encodedData byte, starting at index 4 - start * 4; count 0 reads nothing.
     */
    private static String decodeString(final int start, final byte count, final byte base) {
        int last = count * 2;
        int index = 4 - start * 4;
        byte[] array = encodedData;
        int value = base * 2 + 65;
        final byte[] decoded = new byte[last + 1];
        int ix;
        if (array == null) {
            value += last;
            index++;
            ix = 0;
        } else {
            ix = 0;
        }
        while (true) {
            decoded[ix] = (byte) value;
            int next = ix + 1;
            // The check comes after the write, so the byte at index last is filled before
            // returning.
            if (ix == last) {
                return new String(decoded, 0);
            }
            value += array[index];
            index++;
            ix = next;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
