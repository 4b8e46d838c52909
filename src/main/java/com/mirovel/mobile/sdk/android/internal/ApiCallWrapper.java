/*
 * Exposes four transaction calls on a TransactionService as RxJava Single and Completable streams
 * and replaces each failure with an error built by one of four mapper objects. Each public method
 * builds the stream and attaches an onErrorResumeNext function constructed with this wrapper. The
 * static ...Of methods take a wrapper and a Throwable and forward to the private methods that wrap
 * the mapped error in Single.error or Completable.error. Static counters stateA to stateF are
 * shared by all instances and advanced modulo 128. The static initializer sets the key and seed
 * fields, then fills internedKey through decryptString.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;
import com.mirovel.mobile.sdk.android.model.entity.TransactionMessage;

import java.lang.reflect.Method;
import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

public class ApiCallWrapper {

    /**
     * Source of the four streams: getTransactionData, submitAnswer, submitSigning and
     * listTransactions.
     */
    private final TransactionService sdkClient;
    /**
     * Used only by errorResponse; failureMapper feeds failedCompletable, exceptionMapper feeds
     * completableError and errorDetailMapper feeds failedResult.
     */
    private final ErrorMapper16 errorTranslator;
    private final HttpErrorMapper2 failureMapper;
    private final ErrorMapper17 exceptionMapper;
    private final ErrorDetailMapper errorDetailMapper;


    public ApiCallWrapper(final TransactionService sdkClient, final ErrorMapper16 errorTranslator,
                          final HttpErrorMapper2 apolloErrorMapper, final ErrorMapper17 exceptionMapper, final ErrorDetailMapper errorDetailMapper) {
        this.sdkClient = sdkClient;
        this.errorTranslator = errorTranslator;
        // The apolloErrorMapper argument is stored as failureMapper.
        this.failureMapper = apolloErrorMapper;
        this.exceptionMapper = exceptionMapper;
        this.errorDetailMapper = errorDetailMapper;
    }

    /**
     * userProfileId must be non-null, because getProfileId is called while the stream is built,
     * not on subscription. Successes pass through ValueTransformer.INSTANCE, and errors go to an
     * ErrorMappingFunction holding this wrapper.
     */
    public Single<String> fetchValue(final String apiEndpoint, final String response, final ProfileId userProfileId) {
        Single step = sdkClient.getTransactionData(apiEndpoint, response, userProfileId.getProfileId())
                .map(ValueTransformer.INSTANCE)
                .onErrorResumeNext(new ErrorMappingFunction(this));
        // The counter runs from stateF, so stateF 1 makes stateE 18.
        stateE = (stateF + 17) % 128;
        return step;
    }

    /**
     * Forwards the answer for transactionId; any error from submitAnswer is handled by an
     * ErrorMapper19 holding this wrapper.
     */
    public Completable requestStatus(final String transactionId, final String response) {
        Completable action = sdkClient.submitAnswer(transactionId, response).onErrorResumeNext(new ErrorMapper19(this));
        int counter = stateF + 59;
        stateE = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return action;
    }

    /**
     * Same shape as requestStatus, but submits signing data and recovers errors through a
     * ReflectiveStringDecoder holding this wrapper.
     */
    public Completable requestAccount(final String transactionId, final String data) {
        Completable action = sdkClient.submitSigning(transactionId, data).onErrorResumeNext(new ReflectiveStringDecoder(this));
        int counter = stateE + 109;
        stateF = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return action;
    }

    /**
     * The assertion pairs a string produced by decryptString with userIdentifier.toString();
     * errors from listTransactions go to an ErrorMapper20.
     */
    public Single<List<TransactionMessage>> fetchEntities(final StringTriple userIdentifier) {
        // Color.argb packs the four channels into one int, so all zeros gives 0 as the
        // transformation argument.
        int argb = Color.argb(0, 0, 0, 0);
        // Process ids below 4194304 shift to 0 here, leaving mask at 9595.
        char mask = (char) (9595 - (android.os.Process.myPid() >> 22));
        Object[] out = new Object[1];
        decryptString("\0\0\0\0", "", argb, "", mask, out);
        // intern returns the canonical String instance for the decoded text.
        String interned = ((String) out[0]).intern();
        ClientAssertion clientAssertion = new ClientAssertion(interned, userIdentifier.toString());
        Single step = sdkClient.listTransactions(clientAssertion).onErrorResumeNext(new ErrorMapper20(this));
        stateE = (stateF + 111) % 128;
        return step;
    }

    // Decodes an obfuscated string through reflectively resolved helpers and stores it in out[0]
    private static void decryptString(final String keyFormula, final String cipherText, final int transformation,
                                      final String alg, final char x1, final Object[] out) {
        try {
            char[] algChars = alg != null ? alg.toCharArray() : null;
            char[] cipherChars;
            if (cipherText != null) {
                int counter = stateA + 25;
                stateB = counter % 128;
                if (counter % 2 == 0) {
                    cipherText.toCharArray();
                    throw null;
                }
                cipherChars = cipherText.toCharArray();
            } else {
                cipherChars = null;
            }
            char[] keyChars = keyFormula != null ? keyFormula.toCharArray() : null;
            // The cursor carries count, the index of the next output char, and letter, which the
            // helper methods set for each round.
            DecodeCursor ctx = new DecodeCursor();
            // The rounds below rewrite one and two in place, so each call works on fresh copies of
            // the input chars.
            char[] one = new char[algChars.length];
            char[] two = new char[keyChars.length];
            System.arraycopy(algChars, 0, one, 0, one.length);
            System.arraycopy(keyChars, 0, two, 0, two.length);
            // x1 alters the first algorithm char and transformation shifts the third key char
            // before any round, so both arguments affect every later output char.
            one[0] ^= x1;
            two[2] += (char) transformation;
            char[] result = new char[cipherChars.length];
            ctx.count = 0;
            // One output char per pass; count rises by one at the end of the pass, so the loop
            // runs cipherChars.length times.
            while (ctx.count < result.length) {
                try {
                    Object[] firstArgs = {ctx};
                    // A helper is looked up in ReflectionCache by its id first and resolved
                    // through resolveMethod only when the cache gives null.
                    Object firstMethod = ReflectionCache.cachedMethod(1578291187);
                    if (firstMethod == null) {
                        firstMethod = ReflectionCache.resolveMethod(96 - KeyEvent.keyCodeFromString(""),
                                48 - View.combineMeasuredStates(0, 0),
                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), 1933679230, false, "",
                                new Class[]{Object.class});
                    }
                    // c1 picks the key char read from two in this round.
                    int c1 = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                    Object[] secondArgs = {ctx};
                    Object secondMethod = ReflectionCache.cachedMethod(-1072945908);
                    if (secondMethod == null) {
                        int base = View.resolveSizeAndState(0, 0, 0) + 2340;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int length = 46 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        char tag = (char) (TextUtils.indexOf("", '0', 0) + 1);
                        byte zero = (byte) 0;
                        secondMethod = ReflectionCache.resolveMethod(base, length, tag, -312512383, false,
                                decodeBytes(zero, zero, (byte) (zero + 3)), new Class[]{Object.class});
                    }
                    int c2 = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    // one[count % 4] cycles through the first four chars: count 5 reads one[1].
                    int keyMix = one[ctx.count % 4] * 32718;
                    char keyChar = two[c1];
                    Object[] stepArgs = {ctx, keyMix, (int) keyChar};
                    Object stepMethod = ReflectionCache.cachedMethod(1824875214);
                    if (stepMethod == null) {
                        int base = 923 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        int length = 46 - (ViewConfiguration.getScrollBarSize() >> 8);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        char tag = (char) ((currentThreadTimeMillis < -1L ? -1
                                : currentThreadTimeMillis == -1L ? 0 : 1) + 14415);
                        byte zero = (byte) 0;
                        stepMethod = ReflectionCache.resolveMethod(base, length, tag, 1100363587, false,
                                decodeBytes(zero, zero, (byte) (zero + 2)),
                                new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                    int mix = one[c2] * 32718;
                    char mixChar = two[c1];
                    Object[] mixArgs = {mix, (int) mixChar};
                    Object mixMethod = ReflectionCache.cachedMethod(-518940062);
                    if (mixMethod == null) {
                        int base = (ViewConfiguration.getPressedStateDuration() >> 16) + 923;
                        int length = 46 - ExpandableListView.getPackedPositionGroup(0L);
                        char tag = (char) (14416 - TextUtils.indexOf("", "", 0));
                        byte zero = (byte) 0;
                        mixMethod = ReflectionCache.resolveMethod(base, length, tag, -868036625, false,
                                decodeBytes(zero, zero, (byte) zero), new Class[]{int.class, int.class});
                    }
                    char mixed = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    // Writing the mixed char back into two means later rounds use the updated key
                    // state.
                    two[c2] = mixed;
                    // The letter the step helper left in the cursor is kept in one[c2] and is the
                    // base of this output char.
                    char letter = one[c2] = ctx.letter;
                    int position = ctx.count;
                    // The output char combines letter and the cipher char by XOR with the three
                    // seeds, each first XORed with the same 64-bit constant; the cast keeps the
                    // low 16 bits. The seeds come from initConstants, so it must run before this
                    // method.
                    result[position] = (char) (int) (letter ^ cipherChars[position] ^ (seedLong ^ 0x8a21ced5dd9596f8L)
                            ^ (int) (seedInt ^ 0x8a21ced5dd9596f8L) ^ (char) (int) (seedChar ^ 0x8a21ced5dd9596f8L));
                    ctx.count = position + 1;
                } catch (Throwable e) {
                    // Reflective calls wrap the real failure; surface it when present
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            String decoded = new String(result);
            int counter = stateB + 69;
            stateA = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            // The method returns nothing, so the caller reads the decoded text from out[0].
            out[0] = decoded;
        } catch (Throwable undeclared) {
            // rethrow passes any Throwable on unchecked, including the checked exceptions that
            // Method.invoke can throw.
            throw rethrow(undeclared);
        }
    }

    /**
     * Static bridge that advances the shared counters and returns the instance's failedCompletable
     * result.
     */
    public static CompletableSource failedCompletableOf(ApiCallWrapper instance, Throwable error) {
        stateF = (stateE + 81) % 128;
        CompletableSource result = instance.failedCompletable(error);
        stateE = (stateF + 39) % 128;
        return result;
    }

    /**
     * Emits the mapped error rather than the original, so subscribers see only what
     * errorTranslator produces.
     */
    private SingleSource errorResponse(Throwable throwable) {
        stateE = (stateF + 83) % 128;
        Single instance = Single.error(errorTranslator.mapError(throwable));
        int counter = stateE + 75;
        stateF = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return instance;
    }

    /**
     * One of three seeds set by initConstants and folded into each char decryptString produces.
     */
    private static int seedInt;

    /**
     * Builds a Single that fails with errorDetailMapper's mapping of throwable.
     */
    private SingleSource failedResult(Throwable throwable) {
        int counter = stateE + 53;
        stateF = counter % 128;
        if (counter % 2 == 0) {
            Single.error(errorDetailMapper.mapDetail(throwable));
            throw null;
        }
        return Single.error(errorDetailMapper.mapDetail(throwable));
    }

    /**
     * Must run before decryptString; the static initializer calls it ahead of decoding
     * internedKey.
     */
    public static void initConstants() {
        seedLong = -8493280004303120648L;
        seedInt = -577399048;
        seedChar = '\ua9ba';
    }

    private static char seedChar;
    /**
     * stateE and stateF are updated in turn by the public and error methods; starting at 0 and 1
     * and adding positive amounts, they stay in 0 to 127.
     */
    private static int stateE;
    private static int stateF;
    /**
     * stateA and stateB are read and written only by decryptString.
     */
    private static int stateA;
    private static int stateB;
    private static long seedLong;

    /**
     * Produces a Completable that fails with failureMapper's mapping of apiError.
     */
    private CompletableSource failedCompletable(Throwable apiError) {
        int counter = stateE + 43;
        stateF = counter % 128;
        Completable step;
        if (counter % 2 == 0) {
            step = Completable.error(failureMapper.mapError(apiError));
            int fault = 7 / 0;
        } else {
            step = Completable.error(failureMapper.mapError(apiError));
        }
        stateE = (stateF + 3) % 128;
        return step;
    }

    /**
     * Static bridge from a wrapper and a Throwable to errorResponse.
     */
    public static SingleSource errorResponseOf(ApiCallWrapper instance, Throwable throwable) {
        int counter = stateF + 41;
        stateE = counter % 128;
        if (counter % 2 != 0) {
            instance.errorResponse(throwable);
            throw null;
        }
        return instance.errorResponse(throwable);
    }

    /**
     * Static bridge from a wrapper and a Throwable to completableError.
     */
    public static CompletableSource completableErrorOf(ApiCallWrapper instance, Throwable throwable) {
        stateF = (stateE + 93) % 128;
        CompletableSource result = instance.completableError(throwable);
        int counter = stateE + 69;
        stateF = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return result;
    }

    private static int stateC;

    /**
     * Produces a Completable that fails with exceptionMapper's mapping of throwable.
     */
    private CompletableSource completableError(Throwable throwable) {
        stateF = (stateE + 11) % 128;
        Completable step = Completable.error(exceptionMapper.mapThrowable(throwable));
        stateF = (stateE + 79) % 128;
        return step;
    }

    /**
     * Byte source that decodeBytes walks; set by initKeys.
     */
    private static byte[] keyBytes = null;
    private static int keyOffset = 0;

    /**
     * The unchecked cast lets any Throwable leave without a throws clause. The method never
     * returns normally, and its RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Runs first in the static initializer, so keyBytes is set before decodeBytes reads it.
     */
    public static void initKeys() {
        keyBytes = new byte[] {};
        keyOffset = 172;
    }

    /**
     * Static bridge from a wrapper and a Throwable to failedResult.
     */
    public static SingleSource failedResultOf(ApiCallWrapper instance, Throwable throwable) {
        int counter = stateE + 43;
        stateF = counter % 128;
        if (counter % 2 == 0) {
            instance.failedResult(throwable);
            throw null;
        }
        SingleSource result = instance.failedResult(throwable);
        int next = stateE + 95;
        stateF = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    private static int stateD;

    // Builds a short method name from the key bytes for reflective lookup
    private static String decodeBytes(byte secondByte, int firstByte, int thirdByte) {
        int start = 3 - (secondByte * 3);
        // The output holds 1 - 2 * firstByte bytes; every call shown passes 0, giving one byte, so
        // the loop stops after its first write.
        int duplicate2 = firstByte * 2;
        // The first output byte starts at 71 minus twice thirdByte.
        int b = 71 - thirdByte * 2;
        byte[] src = ApiCallWrapper.keyBytes;
        byte[] dest = new byte[1 - duplicate2];
        final int MIN = 0 - duplicate2;
        int index = -1;
        // With no key bytes, b is raised by 2 * firstByte.
        if (((src == null) ? 1 : 0) != 0) {
            b = b + -MIN;
        }
        do {
            index = index + 1;
            dest[index] = (byte) b;
            if (index == MIN) {
                break;
            }
            // Each further byte is the previous one minus the next key byte.
            start = start + 1;
            b = b + -src[start];
        } while (true);
        // This String constructor takes a high byte for each char; with 0 each char equals its
        // byte read as unsigned.
        return new String(dest, 0);
    }

    static {
        // Keys, counters and seeds are all set before decryptString runs below, since it and
        // decodeBytes read them.
        initKeys();
        stateA = 0;
        stateB = 1;
        stateC = 0;
        stateD = 1;
        stateE = 0;
        stateF = 1;
        initConstants();
        int revised1 = TextUtils.indexOf("", "");
        // Tap timeouts below 65536 shift to 0, giving 9595, the same mask fetchEntities uses for
        // small pids.
        char revised10 = (char) (9595 - (ViewConfiguration.getTapTimeout() >> 16));
        Object[] out = new Object[1];
        decryptString(
                "\0\0\0\0",
                "",
                revised1,
                "",
                revised10,
                out);

        // Assigned only here, so internedKey is fixed once the class is loaded.
        internedKey = ((String) out[0]).intern();
        stateD = (stateC + 37) % 128;
    }

    private static final String internedKey;
}
