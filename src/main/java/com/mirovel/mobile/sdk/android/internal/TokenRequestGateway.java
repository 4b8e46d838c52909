/*
 * Turns calls on an OAuthTokenApi into reactive requests whose successes and failures are routed
 * back through this gateway. Each instance request method interns a string written by decodeString
 * into the first argument slot and issues one tokenApi call. Several attach a success consumer
 * built with this gateway. Every one routes errors to a mapper that holds this gateway and can
 * convert them through toAppError or toErrorCode. Static accessors expose the injected stores,
 * either directly or through dispatchReflective, which picks one of three private helpers from a
 * key mixed out of its integer arguments. Many methods rewrite the static counters counterA and
 * counterB, so that state is shared by every instance and thread.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.Function;

import hashing.HashMixer;

/**
 * Seven collaborators are fixed at construction and never reassigned. The static fields below
 * belong to the class, not to an instance, so concurrent gateways read and write the same counters
 * and decode state.
 */
public final class TokenRequestGateway {

    /**
     * Byte table read by decodeLiteral, starting at index offset + 5. It is assigned by
     * initDecodeTables from the static initializer.
     */
    private static byte[] decodeKey = null;
    private static int decodeOffset;
    /**
     * stateA and stateB are rewritten only inside decodeString, each as the other plus a constant,
     * modulo 128. Starting from 0 and 1 and adding positive constants keeps both within 0..127.
     */
    private static int stateA;
    private static int stateB;
    /**
     * counterA and counterB are updated by the accessors and request methods, always as a
     * non-negative value plus a constant, modulo 128, so they stay within 0..127. Their parity
     * decides some branches, for example which bit mask invokeFetchResource tests.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Source table for decodeString. Each entry is passed through a method found by reflection
     * before a slice of the table is taken.
     */
    private static char[] encodedChars;

    static {
        // Runs before the field assignments that follow, so decodeKey already holds its table when
        // any decode can run.
        initDecodeTables();
        stateA = 0;
        stateB = 1;
        counterA = 0;
        counterB = 1;
        encodedChars = new char[]{};
    }

    /**
     * Final step of convertException: turns the MappedError from errorConverter into an
     * AppException.
     */
    private final ErrorTranslator errorTranslator;

    /**
     * Final step of convertToErrorCode: turns the MappedError from errorConverter into a
     * FailureException.
     */
    private final FailureMapper failureMapper;

    /**
     * First step shared by both conversion paths. Every incoming Throwable becomes a MappedError
     * here before either translator sees it.
     */
    private final ErrorMapper errorConverter;

    /**
     * Returned as-is by getSessionHolder, which reads it directly rather than through
     * dispatchReflective.
     */
    private final AuthTokenStore authTokenStore;

    /**
     * Returned by getCredentialsProvider, which dispatchReflective reaches when its mixed key is
     * neither 1 nor 2.
     */
    private final CredentialStore credentialsProvider;

    /**
     * Returned by getProfileStore, which dispatchReflective reaches for key 1.
     */
    private final ProfileStore sessionState;

    /**
     * Every instance request method issues exactly one call on this API and decorates the returned
     * Single or Completable.
     */
    private final OAuthTokenApi tokenApi;

    /**
     * Stores the references without checking them. A null collaborator only surfaces as a
     * NullPointerException when a method that uses it runs.
     */
    public TokenRequestGateway(final OAuthTokenApi tokenApi,
                               final ProfileStore sessionState,
                               final AuthTokenStore authTokenStore,
                               final CredentialStore credentialsProvider,
                               final ErrorMapper errorConverter,
                               final FailureMapper failureMapper,
                               final ErrorTranslator errorTranslator) {
        this.tokenApi = tokenApi;
        this.sessionState = sessionState;
        this.authTokenStore = authTokenStore;
        this.credentialsProvider = credentialsProvider;
        this.errorConverter = errorConverter;
        this.failureMapper = failureMapper;
        this.errorTranslator = errorTranslator;
    }

