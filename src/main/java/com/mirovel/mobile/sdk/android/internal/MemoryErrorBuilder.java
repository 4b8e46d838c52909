/*
 * Builds a MemoryErrorHandler through a fluent builder that holds a tag string, an ErrorDetails
 * handler, a Throwable and a final ErrorCode7 callback, and returns them through the ErrorResult3
 * getters. The constructor fills the tag from decode, which runs a 16-round pair cipher over a
 * char array with helper methods found through ReflectionCache, and installs a StubUserContext as
 * the default handler. The static initializer runs initBytes first, because decodeBytes reads the
 * byte table it sets. Each accessor and setter also steps the shared static counters state and
 * counterOne modulo 128, so all instances touch these fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode7;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;
import com.mirovel.mobile.sdk.android.handlers.error.MemoryErrorHandler;

import java.lang.reflect.Method;

/**
 * The with methods delegate to the matching setters and return this, so calls chain before build;
 * the getters serve the same fields to the finished handler.
 */
public final class MemoryErrorBuilder implements ErrorResult3 {
    /**
     * Set by initBytes; decodeBytes reads its step values from this table, starting at index
     * offset * 4 + 4.
     */
    private static byte[] encodedBytes = null;
    private static int seedValue = 0;
    /**
     * decodeCounter is only assigned in the static block, while decode rewrites decodeState from
     * it on each call.
     */
    private static int decodeCounter;
    private static int decodeState;
    private static int counterOne;
    private static int state;
    /**
     * These four chars are the round keys in decode: firstChar and secondChar shape the new second
     * half of a pair, thirdChar and fourthChar the new first half.
     */
    private static char thirdChar;
    private static char fourthChar;
    private static char firstChar;
    private static char secondChar;
    /**
     * Stays null until setError or withError is called, so getCause returns null before then.
     */
    private Throwable error;
    private String TAG;
    private ErrorDetails handler;
    /**
     * Final and only set by the constructor; getCallback and getFailure both return it.
     */
    private final ErrorCode7 callback;

    static {
        initBytes();
        decodeCounter = 0;
        decodeState = 1;
        counterOne = 0;
        state = 1;
        thirdChar = '\u16b2';
        fourthChar = '\ua788';
        firstChar = '\ued26';
        secondChar = '\u94f4';
    }

    public MemoryErrorBuilder(ErrorCode7 errorCode7) {
        int length = TextUtils.indexOf("", "") + 42;
        Object[] objArr = new Object[1];
        decode("",
                length, objArr);
        // intern returns the canonical String instance for the decoded text.
        this.TAG = ((String) objArr[0]).intern();
        // Default handler, kept until setHandler or withHandler replaces it.
        this.handler = new StubUserContext();
        this.callback = errorCode7;
    }

