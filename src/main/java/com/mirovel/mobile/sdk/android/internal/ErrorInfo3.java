/*
 * Holds an error result: a message, an optional Throwable, an ErrorCodeAlt callback and an
 * ErrorDetails value, read through the ErrorResult3 getters and set through chainable setters. The
 * constructor gets its default message from decode, which passes characters one by one through two
 * methods looked up and cached via ReflectionCache, then may rotate and reverse the buffer. The
 * static initializer runs initTables first, which sets the encodedBytes and seed fields that
 * decryptString reads to build those method names. Nearly every method also advances the shared
 * static counters stateCounter and stateMarker modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.DelegateLoader;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorCodeAlt;

import java.lang.reflect.Method;

public final class ErrorInfo3 implements ErrorResult3 {
    /**
     * Static counters shared by all instances; decode writes stateIndex, the accessors write
     * stateCounter and stateMarker.
     */
    private static int stateIndex = 0;
    /**
     * Set by initTables; decryptString reads encodedBytes and decode uses the low bit of seed.
     */
    private static byte[] encodedBytes = null;
    private static int seed = 0;
    private static int stateLimit = 1;
    private static int stateCounter = 0;
    private static int stateMarker = 1;
    /**
     * Passed as the second integer argument to the per-character method in decode.
     */
    private static int hashSeed = 1888964197;

    static {
        initTables();
    }

    /**
     * Starts as the interned result of decode and is replaced by setMessage.
     */
    private String message;
    private Throwable error;
    private final ErrorCodeAlt callback;
    /**
     * Starts as a StubUserContext and is what getErrorType returns.
     */
    private ErrorDetails errorHandler;

    public ErrorInfo3(ErrorCodeAlt callback) {
        Object[] result = new Object[1];
        decode(true,
                "",
                Color.alpha(0) + 41,
                ExpandableListView.getPackedPositionType(0L) + 114,
                (42 - (ViewConfiguration.getTouchSlop() >> 8)),
                result);
        // Interning makes equal message strings share one instance.
        Object intern = ((String) result[0]).intern();
        message = (String) intern;
        errorHandler = new StubUserContext();
        this.callback = callback;
    }

    // Decodes the obfuscated text and stores the resulting string in out[0].
    private static void decode(boolean condition, String text, int shift, int offset, int limit, Object[] out) {
        try {
            char[] array;
            if (text != null) {
                int sum = stateLimit + 109;
                stateIndex = sum % 128;
                if (sum % 2 != 0) {
                    text.toCharArray();
                    throw null;
                }
                array = text.toCharArray();
            } else {
                array = null;
            }
            // valueB is the loop index and valueC the current source character; the loop never
            // increments valueB itself, so it only moves on if the second invoked method changes
            // it.
            DecodeState state = new DecodeState();
            char[] result = new char[limit];
            state.valueB = 0;
            Throwable error;
            decoding:
            {
                while (true) {
                    int idx = state.valueB;
                    if (idx >= limit) {
                        break;
                    }
                    char v2 = array[idx];
                    state.valueC = v2;
                    // Each output character starts as the source character plus offset, then is
                    // replaced by what the cached method returns for that value and hashSeed.
                    result[idx] = (char) (v2 + offset);
                    try {
                        // The method is looked up once and cached under this key, so later
                        // characters and later calls reuse it.
                        Object currentDefault = ReflectionCache.getCached(-1544088965);
                        if (currentDefault == null) {
                            int adjEnd = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2009;
                            int adjRange = View.getDefaultSize(0, 0) + 46 + 1;
                            long now = SystemClock.elapsedRealtime();
                            char flag = 1;
                            flag = (char) (flag - (now < 0L ? -1 : (now == 0L ? 0 : 1)));
                            // The name arguments come from the low bit of seed: with seed 39 they
                            // are 1, -1 and 0.
                            byte b2 = (byte) (seed & 1);
                            byte methods = (byte) -b2;
                            byte idx2 = (byte) (methods + 1);
                            String name = decryptString(b2, methods, idx2);
                            currentDefault = ReflectionCache.loadMethod(adjEnd,
                                    adjRange, flag, -1901836298, false, name, new Class[]{Integer.TYPE, Integer.TYPE});
                        }
                        char transformed = ((Character) ((Method) currentDefault).invoke(null, Integer.valueOf(result[idx]), Integer.valueOf(hashSeed))).charValue();
                        result[idx] = transformed;
                    } catch (Throwable t) {
                        error = t;
                        break decoding;
                    }
                    try {
                        Object currentDefault2 = ReflectionCache.getCached(246067354);
                        if (currentDefault2 == null) {
                            int adjEnd = (ViewConfiguration.getWindowTouchSlop() >> 8) + 2293;
                            int adjRange = (47 - (ViewConfiguration.getTapTimeout() >> 16));
                            char flag = (char) (AndroidCharacter.getMirror('0') - 48);
                            String name = decryptString((byte) 0, (byte) -1, (byte) 0);
                            currentDefault2 = ReflectionCache.loadMethod(adjEnd, adjRange, flag, 603579671,
                                    false, name, new Class[]{Object.class, Object.class});
                        }
                        ((Method) currentDefault2).invoke(null, state, state);
                    } catch (Throwable t) {
                        error = t;
                        break decoding;
                    }
                    stateIndex = (stateLimit + 77) % 128;
                }
                // Rotates left by shift: with limit 5 and shift 2, abcde becomes cdeab; shift
                // above limit would make arraycopy throw.
                if (shift > 0) {
                    state.valueA = shift;
                    char[] buffer = new char[limit];
                    System.arraycopy(result, 0, buffer, 0, limit);
                    System.arraycopy(buffer, 0, result, limit - state.valueA, state.valueA);
                    System.arraycopy(buffer, state.valueA, result, 0, limit - state.valueA);
                }
                // When condition is set the buffer is reversed, so cdeab becomes baedc.
                if (condition) {
                    stateIndex = (stateLimit + 5) % 128;
                    char[] temp = new char[limit];
                    state.valueB = 0;
                    while (true) {
                        int idx = state.valueB;
                        if (idx >= limit) {
                            result = temp;
                            break;
                        }
                        stateIndex = (stateLimit + 119) % 128;
                        temp[idx] = result[(limit - idx) - 1];
                        try {
                            Object currentDefault3 = ReflectionCache.getCached(246067354);
                            if (currentDefault3 == null) {
                                int adjEnd = 2293 - Drawable.resolveOpacity(0, 0);
                                int adjRange = View.MeasureSpec.getSize(0) + 47;
                                char flag = (char) (TextUtils.lastIndexOf("", '0') + 1);
                                String name = decryptString((byte) 0, (byte) -1, (byte) 0);
                                currentDefault3 = ReflectionCache.loadMethod(adjEnd, adjRange, flag, 603579671,
                                        false, name, new Class[]{Object.class, Object.class});
                            }
                            ((Method) currentDefault3).invoke(null, state, state);
                        } catch (Throwable t) {
                            error = t;
                            break decoding;
                        }
                    }
                }
                out[0] = new String(result);
                return;
            }
            // A failing reflective call is rethrown as its cause when it has one, otherwise as
            // itself, through sneakyThrow so no throws clause is needed.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getDescription() {
        int sum = stateCounter + 35;
        stateMarker = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        String desc = message;
        stateCounter = (stateMarker + 23) % 128;
        return desc;
    }

    public void setError(Throwable error) {
        int marker = stateCounter + 117;
        stateMarker = marker % 128;
        this.error = error;
        if (marker % 2 == 0) {
            int result = 76 / 0;
        }
    }

    public ErrorCodeAlt getCallback() {
        int currentMarker = stateCounter;
        ErrorCodeAlt result = callback;
        int updated = currentMarker + 53;
        stateMarker = updated % 128;
        if (updated % 2 == 0) {
            throw null;
        }
        return result;
    }

    @Override
    public ErrorDetails getErrorType() {
        stateCounter = (stateMarker + 43) % 128;
        if ((stateMarker + 43) % 2 != 0) {
            throw null;
        }
        return errorHandler;
    }

    @Override
    public Throwable getCause() {
        int tempState = stateCounter;
        stateMarker = (tempState + 67) % 128;
        if ((tempState + 67) % 2 == 0) {
            throw null;
        }
        Throwable cause = error;
        stateMarker = (tempState + 15) % 128;
        return cause;
    }

    @Override
    public ErrorType2 getFailure() {
        stateCounter = (stateMarker + 15) % 128;
        ErrorCodeAlt callback = getCallback();
        int sum = stateMarker + 93;
        stateCounter = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return callback;
    }

    /**
     * Each call wraps this result in a new DelegateLoader.
     */
    public DelegateLoader newErrorReporter() {
        DelegateLoader temp;
        try {
            temp = new DelegateLoader(this);
        } catch (ReflectiveOperationException e) {
            // The constructor's reflective reads fail with checked exceptions; they go on unchanged.
            throw sneakyThrow(e);
        }
        stateCounter = (stateMarker + 47) % 128;
        return temp;
    }

    public void setMessage(String message) {
        stateCounter = (stateMarker + 53) % 128;
        this.message = message;
    }

    /**
     * Chainable form of setMessage that returns this same instance.
     */
    public ErrorInfo3 withMessage(String message) {
        stateCounter = (stateMarker + 113) % 128;
        setMessage(message);
        return this;
    }

    /**
     * Chainable form of setError that returns this same instance.
     */
    public ErrorInfo3 withError(Throwable error) {
        stateCounter = (stateMarker + 15) % 128;
        setError(error);
        return this;
    }

    /**
     * Builds length*2+1 bytes as a running sum: the first is key + 98 and each next one adds
     * encodedBytes[seed + 5], then [seed + 6], and so on. The parameter seed hides the static
     * field of the same name. new String(bytes, 0) turns each byte into a char with a zero high
     * byte, so bytes read as 0 to 255.
     */
    private static String decryptString(short key, short seed, int length) {
        int indexBase = key + 98;
        byte[] buffer = encodedBytes;
        int idx1 = seed + 4;
        int arrayLength = length * 2 + 1;
        byte[] result = new byte[arrayLength];
        int pos = 0;
        if (buffer == null) {
            indexBase += idx1;
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) indexBase;
            idx1++;
            pos++;
            if (pos == arrayLength) {
                break;
            }
            indexBase += buffer[idx1];
        }
        return new String(result, 0);
    }

    /**
     * Called from the static initializer, so the table and seed are set before any constructor
     * reaches decode.
     */
    public static void initTables() {
        byte[] array = new byte[]{};
        encodedBytes = array;
        seed = 39;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the throwable passes through as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
