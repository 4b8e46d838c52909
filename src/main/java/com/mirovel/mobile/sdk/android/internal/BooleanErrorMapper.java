/*
 * Turns a Boolean into a CompletableSource for RxJava's flatMapCompletable. False gives the shared
 * i_2.c value. True gives Completable.error with an IOException whose message comes from
 * decodeString. decodeString runs a 16-round transform over character pairs, and each half-round
 * is a static method fetched through ReflectionCache. A further reflective call advances a shared
 * DecodeCursor. The static initializer fills the name table and char keys before it creates the
 * shared instance. Paired static counters are recomputed modulo 128 on each call, and their parity
 * picks which branch runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.i_2;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.lang.reflect.Method;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

import io.reactivex.rxjava3.functions.Function;

/**
 * Has no instance fields, so the single shared instance can serve every flatMapCompletable call.
 */
final class BooleanErrorMapper<T, R> implements Function {
    public static final BooleanErrorMapper instance;
    /**
     * Each count/state pair is rewritten modulo 128 from its partner, so values stay in 0 to 127
     * and only their parity steers branches.
     */
    private static int decodeCount;
    private static int decodeState;
    private static int initCount;
    private static int initState;
    private static int applyCount;
    private static int applyState;
    /**
     * Read by decodeName as a run of byte differences and assigned by initKeys.
     */
    private static byte[] nameTable = null;
    private static int nameTableTag = 0;
    /**
     * Four keys set by initCharKeys. The first mix/round pair feeds the half-round that updates
     * the right character, and the second pair feeds the one that updates the left.
     */
    private static char secondMixKey;
    private static char secondRoundKey;
    private static char firstRoundKey;
    private static char firstMixKey;

