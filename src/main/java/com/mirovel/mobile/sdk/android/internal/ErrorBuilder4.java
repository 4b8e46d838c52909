/*
 * An ErrorResult3 that holds an ErrorCode3 source, an ErrorDetails handler, a message and a
 * Throwable cause. It exposes them through interface getters and fluent withMessage and withError
 * setters that return this. The constructor sets the default message by running decryptString on
 * constant inputs and interning the result, and it installs a DecoderHelper as the handler.
 * decryptString walks the data one char at a time with a DecodeCursor, calling three methods found
 * through ReflectionCache at each position and XOR-ing in fixed static values. Every accessor also
 * updates the static counters flowCounter and flowCounterB, which all instances share.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode3;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;
import com.mirovel.mobile.sdk.android.handlers.error.TokenLoader;

import java.lang.reflect.Method;

public final class ErrorBuilder4 implements ErrorResult3 {

    /**
     * The error code returned by getSource and by getFailure; getFailure returns it as an
     * ErrorType2.
     */
    private final ErrorCode3 source;
    /**
     * Each constructor call installs a new DecoderHelper here, and no setter for this field
     * appears in the class.
     */
    private ErrorDetails handler;
    /**
     * Starts as the decoded default and is replaced by setMessage or withMessage.
     */
    private String message;
    /**
     * Stays null until setError or withError supplies a cause, and getCause returns it unchanged.
     */
    private Throwable error;

    public ErrorBuilder4(final ErrorCode3 source) {
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // offset is the sign of the elapsed CPU time minus one: 0 when the time is positive, -1
        // when it is zero and -2 when it is negative.
        int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1;
        // TextUtils.indexOf on an empty string finds nothing and returns -1, so the mask is the
        // constant minus one.
        char mask = (char) (TextUtils.indexOf("", '0', 0, 0) + 61618);
        // decryptString returns nothing and writes its output into result[0].
        Object[] result = new Object[1];
        decryptString("\0\0\0\0",
                "",
                offset, "", mask, result);
        // intern() makes equal decoded messages share one String instance across all builders.
        message = ((String) result[0]).intern();
        handler = new DecoderHelper();
        this.source = source;
    }

    @Override
    public Throwable getCause() {
        // Like every accessor here, this adds a fixed step to one static counter, stores the sum
        // modulo 128 in the other counter and branches on the parity of the unreduced sum.
        int next = flowCounter + 25;
        int counter = next % 128;
        flowCounterB = counter;
        if (next % 2 == 0) {
            throw null;
        }
        Throwable error = this.error;
        // counter is already reduced, so flowCounter ends as ((flowCounter + 25) % 128 + 109) %
        // 128; starting from 0, that gives 25 and then 6.
        counter += 109;
        flowCounter = counter % 128;
        return error;
    }

    @Override
    public String getDescription() {
        int counter = flowCounter;
        int next = counter + 113;
        flowCounterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        String message = this.message;
        // flowCounterB is written twice, so it ends as the old flowCounter + 45 rather than + 113;
        // for example, 0 gives 45.
        counter += 45;
        flowCounterB = counter % 128;
        return message;
    }

    @Override
    public ErrorType2 getFailure() {
        int next = flowCounter + 7;
        flowCounterB = next % 128;
        if (next % 2 == 0) {
            getSource();
            throw null;
        }
        // getSource updates the counters again before flowCounter takes flowCounterB + 123, so
        // calling getFailure moves the counters twice.
        ErrorCode3 source = getSource();
        flowCounter = (flowCounterB + 123) % 128;
        return source;
    }

    @Override
    public ErrorDetails getErrorType() {
        int counter = flowCounter;
        // The handler is read before any counter arithmetic, so the value returned does not depend
        // on the counters.
        ErrorDetails handler = this.handler;
        int next = counter + 105;
        flowCounterB = next % 128;
        if (next % 2 == 0) {
            int unused = 27 / 0;
        }
        return handler;
    }

    public ErrorCode3 getSource() {
        // Reads flowCounter but writes only flowCounterB.
        int next = flowCounter + 107;
        flowCounterB = next % 128;
        if (next % 2 == 0) {
            ErrorCode3 source = this.source;
            int unused = 2 / 0;
            return source;
        }
        return this.source;
    }

    public void setMessage(final String message) {
        int counter = flowCounterB;
        int next = counter + 9;
        flowCounter = next % 128;
        int parity = next % 2;
        // The field is assigned before the parity test, so the new message is already stored
        // whichever branch follows.
        this.message = message;
        if (parity != 0) {
            throw null;
        }
        counter += 63;
        flowCounter = counter % 128;
    }

    public void setError(final Throwable error) {
        int counter = flowCounterB;
        // The cause is stored before the counter arithmetic, in the same order as setMessage.
        this.error = error;
        int next = counter + 95;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int unused = 90 / 0;
        }
    }

    public TokenLoader createCallback() {
        try {
            // TokenLoader receives this builder itself. Any throwable from the block goes through
            // rethrow, so checked exceptions leave without a throws clause.
            TokenLoader callback = new TokenLoader(this);
            int next = flowCounter + 79;
            flowCounterB = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return callback;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ErrorBuilder4 withMessage(String message) {
        // withMessage and withError wrap the setters and return this, so calls chain as
        // withMessage(m).withError(e) on one builder.
        flowCounter = (flowCounterB + 43) % 128;
        setMessage(message);
        flowCounter = (flowCounterB + 5) % 128;
        return this;
    }

    public ErrorBuilder4 withError(final Throwable error) {
        int next = flowCounterB + 1;
        flowCounter = next % 128;
        int parity = next % 2;
        setError(error);
        flowCounterB = (flowCounter + 59) % 128;
        return this;
    }
    /**
     * In the code shown, flowOne and flowTwo are used only by decryptString; they are separate
     * from the flowCounter pair the accessors use.
     */
    private static int flowOne = 0;
    private static int flowTwo = 1;
    private static int flowCounter = 0;
    private static int flowCounterB = 1;
    /**
     * seedValue, keyValue and keyChar are each XOR-ed with the same 64-bit constant inside
     * decryptString and folded into every decoded char.
     */
    private static long seedValue = -8493280004303120648L;
    private static int keyValue = 1101204708;
    private static char keyChar = '\u96f8';
    /**
     * setInputA is the byte table that decodeString reads, and initStatics sets it and setInputB.
     */
    private static byte[] setInputA;
    private static int setInputB;
    static {
        initStatics();
    }
    /**
     * Builds 1 - 4 * length bytes: the first byte is 71 - 2 * key, and each later byte subtracts
     * the next table entry from the running value. With length 0, which every call here passes,
     * end is 0, so the loop stores one byte, returns at once and never reads the table.
     */
    private static String decodeString(byte length, int offset, byte key) {
        int scaled = length * 4;
        byte[] table = setInputA;
        int value = 71 - key * 2;
        int position = offset * 2 + 4;
        byte[] work = new byte[1 - scaled];
        int end = 0 - scaled;
        int index;
        // With no table, the start value becomes position - end, and position moves one step
        // forward.
        if (table == null) {
            int nextPosition = position;
            index = 0;
            nextPosition++;
            value = position + -end;
            position = nextPosition;
        } else {
            index = 0;
        }
        while (true) {
            work[index] = (byte) value;
            if (index == end) {
                // The deprecated String(byte[], int) constructor uses 0 as the high byte of each
                // char, so every byte maps to exactly one char.
                return new String(work, 0);
            }
            index++;
            byte delta = table[position];
            position++;
            value += -delta;
        }
    }
    /**
     * Decodes data into out[0], one output char per data char. key, table and data become char
     * arrays, and the key copy and table copy are altered by keyMask and offset before the loop.
     */
    private static void decryptString(String table, String data, int offset, String key, char keyMask, Object[] out) {
        try {
            int next = flowOne + 55;
            flowTwo = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
            char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
            Object tableObject;
            if (table != null) {
                flowTwo = (flowOne + 81) % 128;
                tableObject = table.toCharArray();
            } else {
                tableObject = table;
            }
            char[] tableChars = (char[]) tableObject;
            // The cursor carries count, the position being decoded, and letter, which the loop
            // reads after the reflective calls, between this loop and the methods it invokes.
            DecodeCursor cursor = new DecodeCursor();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            // All later writes, to keyCopy[0], tableCopy[2] and the entries replaced at each step,
            // go to these copies.
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            keyCopy[0] ^= keyMask;
            tableCopy[2] += (char) offset;
            int dataLength = dataChars.length;
            char[] decoded = new char[dataLength];
            cursor.count = 0;
            // Each pass fills decoded[cursor.count] and then advances count by one. Any failure
            // leaves the labeled block and is thrown after it.
            while (cursor.count < dataLength) {
                Throwable failure;
                // The labeled block gives every catch one shared exit: it sets failure, break step
                // skips the continue, and the code after the block throws.
                step: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] cursorArgs = {cursor};
                        // resolve is called only when getCached returns null. It receives an id, a
                        // length, a char, a fixed int, a flag, a string and the parameter types of
                        // the wanted method.
                        Object firstMethod = ReflectionCache.getCached(1578291187);
                        if (firstMethod == null) {
                            // These arguments come from platform calls on constant inputs, so they
                            // are the same on every run.
                            firstMethod = ReflectionCache.resolve(View.combineMeasuredStates(0, 0) + 96, -16777168 - Color.rgb(0, 0, 0),
                                    (char) TextUtils.getTrimmedLength(""), 1933679230, false, "",
                                    new Class[]{Object.class});
                        }
                        // The returned Integer is used as an index into tableCopy, so it must fall
                        // inside that array.
                        firstIndex = (Integer) ((Method) firstMethod).invoke(null, cursorArgs);
                        Object[] secondArgs = {cursor};
                        Object secondMethod = ReflectionCache.getCached(-1072945908);
                        if (secondMethod == null) {
                            int lookupId = (ViewConfiguration.getTapTimeout() >> 16) + 2340;
                            int lookupLength = 45 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char lookupKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            secondMethod = ReflectionCache.resolve(lookupId, lookupLength, lookupKey, -312512383, false,
                                    decodeString(zero, start, (byte) (start + 3)),
                                    new Class[]{Object.class});
                        }
                        // secondIndex is used below as an index into both keyCopy and tableCopy.
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    // The key char at position count % 4 is scaled by 32718 and passed, together
                    // with the table char at firstIndex, to the step method.
                    int scaledKey = keyCopy[cursor.count % 4] * 32718;
                    char tableChar = tableCopy[firstIndex];
                    Object[] stepArgs;
                    Object stepMethod;
                    try {
                        stepArgs = new Object[3];
                        stepArgs[2] = (int) tableChar;
                        stepArgs[1] = scaledKey;
                        stepArgs[0] = cursor;
                        stepMethod = ReflectionCache.getCached(1824875214);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    // The step method is looked up with parameter types (Object, int, int), which
                    // match stepArgs: the cursor, the scaled key and the table char.
                    Class<Integer> intType = int.class;
                    try {
                        if (stepMethod == null) {
                            int lookupId = 923 - (KeyEvent.getMaxKeyCode() >> 16);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int lookupLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 46;
                            char lookupKey = (char) (KeyEvent.keyCodeFromString("") + 14416);
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            stepMethod = ReflectionCache.resolve(lookupId, lookupLength, lookupKey, 1100363587, false,
                                    decodeString(zero, start, (byte) (start + 2)),
                                    new Class[]{Object.class, intType, intType});
                        }
                        ((Method) stepMethod).invoke(null, stepArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    int scaledSecondKey = keyCopy[secondIndex] * 32718;
                    char secondTableChar = tableCopy[firstIndex];
                    char charValue;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) secondTableChar;
                        mixArgs[0] = scaledSecondKey;
                        // The mix method takes (int, int), and its Character result is unboxed
                        // into charValue.
                        Object mixMethod = ReflectionCache.getCached(-518940062);
                        if (mixMethod == null) {
                            int lookupId = 923 - (ViewConfiguration.getScrollBarSize() >> 8);
                            int lookupLength = 46 - (KeyEvent.getMaxKeyCode() >> 16);
                            char lookupKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 14416);
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            mixMethod = ReflectionCache.resolve(lookupId, lookupLength, lookupKey, -868036625, false,
                                    decodeString(zero, start, (byte) start), new Class[]{intType, intType});
                        }
                        charValue = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    // Both tables change at secondIndex, the table copy getting the mixed char and
                    // the key copy getting cursor.letter, so later positions see the updated
                    // values.
                    tableCopy[secondIndex] = charValue;
                    char letter = keyCopy[secondIndex] = cursor.letter;
                    int position = cursor.count;
                    // The output char XORs cursor.letter, the data char and the three masked
                    // static values; the outer (char) cast keeps only the low 16 bits of that long
                    // result.
                    decoded[position] = (char) (int) (letter ^ dataChars[position] ^ (seedValue ^ 0x8a21ced5dd9596f8L)
                            ^ (int) (keyValue ^ 0x8a21ced5dd9596f8L)
                            ^ (char) (int) (keyChar ^ 0x8a21ced5dd9596f8L));
                    cursor.count = position + 1;
                    flowTwo = (flowOne + 19) % 128;
                    continue;
                }
                // Method.invoke wraps an exception thrown inside the called method in an
                // InvocationTargetException, so the cause is unwrapped to rethrow the method's own
                // exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Only reached after every position is decoded; a failure leaves out[0] unset.
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void initStatics() {
        // Called once by the static initializer; calling it again would reset the table to an
        // empty array.
        setInputA = new byte[]{};
        setInputB = 63;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at run time, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }

}
