/*
 * Assembles a DeregistrationException from a builder that holds a DeregistrationReason, a message,
 * a cause and an ErrorDetails; withMessage and withError fill it in, and build passes the builder
 * itself to the exception. The constructor gets its default message from decodeInto, which runs
 * pairs of ints from a token array through a sixteen-round keyed mixing loop. That loop calls
 * helper methods found through ReflectionCache and hands back its chars through a one-element
 * array. decodeString produces, from a running byte sum over encodedBytes, the strings passed to
 * those lookups. Most methods also rewrite the static counters indexA, indexB, counterA and
 * counterB modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;

import java.lang.reflect.Method;

public final class ErrorBuilder7 implements ErrorResult3 {
    /**
     * Key words for decodeInto; each entry passes through the reflected unmask helper before use,
     * and the round loop reads entries 0 to 17.
     */
    private static int[] keys = null;
    /**
     * Byte steps added up by decodeString; set by initDecoder.
     */
    private static byte[] encodedBytes = null;
    private static int encodedKey;
    private static int counterA;
    private static int counterB;
    private static int indexA;
    private static int indexB;

    /**
     * Reason passed at construction; getSource and getFailure both return it.
     */
    private final DeregistrationException.DeregistrationReason source;
    private String message;
    private Throwable error;
    private ErrorDetails handler;

    /**
     * TextUtils.indexOf returns -1 for a character absent from "", so the requested length is 41 +
     * 1 = 42. The decoded text is interned, and handler stays a StubUserContext because no other
     * method assigns it.
     */
    public ErrorBuilder7(DeregistrationException.DeregistrationReason source) {
        Object[] bridgeHolder = new Object[1];
        decodeInto(new int[]{}, 41 - TextUtils.indexOf("", '0'), bridgeHolder);
        message = ((String) bridgeHolder[0]).intern();
        handler = new StubUserContext();
        this.source = source;
    }

    /**
     * Writes its result into out[0] instead of returning it. token has to supply ints in pairs,
     * because each pass reads token[pos] and token[pos + 1], and the key needs at least 18 words,
     * because finalKey[16] and finalKey[17] are read after the rounds. length is the number of
     * output chars taken into the string, out of at most token.length * 2.
     */
    private static void decodeInto(int[] token, int length, Object[] out) {
        try {
            TableMixer mixer = new TableMixer();
            char[] workspace = new char[4];
            char[] result = new char[token.length * 2];
            int[] keyBits = keys;
            Throwable failure;

            decode: {
                // First pass: each key word is replaced by what the reflected helper returns for
                // it; the helper is fetched from ReflectionCache by id and resolved only on a
                // cache miss.
                if (keyBits != null) {
                    int kl = keyBits.length;
                    int[] dec = new int[kl];
                    int k = 0;

                    while (k < kl) {
                        int elem = keyBits[k];
                        int unmaskedValue;

                        try {
                            Object[] unmaskArgs = new Object[1];
                            unmaskArgs[0] = elem;

                            Object unmaskMethod = ReflectionCache.lookup(1805879140);

                            if (unmaskMethod == null) {
                                int seedB = View.getDefaultSize(0, 0) + 2056;
                                long seedA = SystemClock.elapsedRealtimeNanos();
                                int masked = 49 - (seedA < 0L ? -1 : (seedA == 0L ? 0 : 1));
                                char salt = (char) TextUtils.indexOf("", "", 0);
                                byte start = (byte) 0;
                                byte count = (byte) start;

                                unmaskMethod = ReflectionCache.resolve(seedB, masked, salt, 1190187753,
                                        false, decodeString(start, count, (byte) count),
                                        new Class[]{Integer.TYPE});
                            }

                            // invoke with a null receiver means the resolved method is static; a
                            // failure here, including one thrown inside the helper, jumps past the
                            // decode loop to the rethrow at the end.
                            unmaskedValue = (Integer) ((Method) unmaskMethod).invoke(null, unmaskArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }

                        dec[k] = unmaskedValue;
                        k++;
                        counterA = (counterB + 35) % 128;
                    }

                    keyBits = dec;
                }

                int keyLength = keyBits.length;
                int[] finalKey = new int[keyLength];
                int[] src = keys;

                // Second pass over keys with the same helper; its output is what gets copied into
                // finalKey.
                if (src != null) {
                    int sl = src.length;
                    int[] fk = new int[sl];

                    for (int i = 0; i < sl; ++i) {
                        int sv = src[i];
                        int unValue2;

                        try {
                            Object[] unmaskArgs2 = new Object[1];
                            unmaskArgs2[0] = sv;

                            Object unmaskMethod2 = ReflectionCache.lookup(1805879140);

                            if (unmaskMethod2 == null) {
                                int seedB = Gravity.getAbsoluteGravity(0, 0) + 2056;
                                int valC = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 48;
                                char marker = (char) ExpandableListView.getPackedPositionType(0L);
                                byte valB2 = (byte) 0;
                                byte valA2 = (byte) valB2;

                                unmaskMethod2 = ReflectionCache.resolve(seedB, valC, marker, 1190187753,
                                        false, decodeString(valB2, valA2, (byte) valA2),
                                        new Class[]{Integer.TYPE});
                            }

                            unValue2 = (Integer) ((Method) unmaskMethod2).invoke(null, unmaskArgs2);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }

                        fk[i] = unValue2;
                    }

                    src = fk;
                }

                // finalKey takes keyLength words, so both passes have to yield arrays of the same
                // length, which holds because both walk keys.
                System.arraycopy(src, 0, finalKey, 0, keyLength);
                mixer.roundA = 0;
                counterA = (counterB + 119) % 128;

                // Each iteration handles one pair of ints starting at mixer.roundA: the pair is
                // split into four 16-bit chars, which are then rejoined into the two 32-bit halves
                // roundC and roundB.
                rounds: while (true) {
                    int pos = mixer.roundA;

                    if (pos < token.length) {
                        int word = token[pos];
                        char c0 = workspace[0] = (char) (word >> 16);
                        char c1 = workspace[1] = (char) word;
                        char c2 = workspace[2] = (char) (token[pos + 1] >> 16);
                        pos++;
                        char c3 = workspace[3] = (char) token[pos];
                        mixer.roundC = (c0 << 16) + c1;
                        mixer.roundB = (c2 << 16) + c3;
                        // The key is reversed before the rounds and again after them, so it is
                        // back in its starting order for the next pair.
                        TableMixer.reverseArray(finalKey);

                        // Sixteen rounds: roundC is XORed with key word phase and mixed, the
                        // reflected helper combines that mix with the mixer, and the halves then
                        // swap so the new value becomes roundB.
                        for (int phase = 0; phase < 16; ++phase) {
                            int mixed = TableMixer.mixWord(mixer.roundC ^= finalKey[phase]);
                            int mixVal;

                            try {
                                Object[] mixArgs = new Object[4];
                                mixArgs[3] = mixer;
                                mixArgs[2] = mixer;
                                mixArgs[1] = mixed;
                                mixArgs[0] = mixer;

                                Object mixMethod = ReflectionCache.lookup(79060053);

                                if (mixMethod == null) {
                                    int base0 = 525 - Color.argb(0, 0, 0, 0);
                                    int offset = 47 - (ViewConfiguration.getTapTimeout() >> 16);
                                    long osc = SystemClock.currentThreadTimeMillis();
                                    char id0 = (char) ((osc < -1L ? -1 : (osc == -1L ? 0 : 1)) + 21845);
                                    byte valA0 = (byte) 1;
                                    byte valC1 = (byte) (valA0 - 1);

                                    mixMethod = ReflectionCache.resolve(base0, offset, id0, 702876120,
                                            false, decodeString(valA0, valC1, (byte) valC1),
                                            new Class[]{Object.class, Integer.TYPE, Object.class, Object.class});
                                }

                                mixVal = (Integer) ((Method) mixMethod).invoke(null, mixArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break rounds;
                            }

                            mixer.roundC = mixer.roundB;
                            mixer.roundB = mixVal;
                        }

                        // The last round's swap is undone, then the halves are XORed with key
                        // words 16 and 17 and split back into four chars.
                        int d = mixer.roundC;
                        int swapped = mixer.roundC = mixer.roundB;
                        mixer.roundB = d;
                        int low = d ^ finalKey[16];
                        mixer.roundB = low;
                        int high = swapped ^ finalKey[17];
                        mixer.roundC = high;
                        workspace[0] = (char) (high >>> 16);
                        workspace[1] = (char) high;
                        workspace[2] = (char) (low >>> 16);
                        workspace[3] = (char) low;
                        TableMixer.reverseArray(finalKey);
                        // Output goes at twice the pair's start index, so a pair starting at int 2
                        // fills chars 4 to 7.
                        int at = mixer.roundA;
                        result[at * 2] = workspace[0];
                        result[at * 2 + 1] = workspace[1];
                        result[at * 2 + 2] = workspace[2];
                        result[at * 2 + 3] = workspace[3];

                        try {
                            Object[] postArgs = new Object[2];
                            postArgs[1] = mixer;
                            postArgs[0] = mixer;

                            Object postMethod = ReflectionCache.lookup(-391276545);
                            if (postMethod == null) {
                                postMethod = ReflectionCache.resolve(144 - (ViewConfiguration.getScrollBarSize() >> 8),
                                        47 - (byte) KeyEvent.getModifierMetaStateMask(),
                                        (char) (63547 - Color.red(0)), -973159822, false, "",
                                        new Class[]{Object.class, Object.class});
                            }

                            // advances the mixer to the next token pair
                            ((Method) postMethod).invoke(null, postArgs);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }

                    // Reached once roundA passes token.length; only the first length chars become
                    // the string.
                    out[0] = new String(result, 0, length);
                    return;
                }
            }

            // Reflection wraps an exception thrown by the invoked method in
            // InvocationTargetException, so the underlying cause is rethrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets a checked Throwable leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    @Override
    public String getDescription() {
        // Returns the decoded default unless setMessage or withMessage has replaced it.
        indexB = (indexA + 75) % 128;
        return message;
    }

    public DeregistrationException.DeregistrationReason getSource() {
        indexA = (indexB + 113) % 128;
        DeregistrationException.DeregistrationReason obj = source;
        indexB = (indexA + 27) % 128;
        return obj;
    }

    public void setMessage(String newMsg) {
        int next = indexA + 91;
        indexB = next % 128;
        message = newMsg;
        if (next % 2 == 0) {
            throw null;
        }
        indexB = (indexA + 77) % 128;
    }

    @Override
    public ErrorDetails getErrorType() {
        int next = indexA + 31;
        indexB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return handler;
    }

    @Override
    public Throwable getCause() {
        int next = indexB + 23;
        indexA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        Throwable result = error;
        indexB = (indexA + 109) % 128;
        return result;
    }

    @Override
    public ErrorType2 getFailure() {
        indexB = (indexA + 73) % 128;
        // Returns the same reason as getSource, which requires DeregistrationReason to be an
        // ErrorType2.
        ErrorType2 result = getSource();
        int next = indexA + 125;
        indexB = next % 128;
        if (next % 2 == 0) {
            int fault = 98 / 0;
        }
        return result;
    }

    /**
     * Chainable; the cause is stored through setError.
     */
    public ErrorBuilder7 withError(Throwable cause) {
        indexA = (indexB + 115) % 128;
        setError(cause);
        return this;
    }

    /**
     * Emits len * 4 + 1 bytes: the first is 116 - type, and each later one adds the next byte of
     * encodedBytes, starting from index 4 - code * 3. With len 0, as in every call here, only the
     * first byte is produced and encodedBytes is never read. This String constructor turns each
     * byte into a char whose high byte is 0.
     */
    private static String decodeString(byte type, int len, short code) {
        int length = len * 4;
        byte[] source = encodedBytes;
        int value = 116 - type;
        int src = 4 - code * 3;
        byte[] buf = new byte[length + 1];
        int i;

        if (source == null) {
            int next = src;
            i = 0;
            next++;
            value = src + length;
            src = next;
        } else {
            i = 0;
        }

        while (true) {
            buf[i] = (byte) value;
            if (i == length) {
                return new String(buf, 0);
            }
            byte step = source[src];
            i++;
            src++;
            value += step;
        }
    }

    /**
     * Runs from the static initializer before any decoding; encodedBytes becomes an empty array
     * and encodedKey 56.
     */
    public static void initDecoder() {
        byte[] raw = new byte[0];
        encodedBytes = raw;
        encodedKey = 56;
    }

    public void setError(Throwable cause) {
        indexB = (indexA + 49) % 128;
        error = cause;
        int next = indexB + 13;
        indexA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    static {
        // initDecoder runs first, so encodedBytes is set before the counters and keys; keys ends
        // up as an empty array.
        initDecoder();
        counterA = 0;
        counterB = 1;
        indexA = 0;
        indexB = 1;
        keys = new int[0];
    }

    /**
     * The exception is given this builder itself rather than copies of its fields.
     */
    public DeregistrationException build() {
        DeregistrationException exception = new DeregistrationException(ErrorBuilder7.this);
        int next = indexA + 105;
        indexB = next % 128;
        if (next % 2 == 0) {
            int fault = 5 / 0;
        }
        return exception;
    }

    /**
     * Chainable counterpart of setMessage.
     */
    public ErrorBuilder7 withMessage(String msg) {
        indexA = (indexB + 75) % 128;
        setMessage(msg);
        int next = indexB + 101;
        indexA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this;
    }

    /**
     * The unchecked cast to T is erased at run time, so the throwable is rethrown unchanged; the
     * RuntimeException return type lets callers write throw rethrow(e) so the compiler sees the
     * path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
