/*
 * Builds the RxJava chain behind an authentication request for a ProfileId, and the steps it is
 * made of: readValue turns a TokenPayload into JSON through networkService, fetchRecordWithKey
 * asks recordService to decrypt a stored record, fetchCredentials calls
 * tokenService.requestStatus, and wrapError deletes the profile's cached key through cacheService
 * before re-emitting a disenrollment error. requestAuth chains four helper objects, each built
 * with this handler, and the public static methods that take an AuthRequestHandler4 forward to the
 * private instance steps. invokeWithFallback reduces its integer arguments to a check value and
 * routes to fetchToken or to buildFailure, whose USER_DISENROLLED error message comes from
 * decryptStrings. Many methods advance the shared static counters flowState and flowStep modulo
 * 128 and branch on their parity.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Method;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.CompletableSource;

public class AuthRequestHandler4 {

    /**
     * Shared by every instance and every static entry point, so concurrent calls interleave their
     * updates; each update is a sum taken modulo 128, keeping both values in 0..127.
     */
    private static int flowState = 0;
    private static int flowStep = 1;

    /**
     * The field names do not match the injected types: the PreferenceStore3 is cacheService, the
     * ApiCallWrapper is tokenService, the JsonMapper2 is networkService and the Storage is
     * recordService.
     */
    private final PreferenceStore3 cacheService;
    private final ApiCallWrapper tokenService;
    private final JsonMapper2 networkService;
    private final Storage recordService;
    /**
     * Filled by initStrings from the static initializer; decodeString reads stringBytes and treats
     * null as a special case.
     */
    private static byte[] stringBytes = null;
    private static int stringSeed = 0;
    private static int decodeState;
    private static int decodeStep;
    /**
     * Source of both key arrays in decryptStrings; the static initializer sets it to an empty
     * array.
     */
    private static int[] keyTable;

    public AuthRequestHandler4(ApiCallWrapper apiCallWrapper, Storage storage, PreferenceStore3 preferenceStore, JsonMapper2 jsonMapper) {
        this.tokenService = apiCallWrapper;
        this.recordService = storage;
        this.cacheService = preferenceStore;
        this.networkService = jsonMapper;
    }

    /**
     * Reads encoded two ints at a time, turns each pair into four 16-bit chars through 16 mixing
     * rounds keyed by a table derived from keyTable, and stores the first count chars as a String
     * in out[0]. Exceptions from the reflective calls are unwrapped and rethrown unchecked through
     * sneakyThrow.
     */
    private static void decryptStrings(int[] encoded, int count, Object[] out) {
        try {

            TableMixer mixer = new TableMixer();

            char[] chars = new char[4];
            char[] result = new char[encoded.length * 2];

            int[] keys = keyTable;

            if (keys != null)  {
                int size1 = keys.length;
                int[] temp1 = new int[size1];

                // Each key word is replaced by the result of an int-to-int method that
                // ReflectionCache resolves once and then serves from lookup under the same id.
                for (int index = 0; index < size1; index++) {

                    Object[] args1 = new Object[] { keys[index] };

                    // A reflective call wraps the real failure, so the cause is rethrown when
                    // present and the caller sees the underlying exception instead of the wrapper.
                    try {
                        Method method1 = (Method) ReflectionCache.lookup(1805879140);

                        if (method1 == null) {
                            int part1 = 2056 - TextUtils.indexOf("", "", 0);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int part2 = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 48;
                            char part3 = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                            byte one = (byte) 1;
                            byte minusOne = (byte) -one;
                            String prefix = decodeString(one, minusOne, (byte) (minusOne + 1));
                            Class<?> returnType = int.class;
                            java.lang.Class<?>[] paramTypes1 = new java.lang.Class[1];
                            paramTypes1[0] = returnType;

                            method1 = (Method) ReflectionCache.resolve(part1, part2, part3, 1190187753, false, prefix, paramTypes1);
                        }

                        temp1[index] = (Integer) method1.invoke(null, args1);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }

                keys = temp1;
            }

            // A second pass over keyTable with the same resolved method; only altKeys supplies key
            // contents, while the first pass only sets the length of combined.
            int[] altKeys = keyTable;
            if (altKeys != null) {
                decodeState = (decodeStep + 53) % 128;
                int size = altKeys.length;
                int[] temp = new int[size];

                for (int index = 0; index < size; index++) {
                    decodeStep = (decodeState + 29) % 128;

                    Object[] args = new Object[] { altKeys[index] };

                    try {
                        Method method = (Method) ReflectionCache.lookup(1805879140);

                        if (method == null) {
                            float friction = ViewConfiguration.getScrollFriction();
                            int part1 = (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 2055;
                            int part2 = 48 - View.MeasureSpec.getMode(0);
                            char part3 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);

                            byte one = (byte) 1;
                            byte minusOne = (byte) -one;
                            String prefix = decodeString(one, minusOne, (byte) (minusOne + 1));
                            Class<?> returnType = int.class;
                            java.lang.Class<?>[] paramTypes = new java.lang.Class[1];
                            paramTypes[0] = returnType;

                            method = (Method) ReflectionCache.resolve(part1, part2, part3, 1190187753, false, prefix, paramTypes);
                        }

                        temp[index] = (Integer) method.invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }

                altKeys = temp;
            }

            // combined takes keys.length words copied from altKeys, so both passes must produce
            // arrays of the same length.
            int keyLength = keys.length;
            int[] combined = new int[keyLength];

            System.arraycopy(altKeys, 0, combined, 0, keyLength);

            // roundA is the index of the current int pair; this method only resets it, so moving
            // through the input depends on the reflective call at the end of each pass.
            mixer.roundA = 0;

            while (mixer.roundA < encoded.length) {
                int value = encoded[mixer.roundA];

                chars[0] = (char) (value >> 16);
                chars[1] = (char) value;
                chars[2] = (char) (encoded[mixer.roundA + 1] >> 16);
                chars[3] = (char) encoded[mixer.roundA + 1];

                mixer.roundC = (chars[0] << 16) + chars[1];
                mixer.roundB = (chars[2] << 16) + chars[3];

                // combined is reversed before the rounds and again after them, so each block
                // starts with the table in its original order.
                TableMixer.reverseArray(combined);

                for (int round = 0; round < 16; round++) {
                    // the key word is folded into roundC before mixing
                    int mixedWord = TableMixer.mixWord(mixer.roundC ^= combined[round]);
                    int nextWord;

                    try {
                        Object[] args = new Object[4];
                        args[3] = mixer;
                        args[2] = mixer;
                        args[1] = mixedWord;
                        args[0] = mixer;

                        Method method = (Method) ReflectionCache.lookup(79060053);

                        if (method == null) {
                            int p1 = 524 + Gravity.getAbsoluteGravity(0, 0) + 1;
                            int p2 = 47 + TextUtils.getCapsMode("", 0, 0);
                            char p3 = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 21846);

                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            String pref = decodeString(zero, minusOne, (byte) (minusOne + 1));
                            java.lang.Class<?>[] sig;

                            Class<Integer> intClass1 = int.class;
                            sig = new java.lang.Class[4];
                            sig[3] = Object.class;
                            sig[2] = Object.class;
                            sig[1] = intClass1;
                            sig[0] = Object.class;

                            method = (java.lang.reflect.Method) ReflectionCache.resolve(p1, p2, p3, 702876120, false, pref, sig);
                        }

                        // The resolved method takes the mixed word plus the mixer three times and
                        // returns the next right-hand word; the halves then shift as in a Feistel
                        // round.
                        nextWord = (Integer) method.invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    mixer.roundC = mixer.roundB;
                    mixer.roundB = nextWord;
                }

                // Swapping the halves back after the last round undoes its final swap before the
                // two closing key words are applied.
                int temp = mixer.roundC;
                mixer.roundC = mixer.roundB;
                mixer.roundB = temp;

                mixer.roundB ^= combined[16];
                mixer.roundC ^= combined[17];

                chars[0] = (char) (mixer.roundC >>> 16);
                chars[1] = (char) mixer.roundC;
                chars[2] = (char) (mixer.roundB >>> 16);
                chars[3] = (char) mixer.roundB;

                TableMixer.reverseArray(combined);

                // Each input pair yields four chars, so the output position is twice the input
                // index; for example, roundA = 2 writes result[4] through result[7].
                result[mixer.roundA * 2] = chars[0];
                result[mixer.roundA * 2 + 1] = chars[1];
                result[mixer.roundA * 2 + 2] = chars[2];
                result[mixer.roundA * 2 + 3] = chars[3];

                try {
                    Object[] args2 = new Object[2];
                    args2[1] = mixer;
                    args2[0] = mixer;

                    Method method2;

                    int p1 = 144 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    int p2 = 48 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    char p3 = (char) (63546 - TextUtils.indexOf("", '0'));

                    method2 = (Method) ReflectionCache.lookup(-391276545);
                    if (method2 == null) {
                        Class<?>[] sig2 = new Class[2];
                        sig2[1] = Object.class;
                        sig2[0] = Object.class;

                        method2 = (Method) ReflectionCache.resolve(p1, p2, p3, -973159822, false, "", sig2);
                    }
                    method2.invoke(null, args2);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            // result holds twice as many chars as encoded has ints, and only its first count chars
            // become the string.
            out[0] = new String(result, 0, count);

        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * The args layout must suit whichever branch the check picks: fetchToken reads a handler and
     * two strings, and buildFailure reads a Throwable at index 0. The caller's integer arguments
     * are mixed bitwise and through M_2.t and M_2.g, and only a check of exactly 1 selects
     * buildFailure.
     */
    public static Object invokeWithFallback(Object[] args, int initCount, int expectedX, int expectedY, int actualY, int expectedW, int actualW) {

        int notActualW = ~actualW;
        int notCombined = ~(notActualW | expectedX);
        int maskLow = ~(expectedY | actualW) | notCombined;
        int maskHigh = ~(actualW | ~expectedX) | ~(~expectedY | notActualW) | notCombined;
        int mixed = notActualW | (expectedY | expectedX);

        int hashed = M_2.t(expectedW, 2086215248, 1050315579 * initCount + (expectedY + expectedX + actualY));

        int check = M_2.g(hashed, -2040987648,
                expectedW * -1858722640 + (initCount * 755842709 + (actualY * -961372049
                + (mixed * 990 + (maskHigh * 990 + (maskLow * -990 + (expectedX * -961373039 + (expectedY * -961373039 - 1316831794))))))),
                1361641472,
                431423488 * hashed + (314572800 * expectedW + (-1303117824 * initCount + (700186624 * actualY + (1856302338 * mixed
                + (maskHigh * 1856302338 + (-1856302338 * maskLow + (-1156115713 * expectedX + (expectedY * -1156115713 + 1671168000)))))))));

        if (check != 1) {
            return fetchToken(args);
        }
        return buildFailure(args);
    }


    /**
     * Wraps the incoming Throwable in a USER_DISENROLLED ErrorHolder3 with a message from
     * decryptStrings and returns a Single that fails with the built error when subscribed.
     */
    private static Object buildFailure(Object[] args) {
        ErrorHolder3 errorHolder = new ErrorHolder3(ClientException.ClientExceptionType.USER_DISENROLLED);
        Throwable error = (Throwable) args[0];

        Object[] params = new Object[1];
        decryptStrings(new int[]{}, 150 + (ViewConfiguration.getScrollDefaultDelay() >> 16), params);

        // intern returns the canonical pooled instance of the message, so equal messages share one
        // String.
        String message = ((String) params[0]).intern();
        Single wrapper = Single.error(errorHolder.withMessage(message).withError(error).newBuilder());

        int next = (flowStep + 39) % 128;
        flowState = next;
        boolean isOdd = (next & 1) == 0;

        if (!isOdd) {
            throw new java.lang.NullPointerException();
        }

        return wrapper;
    }

    /**
     * Unpacks the handler and the two strings that fetchTokenStatic packed into args and delegates
     * to fetchCredentials.
     */
    private static Object fetchToken(Object[] args) {
        AuthRequestHandler4 handler = (AuthRequestHandler4) args[0];
        String arg1 = (String) args[1];
        String arg2 = (String) args[2];

        int a = flowStep + 85;
        flowState = a % 128;
        boolean isOdd = (a % 2) != 0;

        CompletableSource result = handler.fetchCredentials(arg1, arg2);

        if (isOdd) {
            int trap = 43 / 0;
        }

        int updated = (flowState + 77) % 128;
        flowStep = updated;
        return result;
    }

    /**
     * Builds a Completable that deletes the stored key for the profile's id, subscribed on
     * O4.e_2.c; the deletion runs only when the returned Completable is subscribed.
     */
    private Completable wrapPayload(ProfileId id) {
        int aState = (flowState + 113) % 128;
        flowStep = aState;

        if ((aState & 1) == 0) {
            cacheService.deleteKey(id.getProfileId()).subscribeOn(O4.e_2.c);
            throw new java.lang.NullPointerException();
        }

        Completable mapped = cacheService.deleteKey(id.getProfileId()).subscribeOn(O4.e_2.c);
        Completable operator = Completable.wrap(mapped);

        int bStateUpdated = (flowState + 49) % 128;
        flowStep = bStateUpdated;
        if ((bStateUpdated & 1) == 0) {
            throw new java.lang.NullPointerException();
        }

        return operator;
    }

    /**
     * Returns networkService.toJson(payload); for example, flowState 0 gives sWord 61 and flowStep
     * 61.
     */
    private String readValue(TokenPayload payload) {
        int sWord = flowState + 61;
        flowStep = sWord % 128;
        boolean toggle = (sWord % 2) == 0;

        String result = networkService.toJson(payload);

        if (toggle) {
            throw new java.lang.NullPointerException();
        }

        int sWord2 = flowStep + 15;
        flowState = sWord2 % 128;
        if (sWord2 % 2 != 0) {
            int trap = 96 / 0;
        }

        return result;
    }


    /**
     * Decrypts the record stored for id with key on scheduler O4.e_2.b, and
     * ThrowableMapper5.INSTANCE maps any error to a replacement source through onErrorResumeNext.
     */
    private Single<String> fetchRecordWithKey(ProfileId id, String key) {
        flowStep = (flowState + 87) % 128;

        Single<String> source = recordService.decryptAsync(id, key);
        Single<String> mapped = source.subscribeOn(O4.e_2.b).onErrorResumeNext(ThrowableMapper5.INSTANCE);

        int toggle = flowState + 99;
        flowStep = toggle % 128;

        if (toggle % 2 == 0) {
            int trap = 68 / 0;
        }

        return mapped;
    }


    /**
     * Forwarder to fetchRecordWithKey; for example, flowStep 1 sets flowState to 60 before the
     * call.
     */
    private SingleSource fetchRecord(ProfileId profileId, String key) {
        flowState = (flowStep + 59) % 128;
        Single<String> store = fetchRecordWithKey(profileId, key);
        flowState = (flowStep + 27) % 128;
        return store;
    }

    /**
     * Static bridge taking the handler explicitly and forwarding to fetchRecord.
     */
    public static SingleSource fetchRecordStatic(AuthRequestHandler4 instance, ProfileId profileId, String key) {
        flowState = (flowStep + 39) % 128;
        SingleSource result = instance.fetchRecord(profileId, key);
        flowState = (flowStep + 47) % 128;
        return result;
    }


    /**
     * Builds a byte array of maxLength * 2 + 1 bytes from a running key that starts at start + 115
     * and subtracts successive bytes of stringBytes from index skip + 5, then makes a String with
     * a high byte of 0. When maxLength is 0, as at every call here, the loop returns after writing
     * only the starting key, so stringBytes is never read.
     */
    private static String decodeString(byte start, int skip, short maxLength) {
        int offset = skip + 4;

        byte[] raw = stringBytes;
        int key = start + 115;
        int total = maxLength * 2;

        byte[] result = new byte[total + 1];
        int index = 0;

        // With no byte table the starting key becomes offset minus key instead of start + 115.
        if (raw == null) {
            key = offset - key;
        }

        while (true) {
            result[index] = (byte) key;
            offset++;

            if (index == total) {
                return new String(result, 0);
            }

            index++;
            key = -raw[offset] + key;
        }
    }

    /**
     * Runs first in the static initializer, so stringBytes and stringSeed are set before anything
     * calls decodeString.
     */
    public static void initStrings() {
        stringBytes = new byte[] {};
        stringSeed = 140;
    }


    /**
     * Static bridge taking the handler explicitly and forwarding to recoverFromError.
     */
    public static CompletableSource recoverStatic(AuthRequestHandler4 instance, ProfileId profileId, Throwable error) {
        flowStep = (flowState + 65) % 128;
        CompletableSource result = instance.recoverFromError(profileId, error);
        flowStep = (flowState + 21) % 128;
        return result;
    }

    /**
     * Packs t as the single argument and routes it through invokeWithFallback, with platform
     * readings as the integer inputs; the result is cast to SingleSource to match buildFailure's
     * Single.
     */
    private static SingleSource toHandledErrorStatic(Throwable t) {
        Object[] params = new Object[]{t};

        int memory = ProfileSupplier.readFreeMemory();
        int startTime = AuthFlowErrorConsumer.sampleTime();

        return (SingleSource) invokeWithFallback(params, ProviderSupplier.getThreadId(), -1132948433, 1132948434, startTime, TickSource.getUid(), memory);
    }

    /**
     * Same routing as toHandledErrorStatic, but it also advances flowStep before and after the
     * call.
     */
    public static SingleSource toHandledError(Throwable t) {
        flowStep = (flowState + 63) % 128;

        Object[] params = new Object[] {t};
        int memory = ProfileSupplier.readFreeMemory();
        int startTime = AuthFlowErrorConsumer.sampleTime();
        Object result = invokeWithFallback(params, ProviderSupplier.getThreadId(), -1132948433, 1132948434, startTime, TickSource.getUid(), memory);

        flowStep = (flowState + 105) % 128;
        return (SingleSource) result;
    }


    /**
     * Chains the steps lazily: fromCallable defers the KeyedCallable until subscription, the
     * ProfileMapper2 and KeyedResultMapper stages follow, and any error along the chain goes to
     * ReflectiveInvoker built with id. Nothing runs until the returned Completable is subscribed.
     */
    public Completable requestAuth(ProfileId id, String token, TokenPayload payload) {
        KeyedCallable caller = new KeyedCallable(this, payload);

        Completable mapped = Single.fromCallable(caller).flatMap(new ProfileMapper2(this, id))
                .flatMapCompletable(new KeyedResultMapper(this, token))
                .onErrorResumeNext(new ReflectiveInvoker(this, id));

        int mod1 = (flowStep + 35) % 128;
        flowState = mod1;
        boolean mod2 = (mod1 % 2) == 0;

        if (mod2) return mapped;

        int trap = 56 / 0;
        return mapped;
    }


    /**
     * Errors that are not ClientException are re-emitted unchanged; a ClientException of type
     * USER_DISENROLLED_ON_SERVER or USER_DISENROLLED first deletes the profile's cached key and
     * then re-emits the same error.
     */
    private Completable wrapError(ProfileId id, Throwable err) {
        int a = flowStep + 109;
        flowState = a % 128;

        Completable fallback;
        if (a % 2 != 0) {
            fallback = Completable.error(err);
            boolean isClientError = err instanceof ClientException;
            int trap = 3 / 0;
            if (!isClientError) {
                return fallback;
            }
        } else {
            fallback = Completable.error(err);
            if (!(err instanceof ClientException)) {
                return fallback;
            }
        }

        ClientException.ClientExceptionType type = ((ClientException) err).getType();

        // Example: type USER_DISENROLLED fails this first test, passes the second, and falls
        // through to the deletion; any other type returns fallback.
        if (type != ClientException.ClientExceptionType.USER_DISENROLLED_ON_SERVER) {
            int b = flowState + 105;
            flowStep = b % 128;
            if (b % 2 == 0) {
                throw new NullPointerException();
            }
            if (type != ClientException.ClientExceptionType.USER_DISENROLLED) {
                return fallback;
            }
        }

        // andThen subscribes to the error only after the deletion completes; if the deletion
        // fails, its error is emitted instead and err is dropped.
        return wrapPayload(id).andThen(Completable.error(err));
    }

    /**
     * Error-recovery entry that delegates to wrapError with the same profile and error.
     */
    private CompletableSource recoverFromError(ProfileId id, Throwable error) {
        int upd1 = (flowStep + 79) % 128;
        flowState = upd1;

        if ((upd1 % 2) != 0) {
            wrapError(id, error);
            throw new NullPointerException();
        }

        return wrapError(id, error);
    }

    /**
     * Returns tokenService.requestStatus(a, b) unchanged; the two strings arrive from fetchToken
     * in the order fetchTokenStatic packed them.
     */
    private CompletableSource fetchCredentials(String a, String b) {
        flowStep = (flowState + 19) % 128;
        Completable result = tokenService.requestStatus(a, b);

        int a2 = (flowState + 11) % 128;
        flowStep = a2;
        if ((a2 % 2) == 0) {
            int boom = 96 / 0;
        }

        return result;
    }


    static {
        // The strings are set up before the counters and keyTable, so the class is fully set up
        // before any static method runs.
        initStrings();
        decodeState = 0;
        decodeStep = 1;
        flowState = 0;
        flowStep = 1;
        keyTable = new int[]{};
    }


    /**
     * Packs the handler and both strings in the order fetchToken unpacks them, then casts the
     * routed result to CompletableSource, the type fetchCredentials returns.
     */
    public static CompletableSource fetchTokenStatic(AuthRequestHandler4 instance, String a, String b) {

        Object[] params = new Object[]{instance, a, b};
        int memory = TokenResponse.getCachedId();
        int startTime = TickSource.getUid();

        Object result = invokeWithFallback(params, CharWipeTask.getStartTime(), -1525471467, 1525471467, startTime, ProcessingTask.getTotalMemory(), memory);

        return (CompletableSource) result;
    }

    /**
     * Static bridge returning the JSON from readValue; for example, flowStep 1 sets flowState to
     * 74 before the call.
     */
    public static String readValueStatic(AuthRequestHandler4 instance,
            TokenPayload payload) {
        int bStateUpdated = (flowStep + 73) % 128;
        flowState = bStateUpdated;

        String json = instance.readValue(payload);

        int nextState = flowStep + 45;
        flowState = nextState % 128;

        if (nextState % 2 != 0) {
            throw new java.lang.NullPointerException();
        }

        return json;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
