/*
 * Carries one error report: a text description, a Throwable cause, an ErrorDetails callback and a
 * ResponseHandler. These are read through the ErrorResult3 getters and set through setText,
 * setFailure and the chaining withText and withFailure. The constructor fills text from
 * decryptString, which maps the static keyChars table and keySeed through methods obtained via
 * ReflectionCache, then indexes the mapped table with the input shifted by an offset. buildKey
 * derives the reflective keys from encryptedData, which the static initializer sets through
 * initKeyData before any instance exists. Every accessor also advances the shared static counters
 * accessCount and accessFlag modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;
import com.mirovel.mobile.sdk.android.handlers.error.ResponseHandler;
import com.mirovel.mobile.sdk.android.handlers.error.TransactionException;

import java.lang.reflect.Method;

public final class ErrorContext implements ErrorResult3 {
    private static byte[] encryptedData = null;

    private static int dataSeed;

    /**
     * switchingField and defaultStringId are counters that decryptString rewrites from each other
     * modulo 128 while decoding.
     */
    private static int switchingField;

    private static int defaultStringId;

    /**
     * accessCount and accessFlag are rewritten from each other by the instance accessors. Because
     * they are static, all instances share them.
     */
    private static int accessCount;

    private static int accessFlag;

    private static char[] keyChars;

    private static int keySeed;

    /**
     * decryptString checks useReverse first and then decodes bytesInput. Otherwise it decodes
     * intsInput when useForward is false and keyString when it is true. As initialized here, both
     * flags are true, so the bytes path runs.
     */
    private static boolean useForward;

    private static boolean useReverse;

    private Throwable failure;

    private String text;

    private ErrorDetails callback;

    private final ResponseHandler handler;

    static {
        // initKeyData runs first so that encryptedData is set before the constructor's
        // decryptString call can reach buildKey.
        initKeyData();
        switchingField = 0;
        defaultStringId = 1;
        accessCount = 0;
        accessFlag = 1;
        keyChars = new char[]{};
        keySeed = -80595258;
        useForward = true;
        useReverse = true;
    }

    public ErrorContext(final ResponseHandler handler) {
        long threadTime = SystemClock.currentThreadTimeMillis();
        // offset is 128 minus the result of comparing the thread time with -1. That gives 127 for
        // any time above -1 (for example 500 ms), 128 for exactly -1, and 129 below it.
        int offset = 128 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        Object[] objArr = new Object[1];
        decryptString(null, "", null, offset, objArr);
        // decryptString writes its result into objArr[0]. The interned string becomes the initial
        // description, which setText or withText can later replace.
        text = ((String) objArr[0]).intern();
        // callback is always a new DecoderHelper and has no setter here, so getErrorType returns
        // the same object for the life of the instance.
        callback = new DecoderHelper();
        this.handler = handler;
    }

    @Override
    public String getDescription() {
        int step = accessCount + 99;
        accessFlag = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return text;
    }

    public void setText(String text) {
        int count = accessCount;
        // Any value, including null, is stored as given.
        this.text = text;
        accessFlag = (count + 49) % 128;
    }

    public ResponseHandler getHandler() {
        int step = accessCount = (accessFlag + 119) % 128;
        ResponseHandler result = handler;
        int next = step + 121;
        accessFlag = next % 128;
        if (next % 2 == 0) {
            int fault = 40 / 0;
        }
        return result;
    }

    public void setFailure(Throwable aThrowable) {
        int count = accessCount;
        int step = count + 115;
        accessFlag = step % 128;
        int parity = step % 2;
        failure = aThrowable;
        if (parity == 0) {
            int fault = 78 / 0;
        }
        count += 5;
        accessFlag = count % 128;
    }

    @Override
    public Throwable getCause() {
        int count = accessCount;
        Throwable result = failure;
        accessFlag = (count + 59) % 128;
        return result;
    }

    /**
     * Returns the ResponseHandler from getHandler as the ErrorType2 failure, which relies on
     * ResponseHandler being an ErrorType2.
     */
    @Override
    public ErrorType2 getFailure() {
        int step = accessFlag + 105;
        accessCount = step % 128;
        if (step % 2 != 0) {
            ResponseHandler result = getHandler();
            int fault = 30 / 0;
            return result;
        }
        return getHandler();
    }

    /**
     * Wraps this context in a TransactionException and returns it without throwing it. Anything
     * thrown while building it is rethrown unchanged through sneakyThrow.
     */
    public TransactionException createNotifier() {
        try {
            TransactionException notifier = new TransactionException(this);
            accessFlag = (accessCount + 31) % 128;
            return notifier;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns this after setText so calls can be chained, for example
     * withText(message).withFailure(cause).
     */
    public ErrorContext withText(String str) {
        int step = accessFlag + 89;
        accessCount = step % 128;
        int parity = step % 2;
        setText(str);
        return this;
    }

    @Override
    public ErrorDetails getErrorType() {
        int step = accessFlag + 111;
        int count = step % 128;
        accessCount = count;
        ErrorDetails result;
        if (step % 2 != 0) {
            result = callback;
            int fault = 53 / 0;
        } else {
            result = callback;
        }
        count += 109;
        accessFlag = count % 128;
        return result;
    }

    public ErrorContext withFailure(Throwable th) {
        accessCount = (accessFlag + 7) % 128;
        setFailure(th);
        accessCount = (accessFlag + 61) % 128;
        return this;
    }

    // Decodes an obfuscated string into out[0]; the key table and seed are transformed through reflectively resolved helpers.
    private static void decryptString(final String keyString, final String bytesInput, final int[] intsInput, final int offset, final Object[] out) {
        // The input is read from its last element to its first, so the output comes out reversed.
        // With length 3, position 0 reads element 2, then element 1, then element 0. Each output
        // char is a mapped keyChars entry, indexed by the input value plus offset for bytes or
        // minus offset for ints and chars, then minus the mapped keySeed.
        try {
            Object obj = bytesInput;
            if (bytesInput != null) {
                int step = switchingField + 115;
                defaultStringId = step % 128;
                if (step % 2 == 0) {
                    bytesInput.getBytes("ISO-8859-1");
                    throw null;
                }
                obj = bytesInput.getBytes("ISO-8859-1");
            }
            byte[] bytes2 = (byte[]) obj;
            Object obj2;
            if (keyString != null) {
                int step = switchingField + 101;
                defaultStringId = step % 128;
                if (step % 2 == 0) {
                    obj2 = keyString.toCharArray();
                    int fault = 12 / 0;
                } else {
                    obj2 = keyString.toCharArray();
                }
            } else {
                obj2 = keyString;
            }
            char[] charArray = (char[]) obj2;
            DecodeCursor cursor = new DecodeCursor();
            char[] cArr = keyChars;
            if (cArr != null) {
                // Each keyChars entry is passed through the resolved method into a new array, so
                // the static table itself is left unchanged.
                char[] cArr2 = new char[cArr.length];
                for (int index = 0; index < cArr.length; index++) {
                    char value;
                    try {
                        Object[] objArr = {(int) cArr[index]};
                        // A null lookup result makes resolve build the Method from the given
                        // arguments and a key from buildKey. The method is then invoked statically
                        // with the entry as its Integer argument.
                        Object obj3 = ReflectionCache.lookup(-1999282790);
                        if (obj3 == null) {
                            byte base = (byte) -1;
                            byte next = (byte) (base + 1);
                            obj3 = ReflectionCache.resolve((ViewConfiguration.getDoubleTapTimeout() >> 16) + 876, 47 - ExpandableListView.getPackedPositionGroup(0L), (char) (ViewConfiguration.getTouchSlop() >> 8), -1517942761, false, buildKey(base, next, (byte) next), new Class[]{int.class});
                        }
                        value = (Character) ((Method) obj3).invoke(null, objArr);
                    } catch (Throwable reflectionFailure) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException. Rethrowing the cause surfaces the target's
                        // own exception, and a failure without a cause is rethrown as is.
                        Throwable cause = reflectionFailure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw reflectionFailure;
                    }
                    cArr2[index] = value;
                }
                cArr = cArr2;
            }
            int i = keySeed;
            int intValue;
            try {
                Object[] objArr2 = {i};
                Object obj4 = ReflectionCache.lookup(-1640205964);
                if (obj4 == null) {
                    byte base = (byte) -1;
                    byte next = (byte) (base + 1);
                    obj4 = ReflectionCache.resolve(525 - Drawable.resolveOpacity(0, 0), 46 - android.os.Process.getGidForName(""), (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 21846), -1284561671, false, buildKey(base, next, (byte) (next | 0x35)), new Class[]{int.class});
                }
                // intValue is the mapped keySeed, which is subtracted from every decoded char.
                intValue = (Integer) ((Method) obj4).invoke(null, objArr2);
            } catch (Throwable reflectionFailure) {
                Throwable cause = reflectionFailure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectionFailure;
            }
            if (useReverse) {
                defaultStringId = (switchingField + 61) % 128;
                cursor.length = bytes2.length;
                char[] cArr3 = new char[cursor.length];
                cursor.position = 0;
                while (cursor.position < cursor.length) {
                    cArr3[cursor.position] = (char) (cArr[bytes2[(cursor.length - cursor.position) - 1] + offset] - intValue);
                    try {
                        // The method invoked with the cursor passed twice is what advances
                        // cursor.position in this loop. Nothing here increments position directly,
                        // so the loop ends only through that call.
                        Object[] objArr3 = {cursor, cursor};
                        Object obj5 = ReflectionCache.lookup(-124839421);
                        if (obj5 == null) {
                            byte base = (byte) -1;
                            byte next = (byte) (base + 1);
                            obj5 = ReflectionCache.resolve(android.os.Process.getGidForName("") + 1348, 55 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), -706982002, false, buildKey(base, next, (byte) (next | 0x37)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) obj5).invoke(null, objArr3);
                    } catch (Throwable reflectionFailure) {
                        Throwable cause = reflectionFailure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw reflectionFailure;
                    }
                    defaultStringId = (switchingField + 83) % 128;
                }
                out[0] = new String(cArr3);
                return;
            }
            if (!useForward) {
                cursor.length = intsInput.length;
                char[] cArr4 = new char[cursor.length];
                cursor.position = 0;
                while (cursor.position < cursor.length) {
                    cArr4[cursor.position] = (char) (cArr[intsInput[(cursor.length - cursor.position) - 1] - offset] - intValue);
                    // In the int path, position is advanced directly by one per element.
                    cursor.position += 1;
                }
                out[0] = new String(cArr4);
                return;
            }
            cursor.length = charArray.length;
            char[] cArr4 = new char[cursor.length];
            cursor.position = 0;
            while (cursor.position < cursor.length) {
                switchingField = (defaultStringId + 101) % 128;
                cArr4[cursor.position] = (char) (cArr[charArray[(cursor.length - cursor.position) - 1] - offset] - intValue);
                try {
                    Object[] objArr4 = {cursor, cursor};
                    Object obj6 = ReflectionCache.lookup(-124839421);
                    if (obj6 == null) {
                        byte base = (byte) -1;
                        byte next = (byte) (base + 1);
                        obj6 = ReflectionCache.resolve(Color.rgb(0, 0, 0) + 16778563, 55 - (android.os.Process.myTid() >> 22), (char) View.MeasureSpec.getMode(0), -706982002, false, buildKey(base, next, (byte) (next | 0x37)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) obj6).invoke(null, objArr4);
                } catch (Throwable reflectionFailure) {
                    Throwable cause = reflectionFailure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionFailure;
                }
            }
            out[0] = new String(cArr4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective lookup key from the encrypted data table.
    private static String buildKey(byte start, short count, short shift) {
        // Every caller here passes a count of 0, so size is 1: only the first value, 121 minus
        // shift, is written, and data is never indexed. For larger counts, each further byte
        // subtracts data[index] from the running value, with index starting at start plus 5.
        int value = 121 - shift;
        int index = start + 4;
        byte[] data = encryptedData;
        int size = count * 2 + 1;
        byte[] result = new byte[size];
        int position;
        if (data == null) {
            value = -index + value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            result[position] = (byte) value;
            index++;
            if (nextPosition == size) {
                // The String(byte[], int) constructor with high byte 0 maps each byte to a char
                // from 0 to 255.
                return new String(result, 0);
            }
            value = -data[index] + value;
            position = nextPosition;
        }
    }

    /**
     * Sets the byte table that buildKey reads, along with dataSeed.
     */
    public static void initKeyData() {
        encryptedData = new byte[]{};
        dataSeed = 140;
    }

    /**
     * The unchecked cast to T is erased, so the throwable leaves as is, whether checked or not.
     * The RuntimeException return type only lets callers write throw sneakyThrow(...), and the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable aThrowable) throws T {
        throw (T) aThrowable;
    }
}
