/*
 * Holds the parts of an app-to-web single sign-on error: an a_2 handler, a message, a pending
 * cause and an ErrorDetails. The ErrorResult3 getters expose these parts, and createSignOnError
 * wraps this builder in the error object. withMessage and withError are fluent setters that
 * delegate to setMessage and storeError and return this. The constructor takes its first message
 * from decrypt. decrypt slices chars from charTable, passes each one through static methods found
 * by reflection and cached in ReflectionCache, then may rotate, reverse and shift them. stateA,
 * stateB, opCounterA and opCounterB are static counters that every instance shares.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.handlers.error.a_2;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAppToWebSingleSignOnError;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;

import java.lang.reflect.Method;

public final class SsoErrorBuilder implements ErrorResult3 {
    private final a_2 errorHandler;
    private ErrorDetails listener;
    private Throwable pendingError;
    private String message;

    public SsoErrorBuilder(final a_2 errorHandler) {
        // decrypt puts its output in identityHolder[0]; the one-slot array lets the void method
        // hand back a value.
        String errorMessage = "";
        int[] offsets = {};
        Object[] identityHolder = new Object[1];
        decrypt(errorMessage, offsets, false, identityHolder);
        final String initialMessage = (String) identityHolder[0];
        // intern() returns the canonical pooled instance of the decoded string.
        message = (initialMessage).intern();
        // listener is assigned only here, so getErrorType always returns this StubUserContext.
        listener = new StubUserContext();
        this.errorHandler = errorHandler;
    }

    public MirovelAppToWebSingleSignOnError createSignOnError() {
        // Passes this builder itself to the error object, so later changes to the builder's fields
        // are reachable from it.
        MirovelAppToWebSingleSignOnError error = new MirovelAppToWebSingleSignOnError(this);
        stateA = (stateB + 3) % 128;
        return error;
    }

    @Override
    public String getDescription() {
        int state = stateA;
        int next = state + 3;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
        String description = message;
        // Adds to the stateA value read on entry, not to the stateB just written.
        state += 73;
        stateB = state % 128;
        return description;
    }

    public void setMessage(final String message) {
        int next = stateB + 89;
        stateA = next % 128;
        int parity = next % 2;
        this.message = message;
        if (parity != 0) {
            throw new NullPointerException();
        }
    }

    public void storeError(final Throwable throwable) {
        int state = stateA;
        pendingError = throwable;
        int next = state + 53;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
    }

    @Override
    public Throwable getCause() {
        int state = stateA;
        int next = state + 77;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
        Throwable error = pendingError;
        state += 117;
        stateB = state % 128;
        return error;
    }

    public a_2 getErrorHandler() {
        // The chained assignment sets stateB first, then derives stateA from that new stateB.
        int state = stateB = (stateA + 81) % 128;
        a_2 handler = errorHandler;
        stateA = (state + 11) % 128;
        return handler;
    }

    @Override
    public ErrorDetails getErrorType() {
        int next = stateB + 31;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        return listener;
    }

    @Override
    public ErrorType2 getFailure() {
        // The a_2 handler is returned as ErrorType2, so a_2 must be assignable to ErrorType2.
        stateA = (stateB + 37) % 128;
        a_2 handler = getErrorHandler();
        stateB = (stateA + 73) % 128;
        return handler;
    }

    public SsoErrorBuilder withMessage(final String message) {
        int next = stateA + 25;
        stateB = next % 128;
        int parity = next % 2;
        setMessage(message);
        // setMessage updates stateA, so this reads the counter as setMessage left it.
        int after = stateA + 123;
        stateB = after % 128;
        if (after % 2 == 0) {
            throw new NullPointerException();
        }
        return this;
    }

    public SsoErrorBuilder withError(final Throwable throwable) {
        stateA = (stateB + 111) % 128;
        storeError(throwable);
        // storeError writes stateB, but this line reads stateA as set on entry to this method.
        int next = stateA + 85;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException();
        }
        return this;
    }



    /**
     * seed, encodedBytes and charTable are the source data that decryptString and decrypt read.
     */
    private static int seed;
    private static byte[] encodedBytes;
    private static char[] charTable;
    // Counters that drive the opaque branch checks
    private static int opCounterA;
    private static int opCounterB;
    private static int stateA;
    private static int stateB;
    static {
        // initEncodedBytes runs first because decryptString reads the encodedBytes it sets;
        // charTable is assigned after it.
        initEncodedBytes();
        opCounterA = 0;
        opCounterB = 1;
        stateA = 0;
        stateB = 1;
        charTable = new char[]{};
    }

    /**
     * Builds a byte array by running sum. It starts at 111 - base, writes the current value, then
     * adds the next byte of encodedBytes starting after position 3 - 2*index. The output holds 1 -
     * 3*count bytes, so count must be zero or negative; for example, count -2 yields 7 bytes. new
     * String(out, 0) makes each byte the low half of a char with a zero high byte.
     */
    private static String decryptString(int index, int base, byte count) {
        int value = 111 - base;
        byte[] source = encodedBytes;
        int position = 3 - (index * 2);
        int scaled = count * 3;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int written = -1;
        if (source == null) {
            value = position + last;
            written = -1;
        }
        while (true) {
            position++;
            written++;
            out[written] = (byte) value;
            if (written == last) {
                return new String(out, 0);
            }
            value += source[position];
        }
    }

    /**
     * Public, so callers can reset encodedBytes and seed after class loading.
     */
    public static void initEncodedBytes() {
        encodedBytes = new byte[]{};
        seed = 107;
    }

    // Decodes an obfuscated string and stores it in result[0]
    private static void decrypt(String source, int[] params, boolean reverse, Object[] result) {
        try {
            // ISO-8859-1 maps each char to exactly one byte, so bytes lines up index for index
            // with the chars. params holds offset, length, shift and rotation, in that order.
            byte[] bytes = source != null ? source.getBytes("ISO-8859-1") : null;
            IntHolder intHolder = new IntHolder();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] replace = charTable;
            Class cls = Integer.TYPE;
            // Each table char goes through a static one-int method found by reflection. The Method
            // is cached in ReflectionCache under an int key, so the lookup runs only on a cache
            // miss; its arguments are constants adjusted by sign tests on system readings.
            if (replace != null) {
                int tableLength = replace.length;
                char[] mapped = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    opCounterB = (opCounterA + 77) % 128;
                    char tableChar = replace[index];
                    Object method = ReflectionCache.getCached(563365234);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        float maxVolume = AudioTrack.getMaxVolume();
                        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ReflectionCache.lookupMethod(480 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                47 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (char) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 34303),
                                214372607, false, decryptString((byte) 0, (byte) 1, (byte) 0), new Class[]{cls});
                    }
                    mapped[index] = (Character) ((Method) method).invoke(null, (int) tableChar);
                }
                replace = mapped;
            }
            char[] chars = new char[length];
            // Copies length chars starting at offset; offset + length must not exceed the table
            // length, or arraycopy throws.
            System.arraycopy(replace, offset, chars, 0, length);
            if (bytes != null) {
                char[] decoded = new char[length];
                intHolder.value = 0;
                char previous = 0;
                // A byte of 1 at a position selects the second method and any other value the
                // first. Both take the current char and the previous decoded char, so each output
                // depends on the one before it.
                while (intHolder.value < length) {
                    if (bytes[intHolder.value] != 1) {
                        char keyChar = chars[intHolder.value];
                        Object method = ReflectionCache.getCached(1430294384);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            byte tableSize = (byte) encodedBytes.length;
                            method = ReflectionCache.lookupMethod((ViewConfiguration.getLongPressTimeout() >> 16) + 2857,
                                    TextUtils.lastIndexOf("", '0', 0) + 49,
                                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), 2014567165, false,
                                    decryptString((byte) 0, tableSize, (byte) (tableSize - 4)), new Class[]{cls, cls});
                        }
                        decoded[intHolder.value] = (Character) ((Method) method).invoke(null, (int) keyChar, (int) previous);
                    } else {
                        // Both parity branches use the method cached under key -868943691.
                        int counter = opCounterB + 103;
                        opCounterA = counter % 128;
                        if (counter % 2 != 0) {
                            char keyChar = chars[intHolder.value];
                            Object method = ReflectionCache.getCached(-868943691);
                            if (method == null) {
                                method = ReflectionCache.lookupMethod(2811 - KeyEvent.getDeadChar(0, 0),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 46,
                                        (char) View.MeasureSpec.getSize(0), -513299144, false,
                                        decryptString((byte) 0, (byte) 0, (byte) 0), new Class[]{cls, cls});
                            }
                            decoded[intHolder.value] = (Character) ((Method) method).invoke(null, (int) keyChar, (int) previous);
                            throw new NullPointerException();
                        } else {
                            char keyChar = chars[intHolder.value];
                            Object method = ReflectionCache.getCached(-868943691);
                            if (method == null) {
                                method = ReflectionCache.lookupMethod(Gravity.getAbsoluteGravity(0, 0) + 2811,
                                        MotionEvent.axisFromString("") + 47,
                                        (char) (TextUtils.indexOf("", '0') + 1), -513299144, false,
                                        decryptString((byte) 0, (byte) 0, (byte) 0), new Class[]{cls, cls});
                            }
                            decoded[intHolder.value] = (Character) ((Method) method).invoke(null, (int) keyChar, (int) previous);
                        }
                    }
                    previous = decoded[intHolder.value];
                    // The index advances only through this reflectively invoked method, which
                    // receives intHolder twice. The loop ends only if that call moves value
                    // forward.
                    Object increment = ReflectionCache.getCached(-715918150);
                    if (increment == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        increment = ReflectionCache.lookupMethod((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 48,
                                MotionEvent.axisFromString("") + 49, (char) (android.os.Process.myTid() >> 22),
                                -134176457, false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) increment).invoke(null, intHolder, intHolder);
                }
                chars = decoded;
            }
            // Rotates left by rotation: chars[i] becomes copy[i + rotation], wrapping around. For
            // length 5 and rotation 2, "abcde" becomes "cdeab". rotation must not exceed length.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, (length - rotation));
            }
            if (reverse) {
                char[] reversed = new char[length];
                intHolder.value = 0;
                while (intHolder.value < length) {
                    reversed[intHolder.value] = chars[(length - intHolder.value) - 1];
                    intHolder.value++;
                }
                opCounterB = (opCounterA + 15) % 128;
                chars = reversed;
            }
            // The parity of opCounterB + 77 chooses, at each step, between an unsigned right shift
            // by shift and a subtraction of shift. Only the subtraction branch advances the index.
            if (shift > 0) {
                intHolder.value = 0;
                opCounterA = (opCounterB + 121) % 128;
                while (intHolder.value < length) {
                    int counter = opCounterB + 77;
                    opCounterA = counter % 128;
                    if (counter % 2 != 0) {
                        chars[intHolder.value] = (char) (chars[intHolder.value] >>> params[2]);
                    } else {
                        chars[intHolder.value] = (char) (chars[intHolder.value] - params[2]);
                        intHolder.value++;
                    }
                }
            }
            result[0] = new String(chars);
        } catch (Throwable th) {
            // Method.invoke wraps failures in InvocationTargetException, so the cause is unwrapped
            // first and the underlying exception is rethrown.
            Throwable cause = th.getCause();
            if (cause == null) {
                throw sneakyThrow(th);
            }
            throw sneakyThrow(cause);
        }
    }

    /**
     * The cast to T is erased, so any Throwable, checked ones included, propagates unchanged. The
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
