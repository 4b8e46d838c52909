/*
 * Turns a scope into an authentication request and reports failures to an error-only callback.
 * requestWithCallback joins the enabled flag read from the preference store with a request built
 * from the request factory. That request is mapped through ContextMapper, passed through the
 * SchedulerHolder transformer and then ErrorRecovery, and subscribed with a scheduler from
 * q4.b_2.a. Errors travel back from ErrorCallbackConsumer through forwardError and notifyError,
 * which maps them with the error mapper before calling onError. ErrorRecovery clears the stored
 * session for revoked or invalidated SDK errors, and the static counters rewritten on most paths
 * are shared by every instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.c_2;
import A4.g_2;
import A4.i_2;
import A4.k_2;

import android.annotation.SuppressLint;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorHandler;

import java.lang.reflect.Method;
import java.util.Objects;

import io.reactivex.rxjava3.core.Scheduler;
import r4.D_2;
import r4.b_2;
import r4.f_2;

import callback.ErrorOnlyCallbackF;

public class AuthenticationRequestHandler {
    /**
     * Key bytes read by decodeName; initKeys fills them from the static initializer, so they are
     * set before any name is built.
     */
    private static byte[] nameKeys = null;
    private static int nameSeed = 0;
    private static int decryptCounter;
    private static int decryptParity;
    private static int flowCounter;
    private static int flowParity;
    /**
     * Lookup table for decrypt; each entry is remapped through a reflective call before use, and
     * the input value plus or minus the shift picks the index.
     */
    private static char[] cipherTable;
    /**
     * Passed through a reflective call in decrypt to produce the mask that is subtracted from
     * every decoded character.
     */
    private static int cipherKey;
    /**
     * Path selectors in decrypt: the byte path is tried first and returns when done, so the char
     * path runs only if useByteInput is false, and the int path runs only if both are false.
     */
    private static boolean useCharInput;
    private static boolean useByteInput;

    private final RequestFactory2 userClient;
    private final ThrowableErrorMapper3 errorMapper;
    /**
     * Package-private so the inner ErrorRecovery can call clearSession on it.
     */
    final PreferenceStore3 resultHandler;
    private final RequestHandler4 scheduler;
    private final SchedulerHolder dataSource;

    static {
        // initKeys runs first so nameKeys is set before any decodeName call can occur.
        initKeys();
        decryptCounter = 0;
        decryptParity = 1;
        flowCounter = 0;
        flowParity = 1;
        cipherTable = new char[]{};
        cipherKey = -80595317;
        useCharInput = true;
        useByteInput = true;
    }

    /**
     * Stores collaborators only; no work starts until requestWithCallback or createSingleFor is
     * called.
     */
    public AuthenticationRequestHandler(RequestHandler4 scheduler, RequestFactory2 userClient,
                                        PreferenceStore3 resultHandler, SchedulerHolder dataSource, ThrowableErrorMapper3 errorMapper) {
        this.scheduler = scheduler;
        this.userClient = userClient;
        this.resultHandler = resultHandler;
        this.dataSource = dataSource;
        this.errorMapper = errorMapper;
    }

    // Decodes an obfuscated string into result[0] using the cipher table and reflectively resolved helpers.
    private static void decrypt(String charInput, String byteInput, int[] codeInput, int shift, Object[] result) {
        try {
            Object raw = byteInput;
            // ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so bytes.length equals
            // the string length.
            if (byteInput != null) {
                raw = byteInput.getBytes("ISO-8859-1");
                decryptParity = (decryptCounter + 117) % 128;
            }
            byte[] bytes = (byte[]) raw;
            char[] chars = (char[]) (charInput != null ? charInput.toCharArray() : charInput);
            CipherState state = new CipherState();
            char[] table = AuthenticationRequestHandler.cipherTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                // A null table skips remapping and is used as is below; otherwise each entry goes
                // through the reflective char-returning method, and the copy replaces the local
                // table while the static cipherTable keeps its old contents.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    int position = 0;
                    while (position < length) {
                        decryptParity = (decryptCounter + 73) % 128;
                        char entry = table[position];
                        char charValue;
                        try {
                            Object[] args = {(int) entry};
                            // Methods are looked up by a fixed key, and on a miss they are loaded
                            // through ReflectionCache.load with a member name built by decodeName
                            // and the listed parameter types.
                            Object method = ReflectionCache.get(-1999282790);
                            if (method == null) {
                                int first = (KeyEvent.getMaxKeyCode() >> 16) + 876;
                                int second = 46 - (byte) KeyEvent.getModifierMetaStateMask();
                                char third = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = ReflectionCache.load(first, second, third, -1517942761, false,
                                        decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{intType});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Any failure leaves the labelled block and reaches the rethrow at its
                            // end.
                            failure = thrown;
                            break decode;
                        }
                        mapped[position] = charValue;
                        position++;
                        decryptParity = (decryptCounter + 109) % 128;
                    }
                    table = mapped;
                }
                // mask comes from cipherKey through a second reflective int method and is
                // subtracted from every output char.
                int key = cipherKey;
                int mask;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.get(-1640205964);
                    if (method == null) {
                        int first = (ViewConfiguration.getTouchSlop() >> 8) + 525;
                        int second = TextUtils.getOffsetBefore("", 0) + 47;
                        float minVolume = AudioTrack.getMinVolume();
                        char third = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 21846);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = ReflectionCache.load(first, second, third, -1284561671, false,
                                decodeName(zero, zeroCopy, (byte) (zeroCopy | 0x35)), new Class[]{intType});
                    }
                    mask = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // The static initializer sets this flag and nothing else writes it, so this path
                // runs and returns; byteInput must therefore be non-null, or bytes.length throws
                // NullPointerException.
                if (useByteInput) {
                    char[] out = new char[state.length = bytes.length];
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        int end = state.length;
                        if (index >= end) {
                            result[0] = new String(out);
                            return;
                        }
                        decryptCounter = (decryptParity + 99) % 128;
                        end--;
                        // Input is read back to front: for length 3, index 0 reads bytes[2] and
                        // index 1 reads bytes[1]; that byte plus shift selects the table entry,
                        // and subtracting mask gives the output char.
                        out[index] = (char) (table[bytes[end - index] + shift] - mask);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // The loop never writes state.index itself, so advancing it is left to
                            // this reflective call on state; the loop ends only once the index
                            // reaches state.length.
                            Object method = ReflectionCache.get(-124839421);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int first = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1346;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int second = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 55;
                                char third = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = ReflectionCache.load(first, second, third, -706982002, false,
                                        decodeName(zero, zeroCopy, (byte) (zeroCopy | 0x37)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                }
                // Works like the byte path, except that the shift is subtracted from each input
                // char.
                if (useCharInput) {
                    char[] out = new char[state.length = chars.length];
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        int end = state.length;
                        if (index >= end) {
                            result[0] = new String(out);
                            return;
                        }
                        end--;
                        out[index] = (char) (table[chars[end - index] - shift] - mask);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.get(-124839421);
                            if (method == null) {
                                int first = TextUtils.indexOf("", "", 0, 0) + 1347;
                                int second = 55 - TextUtils.getOffsetAfter("", 0);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                char third = (char) (1
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = ReflectionCache.load(first, second, third, -706982002, false,
                                        decodeName(zero, zeroCopy, (byte) (zeroCopy | 0x37)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                }
                // Int-array path; in the odd-step branch it reads codeInput back to front as above
                // and stores the advanced index into state itself.
                char[] out = new char[state.length = codeInput.length];
                state.index = 0;
                while (true) {
                    int index = state.index;
                    int end = state.length;
                    if (index >= end) {
                        break;
                    }
                    int step = decryptCounter + 97;
                    decryptParity = step % 128;
                    if (step % 2 == 0) {
                        out[index] = (char) (table[codeInput[end % 0 - index] + shift] / mask);
                        index <<= 1;
                    } else {
                        end--;
                        out[index] = (char) (table[codeInput[end - index] - shift] - mask);
                        index++;
                    }
                    state.index = index;
                }
                result[0] = new String(out);
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present to surface the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables leave this method without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Public entry that delegates to checkEnrolled and returns its result, also advancing
     * flowParity.
     */
    public static f_2 verifyEnrolled(Boolean enrolled) {
        int step = flowCounter + 99;
        flowParity = step % 128;
        int parity = step % 2;
        f_2 result = checkEnrolled(enrolled);
        if (parity == 0) {
            int unused = 76 / 0;
        }
        return result;
    }

    private static f_2 checkEnrolled(Boolean enrolled) {
        int step = flowCounter + 59;
        flowParity = step % 128;
        if (step % 2 == 0) {
            enrolled.getClass();
            throw null;
        }
        // Unboxing a null Boolean throws NullPointerException here; true returns i_2.c.
        if (!!enrolled) {
            return i_2.c;
        }
        // When not enrolled, the error carries the MOBILE_AUTHENTICATION_NOT_ENROLLED code and a
        // message produced by decrypt.
        SdkErrorBuilder builder = new SdkErrorBuilder(ErrorHandler.MOBILE_AUTHENTICATION_NOT_ENROLLED);
        int shift = 126 - (byte) KeyEvent.getModifierMetaStateMask();
        Object[] decoded = new Object[1];
        // Only byteInput is supplied, and the decoded text comes back in decoded[0].
        decrypt(null, "",
                null, shift, decoded);
        // intern() makes equal messages share one String instance before the built error is passed
        // to b_2.g.
        g_2 error = b_2.g(builder.message(((String) decoded[0]).intern()).build());
        flowCounter = (flowParity + 125) % 128;
        return error;
    }

    /**
     * Both branches return the same value: the preference store's isEnabled result mapped through
     * BooleanMapper.
     */
    private b_2 getDefaultSingle() {
        int step = flowParity + 1;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            b_2 result = resultHandler.isEnabled().h(BooleanMapper.INSTANCE);
            int unused = 91 / 0;
            return result;
        }
        return resultHandler.isEnabled().h(BooleanMapper.INSTANCE);
    }

    /**
     * The factory call on userClient is cast to D_2 and given to h with a ContextMapper holding
     * this handler and the scope. The result then goes through f with the SchedulerHolder.dispatch
     * result, and then through f with a new ErrorRecovery, in that order.
     */
    private b_2 buildRequestSingle(String scope) {
        Object[] clientArgs = {this.userClient};
        // TickSource.seed values fill the dispatch arguments next to fixed constant pairs.
        int salt = TickSource.seed();
        int offset = TickSource.seed();
        b_2 profile = ((D_2) RequestFactory2.dispatch(TickSource.seed(), salt, 634924956, -634924954, TickSource.seed(),
                clientArgs, offset)).h(new ContextMapper(this, scope));
        Object[] sourceArgs = {dataSource};
        int flowOffset = TickSource.seed();
        int flowMask = TickSource.seed();
        b_2 result = profile.f((r4.g_2) SchedulerHolder.dispatch(TickSource.seed(), TickSource.seed(), sourceArgs, flowMask,
                        -1607385924, flowOffset, 1607385926))
                .f(new ErrorRecovery());
        int step = flowCounter + 89;
        flowParity = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * The lint CheckResult warning is suppressed because nothing from the subscription is kept.
     */
    @SuppressLint("CheckResult")
    public void requestWithCallback(final String scope, final ErrorOnlyCallbackF callback) {
        // getDefaultSingle is built before buildRequestSingle and the two are joined with a, so
        // every call creates fresh sources.
        b_2 request = getDefaultSingle().a(buildRequestSingle(scope));
        Scheduler mainScheduler = q4.b_2.a();
        // A null callback fails here, before anything is subscribed.
        Objects.requireNonNull(callback);
        SuccessRunnable2 onSuccess = new SuccessRunnable2(callback);
        ErrorCallbackConsumer onError = new ErrorCallbackConsumer(this, callback);
        // The observer takes the error consumer first and the success runnable second.
        A4.b_2 observer = new A4.b_2(onError, onSuccess, 2);
        try {
            // Subscription goes through k_2, which wraps the observer together with the scheduler
            // from q4.b_2.a.
            request.j(new k_2(observer, mainScheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw M_2.j(e, e, "Actually not, but can't pass out an exception otherwise...", e);
        }
        flowParity = (flowCounter + 77) % 128;
    }

    /**
     * Returns the result of scheduler.sendIdentified, with the user id first and the scope second.
     */
    private f_2 createSingle(final String scope, final StringTriple userId) {
        int step = flowCounter + 33;
        flowParity = step % 128;
        if (step % 2 == 0) {
            scheduler.sendIdentified(userId, scope);
            throw null;
        }
        b_2 result = scheduler.sendIdentified(userId, scope);
        flowCounter = (flowParity + 27) % 128;
        return result;
    }

    /**
     * Static bridge used by ErrorCallbackConsumer to reach the private notifyError.
     */
    public static void forwardError(AuthenticationRequestHandler handler, ErrorOnlyCallbackF callback, Throwable error) {
        int step = flowParity + 109;
        flowCounter = step % 128;
        int parity = step % 2;
        handler.notifyError(callback, error);
        if (parity != 0) {
            throw null;
        }
        flowParity = (flowCounter + 121) % 128;
    }

    /**
     * Static bridge to the private createSingle, returning the value from sendIdentified.
     */
    public static f_2 createSingleFor(AuthenticationRequestHandler handler, String scope, StringTriple userId) {
        flowParity = (flowCounter + 33) % 128;
        f_2 result = handler.createSingle(scope, userId);
        int step = flowCounter + 75;
        flowParity = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Both branches map the error through errorMapper.toError and pass the result to
     * callback.onError.
     */
    private void notifyError(ErrorOnlyCallbackF callback, Throwable error) {
        int step = flowCounter + 37;
        flowParity = step % 128;
        if (step % 2 == 0) {
            callback.onError(errorMapper.toError(error));
            int unused = 93 / 0;
        } else {
            callback.onError(errorMapper.toError(error));
        }
        flowParity = (flowCounter + 97) % 128;
    }

    // Builds the name of a reflectively resolved member from the key bytes.
    private static String decodeName(byte offsetSeed, byte lengthSeed, byte valueSeed) {
        // The output holds lengthSeed*2+1 bytes; reading starts at key index offsetSeed*3+4, and
        // the first byte is 121 minus valueSeed.
        int position = offsetSeed * 3 + 4;
        int value = 121 - valueSeed;
        int last = lengthSeed * 2;
        byte[] keys = nameKeys;
        byte[] out = new byte[last + 1];
        build: {
            int delta;
            int written;
            // Without keys, the start value is the position and each later byte drops by the
            // constant last.
            if (keys == null) {
                value = position;
                delta = last;
                written = 0;
            } else {
                int slot = 0;
                out[slot] = (byte) value;
                written = slot + 1;
                // When last is 0, only the first byte is written.
                if (slot == last) {
                    break build;
                }
                delta = keys[position];
            }
            while (true) {
                position++;
                value += -delta;
                int slot = written;
                out[slot] = (byte) value;
                written = slot + 1;
                if (slot == last) {
                    break;
                }
                delta = keys[position];
            }
        }
        // The hibyte constructor with 0 turns each byte into the char with the same low eight
        // bits, so negative bytes map to 128 through 255.
        return new String(out, 0);
    }

    /**
     * Public so the keys can be set again; the static initializer calls it before any other static
     * setup.
     */
    public static void initKeys() {
        nameKeys = new byte[]{};
        nameSeed = 225;
    }

    /**
     * The unchecked cast to T makes the compiler treat the throw as unchecked, and the
     * RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Applied to the request through f in buildRequestSingle; it holds the outer handler so that
     * it can reach the preference store.
     */
    public final class ErrorRecovery implements r4.g_2 {
        public static int cachedSeed;
        private static int recoveryParity;
        private static int recoveryCounter = 1;
        public static int seedCalls;
        /**
         * Captures the enclosing instance so recover can call clearSession.
         */
        private AuthenticationRequestHandler handler = AuthenticationRequestHandler.this;

        private f_2 recover(Throwable error) {
            int counter = recoveryCounter;
            int masked = counter & 0x2d;
            int mixed = counter ^ 0x2d | masked;
            // (a & b) + (a | b) equals a + b, so step is counter + 45; from counter 1, masked is
            // 1, mixed is 45 and step is 46.
            int step = (masked & mixed) + (mixed | masked);
            ErrorRecovery.recoveryParity = step % 128;
            if (step % 2 != 0) {
                b_2.g(error);
                boolean isSdkException = error instanceof SdkException;
                throw null;
            }
            // Default outcome: the error passed to b_2.g unchanged.
            b_2 result = b_2.g(error);
            check: {
                // INVALIDATED and REVOKED lead to the reset; any other category, or an error that
                // is not an SdkException, keeps the default.
                if (error instanceof SdkException) {
                    SdkException.ErrorCategory category = ((SdkException) error).getCategory();
                    if (category != SdkException.ErrorCategory.INVALIDATED) {
                        int current = recoveryCounter;
                        int low = current & 0x55;
                        int doubled = (current ^ 0x55 | low) << 1;
                        int negated = -((current | 0x55) & ~low);
                        // The expression reduces to current + 85, for example 86 from a current of
                        // 1.
                        ErrorRecovery.recoveryParity = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
                        if (category != SdkException.ErrorCategory.REVOKED) {
                            break check;
                        }
                    }
                    // Reset the stored state before passing the error on.
                    b_2 reset = handler.resultHandler.clearSession();
                    // getClass throws NullPointerException at once if clearSession returned null.
                    reset.getClass();
                    // The result is built from the reset and a second b_2.g of the same error.
                    result = new g_2(reset, 8).a(b_2.g(error));
                    int current = recoveryCounter;
                    ErrorRecovery.recoveryParity = M_2.u(current ^ 0x38, (current & 0x38) << 1, -1, 128);
                }
            }
            int parity = ErrorRecovery.recoveryParity;
            int flipped = parity & ~0x11 | ~parity & 0x11;
            int carry = -(-((parity & 0x11) << 1));
            // flipped is parity XOR 17 and carry is twice parity AND 17, so their sum is parity +
            // 17; a parity of 46 gives 63.
            recoveryCounter = ((flipped & carry) + (carry | flipped)) % 128;
            return result;
        }

        /**
         * Static entry to the private recover.
         */
        public static f_2 applyRecovery(ErrorRecovery recovery, Throwable error) {
            return recovery.recover(error);
        }

        /**
         * cachedSeed refreshes from j5.i_2.e only when the call count is a multiple of 9439562:
         * call 0 refreshes, calls 1 through 9439561 reuse it, and call 9439562 refreshes again.
         */
        public static int seed() {
            int calls = ErrorRecovery.seedCalls;
            int remainder = calls % 9439562;
            ErrorRecovery.seedCalls = calls + 1;
            if (remainder != 0) {
                return cachedSeed;
            }
            return cachedSeed = j5.i_2.e(1613733018);
        }

        @Override
        public f_2 apply(b_2 single) {
            // ThrowableMapper is given this instance, and the mapped source is returned.
            c_2 resumed = single.h(new ThrowableMapper(this));
            int counter = recoveryCounter;
            int masked = counter & 0x2f;
            // The expression equals counter + 47.
            int step = ((counter | 0x2f) & ~masked) + (masked << 1);
            recoveryParity = step % 128;
            if (step % 2 != 0) {
                int unused = 77 / 0;
            }
            return resumed;
        }
    }
}
