/*
 * Turns a span of the shared sourceChars table into a String with a two-phase loop whose
 * per-character steps are static methods fetched through ReflectionCache. The first phase maps
 * each source char to a long with one resolved method, then combines that long with the index, the
 * static seed and the key char through a second method, and stores the result. The second phase
 * narrows each stored long to a char. Both phases move a shared Counter through a third resolved
 * method instead of incrementing it directly, and any reflective failure is unwrapped to its cause
 * and rethrown through rethrow.
 */
package com.mirovel.mobile.sdk.android.internal;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class StringConstants
{
    private static final byte[] decodeBytes = null;
    /**
     * Read at offset plus the current index, so offset plus length must stay within this array.
     */
    private static char[] sourceChars;
    /**
     * Passed unchanged as the third argument of every per-character combine call.
     */
    private static long seed;
    /**
     * This field and flowShadow are each derived from the other modulo 128, which keeps both in 0
     * to 127 while they start nonnegative; for example, flowShadow 0 gives flowState 47, then
     * flowShadow becomes (47 + 63) % 128 = 110.
     */
    private static int flowState;
    private static int flowShadow;
    public static String primaryText;
    public static String secondaryText;

    // Decodes `length` chars of sourceChars starting at `offset` through reflectively resolved
    // helpers and stores the resulting string in result[0].
    private static void decodeChars(char keyChar, int offset, int length, Object[] result) {
        try {
            // The loop cursor. Its count is reset to 0 before each phase and changes only through
            // the reflected advance method, so both loops end only if that method raises count
            // toward length.
            Counter counter = new Counter();
            // Holds one long per output char. With length 0 both phases exit at once and result[0]
            // receives an empty string.
            long[] values = new long[length];
            counter.count = 0;
            Throwable failure;
            while (true) {
                int index = counter.count;
                if (index >= length) {
                    char[] chars = new char[length];
                    counter.count = 0;
                    while (true) {
                        int position = counter.count;
                        if (position >= length) {
                            String text = new String(chars);
                            flowShadow = (flowState + 63) % 128;
                            result[0] = text;
                            return;
                        }
                        // The narrowing cast keeps only the low 16 bits of each computed long.
                        chars[position] = (char) (int) values[position];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = counter;
                            advanceArgs[0] = counter;
                            // When the cache has no entry, lookupMethod is asked for the method by
                            // a name built with decodeName and two Object parameters, matching the
                            // counter passed twice.
                            Object advanceMethod = ReflectionCache.cachedMethod(1686636647);
                            if (advanceMethod == null) {
                                int lookupId = TextUtils.indexOf("", '0') + 2812;
                                int lookupLength = (ViewConfiguration.getScrollBarSize() >> 8) + 46;
                                char lookupChar = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                                byte dataLength = (byte) decodeBytes.length;
                                advanceMethod = ReflectionCache.lookupMethod(lookupId, lookupLength, lookupChar, 1239113194, false,
                                        decodeName((byte) 0, dataLength, (byte) (dataLength - 4)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            // Storing the error and breaking out leads to the unwrap after the
                            // outer loop.
                            failure = thrown;
                            break;
                        }
                    }
                    // Reached only after the inner loop broke on an error, because the success
                    // path returns.
                    break;
                }
                flowState = (flowShadow + 47) % 128;
                char sourceChar = sourceChars[offset + index];
                Object[] charArgs;
                Object charMethod;
                try {
                    // The char is boxed as an int to match the single int parameter requested
                    // below.
                    charArgs = new Object[]{(int) sourceChar};
                    charMethod = ReflectionCache.cachedMethod(-387986345);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                Class<Integer> intType = int.class;
                Long charValue;
                try {
                    if (charMethod == null) {
                        int lookupId = Gravity.getAbsoluteGravity(0, 0) + 969;
                        int lookupLength = View.resolveSize(0, 0) + 47;
                        char lookupChar = (char) (android.os.Process.myPid() >> 22);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        charMethod = ReflectionCache.lookupMethod(lookupId, lookupLength, lookupChar, -980641318, false,
                                decodeName(first, second, (byte) second), new Class[]{intType});
                    }
                    // The cast to Long assumes the resolved method returns a long, which invoke
                    // boxes.
                    charValue = (Long) ((Method) charMethod).invoke(null, charArgs);
                    charValue.longValue();
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                long indexValue = index;
                long seedValue = StringConstants.seed;
                long decodedValue;
                try {
                    // The array order charValue, index, seed, keyChar matches the long, long,
                    // long, int parameter types used in the lookup.
                    Object[] decodeArgs = new Object[4];
                    decodeArgs[3] = (int) keyChar;
                    decodeArgs[2] = seedValue;
                    decodeArgs[1] = indexValue;
                    decodeArgs[0] = charValue;
                    Object decodeMethod = ReflectionCache.cachedMethod(-1017937084);
                    if (decodeMethod == null) {
                        int lookupId = TextUtils.lastIndexOf("", '0') + 1571;
                        int lookupLength = 56 - TextUtils.getOffsetBefore("", 0);
                        char lookupChar = (char) (ImageFormat.getBitsPerPixel(0) + 13698);
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        String methodName = decodeName(first, second, (byte) (second - 1));
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = intType;
                        decodeMethod = ReflectionCache.lookupMethod(lookupId, lookupLength, lookupChar, -301934903, false,
                                methodName, parameterTypes);
                    }
                    decodedValue = (Long) ((Method) decodeMethod).invoke(null, decodeArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // Each slot is written once, at the index read before the advance call.
                values[index] = decodedValue;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = counter;
                    advanceArgs[0] = counter;
                    Object advanceMethod = ReflectionCache.cachedMethod(1686636647);
                    if (advanceMethod == null) {
                        int lookupId = TextUtils.indexOf("", "", 0) + 2811;
                        int lookupLength = (android.os.Process.myPid() >> 22) + 46;
                        char lookupChar = (char) View.resolveSize(0, 0);
                        byte dataLength = (byte) decodeBytes.length;
                        advanceMethod = ReflectionCache.lookupMethod(lookupId, lookupLength, lookupChar, 1239113194, false,
                                decodeName((byte) 0, dataLength, (byte) (dataLength - 4)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                    // On success, control returns to the top of the first phase. The break below
                    // runs only after the advance call has failed.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Method.invoke wraps anything the target throws in an InvocationTargetException, so
            // its cause is the original error. A failure without a cause is thrown as it is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every Throwable, including the two thrown just above, passes through rethrow, and
            // whatever it returns is thrown from here.
            throw rethrow(undeclared);
        }
    }
}
