/*
 * Collects an error's message, details, cause and originating listener, then wraps itself in a
 * SystemErrorHandler through build. The constructor fills the message by running decrypt, which
 * maps its key words and runs its round function through methods fetched from ReflectionCache and
 * invoked reflectively. The details default to a DecoderHelper. The with* methods set a field and
 * return this so calls can chain, and the getters expose the same fields through ErrorResult3,
 * with getFailure handing back the listener as an ErrorType2. Every accessor also updates the
 * shared static counters flowState and flowStep.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorListener;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;
import com.mirovel.mobile.sdk.android.handlers.error.SystemErrorHandler;

import java.lang.reflect.Method;

public final class ErrorBuilder2 implements ErrorResult3 {

    /**
     * Byte table read by decodeString when it builds method names; assigned in initData.
     */
    private static byte[] encodedBytes = null;
    private static int encodedOffset;
    private static int decryptState;
    private static int decryptStep;
    // Counters driving the obfuscated control flow of the accessors.
    private static int flowState;
    private static int flowStep;
    /**
     * Key words that decrypt maps one by one through a reflected int-to-int method before they
     * become round keys.
     */
    private static int[] keySchedule;

    /**
     * Listener this error belongs to; fixed at construction and returned by both getRequest and
     * getFailure.
     */
    private final ErrorListener request;
    private String message; 
    /**
     * Error details; start as a DecoderHelper and can be replaced through withCallback or
     * setCallback.
     */
    private ErrorDetails callback; 
    private Throwable cause; 

    static {
        // initData runs before the counters are set so the byte table exists before any decrypt
        // call can reach decodeString.
        initData();
        decryptState = 0;
        decryptStep = 1;
        flowState = 0;
        flowStep = 1;
        keySchedule = new int[]{};
    }

    public ErrorBuilder2(final ErrorListener sdkRequest) {
        int[] encrypted = {};
        int length = 41 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] result = new Object[1];
        // decrypt returns nothing and writes its string into result[0], so the one-element array
        // acts as an output parameter.
        decrypt(encrypted, length, result);
        // Interning makes equal messages share one String instance.
        this.message = ((String) result[0]).intern();
        this.callback = new DecoderHelper();
        request = sdkRequest;
    }

    // Decrypts pairs of ints as 64-bit blocks with the key schedule into a string of the given length.
    private static void decrypt(int[] data, int length, Object[] out) {
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] output = new char[data.length * 2];
            int[] keys = ErrorBuilder2.keySchedule;
            Class<Integer> intType = int.class;
            Throwable error;
            decode: {
                // Each key word is passed to a static int method from ReflectionCache; any failure
                // leaves the labelled block and is rethrown after it.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] resolvedKeys = new int[keyCount];
                    for (int k = 0; k < keyCount; k++) {
                        decryptState = (decryptStep + 87) % 128;
                        int key = keys[k];
                        int resolved;
                        try {
                            Object[] args = {key};
                            // When lookup yields null, the method is resolved from the numeric
                            // arguments, a name built by decodeString and a single int parameter
                            // type.
                            Object method = ReflectionCache.lookup(1805879140);
                            if (method == null) {
                                // The shifted terms are zero for ordinary pid and timeout values,
                                // so these arguments reduce to their constants.
                                int first = (android.os.Process.myPid() >> 22) + 2056;
                                int second = (ViewConfiguration.getLongPressTimeout() >> 16) + 48;
                                char third = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                byte lengthSeed = (byte) 0;
                                byte indexSeed = (byte) lengthSeed;
                                method = ReflectionCache.resolve(first, second, third, 1190187753, false,
                                        decodeString(lengthSeed, indexSeed, (byte) (indexSeed + 1)),
                                        new Class[]{intType});
                            }
                            // The method is static, so it is invoked with a null receiver, and its
                            // Integer result is unboxed as the mapped key.
                            resolved = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        resolvedKeys[k] = resolved;
                    }
                    keys = resolvedKeys;
                }
                int keyLength = keys.length;
                int[] roundKeys = new int[keyLength];
                int[] sourceKeys = ErrorBuilder2.keySchedule;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] resolvedKeys = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        int key = sourceKeys[k];
                        int resolved;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.lookup(1805879140);
                            if (method == null) {
                                int first = 2056 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int second = 48 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                char third = (char) Color.red(0);
                                byte lengthSeed = (byte) 0;
                                byte indexSeed = (byte) lengthSeed;
                                method = ReflectionCache.resolve(first, second, third, 1190187753, false,
                                        decodeString(lengthSeed, indexSeed, (byte) (indexSeed + 1)),
                                        new Class[]{intType});
                            }
                            resolved = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        resolvedKeys[k] = resolved;
                    }
                    sourceKeys = resolvedKeys;
                }
                // Copying keyLength words into roundKeys keeps the in-place reversals below from
                // touching sourceKeys.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyLength);
                state.index = 0;
                // The loop relies on the reflected call at the end of each block to advance
                // state.index, since nothing else in the loop changes it.
                blocks: while (true) {
                    int position = state.index;
                    // Each pass consumes two ints as one 64-bit block and emits four chars.
                    if (position < data.length) {
                        decryptStep = (decryptState + 121) % 128;
                        int high = data[position];
                        // The two ints are split into four 16-bit chars and rejoined as 32-bit
                        // halves; for data 0x00010002, 0x00030004 the left half is 0x00010002 and
                        // the right is 0x00030004.
                        char part0 = block[0] = (char) (high >> 16);
                        char part1 = block[1] = (char) high;
                        char part2 = block[2] = (char) (data[position + 1] >> 16);
                        position++;
                        char part3 = block[3] = (char) data[position];
                        state.left = (part0 << 16) + part1;
                        state.right = (part2 << 16) + part3;
                        // Reversing here and again after the block runs each block's rounds with
                        // the keys in reverse order and leaves roundKeys as it was for the next
                        // block.
                        CipherState.reverseArray(roundKeys);
                        // Sixteen Feistel rounds: the left half is XORed with a round key and
                        // mixed, the reflected round function combines the mix with the state,
                        // then the right half moves left and the result becomes the new right
                        // half.
                        for (int round = 0; round < 16; round++) {
                            int mixed = CipherState.mixWord(state.left ^= roundKeys[round]);
                            int result;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.lookup(79060053);
                                if (method == null) {
                                    int first = 525 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    int second = 46 - TextUtils.indexOf("", '0');
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    char third = (char) ((elapsedRealtimeNanos < 0L ? -1
                                            : elapsedRealtimeNanos == 0L ? 0 : 1) + 21845);
                                    byte lengthSeed = (byte) 0;
                                    byte indexSeed = (byte) lengthSeed;
                                    method = ReflectionCache.resolve(first, second, third, 702876120, false,
                                            decodeString(lengthSeed, indexSeed, (byte) indexSeed),
                                            new Class[]{Object.class, intType, Object.class, Object.class});
                                }
                                result = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = result;
                        }
                        // Undoes the swap of the last round and XORs the halves with roundKeys[16]
                        // and roundKeys[17], so the schedule must hold at least 18 words.
                        int oldLeft = state.left;
                        int newLeft = state.left = state.right;
                        state.right = oldLeft;
                        int finalRight = oldLeft ^ roundKeys[16];
                        state.right = finalRight;
                        int finalLeft = newLeft ^ roundKeys[17];
                        state.left = finalLeft;
                        // Unsigned shifts split each half back into two chars without sign
                        // extension.
                        block[0] = (char) (finalLeft >>> 16);
                        block[1] = (char) finalLeft;
                        block[2] = (char) (finalRight >>> 16);
                        block[3] = (char) finalRight;
                        CipherState.reverseArray(roundKeys);
                        int blockIndex = state.index;
                        // Output is indexed by blockIndex * 2, so state.index counts ints; the
                        // block starting at int 2 fills chars 4 to 7.
                        output[blockIndex * 2] = block[0];
                        output[blockIndex * 2 + 1] = block[1];
                        output[blockIndex * 2 + 2] = block[2];
                        output[blockIndex * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.lookup(-391276545);
                            if (method == null) {
                                method = ReflectionCache.resolve(TextUtils.indexOf("", "") + 144,
                                        (ViewConfiguration.getTouchSlop() >> 8) + 48,
                                        (char) (TextUtils.lastIndexOf("", '0', 0) + 63548), -973159822, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    // Only the first length chars become the string, so any chars of the last
                    // block beyond length are dropped.
                    out[0] = new String(output, 0, length);
                    return;
                }
            }
            // A failure from Method.invoke comes wrapped in InvocationTargetException, so its
            // cause is thrown when present, otherwise the exception itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, checked ones included, leave this method without a
            // throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the message from the constructor or setMessage after updating the shared counters.
     */
    @Override
    public String getDescription() {
        int step = flowStep + 73;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this.message;
    }

    /**
     * Returns the listener given to the constructor.
     */
    public ErrorListener getRequest() {
        int base = flowStep;
        int step = base + 35;
        flowState = step % 128;
        ErrorListener result;
        if (step % 2 != 0) {
            result = this.request;
            int trap = 63 / 0;
        } else {
            result = this.request;
        }
        base += 123;
        flowState = base % 128;
        if (base % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Chainable form of setCallback, so calls can run as new
     * ErrorBuilder2(listener).withMessage(m).withCause(t).build().
     */
    public ErrorBuilder2 withCallback(final ErrorDetails systemErrorHandler) {
        flowStep = (flowState + 85) % 128;
        this.setCallback(systemErrorHandler);
        int step = flowState + 15;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return this;
    }

    public void setCause(final Throwable cause) {
        int step = flowState = (flowStep + 83) % 128;
        this.cause = cause;
        int next = step + 63;
        flowStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @Override
    public Throwable getCause() {
        int step = flowState + 123;
        flowStep = step % 128;
        if (step % 2 == 0) {
            Throwable result = this.cause;
            int trap = 2 / 0;
            return result;
        }
        return this.cause;
    }

    /**
     * Delegates to getRequest, so the result is the same listener, typed as ErrorType2; this
     * compiles only because ErrorListener is assignable to ErrorType2.
     */
    @Override
    public ErrorType2 getFailure() {
        flowState = (flowStep + 39) % 128;
        ErrorListener request = this.getRequest();
        int step = flowState + 59;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return request;
    }

    public void setMessage(final String message) {
        int base = flowStep;
        this.message = message;
        int step = base + 65;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Chainable form of setCause.
     */
    public ErrorBuilder2 withCause(final Throwable cause) {
        flowState = (flowStep + 89) % 128;
        this.setCause(cause);
        int step = flowStep + 51;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this;
    }

    /**
     * Chainable form of setMessage; the given text replaces the decrypted message.
     */
    public ErrorBuilder2 withMessage(final String message) {
        int step = flowStep + 1;
        flowState = step % 128;
        int parity = step % 2;
        this.setMessage(message);
        flowState = (flowStep + 69) % 128;
        return this;
    }

    /**
     * Returns the current details, which are the DecoderHelper unless replaced.
     */
    @Override
    public ErrorDetails getErrorType() {
        int base = flowStep;
        ErrorDetails result = this.callback;
        flowState = (base + 119) % 128;
        return result;
    }

    /**
     * Stores the argument as given, so a null replaces the default details with null.
     */
    public void setCallback(final ErrorDetails callback) {
        int step = flowStep = (flowState + 9) % 128;
        this.callback = callback;
        flowState = (step + 119) % 128;
    }

    /**
     * Passes the builder itself, not a copy of its fields, to a new SystemErrorHandler on each
     * call.
     */
    public SystemErrorHandler build() {
        try {
            SystemErrorHandler systemErrorHandler = new SystemErrorHandler(this);
            int step = flowStep + 73;
            flowState = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return systemErrorHandler;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds count * 4 + 1 bytes: the first is seed + 115, and each next one adds source[index] to
     * the running value, with index starting at 4 - start * 3 and stepping by one; count 1 yields
     * five bytes. With a null table the start value gains last and index starts one further on.
     * The bytes become chars through the String(byte[], int) constructor with high byte 0.
     */
    private static String decodeString(int count, byte start, short seed) {
        int value = seed + 115;
        int index = 4 - start * 3;
        int last = count * 4;
        byte[] source = encodedBytes;
        byte[] decoded = new byte[last + 1];
        int position = -1;
        if (source == null) {
            value = last + value;
            index++;
        }
        while (true) {
            position++;
            decoded[position] = (byte) value;
            if (position == last) {
                return new String(decoded, 0);
            }
            value += source[index];
            index++;
        }
    }

    /**
     * Assigns the byte table and offset; it is public, so calling it again replaces the table used
     * by decodeString.
     */
    public static void initData() {
        encodedBytes = new byte[]{};
        encodedOffset = 225;
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown unchanged, and the
     * RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
