/*
 * Holds the pieces of an error result: a label, an ErrorDetails handler that starts as a
 * StubUserContext, a throwable, and the ErrorCode6 given at construction. The with methods set one
 * field each through their setters and return the same instance for chaining, and build wraps the
 * instance in a ReflectiveProvider. The default label comes from decodeChars, which shifts each
 * char, passes it through methods fetched from ReflectionCache, rotates the array and can reverse
 * it. Nearly every method also moves the static counters stateIndex and stateCounter, so calls on
 * one instance change the state that every other instance reads.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode6;
import com.mirovel.mobile.sdk.android.handlers.error.ReflectiveProvider;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;

import java.lang.reflect.Method;

public final class ErrorBuilder6 implements ErrorResult3 {
    private Throwable error;
    private ErrorDetails handler;
    private final ErrorCode6 listener;
    // seqA and stateIndex stay even, seqB and stateCounter odd, so the parity-guarded branches never run.
    private static int seqA;
    private static int seqB;
    private String label;
    private static byte[] keyBytes;
    private static int keyOffset;
    private static int seed;
    private static int stateCounter;
    private static int stateIndex;

    public ErrorBuilder6(ErrorCode6 listener) {
        // TypedValue.complexToFloat(0) is 0.0, so the sign term is 0 and shift is 35.
        float complexToFloat = TypedValue.complexToFloat(0);
        int shift = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 35;
        // For any thread id below 2^22 the shift gives 0, so xor is 158.
        int xor = (android.os.Process.myTid() >> 22) + 158;
        // TextUtils.indexOf returns the start, 0, when the needle is empty, so length is 42.
        int length = 42 - TextUtils.indexOf("", "", 0, 0);
        Object[] decoded = new Object[1];
        decodeChars(true, "", shift, xor, length, decoded);
        // decodeChars hands back its string in decoded[0], and intern makes equal labels share one
        // instance.
        label = ((String) decoded[0]).intern();
        handler = new StubUserContext();
        this.listener = listener;
    }

    /**
     * Returns its string through result[0]. Any throwable from the body, checked or not, is
     * rethrown unwrapped by rethrow.
     */
    private static void decodeChars(boolean reverse, String input, int shift, int xor, int length, Object[] result) {
        try {
            int step = seqB + 67;
            seqA = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            // With a null input, chars stays null, so the first read in the loop throws a
            // NullPointerException whenever length is above zero.
            char[] chars = input != null ? input.toCharArray() : null;
            DecodeState state = new DecodeState();
            char[] output = new char[length];
            state.valueB = 0;
            while (state.valueB < length) {
                state.valueC = chars[state.valueB];
                // The sum is cut to 16 bits by the char cast, and the method invoked next replaces
                // this value right away.
                output[state.valueB] = (char) (state.valueC + xor);
                try {
                    Method method = (Method) ReflectionCache.get(-1544088965);
                    if (method == null) {
                        method = (Method) ReflectionCache.resolve(
                                ExpandableListView.getPackedPositionGroup(0L) + 2009,
                                48 + ((ExpandableListView.getPackedPositionForChild(0, 0) > 0L ? 1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0L ? 0 : -1))),
                                (char) TextUtils.getOffsetBefore("", 0),
                                -1901836298,
                                false,
                                decodeString((byte) 0, (byte) 1, (byte) 0),
                                new Class[]{Integer.TYPE, Integer.TYPE});
                    }
                    // The method is looked up once and cached under its key in ReflectionCache;
                    // later passes take it from the cache.
                    output[state.valueB] = (Character) method.invoke(null, new Object[]{(int) output[state.valueB], seed});
                    Method method2 = (Method) ReflectionCache.get(246067354);
                    if (method2 == null) {
                        method2 = (Method) ReflectionCache.resolve(
                                2293 - ((CdmaCellLocation.convertQuartSecToDecDegrees(0) > 0.0 ? 1 : (CdmaCellLocation.convertQuartSecToDecDegrees(0) == 0.0 ? 0 : -1))),
                                47 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (char) (-1 - ((ExpandableListView.getPackedPositionForChild(0, 0) > 0L ? 1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0L ? 0 : -1)))),
                                603579671,
                                false,
                                decodeString((byte) 0, (byte) 0, (byte) 0),
                                new Class[]{Object.class, Object.class});
                    }
                    // Nothing else in this loop changes state.valueB, so the loop can only advance
                    // and end through this call on state.
                    method2.invoke(null, new Object[]{state, state});
                    seqA = (seqB + 9) % 128;
                } catch (Throwable ex) {
                    // Method.invoke wraps errors in InvocationTargetException, and throwing the
                    // cause passes the real error up instead of the wrapper.
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw ex;
                    }
                }
            }
            // Rotates left by shift. For example, with length 5, shift 2 and "abcde", the first
            // copy puts "ab" at the end, the second puts "cde" at the start, and the result is
            // "cdeab". A shift greater than length makes arraycopy throw.
            if (shift > 0) {
                state.valueA = shift;
                char[] temp = new char[length];
                System.arraycopy(output, 0, temp, 0, length);
                System.arraycopy(temp, 0, output, length - state.valueA, state.valueA);
                System.arraycopy(temp, state.valueA, output, 0, length - state.valueA);
            }
            if (reverse) {
                char[] reversed = new char[length];
                state.valueB = 0;
                while (state.valueB < length) {
                    // Index length - valueB - 1 reads output from its last char back to its first.
                    // As in the first loop, valueB moves only through the reflective call below.
                    reversed[state.valueB] = output[(length - state.valueB) - 1];
                    try {
                        Method method2 = (Method) ReflectionCache.get(246067354);
                        if (method2 == null) {
                            method2 = (Method) ReflectionCache.resolve(
                                    2292 - ImageFormat.getBitsPerPixel(0),
                                    47 - Color.green(0),
                                    (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                    603579671,
                                    false,
                                    decodeString((byte) 0, (byte) 0, (byte) 0),
                                    new Class[]{Object.class, Object.class});
                        }
                        method2.invoke(null, new Object[]{state, state});
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw ex;
                        }
                    }
                }
                output = reversed;
            }
            String result0 = new String(output);
            seqB = (seqA + 121) % 128;
            result[0] = result0;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    @Override
    public String getDescription() {
        // The counters are static and the updates are not synchronized, so calls from several
        // threads or instances interleave on one shared state. For example, from stateCounter 1,
        // stateIndex becomes 110 and next becomes 123.
        stateIndex = (stateCounter + 109) % 128;
        String result = label;
        int next = stateIndex + 13;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            int unused = 11 / 0;
        }
        return result;
    }

    public ErrorCode6 getListener() {
        ErrorCode6 result;
        // From stateIndex 0 this gives stateCounter 37, which takes the else branch, and
        // stateIndex then becomes (37 + 113) % 128 = 22.
        stateCounter = (stateIndex + 37) % 128;
        if (stateCounter % 2 == 0) {
            result = listener;
            int unused = 27 / 0;
        } else {
            result = listener;
        }
        stateIndex = (stateCounter + 113) % 128;
        return result;
    }

    public void setLabel(String label) {
        int index = stateIndex;
        int next = index + 15;
        stateCounter = next % 128;
        // The label is stored before the parity check, and stateCounter is then set again from the
        // stateIndex read on entry.
        this.label = label;
        if (next % 2 == 0) {
            int unused = 16 / 0;
        }
        stateCounter = (index + 35) % 128;
    }

    @Override
    public ErrorDetails getErrorType() {
        stateCounter = (stateIndex + 61) % 128;
        // Returns the StubUserContext made in the constructor until setHandler or withHandler
        // replaces it.
        ErrorDetails result = handler;
        return result;
    }

    @Override
    public Throwable getCause() {
        stateCounter = (stateIndex + 65) % 128;
        // Returns null until setError or withError stores a throwable.
        Throwable result = error;
        int next = stateCounter + 43;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int unused = 69 / 0;
        }
        return result;
    }

    @Override
    public ErrorType2 getFailure() {
        // This write to stateIndex matters only because getListener reads it; the next update
        // overwrites it.
        stateIndex = (stateCounter + 109) % 128;
        // Returns the ErrorCode6 from the constructor as an ErrorType2, and the call to
        // getListener also moves both counters.
        ErrorType2 result = getListener();
        int next = stateCounter + 23;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int unused = 49 / 0;
        }
        return result;
    }

    public void setError(Throwable error) {
        stateIndex = (stateCounter + 121) % 128;
        // Accepts null, which clears any stored throwable.
        this.error = error;
        int next = stateIndex + 71;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public void setHandler(ErrorDetails handler) {
        // Reads the counter before storing the handler, so only stateIndex changes and no parity
        // check follows.
        int counter = stateCounter;
        this.handler = handler;
        stateIndex = (counter + 123) % 128;
    }

    public ErrorBuilder6 withHandler(ErrorDetails handler) {
        stateIndex = (stateCounter + 9) % 128;
        // Goes through setHandler, so the counters move in both this method and the setter.
        setHandler(handler);
        stateCounter = (stateIndex + 117) % 128;
        return this;
    }

    public ErrorBuilder6 withLabel(String label) {
        stateIndex = (stateCounter + 99) % 128;
        // stateCounter is read after setLabel has written it, so the parity check here depends on
        // the setter's update.
        setLabel(label);
        int next = stateCounter + 85;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this;
    }

    public ErrorBuilder6 withError(Throwable error) {
        stateCounter = (stateIndex + 19) % 128;
        // setError writes stateIndex, and that value feeds the parity check below.
        setError(error);
        int next = stateIndex + 75;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this;
    }

    public ReflectiveProvider build() {
        try {
            // Each call wraps this same builder in a new ReflectiveProvider.
            Object providerObj = new ReflectiveProvider(this);
            int next = stateCounter + 119;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                int unused = 64 / 0;
            }
            return (ReflectiveProvider) providerObj;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public static void initKeyBytes() {
        // Runs from the static initializer, so keyBytes is non-null before any decodeString call
        // and the null branch there is not taken.
        keyBytes = new byte[0];
        keyOffset = 199;
    }

    /**
     * Every call in this class passes offset 0 and length 0. With those, dest has one byte,
     * destOffset is 0, and the loop breaks after the first write, before any read of src, so the
     * empty keyBytes array is never indexed.
     */
    private static String decodeString(int offset, short xor, int length) {
        int key = xor + 98;
        int base = offset * 4;
        int shift = 4 - (length * 2);

        byte[] src = keyBytes;
        byte[] dest = new byte[1 - base];
        int destOffset = 0 - base;
        int i = -1;

        if (src == null) {
            key = -key + shift;
            shift += 1;
            i = -1;
        }

        while (true) {
            i++;
            dest[i] = (byte) key;
            if (i == destOffset) {
                break;
            }
            key = -src[shift] + key;
            shift += 1;
        }

        // The String(byte[], int) constructor makes each char from one byte with the given high
        // byte, 0 here, so no charset is applied.
        return new String(dest, 0);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as it is; the
        // RuntimeException return type lets callers write throw rethrow(ex).
        throw (T) thrown;
    }

    static {
        // Class initialization ends before any constructor runs, so keyBytes, the counters and
        // seed are set before decodeChars first reads them.
        initKeyBytes();
        seqA = 0;
        seqB = 1;
        stateIndex = 0;
        stateCounter = 1;
        seed = 1888964153;
    }
}