    static {
        // Table and keys are set here, before the instance exists, so they are ready when convert
        // first reaches decodeString.
        initKeys();
        decodeCount = 0;
        decodeState = 1;
        initCount = 0;
        initState = 1;
        applyCount = 0;
        applyState = 1;
        initCharKeys();
        instance = new BooleanErrorMapper<>();
        // From initState 1 the step is 40, which is even, so initialization completes and
        // initCount becomes 40.
        int step = initState + 39;
        initCount = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    // Decodes the string two characters at a time through reflectively resolved round functions.
    private static void decodeString(String encoded, int length, Object[] output) {
        try {
            int count = decodeCount;
            decodeState = (count + 79) % 128;
            Object source;
            // A null input is passed on unchanged, and the failure it causes at input.length is
            // rethrown through rethrow.
            if (encoded != null) {
                count += 121;
                decodeState = count % 128;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            // Only position.count moves the outer loop forward. The local index is never written
            // back, so progress depends entirely on the reflective advance call.
            DecodeCursor position = new DecodeCursor();
            char[] result = new char[input.length];
            position.count = 0;
            char[] pair = new char[2];
            decodeState = (decodeCount + 7) % 128;
            outer: while (true) {
                int index = position.count;
                if (index >= input.length) {
                    break;
                }
                int step = decodeCount + 43;
                decodeState = step % 128;
                int parity = step % 2;
                // Per-pair schedule value. It starts at 58224 and falls by 40503 each round,
                // giving 58224, 17721, -22782 and so on, with int overflow allowed.
                int delta = 58224;
                if (parity == 0) {
                    pair[1] = input[index];
                    pair[1] = input[0];
                } else {
                    // Reads two consecutive characters as the left and right halves of one pair.
                    pair[0] = input[index];
                    index++;
                    pair[1] = input[index];
                }
                int round = 0;
                Throwable failure;
                while (true) {
                    // Sixteen rounds per pair. Each round makes two reflective calls, one for each
                    // half.
                    if (round < 16) {
                        decodeState = (decodeCount + 53) % 128;
                        char right = pair[1];
                        char left = pair[0];
                        // Because + binds tighter than ^, this is (left + delta) XOR ((left << 4)
                        // + key).
                        int mixed = left + delta ^ (left << 4) + (char) (int) (firstMixKey ^ 0x2c1db0caaa87282L);
                        int shifted = left >>> 5;
                        char roundKey = firstRoundKey;
                        Object[] roundArgs;
                        Object method;
                        try {
                            roundArgs = new Object[4];
                            roundArgs[3] = (int) roundKey;
                            roundArgs[2] = shifted;
                            roundArgs[1] = mixed;
                            roundArgs[0] = (int) right;
                            // Looks up the round function by id; on a miss it is built below with
                            // ReflectionCache.resolve using four int parameters.
                            method = ReflectionCache.lookup(2056997180);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        Class<Integer> intType = int.class;
                        char value;
                        try {
                            if (method == null) {
                                int base = 1298 - (byte) KeyEvent.getModifierMetaStateMask();
                                int size = 48 - KeyEvent.getDeadChar(0, 0);
                                char flag = (char) View.resolveSizeAndState(0, 0, 0);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = ReflectionCache.resolve(base, size, flag, 1472732337, false, decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                        new Class[]{intType, intType, intType, intType});
                            }
                            // Invoked with a null receiver, so the resolved method must be static.
                            // Its Character result is unboxed into the new right half.
                            value = (Character) ((Method) method).invoke(null, roundArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        pair[1] = value;
                        char second = pair[0];
                        // The second half-round mixes the freshly computed right value, so the two
                        // calls must stay in this order.
                        int mixedAgain = value + delta ^ (value << 4) + (char) (int) (secondMixKey ^ 0x2c1db0caaa87282L);
                        int shiftedAgain = value >>> 5;
                        char nextRoundKey = secondRoundKey;
                        char nextValue;
                        try {
                            Object[] nextArgs = new Object[4];
                            nextArgs[3] = (int) nextRoundKey;
                            nextArgs[2] = shiftedAgain;
                            nextArgs[1] = mixedAgain;
                            nextArgs[0] = (int) second;
                            Object nextMethod = ReflectionCache.lookup(2056997180);
                            if (nextMethod == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int base = 1300 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                int size = (ViewConfiguration.getLongPressTimeout() >> 16) + 48;
                                char flag = (char) (-1 - MotionEvent.axisFromString(""));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                nextMethod = ReflectionCache.resolve(base, size, flag, 1472732337, false, decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                        new Class[]{intType, intType, intType, intType});
                            }
                            nextValue = (Character) ((Method) nextMethod).invoke(null, nextArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        pair[0] = nextValue;
                        // The schedule value changes only after both halves of a round are done.
                        delta -= 40503;
                        round++;
                        continue;
                    }
                    // After all rounds the finished pair goes back at the cursor's current offset,
                    // two characters per pair.
                    int offset = position.count;
                    result[offset] = pair[0];
                    result[offset + 1] = pair[1];
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = position;
                        advanceArgs[0] = position;
                        // Passes the same cursor in both argument slots. The resolved method is
                        // expected to move position.count past this pair.
                        Object advance = ReflectionCache.lookup(-1154817160);
                        if (advance == null) {
                            int base = 2811 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            int size = TextUtils.getCapsMode("", 0, 0) + 46;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char flag = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    - 1);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            advance = ReflectionCache.resolve(base, size, flag, -1770408203, false, decodeName(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                        // The loop goes on only after a successful advance. Any exception in
                        // lookup, resolve or invoke breaks out with failure set.
                        continue outer;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                    break;
                }
                // A reflective invoke wraps errors in InvocationTargetException, so the underlying
                // cause is thrown when there is one.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Only the first length characters become the string, so length must not exceed the
            // input length.
            output[0] = new String(result, 0, length);
        } catch (Throwable undeclared) {
            // rethrow lets a checked Throwable leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    public static void initCharKeys() {
        secondMixKey = '\u15a0';
        secondRoundKey = '\u3b67';
        firstMixKey = '\u636c';
        firstRoundKey = '\ucff5';
    }

    @Override
    public Object apply(Object value) {
        // Tracing the first call with a true value: applyState 1 gives step 98, which is even, and
        // convert moves applyState to 79. Then next is 150, which is even, so the result is
        // returned.
        int step = applyState + 97;
        applyCount = step % 128;
        int parity = step % 2;
        CompletableSource result = convert((Boolean) value);
        if (parity != 0) {
            int trap = 45 / 0;
        }
        int next = applyState + 71;
        applyCount = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Selects the Completable from the Boolean. A null Boolean fails on unboxing.
     */
    public final CompletableSource convert(Boolean isValid) {
        int step = applyCount + 109;
        applyState = step % 128;
        i_2 emptyAction;
        if (step % 2 == 0) {
            boolean booleanValue = isValid;
            int trap = 91 / 0;
            if (!booleanValue) {
                emptyAction = i_2.c;
                applyState = (applyCount + 73) % 128;
                return emptyAction;
            }
        } else if (!isValid) {
            emptyAction = i_2.c;
            applyState = (applyCount + 73) % 128;
            return emptyAction;
        }
        // View.resolveSizeAndState(0, 0, 0) returns 0, so the message length is 29.
        int length = View.resolveSizeAndState(0, 0, 0) + 29;
        Object[] output = new Object[1];
        decodeString("",
                length, output);
        // Interned so repeated true values share one String instance for the message.
        String message = ((String) output[0]).intern();
        // The IOException is delivered to the subscriber only when the Completable is subscribed.
        return Completable.error(new IOException(message));
    }

    // Builds a reflective member name from the name table.
    private static String decodeName(short start, byte count, int offset) {
        // The first byte is 114 minus offset. Each later byte subtracts the next table entry, and
        // the result holds count * 3 + 1 bytes read from index start * 3 + 4 onward.
        int value = 114 - offset;
        byte[] table = nameTable;
        int last = count * 3;
        int index = start * 3 + 4;
        byte[] out = new byte[last + 1];
        int position;
        // Without a table, value is recomputed as index minus last and the read index is moved one
        // step further on.
        if (table == null) {
            int next = index;
            position = 0;
            next++;
            value = index + -last;
            index = next;
        } else {
            position = 0;
        }
        // With count 0, as at every call site here, last is 0, so one byte is written and the loop
        // returns before it reads the table.
        while (true) {
            out[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor takes each char's low byte from the array
                // and its high byte from the second argument.
                return new String(out, 0);
            }
            position++;
            byte step = table[index];
            index++;
            value += -step;
        }
    }

    public BooleanErrorMapper() {
    }

    /**
     * Sets the empty name table, which decodeName reads only when count is above zero.
     */
    public static void initKeys() {
        nameTable = new byte[]{};
        nameTableTag = 45;
    }

    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