    /**
     * Decodes the characters of {@code str} pair by pair in 16 rounds, using helper methods looked up
     * by reflection, and stores the first {@code length} decoded characters in {@code result[0]}.
     */
    private static void decode(String str, int length, Object[] result) {
        try {
            int counter = decodeCounter + 49;
            decodeState = counter % 128;
            Object chars;
            if (counter % 2 == 0) {
                int unused = 83 / 0;
                if (str == null) {
                    chars = str;
                } else {
                    chars = str.toCharArray();
                }
            } else if (str == null) {
                chars = str;
            } else {
                chars = str.toCharArray();
            }
            char[] input = (char[]) chars;
            // The cursor's index is the read and write position; inside the loop, only the
            // reflective call after each pair changes it.
            DecodeCursor decodeProgress = new DecodeCursor();
            char[] output = new char[input.length];
            decodeProgress.index = 0;
            char[] pair = new char[2];
            // Works on two chars per step and reads input[index + 1], so the input must have an
            // even length or the array access throws.
            while (decodeProgress.index < input.length) {
                int position = decodeProgress.index;
                pair[0] = input[position];
                position++;
                pair[1] = input[position];
                // sum falls by 40503 each round, going 58224, 17721, -22782 and so on; int
                // arithmetic keeps all 16 values in range.
                int sum = 58224;
                int round = 0;
                while (round < 16) {
                    decodeState = (decodeCounter + 21) % 128;
                    char second = pair[1];
                    char first = pair[0];
                    // Addition binds tighter than XOR, so this is (first + sum) XOR ((first << 4)
                    // + key), and the (char) cast keeps only the low 16 bits of the key XOR.
                    int mixed = first + sum ^ (first << 4) + (char) (int) (firstChar ^ 0x2c1db0caaa87282L);
                    int shifted = first >>> 5;
                    char key = secondChar;
                    Class<Integer> intType = int.class;
                    char charValue;
                    try {
                        Object[] args = {(int) second, mixed, shifted, (int) key};
                        // The Method is looked up only on a cache miss; later rounds and pairs
                        // reuse the cached one.
                        Object method = ReflectionCache.getCached(2056997180);
                        if (method == null) {
                            int metaState = KeyEvent.normalizeMetaState(0) + 1299;
                            int offset = TextUtils.indexOf("", "", 0, 0) + 48;
                            char fadingEdge = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            method = ReflectionCache.findMethod(metaState, offset, fadingEdge, 1472732337, false,
                                    decodeBytes(zero, one, (byte) (one - 1)),
                                    new Class[]{intType, intType, intType, intType});
                        }
                        // The static helper takes the old second half, the mixed value, the
                        // shifted value and the key, and returns the new second half as a boxed
                        // Character.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // A reflective invoke wraps the helper's own exception in
                        // InvocationTargetException, so its cause is rethrown so that callers see
                        // the real failure.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // The new second half feeds straight into the next half-round, so the two
                    // helper calls must run in this order.
                    pair[1] = charValue;
                    char firstOfPair = pair[0];
                    // Same mixing as above, but driven by the updated second half and thirdChar,
                    // producing the new first half.
                    int mixed2 = charValue + sum ^ (charValue << 4) + (char) (int) (thirdChar ^ 0x2c1db0caaa87282L);
                    int shifted2 = charValue >>> 5;
                    char key2 = fourthChar;
                    char charValue2;
                    try {
                        Object[] args2 = {(int) firstOfPair, mixed2, shifted2, (int) key2};
                        Object method2 = ReflectionCache.getCached(2056997180);
                        if (method2 == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int zoomValue = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1298;
                            int alphaValue = 48 - Color.alpha(0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char timeoutChar = (char) ((globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            method2 = ReflectionCache.findMethod(zoomValue, alphaValue, timeoutChar, 1472732337, false,
                                    decodeBytes(zero, one, (byte) (one - 1)),
                                    new Class[]{intType, intType, intType, intType});
                        }
                        charValue2 = (Character) ((Method) method2).invoke(null, args2);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    pair[0] = charValue2;
                    sum -= 40503;
                    round++;
                }
                // Both decoded chars are written at the current index before the cursor moves on.
                int outputIndex = decodeProgress.index;
                output[outputIndex] = pair[0];
                output[outputIndex + 1] = pair[1];
                try {
                    // The cursor is passed as both arguments; the loop relies on this call to
                    // advance decodeProgress.index, otherwise it would never end.
                    Object[] args3 = {decodeProgress, decodeProgress};
                    Object method3 = ReflectionCache.getCached(-1154817160);
                    if (method3 == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int volumeValue = 2812 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        float maxVolume2 = AudioTrack.getMaxVolume();
                        int volumeValue2 = (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1) + 45;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char fractionChar = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        method3 = ReflectionCache.findMethod(volumeValue, volumeValue2, fractionChar, -1770408203, false,
                                decodeBytes(zero, same, (byte) same),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method3).invoke(null, args3);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                decodeState = (decodeCounter + 27) % 128;
            }
            // Only the first length chars are kept; length must not exceed the input length, or
            // the String constructor throws.
            result[0] = new String(output, 0, length);
        } catch (Throwable th) {
            // rethrow passes any Throwable, checked or not, up unchanged instead of wrapping it.
            throw rethrow(th);
        }
    }

    @Override
    public String getDescription() {
        // Returns the tag that the constructor or setTag assigned.
        int i = state = (counterOne + 95) % 128;
        String TAG2 = this.TAG;
        counterOne = (i + 51) % 128;
        return TAG2;
    }

    /**
     * Replaces the decoded default tag; withTag calls this.
     */
    public void setTag(String str) {
        int i = counterOne + 81;
        state = i % 128;
        int i2 = i % 2;
        this.TAG = str;
        if (i2 == 0) {
            throw null;
        }
    }

    public ErrorCode7 getCallback() {
        int i = state + 11;
        counterOne = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return callback;
    }

    /**
     * Returns the current handler, which is StubUserContext unless it was replaced.
     */
    @Override
    public ErrorDetails getErrorType() {
        int i = counterOne + 119;
        state = i % 128;
        if (i % 2 == 0) {
            ErrorDetails errorDetails = this.handler;
            int unused = 56 / 0;
            return errorDetails;
        }
        return this.handler;
    }

    @Override
    public Throwable getCause() {
        int i = counterOne + 81;
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return error;
    }

    @Override
    public ErrorType2 getFailure() {
        // Delegates to getCallback, so the failure reported is the ErrorCode7 callback viewed as
        // an ErrorType2.
        counterOne = (state + 11) % 128;
        ErrorCode7 callback2 = getCallback();
        state = (counterOne + 23) % 128;
        return callback2;
    }

    /**
     * Chaining form of setHandler; returns this.
     */
    public MemoryErrorBuilder withHandler(ErrorDetails errorDetails) {
        int i = state + 41;
        counterOne = i % 128;
        int i2 = i % 2;
        setHandler(errorDetails);
        int i3 = counterOne + 55;
        state = i3 % 128;
        if (i3 % 2 == 0) {
            int unused = 62 / 0;
        }
        return this;
    }

    public void setError(Throwable th) {
        int i = state = (counterOne + 57) % 128;
        this.error = th;
        int i2 = i + 121;
        counterOne = i2 % 128;
        if (i2 % 2 != 0) {
            int unused = 9 / 0;
        }
    }

    /**
     * Chaining form of setError; returns this.
     */
    public MemoryErrorBuilder withError(Throwable th) {
        int i = state + 63;
        counterOne = i % 128;
        int i2 = i % 2;
        setError(th);
        int i3 = state + 121;
        counterOne = i3 % 128;
        if (i3 % 2 != 0) {
            int unused = 99 / 0;
        }
        return this;
    }

    public void setHandler(ErrorDetails errorDetails) {
        int i = counterOne = (state + 61) % 128;
        this.handler = errorDetails;
        int i2 = i + 3;
        state = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Chaining form of setTag; returns this.
     */
    public MemoryErrorBuilder withTag(String str) {
        counterOne = (state + 67) % 128;
        setTag(str);
        int i = counterOne + 11;
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this;
    }

    /**
     * Passes the builder itself to MemoryErrorHandler, so no copy is made here and later setter
     * calls act on that same builder object.
     */
    public MemoryErrorHandler build() {
        try {
            MemoryErrorHandler memoryErrorHandler = new MemoryErrorHandler(this);
            int i = state + 51;
            counterOne = i % 128;
            if (i % 2 != 0) {
                int unused = 61 / 0;
            }
            return memoryErrorHandler;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Rebuilds a byte string in which each byte after the first equals the previous one minus the
     * next table entry.
     */
    private static String decodeBytes(byte lengthSeed, int start, short offset) {
        int value = 114 - start;
        // Output length is 1 - 2 * lengthSeed, so a seed of 0 gives one byte, and the loop ends
        // right after that first write.
        int length = 1 - lengthSeed * 2;
        // Start offset into encodedBytes; an offset of 0 starts reading at index 4.
        int index = offset * 4 + 4;
        byte[] source = encodedBytes;
        byte[] decoded = new byte[length];
        fill: {
            int step;
            int position;
            if (source == null) {
                step = index;
                position = 0;
            } else {
                int first = 0;
                position = first + 1;
                decoded[first] = (byte) value;
                if (position == length) {
                    break fill;
                }
                step = source[index];
            }
            while (true) {
                index++;
                // Running value: each step subtracts the table entry read on the previous pass,
                // then the cursor index moves forward.
                value += -step;
                int current = position;
                position = current + 1;
                decoded[current] = (byte) value;
                if (position == length) {
                    break;
                }
                step = source[index];
            }
        }
        // The high-byte constructor maps each byte to the char (0 << 8) | (b & 0xff), so every
        // char falls in 0 to 255.
        return new String(decoded, 0);
    }

    /**
     * Must run before decodeBytes; the static block calls it first for that reason.
     */
    public static void initBytes() {
        encodedBytes = new byte[]{};
        seedValue = 178;
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without a throws clause, and the
     * RuntimeException return type lets callers write throw rethrow(th) so the compiler knows
     * control ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
