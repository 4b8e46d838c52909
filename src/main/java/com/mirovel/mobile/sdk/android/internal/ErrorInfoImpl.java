package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode4;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;
import com.mirovel.mobile.sdk.android.handlers.error.SessionErrorHandler;

import java.lang.reflect.Method;

public final class ErrorInfoImpl implements ErrorResult3
{
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    // Counters mutated by the obfuscated control flow
    private static int decodeCounter;
    private static int decodeState;
    private static int flowCounter;
    private static int flowState;
    private static char[] encodedChars;

    private Throwable error;

    private final ErrorCode4 handler;

    private String description;

    private ErrorDetails callback;

    static {
        initNameBytes();
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        encodedChars = new char[]{};
    }

    /**
     * Constructs error info from a known handler
     *
     * @param handler to convert into error info object
     */
    public ErrorInfoImpl(final ErrorCode4 handler) {
        int[] params = {};
        final Object[] decoded = new Object[1];
        decodeString("",
                params, false, decoded);
        description = ((String) decoded[0]).intern();
        callback = new DecoderHelper();
        this.handler = handler;
    }

    // Decodes an obfuscated string from the encoded char table; the result is written to out[0]
    private static void decodeString(String mask, int[] params, boolean reverse, Object[] out) {
        try {
            Object maskObject = mask;
            if (mask != null) {
                int step = decodeState + 53;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    mask.getBytes("ISO-8859-1");
                    throw null;
                }
                maskObject = mask.getBytes("ISO-8859-1");
            }
            byte[] maskBytes = (byte[]) maskObject;
            IntHolder index = new IntHolder();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Class<Integer> intType = int.class;
            Throwable failure;
            decoding: {
                if (source != null) {
                    int sourceLength = source.length;
                    char[] translated = new char[sourceLength];
                    for (int position = 0; position < sourceLength; position++) {
                        decodeCounter = (decodeState + 45) % 128;
                        char encoded = source[position];
                        char charValue;
                        try {
                            Object[] arguments = {(int) encoded};
                            Object method = ReflectionCache.getCachedMethod(563365234);
                            if (method == null) {
                                int first = View.resolveSize(0, 0) + 479;
                                int second = Color.alpha(0) + 46;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                char marker = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 34303);
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                method = ReflectionCache.loadMethod(first, second, marker, 214372607, false,
                                        decodeName(zero, one, (byte) (one - 1)), new Class[]{intType});
                            }
                            charValue = (Character) ((Method) method).invoke(null, arguments);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        translated[position] = charValue;
                    }
                    source = translated;
                }
                char[] result = new char[length];
                System.arraycopy(source, offset, result, 0, length);
                if (maskBytes != null) {
                    int step = decodeState + 29;
                    decodeCounter = step % 128;
                    char[] combined;
                    char previous;
                    if (step % 2 != 0) {
                        combined = new char[length];
                        index.value = 1;
                        previous = '\u0001';
                    } else {
                        combined = new char[length];
                        index.value = 0;
                        previous = '\0';
                    }
                    while (true) {
                        int current = index.value;
                        if (current >= length) {
                            result = combined;
                            break;
                        }
                        decodeCounter = (decodeState + 85) % 128;
                        if (maskBytes[current] == 1) {
                            char encoded = result[current];
                            char charValue;
                            try {
                                Object[] arguments = new Object[2];
                                arguments[1] = (int) previous;
                                arguments[0] = (int) encoded;
                                Object method = ReflectionCache.getCachedMethod(-868943691);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int first = 2811 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                    int second = TextUtils.indexOf("", '0', 0) + 47;
                                    char marker = (char) (-1 - TextUtils.indexOf("", '0'));
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    method = ReflectionCache.loadMethod(first, second, marker, -513299144, false,
                                            decodeName(zero, same, (byte) same), new Class[]{intType, intType});
                                }
                                charValue = (Character) ((Method) method).invoke(null, arguments);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            combined[current] = charValue;
                        } else {
                            char encoded = result[current];
                            char charValue;
                            try {
                                Object[] arguments = new Object[2];
                                arguments[1] = (int) previous;
                                arguments[0] = (int) encoded;
                                Object method = ReflectionCache.getCachedMethod(1430294384);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int first = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2856;
                                    int second = 48 - TextUtils.indexOf("", "", 0);
                                    char marker = (char) Gravity.getAbsoluteGravity(0, 0);
                                    byte keyLength = (byte) nameBytes.length;
                                    method = ReflectionCache.loadMethod(first, second, marker, 2014567165, false,
                                            decodeName((byte) 0, keyLength, (byte) (keyLength - 4)),
                                            new Class[]{intType, intType});
                                }
                                charValue = (Character) ((Method) method).invoke(null, arguments);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            combined[current] = charValue;
                        }
                        previous = combined[index.value];
                        try {
                            Object[] arguments = new Object[2];
                            arguments[1] = index;
                            arguments[0] = index;
                            Object method = ReflectionCache.getCachedMethod(-715918150);
                            if (method == null) {
                                method = ReflectionCache.loadMethod(47 - TextUtils.lastIndexOf("", '0', 0),
                                        48 - View.MeasureSpec.getMode(0), (char) (48 - AndroidCharacter.getMirror('0')),
                                        -134176457, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, arguments);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                    }
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, result, split, rotation);
                    System.arraycopy(copy, rotation, result, 0, split);
                }
                if (reverse) {
                    int step = decodeCounter = (decodeState + 49) % 128;
                    char[] reversed = new char[length];
                    index.value = 0;
                    decodeState = (step + 39) % 128;
                    while (true) {
                        int current = index.value;
                        if (current >= length) {
                            break;
                        }
                        reversed[current] = result[length - current - 1];
                        current++;
                        index.value = current;
                    }
                    result = reversed;
                }
                if (shift > 0) {
                    int step = decodeState + 103;
                    decodeCounter = step % 128;
                    if (step % 2 != 0) {
                        index.value = 1;
                    } else {
                        index.value = 0;
                    }
                    while (true) {
                        int current = index.value;
                        if (current >= length) {
                            break;
                        }
                        result[current] -= params[2];
                        current++;
                        index.value = current;
                    }
                }
                out[0] = new String(result);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public String getDescription() {
        int next = flowState + 39;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return description;
    }


    /**
     * @param error to assign to this error info
     * @return this error info
     */
    public ErrorInfoImpl withError(final Throwable error) {
        int next = flowState + 41;
        flowCounter = next % 128;
        int parity = next % 2;
        setError(error);
        int after = flowState + 81;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return this;
    }

    /**
     * Gives underlying handler
     *
     * @return handler this error info was created from
     */
    public ErrorCode4 getHandler() {
        int next = flowState = (flowCounter + 121) % 128;
        ErrorCode4 handler = this.handler;
        flowCounter = (next + 87) % 128;
        return handler;
    }

    /**
     * Gives error type for this error info
     * {@inheritDoc}
     */
    @Override
    public ErrorDetails getErrorType() {
        int next = flowCounter + 3;
        flowState = next % 128;
        if (next % 2 == 0) {
            ErrorDetails callback = this.callback;
            int unreachable = 2 / 0;
            return callback;
        }
        return callback;
    }

    /**
     * @param description to assign to this error info
     */
    public void setDescription(final String description) {
        int next = flowState + 7;
        flowCounter = next % 128;
        int parity = next % 2;
            this.description = description;
        if (parity != 0) {
            int unreachable = 46 / 0;
        }
    }

    /**
     * Gives the handler as failure
     * {@inheritDoc}
     */
    @Override
    public ErrorType2 getFailure() {
        flowCounter = (flowState + 85) % 128;
        ErrorCode4 handler = getHandler();
        int next = flowCounter + 39;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return handler;
    }

    /**
     * @param description to assign to this error info
     * @return this error info
     */
    public ErrorInfoImpl withDescription(final String description) {
        flowCounter = (flowState + 123) % 128;
        setDescription(description);
        flowState = (flowCounter + 13) % 128;
        return this;
    }

    /**
     * @return a session-level handler wrapping this error
     */
    public SessionErrorHandler createHandlerWrapper() {
        try {
            SessionErrorHandler wrapper = new SessionErrorHandler(this);
            flowState = (flowCounter + 45) % 128;
            return wrapper;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * @param error to assign to this error info
     */
    public void setError(final Throwable error) {
        int current = flowCounter;
        this.error = error;
        int next = current + 97;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Gives internal SDK error to track
     * {@inheritDoc}
     */
    @Override
    public Throwable getCause() {
        int next = flowState = (flowCounter + 117) % 128;
        Throwable error = this.error;
        flowCounter = (next + 71) % 128;
        return error;
    }

    private static String decodeName(int count, byte base, short start) {
        int doubled = count * 2;
        byte[] key = nameBytes;
        int keyIndex = start * 3 + 4;
        int value = 111 - base;
        byte[] decoded = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        if (key == null) {
            int delta = keyIndex;
            position = 0;
            keyIndex++;
            value += -delta;
        } else {
            position = 0;
        }
        while (true) {
            decoded[position] = (byte) value;
            if (position == last) {
                return new String(decoded, 0);
            }
            byte next = key[keyIndex];
            position++;
            keyIndex++;
            value += -next;
        }
    }

    public static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 70;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
