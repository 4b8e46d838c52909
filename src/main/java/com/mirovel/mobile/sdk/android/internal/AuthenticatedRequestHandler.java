/*
 * Decides how a request is served and reports failures through an ErrorOnlyCallbackF. The
 * constructor prebuilds two HandlerException values, for DEVICE_DEREGISTERED and NOT_HANDLEABLE,
 * taking each message from decryptString, which relies on ReflectionCache lookups and the
 * cipherTable. requestIfValid sends a null request, or one that q5.Scheduler.u accepts, straight
 * to the callback as notHandleableError. Any other request goes to subscribeAndDeliver, which
 * builds a chain from deviceRegistry and authClient sources plus deregisteredError and subscribes
 * it with CallbackTask2 and ErrorRelay as handlers. requestViaDelegate instead forwards to
 * userGateway, and several methods rewrite the static counters modulo 128 as they run.
 */
package com.mirovel.mobile.sdk.android.internal;

import C4.e_2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorHandler;
import com.mirovel.mobile.sdk.android.handlers.error.HandlerException;

import app.dispatch2.c_2;

import java.lang.reflect.Method;
import java.util.Objects;

import io.reactivex.rxjava3.core.Scheduler;
import r4.D_2;
import r4.b_2;
import r4.k_2;

import callback.ErrorOnlyCallbackF;

public final class AuthenticatedRequestHandler {
    /**
     * Byte table read by decodeCipherString; initCipherTable replaces it during static
     * initialization, before any constructor or other method runs.
     */
    private static byte[] cipherTable = null;
    /**
     * decryptString keeps only the low two bits of this value to form a seed.
     */
    private static int cipherIndex;
    /**
     * phaseA/phaseB and stateA/stateB are cross-updated counters: each write takes the other
     * member of the pair plus a constant, modulo 128. decryptString uses the phase pair, the
     * request methods use the state pair.
     */
    private static int phaseA;
    private static int phaseB;
    private static int stateA;
    private static int stateB;
    /**
     * Together with keyInt and keyChar, XORed with one fixed 64-bit mask in decryptString; the
     * three results combine into a constant XORed into every decoded character.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;
    /**
     * authClient and deviceRegistry feed subscribeAndDeliver, userGateway serves invokeDelegate,
     * and errorMapper reaches ErrorRelay through getErrorMapper.
     */
    private final ObservableRequester authClient;
    private final AuthenticationRequestHandler userGateway;
    private final ConfigRepository deviceRegistry;
    private final ThrowableErrorMapper3 errorMapper;
    /**
     * Built once per instance in the constructor and passed into the chain that
     * subscribeAndDeliver builds.
     */
    private final HandlerException deregisteredError;
    /**
     * Built once per instance; requestIfValid reports it for every request it refuses.
     */
    private final HandlerException notHandleableError;

    static {
        // The zero stored here is overwritten by initCipherTable, so cipherIndex ends static init
        // at 222, and 222 & 3 gives seed 2 in decryptString.
        cipherIndex = 0;
        initCipherTable();
        phaseA = 0;
        phaseB = 1;
        stateA = 0;
        stateB = 1;
        keyLong = -8265051855859473557L;
        keyInt = -577399048;
        keyChar = '\u96f8';
    }

