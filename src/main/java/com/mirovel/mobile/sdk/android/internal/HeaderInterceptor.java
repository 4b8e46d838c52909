/*
 * Rewrites each request that passes through: intercept decodes three header names with decrypt,
 * removes the first, adds the second with an empty value and adds the third with the user agent
 * read once at construction, then passes the request on. decrypt turns an int array into chars
 * through sixteen rounds per two-int block, calling methods that ReflectionCache looks up by id
 * and, on a miss, registers using names from decodeName. decodeName reads nameBytes, which the
 * static block fills through initNameBytes before any method of the class can run. The counters
 * updated along the way wrap modulo 128 and feed into no result.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// Removes one header and adds two others, the last carrying the user agent; header names are decrypted at runtime.
public class HeaderInterceptor implements Interceptor {

    /**
     * Running-sum deltas read by decodeName; set only by initNameBytes.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed;
    /**
     * These four counters are rewritten modulo 128 in decrypt and intercept but are never read to
     * choose a branch or build a value.
     */
    private static int decryptCounter;
    private static int decryptCounterNext;
    private static int flowCounter;
    private static int flowCounterNext;
    /**
     * Raw round keys for decrypt; each entry is passed through a reflectively looked-up int-to-int
     * method before use, and decrypt reads the mapped entries 0 to 17.
     */
    private static int[] keySchedule;
    /**
     * Set once in the constructor, so all requests through this instance carry the same user
     * agent.
     */
    private final String headerValue;

    static {
        // Must run before decodeName reads nameBytes; placing it in the static initializer means
        // it has run before any static method of the class is called.
        initNameBytes();
        decryptCounter = 0;
        decryptCounterNext = 1;
        flowCounter = 0;
        flowCounterNext = 1;
        keySchedule = new int[]{};
    }

    public HeaderInterceptor(DeviceUserAgent deviceUserAgent) {
        headerValue = deviceUserAgent.getUserAgent();
    }

    // Feistel-style decryption of an encoded string; part of each round is resolved reflectively.
    private static void decrypt(int[] encrypted, int length, Object[] result) {
        // The whole body sits in one catch-all so any Throwable, checked or not, leaves through
        // rethrow without a throws clause.
        try {
            // The state object carries index, left and right, and is also handed to the reflective
            // round and step methods, which can read and write it.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each input int yields two chars, so the buffer holds two chars per int; only the
            // first length chars end up in the result.
            char[] output = new char[encrypted.length * 2];
            int[] keys = keySchedule;
            Class<Integer> intType = int.class;
            Throwable failure;
            decoding: {
                // Each key is mapped through the method cached under id 1805879140; on a cache
                // miss cacheMethod registers it from Android-derived parameters and a decoded
                // name, and later calls reuse the cached Method.
                if (keys != null) {
                    int count = keys.length;
                    int[] mapped = new int[count];
                    for (int k = 0; k < count; k++) {
                        decryptCounter = (decryptCounterNext + 43) % 128;
                        int key = keys[k];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.getCachedMethod(1805879140);
                            if (method == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int offset = 2056 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                int size = 48 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                char seed = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = ReflectionCache.cacheMethod(offset, size, seed, 1190187753, false,
                                        decodeName(first, second, (byte) second), new Class[]{intType});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // A failing lookup or call stops all decoding; the failure is
                            // unwrapped and rethrown after the labelled block.
                            break decoding;
                        }
                        mapped[k] = value;
                    }
                    keys = mapped;
                }
                // roundKeys takes its size from this first mapping but its contents from the
                // second mapping of keySchedule below.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] source = keySchedule;
                if (source != null) {
                    int count = source.length;
                    int[] mapped = new int[count];
                    for (int k = 0; k < count; k++) {
                        int key = source[k];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.getCachedMethod(1805879140);
                            if (method == null) {
                                int offset = ImageFormat.getBitsPerPixel(0) + 2057;
                                int size = 48 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                char seed = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = ReflectionCache.cacheMethod(offset, size, seed, 1190187753, false,
                                        decodeName(first, second, (byte) second), new Class[]{intType});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        mapped[k] = value;
                    }
                    source = mapped;
                }
                // Copies keyCount mapped keys; both mappings run the same method over keySchedule,
                // so their lengths match.
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                state.index = 0;
                decryptCounterNext = (decryptCounter + 87) % 128;
                // One pass per block; state.index is only reset here, so the step method called at
                // the end of each block is what moves it forward and lets the loop end.
                blocks: while (true) {
                    int index = state.index;
                    if (index < encrypted.length) {
                        decryptCounter = (decryptCounterNext + 67) % 128;
                        int word = encrypted[index];
                        // Two consecutive ints are split into four 16-bit chars and rebuilt as the
                        // 32-bit left and right halves, e.g. 0x00010002 gives chars 0x0001 and
                        // 0x0002 and left 0x00010002.
                        char c = block[0] = (char) (word >> 16);
                        char c2 = block[1] = (char) word;
                        char c3 = block[2] = (char) (encrypted[index + 1] >> 16);
                        // Only the local index moves here; state.index stays on the block start,
                        // which is where output is written below.
                        index++;
                        char c4 = block[3] = (char) encrypted[index];
                        state.left = (c << 16) + c2;
                        state.right = (c3 << 16) + c4;
                        // Reversing the key array makes the rounds use the keys back to front, and
                        // the second reversal after the block restores the order for the next
                        // block.
                        CipherState.reverseArray(roundKeys);
                        int round = 0;
                        // Each round XORs left with its key, mixes it with mixWord, lets the
                        // method at id 79060053 turn that and the state into a new value, then
                        // moves right into left and puts the new value on the right.
                        while (round < 16) {
                            int mixed = CipherState.mixWord(state.left ^= roundKeys[round]);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.getCachedMethod(79060053);
                                if (method == null) {
                                    int offset = 525 - TextUtils.indexOf("", "", 0);
                                    int size = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 47;
                                    char seed = (char) (21846 - ExpandableListView.getPackedPositionGroup(0L));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    method = ReflectionCache.cacheMethod(offset, size, seed, 702876120, false,
                                            decodeName(first, second, (byte) (second - 1)),
                                            new Class[]{Object.class, intType, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = value;
                            round++;
                            decryptCounter = (decryptCounterNext + 31) % 128;
                        }
                        // Undoes the swap of the last round and XORs the halves with the keys at
                        // 16 and 17, so roundKeys needs at least 18 entries.
                        int oldLeft = state.left;
                        int newLeft = state.left = state.right;
                        state.right = oldLeft;
                        int finalRight = oldLeft ^ roundKeys[16];
                        state.right = finalRight;
                        int finalLeft = newLeft ^ roundKeys[17];
                        state.left = finalLeft;
                        block[0] = (char) (finalLeft >>> 16);
                        block[1] = (char) finalLeft;
                        block[2] = (char) (finalRight >>> 16);
                        block[3] = (char) finalRight;
                        CipherState.reverseArray(roundKeys);
                        int position = state.index;
                        // A block starting at index i fills chars 2i to 2i+3, matching the two
                        // chars per input int.
                        output[position * 2] = block[0];
                        output[position * 2 + 1] = block[1];
                        output[position * 2 + 2] = block[2];
                        output[position * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // The method at id -391276545 receives the state twice and is the only
                            // code in this loop that can advance state.index.
                            Object method = ReflectionCache.getCachedMethod(-391276545);
                            if (method == null) {
                                int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 144;
                                int size = 48 - View.combineMeasuredStates(0, 0);
                                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ReflectionCache.cacheMethod(offset, size,
                                        (char) (63548 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)),
                                        -973159822, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // The block loop resumes only after the step call succeeds.
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // new String throws if length exceeds the buffer, so callers must pass a
                    // length no larger than twice the input size.
                    result[0] = new String(output, 0, length);
                    return;
                }
            }
            // Reflective calls wrap thrown exceptions, so the cause is rethrown when present to
            // surface the underlying error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only lets the catch block end in a throw
            // statement.
            throw rethrow(thrown);
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        flowCounter = (flowCounterNext + 111) % 128;
        // A copy of the incoming request is built, so the original request object is left
        // unchanged.
        Request.Builder builder = chain.request().newBuilder();
        int[] removedName = {};
        int removedLength = 9 - TextUtils.indexOf("", '0');
        Object[] removed = new Object[1];
        decrypt(removedName, removedLength, removed);
        // The decoded names are interned before use; removeHeader drops every header with the
        // first name.
        Request.Builder withoutHeader = builder.removeHeader(((String) removed[0]).intern());
        int[] emptyName = {};
        int emptyLength = TextUtils.indexOf("", '0', 0) + 11;
        Object[] empty = new Object[1];
        decrypt(emptyName, emptyLength, empty);
        // addHeader appends rather than replaces, so a header already present under that name
        // stays alongside the empty one.
        Request.Builder withEmptyHeader = withoutHeader.addHeader(((String) empty[0]).intern(), "");
        int[] valueName = {};
        int valueLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 20;
        Object[] value = new Object[1];
        decrypt(valueName, valueLength, value);
        // The third header gets the stored user agent, and proceed hands the rebuilt request down
        // the chain and returns its response.
        Response proceed = chain.proceed(withEmptyHeader.addHeader(((String) value[0]).intern(), headerValue).build());
        flowCounterNext = (flowCounter + 81) % 128;
        return proceed;
    }

    /**
     * Builds a string of count*2+1 chars: the first is 116 minus base, each later one adds the
     * next nameBytes entry starting at index 4 - 3*index; every call here passes count 0, so only
     * the start value is written and nameBytes is not read.
     */
    private static String decodeName(int index, short base, short count) {
        byte[] source = nameBytes;
        int position = 3 - index * 3;
        int size = count * 2 + 1;
        int value = 116 - base;
        byte[] decoded = new byte[size];
        int written;
        // With nameBytes null, the start value becomes position plus size instead of 116 minus
        // base.
        if (source == null) {
            value = position + size;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            position++;
            decoded[written] = (byte) value;
            if (next == size) {
                // The hibyte constructor with 0 maps each byte to a char from 0 to 255.
                return new String(decoded, 0);
            }
            value += source[position];
            written = next;
        }
    }

    /**
     * Public, so the byte table can be reset from outside the static initializer.
     */
    public static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 180;
    }

    /**
     * Casting to an inferred unchecked T lets any Throwable, checked ones included, be thrown from
     * methods that declare none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
