/*
 * Holds an error's message, details, cause and ErrorCode10 request, then wraps itself in a
 * ThreadIdSeedHandlerTwo through build. The constructor decrypts a message with a stream scheme.
 * CipherState.prepare expands the input using a key derived from cipherKey, then each char from
 * index 4 on is replaced by the result of a reflected long function, and a second reflected call
 * steps the state. The details are set to a DecoderHelper and have no setter here. withMessage and
 * withCause set fields and return this for chaining, and each accessor updates the shared static
 * counters.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode10;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;
import com.mirovel.mobile.sdk.android.handlers.error.ThreadIdSeedHandlerTwo;

import java.lang.reflect.Method;

public final class ErrorBuilder3 implements ErrorResult3 {

    private static byte[] encodedBytes = null;
    private static int encodedOffset;
    private static int decryptState;
    private static int decryptStep;
    // Counters driving the obfuscated control flow of the accessors.
    private static int flowState;
    private static int flowStep;
    /**
     * Base key: decrypt passes it to CipherState.prepare after XOR with a constant, and passes it
     * unchanged to the per-char function.
     */
    private static long cipherKey;

    private String message; 
    private Throwable cause; 
    /**
     * Request this error belongs to; returned by getRequest and, as an ErrorType2, by getFailure.
     */
    private final ErrorCode10 request;
    /**
     * Assigned only in the constructor, so it always holds the DecoderHelper created there.
     */
    private ErrorDetails  callback;

    static {
        initData();
        decryptState = 0;
        decryptStep = 1;
        flowState = 0;
        flowStep = 1;
        cipherKey = -2506957091256829690L;
    }

    public ErrorBuilder3(final ErrorCode10 sdkRequest) {
        int offset = 1 - Color.blue(0);
        Object[] result = new Object[1];
        // The offset is 1 because Color.blue(0) is 0, and result[0] receives the decrypted string.
        decrypt("",
                offset, result);
        this.message = ((String) result[0]).intern();
        this.callback = new DecoderHelper();
        request = sdkRequest;
    }

    // Decrypts the given string; the first four characters are left out of the result.
    private static void decrypt(String encrypted, int offset, Object[] out) {
        try {
            // A null input reaches prepare as null instead of failing on toCharArray here.
            char[] chars = (char[]) (encrypted != null ? encrypted.toCharArray() : encrypted);
            CipherState state = new CipherState();
            char[] decoded = CipherState.prepare(cipherKey ^ 0xb3074ea19816a7ffL, chars, offset);
            // Decoding starts at position 4. The first four chars are never rewritten and act as
            // XOR operands through position % 4, so position 9 is combined with decoded[1].
            state.position = 4;
            int step = decryptState + 75;
            while (true) {
                decryptStep = step % 128;
                int position = state.position;
                // Nothing in this method advances state.position, so the loop relies on the second
                // reflected call to step it toward the array length.
                if (position >= decoded.length) {
                    break;
                }
                decryptStep = (decryptState + 121) % 128;
                // state.index is the position within the message, four less than the position
                // within decoded.
                int index = state.index = position - 4;
                long mixed = decoded[position] ^ decoded[position % 4];
                long indexValue = index;
                long key = cipherKey;
                Throwable error;
                handle: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = indexValue;
                        args[0] = mixed;
                        // When lookup yields null, the method is resolved from the numeric
                        // arguments, a decoded name and three long parameter types.
                        Object method = ReflectionCache.lookup(970924109);
                        if (method == null) {
                            int first = 1730 - (KeyEvent.getMaxKeyCode() >> 16);
                            int second = 48 - Color.blue(0);
                            char third = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                            byte lengthSeed = (byte) encodedBytes[1];
                            byte indexSeed = (byte) lengthSeed;
                            String name = decodeString(lengthSeed, indexSeed, (byte) (indexSeed + 1));
                            Class[] types = new Class[3];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            method = ReflectionCache.resolve(first, second, third, 344749504, false, name, types);
                        }
                        // The function gets the XORed char, its message index and the raw key, and
                        // its Character result overwrites the char in place.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break handle;
                    }
                    decoded[position] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.lookup(878311788);
                        if (method == null) {
                            int first = 1824 - KeyEvent.normalizeMetaState(0);
                            int second = (android.os.Process.myPid() >> 22) + 46;
                            char third = (char) ExpandableListView.getPackedPositionGroup(0L);
                            byte lengthSeed = (byte) encodedBytes[1];
                            byte indexSeed = (byte) lengthSeed;
                            method = ReflectionCache.resolve(first, second, third, 420130017, false,
                                    decodeString(lengthSeed, indexSeed, (byte) indexSeed),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break handle;
                    }
                    step = decryptState + 105;
                    continue;
                }
                // A failure from Method.invoke comes wrapped, so its cause is thrown when present,
                // otherwise the exception itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The four leading chars are left out because they serve only as XOR operands.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public String getDescription() {
        int base = flowStep;
        int step = base + 115;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        final String message = this.message;
        base += 111;
        flowState = base % 128;
        if (base % 2 != 0) {
            int trap = 90 / 0;
        }
        return message;
    }
    /**
     * Returns the request given to the constructor.
     */
    public ErrorCode10 getRequest() {
        int base = flowStep;
        final ErrorCode10 request = this.request;
        int step = base + 69;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return request;
    }
    /**
     * Passes the builder itself, not a copy of its fields, to a new ThreadIdSeedHandlerTwo on each
     * call.
     */
    public ThreadIdSeedHandlerTwo build() {
        try {
            final ThreadIdSeedHandlerTwo threadIdSeedHandlerTwo = new ThreadIdSeedHandlerTwo(this);
            flowState = (flowStep + 11) % 128;
            return threadIdSeedHandlerTwo;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    @Override
    public ErrorDetails getErrorType() {
        int step = flowState = (flowStep + 59) % 128;
        final ErrorDetails callback = this.callback;
        flowStep = (step + 43) % 128;
        return callback;
    }

    /**
     * Replaces the decrypted message with the given text.
     */
    public void setMessage(final String message) {
        int base = flowState;
        int step = base + 81;
        flowStep = step % 128;
        int parity = step % 2;
        this.message = message;
        if (parity == 0) {
            throw null;
        }
        base += 113;
        flowStep = base % 128;
    }
    /**
     * Delegates to getRequest, so the result is the same request typed as ErrorType2, which
     * requires ErrorCode10 to be assignable to it.
     */
    @Override
    public ErrorType2 getFailure() {
        flowState = (flowStep + 61) % 128;
        final ErrorCode10 request = this.getRequest();
        int step = flowStep + 111;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return request;
    }

    public void setCause(Throwable cause) {
        int base = flowState;
        this.cause = cause;
        flowStep = (base + 47) % 128;
    }

    /**
     * Chainable form of setMessage.
     */
    public ErrorBuilder3 withMessage(final String s) {
        int step = flowState + 93;
        flowStep = step % 128;
        int parity = step % 2;
        setMessage(s);
        return this;
    }

    @Override
    public Throwable getCause() {
        int base = flowStep;
        final Throwable throwable = this.cause;
        flowState = (base + 31) % 128;
        return throwable;
    }

    /**
     * Chainable form of setCause.
     */
    public ErrorBuilder3 withCause(Throwable cause) {
        int step = flowStep + 3;
        flowState = step % 128;
        int parity = step % 2;
        setCause(cause);
        return this;
    }
    
    /**
     * Builds 1 - count * 3 bytes, so count must be zero or negative (count -1 gives four bytes).
     * The first byte is seed * 4 + 102, and each next one subtracts source[index] from the running
     * value, with the first read at 4 - start * 3. With a null table the start value is negated
     * and the length added.
     */
    private static String decodeString(int count, byte start, short seed) {
        int length = 1 - count * 3;
        byte[] source = encodedBytes;
        int value = seed * 4 + 102;
        int index = 3 - start * 3;
        byte[] decoded = new byte[length];
        int position;
        if (source == null) {
            value = -value + length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            decoded[position] = (byte) value;
            if (++position == length) {
                return new String(decoded, 0);
            }
            value = -source[index] + value;
        }
    }

    /**
     * Assigns the byte table that decodeString reads; calling it again replaces that table.
     */
    public static void initData() {
        encodedBytes = new byte[]{};
        encodedOffset = 238;
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown unchanged, and callers write
     * throw rethrow(t) to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
