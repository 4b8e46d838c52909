/*
 * Sorts a Throwable into a Failure kind by its type. HttpException goes to mapHttpException, while
 * SdkIoException, DecodedIOException, any other IOException and everything else each get a fixed
 * kind. For HTTP errors the body is parsed with the injected converter, and a null result gives
 * GENERAL_ERROR. For status 400, 401 or 403, the error description is compared with strings
 * produced by decryptString to pick a specific kind. decryptString resolves two helper methods
 * reflectively through ReflectionCache and buildName, using static state set up in the static
 * initializer.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import j5.j_2;

import java.io.IOException;
import java.lang.reflect.Method;

import retrofit2.HttpException;

/**
 * Converts {@link Throwable} into {@link Failure}.
 */
public final class ErrorMapper11 {

    /**
     * Converter injected by the constructor; mapHttpException calls it on each HttpException.
     */
    private final ErrorBodyConverter<ErrorResponse4> errorParser;

    public ErrorMapper11(final ErrorBodyConverter<ErrorResponse4> errorParser) {
        this.errorParser = errorParser;
    }

    // Decodes an obfuscated string literal and stores the result in result[0].
    private static void decryptString(String string, int state, Object[] result) {
        // Any Throwable, checked or not, is rethrown through sneakyThrow without being wrapped.
        try {
            int cursor = (decryptCounter + 69) % 128;
            decryptCursor = cursor;
            Object source;
            // A null input reaches CharPermuter.permute as null.
            if (string != null) {
                cursor += 35;
                decryptCounter = cursor % 128;
                if (cursor % 2 != 0) {
                    string.toCharArray();
                    throw null;
                }
                source = string.toCharArray();
            } else {
                source = string;
            }
            char[] chars = (char[]) source;
            CharPermuter p = new CharPermuter();
            // The permuted array is rewritten in place; its first four characters serve only as
            // keys and are left out of the result.
            char[] r = CharPermuter.permute(decodeSeed ^ 0xb3074ea19816a7ffL, chars, state);
            // Decoding starts after the four key characters, and the loop reads p.offset again on
            // each pass.
            p.offset = 4;
            while (true) {
                int index = p.offset;
                if (index >= r.length) {
                    break;
                }
                decryptCounter = (decryptCursor + 77) % 128;
                int position = p.length = index - 4;
                // Each character is XORed with one of the four key characters, chosen by index %
                // 4; position is its index within the output.
                long key2 = r[index] ^ r[index % 4];
                long maskedIndex = position;
                long cipherKey2 = decodeSeed;
                Throwable failure;
                invoke: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cipherKey2;
                        args[1] = maskedIndex;
                        args[0] = key2;
                        // The resolved Method is cached under an id. On a miss it is resolved with
                        // three long parameter types, using arguments taken from platform calls on
                        // fixed input.
                        Object method = ReflectionCache.lookup(970924109);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int first = 1731 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            int second = 48 - KeyEvent.keyCodeFromString("");
                            char marker = (char) TextUtils.getOffsetAfter("", 0);
                            byte length = (byte) 0;
                            byte start = (byte) length;
                            String name = buildName(length, start, (byte) (start + 1));
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = ReflectionCache.resolve(first, second, marker, 344749504, false, name, parameterTypes);
                        }
                        // Invoked as a static method with the XORed value, the position and
                        // decodeSeed; its Character result replaces that character in place.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invoke;
                    }
                    r[index] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = p;
                        args[0] = p;
                        // This second helper receives the CharPermuter in both argument slots. The
                        // loop ends only once p.offset reaches r.length, so its progress depends
                        // on this call.
                        Object method = ReflectionCache.lookup(878311788);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int first = 1825 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                            int second = 46 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            char marker = (char) (ViewConfiguration.getTouchSlop() >> 8);
                            byte length = (byte) 0;
                            byte start = (byte) length;
                            method = ReflectionCache.resolve(first, second, marker, 420130017, false, buildName(length, start, (byte) start),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Skips the failure handling below and moves on to the next character.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Method.invoke wraps the helper's own exception in an InvocationTargetException,
                // so that cause is thrown when present; otherwise the failure itself is thrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The output drops the four leading key characters.
            result[0] = new String(r, 4, r.length - 4);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The parity of the advanced counter only picks which of two HttpException checks runs.
     */
    public Failure toFailure(final Throwable throwable) {
        int cursor = indexA + 23;
        indexB = cursor % 128;
        if (cursor % 2 == 0) {
            boolean isHttp = throwable instanceof HttpException;
            int trap = 62 / 0;
            if (isHttp) {
                return mapHttpException((HttpException) throwable);
            }
        } else if (throwable instanceof HttpException) {
            return mapHttpException((HttpException) throwable);
        }
        // The SDK-specific and decoding checks come before the plain IOException test, so if those
        // types extend IOException they keep their own kind.
        if (throwable instanceof SdkIoException) {
            return new Failure(Failure.ErrorKind.SDK_IO_ERROR, throwable);
        }
        if (throwable instanceof DecodedIOException) {
            Failure failure = new Failure(Failure.ErrorKind.DECODING_ERROR, throwable);
            indexB = (indexA + 125) % 128;
            return failure;
        }
        if (throwable instanceof IOException) {
            return new Failure(Failure.ErrorKind.IO_ERROR, throwable);
        }
        return new Failure(Failure.ErrorKind.GENERAL_ERROR, throwable);
    }

    /**
     * Maps an HTTP error by status code and parsed error description; the checks run in order and
     * the first match wins.
     */
    private Failure mapHttpException(final HttpException exception) {
        int cursor = indexB + 7;
        indexA = cursor % 128;
        if (cursor % 2 != 0) {
            this.errorParser.parseErrorBody(exception);
            throw null;
        }
        ErrorResponse4 errorResponse = this.errorParser.parseErrorBody(exception);
        // Without a parsable body the status code is not consulted, so every status then gives
        // GENERAL_ERROR.
        if (errorResponse == null) {
            return new Failure(Failure.ErrorKind.GENERAL_ERROR, exception);
        }
        int code = exception.code();
        String errorDescription = errorResponse.getErrorDescription();
        // For 400, a description matching the first decoded text gives BAD_REQUEST before the
        // REQUEST_REJECTED text is tried.
        if (code == 400) {
            // The state passed to decryptString comes from a platform call on fixed input, and
            // each check decodes into a fresh result array.
            int state = 1 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] decoded = new Object[1];
            decryptString("",
                    state, decoded);
            if (j_2.a(((String) decoded[0]).intern(), errorDescription)) {
                return new Failure(Failure.ErrorKind.BAD_REQUEST, exception);
            }
        }
        if (code == 400) {
            indexA = (indexB + 99) % 128;
            int state = -ExpandableListView.getPackedPositionChild(0L);
            Object[] decoded = new Object[1];
            decryptString("",
                    state, decoded);
            if (j_2.a(((String) decoded[0]).intern(), errorDescription)) {
                return new Failure(Failure.ErrorKind.REQUEST_REJECTED, exception);
            }
        }
        // Two different decoded texts both map a 401 to UNAUTHORIZED.
        if (code == 401) {
            int state = -ImageFormat.getBitsPerPixel(0);
            Object[] decoded = new Object[1];
            decryptString("",
                    state, decoded);
            if (j_2.a(((String) decoded[0]).intern(), errorDescription)) {
                return new Failure(Failure.ErrorKind.UNAUTHORIZED, exception);
            }
        }
        if (code == 401) {
            int state = 1 - KeyEvent.normalizeMetaState(0);
            Object[] decoded = new Object[1];
            decryptString("",
                    state, decoded);
            if (j_2.a(((String) decoded[0]).intern(), errorDescription)) {
                return new Failure(Failure.ErrorKind.UNAUTHORIZED, exception);
            }
        }
        if (code == 403) {
            int state = 1 - View.combineMeasuredStates(0, 0);
            Object[] decoded = new Object[1];
            decryptString("",
                    state, decoded);
            if (j_2.a(((String) decoded[0]).intern(), errorDescription)) {
                return new Failure(Failure.ErrorKind.FORBIDDEN, exception);
            }
        }
        // Other status codes, and 400, 401 or 403 with an unmatched description, fall back to
        // GENERAL_ERROR.
        return new Failure(Failure.ErrorKind.GENERAL_ERROR, exception);
    }

    /**
     * Produces length * 2 + 1 bytes. The first comes from seed, or from seed and start when
     * decodeTable is null, and each later byte is the previous one minus the next table entry,
     * starting at index start * 2 + 4. The callers shown pass a length of 0, so only one byte is
     * written and the table is not read.
     */
    private static String buildName(byte length, short start, short seed) {
        int index = start * 2 + 4;
        byte[] table = decodeTable;
        int last = length * 2;
        int value = seed * 4 + 102;
        byte[] bytes = new byte[last + 1];
        int position;
        if (table == null) {
            position = 0;
            value = index + -value;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor uses 0 as the high byte of each char.
                return new String(bytes, 0);
            }
            position++;
            value += -table[index];
            index++;
        }
    }

    static {
        initDecodeTable();
        decryptCounter = 0;
        decryptCursor = 1;
        indexA = 0;
        indexB = 1;
        decodeSeed = 8114913509750956528L;
    }

    /**
     * Public, so calling it again resets decodeTable and cipherKey to these values.
     */
    public static void initDecodeTable() {
        decodeTable = new byte[]{};
        cipherKey = 96;
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause; the
     * RuntimeException return type only lets callers write throw sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static byte[] decodeTable;
    private static int cipherKey;
    /**
     * decryptCounter and decryptCursor are advanced by decryptString; indexA and indexB are
     * advanced by toFailure and mapHttpException.
     */
    private static int decryptCounter;
    private static int decryptCursor;
    private static int indexA;
    private static int indexB;
    private static long decodeSeed;
}
