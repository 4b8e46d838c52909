/*
 * Validates authentication and registration requests, runs them through a reactive pipeline, and
 * reports failures through the caller's TwoEntityCallback. authenticate and handleNullUser first
 * check their inputs against prebuilt errors. A dispatch method then builds a fresh pipeline from
 * the device config, the logged-in state and the token store, and subscribes it with a task and an
 * error consumer. Pipeline failures are mapped by sessionStore before they reach onError. The
 * error messages are decoded once in the constructor by decrypt, whose round and cursor steps are
 * methods looked up by reflection through ReflectionCache.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.m_2;

import android.annotation.SuppressLint;

import auth.BiometricCredential;

import callback.TwoEntityCallback;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorListener;
import com.mirovel.mobile.sdk.android.handlers.error.SystemErrorHandler;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Method;

import io.reactivex.rxjava3.core.Scheduler;
import r4.D_2;

import w4.j_2;

public final class ResponseErrorHandler {

    private static final byte[] NAME_BYTES = {};
    /**
     * KEY_A and KEY_C are XORed with a long constant and cut to char before each decrypt round
     * mixes them in. KEY_B and KEY_D are passed to the round method as they are.
     */
    private static final char KEY_A = '\u1a3b';
    private static final char KEY_B = '\u8e6c';
    private static final char KEY_C = '\u21d7';
    private static final char KEY_D = '\uc376';

    /**
     * Turns any Throwable from the request pipeline into the error handed to callbacks.
     * ErrorForwardingConsumer reaches it through the accessor below.
     */
    private final SystemErrorMapper sessionStore;
    private final ObservableRequestFactory cryptoProvider;
    private final AuthenticatorRegistrationManager registrationHandler;
    private final ConfigRepository userProfileStore;
    private final TokenStore mobileAuthRepository;
    private final AuthConfig deviceRepository;
    /**
     * These four errors are built once in the constructor and reused for every failed check and
     * for a deregistered device. generalError and nullResponseError share the GENERAL_ERROR code
     * but carry different messages.
     */
    private final SystemErrorHandler invalidAuthenticatorError;
    private final SystemErrorHandler nullResponseError;
    private final SystemErrorHandler generalError;
    private final SystemErrorHandler deviceDeregisteredError;

    public ResponseErrorHandler(final AuthConfig deviceRepository, final TokenStore mobileAuthRepository, final ConfigRepository userProfileStore,
                                final AuthenticatorRegistrationManager registrationHandler, final ObservableRequestFactory cryptoProvider,
                                final SystemErrorMapper sessionStore) {
        this.userProfileStore = userProfileStore;
        this.deviceRepository = deviceRepository;
        this.mobileAuthRepository = mobileAuthRepository;
        this.registrationHandler = registrationHandler;
        this.cryptoProvider = cryptoProvider;
        this.sessionStore = sessionStore;
        // Each message is decoded once per handler and interned, so equal texts share one String
        // instance.
        deviceDeregisteredError = new ErrorBuilder(ErrorListener.DEVICE_DEREGISTERED).withMessage(decrypt("", 147).intern()).build();
        generalError = new ErrorBuilder(ErrorListener.GENERAL_ERROR).withMessage(decrypt("", 36).intern()).build();
        nullResponseError = new ErrorBuilder(ErrorListener.GENERAL_ERROR).withMessage(decrypt("", 45).intern()).build();
        invalidAuthenticatorError = new ErrorBuilder(ErrorListener.INVALID_AUTHENTICATOR).withMessage(decrypt("", 136).intern()).build();
    }

    /**
     * These static accessors let helper classes in this package reach private members.
     * ResultToObservableMapper and ErrorForwardingConsumer use them.
     */
    public static r4.b_2 access$loadUserCompletable(final ResponseErrorHandler handler) {
        return handler.loadUserCompletable();
    }

    public static SystemErrorMapper access$getSessionStore$p(final ResponseErrorHandler handler) {
        return handler.sessionStore;
    }

    @SuppressLint("CheckResult")
    private void dispatchAuthorized(final ProfileId id, final WorkflowStep method, final TwoEntityCallback callback) {
        final r4.b_2 requestObservable = buildRequestObservable();
        final LoginTask request = new LoginTask(this, id, method, callback);
        final ErrorForwardingConsumer<Object> consumer = new ErrorForwardingConsumer<>(callback, this);
        requestObservable.j(new A4.b_2(consumer, request, 2));
    }

    @SuppressLint("CheckResult")
    private void dispatchRegistration(final ProfileId id, final TwoEntityCallback callback) {
        final r4.b_2 requestObservable = buildRequestObservable();
        final AuthRunnable request = new AuthRunnable(this, id, callback);
        final ResponseErrorConsumer<Object> consumer = new ResponseErrorConsumer<>(callback, this);
        requestObservable.j(new A4.b_2(consumer, request, 2));
    }

    private static void triggerCryptoService(final ResponseErrorHandler handler) {
        handler.getCryptoService();
    }

    private r4.b_2 loadUserCompletable() {
        // ignoreElements drops any items execute() emits, so only its completion or failure
        // reaches the pipeline.
        return mobileAuthRepository.execute().ignoreElements();
    }

    /**
     * Starts from the device config and the logged-in state, with BooleanUnboxFilter as the
     * predicate, deviceDeregisteredError handed to D_2.e, and ResultToObservableMapper switching
     * to user loading. The result is then wrapped with a SessionStartAction bound to this handler
     * and the shared j_2.c action, and finally with the scheduler from q4.b_2.a().
     */
    private r4.b_2 buildRequestObservable() {
        //@formatter:off
        final r4.b_2 requestObservable = deviceRepository.getConfig()
            .c(userProfileStore.observeLoggedIn())
            .f(BooleanUnboxFilter.INSTANCE)
            .g(D_2.e(deviceDeregisteredError))
            .h(new ResultToObservableMapper<>(this));
        //@formatter:on
        final SessionStartAction onComplete = new SessionStartAction(this);
        final w4.a_2 action = j_2.c;
        final m_2 withCallbacks = new m_2(requestObservable, onComplete, action);
        final Scheduler scheduler = q4.b_2.a();
        return new A4.c_2(withCallbacks, scheduler, 3);
    }

    /**
     * Static entry points for other classes. startSession runs cryptoProvider.toObservable().i()
     * and discards the Disposable. The other two pass the request to registrationHandler.register,
     * with or without a workflow step.
     */
    public static void startSession(final ResponseErrorHandler handler) {
        triggerCryptoService(handler);
    }

    public static void performRegistration(final ResponseErrorHandler handler, final ProfileId id, final TwoEntityCallback callback) {
        handler.registrationHandler.register(id, callback);
    }

    public static void performAuthorization(final ResponseErrorHandler handler, final ProfileId profileId, final WorkflowStep method,
                                            final TwoEntityCallback callback) {
        handler.registrationHandler.register(profileId, method, callback);
    }

    /**
     * The checks run in a fixed order, so the first failure wins. For example, a null profileId
     * with a null input reports generalError, not nullResponseError. Only a non-null profile, a
     * non-null input and a recognised step reach dispatchAuthorized.
     */
    public final void authenticate(final ProfileId profileId, final BiometricCredential input, final TwoEntityCallback callback) {
        // The step is derived before the null checks, so fromMethod also sees a null input. Its
        // result only matters once profileId and input are both non-null.
        final WorkflowStep method = WorkflowStep.Factory.fromMethod(input);
        if (profileId == null) {
            callback.onError(generalError);
        } else if (input == null) {
            callback.onError(nullResponseError);
        } else if (method == null) {
            callback.onError(invalidAuthenticatorError);
        } else {
            dispatchAuthorized(profileId, method, callback);
        }
    }

    public final void handleNullUser(final ProfileId profileId, final TwoEntityCallback callback) {
        // A null profile is reported as generalError; any other profile goes straight to
        // registration, with no further checks.
        if (profileId != null) {
            dispatchRegistration(profileId, callback);
        } else {
            callback.onError(generalError);
        }
    }

    private io.reactivex.rxjava3.disposables.Disposable getCryptoService() {
        return cryptoProvider.toObservable().i();
    }

    /**
     * Decodes a protected string constant. Each pair of chars is one cipher block run through 16 rounds;
     * the round step and the cursor advance are methods resolved at runtime.
     */
    private static String decrypt(final String encrypted, final int length) {
        try {
            // Each block reads two chars, at cursor.index and cursor.index + 1, so the input
            // length must be even.
            final char[] input = encrypted.toCharArray();
            final DecodeCursor cursor = new DecodeCursor();
            final char[] output = new char[input.length];
            cursor.index = 0;
            final char[] block = new char[2];
            while (cursor.index < input.length) {
                block[0] = input[cursor.index];
                block[1] = input[cursor.index + 1];
                // sum starts at 58224 and drops by 40503 after each round: 17721 in the second
                // round, then -22782 in the third. From then on every round sees a negative value.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    final char first = block[0];
                    // block[1] is updated from block[0], then block[0] from the new block[1], so
                    // the two calls cannot be swapped.
                    block[1] = invokeRound(block[1], (first + sum) ^ ((first << 4) + (char) (int) (KEY_A ^ 0x2c1db0caaa87282L)),
                            first >>> 5, KEY_B);
                    final char second = block[1];
                    block[0] = invokeRound(block[0], (second + sum) ^ ((second << 4) + (char) (int) (KEY_C ^ 0x2c1db0caaa87282L)),
                            second >>> 5, KEY_D);
                    sum -= 40503;
                }
                output[cursor.index] = block[0];
                output[cursor.index + 1] = block[1];
                // Advancing cursor.index is left to this reflective call on the cursor. The loop
                // ends only when that index reaches the input length.
                invokeHidden(-1154817160, 2811, 46, -1770408203, decodeName(0, 0, (byte) 0),
                        new Class<?>[]{Object.class, Object.class}, new Object[]{cursor, cursor});
            }
            return new String(output, 0, length);
        } catch (final Throwable e) {
            // rethrow lets any Throwable, checked or not, leave without a throws clause. The throw
            // keyword is there only for the language's flow rules, since rethrow never returns.
            throw rethrow(e);
        }
    }

    private static char invokeRound(final int value, final int mixed, final int shifted, final int key) throws Throwable {
        // The resolved method must return a char or Character, because the result is cast to
        // Character. The int arguments are boxed into the args array.
        return (Character) invokeHidden(2056997180, 1299, 48, 1472732337, decodeName(0, 0, (byte) 1),
                new Class<?>[]{int.class, int.class, int.class, int.class}, new Object[]{value, mixed, shifted, key});
    }

    // Looks up a cached method, resolves it on a miss, and calls it; the cause of an invocation failure is rethrown.
    private static Object invokeHidden(final int cacheKey, final int offset, final int length, final int resolveKey, final String name,
                                       final Class<?>[] parameterTypes, final Object[] args) throws Throwable {
        try {
            // A null cache entry sends the lookup to resolve with offset, length, resolveKey and
            // the decoded name. invoke gets a null receiver, so the target must be a static
            // method.
            Object method = ReflectionCache.cached(cacheKey);
            if (method == null) {
                method = ReflectionCache.resolve(offset, length, (char) 0, resolveKey, false, name, parameterTypes);
            }
            return ((Method) method).invoke(null, args);
        } catch (final Throwable e) {
            // The catch takes any Throwable, so unwrapping applies to every failure that has a
            // cause, not only to an InvocationTargetException from invoke.
            final Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    private static String decodeName(final int start, final int count, final byte offset) {
        final byte[] bytes = NAME_BYTES;
        final int scaledCount = count * 4;
        int value = 114 - offset;
        int position = 4 - start * 4;
        // With count 0, as in both calls here, the result is one byte long, last is 0, and the
        // loop returns on its first pass without reading NAME_BYTES.
        final byte[] result = new byte[1 - scaledCount];
        final int last = 0 - scaledCount;
        int index = 0;
        if (bytes == null) {
            value = -value + last;
            position++;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor sets each char's high byte to 0 and its low
                // byte to the byte's value, so every byte becomes one char.
                return new String(result, 0);
            }
            index++;
            value = -bytes[position] + value;
            position++;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
