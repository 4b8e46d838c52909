/*
 * Maps a Boolean to a result of type f_2. True gives the shared i_2.c value. False gives b_2.g
 * applied to an AUTHENTICATOR_NOT_REGISTERED error, whose message is built by decodeString. The
 * static block fills the char and byte tables and the key and branch flags before INSTANCE exists.
 * decodeString reads charTable, keyInt, useForward and useReverse, and it gets its helper methods
 * through ReflectionCache, with decodeName turning stringTable bytes into the method names. Any
 * failure along the way leaves decodeString as an unchecked throw of the underlying exception.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.i_2;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCallback;

import java.lang.reflect.Method;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

/**
 * Stateless mapper used as a shared singleton through INSTANCE; all its table state is static.
 */
final class AuthResultMapper<T, R> implements Function {
    public static final AuthResultMapper INSTANCE;

    static {
        // The tables and flags must be set before INSTANCE is built, because any call through
        // INSTANCE reads them.
        initStringTable();
        initDefaults();
        INSTANCE = new AuthResultMapper<>();
    }

    public AuthResultMapper() {
    }

    /**
     * The else branch builds a fresh error each call, while the true branch returns the same i_2.c
     * object every time.
     */
    public final f_2 toAuthResult(boolean isAuthenticated) {
        if (isAuthenticated) {
            b_2 action = i_2.c;
            return action;
        }
        else {
            WebErrorBuilder errorBuilder = new WebErrorBuilder(ErrorCallback.AUTHENTICATOR_NOT_REGISTERED);
            // getMaxKeyCode is far below 65536, so the shift yields 0 and the offset added to
            // every byte in decodeString is 127.
            int offset = (KeyEvent.getMaxKeyCode() >> 16) + 127;
            Object[] decoded = new Object[1];
            // The decoded text comes back in decoded[0]. It is interned before it is used as the
            // error message.
            decodeString(null, "", null, offset, decoded);
            return b_2.g(errorBuilder.withMessage(((String) decoded[0]).intern()).newResult());
        }
    }

    @Override
    public Object apply(Object s) {
        // The cast and unboxing need a non-null Boolean: a null throws NullPointerException and
        // any other type throws ClassCastException.
        return toAuthResult((Boolean) s);
    }

    public static void initStringTable() {
        stringTable = new byte[]{};
        tableKey = 255;
    }

