/*
 * Turns any Throwable into a ClientException. mapError sorts non-HTTP failures by exception type,
 * while mapHttpException parses the error body through the ErrorBodyConverter and picks a type
 * from the status code together with the body's error code. Each error code it compares against
 * comes from decode, which runs every input char through two static methods found by reflection.
 * These are looked up in ReflectionCache by key, and on a miss they are resolved with a name that
 * methodName builds from the nameBytes table. The static counters are shared by all instances and
 * advanced modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import util.Preconditions;

import java.io.IOException;
import java.lang.reflect.Method;

import retrofit2.HttpException;

public final class HttpErrorMapper2 {
    /**
     * Delta table that methodName walks to build method names; it is null until initNameBytes runs
     * from the static initializer.
     */
    private static byte[] nameBytes = null;
    private static int nameOffset = 0;
    /**
     * These four counters start at 0 or 1, and every update in this class adds a positive constant
     * and takes % 128, so they stay within 0..127.
     */
    private static int decodeLastState;
    private static int decodeStateIndex;
    private static int lastState;
    private static int stateIndex;
    /**
     * XORed with a fixed constant to give the mask applied to every value the per-char step
     * returns.
     */
    private static long decodeKey;
    /**
     * Parses an HttpException body into ErrorResponse4; a null result makes mapHttpException fall
     * back to GENERAL_ERROR.
     */
    private final ErrorBodyConverter<ErrorResponse4> errorResolver;

    static {
        // Runs before any decode call can happen, so methodName always sees the table set.
        initNameBytes();
        decodeLastState = 0;
        decodeStateIndex = 1;
        lastState = 0;
        stateIndex = 1;
        decodeKey = -4035259466423359297L;
    }

    public HttpErrorMapper2(ErrorBodyConverter<ErrorResponse4> errorResolver) {
        this.errorResolver = errorResolver;
    }

    // Decodes an obfuscated string into result[0]; each step is run through reflectively resolved methods.
    private static void decode(String encoded, int seed, Object[] result) {
        try {
            Object source;
            // A null input leaves source null; the cast passes, and input.length then throws a
            // NullPointerException, which the outer catch rethrows.
            if (encoded != null) {
                int next = decodeStateIndex + 13;
                decodeLastState = next % 128;
                if (next % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            // The key field carries the seed, and index is the cursor that both reflective steps
            // receive. Apart from the two resets to 0, state.index changes only through the
            // advance step invoked at the end of each pass.
            CipherState state = new CipherState();
            state.key = seed;
            int length = input.length;
            // One long per input char; the second pass narrows each long to a char.
            long[] decoded = new long[length];
            state.index = 0;
            decodeStateIndex = (decodeLastState + 19) % 128;
            Throwable error;
            while (true) {
                int index = state.index;
                if (index >= input.length) {
                    // Second pass: the same advance step drives the cursor again from 0, copying
                    // each masked value into output as a char.
                    char[] output = new char[length];
                    state.index = 0;
                    while (true) {
                        int outIndex = state.index;
                        if (outIndex >= input.length) {
                            result[0] = new String(output);
                            return;
                        }
                        decodeLastState = (decodeStateIndex + 17) % 128;
                        output[outIndex] = (char) (int) decoded[outIndex];
                        try {
                            Object[] stepArgs = new Object[2];
                            stepArgs[1] = state;
                            stepArgs[0] = state;
                            // The cache key matches the advance call in the first pass, so both
                            // passes resolve the same two-argument static method.
                            Object step = ReflectionCache.lookup(-1595477738);
                            if (step == null) {
                                int first = ExpandableListView.getPackedPositionChild(0L) + 2670;
                                int second = 47 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                char tag = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 20365);
                                byte head = (byte) 0;
                                byte tail = (byte) head;
                                // On a cache miss, resolve receives arguments computed from
                                // platform calls plus a name from methodName; with a count of 0,
                                // that name is a single byte.
                                step = ReflectionCache.resolve(first, second, tag, -1917475685, false, methodName(head, tail, (byte) tail),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) step).invoke(null, stepArgs);
                        } catch (Throwable thrown) {
                            // Any failure here leaves both loops and reaches the shared error
                            // handling after the outer loop.
                            error = thrown;
                            break;
                        }
                    }
                    break;
                }
                char current = input[index];
                long value;
                try {
                    Object[] stepArgs = new Object[3];
                    stepArgs[2] = state;
                    stepArgs[1] = state;
                    stepArgs[0] = (int) current;
                    // Per-char step: it receives the char as an int plus state twice, and returns
                    // a boxed Long that is unboxed below.
                    Object step = ReflectionCache.lookup(1589416532);
                    if (step == null) {
                        int first = 2763 - TextUtils.indexOf("", "");
                        int second = ExpandableListView.getPackedPositionGroup(0L) + 48;
                        char tag = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 37539);
                        byte head = (byte) 1;
                        byte tail = (byte) (head - 1);
                        step = ReflectionCache.resolve(first, second, tag, 1945094105, false, methodName(head, tail, (byte) tail),
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    value = (Long) ((Method) step).invoke(null, stepArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                // The mask is decodeKey XOR a fixed constant, applied the same way to every char.
                decoded[index] = value ^ (decodeKey ^ 0x61b89ad2dfdac3e5L);
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = state;
                    stepArgs[0] = state;
                    Object step = ReflectionCache.lookup(-1595477738);
                    if (step == null) {
                        int first = Color.green(0) + 2669;
                        int second = (ViewConfiguration.getLongPressTimeout() >> 16) + 47;
                        char tag = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 20366);
                        byte head = (byte) 0;
                        byte tail = (byte) head;
                        step = ReflectionCache.resolve(first, second, tag, -1917475685, false, methodName(head, tail, (byte) tail),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) step).invoke(null, stepArgs);
                    // Only a successful advance reaches the next char; a failure falls through to
                    // break with error set.
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the underlying cause is rethrown when present, otherwise the throwable itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions escape without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Maps an HTTP failure to an ErrorHolder3. An unparseable body gives GENERAL_ERROR regardless
     * of the status code.
     */
    private final ErrorHolder3 mapHttpException(HttpException httpException) {
        lastState = (stateIndex + 15) % 128;
        ErrorResponse4 errorResponse = errorResolver.parseErrorBody(httpException);
        if (errorResponse == null) {
            ErrorHolder3 errorHolder = new ErrorHolder3(ClientException.ClientExceptionType.GENERAL_ERROR);
            lastState = (stateIndex + 47) % 128;
            return errorHolder;
        }
        int code = httpException.code();
        ErrorHolder3 errorHolder;
        // The first match wins and breaks out of the labeled block. A 403 is tested against three
        // decoded codes in order (FORBIDDEN, ACCESS_DENIED, NOT_ALLOWED). For example, a 403 whose
        // error code equals the second decoded string yields ACCESS_DENIED. Any unmatched code, or
        // any status such as 500, ends in GENERAL_ERROR.
        mapped: {
            if (code == 401) {
                // Each branch uses its own seed, so each comparison is made against a different
                // decoded string.
                int seed = View.MeasureSpec.getSize(0) + 54973;
                Object[] decoded = new Object[1];
                decode("", seed, decoded);
                // Interning only canonicalises the decoded string; Preconditions.areEqual does the
                // comparison with the response's error code.
                if (Preconditions.areEqual(((String) decoded[0]).intern(), errorResponse.getErrorCode())) {
                    errorHolder = new ErrorHolder3(ClientException.ClientExceptionType.UNAUTHORIZED);
                    break mapped;
                }
            }
            if (code == 403) {
                int seed = 11351 - View.resolveSize(0, 0);
                Object[] decoded = new Object[1];
                decode("", seed, decoded);
                if (Preconditions.areEqual(((String) decoded[0]).intern(), errorResponse.getErrorCode())) {
                    errorHolder = new ErrorHolder3(ClientException.ClientExceptionType.FORBIDDEN);
                    break mapped;
                }
            }
            if (code == 403) {
                int seed = 5077 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                Object[] decoded = new Object[1];
                decode("", seed, decoded);
                if (Preconditions.areEqual(((String) decoded[0]).intern(), errorResponse.getErrorCode())) {
                    errorHolder = new ErrorHolder3(ClientException.ClientExceptionType.ACCESS_DENIED);
                    break mapped;
                }
            }
            if (code == 403) {
                float maxVolume = AudioTrack.getMaxVolume();
                int seed = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 14842;
                Object[] decoded = new Object[1];
                decode("", seed, decoded);
                if (Preconditions.areEqual(((String) decoded[0]).intern(), errorResponse.getErrorCode())) {
                    errorHolder = new ErrorHolder3(ClientException.ClientExceptionType.NOT_ALLOWED);
                    lastState = (stateIndex + 111) % 128;
                    break mapped;
                }
            }
            if (code == 404) {
                int seed = (ViewConfiguration.getFadingEdgeLength() >> 16) + 42281;
                Object[] decoded = new Object[1];
                decode("", seed, decoded);
                if (Preconditions.areEqual(((String) decoded[0]).intern(), errorResponse.getErrorCode())) {
                    errorHolder = new ErrorHolder3(ClientException.ClientExceptionType.NOT_FOUND);
                    break mapped;
                }
            }
            errorHolder = new ErrorHolder3(ClientException.ClientExceptionType.GENERAL_ERROR);
        }
        // The counter update happens once on every path that leaves the labeled block; the
        // null-body path returns earlier and skips it.
        stateIndex = (lastState + 23) % 128;
        return errorHolder;
    }

    /**
     * The result is always a ClientException built from an ErrorHolder3 that carries the original
     * throwable.
     */
    public ClientException mapError(Throwable throwable) {
        int next = stateIndex + 19;
        lastState = next % 128;
        if (next % 2 != 0) {
            boolean isHttpError = throwable instanceof HttpException;
            throw null;
        }
        ErrorHolder3 errorHolder;
        // HTTP failures are tested first. Other throwables are checked against DecodedIOException,
        // then SdkIoException, then IOException, and the first type that matches is used; anything
        // else becomes GENERAL_ERROR.
        if (throwable instanceof HttpException) {
            errorHolder = mapHttpException((HttpException) throwable);
            stateIndex = (lastState + 83) % 128;
        } else {
            errorHolder = throwable instanceof DecodedIOException ? new ErrorHolder3(ClientException.ClientExceptionType.DECODING_ERROR)
                    : throwable instanceof SdkIoException ? new ErrorHolder3(ClientException.ClientExceptionType.SDK_IO_ERROR)
                    : throwable instanceof IOException ? new ErrorHolder3(ClientException.ClientExceptionType.IO_ERROR)
                    : new ErrorHolder3(ClientException.ClientExceptionType.GENERAL_ERROR);
        }
        // Attaches the throwable to the holder before newBuilder produces the ClientException.
        return errorHolder.withError(throwable).newBuilder();
    }

    // Builds the name of a reflectively resolved method from the name byte table.
    private static String methodName(int start, byte count, short offset) {
        // The name has count * 3 + 1 bytes. Its first byte is start + 108, and each later byte
        // subtracts the next table entry from the running value. With count 0, the loop writes one
        // byte and returns without reading the table.
        int last = count * 3;
        int value = start + 108;
        byte[] table = nameBytes;
        // The starting table position is 4 - offset * 4, so an offset of 0 starts at entry 4.
        int position = 4 - offset * 4;
        byte[] name = new byte[last + 1];
        int index;
        if (table == null) {
            index = 0;
            value += -last;
            position++;
        } else {
            index = 0;
        }
        while (true) {
            name[index] = (byte) value;
            if (index == last) {
                // The deprecated String(byte[], int) constructor uses the int as the high byte, so
                // each byte becomes one char in the 0..255 range.
                return new String(name, 0);
            }
            byte delta = table[position];
            index++;
            value += -delta;
            position++;
        }
    }

    /**
     * Called from the static initializer; it sets the table that methodName reads and nameOffset
     * together.
     */
    public static void initNameBytes() {
        nameBytes = new byte[]{};
        nameOffset = 58;
    }

    /**
     * The cast to T is erased at run time, so any throwable, checked or not, is thrown as is. The
     * RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
