/*
 * Turns a Throwable into an AuthException2 by choosing an AuthFailureType. An HttpException goes
 * through mapHttpException, which either returns GENERAL at once for codes above a threshold or
 * asks mapErrorBody to parse the response body and compare its error code with strings built by
 * decode for statuses 401, 403 and 409. Other throwables are classified by instanceof tests. The
 * static counters flowState and flowSeed are shared by all instances and updated on each call.
 * decode builds its strings from encodedChars through helper methods resolved and cached by
 * ReflectionCache.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import util.Preconditions;

import java.io.IOException;
import java.lang.reflect.Method;

import retrofit2.HttpException;

public final class ExceptionMapper4 {
    /**
     * Converts the HttpException body into an ErrorResponse4; when it returns null, mapErrorBody
     * gives up and answers GENERAL.
     */
    private final ErrorBodyConverter<ErrorResponse4> errorBodyParser;
    /**
     * Source table for decodeName; it is replaced together with nameKey whenever initNameBytes
     * runs.
     */
    private static byte[] nameBytes = null;
    private static int nameKey;
    /**
     * decodeState and decodeSeed are advanced inside decode; flowState and flowSeed are advanced
     * by the mapping methods. Each update is a sum taken % 128, so values that start non-negative
     * stay in 0..127.
     */
    private static int decodeState;
    private static int decodeSeed;
    private static int flowState;
    private static int flowSeed;
    /**
     * Encoded source that decode reads at index offset + position, so every (offset, length) pair
     * passed to decode must fit inside this array.
     */
    private static char[] encodedChars;
    /**
     * Combined with each char's converted value, its position and the caller's key to produce one
     * decoded long.
     */
    private static long decodeKey;

    static {
        // initNameBytes must run before any decodeName call; the class initializer runs it once,
        // before the decode counters are seeded.
        nameKey = 0;
        initNameBytes();
        decodeState = 0;
        decodeSeed = 1;
        flowState = 0;
        flowSeed = 1;
        encodedChars = new char[]{};
        decodeKey = 165397752067774432L;
    }

    public ExceptionMapper4(ErrorBodyConverter<ErrorResponse4> errorBodyParser) {
        this.errorBodyParser = errorBodyParser;
    }

    // Decodes length chars of encodedChars starting at offset into out[0], using reflectively resolved helpers.
    private static void decode(char key, int offset, int length, Object[] out) {
        // Works in two passes. Pass one fills decoded[position] for each position by calling two
        // reflective helpers: one turns the encoded char into a Long, and one combines that Long
        // with the position, decodeKey and key. Pass two narrows each long to a char and stores
        // the resulting String in out[0]. Between positions, a third helper is called with the
        // cursor as both of its arguments, so cursor.index moves only through that call.
        try {
            DecodeCursor cursor = new DecodeCursor();
            long[] decoded = new long[length];
            cursor.index = 0;
            Throwable failure;
            // The loop ends either by returning from pass two or by breaking with a caught
            // Throwable stored in failure, which is rethrown after the loop.
            while (true) {
                int position = cursor.index;
                // All positions are filled, so the code switches to pass two and restarts the
                // cursor at 0.
                if (position >= length) {
                    char[] chars = new char[length];
                    cursor.index = 0;
                    decodeState = (decodeSeed + 77) % 128;
                    while (true) {
                        int charPosition = cursor.index;
                        if (charPosition >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        int step = decodeState + 7;
                        decodeSeed = step % 128;
                        // Both parities store the same char and call the same cursor helper; they
                        // differ only in how the lookup arguments are computed when the helper is
                        // not yet cached.
                        if (step % 2 == 0) {
                            chars[charPosition] = (char) (int) decoded[charPosition];
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = cursor;
                                callArgs[0] = cursor;
                                // ReflectionCache.cached returns null until the method is
                                // resolved. resolve then builds it from the lookup numbers, an id
                                // and a name from decodeName, and later passes reuse the cached
                                // Method.
                                Object method = ReflectionCache.cached(1686636647);
                                if (method == null) {
                                    int lookupBase = 2811 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    int lookupSpan = View.MeasureSpec.getSize(0) + 46;
                                    char lookupChar = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    byte nameStart = (byte) 0;
                                    byte nameCount = (byte) nameStart;
                                    method = ReflectionCache.resolve(lookupBase, lookupSpan, lookupChar, 1239113194, false, decodeName(nameStart, nameCount, (byte) nameCount),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, callArgs);
                            } catch (Throwable caught) {
                                failure = caught;
                                break;
                            }
                            throw null;
                        }
                        chars[charPosition] = (char) (int) decoded[charPosition];
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = cursor;
                            callArgs[0] = cursor;
                            Object method = ReflectionCache.cached(1686636647);
                            if (method == null) {
                                int lookupBase = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2811;
                                int lookupSpan = View.resolveSize(0, 0) + 46;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                char lookupChar = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                byte nameStart = (byte) 0;
                                byte nameCount = (byte) nameStart;
                                method = ReflectionCache.resolve(lookupBase, lookupSpan, lookupChar, 1239113194, false, decodeName(nameStart, nameCount, (byte) nameCount),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break;
                        }
                    }
                    break;
                }
                int step = decodeSeed + 95;
                decodeState = step % 128;
                int parity = step % 2;
                Class<Integer> intType = int.class;
                // The parity only changes how the uncached lookup arguments are computed; both
                // branches convert, combine, store and advance in the same order.
                if (parity != 0) {
                    char encoded = encodedChars[offset + position];
                    Long encodedValue;
                    try {
                        Object[] callArgs = {(int) encoded};
                        Object method = ReflectionCache.cached(-387986345);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            int lookupBase = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 969;
                            int lookupSpan = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 47;
                            char lookupChar = (char) (AndroidCharacter.getMirror('0') - 48);
                            byte nameStart = (byte) nameBytes.length;
                            byte nameCount = (byte) (nameStart - 4);
                            method = ReflectionCache.resolve(lookupBase, lookupSpan, lookupChar, -980641318, false, decodeName(nameStart, nameCount, (byte) nameCount), new Class[]{intType});
                        }
                        // The reflective result is unboxed here, so a null return raises
                        // NullPointerException inside the try block and is handled like any other
                        // helper failure.
                        encodedValue = (Long) ((Method) method).invoke(null, callArgs);
                        encodedValue.longValue();
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    long positionValue = position;
                    long keyValue = ExceptionMapper4.decodeKey;
                    long decodedValue;
                    try {
                        Object[] callArgs = new Object[4];
                        // The arguments are filled in reverse order, but the final layout is
                        // encoded value, position, decodeKey, key. This matches the declared
                        // parameter types long, long, long, int.
                        callArgs[3] = (int) key;
                        callArgs[2] = keyValue;
                        callArgs[1] = positionValue;
                        callArgs[0] = encodedValue;
                        Object method = ReflectionCache.cached(-1017937084);
                        if (method == null) {
                            int lookupBase = TextUtils.getOffsetBefore("", 0) + 1570;
                            int lookupSpan = 56 - (android.os.Process.myPid() >> 22);
                            char lookupChar = (char) (View.MeasureSpec.getSize(0) + 13697);
                            byte nameStart = (byte) (nameKey & 0xb);
                            byte nameCount = (byte) (nameStart - 3);
                            String name = decodeName(nameStart, nameCount, (byte) nameCount);
                            Class[] types = new Class[4];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            types[3] = intType;
                            method = ReflectionCache.resolve(lookupBase, lookupSpan, lookupChar, -301934903, false, name, types);
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    // Stored at the cursor position read at the top of this iteration, not at any
                    // index the helper may set later.
                    decoded[position] = decodedValue;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = cursor;
                        callArgs[0] = cursor;
                        Object method = ReflectionCache.cached(1686636647);
                        if (method == null) {
                            int lookupBase = 2811 - TextUtils.getOffsetBefore("", 0);
                            int lookupSpan = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 46;
                            float minVolume = AudioTrack.getMinVolume();
                            char lookupChar = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            byte nameStart = (byte) 0;
                            byte nameCount = (byte) nameStart;
                            method = ReflectionCache.resolve(lookupBase, lookupSpan, lookupChar, 1239113194, false, decodeName(nameStart, nameCount, (byte) nameCount),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, callArgs);
                        // continue goes back to reading cursor.index, so progress depends on the
                        // cursor helper changing it.
                        continue;
                    } catch (Throwable caught) {
                        // Leaves failure set; control falls through to the break below and then to
                        // the rethrow.
                        failure = caught;
                    }
                } else {
                    char encoded = encodedChars[offset + position];
                    Long encodedValue;
                    try {
                        Object[] callArgs = {(int) encoded};
                        Object method = ReflectionCache.cached(-387986345);
                        if (method == null) {
                            int lookupBase = View.resolveSizeAndState(0, 0, 0) + 969;
                            int lookupSpan = 47 - TextUtils.getOffsetAfter("", 0);
                            char lookupChar = (char) Color.blue(0);
                            byte nameStart = (byte) nameBytes.length;
                            byte nameCount = (byte) (nameStart - 4);
                            method = ReflectionCache.resolve(lookupBase, lookupSpan, lookupChar, -980641318, false, decodeName(nameStart, nameCount, (byte) nameCount), new Class[]{intType});
                        }
                        encodedValue = (Long) ((Method) method).invoke(null, callArgs);
                        encodedValue.longValue();
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    long positionValue = position;
                    long keyValue = ExceptionMapper4.decodeKey;
                    long decodedValue;
                    try {
                        Object[] callArgs = new Object[4];
                        callArgs[3] = (int) key;
                        callArgs[2] = keyValue;
                        callArgs[1] = positionValue;
                        callArgs[0] = encodedValue;
                        Object method = ReflectionCache.cached(-1017937084);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int lookupBase = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1569;
                            int lookupSpan = Color.green(0) + 56;
                            char lookupChar = (char) (13697 - TextUtils.getCapsMode("", 0, 0));
                            byte nameStart = (byte) (nameKey & 0xb);
                            byte nameCount = (byte) (nameStart - 3);
                            String name = decodeName(nameStart, nameCount, (byte) nameCount);
                            Class[] types = new Class[4];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            types[3] = intType;
                            method = ReflectionCache.resolve(lookupBase, lookupSpan, lookupChar, -301934903, false, name, types);
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    decoded[position] = decodedValue;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = cursor;
                        callArgs[0] = cursor;
                        Object method = ReflectionCache.cached(1686636647);
                        if (method == null) {
                            int lookupBase = MotionEvent.axisFromString("") + 2812;
                            int lookupSpan = (ViewConfiguration.getJumpTapTimeout() >> 16) + 46;
                            char lookupChar = (char) View.combineMeasuredStates(0, 0);
                            byte nameStart = (byte) 0;
                            byte nameCount = (byte) nameStart;
                            method = ReflectionCache.resolve(lookupBase, lookupSpan, lookupChar, 1239113194, false, decodeName(nameStart, nameCount, (byte) nameCount),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, callArgs);
                        continue;
                    } catch (Throwable caught) {
                        failure = caught;
                    }
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the helper in InvocationTargetException.
            // Throwing its cause passes on the helper's own exception instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // The outer catch also catches the rethrow above, and sneakyThrow throws it on
            // unchanged, so callers get the original checked or unchecked throwable without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps an HTTP failure by its body. If the body parses to null, the result is GENERAL.
     * Otherwise the status code and error code select UNAUTHORIZED for 401, one of two FORBIDDEN
     * kinds for 403, or CONFLICT for 409. Every other combination, including a known status with
     * an unmatched error code, ends in GENERAL.
     */
    private ErrorResult2 mapErrorBody(HttpException httpException) {
        int step = flowSeed + 73;
        flowState = step % 128;
        ErrorResponse4 errorResponse;
        parsed: {
            if (step % 2 != 0) {
                errorResponse = this.errorBodyParser.parseErrorBody(httpException);
                int trap = 93 / 0;
                if (errorResponse != null) {
                    break parsed;
                }
            } else {
                errorResponse = this.errorBodyParser.parseErrorBody(httpException);
                if (errorResponse != null) {
                    break parsed;
                }
            }
            return new ErrorResult2(AuthException2.AuthFailureType.GENERAL);
        }
        // Both the status and the parsed error code are needed, because each branch below matches
        // on them together.
        int code = httpException.code();
        String errorCode = errorResponse.getErrorCode();
        ErrorResult2 result;
        matched: {
            if (code == 401) {
                // The decode key, offset and length are computed from platform query results. The
                // decoded string is interned and compared with the body's error code, and a
                // mismatch falls on to the next status test.
                char key = (char) (13722 - View.MeasureSpec.makeMeasureSpec(0, 0));
                int offset = ViewConfiguration.getPressedStateDuration() >> 16;
                float complexToFloat = TypedValue.complexToFloat(0);
                int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 13;
                Object[] out = new Object[1];
                decode(key, offset, length, out);
                if (Preconditions.areEqual(((String) out[0]).intern(), errorCode)) {
                    result = new ErrorResult2(AuthException2.AuthFailureType.UNAUTHORIZED);
                    break matched;
                }
            }
            // The FORBIDDEN match is tried first; only if it fails is the second 403 string
            // compared, which gives FORBIDDEN_ALTERNATE.
            if (code == 403) {
                char key = (char) (TextUtils.indexOf("", '0') + 1);
                int offset = 13 - TextUtils.indexOf("", "");
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int length = 17 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                Object[] out = new Object[1];
                decode(key, offset, length, out);
                if (Preconditions.areEqual(((String) out[0]).intern(), errorCode)) {
                    result = new ErrorResult2(AuthException2.AuthFailureType.FORBIDDEN);
                    flowSeed = (flowState + 49) % 128;
                    break matched;
                }
            }
            if (code == 403) {
                char key = (char) (TextUtils.getOffsetAfter("", 0) + 34870);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 28;
                int length = Color.green(0) + 13;
                Object[] out = new Object[1];
                decode(key, offset, length, out);
                if (Preconditions.areEqual(((String) out[0]).intern(), errorCode)) {
                    result = new ErrorResult2(AuthException2.AuthFailureType.FORBIDDEN_ALTERNATE);
                    break matched;
                }
            }
            // The CONFLICT string is read from a separate region of encodedChars, starting at an
            // offset computed here.
            if (code == 409) {
                char key = (char) (android.os.Process.myPid() >> 22);
                int offset = (android.os.Process.myPid() >> 22) + 42;
                long uptimeMillis = SystemClock.uptimeMillis();
                int length = 19 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                Object[] out = new Object[1];
                decode(key, offset, length, out);
                if (Preconditions.areEqual(((String) out[0]).intern(), errorCode)) {
                    result = new ErrorResult2(AuthException2.AuthFailureType.CONFLICT);
                    break matched;
                }
            }
            // Reached after every test fails to match, and also for any status other than 401, 403
            // or 409, such as 404.
            result = new ErrorResult2(AuthException2.AuthFailureType.GENERAL);
            flowState = (flowSeed + 123) % 128;
        }
        int next = flowState + 33;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Classifies the throwable in a fixed order: HttpException, then DecodedIOException, then
     * SdkIoException, then IOException, then anything else as GENERAL. The first matching test
     * wins, so reordering the instanceof checks would change which type a subclass receives. Every
     * path attaches the throwable to the result and returns the AuthException2 from toBuilder.
     */
    public AuthException2 mapException(Throwable th) {
        int step = flowState + 33;
        flowSeed = step % 128;
        ErrorResult2 result;
        if (step % 2 == 0) {
            boolean isHttp = th instanceof HttpException;
            int trap = 49 / 0;
            if (isHttp) {
                result = mapHttpException((HttpException) th);
                return result.withThrowable(th).toBuilder();
            }
        } else if (th instanceof HttpException) {
            // The HTTP path returns at once, so the flowState update on the DecodedIOException
            // path never runs for it.
            result = mapHttpException((HttpException) th);
            return result.withThrowable(th).toBuilder();
        }
        if (th instanceof DecodedIOException) {
            result = new ErrorResult2(AuthException2.AuthFailureType.DECODING_ERROR);
            flowState = (flowSeed + 79) % 128;
        } else {
            // Nested ternary with SdkIoException tested before the plain IOException check; a
            // throwable that fails every test becomes GENERAL.
            result = th instanceof SdkIoException ? new ErrorResult2(AuthException2.AuthFailureType.SDK_IO_ERROR)
                    : th instanceof IOException ? new ErrorResult2(AuthException2.AuthFailureType.IO_ERROR) : new ErrorResult2(AuthException2.AuthFailureType.GENERAL);
        }
        return result.withThrowable(th).toBuilder();
    }

    /**
     * The parity of the updated counter picks one of two status thresholds. Codes above the
     * threshold return GENERAL without the body being read. With the 409 threshold, a 500 returns
     * GENERAL at once, while 404 goes to mapErrorBody and ends as GENERAL there, since only 401,
     * 403 and 409 are matched.
     */
    private ErrorResult2 mapHttpException(HttpException httpException) {
        int step = flowState + 53;
        flowSeed = step % 128;
        if (step % 2 == 0 ? httpException.code() > 20465 : httpException.code() > 409) {
            ErrorResult2 result = new ErrorResult2(AuthException2.AuthFailureType.GENERAL);
            flowState = (flowSeed + 125) % 128;
            return result;
        }
        ErrorResult2 result = mapErrorBody(httpException);
        flowState = (flowSeed + 1) % 128;
        return result;
    }

    // Builds a reflective member name from nameBytes.
    private static String decodeName(byte start, short count, short offset) {
        // Writes count * 4 + 1 bytes. The first byte is start + 97, and each later byte is the
        // previous one minus the next table entry, reading upward from index 4 - offset * 2. For
        // example, start 2, count 1 and offset 1 give 5 bytes: the first is 99, and the reads
        // begin at index 2.
        int current = start + 97;
        int readPos = 4 - offset * 2;
        byte[] table = nameBytes;
        int size = count * 4 + 1;
        byte[] nameOut = new byte[size];
        filled: {
            int delta;
            int written;
            if (table == null) {
                delta = size;
                written = 0;
            } else {
                int slot = 0;
                written = slot + 1;
                nameOut[slot] = (byte) current;
                if (written == size) {
                    break filled;
                }
                delta = table[readPos];
            }
            while (true) {
                readPos++;
                current += -delta;
                int slot = written;
                written = slot + 1;
                nameOut[slot] = (byte) current;
                if (written == size) {
                    break;
                }
                delta = table[readPos];
            }
        }
        // The String(byte[], int hibyte) constructor builds each char as hibyte << 8 plus the
        // unsigned byte, so a hibyte of 0 maps every byte to a char from 0 to 255.
        return new String(nameOut, 0);
    }

    /**
     * Public, so a later call replaces both the table and nameKey for every following decodeName
     * and decode lookup.
     */
    public static void initNameBytes() {
        nameBytes = new byte[]{};
        nameKey = 39;
    }

    /**
     * The cast to the type variable T is erased and never checked, so checked throwables escape
     * without being declared. The RuntimeException return type lets callers write throw
     * sneakyThrow(x).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
