/*
 * Declared as an RxJava Consumer holding an AuthenticationHandler2 delegate, this class also has a
 * static routine that turns a slice of a shared char table into a String. The routine makes two
 * passes driven by one shared Counter. The first pass maps each table char through two static
 * methods found by reflection into a long, and the second pass narrows each long to a char. Each
 * method is taken from ReflectionCache when it is cached there and is searched for only when the
 * cache returns null. The static key fields and the table must be populated before decoding.
 */
package com.mirovel.mobile.sdk.android.internal;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import java.lang.reflect.Method;

import io.reactivex.rxjava3.functions.Consumer;

public class DeviceIntegrityChecker2 implements Consumer {
    private static int jniThunkCounter;
    /**
     * Passed unchanged as the third argument to the per-character decode method for every
     * character.
     */
    private static long xorKey;
    /**
     * Only its length is read here, to build lookup arguments for the counter-advance method, so
     * it must be non-null before decodeChars advances the counter.
     */
    private static byte[] xorKeyBytes = null;
    /**
     * This field and blockIndex are updated from each other as (other + constant) % 128 during
     * decoding; for example, blockSize 0 gives blockIndex 77. Neither value affects the decoded
     * string.
     */
    private static int blockSize;
    /**
     * decodeChars reads entries offset through offset + length - 1, so that range must lie inside
     * the array.
     */
    private static char[] intRecords;
    private static int blockIndex;
    private final AuthenticationHandler2 delegate;

    public DeviceIntegrityChecker2(AuthenticationHandler2 handler) {
        this.delegate = handler;
    }

    // Decodes `length` characters of the character table, starting at `offset`, through
    // reflectively resolved helpers and stores the resulting string in result[0].
    private static void decodeChars(char key, int offset, int length, Object[] result) {
        try {
            // The same Counter object is passed as both arguments to the advance method, and each
            // loop ends only once that call moves count to length or beyond.
            Counter counter = new Counter();
            // One long per output char; a length of 0 skips both passes and yields an empty
            // string.
            long[] values = new long[length];
            counter.count = 0;
            blockIndex = (blockSize + 77) % 128;
            Throwable error;
            while (true) {
                int index = counter.count;
                if (index >= length) {
                    char[] chars = new char[length];
                    counter.count = 0;
                    while (true) {
                        int charIndex = counter.count;
                        if (charIndex >= length) {
                            result[0] = new String(chars);
                            return;
                        }
                        // Narrowing keeps only the low 16 bits, so 0x10041 becomes 'A' (0x41).
                        chars[charIndex] = (char) (int) values[charIndex];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = counter;
                            advanceArgs[0] = counter;
                            Object advanceMethod = ReflectionCache.getCached(1686636647);
                            if (advanceMethod == null) {
                                // A long-press timeout below 65536 shifts to 0, which gives class
                                // index 2811.
                                int classIndex = 2811 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                int nameLength = 46 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                char seed = (char) View.resolveSizeAndState(0, 0, 0);
                                // The first selector byte is the key array's length, and the
                                // second is four less than that.
                                byte first = (byte) xorKeyBytes.length;
                                byte second = (byte) (first - 4);
                                advanceMethod = ReflectionCache.findMethod(classIndex, nameLength, seed, 1239113194, false,
                                        decodeString(first, second, (byte) second),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                        } catch (Throwable t) {
                            // Any failure while looking up or invoking a method leaves both loops
                            // with the throwable recorded for the unwrapping below.
                            error = t;
                            break;
                        }
                        blockSize = (blockIndex + 65) % 128;
                    }
                    break;
                }
                blockIndex = (blockSize + 85) % 128;
                char tableChar = intRecords[offset + index];
                Object[] charArgs;
                Object charMethod;
                try {
                    // Boxed as an Integer to match the single int parameter of the looked-up
                    // method.
                    charArgs = new Object[]{(int) tableChar};
                    charMethod = ReflectionCache.getCached(-387986345);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                Class<Integer> intType = int.class;
                Long charValue;
                try {
                    if (charMethod == null) {
                        // Searching an empty string for a char returns -1, so the class index is
                        // 969.
                        int classIndex = 968 - TextUtils.indexOf("", '0', 0);
                        int nameLength = (byte) KeyEvent.getModifierMetaStateMask() + 48;
                        char seed = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        charMethod = ReflectionCache.findMethod(classIndex, nameLength, seed, -980641318, false,
                                decodeString(first, second, (byte) second), new Class[]{intType});
                    }
                    charValue = (Long) ((Method) charMethod).invoke(null, charArgs);
                    // The returned value is discarded, but a null result would throw at this
                    // point.
                    charValue.longValue();
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                long position = index;
                long keyValue = DeviceIntegrityChecker2.xorKey;
                long decoded;
                try {
                    Object[] decodeArgs = new Object[4];
                    // The argument order is table value, position, key, then the key char widened
                    // to int, which matches the long, long, long, int parameter types declared
                    // below.
                    decodeArgs[3] = (int) key;
                    decodeArgs[2] = keyValue;
                    decodeArgs[1] = position;
                    decodeArgs[0] = charValue;
                    Object decodeMethod = ReflectionCache.getCached(-1017937084);
                    if (decodeMethod == null) {
                        // Both indexOf calls on empty text return -1 and 0, and Color.alpha(0) is
                        // 0, so the arguments are 1570, 56 and 13697.
                        int classIndex = TextUtils.indexOf("", '0', 0, 0) + 1571;
                        int nameLength = Color.alpha(0) + 56;
                        char seed = (char) (TextUtils.indexOf("", "") + 13697);
                        byte first = (byte) 1;
                        byte second = (byte) (first - 1);
                        String methodName = decodeString(first, second, (byte) second);
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = intType;
                        decodeMethod = ReflectionCache.findMethod(classIndex, nameLength, seed, -301934903, false,
                                methodName, parameterTypes);
                    }
                    decoded = (Long) ((Method) decodeMethod).invoke(null, decodeArgs);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                values[index] = decoded;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = counter;
                    advanceArgs[0] = counter;
                    Object advanceMethod = ReflectionCache.getCached(1686636647);
                    if (advanceMethod == null) {
                        int classIndex = 2811 - Drawable.resolveOpacity(0, 0);
                        int nameLength = 46 - KeyEvent.normalizeMetaState(0);
                        char seed = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                        byte first = (byte) xorKeyBytes.length;
                        byte second = (byte) (first - 4);
                        advanceMethod = ReflectionCache.findMethod(classIndex, nameLength, seed, 1239113194, false,
                                decodeString(first, second, (byte) second),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                    // A successful advance starts the next character; falling through to the break
                    // happens only on failure.
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is thrown first so that the caller sees the target's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Every throwable, including an unwrapped cause, is passed through rethrow$ and its
            // result is thrown.
            throw rethrow$(thrown);
        }
    }
}
