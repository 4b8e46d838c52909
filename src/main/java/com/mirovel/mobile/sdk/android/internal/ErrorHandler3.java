/*
 * Runs the profile request flow. requestData generates a key pair from the app info chars and
 * encodes its public key. It sends that key with the profile bytes through
 * SdkRequestHandler2.dispatch, passes the reply through ResultMapper5 and then ResponseMapper2
 * bound to the store, and reports to an ErrorOnlyCallbackB; errors route through the static
 * forwardError into notifyError, which maps them with ErrorMapper5. hasCachedValue answers from
 * the same store, and createSession packs a profile id, key pair and public key bytes into a
 * RequestData. The static initializer must set the byte table and key chars before decodeString
 * runs, since decoding reads them; the int counters are static, shared by every instance and kept
 * modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.k_2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Method;
import java.util.Objects;

import io.reactivex.rxjava3.core.Scheduler;
import r4.D_2;
import r4.b_2;

import callback.ErrorOnlyCallbackB;

public class ErrorHandler3 {

    /**
     * Table read by decodeBytesToString; initDecodeData sets it, and the static block calls that
     * first.
     */
    private static byte[] decodeBytes;
    private static int decodeOffset;
    /**
     * Key chars mixed into every round of decodeString; they are zero until initDecodeKeys runs.
     */
    static char keyA;
    static char keyB;
    static char keyC;
    static char keyD;
    private static int stateA;
    private static int stateB;
    private static int counterA;
    private static int counterB;
    private static int counterC;
    private static int counterD;
    /**
     * Set once at class load from decodeString's output and interned, so equal strings share one
     * instance.
     */
    private static final String decodedString;

    private final SdkRequestHandler2 apiClient;
    private final PreferenceStore3 store;
    private final AppInfoBuilder tokenProvider;
    private final ErrorMapper5 errorMapper;
    private final TextCodec nameResolver;
    private final PgpKeyHelper clientFactory;

    static {
        initDecodeData();
        stateA = 0;
        stateB = 1;
        counterA = 0;
        counterB = 1;
        counterC = 0;
        counterD = 1;
        initDecodeKeys();
        // decodeString keeps only this many chars of its output; the value comes from a platform
        // constant truncated to a byte plus 17.
        int length = (byte) KeyEvent.getModifierMetaStateMask() + 17;
        Object[] out = new Object[1];
        decodeString("", length, out);
        decodedString = ((String) out[0]).intern();
        int next = counterA + 37;
        counterB = next % 128;
        if (next % 2 == 0) {
            int unused = 3 / 0;
        }
    }

    /**
     * The parameter order differs from the field order: the second argument is the AppInfoBuilder
     * and the third the PreferenceStore3, so callers must pass them in that order.
     */
    public ErrorHandler3(SdkRequestHandler2 apiClient,
                         AppInfoBuilder tokenProvider,
                         PreferenceStore3 store,
                         ErrorMapper5 errorMapper,
                         TextCodec kemClientLocal,
                         PgpKeyHelper rsaKeyPairFactory) {
        this.apiClient = apiClient;
        this.store = store;
        this.tokenProvider = tokenProvider;
        this.errorMapper = errorMapper;
        this.nameResolver = kemClientLocal;
        this.clientFactory = rsaKeyPairFactory;
    }

    // Decodes an obfuscated string constant: every pair of chars runs through 16 rounds of
    // reflectively resolved mixing functions before the cursor is advanced.
    private static void decodeString(String encoded, int length, Object[] out) {
        try {
            int stateLocal = stateB + 49;
            stateA = stateLocal % 128;
            if (stateLocal % 2 != 0) {
                throw null;
            }
            // A null input leaves chars null, so chars.length below throws NullPointerException,
            // which the outer catch passes on through rethrow.
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            DecodeCursor cursor = new DecodeCursor();
            // The input is read two chars per pass, so its length is expected to be even and the
            // output has the same length.
            char[] result = new char[chars.length];
            cursor.count = 0;
            char[] pair = new char[2];

            // cursor.count is advanced only by the reflective call at the end of each pass; the
            // loop relies on that call to terminate.
            while (cursor.count < chars.length) {
                int index = cursor.count;
                pair[0] = chars[index];
                index++;
                pair[1] = chars[index];
                // Each pair goes through 16 rounds; seed starts at 58224 and falls by 40503 per
                // round, so it is 17721 in round two and -22782 in round three.
                int seed = 58224;
                for (int i = 0; i < 16; i++) {
                    char second = pair[1];
                    char first = pair[0];
                    // Because + binds tighter than ^, this is (first + seed) XOR ((first << 4) +
                    // the keyed char), the keyed char being keyA XOR the long constant, truncated
                    // to 16 bits.
                    int mixA = first + seed ^ (first << 4) + (char) (int) (keyA ^ 0x2c1db0caaa87282L);
                    int mixB = first >>> 5;
                    char keyValue = keyD;
                    char firstChar;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyValue;
                        args[2] = mixB;
                        args[1] = mixA;
                        args[0] = (int) second;
                        // lookup returns the Method for this id or null; only on null is it built
                        // by resolve, with its first three arguments computed from platform calls.
                        Object o = ReflectionCache.lookup(2056997180);
                        if (o == null) {
                            int mirrorOffset = AndroidCharacter.getMirror('0') + 1251;
                            int priorityOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 48;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char sign = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            byte nameSeed = (byte) zero;
                            o = ReflectionCache.resolve(mirrorOffset, priorityOffset, sign, 1472732337, false,
                                    decodeBytesToString(zero, nameSeed, (byte) (nameSeed - 1)),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // The returned char replaces the second slot, and that new value feeds the
                        // next half-round, so the two halves must run in this order.
                        firstChar = (Character) ((Method) o).invoke(null, args);
                    } catch (Throwable th) {
                        // Method.invoke wraps failures in InvocationTargetException; throwing the
                        // cause when present lets callers see the underlying error.
                        throw th.getCause() != null ? th.getCause() : th;
                    }
                    pair[1] = firstChar;
                    char third = pair[0];
                    int mixC = firstChar + seed ^ (firstChar << 4) + (char) (int) (keyC ^ 0x2c1db0caaa87282L);
                    int mixD = firstChar >>> 5;
                    char keyValue2 = keyB;
                    char secondChar;
                    try {
                        Object[] v3 = new Object[4];
                        v3[3] = (int) keyValue2;
                        v3[2] = mixD;
                        v3[1] = mixC;
                        v3[0] = (int) third;
                        Object o = ReflectionCache.lookup(2056997180);
                        if (o == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int signOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1298;
                            int colorOffset = 48 - Color.argb(0, 0, 0, 0);
                            char pressValue = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                            byte zero = (byte) 0;
                            byte nameSeed = (byte) zero;
                            o = ReflectionCache.resolve(signOffset, colorOffset, pressValue, 1472732337, false,
                                    decodeBytesToString(zero, nameSeed, (byte) (nameSeed - 1)),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        secondChar = (Character) ((Method) o).invoke(null, v3);
                    } catch (Throwable t) {
                        throw t.getCause() != null ? t.getCause() : t;
                    }
                    pair[0] = secondChar;
                    // seed changes only after both halves, so both use the same seed within a
                    // round.
                    seed -= 40503;
                }
                // The mixed pair is written at the cursor position before the cursor is advanced,
                // so the output stays aligned with the input.
                int position = cursor.count;
                result[position] = pair[0];
                result[position + 1] = pair[1];
                try {
                    Object[] v3 = new Object[2];
                    v3[1] = cursor;
                    v3[0] = cursor;
                    Object o = ReflectionCache.lookup(-1154817160);
                    if (o == null) {
                        int tidOffset = 2811 - (android.os.Process.myTid() >> 22);
                        int pressOffset = 46 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        char colorValue = (char) Color.argb(0, 0, 0, 0);
                        byte one = (byte) 1;
                        byte nameSeed = (byte) (one - 1);
                        o = ReflectionCache.resolve(tidOffset, pressOffset, colorValue, -1770408203, false,
                                decodeBytesToString(one, nameSeed, (byte) (nameSeed - 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) o).invoke(null, v3);
                } catch (Throwable t) {
                    throw t.getCause() != null ? t.getCause() : t;
                }
                stateA = (stateB + 93) % 128;
            }
            // Keeps only the first length chars; a length larger than the input throws
            // StringIndexOutOfBoundsException from the String constructor.
            out[0] = new String(result, 0, length);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables such as those from Method.invoke leave this method
            // without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Supplies the app info text as chars; requestData passes them as the second argument of
     * generateEncryptedKey.
     */
    private char[] getTokenChars() {
        int next = counterC + 43;
        counterD = next % 128;
        if (next % 2 == 0) {
            tokenProvider.getAppInfo().toCharArray();
            throw null;
        }
        return tokenProvider.getAppInfo().toCharArray();
    }

    /**
     * Sets the four key chars that decodeString mixes in; the static block calls this before its
     * own decodeString call.
     */
    public static void initDecodeKeys() {
        keyC = '\ub998';
        keyB = '\u441c';
        keyA = '\u121a';
        keyD = '\udc35';
    }

    /**
     * Packs the profile id, the holder's public key bytes and the generated key pair into a
     * RequestData; the counter update does not affect the result.
     */
    private static RequestData buildSession(final ProfileId profileId, final RsaKeyPair keyPair,
                                            final PublicKeyHolder cds) {

        RequestData v0_1 = new RequestData(profileId, cds.getPublicKeyBytes(), keyPair);
        counterD = (counterC + 1) % 128;
        return v0_1;
    }

    /**
     * Blocks the calling thread until the store answers whether it holds the profile's id; an
     * error from the store yields false instead of being thrown.
     */
    public boolean hasCachedValue(final ProfileId profileId) {
        int next = counterC + 39;
        counterD = next % 128;
        boolean v0;
        if (next % 2 == 0) {
            v0 = (Boolean) this.store.containsKey(profileId.getProfileId()).onErrorReturnItem(Boolean.FALSE).blockingGet();
            int unused = 18 / 0;
        } else {
            v0 = (Boolean) this.store.containsKey(profileId.getProfileId()).onErrorReturnItem(Boolean.FALSE).blockingGet();
        }
        counterC = (counterD + 115) % 128;
        return v0;
    }

    /**
     * Generates a fresh key pair on every call, builds and dispatches the request, and hands
     * completion or errors to callback; it has no return value, and the outcome arrives only
     * through callback.
     */
    @SuppressLint(value = { "CheckResult" })
    public void requestData(final ProfileId profileId,
                                   final Utf8ByteString currentProfileBytes,
                                   final ErrorOnlyCallbackB callback) {
        // dispatch receives its arguments in this fixed order: apiClient, the current profile
        // bytes, then the encoded public key.
        Object[] v0 = new Object[3];
        PgpKeyHelper rsaKeyPairFactoryLocal = this.clientFactory;
        // combineMeasuredStates(0, 0) is 0, so 16 chars of decoded text are kept for the key
        // label.
        int v3 = 16 - View.combineMeasuredStates(0, 0);
        Object[] v4 = new Object[1];
        decodeString("", v3, v4);
        RsaKeyPair keyPair = rsaKeyPairFactoryLocal.generateEncryptedKey(((String) v4[0]).intern(), getTokenChars());
        String publicKey = nameResolver.encode(keyPair.getPublicKey());
        v0[0] = apiClient;
        v0[1] = currentProfileBytes;
        v0[2] = publicKey;
        int elapsedRealtime = WrapperFactory26a.getStartElapsedRealtime();
        int providerValue = TickSource.currentValue();
        int objectId = ObjectFactory.sampleProcessId();
        // Apart from the argument array, dispatch takes sampled int values and two fixed
        // constants; its result is cast to D_2 and chained with a ResultMapper5 that holds
        // profileId and keyPair.
        D_2 v5 = ((D_2) SdkRequestHandler2.dispatch(WrapperFactory26a.getStartElapsedRealtime(), objectId,
                -1325357556, v0, elapsedRealtime, 1325357557, providerValue))
                .j(new ResultMapper5(profileId, keyPair));

        final PreferenceStore3 localStore = this.store;
        // Checks the store before the chain captures it, so a null store fails here with
        // NullPointerException before anything is subscribed.
        Objects.requireNonNull(localStore);
        b_2 completable = v5.h(new ResponseMapper2(localStore));
        Scheduler v1 = q4.b_2.a();
        Objects.requireNonNull(callback);
        SuccessRunnable4 onComplete = new SuccessRunnable4(callback);
        // The error path keeps this handler and the callback; the completion path keeps only the
        // callback.
        ErrorForwarder2 onError = new ErrorForwarder2(this, callback);
        A4.b_2 observer = new A4.b_2(onError, onComplete, 2);
        // A NullPointerException from subscribing is rethrown as is; any other Throwable is passed
        // to M_2.j, and the result of that call is thrown.
        try {
            completable.j(new k_2(observer, v1));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw M_2.j(e, e, "", e);
        }
        counterC = (counterD + 49) % 128;
    }

    /**
     * Maps the throwable through errorMapper and passes the result to callback.onError.
     */
    private void notifyError(final ErrorOnlyCallbackB callback, final Throwable throwable) {
        int next = counterD + 61;
        counterC = next % 128;
        if (next % 2 != 0) {
            callback.onError(this.errorMapper.mapException(throwable));
            int unused = 73 / 0;
            return;
        }
        callback.onError(this.errorMapper.mapException(throwable));
    }

    /**
     * Public static entry that reaches the private notifyError on the given handler.
     */
    public static void forwardError(final ErrorHandler3 arg2, final ErrorOnlyCallbackB arg3,
                                    final Throwable arg4) {
        counterC = (counterD + 113) % 128;
        arg2.notifyError(arg3, arg4);
        int next = counterD + 77;
        counterC = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Public wrapper around buildSession; it adds only counter updates.
     */
    public static RequestData createSession(final ProfileId profileId, final RsaKeyPair keyPair,
                                            final PublicKeyHolder dsaPublicKeyHolder) {
        counterD = (counterC + 77) % 128;
        RequestData v0 = buildSession(profileId, keyPair, dsaPublicKeyHolder);
        counterC = (counterD + 13) % 128;
        return v0;
    }

    // Builds the reflective method name from the decode byte table.
    private static String decodeBytesToString(byte seed, short count, int offset) {
        // The output holds count * 4 + 1 bytes; each byte after the first adds the next table
        // entry to the running value. With count 0, as every caller here passes, one byte is
        // written and the table is never read.
        int last = count * 4;
        byte[] source = decodeBytes;
        int index = offset + 4;
        int value = seed + 113;
        byte[] bytes = new byte[last + 1];
        int position;
        // When the table is null, the start value also adds the starting index.
        if (source == null) {
            value += index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            index++;
            if (position == last) {
                // This String constructor uses 0 as the high byte of each char, so every byte maps
                // to a char from 0 to 255.
                return new String(bytes, 0);
            }
            position++;
            value = source[index] + value;
        }
    }

    public static void initDecodeData() {
        decodeBytes = new byte[] {};
        decodeOffset = 172;
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
