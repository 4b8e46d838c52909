/*
 * Turns errors from network calls into AuthException values. mapError picks an error kind from the
 * throwable's type. For a retrofit HttpException, mapHttpError parses the body through the
 * injected ErrorBodyConverter and compares its error code, per HTTP status, with strings that
 * decode builds at runtime. decode rebuilds a string one char at a time through two static methods
 * found by reflection, whose names come from decodeName over encodedBytes. The static counters are
 * shared by all instances and updated without synchronization.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import util.Preconditions;

import java.io.IOException;
import java.lang.reflect.Method;

import retrofit2.HttpException;

public final class ErrorMapper16 {
    /**
     * Read by decodeName. initStatics sets it from the static initializer, so it is non-null
     * before any decode runs.
     */
    private static byte[] encodedBytes = null;
    private static int encodedLength = 0;
    private static int decodeBase;
    private static int decodeCounter;
    private static int primaryCounter;
    private static int secondaryCounter;
    /**
     * XORed with a fixed constant before each CipherState.prepare call, so changing it changes
     * every decoded string.
     */
    private static long decodeKey;

    /**
     * Supplies parseErrorBody for HTTP failures and is the only per-instance state.
     */
    private final ErrorBodyConverter<ErrorResponse4> sessionSource;

    static {
        // Runs before the counters are assigned, so encodedBytes is set before any static method
        // uses it.
        initStatics();
        decodeBase = 0;
        decodeCounter = 1;
        primaryCounter = 0;
        secondaryCounter = 1;
        decodeKey = 1532913454132735789L;
    }

    public ErrorMapper16(ErrorBodyConverter<ErrorResponse4> sessionSource) {
        this.sessionSource = sessionSource;
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decode(String encoded, int offset, Object[] result) {
        try {
            // decodeBase is only assigned 0 in the static initializer, so step is 29 and the odd
            // step continues past the parity check.
            int step = decodeBase + 29;
            decodeCounter = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            // A null input reaches CipherState.prepare as a null array, and its handling depends
            // on prepare.
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            CipherState state = new CipherState();
            // prepare returns the working buffer. Its first four chars serve as a header and are
            // left out of the result.
            char[] buffer = CipherState.prepare(ErrorMapper16.decodeKey ^ 0xb3074ea19816a7ffL, chars, offset);
            // The loop starts past the four-char header. The loop never increments state.index
            // itself; it relies on the second reflective call, which receives state, to move it
            // forward.
            state.index = 4;
            while (true) {
                int index = state.index;
                if (index >= buffer.length) {
                    break;
                }
                decodeCounter = (decodeBase + 111) % 128;
                int position = state.offset = index - 4;
                // Each char is XORed with one of the four header chars, chosen by index mod 4; for
                // example, index 9 uses buffer[1] and index 12 uses buffer[0].
                long mixed = buffer[index] ^ buffer[index % 4];
                long positionValue = position;
                long key = ErrorMapper16.decodeKey;
                Throwable failure;
                // The labeled block separates the two outcomes: a normal pass ends in continue,
                // while break failed jumps to the rethrow code below with the captured throwable.
                failed: {
                    char decodedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = positionValue;
                        args[0] = mixed;
                        // ReflectionCache.lookup returns an already resolved Method or null. On
                        // null, the method is resolved from platform-derived arguments and a name
                        // from decodeName, with three long parameters.
                        Object method = ReflectionCache.lookup(970924109);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int first = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1729;
                            int second = 48 - View.resolveSizeAndState(0, 0, 0);
                            char marker = (char) TextUtils.getTrimmedLength("");
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            String name = decodeName(zero, zeroCopy, (byte) zeroCopy);
                            Class[] types = new Class[3];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            method = ReflectionCache.resolveMethod(first, second, marker, 344749504, false, name, types);
                        }
                        // The resolved static method gets (mixed, position, key) and returns the
                        // decoded char, which overwrites the same buffer slot.
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    buffer[index] = decodedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // The second method takes state twice as Object parameters. It is resolved
                        // the same way, and its return value is ignored.
                        Object method = ReflectionCache.lookup(878311788);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int first = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1824;
                            int second = -16777170 - Color.rgb(0, 0, 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char marker = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            method = ReflectionCache.resolveMethod(first, second, marker, 420130017, false, decodeName(zero, one, (byte) (one - 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    decodeCounter = (decodeBase + 21) % 128;
                    continue;
                }
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the cause is rethrown when present to surface the
                // original error.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Skips the four header chars, so a buffer of length 4 gives an empty string.
            String decoded = new String(buffer, 4, buffer.length - 4);
            decodeCounter = (decodeBase + 11) % 128;
            result[0] = decoded;
        } catch (Throwable undeclared) {
            // rethrow throws the throwable itself, so the surrounding throw statement never runs
            // and a checked Throwable leaves without a throws clause.
            throw rethrow(undeclared);
        }
    }

    public AuthException mapError(final Throwable throwable) {
        int step = primaryCounter + 23;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            boolean isHttpError = throwable instanceof HttpException;
            throw null;
        }
        AuthExceptionBuilder builder;
        // HttpException is tested first. The other branches are tested in order, so a throwable
        // that matches an earlier type never reaches the IOException branch, and any other
        // throwable becomes GENERAL_ERROR.
        if (throwable instanceof HttpException) {
            builder = mapHttpError((HttpException) throwable);
        }
        else if (throwable instanceof DecodedIOException) {
            builder = new AuthExceptionBuilder(AuthException.AuthErrorKind.DECODED_IO_ERROR);
        }
        else if (throwable instanceof SdkIoException) {
            builder = new AuthExceptionBuilder(AuthException.AuthErrorKind.SDK_IO_ERROR);
        }
        else if (throwable instanceof IOException) {
            builder = new AuthExceptionBuilder(AuthException.AuthErrorKind.IO_ERROR);
        }
        else {
            builder = new AuthExceptionBuilder(AuthException.AuthErrorKind.GENERAL_ERROR);
        }
        // Whatever the kind, the original throwable is attached as the cause.
        AuthException authException = builder.setCause(throwable).build();
        secondaryCounter = (primaryCounter + 81) % 128;
        return authException;
    }

    private final AuthExceptionBuilder mapHttpError(HttpException exception) {
        // If the converter returns null, the status code is never inspected and GENERAL_ERROR is
        // returned.
        final ErrorResponse4 baseResp = sessionSource.parseErrorBody(exception);
        if (baseResp == null) {
            return new AuthExceptionBuilder(AuthException.AuthErrorKind.GENERAL_ERROR);
        }

        final int statusCode = exception.code();
        // Each status block compares the body's error code with a decoded constant. A mismatch
        // breaks out of the labeled block and falls through to the later checks, which end at
        // GENERAL_ERROR.
        badRequest: {
            if (statusCode == 400) {
                // The parity of the counter step only chooses which of two decode calls runs.
                // Either branch returns BAD_REQUEST on a match.
                int step = secondaryCounter + 89;
                primaryCounter = step % 128;
                if (step % 2 != 0) {
                    int offset = -1 - TextUtils.lastIndexOf("", 'X', 1, 1);
                    Object[] result = new Object[1];
                    decode("",
                            offset, result);
                    if (!Preconditions.areEqual(((String) result[0]).intern(), baseResp.getErrorCode())) {
                        break badRequest;
                    }
                } else {
                    int offset = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
                    Object[] result = new Object[1];
                    decode("",
                            offset, result);
                    if (!Preconditions.areEqual(((String) result[0]).intern(), baseResp.getErrorCode())) {
                        break badRequest;
                    }
                }
                return new AuthExceptionBuilder(AuthException.AuthErrorKind.BAD_REQUEST);
            }
        }
        forbidden: {
            // A 403 is checked against three decoded codes in order, mapping to FORBIDDEN, then
            // ACCESS_DENIED, then an explicit GENERAL_ERROR. The first match wins.
            if (statusCode == 403) {
                int step = secondaryCounter + 107;
                primaryCounter = step % 128;
                if (step % 2 != 0) {
                    // A Java int shift uses only the low five bits of its distance, so << 125
                    // shifts by 29.
                    int offset = ViewConfiguration.getWindowTouchSlop() << 125;
                    Object[] result = new Object[1];
                    decode("",
                            offset, result);
                    if (!Preconditions.areEqual(((String) result[0]).intern(), baseResp.getErrorCode())) {
                        break forbidden;
                    }
                } else {
                    int offset = ViewConfiguration.getWindowTouchSlop() >> 8;
                    Object[] result = new Object[1];
                    decode("",
                            offset, result);
                    if (!Preconditions.areEqual(((String) result[0]).intern(), baseResp.getErrorCode())) {
                        break forbidden;
                    }
                }
                return new AuthExceptionBuilder(AuthException.AuthErrorKind.FORBIDDEN);
            }
        }
        // Reached only when the FORBIDDEN comparison did not match.
        if (statusCode == 403) {
            int offset = (byte) KeyEvent.getModifierMetaStateMask() + 1;
            Object[] result = new Object[1];
            decode("",
                    offset, result);
            if (Preconditions.areEqual(((String) result[0]).intern(), baseResp.getErrorCode())) {
                return new AuthExceptionBuilder(AuthException.AuthErrorKind.ACCESS_DENIED);
            }
        }
        if (statusCode == 403) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int offset = 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decode("",
                    offset, result);
            if (Preconditions.areEqual(((String) result[0]).intern(), baseResp.getErrorCode())) {
                return new AuthExceptionBuilder(AuthException.AuthErrorKind.GENERAL_ERROR);
            }
        }
        notFound: {
            // A 404 maps to NOT_FOUND only when the code matches. An unmatched 404 ends at the
            // final GENERAL_ERROR, like any other status.
            if (statusCode == 404) {
                int step = primaryCounter + 15;
                secondaryCounter = step % 128;
                if (step % 2 == 0) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int offset = -1 >>> (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    Object[] result = new Object[1];
                    decode("", offset, result);
                    if (!Preconditions.areEqual(((String) result[0]).intern(), baseResp.getErrorCode())) {
                        break notFound;
                    }
                } else {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1;
                    Object[] result = new Object[1];
                    decode("", offset, result);
                    if (!Preconditions.areEqual(((String) result[0]).intern(), baseResp.getErrorCode())) {
                        break notFound;
                    }
                }
                return new AuthExceptionBuilder(AuthException.AuthErrorKind.NOT_FOUND);
            }
        }
        // Covers every other status code and every unmatched error code.
        return new AuthExceptionBuilder(AuthException.AuthErrorKind.GENERAL_ERROR);
    }

    // Builds a method name from the encoded byte table.
    private static String decodeName(byte length, short start, short position) {
        // The output has length*2+1 bytes, and the loop stops once the byte at index last is
        // written, so length 0 yields a single byte.
        int last = length * 2;
        byte[] table = encodedBytes;
        // tableIndex is incremented before each read, so the first table byte used is at 4 -
        // position*4.
        int tableIndex = 3 - position * 4;
        // Each later output byte is the running sum of the start value and the table bytes read so
        // far. The (byte) narrowing wraps sums modulo 256.
        int value = 106 - start * 4;
        byte[] output = new byte[last + 1];
        int outputIndex;
        if (table == null) {
            value = last + value;
            outputIndex = 0;
        } else {
            outputIndex = 0;
        }
        while (true) {
            output[outputIndex] = (byte) value;
            int nextIndex = outputIndex + 1;
            if (outputIndex == last) {
                // new String(byte[], int hibyte) with hibyte 0 turns each output byte into one
                // char whose high byte is zero.
                return new String(output, 0);
            }
            tableIndex++;
            value += table[tableIndex];
            outputIndex = nextIndex;
        }
    }

    /**
     * Public and callable again: a later call replaces encodedBytes, which changes every name
     * decodeName builds afterwards.
     */
    public static void initStatics() {
        encodedBytes = new byte[]{};
        encodedLength = 142;
    }

    /**
     * The cast to T is erased, so the throwable is thrown as is while callers see a
     * RuntimeException return type.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