    /**
     * Builds a string of count*4+1 bytes. The first byte is base+66, and each later byte adds the
     * next stringTable entry to the running value, reading from index 4-start*4 onward. For
     * example, count 0 ends after the first byte without touching the table. The String(bytes, 0)
     * constructor puts zero in the high byte, so each byte becomes one char from 0 to 255.
     * Otherwise stringTable must hold count*4 entries past the start index, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private static String decodeName(int start, byte base, byte count) {
        byte[] table = stringTable;
        int index = 3 - start * 4;
        int last = count * 4;
        int value = base + 66;
        byte[] bytes = new byte[last + 1];
        int position = 0;

        // With no table, the starting index is folded into the first value.
        if (table == null) {
            value = index + value;
        }
        while (true) {
            index++;
            bytes[position] = (byte) value;

            if (position == last)
                return new String(bytes, 0);
            position++;

            value = table[index] + value;
        }
    }

    // Decodes an obfuscated string into result[0] from byte, char or int data.
    private static void decodeString(String chars, String bytes, int[] codes, int offset, Object[] result) {
        // Every throwable, including checked reflection exceptions, ends in the outer catch and is
        // rethrown unchanged through sneakyThrow.
        try {
            // ISO-8859-1 turns each char below 256 into exactly one byte, so byte positions match
            // char positions.
            byte[] byteData = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
            char[] charData = chars != null ? chars.toCharArray() : null;
            DecodeCursor cursor = new DecodeCursor();
            char[] table = AuthResultMapper.charTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                // Each table char is remapped by a static int-to-char method from ReflectionCache.
                // The mapped copy replaces the local table for this call only; the static
                // charTable is left as it was.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char value = table[i];
                        char converted;
                        try {
                            Object[] args = {(int) value};
                            // A method is looked up by its key first, and only loaded on a miss,
                            // from the platform-derived numbers and a name produced by decodeName.
                            Object method = ReflectionCache.find(-1999282790);
                            if (method == null) {
                                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int first = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 875;
                                int second = ImageFormat.getBitsPerPixel(0) + 48;
                                char nameKey = (char) KeyEvent.keyCodeFromString("");
                                byte nameStart = (byte) 0;
                                method = ReflectionCache.load(first, second, nameKey, -1517942761, false,
                                        decodeName(nameStart, (byte) (nameStart | 0x37), nameStart),
                                        new Class[]{intType});
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            // Breaking out of the labelled block skips all output and goes on to
                            // rethrow the captured failure.
                            break decode;
                        }
                        mapped[i] = converted;
                    }
                    table = mapped;
                }
                // keyInt passes through another reflective int method, and the value it returns is
                // subtracted from every output char.
                int seed = keyInt;
                int keyValue;
                try {
                    Object[] args = {seed};
                    Object method = ReflectionCache.find(-1640205964);
                    if (method == null) {
                        int first = 525 - TextUtils.indexOf("", "");
                        int second = (ViewConfiguration.getScrollBarSize() >> 8) + 47;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char nameKey = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 21846);
                        byte nameStart = (byte) 0;
                        byte nameCount = (byte) (nameStart + 2);
                        method = ReflectionCache.load(first, second, nameKey, -1284561671, false,
                                decodeName(nameStart, nameCount, (byte) (nameCount - 2)), new Class[]{intType});
                    }
                    keyValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // useForward is set by initDefaults, so this byte branch is the one taken, and
                // bytes must then be non-null. The output is reversed: with three bytes, position
                // 0 reads byte 2 and position 2 reads byte 0. Java bytes are signed, so each byte
                // plus offset selects the table slot.
                if (useForward) {
                    char[] decoded = new char[cursor.limit = byteData.length];
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        int limit = cursor.limit;
                        if (position >= limit) {
                            break;
                        }
                        limit--;
                        decoded[position] = (char) (table[byteData[limit - position] + offset] - keyValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // The loop only moves forward because this reflected method receives
                            // the cursor twice and is relied on to advance cursor.position; the
                            // loop itself never increments it.
                            Object method = ReflectionCache.find(-124839421);
                            if (method == null) {
                                int first = View.resolveSize(0, 0) + 1347;
                                int second = 55 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                char nameKey = (char) Color.green(0);
                                byte nameStart = (byte) 0;
                                byte nameCount = nameStart;
                                method = ReflectionCache.load(first, second, nameKey, -706982002, false,
                                        decodeName(nameStart, nameCount, nameCount),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Reached only when useForward is false. It reads chars from the end like the byte
                // branch, but subtracts offset instead of adding it.
                if (useReverse) {
                    char[] decoded = new char[cursor.limit = charData.length];
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        int limit = cursor.limit;
                        if (position >= limit) {
                            result[0] = new String(decoded);
                            return;
                        }
                        limit--;
                        decoded[position] = (char) (table[charData[limit - position] - offset] - keyValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.find(-124839421);
                            if (method == null) {
                                int first = TextUtils.indexOf("", "") + 1347;
                                int second = TextUtils.indexOf("", "", 0) + 55;
                                char nameKey = (char) Drawable.resolveOpacity(0, 0);
                                byte nameStart = (byte) 0;
                                byte nameCount = nameStart;
                                method = ReflectionCache.load(first, second, nameKey, -706982002, false,
                                        decodeName(nameStart, nameCount, nameCount),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                // Fallback when neither flag is set. It reads the int codes from the end and
                // advances the cursor inline rather than reflectively.
                char[] decoded = new char[cursor.limit = codes.length];
                cursor.position = 0;
                while (true) {
                    int position = cursor.position;
                    int limit = cursor.limit;
                    if (position >= limit) {
                        break;
                    }
                    limit--;
                    decoded[position] = (char) (table[codes[limit - position] - offset] - keyValue);
                    position++;
                    cursor.position = position;
                }
                result[0] = new String(decoded);
                return;
            }
            // Reflective invoke wraps exceptions thrown by the target, so the cause is rethrown
            // when present to surface the target's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    private static char[] charTable;
    private static byte[] stringTable;
    private static int tableKey;
    private static int keyInt;
    private static boolean useReverse;
    private static boolean useForward;

    /**
     * keyInt feeds the keyValue lookup, and the two flags choose the decode branch; with both set
     * the byte branch wins because it is tested first.
     */
    public static void initDefaults() {
        charTable = new char[]{};
        keyInt = -80595267;
        useReverse = true;
        useForward = true;
    }
}