    // Decodes an obfuscated string literal into result[0].
    private static void decodeString(String encoded, int[] indices, boolean shifted, Object[] result) {
        try {
            // input starts as the String and is replaced by its bytes when non-null. A null
            // encoded therefore leaves key null, and the per-position keyed pass below is skipped.
            Object input = encoded;
            if (encoded != null) {
                stateB = (stateA + 23) % 128;
                input = encoded.getBytes("");
            }
            byte[] key = (byte[]) input;
            IntHolder idx = new IntHolder();
            // indices holds four ints: slice start, slice length, an amount subtracted from every
            // output char, and a rotation count. Fewer than four entries fail here with
            // ArrayIndexOutOfBoundsException.
            int start = indices[0];
            int len = indices[1];
            int keyVal = indices[2];
            int rotation = indices[3];
            char[] table = encodedChars;
            Class<Integer> intType = int.class;
            // A failure caught inside the labelled block is kept here, and the block is left by a
            // labelled break. Only the unwrapping step after the block ever reads it.
            Throwable failure;
            decoding:
            {
                // First pass: every char of the whole table is mapped through a one-argument
                // static method. The mapped copy replaces table, so the slice below is cut from
                // mapped chars, not raw ones.
                if (table != null) {
                    int tableLength = table.length;
                    char[] buf = new char[tableLength];
                    stateA = (stateB + 27) % 128;
                    for (int i = 0; i < tableLength; i++) {
                        char original = table[i];
                        char decodedChar;
                        try {
                            Object[] args = {(int) original};
                            // Looks up a cached Method by integer id. On a miss, findMethod
                            // resolves it from the arguments built inline, with int as the single
                            // parameter type. Later calls reuse the cached entry.
                            Object method = ReflectionCache.getCached(563365234);
                            if (method == null) {
                                int first = Color.red(0) + 479;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int second = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 45;
                                int emptyIndex = TextUtils.indexOf("", "", 0);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = ReflectionCache.findMethod(first, second, (char) (34304 - emptyIndex), 214372607, false,
                                        decodeLiteral(zero, minusOne, (byte) -minusOne), new Class[]{intType});
                            }
                            // The receiver is null, so the resolved method must be static. Its
                            // boxed Character result is unboxed into the output buffer.
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        buf[i] = decodedChar;
                    }
                    table = buf;
                }
                // Copies len chars from position start. If start + len runs past the table,
                // arraycopy throws IndexOutOfBoundsException, which the outer catch passes on
                // through rethrow.
                char[] segment = new char[len];
                System.arraycopy(table, start, segment, 0, len);
                if (key != null) {
                    stateA = (stateB + 73) % 128;
                    char[] xored = new char[len];
                    idx.value = 0;
                    // Chaining value. Each position's transform gets the previously produced
                    // output char as its second argument, starting from the zero char, so changing
                    // one char changes how every later char is produced.
                    char prevChar = '\0';
                    while (true) {
                        int position = idx.value;
                        if (position >= len) {
                            stateB = (stateA + 97) % 128;
                            segment = xored;
                            break;
                        }
                        // A key byte of exactly 1 selects one two-argument method. Any other byte
                        // value selects the other. Both receive the current char and prevChar.
                        if (key[position] == 1) {
                            stateA = (stateB + 31) % 128;
                            char original = segment[position];
                            char decodedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) prevChar;
                                args[0] = (int) original;
                                Object method = ReflectionCache.getCached(-868943691);
                                if (method == null) {
                                    int first = TextUtils.lastIndexOf("", '0', 0) + 2812;
                                    int second = TextUtils.indexOf("", '0', 0) + 47;
                                    char third = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = ReflectionCache.findMethod(first, second, third, -513299144, false,
                                            decodeLiteral(zero, minusOne, (byte) (minusOne + 1)), new Class[]{intType, intType});
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decoding;
                            }
                            xored[position] = decodedChar;
                            stateB = (stateA + 111) % 128;
                        } else {
                            char original = segment[position];
                            char decodedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) prevChar;
                                args[0] = (int) original;
                                Object method = ReflectionCache.getCached(1430294384);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int first = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 2857;
                                    int second = TextUtils.indexOf("", '0', 0) + 49;
                                    char third = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                    byte zero = (byte) 0;
                                    method = ReflectionCache.findMethod(first, second, third, 2014567165, false,
                                            decodeLiteral(zero, (byte) (zero - 1), (byte) decodeKey.length), new Class[]{intType, intType});
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decoding;
                            }
                            xored[position] = decodedChar;
                        }
                        // prevChar is read from the output array, not the input, which is what
                        // links each position to the result before it.
                        prevChar = xored[idx.value];
                        // Passes the shared IntHolder to a reflectively resolved method as both
                        // arguments. This loop has no increment of its own, so it ends only if
                        // that call advances idx.value past len.
                        try {
                            Object[] args = new Object[2];
                            args[1] = idx;
                            args[0] = idx;
                            Object method = ReflectionCache.getCached(-715918150);
                            if (method == null) {
                                int first = View.MeasureSpec.makeMeasureSpec(0, 0) + 48;
                                float minVolume = AudioTrack.getMinVolume();
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ReflectionCache.findMethod(first, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 48,
                                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1), -134176457,
                                        false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                    }
                }
                if (rotation > 0) {
                    int next = stateA + 81;
                    stateB = next % 128;
                    if (next % 2 == 0) {
                        char[] rotated = new char[len];
                        System.arraycopy(segment, 1, rotated, 0, len);
                        System.arraycopy(rotated, 0, segment, len << rotation, rotation);
                        System.arraycopy(rotated, rotation, segment, 1, len - rotation);
                    } else {
                        // Left rotation by rotation places. With len 5 and rotation 2, tail is 3:
                        // rotated[0..1] moves to positions 3..4 and rotated[2..4] moves to 0..2,
                        // so "abcde" becomes "cdeab".
                        char[] rotated = new char[len];
                        System.arraycopy(segment, 0, rotated, 0, len);
                        int tail = len - rotation;
                        System.arraycopy(rotated, 0, segment, tail, rotation);
                        System.arraycopy(rotated, rotation, segment, 0, tail);
                    }
                }
                // When shifted is set, the segment is reversed: position p takes char len - p - 1,
                // so "abc" becomes "cba". This runs after rotation, so the two steps do not
                // commute.
                if (shifted) {
                    char[] reversed = new char[len];
                    idx.value = 0;
                    while (true) {
                        int position = idx.value;
                        if (position >= len) {
                            break;
                        }
                        reversed[position] = segment[len - position - 1];
                        position++;
                        idx.value = position;
                    }
                    segment = reversed;
                }
                // Subtracts indices[2] from every char. The compound assignment narrows back to
                // char, so it wraps modulo 65536: 'a' (97) minus 100 gives 65533, not a negative
                // value.
                if (keyVal > 0) {
                    idx.value = 0;
                    while (true) {
                        int position = idx.value;
                        if (position >= len) {
                            break;
                        }
                        segment[position] -= indices[2];
                        position++;
                        idx.value = position;
                    }
                }
                // The decoded text goes out through slot 0 of the caller's array, which is why
                // every caller allocates a one-element Object[] and casts decoded[0] to String.
                result[0] = new String(segment);
                return;
            }
            // A reflective invoke reports the callee's exception as the cause of
            // InvocationTargetException. The cause is thrown when present so callers see the
            // original exception rather than the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets a checked Throwable escape a method that declares none. The returned
            // RuntimeException is never produced; it only makes the throw statement compile.
            throw rethrow(undeclared);
        }
    }

