/*
 * Holds one client error result: a client exception type, a description message, a cause Throwable
 * and an ErrorDetails object. The constructor builds the default message by having fillChars
 * decode characters through helper methods. fillChars finds those helpers in ReflectionCache, and
 * on a miss it caches them under names from decodeString; the constructor then interns the string.
 * Getters and fluent setters read and write the instance fields while advancing two static
 * counters, stateIndex and stateIndexAlt, which every instance shares. Several methods branch on
 * the parity of those counters, so the order of calls across instances affects which path each
 * call takes.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;

import java.lang.reflect.Method;

public final class ErrorHolder3 implements ErrorResult3 {
    /**
     * The exception type given to the constructor; getRequest returns it, and getFailure returns
     * it through getRequest.
     */
    private final ClientException.ClientExceptionType requestHolder;

    // Obfuscation bookkeeping counters; some parities deliberately fault.
    private static int stateIndex;
    private static int stateIndexAlt;
    /**
     * Character source that fillChars indexes by offset plus position.
     */
    private static char[] charTable;
    /**
     * Fixed seed that fillChars passes, with each character's position, to the second decoding
     * helper.
     */
    private static long seedValue;

    /**
     * Cause stored by setError or withError and returned by getCause; it stays null until one of
     * them runs.
     */
    private Throwable error;
    /**
     * Starts as the decoded, interned string built in the constructor and is replaced by
     * setMessage or withMessage.
     */
    private String message;
    /**
     * Always set to a new StubUserContext in the constructor; the shown code has no setter for it.
     */
    private  ErrorDetails errorHandler;
    /**
     * Table of byte differences that decodeString walks; initEncodedData assigns it.
     */
    private static byte[] encodedData = null;
    private static int seedOffset = 0;

    /**
     * fillChars sets decodeCounterB from decodeCounterA, and the parity of decodeCounterA + 101
     * picks its branch.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;

    static {
        // Runs first so encodedData is assigned before any constructor reaches decodeString, which
        // reads encodedData.length.
        initEncodedData();
        stateIndex = 0;
        stateIndexAlt = 1;
        decodeCounterA = 0;
        decodeCounterB = 1;

        charTable = new char[]{};

        seedValue = 4338689113322958518L;
    }

public ErrorHolder3(ClientException.ClientExceptionType t) {
    char c = (char) (10378 - TextUtils.getOffsetAfter("", 0));
    int shifted = ViewConfiguration.getTouchSlop() >> 8;
    // Color.alpha(0) is 0, so alpha is 42, which fillChars uses as the decoded length.
    int alpha = 42 - Color.alpha(0);
    // One-element array through which fillChars hands back its String, since it returns void.
    Object[] o = new Object[1];


    fillChars(c, shifted, alpha, o);
    // Interning makes equal default descriptions share one String instance.
    this.message = ((String) o[0]).intern();

    errorHandler = new StubUserContext();
    this.requestHolder = t;
}

    // Decodes a string of the given length from charTable through reflectively resolved helpers.
    private static void fillChars(char seedChar, int offset, int length, Object[] result) {
        try {
            // The loop never increments counter.count itself; each position advances only when the
            // reflective helper, called with this counter twice, moves it forward.
            Counter counter = new Counter();
            // One long per output character; the second pass narrows each one to a char.
            long[] buffer = new long[length];

            counter.count = 0;
            decodeCounterB = (decodeCounterA + 67) % 128;
            Throwable failure;

            while (true) {
                int index = counter.count;
                // Once every position is filled, the inner loop copies the buffer into chars and
                // builds the result String.
                if (index >= length) {
                    char[] result2 = new char[length];
                    counter.count = 0;

                    while (true) {
                        int charIndex = counter.count;
                        if (charIndex >= length) {
                            result[0] = new String(result2);
                            return;
                        }
                        // The cast to char keeps only the low 16 bits of each decoded long.
                        result2[charIndex] = (char) (int) buffer[charIndex];
                        try {
                            Object[] args = new Object[]{
                                    counter,
                                    counter
                            };
                            // Looks the helper up by key first and only resolves and caches it on
                            // a miss, so later calls reuse the cached Method. All three sites that
                            // resolve key 1686636647 pass the same method id 1239113194 and
                            // parameter types.
                            Method m = (Method) ReflectionCache.find(1686636647);
                            if (m == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                m = (Method) ReflectionCache.cache(
                                        (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)) + 2810,
                                        45 - MotionEvent.axisFromString(""),
                                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        1239113194,
                                        false,
                                        decodeString((byte) 0, (byte) 0, (byte) (encodedData.length)),
                                        new Class[]{Object.class, Object.class}
                                );
                            }
                            // Invoked as a static method (null receiver); this call is what
                            // advances counter.count for the copy loop.
                            m.invoke(null, args);
                        } catch (Throwable e) {
                            // Leaving the inner loop leads to the outer break and then to the
                            // rethrow path below.
                            failure = e;
                            break;
                        }
                    }
                    break;
                }

                int step = decodeCounterA + 101;
                decodeCounterB = step % 128;
                // decodeCounterA is not changed inside fillChars, so every character in one call
                // takes the same branch. With its initial 0, step is 101 and parity 1, so the else
                // branch runs and decodeCounterB becomes 101.
                int parity = step % 2;
                Class<Long> longType = long.class;
                Class<Integer> intType = int.class;

                if (parity == 0) {
                    char c1 = charTable[offset / index];
                    long decoded1;
                    try {
                        Object[] args = new Object[]{
                                (int) c1
                        };
                        Method m = (Method) ReflectionCache.find(-387986345);
                        if (m == null) {
                            m = (Method) ReflectionCache.cache(
                                    969 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    View.resolveSize(0, 0) + 47,
                                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    -980641318,
                                    false,
                                    decodeString((byte) 0, (byte) 0, (byte) 0),
                                    new Class[]{intType}
                            );
                        }
                        // The first helper maps the character code to a long.
                        decoded1 = ((Long) m.invoke(null, args)).longValue();
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }

                    long decoded2;
                    try {
                        // The second helper takes the first helper's value with the position,
                        // seedValue and seedChar, and its result is stored at that position.
                        Object[] args = new Object[]{
                                decoded1,
                                (long) index,
                                seedValue,
                                (int) seedChar
                        };
                        Method m = (Method) ReflectionCache.find(-1017937084);
                        if (m == null) {
                            m = (Method) ReflectionCache.cache(
                                    1570 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    55 - MotionEvent.axisFromString(""),
                                    (char) (13697 - (KeyEvent.getMaxKeyCode() >> 16)),
                                    -301934903,
                                    false,
                                    decodeString((byte) 0, (byte) 0, (byte) 1),
                                    new Class[]{longType, longType, longType, intType}
                            );
                        }
                        decoded2 = ((Long) m.invoke(null, args)).longValue();
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }

                    buffer[index] = decoded2;

                    try {
                        Object[] args = new Object[]{
                                counter,
                                counter
                        };
                        Method m = (Method) ReflectionCache.find(1686636647);
                        if (m == null) {
                            m = (Method) ReflectionCache.cache(
                                    2811 - (KeyEvent.getMaxKeyCode() >> 16),
                                    ExpandableListView.getPackedPositionGroup(0L) + 46,
                                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    1239113194,
                                    false,
                                    decodeString((byte) 0, (byte) 0, (byte) (encodedData.length)),
                                    new Class[]{Object.class, Object.class}
                            );
                        }
                        m.invoke(null, args);
                        // Moves on to the next position once the helper has advanced the counter.
                        continue;
                    } catch (Throwable e) {
                        // The failure falls through to the break after the if/else, leaving the
                        // outer loop.
                        failure = e;
                    }
                } else {
                    // Reads the source character at offset plus position.
                    char c2 = charTable[offset + index];
                    long decoded1;
                    try {
                        Object[] args = new Object[]{
                                (int) c2
                        };
                        Method m = (Method) ReflectionCache.find(-387986345);
                        if (m == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            m = (Method) ReflectionCache.cache(
                                    (byte) KeyEvent.getModifierMetaStateMask() + 970,
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 47,
                                    (char) (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)),
                                    -980641318,
                                    false,
                                    decodeString((byte) 0, (byte) 0, (byte) 0),
                                    new Class[]{intType}
                            );
                        }
                        decoded1 = ((Long) m.invoke(null, args)).longValue();
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }

                    long decoded2;
                    try {
                        Object[] args = new Object[]{
                                decoded1,
                                (long) index,
                                seedValue,
                                (int) seedChar
                        };
                        Method m = (Method) ReflectionCache.find(-1017937084);
                        if (m == null) {
                            long categories = ViewConfiguration.getZoomControlsTimeout();
                            m = (Method) ReflectionCache.cache(
                                    (categories < 0L ? -1 : (categories == 0L ? 0 : 1)) + 1569,
                                    56 - Color.green(0),
                                    (char) (13745 - AndroidCharacter.getMirror('0')),
                                    -301934903,
                                    false,
                                    decodeString((byte) 0, (byte) 0, (byte) 1),
                                    new Class[]{longType, longType, longType, intType}
                            );
                        }
                        decoded2 = ((Long) m.invoke(null, args)).longValue();
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }

                    buffer[index] = decoded2;

                    try {
                        Object[] args = new Object[]{
                                counter,
                                counter
                        };
                        Method m = (Method) ReflectionCache.find(1686636647);
                        if (m == null) {
                            // Color.rgb(0, 0, 0) is -16777216, so first is 2811;
                            // convertQuartSecToDecDegrees(0) gives 0.0, so second is 46 and third
                            // is 0.
                            int first = -16774405 - Color.rgb(0, 0, 0);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int second = (degrees > 0.0 ? 1 : (degrees == 0.0 ? 0 : -1)) + 46;
                            double degrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char third = (char) (degrees2 > 0.0 ? 1 : (degrees2 == 0.0 ? 0 : -1));
                            m = (Method) ReflectionCache.cache(
                                    first,
                                    second,
                                    third,
                                    1239113194,
                                    false,
                                    decodeString((byte) 0, (byte) 0, (byte) (encodedData.length)),
                                    new Class[]{Object.class, Object.class}
                            );
                        }
                        m.invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                break;
            }

            // Method.invoke wraps a helper's own exception in an InvocationTargetException, so the
            // cause is rethrown when present to surface the helper's exception itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            // rethrow lets any Throwable, checked or not, leave this method without a throws
            // clause.
            throw rethrow(t);
        }
    }

    @Override
    public String getDescription() {
        // Returns the current message and only updates stateIndex, so it has no parity branch.
        int tempA = stateIndexAlt;
        String result = this.message;
        stateIndex = (tempA + 43) % 128;
        return result;
    }

    public ClientException.ClientExceptionType getRequest() {
        // Returns normally only when stateIndexAlt is odd. With the initial 1, step is 24 and a1
        // becomes 52, both even, so stateIndex ends at 52 and the holder's type is returned.
        int a1 = stateIndexAlt;
        int step = a1 + 23;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        ClientException.ClientExceptionType result = this.requestHolder;
        a1 += 51;
        stateIndex = a1 % 128;
        if (a1 % 2 != 0) {
            int trap = 69 / 0;
        }
        return result;
    }



    public ClientException newBuilder() {
        // The new ClientException is built from this holder; the counter update happens after
        // construction.
        ClientException result = new ClientException(this);
        stateIndexAlt = (stateIndex + 119) % 128;
        return result;
    }

    public void setError(Throwable error) {
        // The error is assigned before either parity check, so it stays set even when a check ends
        // the call. With stateIndex at its initial 0, step is 15 and next becomes 72, so
        // stateIndex ends at 72 and the call returns.
        int step = stateIndex + 15;
        int next = step % 128;
        stateIndexAlt = next;
        int parity = step % 2;
        this.error = error;
        if (parity == 0) {
            throw null;
        }
        next += 57;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public Throwable getCause() {
        // Returns normally only when stateIndexAlt is odd. With 1, tempA is 110 and next becomes
        // 169, so stateIndexAlt ends at 41.
        int tempA = stateIndexAlt + 109;
        int next = tempA % 128;
        stateIndex = next;
        if (tempA % 2 != 0) {
            throw null;
        }
        Throwable result = this.error;
        next += 59;
        stateIndexAlt = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    @Override
    public ErrorType2 getFailure() {
        // ClientExceptionType is returned as the ErrorType2 result. When getRequest returns, it
        // has left stateIndex even, so step here is odd and the call completes.
        stateIndexAlt = (stateIndex + 41) % 128;
        ClientException.ClientExceptionType result = getRequest();
        int step = stateIndex + 111;
        stateIndexAlt = step % 128;
        if (step % 2 == 0) {
            int trap = 97 / 0;
        }
        return result;
    }

    public void setMessage(String message) {
        // The message is stored before the parity check. The call completes only when
        // stateIndexAlt is odd, which makes tempA even and step odd.
        int tempA = stateIndex = (stateIndexAlt + 97) % 128;
        this.message = message ;
        int step = tempA + 113;
        stateIndexAlt = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    @Override
    public  ErrorDetails getErrorType() {
        // Both branches return errorHandler; the call completes only when stateIndexAlt is odd,
        // which makes x even.
        int x = stateIndexAlt + 13;
        stateIndex = x % 128;
        if (x % 2 != 0) {
            ErrorDetails result = this.errorHandler;
            int trap = 37 / 0;
            return result;
        }
        return this.errorHandler;
    }



    public ErrorHolder3 withMessage(String message) {
        // Fluent form of setMessage that returns this so calls can be chained.
        stateIndex = (stateIndexAlt + 37) % 128;
        setMessage(message);
        stateIndex = (stateIndexAlt + 15) % 128;
        return this;
    }

    public ErrorHolder3 withError(Throwable error) {
        // Fluent form of setError that returns this; the counters it writes around setError decide
        // whether it completes.
        stateIndexAlt = (stateIndex + 77) % 128;
        setError(error);
        int step = stateIndexAlt + 87;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this;
    }

    // Builds a reflection name from encodedData as running differences.
    private static String decodeString(short start, byte size, int base) {
        // Every call site passes start 0 and size 0, so position is 4, length is 1 and the loop
        // stores the first byte, 101 - base, then returns before reading encoded.
        int position = 4 - start * 4;
        int length = size * 3 + 1;
        byte[] encoded = encodedData;
        int sum = 101 - base;
        byte[] buffer = new byte[length];
        int index = 0;

        // Only when no table has been assigned: the start position and running sum change so the
        // output follows from length alone.
        if (encoded == null) {
            position++;
            sum = -sum + length;
        }

        while (true) {
            int next = index + 1;
            buffer[index] = (byte) sum;
            if (next == length) {
                // This String constructor takes the high byte 0 for every char, so each byte b
                // becomes the char with code b & 0xff.
                return new String(buffer, 0);
            }
            byte value = encoded[position];
            position++;
            // Each later byte is the previous running sum minus the next table entry.
            sum = -value + sum;
            index = next;
        }
    }



    /**
     * Public and static: calling it again replaces encodedData with a new empty array and resets
     * seedOffset.
     */
    public static void initEncodedData() {
        encodedData = new byte[]{};
        seedOffset = 43;
    }


    /**
     * The cast to the type variable T is erased and never checked, so any Throwable leaves
     * unchanged; the RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
