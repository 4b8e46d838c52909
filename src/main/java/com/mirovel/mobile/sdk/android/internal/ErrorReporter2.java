/*
 * Builds and reports an SDK error: it keeps an ErrorCode5, an optional Throwable, a message and an
 * ErrorDetails listener, exposes them through the ErrorResult3 getters, and build wraps the
 * instance in a RequestErrorHandler. The constructor sets the first message by running decrypt,
 * which permutes the input with CharPermuter and then rewrites each payload character through two
 * methods looked up by id in ReflectionCache. withMessage and withThrowable are chainable setters
 * called before build. stateA and stateB are static counters kept mod 128 and shared by every
 * instance, while counterA and counterB are used by decrypt alone.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode5;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;
import com.mirovel.mobile.sdk.android.handlers.error.RequestErrorHandler;

import java.lang.reflect.Method;

public final class ErrorReporter2 implements ErrorResult3
{

    private static int stateA = 0;
    private static byte[] decodeKey = null;
    private static int decodeOffset = 0;
    private static int stateB = 1;
    private static int counterA = 0;
    private static long seed = 0L;
    private static int counterB = 1;
    static {
        initDecodeState();
        seed = 5397797916055703102L;
    }
    private final ErrorCode5 handler;

    private Throwable throwable;

    private String message;

    /**
     * Only assigned in the constructor, so getErrorType returns the StubUserContext created there.
     */
    private ErrorDetails listener;

    public ErrorReporter2(ErrorCode5 handler) {
        // getScrollDefaultDelay returns milliseconds; any delay below 65536 shifts to 0, which
        // gives initial 1.
        int initial = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
        Object[] out = new Object[1];
        decrypt("",
                initial, out);
        // The decoded marker is interned and serves as the message until withMessage replaces it.
        String marker = ((String) out[0]).intern();
        this.message = marker;
        this.listener = new StubUserContext();
        this.handler = handler;
    }

    @Override
    public ErrorDetails getErrorType()
    {
        int next = stateA + 89;
        stateB = next % 128;
        if (next % 2 == 0) {
            ErrorDetails result = listener;
            int trap = 77 / 0;
            return result;
        }
        return listener;
    }

    @Override
    public String getDescription()
    {
        int next = stateB + 103;
        int state = next % 128;
        stateA = state;
        if (next % 2 != 0) {
            throw null;
        }
        String description = message;
        state += 25;
        stateB = state % 128;
        return description;
    }

    @Override
    public Throwable getCause()
    {
        int state = stateB;
        Throwable cause = throwable;
        stateA = (state + 119) % 128;
        return cause;
    }

    public ErrorReporter2 withMessage(String message)
    {
        stateA = (stateB + 111) % 128;
        setMessage(message);
        stateB = (stateA + 21) % 128;
        return this;
    }

    public ErrorReporter2 withThrowable(Throwable throwable)
    {
        int next = stateA + 105;
        stateB = next % 128;
        int parity = next % 2;
        setThrowable(throwable);
        return this;
    }

    /**
     * Wraps this reporter in a RequestErrorHandler; any Throwable raised while building is
     * rethrown unchanged through rethrowUnchecked.
     */
    public RequestErrorHandler build()
    {
        try {
            RequestErrorHandler handler = new RequestErrorHandler(this);
            int next = stateA + 123;
            stateB = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return handler;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public ErrorType2 getFailure()
    {
        stateA = (stateB + 3) % 128;
        ErrorCode5 error = getHandler();
        int next = stateB + 29;
        stateA = next % 128;
        if (next % 2 != 0) {
            int trap = 41 / 0;
        }
        return error;
    }

    public ErrorCode5 getHandler()
    {
        int value = stateA;
        int next = value + 101;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        ErrorCode5 result = handler;
        value += 87;
        stateB = value % 128;
        if (value % 2 == 0) {
            int trap = 26 / 0;
        }
        return result;
    }

    public void setMessage(String message)
    {
        int next = stateB + 53;
        stateA = next % 128;
        int parity = next % 2;
        this.message = message;
        if (parity != 0) {
            throw null;
        }
    }

    public void setThrowable(Throwable throwable)
    {
        int state = stateB = (stateA + 43) % 128;
        this.throwable = throwable;
        int next = state + 29;
        stateA = next % 128;
        if (next % 2 != 0) {
            int trap = 66 / 0;
        }
    }

    public static void initDecodeState() {
        decodeKey = new byte[]{};
        decodeOffset = 27;
    }

    // Builds the short reflective method names used by decrypt
    private static String decodeString(byte offset, byte length, byte keyIndex) {
        // Writes 1 - 3*keyIndex bytes. The first byte is 106 - 4*offset, plus length + 4 when key
        // is null, and each later byte adds key[index] as index advances. It returns once position
        // reaches -3*keyIndex, so keyIndex 0 yields a single byte without reading key. new
        // String(byte[], 0) turns each byte into a char whose high byte is 0.
        int index = length + 4;
        int value = 106 - offset * 4;
        int size = keyIndex * 3;
        byte[] key = decodeKey;
        byte[] buffer = new byte[1 - size];
        int last = 0 - size;
        int position;
        if (key == null) {
            value += index;
            position = 0;
        } else {
            position = 0;
        }

        while (true) {
            index++;
            buffer[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                return new String(buffer, 0);
            }
            value += key[index];
            position = next;
        }
    }

    // Decodes an obfuscated string and stores the result in outData[0]
    private static void decrypt(String body, int initial, Object[] outData) {
        // A null body skips toCharArray and reaches CharPermuter.permute as null. The seed XOR
        // constant and initial set up the permutation, and every exception, including those raised
        // inside the loop, leaves unchanged through the outer catch and rethrowUnchecked.
        try {
            int value2 = counterB;

            counterA = (value2 + 89) % 128;

            Object obj;

            if (body != null) {
                value2 = value2 + 11;
                counterA = value2 % 128;
                if (value2 % 2 != 0) {
                    body.toCharArray();
                    throw null;
                }
                obj = body.toCharArray();
                counterB = (counterA + 69) % 128;
            } else {
                obj = body;
            }

            char[] input = (char[]) obj;

            CharPermuter context = new CharPermuter();

            input = CharPermuter.permute(seed ^ 0xb3074ea19816a7ffL, input, initial);

            // Characters 0 to 3 are never rewritten; they act as a rolling XOR key and are left
            // out of the output.
            context.offset = 4;

            while (true) {
                // The loop rereads context.offset on each pass, and only the second reflective
                // call receives context, so progress depends on that call changing offset.
                int offset = context.offset;
                if (offset >= input.length) {
                    break;
                }

                counterA = (counterB + 71) % 128;

                int position = context.length = offset - 4;
                // Each payload character is XORed with key character offset % 4; for example,
                // offset 6 uses input[2]. position is the character's index within the payload.
                long mixed = input[offset] ^ input[offset % 4];
                long index = position;
                long currentSeed = seed;
                Throwable error;
                step: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = currentSeed;
                        args[1] = index;
                        args[0] = mixed;
                        // A null from findMethod leads to resolveMethod, called with arguments
                        // computed from platform calls on fixed inputs; for example, Color.rgb(0,
                        // 0, 0) is opaque black, -16777216, so first is 1730.
                        Object method = ReflectionCache.findMethod(970924109);
                        if (method == null) {
                            int first = -16775486 - Color.rgb(0, 0, 0);
                            int second = 48 - ExpandableListView.getPackedPositionGroup(0L);
                            char flag = (char) (TextUtils.lastIndexOf("", '0') + 1);
                            byte start = (byte) 0;
                            byte length = (byte) (start - 1);
                            String methodName = decodeString(start, length, (byte) (length + 1));
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = ReflectionCache.resolveMethod(first, second, flag, 344749504, false, methodName, parameterTypes);
                        }
                        // The three longs are the mixed character, its payload index and the seed;
                        // the static method's Character result replaces input[offset].
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    input[offset] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = context;
                        args[0] = context;
                        Object method = ReflectionCache.findMethod(878311788);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int first = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1824;
                            int second = TextUtils.indexOf("", "", 0) + 46;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            char flag = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                            // decodeOffset is 27, so start is 27 & 5 = 1 and length is -1, which
                            // gives keyIndex 0 again.
                            byte start = (byte) (decodeOffset & 5);
                            byte length = (byte) -start;
                            method = ReflectionCache.resolveMethod(first, second, flag, 420130017, false, decodeString(start, length, (byte) (length + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, and unwrapping the cause lets callers see the
                // original exception.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }

            // The output skips the four key characters, so an input of length n yields n - 4
            // characters.
            outData[0] = new String(input, 4, input.length - 4);
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Generic rethrow: the cast to T is unchecked and erased, so the original exception, checked
     * or not, propagates unwrapped. The RuntimeException return type lets callers write throw
     * rethrowUnchecked(e) to end a branch.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        throw (T) exception;
    }
}