    /**
     * Static bridge to the private convertException, used by mapError in sendRequest's error
     * function. The returned Throwable is an AppException built from errorConverter and
     * errorTranslator.
     */
    public static final Throwable toAppError(TokenRequestGateway gateway, Throwable error) {
        int guard = counterB;
        counterA = (guard + 13) % 128;
        Throwable result = gateway.convertException(error);
        int next = counterB + 29;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    // Picks the accessor to run from a value mixed out of the given numbers.
    public static Object dispatchReflective(int callIndex,
                                            int reflectA,
                                            int reflectB,
                                            Object[] args,
                                            int methodId,
                                            int reflectC,
                                            int reflectD) {
        // a1, b1 and c1 are bitwise combinations of callIndex, methodId and reflectA. They feed
        // the linear terms of both mixing calls, so any change in these inputs changes the key.
        int a1 = ~(methodId | reflectA);
        int b1 = callIndex | a1;
        int c1 = ~(reflectA | ~callIndex) | methodId;
        // M_2.t combines reflectC with a linear term in reflectB, methodId, callIndex and
        // reflectD. Its output is fed back into M_2.g as part of the final key.
        int dispatchKey = M_2.t(reflectC, 1521317780, -1932811043 * reflectB + (methodId + callIndex + reflectD));
        int hashKey = M_2.g(dispatchKey, -394526720,
                reflectC * -1188939004 + (reflectB * -1844343719 + (reflectD * 1794637741
                + (c1 * 161 + (b1 * 161 + (a1 * -161 + (callIndex * 1794637580 + (methodId * 1794637580 + 2133191799))))))),
                821297152,
                -1444151296 * dispatchKey + (-1398800384 * reflectC + (-2098724864 * reflectB + (201850880 * reflectD + (1121407813 * c1
                + (b1 * 1121407813 + (-1121407813 * a1 + (-919556932 * callIndex + (methodId * -919556932 - 154402816)))))))));
        // Key 1 returns the profile store, key 2 runs invokeFetchResource, and any other value,
        // including 0 and negatives, returns the credential store. Every target casts args[0] to
        // TokenRequestGateway, so callers must put the gateway first.
        switch (hashKey) {
            case 1:
                return getProfileStore(args);
            case 2:
                return invokeFetchResource(args);
        }
        return getCredentialsProvider(args);
    }

    /**
     * Direct accessor with no dispatch: returns the AuthTokenStore passed to the constructor after
     * moving counterB to a value derived from counterA.
     */
    public static final AuthTokenStore getSessionHolder(TokenRequestGateway gateway) {
        int guard = counterA;
        int next = guard + 9;
        counterB = next % 128;
        int parity = next % 2;
        AuthTokenStore result = gateway.authTokenStore;
        if (parity == 0) {
            throw null;
        }
        guard += 123;
        counterB = guard % 128;
        return result;
    }

    /**
     * Dispatch target for key 1. It needs only args[0] and returns that gateway's ProfileStore.
     */
    private static Object getProfileStore(Object[] argsContainer) {
        TokenRequestGateway instance = (TokenRequestGateway) argsContainer[0];
        int next = counterA + 87;
        int mod128 = next % 128;
        counterB = mod128;
        int guard = next % 2;
        ProfileStore result = instance.sessionState;
        if (guard == 0) {
            int trap = 87 / 0;
        }
        mod128 += 117;
        counterA = mod128 % 128;
        return result;
    }

    /**
     * Issues a refresh through tokenApi.refreshToken with the decoded path, the identifier's text,
     * the token's value, the mode, and the two strings passed through unchanged. Successes go to
     * FlaggedConsumer together with hold.
     */
    public final Single<TokenResponse> fetchResource(StringTriple identifier,
                                                             HexByteString mode,
                                                             ConstantsHolder token,
                                                             String response,
                                                             String call,
                                                             boolean hold) {
        int[] indices = {};
        Object[] decoded = new Object[1];
        // The empty index array leaves decodeString no slice layout to read. Whatever it produces
        // in decoded[0] is interned and used as the first argument to the API.
        decodeString("", indices, false, decoded);
        Single<TokenResponse> pipeline = tokenApi.refreshToken(((String) decoded[0]).intern(),
                identifier.toString(), token.getValue(), mode, response, call);
        FlaggedConsumer consumer = new FlaggedConsumer<>(this, hold);
        // doOnSuccess sits upstream of onErrorResumeNext, so an exception thrown by the consumer
        // becomes an error signal and is handed to CpuTimeErrorMapper along with API failures.
        Single result = pipeline.doOnSuccess(consumer).onErrorResumeNext(new CpuTimeErrorMapper<>(this));
        int next = counterB + 65;
        counterA = next % 128;
        if (next % 2 != 0) {
            int trap = 23 / 0;
        }
        return result;
    }

    /**
     * Dispatch target for key 2. It unpacks nine slots in the order fetchResourceWithDefaults
     * packs them. Slot 6 must be a non-null Boolean or unboxing fails. Slot 7 may be any Number.
     */
    private static Object invokeFetchResource(Object[] argsContainer) {
        TokenRequestGateway instance = (TokenRequestGateway) argsContainer[0];
        StringTriple value = (StringTriple) argsContainer[1];
        HexByteString value2 = (HexByteString) argsContainer[2];
        ConstantsHolder value3 = (ConstantsHolder) argsContainer[3];
        String value4 = (String) argsContainer[4];
        String value5 = (String) argsContainer[5];
        boolean value6 = (Boolean) argsContainer[6];
        int reflectIndex_ = ((Number) argsContainer[7]).intValue();
        Object configKey_ = argsContainer[8];
        int next = counterB + 55;
        counterA = next % 128;
        // The bit test that can clear hold depends on counterB's parity. On an odd sum the mask is
        // 76 (bits 4, 8 and 64); otherwise it is 32. For example, a mask of 4 clears hold only on
        // the odd path, because 4 & 76 is 4 while 4 & 32 is 0.
        if (next % 2 != 0) {
            if ((reflectIndex_ & 76) != 0) {
                counterB = (counterA + 23) % 128;
                value6 = false;
            }
        } else if ((reflectIndex_ & 32) != 0) {
            counterB = (counterA + 23) % 128;
            value6 = false;
        }
        // Delegates to the instance method with hold possibly forced to false. The returned Single
        // has not subscribed yet, so no request is made until a caller subscribes.
        Single<TokenResponse> result = instance.fetchResource(value, value2, value3, value4, value5, value6);
        int after = counterA + 11;
        counterB = after % 128;
        if (after % 2 == 0) {
            int trap = 87 / 0;
        }
        return result;
    }

    /**
     * Static bridge to the private convertToErrorCode for error mappers outside this class. The
     * result is a FailureException, not an AppException.
     */
    public static final Throwable toErrorCode(TokenRequestGateway gateway, Throwable error) {
        int guard = counterB;
        counterA = (guard + 41) % 128;
        Throwable result = gateway.convertToErrorCode(error);
        int guard_ = counterA;
        counterB = (guard_ + 119) % 128;
        return result;
    }

    /**
     * Dispatch target for every key other than 1 and 2. It returns the gateway's CredentialStore.
     */
    private static Object getCredentialsProvider(Object[] argsContainer) {
        TokenRequestGateway instance = (TokenRequestGateway) argsContainer[0];
        int guard = counterB;
        int next = guard + 99;
        counterA = next % 128;
        int check = next % 2;
        CredentialStore result = instance.credentialsProvider;
        if (check != 0) {
            throw null;
        }
        guard += 77;
        counterA = guard % 128;
        return result;
    }

    /**
     * Maps a raw error in two steps: errorConverter yields a MappedError, and errorTranslator
     * turns it into an AppException. Both branches perform the same two calls.
     */
    private Throwable convertException(Throwable error) {
        int next = counterB + 29;
        counterA = next % 128;
        AppException result;
        if (next % 2 != 0) {
            MappedError mapped = errorConverter.mapError(error);
            result = errorTranslator.toAppException(mapped);
            int trap = 57 / 0;
        } else {
            MappedError mapped = errorConverter.mapError(error);
            result = errorTranslator.toAppException(mapped);
        }
        int after = counterB + 125;
        counterA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Like fetchResource, but the token argument is fixed to ConstantsHolder.DEFAULT's value and
     * the last two arguments are null. Successes go to ThreadIdConsumer, and failures go to
     * ErrorSingleDefaultMapper.
     */
    public final Single<TokenResponse> fetchDefaultResource(StringTriple key, HexByteString group) {
        int[] indices = {};
        Object[] decoded = new Object[1];
        decodeString("", indices, false, decoded);
        Single<TokenResponse> pipeline = tokenApi.refreshToken(((String) decoded[0]).intern(), key.toString(),
                ConstantsHolder.DEFAULT.getValue(), group, null, null);
        ThreadIdConsumer consumer = new ThreadIdConsumer<>(this);
        // As in fetchResource, the error mapper is downstream of the success consumer, so a
        // failing consumer is mapped like an API error.
        Single result = pipeline.doOnSuccess(consumer).onErrorResumeNext(new ErrorSingleDefaultMapper<>(this));
        int next = counterA + 53;
        counterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Exchanges an authorization code. The request supplies the client id, redirect URI, code and
     * remembered flag, and conn and guard are passed through. A null getClientInfo() result fails
     * before any API call is built.
     */
    public final Single<TokenResponse> fetchForAccount(AuthRequest request,
                                                               StringTriple conn,
                                                               String guard) {
        String tag = request.getClientInfo().getId();
        String param_ = request.getRedirectUri();
        String sb = request.getCode();
        boolean lt = request.isRemembered();
        int[] indices = {};
        Object[] decoded = new Object[1];
        decodeString("", indices, false, decoded);
        Single<TokenResponse> pipeline = tokenApi.exchangeAuthorizationCode(((String) decoded[0]).intern(),
                conn.toString(), tag, param_, sb, guard);
        // The remembered flag is captured at build time. The consumer sees the value
        // isRemembered() returned here, not a later one.
        FlaggedRequestConsumer consumer = new FlaggedRequestConsumer<>(this, lt);
        Single result = pipeline.doOnSuccess(consumer).onErrorResumeNext(new ErrorSingleRecoveryMapper<>(this));
        counterA = (counterB + 43) % 128;
        return result;
    }

    /**
     * Builds a revocation through revokeAccessToken. Two strings come from decodeString: the first
     * as-is and the second with shifted set, which reverses its chars before the subtraction step.
     */
    public final Completable sendRequest(StringTriple release, Utf8ByteString callback, String score) {
        int[] indices = {};
        Object[] decoded = new Object[1];
        decodeString("", indices, false, decoded);
        String path = ((String) decoded[0]).intern();
        String target = release.toString();
        int[] reversedIndices = {};
        Object[] decodedReversed = new Object[1];
        decodeString("", reversedIndices, true, decodedReversed);
        // The anonymous Function below has only static helpers besides apply, so it reaches the
        // gateway through this captured local rather than through a field.
        TokenRequestGateway gateway = this;
        // Failures of the revocation are replaced by the Function's mapError result, which is
        // Completable.error around toAppError's conversion. The returned Completable still fails,
        // but with the translated exception.
        Completable result = tokenApi.revokeAccessToken(path, target, callback,
                ((String) decodedReversed[0]).intern(), score).onErrorResumeNext(new Function() {
            // Byte table read by decodeBuffer. It is set in initEncodedBytes, which the static
            // initializer calls after initCipherKey.
            private static byte[] encodedBytes = null;
            // Assigned 0 and then 40 by initEncodedBytes during static init, so 40 is what probe
            // ORs into its decodeBuffer seeds.
            private static int seedValue;
            // Table read by decodeChunk. Its element at index 3 and its length also serve as seeds
            // for decodeChunk calls in decodeText.
            private static byte[] cipherKey;
            private static int seedOffset = 0;
            // sequenceA and sequenceB are rewritten only by decodeText, each as the other plus a
            // constant, modulo 128. Their parity decides which byte value selects which transform
            // in the keyed pass.
            private static int sequenceA;
            private static int sequenceB;
            // stateIndex and nextIndex are the counters probe, apply and mapError rewrite, each
            // modulo 128.
            private static int stateIndex;
            private static int nextIndex;
            private static char[] charTable;

            static {
                seedValue = 0;
                cipherKey = null;
                // initCipherKey runs before initEncodedBytes, and seedValue is reset to 0 just
                // above, so initEncodedBytes's assignment of 40 is the final seed.
                initCipherKey();
                sequenceA = 0;
                sequenceB = 1;
                initEncodedBytes();
                stateIndex = 0;
                nextIndex = 1;
                charTable = new char[]{};
            }

            // Decodes an obfuscated string literal into result[0].
            private static void decodeText(String input, int[] indices, boolean shifted, Object[] result) throws Throwable {
                // Follows the same stages as decodeString: map the table, slice, apply keyed
                // chaining, rotate, reverse, then subtract. It declares throws Throwable instead
                // of wrapping failures with rethrow.
                Object text = input;
                if (input != null) {
                    int state = sequenceB + 103;
                    sequenceA = state % 128;
                    if (state % 2 != 0) {
                        text = input.getBytes("");
                        int trap = 74 / 0;
                    } else {
                        text = input.getBytes("");
                    }
                }
                byte[] raw = (byte[]) text;
                IntHolder idx = new IntHolder();
                int offset = indices[0];
                int length = indices[1];
                int mask = indices[2];
                int rot = indices[3];
                char[] table = charTable;
                Class<Integer> intType = int.class;
                Throwable failure;
                decoding:
                {
                    // Maps each table char through the same one-argument method id that
                    // decodeString uses. Each branch builds its own lookup arguments, and both
                    // reuse the cached entry once it is found.
                    if (table != null) {
                        sequenceB = (sequenceA + 69) % 128;
                        int size = table.length;
                        char[] decoded = new char[size];
                        int j = 0;
                        while (j < size) {
                            int state = sequenceB + 111;
                            sequenceA = state % 128;
                            if (state % 2 != 0) {
                                char inputChar = table[j];
                                char decodedChar;
                                try {
                                    Object[] arguments = {(int) inputChar};
                                    Object memberRef = ReflectionCache.getCached(563365234);
                                    if (memberRef == null) {
                                        int first = 479 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                        int second = (ViewConfiguration.getLongPressTimeout() >> 16) + 46;
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        char third = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
                                                + 34304);
                                        // The seeds for decodeChunk come from cipherKey's element
                                        // at index 3. An empty table fails here with
                                        // ArrayIndexOutOfBoundsException on a cache miss.
                                        byte seed = (byte) (cipherKey[3] - 1);
                                        byte step = (byte) (seed - 3);
                                        memberRef = ReflectionCache.findMethod(first, second, third, 214372607, false,
                                                decodeChunk(seed, step, (byte) (step - 1)), new Class[]{intType});
                                    }
                                    decodedChar = (Character) ((Method) memberRef).invoke(null, arguments);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decoding;
                                }
                                decoded[j] = decodedChar;
                                j >>= 1;
                            } else {
                                char inputChar = table[j];
                                char decodedChar;
                                try {
                                    Object[] arguments = {(int) inputChar};
                                    Object memberRef = ReflectionCache.getCached(563365234);
                                    if (memberRef == null) {
                                        int first = 478 - MotionEvent.axisFromString("");
                                        int second = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 46;
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        char third = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                                + 34303);
                                        byte seed = (byte) (cipherKey[3] - 1);
                                        byte step = (byte) (seed - 3);
                                        memberRef = ReflectionCache.findMethod(first, second, third, 214372607, false,
                                                decodeChunk(seed, step, (byte) (step - 1)), new Class[]{intType});
                                    }
                                    decodedChar = (Character) ((Method) memberRef).invoke(null, arguments);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decoding;
                                }
                                decoded[j] = decodedChar;
                                j++;
                            }
                        }
                        table = decoded;
                    }
                    char[] sliced = new char[length];
                    System.arraycopy(table, offset, sliced, 0, length);
                    // Keyed chaining pass. Each output char comes from a two-argument method
                    // applied to the sliced char and the previous output char, and the selected
                    // method depends on the key byte at that position.
                    if (raw != null) {
                        char[] accum = new char[length];
                        idx.value = 0;
                        char prevChar = '\0';
                        while (true) {
                            int position = idx.value;
                            if (position >= length) {
                                sliced = accum;
                                break;
                            }
                            int state = sequenceA + 33;
                            sequenceB = state % 128;
                            // On an even sequence sum, a key byte of 0 selects method id
                            // -868943691. On an odd sum, a byte of 1 selects it. So the same key
                            // can select different methods on different calls.
                            if (state % 2 == 0 ? raw[position] == 0 : raw[position] == 1) {
                                char original = sliced[position];
                                char decodedChar;
                                try {
                                    Object[] arguments = new Object[2];
                                    arguments[1] = (int) prevChar;
                                    arguments[0] = (int) original;
                                    Object memberRef = ReflectionCache.getCached(-868943691);
                                    if (memberRef == null) {
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        int first = 2811
                                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                        int second = (ViewConfiguration.getPressedStateDuration() >> 16) + 46;
                                        char third = (char) Color.blue(0);
                                        byte seed = (byte) cipherKey.length;
                                        byte step = (byte) (seed - 4);
                                        memberRef = ReflectionCache.findMethod(first, second, third, -513299144, false,
                                                decodeChunk(seed, step, (byte) (step - 1)), new Class[]{intType, intType});
                                    }
                                    decodedChar = (Character) ((Method) memberRef).invoke(null, arguments);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decoding;
                                }
                                accum[position] = decodedChar;
                            } else {
                                char original = sliced[position];
                                char decodedChar;
                                try {
                                    Object[] arguments = new Object[2];
                                    arguments[1] = (int) prevChar;
                                    arguments[0] = (int) original;
                                    Object memberRef = ReflectionCache.getCached(1430294384);
                                    if (memberRef == null) {
                                        int first = 2857 - View.resolveSize(0, 0);
                                        int second = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 48;
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        char third = (char) (complexToFraction > 0.0F ? 1
                                                : complexToFraction == 0.0F ? 0 : -1);
                                        byte seed = (byte) 0;
                                        byte step = (byte) seed;
                                        memberRef = ReflectionCache.findMethod(first, second, third, 2014567165, false,
                                                decodeChunk(seed, step, (byte) (step - 1)), new Class[]{intType, intType});
                                    }
                                    decodedChar = (Character) ((Method) memberRef).invoke(null, arguments);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decoding;
                                }
                                accum[position] = decodedChar;
                            }
                            prevChar = accum[idx.value];
                            // As in decodeString, this call receives the IntHolder twice and must
                            // advance idx.value, because the loop has no increment of its own.
                            try {
                                Object[] arguments = new Object[2];
                                arguments[1] = idx;
                                arguments[0] = idx;
                                Object memberRef = ReflectionCache.getCached(-715918150);
                                if (memberRef == null) {
                                    memberRef = ReflectionCache.findMethod(48 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                            48 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                            (char) TextUtils.indexOf("", ""), -134176457, false, "",
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) memberRef).invoke(null, arguments);
                            } catch (Throwable t) {
                                failure = t;
                                break decoding;
                            }
                        }
                    }
                    // Left rotation by rot places, identical to the odd-parity branch of
                    // decodeString: with length 4 and rot 1, "abcd" becomes "bcda".
                    if (rot > 0) {
                        char[] rotated = new char[length];
                        System.arraycopy(sliced, 0, rotated, 0, length);
                        int tail = length - rot;
                        System.arraycopy(rotated, 0, sliced, tail, rot);
                        System.arraycopy(rotated, rot, sliced, 0, tail);
                    }
                    if (shifted) {
                        char[] reversed = new char[length];
                        idx.value = 0;
                        while (true) {
                            int position = idx.value;
                            if (position >= length) {
                                break;
                            }
                            int state = sequenceA + 43;
                            sequenceB = state % 128;
                            if (state % 2 == 0) {
                                reversed[position] = sliced[length / position];
                            } else {
                                reversed[position] = sliced[length - position - 1];
                                position++;
                            }
                            idx.value = position;
                        }
                        sliced = reversed;
                    }
                    // Subtracts indices[2] from each char with 16-bit wraparound, the last stage
                    // before the String is built.
                    if (mask > 0) {
                        idx.value = 0;
                        while (true) {
                            int position = idx.value;
                            if (position >= length) {
                                break;
                            }
                            sliced[position] -= indices[2];
                            position++;
                            idx.value = position;
                        }
                    }
                    result[0] = new String(sliced);
                    return;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }

            // Runtime environment check; returns a four-slot report.
            public static Object[] probe(Context context, int token, int flags, int salt) throws Throwable {
                // The report always has four slots: [0] an int[1] with the token, possibly XORed
                // with a flag; [1] null; [2] an int[1] with a mixed value; [3] an int[1] with the
                // unmodified token. Callers detect a flag by comparing [0] with [3].
                int entry = nextIndex + 5;
                int entryMod = entry % 128;
                stateIndex = entryMod;
                if (entry % 2 != 0) {
                    throw null;
                }
                // Without a Context nothing can be inspected, so the report carries the token
                // unchanged and a value mixed from the token and salt.
                if (context == null) {
                    Object[] report = new Object[4];
                    int[] first = (int[]) (report[0] = new int[1]);
                    int[] third = (int[]) (report[2] = new int[1]);
                    ((int[]) (report[3] = new int[1]))[0] = token;
                    first[0] = token;
                    report[1] = null;
                    int inverted = ~token;
                    int mixed = IntMixer.mix(~(token | 0xf73ddda3) | (~(inverted | 0xe9faeeff) | 0x842205c), 717,
                            (~(inverted | 0xf73ddda3) | 0x842205c | ~(0xe9faeeff | token)) * 717 - 1197246901, salt);
                    // Finishes the mixed value with the 13, 17, 5 shift triple of xorshift32.
                    // Starting from 1: 1 ^ (1 << 13) = 8193; 8193 >>> 17 is 0, so it stays 8193;
                    // 8193 ^ (8193 << 5) = 270369.
                    int shifted = mixed ^ mixed << 13;
                    int shiftedAgain = shifted ^ shifted >>> 17;
                    third[0] = shiftedAgain ^ shiftedAgain << 5;
                    return report;
                }
                entryMod += 85;
                nextIndex = entryMod % 128;
                Object reflectedValue;
                // Resolves a class and a no-argument method from decoded names and invokes the
                // method on the context. Its result becomes the object whose int field is read
                // next.
                try {
                    int[] classIndices = {};
                    Object[] classNameHolder = new Object[1];
                    decodeText("", classIndices, false, classNameHolder);
                    Class<?> targetClass = Class.forName(((String) classNameHolder[0]).intern());
                    int[] methodIndices = {};
                    Object[] methodNameHolder = new Object[1];
                    decodeText("", methodIndices, false, methodNameHolder);
                    reflectedValue = targetClass.getMethod(((String) methodNameHolder[0]).intern(), null).invoke(context, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int[] ownerIndices = {};
                Object[] ownerNameHolder = new Object[1];
                decodeText("", ownerIndices, true, ownerNameHolder);
                Class<?> fieldOwner = Class.forName(((String) ownerNameHolder[0]).intern());
                int[] fieldIndices = {};
                Object[] fieldNameHolder = new Object[1];
                decodeText("", fieldIndices, false, fieldNameHolder);
                Object[] report;
                // Bit 2 of that int field decides the first outcome. When it is set, report[0]
                // becomes token ^ 1 (token 0x100 gives 0x101), and the value in report[2] is mixed
                // from Thread.activeCount().
                if ((fieldOwner.getField(((String) fieldNameHolder[0]).intern()).getInt(reflectedValue) & 2) != 0) {
                    nextIndex = (stateIndex + 113) % 128;
                    report = new Object[4];
                    int[] first = (int[]) (report[0] = new int[1]);
                    report[2] = new int[1];
                    ((int[]) (report[3] = new int[1]))[0] = token;
                    first[0] = token ^ 1;
                    report[1] = null;
                    int activeCount = Thread.activeCount();
                    int scrambled = HashMixer.mix(activeCount | 0xd7e7ea3, 744,
                            (~activeCount | 0x447200) * 744 + ((~(0x95c7aa1 | activeCount) | 0xf281815c
                            | ~(0x4667602 | activeCount)) * -744 + 255301355), 16, salt);
                    int shifted = scrambled ^ scrambled << 13;
                    int shiftedAgain = shifted ^ shifted >>> 17;
                    ((int[]) report[2])[0] = shiftedAgain ^ shiftedAgain << 5;
                } else {
                    report = new Object[4];
                    int[] first = (int[]) (report[0] = new int[1]);
                    int[] third = (int[]) (report[2] = new int[1]);
                    ((int[]) (report[3] = new int[1]))[0] = token;
                    first[0] = token;
                    report[1] = null;
                    int mixed = IntMixer.mix(~(0x726d472 | ~token) | 0xe8102a89, -964,
                            (~(0x726d472 | token) | 0xeb163ae9) * -964 + 1598080251, salt);
                    int shifted = mixed ^ mixed << 13;
                    int shiftedAgain = shifted ^ shifted >>> 17;
                    third[0] = shiftedAgain ^ shiftedAgain << 5;
                }
                // Only the bit-2 branch alters report[0], so this returns exactly in that case.
                // Otherwise probe goes on to the set-membership checks.
                if (((int[]) report[0])[0] != token) {
                    return report;
                }
                Set set;
                // Obtains a Set from a static no-argument method resolved through ReflectionCache.
                // The two static field values below are looked up in it.
                try {
                    Object memberRef = ReflectionCache.getCached(-1087102867);
                    if (memberRef == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int first = 2151 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        int second = 47 - (byte) KeyEvent.getModifierMetaStateMask();
                        char third = (char) (16450 - ImageFormat.getBitsPerPixel(0));
                        short seed = (short) (seedValue | 0xd3);
                        byte zero = (byte) 0;
                        Object[] nameHolder = new Object[1];
                        // With offset 0, decodeBuffer produces a single char from the seed alone
                        // and never reads encodedBytes.
                        decodeBuffer(seed, zero, (byte) zero, nameHolder);
                        memberRef = ReflectionCache.findMethod(first, second, third, -1838713376, false, (String) nameHolder[0], new Class[0]);
                    }
                    set = (Set) ((Method) memberRef).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object fieldRef = ReflectionCache.getCached(-874905224);
                if (fieldRef == null) {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int first = 2149 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    int second = 48 - Drawable.resolveOpacity(0, 0);
                    float minVolume = AudioTrack.getMinVolume();
                    char third = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 16451);
                    short seed = (short) (seedValue | 0x80);
                    byte zero = (byte) 0;
                    Object[] nameHolder = new Object[1];
                    decodeBuffer(seed, zero, (byte) zero, nameHolder);
                    fieldRef = ReflectionCache.findMethod(first, second, third, -427207435, false, (String) nameHolder[0], null);
                }
                sdkCheck:
                {
                    // If the first field's value is absent, the second is tested. If neither is
                    // present, control skips the SDK check and goes to the flags evaluation. If
                    // either is present, the SDK check runs.
                    if (!set.contains(((Field) fieldRef).get(null))) {
                        nextIndex = (stateIndex + 73) % 128;
                        Object otherFieldRef = ReflectionCache.getCached(-1163043776);
                        if (otherFieldRef == null) {
                            int first = 2150 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            char mirror = AndroidCharacter.getMirror('0');
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            char third = (char) (16451
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            Object[] nameHolder = new Object[1];
                            decodeBuffer((short) 324, zero, (byte) zero, nameHolder);
                            otherFieldRef = ReflectionCache.findMethod(first, mirror, third, -1744959027, false, (String) nameHolder[0], null);
                        }
                        if (!set.contains(((Field) otherFieldRef).get(null))) {
                            break sdkCheck;
                        }
                    }
                    // On API level 30 with a matching field value, probe returns at once with the
                    // token unchanged and a value mixed from SystemClock.uptimeMillis(). On other
                    // levels it falls through.
                    if (Build.VERSION.SDK_INT == 30) {
                        nextIndex = (stateIndex + 55) % 128;
                        Object[] sdkReport = new Object[4];
                        int[] first = (int[]) (sdkReport[0] = new int[1]);
                        sdkReport[2] = new int[1];
                        ((int[]) (sdkReport[3] = new int[1]))[0] = token;
                        first[0] = token;
                        sdkReport[1] = null;
                        int invertedUptime = ~(int) SystemClock.uptimeMillis();
                        int mixed = IntMixer.mix(~(invertedUptime | 0xe67a2cbc) | 0xd8b73c18, 783,
                                ~(0xfeff3cbc | invertedUptime) * -783 + 894575419, salt);
                        int shifted = mixed ^ mixed << 13;
                        int shiftedAgain = shifted ^ shifted >>> 17;
                        ((int[]) sdkReport[2])[0] = shiftedAgain ^ shiftedAgain << 5;
                        return sdkReport;
                    }
                }
                Object[] outcome;
                // Setting bit 0x20 in flags skips the evaluation below entirely and goes straight
                // to the fallback report.
                if ((flags & 0x20) == 0) {
                    int state = nextIndex + 53;
                    stateIndex = state % 128;
                    int parity = state % 2;
                    boolean matched;
                    evaluation:
                    {
                        failed:
                        {
                            try {
                                // The parity of the counter sum chooses the API-level bound, 24 on
                                // one parity and 33 on the other. At or below it a string lookup
                                // is compared for equality; above it a numeric lookup is tested.
                                if (parity != 0 ? Build.VERSION.SDK_INT <= 24 : Build.VERSION.SDK_INT <= 33) {
                                    int[] keyIndices = {};
                                    Object[] keyHolder = new Object[1];
                                    decodeText("", keyIndices, true, keyHolder);
                                    String lookupKey = ((String) keyHolder[0]).intern();
                                    Object lookupValue;
                                    try {
                                        Object[] arguments = {lookupKey};
                                        Object memberRef = ReflectionCache.getCached(716998717);
                                        if (memberRef == null) {
                                            int first = ImageFormat.getBitsPerPixel(0) + 2670;
                                            int second = 47 - View.resolveSizeAndState(0, 0, 0);
                                            char third = (char) (20366 - TextUtils.getOffsetBefore("", 0));
                                            byte zero = (byte) 0;
                                            Object[] nameHolder = new Object[1];
                                            decodeBuffer((short) 324, zero, (byte) zero, nameHolder);
                                            memberRef = ReflectionCache.findMethod(first, second, third, 133160368, false, (String) nameHolder[0],
                                                    new Class[]{String.class});
                                        }
                                        // Invokes a static String-taking method resolved by
                                        // ReflectionCache. Its result must equal the decoded
                                        // expected text for a match, and a null result throws
                                        // inside the try and counts as no match.
                                        lookupValue = ((Method) memberRef).invoke(null, arguments);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    int[] expectedIndices = {};
                                    Object[] expectedHolder = new Object[1];
                                    decodeText("", expectedIndices, false, expectedHolder);
                                    matched = lookupValue.equals(((String) expectedHolder[0]).intern());
                                    break evaluation;
                                }
                                int[] keyIndices = {};
                                Object[] keyHolder = new Object[1];
                                decodeText("", keyIndices, true, keyHolder);
                                String lookupKey = ((String) keyHolder[0]).intern();
                                long lookupResult;
                                try {
                                    Object[] arguments = {lookupKey};
                                    Object memberRef = ReflectionCache.getCached(555955872);
                                    if (memberRef == null) {
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        int first = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                                + 2856;
                                        int second = TextUtils.getOffsetAfter("", 0) + 48;
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        char third = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                                        short zeroShort = (short) 0;
                                        byte zero = (byte) zeroShort;
                                        Object[] nameHolder = new Object[1];
                                        decodeBuffer(zeroShort, zero, (byte) zero, nameHolder);
                                        memberRef = ReflectionCache.findMethod(first, second, third, 208692013, false, (String) nameHolder[0],
                                                new Class[]{String.class});
                                    }
                                    lookupResult = (Long) ((Method) memberRef).invoke(null, arguments);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                // The looked-up long is combined with a constant and the truncated
                                // Runtime totalMemory. The high and low halves of the result are
                                // masked with terms built from the token and the elapsed CPU time,
                                // and only a final value of exactly 1 counts as a match.
                                long constantSeed = -807313582;
                                long totalMemory = (int) Runtime.getRuntime().totalMemory();
                                long allBits = -1;
                                long invertedSeed = constantSeed ^ allBits;
                                long factor = 381;
                                long combined = factor * ((invertedSeed | lookupResult) ^ allBits) + (((invertedSeed | lookupResult ^ allBits) ^ allBits
                                        | (totalMemory ^ allBits | lookupResult) ^ allBits | (constantSeed | lookupResult) ^ allBits) * factor
                                        + (-381 * (lookupResult | totalMemory | invertedSeed) + (382 * lookupResult + -380 * constantSeed))) + 1539805344;
                                int cpuTime = (int) android.os.Process.getElapsedCpuTime();
                                if ((int) (long) ((int) (combined >> 32)
                                        & (~(~token | 0xbafffeb7) | 0x10292002) * 521 + (~(0xbafffeb7 | token) * 521 + 83203600)
                                        | (int) combined & (~(cpuTime | 0xeabdafff) | 0x80000551) * 235 + ((~(0xe034057d | cpuTime)
                                        | 0x8a89afd3) * -470 + ((~(~cpuTime | 0xe034057d) | 0x8a89afd3) * -235 + 861760781)))
                                        != 1) {
                                    break failed;
                                }
                            } catch (Exception e) {
                                break failed;
                            }
                            stateIndex = (nextIndex + 119) % 128;
                            matched = true;
                            break evaluation;
                        }
                        matched = false;
                    }
                    // A match sets report[0] to token ^ 0xa, so token 0x100 gives 0x10A. This is
                    // distinct from the ^ 1 of the field-bit branch, so callers can tell the two
                    // outcomes apart.
                    if (matched) {
                        outcome = new Object[4];
                        int[] first = (int[]) (outcome[0] = new int[1]);
                        outcome[2] = new int[1];
                        ((int[]) (outcome[3] = new int[1]))[0] = token;
                        first[0] = token ^ 0xa;
                        outcome[1] = null;
                        int derived = IntMixer.derive(1997721095);
                        int invertedDerived = ~derived;
                        int masked = ~(derived | 0xfdbd78a3);
                        int scrambled = HashMixer.mix(masked | ~(invertedDerived | 0x1fc7ff7c), 252,
                                (~(0xfc2877c | invertedDerived) | 0x10057800 | masked) * -252 - 752545629, 16, salt);
                        int shifted = scrambled ^ scrambled << 13;
                        int shiftedAgain = shifted ^ shifted >>> 17;
                        ((int[]) outcome[2])[0] = shiftedAgain ^ shiftedAgain << 5;
                        return outcome;
                    }
                }
                // Fallback for every path that neither returned earlier nor matched. The token is
                // unchanged, and the value in outcome[2] is mixed from the process start's elapsed
                // realtime.
                outcome = new Object[4];
                int[] first = (int[]) (outcome[0] = new int[1]);
                outcome[2] = new int[1];
                ((int[]) (outcome[3] = new int[1]))[0] = token;
                first[0] = token;
                outcome[1] = null;
                int startRealtime = (int) android.os.Process.getStartElapsedRealtime();
                int mixed = IntMixer.mix(startRealtime | 0x1fedb5fe, 668,
                        (0x16ec95fe | ~(0x929a55a | startRealtime)) * 1336 + ((~(startRealtime | 0x16ec95fe) | 0x929a55a) * -668 + 1405068423),
                        salt);
                int shifted = mixed ^ mixed << 13;
                int shiftedAgain = shifted ^ shifted >>> 17;
                ((int[]) outcome[2])[0] = shiftedAgain ^ shiftedAgain << 5;
                return outcome;
            }

            @Override
            public Object apply(Object obj) {
                nextIndex = (stateIndex + 71) % 128;
                CompletableSource result = mapError((Throwable) obj);
                int next = stateIndex + 53;
                nextIndex = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return result;
            }

            // Wraps the translated error in Completable.error, so the revocation still completes
            // with an error, but with the AppException from toAppError instead of the raw failure.
            public final CompletableSource mapError(Throwable obj) {
                stateIndex = (nextIndex + 111) % 128;
                Completable result = Completable.error(TokenRequestGateway.toAppError(gateway, obj));
                int next = nextIndex + 77;
                stateIndex = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return result;
            }

            // Produces pos * 4 + 1 bytes. The first is stride + 107, and each following byte
            // subtracts cipherKey[dataIndex], with dataIndex starting at count + 5. A pos of 0
            // gives a single byte and reads no table.
            private static String decodeChunk(int stride, byte pos, short count) {
                int counter_ = stride + 107;
                int scale = pos * 4;
                int dataIndex = count + 4;
                byte[] cipher_ = cipherKey;
                byte[] arr_ = new byte[scale + 1];
                int i;
                if (cipher_ == null) {
                    i = 0;
                    counter_ += -scale;
                } else {
                    i = 0;
                }
                while (true) {
                    arr_[i] = (byte) counter_;
                    dataIndex++;
                    if (i == scale) {
                        // Uses the String constructor that takes a high byte. Each char is (0 <<
                        // 8) | (byte & 0xff), so every output char lies in 0..255.
                        return new String(arr_, 0);
                    }
                    i++;
                    counter_ += -cipher_[dataIndex];
                }
            }

            // Produces offset * 4 + 1 chars. The first char is 953 - 2 * seed_, and each later
            // char subtracts encodedBytes entries read from index multiplier * 2 + 4 onward. A
            // hypothetical seed_ of 10 with offset 0 yields the single char 933.
            private static void decodeBuffer(int seed_, byte multiplier, byte offset, Object[] output) {
                int startIndex_val = multiplier * 2 + 4;
                int limit_val_ = offset * 4 + 1;
                byte[] data_ = encodedBytes;
                int start_seed = 953 - seed_ * 2;
                char[] decoded_ = new char[limit_val_];
                filled:
                {
                    int step;
                    int written;
                    // With no table, every step equals the output length, so each written char is
                    // one length lower than the previous, starting already one step below the seed
                    // value.
                    if (data_ == null) {
                        step = limit_val_;
                        written = 0;
                    } else {
                        int position = 0;
                        written = position + 1;
                        decoded_[position] = (char) start_seed;
                        if (written == limit_val_) {
                            break filled;
                        }
                        step = data_[startIndex_val];
                    }
                    while (true) {
                        start_seed += -step;
                        startIndex_val++;
                        int position = written;
                        written = position + 1;
                        decoded_[position] = (char) start_seed;
                        if (written == limit_val_) {
                            break;
                        }
                        step = data_[startIndex_val];
                    }
                }
                output[0] = new String(decoded_);
            }

            // Called from the static initializer after initCipherKey. Its assignment to seedValue
            // overrides the 0 set just before it.
            public static void initEncodedBytes() {
                encodedBytes = new byte[]{};
                seedValue = 40;
            }

            public static void initCipherKey() {
                cipherKey = new byte[]{};
                seedOffset = 214;
            }
        });
        int next = counterA + 101;
        counterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Maps a raw error for the failure-code path: errorConverter yields a MappedError, and
     * failureMapper turns it into a FailureException.
     */
    private Throwable convertToErrorCode(Throwable error) {
        int guard = counterA;
        counterB = (guard + 33) % 128;
        MappedError mapped = errorConverter.mapError(error);
        FailureException result = failureMapper.mapException(mapped);
        int guard_ = counterA + 7;
        counterB = guard_ % 128;
        if (guard_ % 2 == 0) {
            int trap = 43 / 0;
        }
        return result;
    }

    /**
     * Combines the prefix array with TextJoinUtils.joinWithSpaces and sends it with the SCOPED
     * constant and condition through requestProfileScopedToken. Successes go to
     * ForwardingConsumer, and failures go to GatewayErrorSingleMapper.
     */
    public final Single<TokenResponse2> fetchWithScopes(StringTriple cookie, String[] prefix, String condition) {
        String val_ = TextJoinUtils.joinWithSpaces(prefix);
        String flag_ = ConstantsHolder.SCOPED.getValue();
        int[] scope_ref = {};
        Object[] scope_params = new Object[1];
        decodeString("", scope_ref, false, scope_params);
        Single<TokenResponse2> pipeline = tokenApi.requestProfileScopedToken(((String) scope_params[0]).intern(),
                cookie.toString(), flag_, val_, condition);
        ForwardingConsumer consumer = new ForwardingConsumer<>(this);
        Single result = pipeline.doOnSuccess(consumer).onErrorResumeNext(new GatewayErrorSingleMapper<>(this));
        int next = counterA + 65;
        counterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Revokes through revokeToken with null in the third argument and guard in the fourth. It has
     * no success consumer, so only errors are transformed, by GatewayErrorResultMapper.
     */
    public final Completable fetchByPath(StringTriple inputs, String guard) {
        int[] op_code = {};
        Object[] value_container = new Object[1];
        decodeString("", op_code, false, value_container);
        Completable result = tokenApi.revokeToken(((String) value_container[0]).intern(), inputs.toString(), null, guard)
                .onErrorResumeNext(new GatewayErrorResultMapper<>(this));
        counterB = (counterA + 15) % 128;
        return result;
    }

    /**
     * Passes the gateway as the only argument slot. The cast to ProfileStore assumes the mixed key
     * from these arguments selects the profile accessor.
     */
    public static final ProfileStore createProfileStore(TokenRequestGateway gateway) {
        Object[] args = {gateway};
        int first = TokenMatcher.getProcessUid();
        int last = TokenMatcher.getProcessUid();
        return (ProfileStore) dispatchReflective(1554806623, first, MemoryInfo.getMaxMemory(), args, -1554806622,
                SsoErrorConsumer.nextUptimeMillis(), last);
    }

    /**
     * Unlike the other request methods, the error mapper here sits upstream of doOnSuccess. A
     * value from ErrorSingleFallbackMapper's fallback therefore also reaches RequestConsumer, and
     * an exception thrown by the consumer is not remapped.
     */
    public final Completable fetchScoped(StringTriple secret, String[] keys) {
        String provider_ = TextJoinUtils.joinWithSpaces(keys);
        int[] decoding_args = {};
        Object[] decoding_state = new Object[1];
        decodeString("", decoding_args, false, decoding_state);
        Single pipeline = tokenApi.requestTokenWithScope(((String) decoding_state[0]).intern(), secret.toString(),
                ConstantsHolder.BASIC.getValue(), provider_).onErrorResumeNext(new ErrorSingleFallbackMapper<>(this));
        RequestConsumer consumer = new RequestConsumer<>(this);
        Single mapped = pipeline.doOnSuccess(consumer);
        // ignoreElement discards the success value, so callers only learn completion or failure.
        // The consumer is the only place the response is observed.
        Completable result = mapped.ignoreElement();
        int next = counterA + 57;
        counterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Same pattern as createProfileStore. The cast assumes the mixed key selects neither case 1
     * nor case 2, so that getCredentialsProvider runs.
     */
    public static final CredentialStore createCredentialsProvider(TokenRequestGateway gateway) {
        Object[] args = {gateway};
        int first = SsoErrorConsumer.nextUptimeMillis();
        int last = SsoErrorConsumer.nextUptimeMillis();
        return (CredentialStore) dispatchReflective(1671084099, first, TickSource.obtain(), args, -1671084099,
                TokenMatcher.getProcessUid(), last);
    }

    /**
     * Same revokeToken call as fetchByPath, but script and keyword fill the last two arguments.
     * Errors go to ErrorResultRecoveryMapper.
     */
    public final Completable fetchWithParams(StringTriple secret, String script, String keyword) {
        int[] token_args = {};
        Object[] issue_state = new Object[1];
        decodeString("", token_args, false, issue_state);
        Completable result = tokenApi.revokeToken(((String) issue_state[0]).intern(), secret.toString(), script, keyword)
                .onErrorResumeNext(new ErrorResultRecoveryMapper<>(this));
        int next = counterA + 63;
        counterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Packs nine slots in exactly the order invokeFetchResource unpacks them. flag becomes slot 6
     * as a Boolean, and mask becomes slot 7, whose bits can force the hold flag to false.
     */
    public static Single fetchResourceWithDefaults(TokenRequestGateway gateway, StringTriple triple, HexByteString hex,
                                                           ConstantsHolder constants, String value, String handler, boolean flag,
                                                           int mask, Object ctx) {
        Object[] args = {gateway, triple, hex, constants, value, handler, flag, mask, ctx};
        int first = AppInfoBuilder.getCallerThreadId();
        int last = ElapsedCpuProvider.getElapsedCpuTime();
        return (Single) dispatchReflective(-172234729, first, AppInfoBuilder.getCallerThreadId(), args, 172234731,
                TickSource.obtain(), last);
    }

    /**
     * Produces 1 - 4 * seedValue bytes. The first is 111 - spread, and each later byte adds
     * decodeKey[startIndex], with startIndex starting at offset + 5. The callers here pass
     * seedValue 0, so a hypothetical spread of 11 would give the single byte 100 and no table
     * read.
     */
    private static String decodeLiteral(short seedValue, int offset, short spread) {
        int startIndex = offset + 4;
        byte[] rawData = decodeKey;
        int accumulator = 111 - spread;
        int scaled = seedValue * 4;
        byte[] data = new byte[1 - scaled];
        int lastIndex = 0 - scaled;
        int position;
        if (rawData == null) {
            accumulator = lastIndex + accumulator;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            startIndex++;
            data[position] = (byte) accumulator;
            int nextPosition = position + 1;
            if (position == lastIndex) {
                // The high-byte String constructor is used with 0, so each byte b becomes the char
                // b & 0xff.
                return new String(data, 0);
            }
            accumulator += rawData[startIndex];
            position = nextPosition;
        }
    }

    public static void initDecodeTables() {
        decodeKey = new byte[]{};
        decodeOffset = 206;
    }

    /**
     * The unchecked cast to the type variable is erased at runtime, so the Throwable is thrown
     * as-is, checked or not, without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
