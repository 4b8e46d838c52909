/*
 * Builds and subscribes a reactive request for one profile. executeRequest gets a source from
 * AuthConfig.dispatch, combines it with configProvider.observeLoggedIn(), and chains two filters:
 * BooleanPredicate first, then SchemaRegistry on the profileId. After each filter, a g call is
 * given a D_2.e(...) holding one of two prebuilt ChainedError values. LoggedInConsumer and
 * RequestExecutorErrorCallback receive the outcome, and LoggedInConsumer reaches the private
 * scheduler through access$getScheduler. The constructor produces both error messages with decode,
 * which maps characters through methods resolved reflectively via ReflectionCache and then
 * rotates, reverses and shifts them.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.handlers.error.ChainedError;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode;

import java.lang.reflect.Method;

import q4.b_2;

import r4.D_2;

import callback.ErrorOnlyCallbackD;

public final class RequestExecutor {

    // Bytes from which the names of the reflectively resolved decoding methods are built.
    private static byte[] nameBytes;
    private static int nameSeed;
    // Counters that only steer control flow.
    private static int decodeState;
    private static int decodeStep;
    private static int accessState;
    private static int accessStep;
    /**
     * Pool of source characters; decode maps the whole pool and then slices key[1] characters
     * starting at key[0].
     */
    private static char[] encodedChars;

    private final AuthConfig userStore;
    private final ConfigRepository configProvider;
    private final ConfigHolder scheduler;
    private final ThrowableErrorMapper2 resultMapper;
    private final ChainedError generalError;
    private final ChainedError deregisteredError;

    static {
        // Must run first because decode and methodName read nameBytes.
        initDecoderTables();
        decodeState = 0;
        decodeStep = 1;
        accessState = 0;
        accessStep = 1;
        encodedChars = new char[]{};
    }

    public RequestExecutor(
            final AuthConfig userStore,
            final ConfigRepository configProvider,
            final ConfigHolder scheduler,
            final ThrowableErrorMapper2 resultMapper
    ) {
        this.userStore = userStore;
        this.configProvider = configProvider;
        this.scheduler = scheduler;
        this.resultMapper = resultMapper;
        ChainedErrorBuilder generalErrorBuilder = new ChainedErrorBuilder(ErrorCode.GENERAL_ERROR);
        int[] generalMessageKey = {};
        Object[] generalMessage = new Object[1];
        // decode writes its output into the one-slot array, which is then interned and used as the
        // error message; the general message is decoded with reverse set to true.
        decode("",
                generalMessageKey, true, generalMessage);
        generalError = generalErrorBuilder
                .withMessage(((String) generalMessage[0]).intern())
                .buildError();
        ChainedErrorBuilder deregisteredErrorBuilder = new ChainedErrorBuilder(ErrorCode.DEVICE_DEREGISTERED);
        int[] deregisteredMessageKey = {};
        Object[] deregisteredMessage = new Object[1];
        // This message is decoded with reverse set to false, so its characters are not reversed.
        decode("",
                deregisteredMessageKey, false, deregisteredMessage);
        deregisteredError = deregisteredErrorBuilder
                .withMessage(((String) deregisteredMessage[0]).intern())
                .buildError();
    }

    // Decodes an encoded string into result[0]; key holds offset, length, shift and rotation.
    private static void decode(String encoded, int[] key, boolean reverse, Object[] result) {
        try {
            // A non-null encoded string becomes a byte mask whose entries choose the mapping
            // method for each character; null skips the masking pass.
            byte[] mask = encoded != null ? encoded.getBytes("") : null;
            // cursor holds the loop index for the masking and reversing passes; the masking loop
            // never advances it itself, so its progress relies on the reflected call made at the
            // end of each iteration.
            DecodeCursor cursor = new DecodeCursor();
            int offset = key[0];
            int length = key[1];
            int shift = key[2];
            int rotation = key[3];
            char[] source = RequestExecutor.encodedChars;
            Class<Integer> intType = int.class;
            Throwable failure;
            decoding: {
                // First pass: each character of encodedChars goes through a reflected one-int
                // method that is looked up by id in ReflectionCache and resolved only on a cache
                // miss.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        char current = source[index];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            Object method = ReflectionCache.lookup(563365234);
                            if (method == null) {
                                int codeOffset = KeyEvent.getDeadChar(0, 0) + 479;
                                // Color.blue(0) is 0, so codeLength is 46.
                                int codeLength = Color.blue(0) + 46;
                                int capsMode = TextUtils.getCapsMode("", 0, 0);
                                byte indexSeed = (byte) 0;
                                byte lengthSeed = (byte) indexSeed;
                                method = ReflectionCache.resolve(codeOffset, codeLength, (char) (34304 - capsMode), 214372607, false,
                                        methodName(indexSeed, lengthSeed, (byte) (lengthSeed + 3)), new Class[]{intType});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            // Any failure abandons all decoding by leaving the labelled block; the
                            // exception is unwrapped after the block.
                            failure = error;
                            break decoding;
                        }
                        mapped[index] = charValue;
                    }
                    source = mapped;
                }
                char[] chars = new char[length];
                // offset + length must lie within source, or arraycopy throws
                // IndexOutOfBoundsException.
                System.arraycopy(source, offset, chars, 0, length);
                if (mask != null) {
                    char[] unmasked = new char[length];
                    cursor.position = 0;
                    char previous = '\0';
                    while (true) {
                        int index = cursor.position;
                        if (index >= length) {
                            chars = unmasked;
                            break;
                        }
                        // A mask byte of 1 selects the method with id -868943691 and any other
                        // byte selects 1430294384. Both receive the current character and the
                        // previously decoded one, so each output depends on the one before it.
                        if (mask[index] == 1) {
                            char current = chars[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.lookup(-868943691);
                                if (method == null) {
                                    int codeOffset = 2811 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    int codeLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 46;
                                    char codeChar = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    byte seed = (byte) 0;
                                    method = ReflectionCache.resolve(codeOffset, codeLength, codeChar, -513299144, false,
                                            methodName(seed, (byte) seed, (byte) nameBytes.length),
                                            new Class[]{intType, intType});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decoding;
                            }
                            unmasked[index] = charValue;
                        } else {
                            char current = chars[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.lookup(1430294384);
                                if (method == null) {
                                    int codeOffset = 2856 - TextUtils.indexOf("", '0', 0);
                                    int codeLength = 48 - View.getDefaultSize(0, 0);
                                    char codeChar = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    byte indexSeed = (byte) 0;
                                    byte lengthSeed = (byte) indexSeed;
                                    method = ReflectionCache.resolve(codeOffset, codeLength, codeChar, 2014567165, false,
                                            methodName(indexSeed, lengthSeed, (byte) lengthSeed),
                                            new Class[]{intType, intType});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decoding;
                            }
                            unmasked[index] = charValue;
                        }
                        // Carries the newly decoded character forward as the previous value for
                        // the next step.
                        previous = unmasked[cursor.position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.lookup(-715918150);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ReflectionCache.resolve((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 47,
                                        49 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (char) (KeyEvent.getMaxKeyCode() >> 16), -134176457, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decoding;
                        }
                    }
                }
                // Left rotation by rotation places: for "abcde" with rotation 2, split is 3, "ab"
                // moves to positions 3-4 and "cde" to positions 0-2, giving "cdeab". rotation
                // above length makes split negative and arraycopy throws.
                if (rotation > 0) {
                    decodeState = (decodeStep + 69) % 128;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reverses the buffer, for example "cdeab" into "baedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.position = 0;
                    while (true) {
                        int index = cursor.position;
                        if (index >= length) {
                            break;
                        }
                        decodeStep = (decodeState + 47) % 128;
                        reversed[index] = chars[length - index - 1];
                        index++;
                        cursor.position = index;
                    }
                    chars = reversed;
                }
                // Subtracts key[2] from every character, so with shift 1, 'b' becomes 'a'.
                if (shift > 0) {
                    cursor.position = 0;
                    decodeStep = (decodeState + 85) % 128;
                    while (true) {
                        int index = cursor.position;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= key[2];
                        index++;
                        cursor.position = index;
                    }
                }
                result[0] = new String(chars);
                return;
            }
            // Method.invoke wraps the target's exception in InvocationTargetException; its cause
            // is rethrown when present, and otherwise the caught throwable itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows checked throwables unchanged, so decode needs no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Lets helper classes outside RequestExecutor read the private resultMapper; the parity of
     * accessStep + 69 selects the branch.
     */
    public static final ThrowableErrorMapper2 access$getResultMapper(RequestExecutor executor) {
        int next = accessStep + 69;
        accessState = next % 128;
        int parity = next % 2;
        ThrowableErrorMapper2 resultMapper = executor.resultMapper;
        if (parity != 0) {
            throw null;
        }
        return resultMapper;
    }

    /**
     * Used by LoggedInConsumer.handleResult to reach the private scheduler.
     */
    public static final ConfigHolder access$getScheduler(RequestExecutor executor) {
        int state = RequestExecutor.accessState;
        int next = state + 69;
        accessStep = next % 128;
        int parity = next % 2;
        ConfigHolder scheduler = executor.scheduler;
        if (parity == 0) {
            throw null;
        }
        state += 57;
        accessStep = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return scheduler;
    }

    @SuppressLint("CheckResult")
    public final void executeRequest(final String profileId, final ErrorOnlyCallbackD callback) {
        // userStore is the only element in the argument array passed to AuthConfig.dispatch, along
        // with four TickSource values and two constants.
        Object[] args = {userStore};
        int callKey = TickSource.get();
        int checkKey = TickSource.get();
        D_2 request = ((r4.b_2) AuthConfig.dispatch(TickSource.get(), TickSource.get(), args, callKey, checkKey, 11460170, -11460169)).c(configProvider.observeLoggedIn())
                .f(BooleanPredicate.INSTANCE).g(D_2.e(deregisteredError)).f(new SchemaRegistry<>(profileId)).g(D_2.e(generalError)).k(b_2.a());
        LoggedInConsumer onLoggedIn = new LoggedInConsumer<>(this, profileId, callback);
        RequestExecutorErrorCallback onError = new RequestExecutorErrorCallback<>(callback, this);
        // Both handlers are bundled in A4.b_2 and passed to o; the returned value is not kept,
        // hence the CheckResult suppression.
        request.o(new A4.b_2(onLoggedIn, onError, 3));
        int next = accessState + 121;
        accessStep = next % 128;
        if (next % 2 == 0) {
            int unused = 41 / 0;
        }
    }

    // Builds a method name from nameBytes, starting at the given index, of the given length.
    private static String methodName(byte indexSeed, byte lengthSeed, byte valueSeed) {
        // size = 1 - 2 * lengthSeed, so a lengthSeed of 0 gives a one-byte name containing only
        // valueSeed + 107, and the loop never runs.
        int value = valueSeed + 107;
        byte[] table = nameBytes;
        int position = indexSeed * 4 + 4;
        int size = 1 - lengthSeed * 2;
        byte[] out = new byte[size];
        building: {
            int step;
            int written;
            if (table == null) {
                step = size;
                written = 0;
            } else {
                out[0] = (byte) value;
                written = 1;
                if (written == size) {
                    break building;
                }
                step = table[position];
            }
            while (true) {
                // Each later byte is the previous value minus the next entry of nameBytes, reading
                // forward from indexSeed * 4 + 4.
                value += -step;
                position++;
                int slot = written;
                written = slot + 1;
                out[slot] = (byte) value;
                if (written == size) {
                    break;
                }
                step = table[position];
            }
        }
        // The String(byte[], int) constructor uses 0 as the high byte, so each byte becomes one
        // char.
        return new String(out, 0);
    }

    /**
     * Sets the tables that methodName reads; the static initializer runs it before any decoding.
     */
    public static void initDecoderTables() {
        nameBytes = new byte[]{};
        nameSeed = 112;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked throwables escape without being declared; the
        // method never returns normally.
        throw (T) thrown;
    }
}