    /**
     * Stores the four collaborators, then builds both error objects; any failure inside
     * decryptString propagates out of this constructor.
     */
    public AuthenticatedRequestHandler(ObservableRequester authClient, AuthenticationRequestHandler userGateway,
            ConfigRepository deviceRegistry, ThrowableErrorMapper3 errorMapper) {
        this.authClient = authClient;
        this.userGateway = userGateway;
        this.deviceRegistry = deviceRegistry;
        this.errorMapper = errorMapper;
        ErrorBuilder5 deregisteredBuilder = new ErrorBuilder5(ErrorHandler.DEVICE_DEREGISTERED);
        // getPackedPositionForGroup(0) is 0, so the sign term adds nothing and the shift is the
        // base constant; MeasureSpec.getMode(0) is also 0, leaving the mask at 39805.
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int deregisteredShift = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 637432903;
        char deregisteredMask = (char) (39805 - View.MeasureSpec.getMode(0));
        Object[] deregisteredMessage = new Object[1];
        // decryptString reports through the one-element array; slot 0 is read back as a String and
        // interned before becoming the message.
        decryptString("",
                "",
                deregisteredShift, "", deregisteredMask, deregisteredMessage);
        deregisteredError = deregisteredBuilder.withMessage(((String) deregisteredMessage[0]).intern()).build();
        ErrorBuilder5 notHandleableBuilder = new ErrorBuilder5(ErrorHandler.NOT_HANDLEABLE);
        // Color.red(0) is 0 and AudioTrack.getMinVolume() is 0.0, so both sign terms add nothing
        // and shift and mask stay at their base constants.
        int notHandleableShift = Color.red(0) + 1103707366;
        float minVolume = AudioTrack.getMinVolume();
        char notHandleableMask = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 58517);
        Object[] notHandleableMessage = new Object[1];
        decryptString("",
                "",
                notHandleableShift, "", notHandleableMask, notHandleableMessage);
        notHandleableError = notHandleableBuilder.withMessage(((String) notHandleableMessage[0]).intern()).build();
    }

    /** Decodes an obfuscated string and stores it in {@code result[0]}. */
    private static void decryptString(String table, String encoded, int tableShift, String key, char keyMask,
            Object[] result) {
        try {
            Object keySource;
            if (key != null) {
                keySource = key.toCharArray();
                phaseA = (phaseB + 123) % 128;
            } else {
                keySource = key;
            }
            char[] keyChars = (char[]) keySource;
            char[] encodedChars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            char[] tableChars = (char[]) (table != null ? table.toCharArray() : table);
            // CipherState carries the running index and the value that state.value holds after the
            // reflective calls; the loop reads both back.
            CipherState state = new CipherState();
            // The key needs at least four chars, because the loop indexes keyCopy by state.index %
            // 4, and the table at least three, because of the tableCopy[2] adjustment.
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            // Both working copies are rewritten every round at secondIndex, so each decoded
            // character depends on all earlier ones.
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            // Per-call tweaks: keyMask flips the first key char and tableShift is added to the
            // third table char, so identical strings decode differently under other constants.
            keyCopy[0] ^= keyMask;
            tableCopy[2] += (char) tableShift;
            int encodedLength = encodedChars.length;
            char[] decoded = new char[encodedLength];
            state.index = 0;
            phaseB = (phaseA + 21) % 128;
            // Each pass decodes one character; break step jumps to the failure handling after the
            // labeled block, while continue moves on to the next index.
            while (state.index < encodedLength) {
                Throwable failure;
                step: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] firstArgs = {state};
                        // Methods are cached in ReflectionCache under a fixed id and only resolved
                        // on a miss, so later characters and later calls skip resolution.
                        Object firstMethod = ReflectionCache.get(1578291187);
                        if (firstMethod == null) {
                            // Both platform calls return 0 for these arguments, so resolve
                            // receives the fixed values 96, 48 and char 0.
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            firstMethod = ReflectionCache.resolve(96
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 48,
                                    (char) View.MeasureSpec.getSize(0), 1933679230, false, "",
                                    new Class[]{Object.class});
                        }
                        // The result indexes tableCopy; secondIndex below indexes both tableCopy
                        // and keyCopy, so both must stay within those arrays.
                        firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = ReflectionCache.get(-1072945908);
                        if (secondMethod == null) {
                            int resolveA = 2339 - TextUtils.indexOf("", '0', 0);
                            // getAbsoluteGravity(0, 0) and PointF.length(0, 0) are both 0, so
                            // resolveB is 45 and the mask is char 0.
                            int resolveB = 45 - Gravity.getAbsoluteGravity(0, 0);
                            float length = PointF.length(0.0F, 0.0F);
                            char resolveMask = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                            // Seed 3 gives start -1 and count 0, so decodeCipherString writes a
                            // single character and never reads cipherTable.
                            byte seed = (byte) 3;
                            byte start = (byte) (seed - 4);
                            secondMethod = ReflectionCache.resolve(resolveA, resolveB, resolveMask, -312512383, false,
                                    decodeCipherString(seed, start, (byte) (start + 1)),
                                    new Class[]{Object.class});
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    // The key char chosen by index modulo 4, times 32718, and the table char at
                    // firstIndex become the two int arguments of the advance call, which also
                    // receives state.
                    int keyProduct = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[firstIndex];
                    Object[] advanceArgs;
                    Object advanceMethod;
                    try {
                        advanceArgs = new Object[3];
                        advanceArgs[2] = (int) tableChar;
                        advanceArgs[1] = keyProduct;
                        advanceArgs[0] = state;
                        advanceMethod = ReflectionCache.get(1824875214);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    Class<Integer> intType = int.class;
                    try {
                        if (advanceMethod == null) {
                            // Jump-tap timeout and maximum drawing cache size shifted right by 16
                            // and 24 drop to 0, as do the argb and meta-state terms, giving 923,
                            // 46 and 14416 here and in the mix lookup.
                            int resolveA = (ViewConfiguration.getJumpTapTimeout() >> 16) + 923;
                            int resolveB = 46 - Color.argb(0, 0, 0, 0);
                            char resolveMask = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 14416);
                            // With cipherIndex 222 the seed is 2, so start is -1 and count 0
                            // again.
                            byte seed = (byte) (cipherIndex & 3);
                            byte start = (byte) (seed - 3);
                            advanceMethod = ReflectionCache.resolve(resolveA, resolveB, resolveMask, 1100363587, false,
                                    decodeCipherString(seed, start, (byte) (start + 1)),
                                    new Class[]{Object.class, intType, intType});
                        }
                        ((Method) advanceMethod).invoke(null, advanceArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    // Second mix: the key char at secondIndex times 32718 and the same
                    // tableCopy[firstIndex] char yield the char stored back into the table at
                    // secondIndex.
                    int secondProduct = keyCopy[secondIndex] * 32718;
                    char secondTableChar = tableCopy[firstIndex];
                    char mixed;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) secondTableChar;
                        mixArgs[0] = secondProduct;
                        Object mixMethod = ReflectionCache.get(-518940062);
                        if (mixMethod == null) {
                            int resolveA = 923 - TextUtils.indexOf("", "");
                            int resolveB = 46 - KeyEvent.normalizeMetaState(0);
                            char resolveMask = (char) (14416 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            byte seed = (byte) 0;
                            byte start = (byte) (seed - 1);
                            mixMethod = ReflectionCache.resolve(resolveA, resolveB, resolveMask, -868036625, false,
                                    decodeCipherString(seed, start, (byte) (start + 1)),
                                    new Class[]{intType, intType});
                        }
                        mixed = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    tableCopy[secondIndex] = mixed;
                    // state.value, left by the advance call, replaces the key char at secondIndex
                    // and is the keystream char for this position.
                    char next = keyCopy[secondIndex] = state.value;
                    int position = state.index;
                    // Output is keystream XOR input char XOR the three key fields, each XORed with
                    // the same 64-bit mask and narrowed to long, int and char; the final cast
                    // keeps the low 16 bits.
                    decoded[position] = (char) (int) (next ^ encodedChars[position] ^ (keyLong ^ 0x8a21ced5dd9596f8L)
                            ^ (int) (keyInt ^ 0x8a21ced5dd9596f8L)
                            ^ (char) (int) (keyChar ^ 0x8a21ced5dd9596f8L));
                    state.index = position + 1;
                    phaseA = (phaseB + 45) % 128;
                    continue;
                }
                // Reflective invocation wraps errors thrown inside the target, so the cause is
                // rethrown when present, otherwise the failure itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // result[0] is written only after every character is decoded; on failure it stays
            // untouched.
            String text = new String(decoded);
            phaseB = (phaseA + 93) % 128;
            result[0] = text;
        } catch (Throwable undeclared) {
            // rethrow passes any Throwable, checked or not, up unchanged, so callers see the
            // original error type.
            throw rethrow(undeclared);
        }
    }

    /**
     * Fetches an auth source through ObservableRequester.invokeChain and a registry source through
     * ConfigRepository.dispatch, chains them with deregisteredError and subscribes; CallbackTask2,
     * holding this handler, the request and the callback, and ErrorRelay are the two handlers
     * given to the observer, so results arrive asynchronously.
     */
    @SuppressLint("CheckResult")
    private final void subscribeAndDeliver(String request, ErrorOnlyCallbackF callback) {
        Object[] authArgs = {authClient};
        int authSeed = JsonMapperProvider.getPid();
        int authCheck = TickSource.cachedValue();
        // Each dispatch call gets a fixed constant pair, summing to 1 here and 2 for the registry,
        // plus several TickSource.cachedValue() readings; the return is cast to the source type
        // the chain expects.
        b_2 authSource = (b_2) ObservableRequester.invokeChain(TickSource.cachedValue(), TickSource.cachedValue(),
                authArgs, authSeed, authCheck, 11460170, -11460169);
        Object[] registryArgs = {deviceRegistry};
        int registrySeed = TickSource.cachedValue();
        int registryCheck = TickSource.cachedValue();
        k_2 registrySource = (k_2) ConfigRepository.dispatch(TickSource.cachedValue(), registrySeed, -1219418192,
                TickSource.cachedValue(), 1219418194, registryCheck, registryArgs);
        // A null registry source fails here with a NullPointerException before anything is
        // subscribed.
        Objects.requireNonNull(registrySource, "");
        D_2 chain = new e_2(registrySource, authSource, 0).g(D_2.e(this.deregisteredError));
        Scheduler scheduler = q4.b_2.a();
        CallbackTask2 onComplete = new CallbackTask2(this, request, callback);
        ErrorRelay errorRelay = new ErrorRelay<>(callback, this);
        A4.b_2 observer = new A4.b_2(errorRelay, onComplete, 2);
        try {
            A4.k_2 scheduledObserver = new A4.k_2(observer, scheduler);
            try {
                // A NullPointerException from subscribing passes through untouched; any other
                // Throwable goes to a.b_2.D and v2.a_2.O and is rethrown as a NullPointerException
                // with the original as its cause.
                chain.o(new c_2(scheduledObserver, 1));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                a.b_2.D(e);
                v2.a_2.O(e);
                Throwable wrapped = new NullPointerException("");
                wrapped.initCause(e);
                throw wrapped;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Other failures, including one from building A4.k_2, are passed to M_2.j and its
            // result is thrown.
            throw M_2.j(e, e, "", e);
        }
        // Reached only when subscription returns normally.
        stateA = (stateB + 7) % 128;
    }

    /**
     * Static bridge to the private userGateway, called by requestViaDelegate; the gateway call
     * runs before the counter update that follows it.
     */
    private static final void invokeDelegate(AuthenticatedRequestHandler handler, String request, ErrorOnlyCallbackF callback) {
        stateB = (stateA + 19) % 128;
        handler.userGateway.requestWithCallback(request, callback);
        int next = stateA + 97;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Static accessor that gives ErrorRelay the errorMapper of its owning handler; besides the
     * read it only advances stateA and stateB.
     */
    public static final ThrowableErrorMapper3 getErrorMapper(AuthenticatedRequestHandler handler) {
        int next = stateA = (stateB + 121) % 128;
        ThrowableErrorMapper3 mapper = handler.errorMapper;
        stateB = (next + 123) % 128;
        return mapper;
    }

    /**
     * null, or a request q5.Scheduler.u accepts, ends in callback.onError(notHandleableError) on
     * the calling thread; anything else goes to subscribeAndDeliver. The callback must be non-null
     * on the rejection path.
     */
    public final void requestIfValid(String request, ErrorOnlyCallbackF callback) {
        int state = stateA;
        stateB = (state + 89) % 128;
        if (request != null) {
            state += 79;
            stateB = state % 128;
            if (state % 2 == 0) {
                q5.Scheduler.u(request);
                throw null;
            }
            // A false result is the case that proceeds; true falls through to the rejection below.
            if (!q5.Scheduler.u(request)) {
                subscribeAndDeliver(request, callback);
                return;
            }
        }
        stateA = (stateB + 105) % 128;
        callback.onError(notHandleableError);
    }

    /**
     * Public route that bypasses the registry and auth checks and hands the request to userGateway
     * through invokeDelegate.
     */
    public static void requestViaDelegate(AuthenticatedRequestHandler handler, String request, ErrorOnlyCallbackF callback) {
        int first = stateA + 3;
        stateB = first % 128;
        int parity = first % 2;
        invokeDelegate(handler, request, callback);
        if (parity == 0) {
            throw null;
        }
        int second = stateA + 49;
        stateB = second % 128;
        if (second % 2 == 0) {
            throw null;
        }
    }

    /** Builds a short string from the cipher table, used as a reflective method name. */
    private static String decodeCipherString(int seed, short start, int count) {
        byte[] table = cipherTable;
        // Output is count * 2 + 1 bytes: out[0] comes from the seed, each later byte adds the next
        // cipherTable entry to the previous value, and the loop returns once index reaches
        // lastIndex. With count 0, as in each call in decryptString, only out[0] is written and
        // the table is never read.
        int lastIndex = count * 2;
        int value = 71 - seed * 2;
        int position = start + 4;
        byte[] out = new byte[lastIndex + 1];
        int index;
        // A null table would also add the start position into the first value; the array set by
        // initCipherTable takes the else branch.
        if (table == null) {
            value += position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            position++;
            if (index == lastIndex) {
                // String(byte[], int hibyte) with hibyte 0 maps each byte to the char of its
                // unsigned value.
                return new String(out, 0);
            }
            index++;
            value = table[position] + value;
        }
    }

    /**
     * Public, so calling it again resets both cipherTable and cipherIndex; the static initializer
     * calls it once.
     */
    public static void initCipherTable() {
        cipherTable = new byte[]{};
        cipherIndex = 222;
    }

    /**
     * The unchecked cast to an inferred type parameter lets a checked Throwable be thrown
     * undeclared; the method never returns, and its RuntimeException return type only enables the
     * throw rethrow(...) form.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
