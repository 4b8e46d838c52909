/*
 * Coordinates a profile's registration check and user-info fetch: checkUserRegistration wraps the
 * registry lookup for the profile id, and fetchUserInfo chains that result through entity mappers,
 * the session client and loadUserInfo, then subscribes with a success action and an error consumer
 * that routes failures through errorMapper to the callback. Static entry points such as
 * resolveUserState and buildRequestFor pack their arguments into an Object array for dispatchCall,
 * which picks between the deregistration result and the request builder. Most methods rewrite the
 * shared static counters flowCounter and flowCounterShadow modulo 128, and decryptStrings produces
 * message text through reflectively resolved helpers.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorType;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Method;

import callback.CallbackWithError;

import io.reactivex.rxjava3.core.Scheduler;
import r4.D_2;
import r4.H_2;
import r4.b_2;
import r4.f_2;

public class SessionUserManager {
  /**
   * Turns a Throwable into the value handed to CallbackWithError.onError in notifyError.
   */
  private final DeregistrationErrorMapper errorMapper;

  /**
   * Answers checkName for the profile-id string in checkUserRegistration.
   */
  private final ProfileRepository2 userRegistry;
  /**
   * Answers checkValid for a ProfileId in checkUserExists.
   */
  private final ProfileRepository userRepository;
  /**
   * Passed, boxed in a one-element Object array, to RequestFactory2.dispatch when loadUserInfo
   * builds its request.
   */
  private final RequestFactory2 requestExecutor;
  /**
   * Builds per-action requests in buildRequest through fetchByPath.
   */
  private final TokenRequestGateway requestBuilder;
  /**
   * Wrapped in the EntityMapper2 step of fetchUserInfo's chain.
   */
  private final HttpClient sessionHandler;
  /**
   * Boxed and handed to SchedulerHolder.dispatch in loadUserInfo, whose result is passed to
   * f(...).
   */
  private final SchedulerHolder clientProvider;

    /**
     * Byte source read by decodeText and by the helper lookups in decryptStrings; initEncodedBytes
     * sets it to an empty array.
     */
    private static byte[] encodedBytes;

    private static int keyOffset;

    // Counters advanced by the string decoder.
    private static int stringCounter;

    /**
     * Paired with stringCounter; each update stores (other value + constant) % 128, so both stay
     * in 0..127.
     */
    private static int stringCounterShadow;

    // Counters advanced by the other methods of this class.
    private static int flowCounter;

    /**
     * Paired with flowCounter and updated the same way, so both stay in 0..127.
     */
    private static int flowCounterShadow;

    // Masks mixed into every decoded character.
    private static long stringMaskLong;

    /**
     * The XOR result that uses these masks is cast to char, so only the low 16 bits of their
     * combination reach the output.
     */
    private static int stringMaskInt;

    private static char stringMaskChar;

    static {
        // Runs before the field assignments below, so encodedBytes and keyOffset are set first.
        SessionUserManager.initEncodedBytes();
        stringCounter = 0;
        // The counters start at 0 and 1, and every later update keeps them in 0..127.
        stringCounterShadow = 1;
        flowCounter = 0;
        flowCounterShadow = 1;
        stringMaskLong = -8493280004303120648L;
        stringMaskInt = -577399048;
        stringMaskChar = '\uab00';
    }

    /**
     * Keeps the collaborators exactly as given; none of them is used until a later method call.
     */
    public SessionUserManager(final ProfileRepository2 userRegistry, final ProfileRepository userRepository, final RequestFactory2 requestExecutor, final TokenRequestGateway requestBuilder, final HttpClient sessionHandler, final DeregistrationErrorMapper errorMapper, final SchedulerHolder clientProvider) {
        this.userRegistry = userRegistry;
        this.userRepository = userRepository;
        this.requestExecutor = requestExecutor;
        this.requestBuilder = requestBuilder;
        this.sessionHandler = sessionHandler;
        this.errorMapper = errorMapper;
        this.clientProvider = clientProvider;
    }

  /**
   * Wraps userRegistry.checkName for the profile-id string, applies m(Boolean.FALSE), then applies
   * g with a BooleanMapper3 bound to this manager and profile.
   */
  public D_2<Boolean> checkUserRegistration(final ProfileId profileId) {
    F4.g_2 registration = new D_2<Boolean>(userRegistry.checkName(profileId.getProfileId()))
        .m(Boolean.FALSE)
        .g(new BooleanMapper3(this, profileId));
    // With flowCounter at its starting value 0, state is 11, flowCounterShadow becomes 11, and the
    // odd state returns registration.
    int state = flowCounter + 11;
    flowCounterShadow = state % 128;
    if (state % 2 == 0) {
      throw null;
    }
    return registration;
  }

  /**
   * The chained results are not stored, so the lint CheckResult warning is suppressed; the caller
   * learns the outcome only through the callback.
   */
  @SuppressLint("CheckResult")
  public void fetchUserInfo(ProfileId profileId, final CallbackWithError callback) {
    // Starts from the registration check and maps its Boolean through a BooleanEntityMapper for
    // this profile.
    D_2 registration = checkUserRegistration(profileId)
        .g(new BooleanEntityMapper(profileId));
    // The session client step comes from EntityMapper2, and a(...) then appends loadUserInfo's
    // chain for the same profile id.
    b_2 userInfo = registration
        .h(new EntityMapper2(sessionHandler))
        .a(loadUserInfo(profileId.getProfileId()));
    // q4.b_2.a() supplies the Scheduler that is passed with the observer to A4.k_2.
    Scheduler scheduler = q4.b_2.a();
    SuccessRunnable3 onSuccess = new SuccessRunnable3(callback);
    // The error consumer gets this manager so that it can reach notifyError and errorMapper.
    ErrorConsumer8 onError = new ErrorConsumer8(this, callback);
    A4.b_2 observer = new A4.b_2(onError, onSuccess, 2);
    try {
      // j(...) starts the chain; a NullPointerException is rethrown unchanged, and any other
      // Throwable goes through M_2.j, whose result is thrown.
      userInfo.j(new A4.k_2(observer, scheduler));
    } catch (NullPointerException e) {
      throw e;
    } catch (Throwable e) {
      throw M_2.j(e, e, "", e);
    }
    // Only flowCounterShadow changes here; flowCounter keeps its value.
    flowCounterShadow = (flowCounter + 73) % 128;
  }

    /**
     * Whatever the parity of flowCounterShadow + 69, the mapped error is delivered to
     * callback.onError first.
     */
    private void notifyError(final CallbackWithError callback, final Throwable throwable) {
        int state = flowCounterShadow + 69;
        flowCounter = state % 128;
        if (state % 2 != 0) {
            callback.onError(errorMapper.mapError(throwable));
            throw null;
        }
        callback.onError(errorMapper.mapError(throwable));
    }

    /**
     * Gets a request from RequestFactory2.dispatch with requestExecutor as its only argument,
     * converts it with a ResponseConverter bound to this manager and profileId, then applies
     * f(...) with the value SchedulerHolder.dispatch returns for clientProvider.
     */
    private b_2 loadUserInfo(final String profileId) {
        Object[] repositoryArgs = {requestExecutor};
        // The TickSource.value() calls are evaluated left to right, so their values land in the
        // argument slots in call order.
        int itemKey = TickSource.value();
        int itemSalt = TickSource.value();
        b_2 request = ((D_2) RequestFactory2.dispatch(TickSource.value(), itemKey, 634924956, -634924954, TickSource.value(), repositoryArgs, itemSalt))
                .h(new ResponseConverter(this, profileId));
        Object[] schedulerArgs = {clientProvider};
        int schedulerSalt = TickSource.value();
        int schedulerMode = TickSource.value();
        b_2 result = request
                .f((r4.g_2) SchedulerHolder.dispatch(TickSource.value(), TickSource.value(), schedulerArgs, schedulerMode, -1607385924, schedulerSalt, 1607385926));
        int state = flowCounterShadow + 41;
        flowCounter = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * The result is userRepository.checkValid(profileId) unchanged; the counters are updated
     * before and after the call.
     */
    private D_2<Boolean> checkUserExists(final ProfileId profileId) {
        int state = flowCounter + 59;
        flowCounterShadow = state % 128;
        if (state % 2 == 0) {
            userRepository.checkValid(profileId);
            throw null;
        }
        D_2<Boolean> exists = userRepository.checkValid(profileId);
        flowCounterShadow = (flowCounter + 77) % 128;
        return exists;
    }

    /**
     * Passes the params first and the action name second to fetchByPath, the reverse of this
     * method's parameter order.
     */
    private f_2 buildRequest(final String actionName, final StringTriple queryParams) {
        flowCounter = (flowCounterShadow + 77) % 128;
        b_2 request = requestBuilder.fetchByPath(queryParams, actionName);
        flowCounterShadow = (flowCounter + 117) % 128;
        return request;
    }

    /**
     * Packs profile and flag into args and calls dispatchCall with methodId 1699711692 and d
     * -1699711692; the other four ints come from TickSource.value(), evaluated left to right.
     */
    public static H_2 resolveUserState(final ProfileId profileId, final Boolean userExists) {
        Object[] args = {profileId, userExists};
        int seed = TickSource.value();
        int salt = TickSource.value();
        int mode = TickSource.value();
        return (H_2) dispatchCall(seed, 1699711692, TickSource.value(), args, mode, salt, -1699711692);
    }

    /**
     * Static bridge for callers outside the instance; it updates flowCounterShadow and then always
     * forwards to notifyError before checking the parity.
     */
    public static void notifyErrorFor(final SessionUserManager manager, final CallbackWithError callback, final Throwable throwable
    ) {
        int state = flowCounter + 91;
        flowCounterShadow = state % 128;
        int parity = state % 2;
        manager.notifyError(callback, throwable);
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * If sessionExpired is true the result is D_2.i(profileId); if it is false, a
     * USER_DEREGISTERED ErrorInfo gets decoded message text, and its createResult() is passed to
     * D_2.e.
     */
    private static H_2 deregisteredResult(ProfileId profileId, Boolean sessionExpired) {
        flowCounter = (flowCounterShadow + 61) % 128;
        if (sessionExpired) {
            int state = flowCounterShadow + 7;
            flowCounter = state % 128;
            if (state % 2 != 0) {
                D_2.i(profileId);
                throw null;
            }
            return D_2.i(profileId);
        }
        ErrorInfo errorInfo = new ErrorInfo(ErrorType.USER_DEREGISTERED);
        // complexToFloat(0) is 0.0, so the sign term adds 0 and characterRange is 704160888.
        float complexToFloat = TypedValue.complexToFloat(0);
        int characterRange = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 704160888;
        // keySeed is 36692 minus the window touch slop shifted right by 8, so any slop below 256
        // leaves 36692.
        char keySeed = (char) (36692 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        Object[] out = new Object[1];
        decryptStrings("\0\0\0\0",
                "",
                characterRange, "", keySeed, out);
        // intern() returns the pooled copy of the decoded message.
        return D_2.e(errorInfo.withMessage(((String) out[0]).intern()).createResult());
    }

    /**
     * A disabled profile gives D_2.i(Boolean.FALSE) without touching userRepository; an enabled
     * one goes to checkUserExists.
     */
    private H_2 resolveIfEnabled(final ProfileId profileId, final Boolean enabled) {
        D_2 result;
        if (enabled) {
            flowCounter = (flowCounterShadow + 69) % 128;
            result = checkUserExists(profileId);
        } else {
            result = D_2.i(Boolean.FALSE);
        }
        flowCounterShadow = (flowCounter + 101) % 128;
        return result;
    }

    /**
     * Static bridge to resolveIfEnabled; flowCounter first takes (flowCounterShadow + 49) % 128.
     */
    public static H_2 resolveUserStateFor(final SessionUserManager manager, final ProfileId profileId, final Boolean enabled) {
        int state = flowCounterShadow + 49;
        flowCounter = state % 128;
        if (state % 2 != 0) {
            manager.resolveIfEnabled(profileId, enabled);
            throw null;
        }
        return manager.resolveIfEnabled(profileId, enabled);
    }

    /**
     * Packs the same way as resolveUserState but with three args, methodId -534552896 and d
     * 534552897; dispatchCall's predicate decides which handler reads them.
     */
    public static f_2 buildRequestFor(final SessionUserManager manager, final String action, final StringTriple queryParams) {
        Object[] args = {manager, action, queryParams};
        int mode = TickSource.value();
        int salt = TickSource.value();
        int requestMode = TickSource.value();
        return (f_2) dispatchCall(mode, -534552896, TickSource.value(), args, requestMode, salt, 534552897);
    }

    /**
     * Unpacks manager, action name and StringTriple in that order; an array with a different
     * layout fails with ClassCastException or ArrayIndexOutOfBoundsException.
     */
    private static Object invokeBuildRequest(final Object[] values) {
        SessionUserManager manager = (SessionUserManager) values[0];
        String actionName = (String) values[1];
        StringTriple queryParams = (StringTriple) values[2];
        flowCounterShadow = (flowCounter + 81) % 128;
        f_2 request = manager.buildRequest(actionName, queryParams);
        int state = flowCounter + 103;
        flowCounterShadow = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return request;
    }

    // Picks either the deregistration result or the request builder from a predicate over the arguments.
    public static Object dispatchCall(int classId, int methodId, int originalCallerClass, Object[] originalArgs, int callType, int fMax, int d) {
        // maskA, maskB and maskC combine methodId, classId and d bitwise, and they are weighted
        // into both sums given to M_2.g.
        int notMethodId = ~methodId;
        int notClassId = ~classId;
        int notD = ~d;
        int maskA = ~(notMethodId | notClassId) | ~(notD | classId);
        int mixed = notClassId | methodId;
        int maskB = ~(mixed | d);
        int maskC = ~(classId | notMethodId) | ~(notClassId | notD) | ~mixed;
        // t mixes the caller class, callType and the sum methodId + d + fMax through M_2.t; t also
        // feeds the second weighted sum.
        int t = M_2.t(originalCallerClass, -924421097, 1650861130 * callType + (methodId + d + fMax));
        if (M_2.g(t, -1124859904,
                originalCallerClass * 637852125 + (callType * 22983790 + (fMax * -959334869
                + (maskC * 462 + (maskB * -462 + (maskA * 462 + (d * -959335331 + (methodId * -959335331 - 587927435))))))),
                -1807482880,
                -1864630272 * t + (-948436992 * originalCallerClass + (986710016 * callType + (-2025324544 * fMax + (-1619411862 * maskC
                + (1619411862 * maskB + (maskA * -1619411862 + (-405912681 * d + (methodId * -405912681 + 1474035712))))))))) != 1) {
            // Any M_2.g result other than 1 reads args as {ProfileId, Boolean}, while 1 reads them
            // as {manager, action, StringTriple}, so the array must match the branch the predicate
            // picks.
            ProfileId profileId = (ProfileId) originalArgs[0];
            Boolean userExists = (Boolean) originalArgs[1];
            flowCounter = (flowCounterShadow + 15) % 128;
            H_2 result = deregisteredResult(profileId, userExists);
            flowCounter = (flowCounterShadow + 121) % 128;
            return result;
        }
        return invokeBuildRequest(originalArgs);
    }

    // Builds a string from a running sum over the encoded bytes.
    private static String decodeText(short firstOffset, short secondOffset, byte length) {
        byte[] cipher = SessionUserManager.encodedBytes;
        // The output holds length*4+1 bytes; length 0 gives a single byte, which is the starting
        // key.
        byte[] result = new byte[length * 4 + 1];
        int position = 0;
        // key starts at firstOffset*2 + 65 and cipherPosition at 3 - secondOffset*2; with both
        // offsets at 0, these are 65 and 3.
        int key = firstOffset * 2 + 65;
        int cipherPosition = 3 - secondOffset * 2;
        // With no cipher array, the starting position is folded into the key.
        if (cipher == null) {
            key += cipherPosition;
        }
        while (position + 1 != result.length) {
            result[position] = (byte) key;
            position++;
            // Each next byte is the running key plus cipher[cipherPosition + 1], and the byte cast
            // wraps any overflow.
            key = cipher[cipherPosition + 1] + key;
            cipherPosition++;
        }
        result[position] = (byte) key;
        // new String(bytes, 0) turns each byte into a char whose high byte is 0.
        return new String(result, 0);
    }

    /**
     * Called from the static initializer; calling it again resets both fields.
     */
    public static void initEncodedBytes() {
        encodedBytes = new byte[]{};
        keyOffset = 70;
    }

    // Decodes an obfuscated string into out[0].
    private static void decryptStrings(String src, String decode, final int characterRange, String cryptoloop, char keySeed, Object[] out) {
        // Any Throwable raised inside, including causes unwrapped from reflective calls, leaves
        // through sneakyThrow without being declared.
        try {
            int state = (stringCounter + 69) % 128;
            stringCounterShadow = state;
            Object keyChars;
            // A null cryptoloop or src passes through as null and fails at .length below; non-null
            // strings become char arrays.
            if (cryptoloop != null) {
                state += 91;
                stringCounter = state % 128;
                keyChars = cryptoloop.toCharArray();
                stringCounterShadow = (stringCounter + 71) % 128;
            } else {
                keyChars = cryptoloop;
            }
            char[] xx = (char[]) keyChars;
            char[] key = (char[]) (decode != null ? decode.toCharArray() : decode);
            Object inputChars;
            if (src != null) {
                stringCounter = (stringCounterShadow + 17) % 128;
                inputChars = src.toCharArray();
            } else {
                inputChars = src;
            }
            final char[] input = (char[]) inputChars;
            CharCount charCount = new CharCount();
            int keyLength = xx.length;
            final char[] keyBuffer = new char[keyLength];
            int inputLength = input.length;
            final char[] buffer = new char[inputLength];
            // The working copies let keyBuffer and buffer change without altering the source
            // arrays.
            System.arraycopy(xx, 0, keyBuffer, 0, keyLength);
            System.arraycopy(input, 0, buffer, 0, inputLength);
            // The first key char is XORed with keySeed and the third input char is raised by
            // characterRange, so input needs at least three chars.
            keyBuffer[0] ^= keySeed;
            buffer[2] += (char) characterRange;
            // The output has one char for each char of decode, so decode's length sets the result
            // length.
            int outputLength = key.length;
            char[] temp = new char[outputLength];
            charCount.count = 0;
            // Each pass looks up four static helpers in ReflectionCache by id, resolves any that
            // are missing, and calls them with the shared CharCount to get indices, update it and
            // produce a letter.
            while (charCount.count < outputLength) {
                Throwable failure;
                step: {
                    int bufferIndex;
                    int keyIndex;
                    try {
                        Object[] countArgs = {charCount};
                        Object indexMethod = ReflectionCache.get(1578291187);
                        if (indexMethod == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            indexMethod = ReflectionCache.resolve(96 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    View.MeasureSpec.getMode(0) + 48, (char) TextUtils.getOffsetBefore("", 0),
                                    1933679230, false, "", new Class[]{Object.class});
                        }
                        // bufferIndex and keyIndex come from the two single-argument helpers
                        // applied to charCount.
                        bufferIndex = (Integer) ((Method) indexMethod).invoke(null, countArgs);
                        Object[] keyArgs = {charCount};
                        Object keyMethod = ReflectionCache.get(-1072945908);
                        if (keyMethod == null) {
                            int first = View.MeasureSpec.makeMeasureSpec(0, 0) + 2340;
                            int second = 45 - TextUtils.getOffsetAfter("", 0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char third = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    - 1);
                            byte b = (byte) (encodedBytes[0] - 1);
                            byte b1 = b;
                            keyMethod = ReflectionCache.resolve(first, second, third, -312512383, false, decodeText(b, b1, b1),
                                    new Class[]{Object.class});
                        }
                        keyIndex = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // keyBuffer is read cyclically through count % 4, so it needs at least four
                    // chars.
                    int mixedKey = keyBuffer[charCount.count % 4] * 32718;
                    char bufferChar = buffer[bufferIndex];
                    Object[] updateArgs;
                    Object updateMethod;
                    try {
                        updateArgs = new Object[3];
                        updateArgs[2] = (int) bufferChar;
                        updateArgs[1] = mixedKey;
                        updateArgs[0] = charCount;
                        updateMethod = ReflectionCache.get(1824875214);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    Class<Integer> intType = int.class;
                    try {
                        if (updateMethod == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            int first = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 923;
                            int second = View.getDefaultSize(0, 0) + 46;
                            char third = (char) (View.getDefaultSize(0, 0) + 14416);
                            byte b = encodedBytes[0];
                            byte b1 = (byte) (b - 1);
                            updateMethod = ReflectionCache.resolve(first, second, third, 1100363587, false, decodeText(b, b1, b1),
                                    new Class[]{Object.class, intType, intType});
                        }
                        ((Method) updateMethod).invoke(null, updateArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    int swapKey = keyBuffer[keyIndex] * 32718;
                    char swapChar = buffer[bufferIndex];
                    char letter;
                    try {
                        Object[] letterArgs = new Object[2];
                        letterArgs[1] = (int) swapChar;
                        letterArgs[0] = swapKey;
                        Object letterMethod = ReflectionCache.get(-518940062);
                        if (letterMethod == null) {
                            int first = 922 - TextUtils.lastIndexOf("", '0', 0);
                            int second = TextUtils.lastIndexOf("", '0', 0) + 47;
                            float length = PointF.length(0.0F, 0.0F);
                            char third = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 14416);
                            byte b = (byte) 3;
                            byte b1 = (byte) (b - 3);
                            letterMethod = ReflectionCache.resolve(first, second, third, -868036625, false, decodeText(b, b1, b1), new Class[]{intType, intType});
                        }
                        letter = (Character) ((Method) letterMethod).invoke(null, letterArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // The letter replaces buffer[keyIndex] and keyBuffer[keyIndex] takes
                    // charCount.letter, so later passes see the updated arrays.
                    buffer[keyIndex] = letter;
                    char keyChar = keyBuffer[keyIndex] = charCount.letter;
                    int position = charCount.count;
                    // The output char is the new key char XOR the matching decode char XOR the
                    // three masks, each first XORed with the same 64-bit constant.
                    temp[position] = (char) (int) (keyChar ^ key[position] ^ (stringMaskLong ^ 0x8a21ced5dd9596f8L) ^ (int) (stringMaskInt ^ 0x8a21ced5dd9596f8L)
                            ^ (char) (int) (stringMaskChar ^ 0x8a21ced5dd9596f8L));
                    charCount.count = position + 1;
                    continue;
                }
                // A failure in any step stops the loop; its cause is thrown if it has one, which
                // unwraps InvocationTargetException from Method.invoke, and otherwise the failure
                // itself is thrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // out[0] is written only after every char has been produced.
            out[0] = new String(temp);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so this compiles without a throws clause and the declared
        // return is never reached.
        throw (T) thrown;
    }

}
