/*
 * Collects a message, an optional Throwable and a callback in a mutable builder whose getters
 * serve the ErrorResult3 interface, then hands the builder itself to a new AuthenticationException
 * in build(). The with* methods store a value through the matching setter and return this, so
 * calls can chain before build(). The default message comes from decodeString, run by the
 * constructor, which unpacks int pairs into chars through a 16-round Feistel network whose subkeys
 * are mapped by methods resolved through reflection. Each public method also advances static
 * counters modulo 128 that all instances share.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.handlers.error.AuthenticationException;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;

import java.lang.reflect.Method;

public final class ErrorBuilder implements ErrorResult3 {
    /**
     * indexA and indexB are shared by every instance and rewritten as (other + constant) % 128, so
     * they stay within 0..127.
     */
    private static int indexB;
    /**
     * stringBytes is the difference table decryptString walks; it is assigned in initStrings,
     * which the static block runs before any instance can reach decryptString.
     */
    private static byte[] stringBytes;
    private static int slotA;
    private static int indexA;
    /**
     * callback is final and is returned by both getCallback and getFailure.
     */
    private final ErrorType2 callback;
    private static int slotB;
    /**
     * label starts as the string decoded in the constructor and is replaced by setLabel or
     * withMessage.
     */
    private String label;
    /**
     * keyWords is the raw subkey list; decodeString maps each entry through a reflective call
     * first, and the rounds read subkeys[0] through subkeys[17], so fewer than 18 entries fails.
     */
    private static int[] keyWords;
    private static int stringSeed;
    private Throwable failure;
    private ErrorDetails handler;

    static {
        // initStrings has to run first so stringBytes is set before the constructor path reaches
        // decryptString.
        initStrings();
        slotA = 0;
        slotB = 1;
        indexA = 0;
        indexB = 1;
        keyWords = new int[]{};
    }

    public ErrorBuilder(final ErrorType2 callback) {
        int[] encoded = {};
        // length is passed on as datalen, the number of decoded chars kept in the resulting
        // string.
        int length = 41 - ImageFormat.getBitsPerPixel(0);
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        // Interning makes equal default labels share one String instance across builders.
        this.label = ((String) result[0]).intern();
        // handler is assigned only here, so getErrorType returns this DecoderHelper for the
        // builder's whole lifetime.
        this.handler = new DecoderHelper();
        this.callback = callback;
    }

    // Decodes packed char pairs with a 16-round Feistel-style schedule built from keyWords.
    private static void decodeString(final int[] keysString, final int datalen, final Object[] retValue) {
        // The result goes out through retValue[0] rather than a return value; any failure,
        // including too few keys or an odd-length input, ends in the outer catch and is rethrown.
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each int of keysString yields two chars, high 16 bits then low 16 bits, so output
            // holds keysString.length * 2 chars.
            char[] output = new char[keysString.length * 2];
            int[] keys = keyWords;
            Class<Integer> intType = int.class;
            Throwable error;
            decode: {
                // The first pass converts every keyWords entry through the reflected int-to-int
                // method; afterwards only the length of the converted array is used, as
                // subkeyCount.
                if (keys != null) {
                    slotB = (slotA + 37) % 128;
                    int keyCount = keys.length;
                    int[] convertedKeys = new int[keyCount];
                    int index = 0;
                    while (index < keyCount) {
                        int counter = slotA + 17;
                        slotB = counter % 128;
                        if (counter % 2 == 0) {
                            int key = keys[index];
                            int mapped;
                            try {
                                Object[] args = {key};
                                // lookup returns a cached Method for the id or null; on null,
                                // resolve obtains it using the arguments below and a name produced
                                // by decryptString.
                                Object method = ReflectionCache.lookup(1805879140);
                                if (method == null) {
                                    // Color.blue(0) is 0 and PointF.length(0, 0) is 0, so offset
                                    // is 2056 and size is 48 on this path.
                                    int offset = Color.blue(0) + 2056;
                                    float zeroLength = PointF.length(0.0F, 0.0F);
                                    int size = (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 48;
                                    char seed = (char) (MotionEvent.axisFromString("") + 1);
                                    byte nameStart = (byte) 0;
                                    byte nameShift = (byte) nameStart;
                                    method = ReflectionCache.resolve(offset, size, seed, 1190187753, false,
                                            decryptString(nameStart, nameShift, (byte) nameShift),
                                            new Class[]{intType});
                                }
                                // The target is static, so invoke gets null as the receiver, and
                                // the boxed Integer result is unboxed into mapped.
                                mapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // A reflective failure is stored in error and leaves the labelled
                                // block, skipping decoding and going straight to the cause
                                // unwrapping at the end.
                                error = thrown;
                                break decode;
                            }
                            convertedKeys[index] = mapped;
                            index %= 0;
                            continue;
                        }
                        int key = keys[index];
                        int mapped;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.lookup(1805879140);
                            if (method == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                int offset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 2055;
                                int size = TextUtils.indexOf("", '0', 0, 0) + 49;
                                long uptime = SystemClock.uptimeMillis();
                                char seed = (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1);
                                byte nameStart = (byte) 0;
                                byte nameShift = (byte) nameStart;
                                method = ReflectionCache.resolve(offset, size, seed, 1190187753, false,
                                        decryptString(nameStart, nameShift, (byte) nameShift), new Class[]{intType});
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        convertedKeys[index] = mapped;
                        index++;
                    }
                    keys = convertedKeys;
                }
                int subkeyCount = keys.length;
                int[] subkeys = new int[subkeyCount];
                // A second conversion of keyWords supplies the subkey values that are actually
                // copied in below.
                int[] keySource = keyWords;
                if (keySource != null) {
                    int sourceCount = keySource.length;
                    int[] freshKeys = new int[sourceCount];
                    for (int index = 0; index < sourceCount; index++) {
                        int key = keySource[index];
                        int mapped;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.lookup(1805879140);
                            if (method == null) {
                                int offset = View.MeasureSpec.getMode(0) + 2056;
                                int size = 48 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                char seed = (char) (android.os.Process.getGidForName("") + 1);
                                byte nameStart = (byte) 0;
                                byte nameShift = (byte) nameStart;
                                method = ReflectionCache.resolve(offset, size, seed, 1190187753, false,
                                        decryptString(nameStart, nameShift, (byte) nameShift), new Class[]{intType});
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        freshKeys[index] = mapped;
                    }
                    keySource = freshKeys;
                }
                // Both arrays are built from keyWords, so their lengths match and arraycopy copies
                // every converted key.
                System.arraycopy(keySource, 0, subkeys, 0, subkeyCount);
                // roundA is the read position in keysString; this method sets it only here, and
                // the loop ends once it reaches keysString.length, so moving it forward is left to
                // the calls that receive state.
                state.roundA = 0;
                blocks: while (true) {
                    int position = state.roundA;
                    if (position < keysString.length) {
                        int word = keysString[position];
                        // Each block takes two consecutive ints; for example 0x00030005 splits
                        // into chars 3 and 5 in block[0] and block[1], and roundC is rebuilt as (3
                        // << 16) + 5.
                        char high0 = block[0] = (char) (word >> 16);
                        char low0 = block[1] = (char) word;
                        char high1 = block[2] = (char) (keysString[position + 1] >> 16);
                        position++;
                        char low1 = block[3] = (char) keysString[position];
                        state.roundC = (high0 << 16) + low0;
                        state.roundB = (high1 << 16) + low1;
                        // Subkeys are reversed before the rounds and reversed back after them, so
                        // every block starts from the same key order.
                        CipherState.reverseArray(subkeys);
                        int round = 0;
                        while (round < 16) {
                            // Each round XORs the left half with the next subkey, mixes it and
                            // passes the mixed value with state to a reflected method; that result
                            // becomes the new right half while the old right half moves left.
                            int mixed = CipherState.mixWord(state.roundC ^= subkeys[round]);
                            int roundResult;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.lookup(79060053);
                                if (method == null) {
                                    int offset = -16776691 - Color.rgb(0, 0, 0);
                                    int size = (ViewConfiguration.getJumpTapTimeout() >> 16) + 47;
                                    char seed = (char) (21846 - Color.red(0));
                                    byte nameStart = (byte) 0;
                                    byte nameShift = (byte) nameStart;
                                    method = ReflectionCache.resolve(offset, size, seed, 702876120, false,
                                            decryptString(nameStart, nameShift, (byte) (nameShift + 1)),
                                            new Class[]{Object.class, intType, Object.class, Object.class});
                                }
                                roundResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break blocks;
                            }
                            state.roundC = state.roundB;
                            state.roundB = roundResult;
                            round++;
                            slotB = (slotA + 71) % 128;
                        }
                        // Undoes the swap left by the last round, then XORs the halves with
                        // subkeys[16] and subkeys[17], which is why 18 subkeys are needed.
                        int swappedLeft = state.roundC;
                        int swappedRight = state.roundC = state.roundB;
                        state.roundB = swappedLeft;
                        int outRight = swappedLeft ^ subkeys[16];
                        state.roundB = outRight;
                        int outLeft = swappedRight ^ subkeys[17];
                        state.roundC = outLeft;
                        // The unsigned shifts put the upper 16 bits of each half into one char,
                        // the reverse of the split on input.
                        block[0] = (char) (outLeft >>> 16);
                        block[1] = (char) outLeft;
                        block[2] = (char) (outRight >>> 16);
                        block[3] = (char) outRight;
                        CipherState.reverseArray(subkeys);
                        int outIndex = state.roundA;
                        // Output is written at twice the read position, matching the two chars
                        // produced per input int.
                        output[outIndex * 2] = block[0];
                        output[outIndex * 2 + 1] = block[1];
                        output[outIndex * 2 + 2] = block[2];
                        output[outIndex * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // One more reflected call receives the state after each block; when it
                            // succeeds, the loop goes on to the next position.
                            Object method = ReflectionCache.lookup(-391276545);
                            if (method == null) {
                                method = ReflectionCache.resolve(-16777072 - Color.rgb(0, 0, 0),
                                        48 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        (char) (View.resolveSizeAndState(0, 0, 0) + 63547), -973159822, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    // Only the first datalen chars are kept, so any extra chars from the last
                    // block are dropped.
                    retValue[0] = new String(output, 0, datalen);
                    return;
                }
            }
            // Method.invoke wraps exceptions thrown by its target, so the underlying cause is
            // thrown when there is one, otherwise the recorded error itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String getDescription() {
        int next = indexB + 51;
        indexA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.label;
    }

    public void setLabel(final String label) {
        // Example: with indexA at 100, indexB becomes (100 + 37) % 128 = 9, and indexA then
        // becomes (9 + 59) % 128 = 68.
        int next = indexB = (indexA + 37) % 128;
        this.label = label;
        indexA = (next + 59) % 128;
    }

    public ErrorType2 getCallback() {
        int current = indexA;
        ErrorType2 result = this.callback;
        indexB = (current + 37) % 128;
        return result;
    }

    @Override
    public ErrorDetails getErrorType() {
        int current = indexA;
        ErrorDetails result = this.handler;
        int next = current + 113;
        indexB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    @Override
    public Throwable getCause() {
        int next = indexB = (indexA + 113) % 128;
        Throwable result = this.failure;
        indexA = (next + 9) % 128;
        return result;
    }

    @Override
    public ErrorType2 getFailure() {
        indexA = (indexB + 45) % 128;
        // This delegates to getCallback, so it returns the constructor's callback and not the
        // Throwable stored by setFailure, which getCause returns instead.
        ErrorType2 result = this.getCallback();
        int next = indexA + 3;
        indexB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    public ErrorBuilder withMessage(final String label) {
        int next = indexB + 95;
        indexA = next % 128;
        int parity = next % 2;
        // Going through setLabel means that method's counter updates run as well.
        this.setLabel(label);
        indexB = (indexA + 89) % 128;
        return this;
    }

    public void setFailure(final Throwable failure) {
        int next = indexA = (indexB + 45) % 128;
        this.failure = failure;
        indexB = (next + 123) % 128;
    }

    public ErrorBuilder withFailure(final Throwable failure) {
        indexB = (indexA + 47) % 128;
        // setFailure stores the Throwable that getCause later returns.
        this.setFailure(failure);
        int next = indexB + 39;
        indexA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this;
    }

    public AuthenticationException build() {
        try {
            // The exception is given the builder itself rather than its separate fields.
            AuthenticationException exception = new AuthenticationException(this);
            indexA = (indexB + 1) % 128;
            return exception;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a short string from the running difference of stringBytes entries.
    private static String decryptString(final short lengthSeed, final short offsetSeed, final short valueSeed) {
        // The three seeds set the output length, the starting offset into stringBytes and the
        // first byte: length = 1 - 4 * lengthSeed and offset = 3 - 2 * offsetSeed.
        int value = 116 - valueSeed;
        int offset = 3 - offsetSeed * 2;
        int length = 1 - lengthSeed * 4;
        byte[] source = stringBytes;
        byte[] decoded = new byte[length];
        int count;
        if (source == null) {
            count = 0;
            value = offset + -length;
        } else {
            count = 0;
        }
        // Each pass stores the current value as the next byte, then subtracts the stringBytes
        // entry at the next offset, so output byte k equals the start value minus the sum of the k
        // entries read so far.
        while (true) {
            offset++;
            decoded[count] = (byte) value;
            if (++count == length) {
                // The String constructor that takes a high byte, called with 0, turns each byte
                // into the char with the same unsigned value, 0 to 255.
                return new String(decoded, 0);
            }
            value += -source[offset];
        }
    }

    public static void initStrings() {
        // This sets the difference table and stringSeed; the static block calls it before it sets
        // the counters.
        stringBytes = new byte[]{};
        stringSeed = 209;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown without being
     * declared; the RuntimeException return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
