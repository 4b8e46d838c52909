/*
 * Runs an authentication request for the signed-in profile, checking in order that the credential
 * maps to a WorkflowStep and that the session store holds a profile and credentials. Each failed
 * check sends an error with its own ErrorCallback code to the caller, and the call stops there.
 * The request that passes then chains a check that the profile's registered authenticators contain
 * the step, built from AuthenticatorManager, CredentialTypeMapper and AuthResultMapper, with a
 * DeregistrationCheck value. It hands completion to ThreadIdRunnable and errors to
 * CallbackHubErrorConsumer on a scheduler. dispatchCall routes argument arrays either to
 * selectAuthField, which picks the handler field for the step type, or to checkPinDeregistration,
 * which refuses PIN steps. Error messages come from decodeString over the static charTable.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.f_2;
import A4.g_2;
import A4.k_2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCallback;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Method;

import io.reactivex.rxjava3.core.Scheduler;
import r4.b_2;
import r4.c_2;

import callback.VoidErrorCallback;

import auth.Completable;
import auth.BiometricCredential;

@SuppressLint("CheckResult")
public final class CallbackHub {
    /**
     * Starts null, and the static block then replaces it through initStringTable. decodeName reads
     * it, and its length feeds one reflective lookup.
     */
    private static byte[] stringTable = null;
    private static int tableKey;
    private static char[] charTable;

    private final ProfileStore sessionStore;
    private final AuthenticatorManager registrationRepository;

    /**
     * Despite the names, selectAuthField returns this field for steps mapped to 1 (BIOMETRIC) and
     * customAuthenticator for those mapped to 2 (CUSTOM), and callers cast whichever it returns to
     * RegistrationAction.
     */
    private final RequestHandler2 biometricAuthenticator;
    private final DeregistrationRequestHandler customAuthenticator;
    /**
     * Not chosen by selectAuthField. It is reachable only through the static getPinAuthenticator
     * accessor.
     */
    private final ThrowableErrorMapper pinAuthenticator;

    static {
        initStringTable();
        charTable = new char[]{};
    }

    public CallbackHub(
            ProfileStore sessionStore,
            AuthenticatorManager registrationRepository,
            RequestHandler2 biometricAuthenticator,
            DeregistrationRequestHandler customAuthenticator,
            ThrowableErrorMapper pinAuthenticator
    ) {
        this.sessionStore = sessionStore;
        this.registrationRepository = registrationRepository;

        this.biometricAuthenticator = biometricAuthenticator;
        this.customAuthenticator = customAuthenticator;
        this.pinAuthenticator = pinAuthenticator;
    }

    /**
     * Static accessor that exposes the otherwise private pinAuthenticator field to code holding a
     * hub instance.
     */
    public static final ThrowableErrorMapper getPinAuthenticator(CallbackHub hub) {
        return hub.pinAuthenticator;
    }

    public final void authenticate(BiometricCredential params, VoidErrorCallback callback) {
        // A null result means the credential has no matching step, so INVALID_AUTHENTICATOR is
        // reported before the session is consulted.
        WorkflowStep authMethod = WorkflowStep.Factory.fromMethod(params);
        if (authMethod == null) {
            WebErrorBuilder errorBuilder = new WebErrorBuilder(ErrorCallback.INVALID_AUTHENTICATOR);
            Object[] decoded = new Object[1];
            // This message is decoded with reverse set to true, unlike the other errors here,
            // which use false.
            decodeString("", new int[]{}, true, decoded);
            callback.onError(errorBuilder
                    .withMessage(((String) decoded[0]).intern())
                    .newResult()
            );
            return;
        }

        ProfileId profileId = sessionStore.getUserProfile();
        Utf8ByteString credentials = sessionStore.getCredentials();

        // Both values are required. A missing profile or missing credentials both report
        // USER_NOT_AUTHENTICATED, with no further work.
        if (profileId == null || credentials == null) {
            WebErrorBuilder errorBuilder = new WebErrorBuilder(ErrorCallback.USER_NOT_AUTHENTICATED);
            Object[] decoded = new Object[1];
            decodeString("", new int[]{}, false, decoded);
            callback.onError(errorBuilder
                    .withMessage(((String) decoded[0]).intern())
                    .newResult()
            );
            return;
        }

        authenticateWith(profileId, credentials, authMethod, callback);
    }

    /**
     * Packs the step and callback in the order checkPinDeregistration reads them. The other
     * arguments are runtime probes passed to dispatchCall, whose return value is ignored here; any
     * outcome reaches the caller only through the callback.
     */
    public static void deregister(WorkflowStep authMethod, c_2 callback) {
        Object[] args = new Object[]{authMethod, callback};
        int totalMemory = MemoryProbeFunction.getTotalMemory();
        int priority = TickSource.getThreadPriority();
        int threadCount = CallbackTask2.getThreadCount();
        dispatchCall(
                2053716476,
                -2053716476,
                priority,
                args,
                ErrorBodyConverter.getElapsedCpuTime(),
                threadCount,
                totalMemory
        );
    }

    /**
     * Reads args as {hub, step}. Ordinals mapped to 1 or 2 return the matching handler field,
     * while 3 (PIN) and any unmapped ordinal, which reads as 0 and hits default, return null.
     */
    private static Object selectAuthField(Object[] args) {
        CallbackHub callbackHub = (CallbackHub) args[0];

        WorkflowStep authMethod = (WorkflowStep) args[1];

        Object selected = null;
        switch (AuthTypeSwitchMap.ordinalMap[authMethod.getType().ordinal()]) {
            case 1:
                selected = callbackHub.biometricAuthenticator;
                break;
            case 2:
                selected = callbackHub.customAuthenticator;
                break;
            case 3:
                selected = null;
                break;
            default:
                break;
        }

        return selected;
    }

    /**
     * Reads args as {step, callback} and always returns null. The callback must be an f_2, or the
     * cast throws ClassCastException. Any non-PIN step calls its a method. PIN steps get an
     * AUTHENTICATOR_PIN_DEREGISTRATION_NOT_POSSIBLE error passed to b instead.
     */
    private static Object checkPinDeregistration(Object[] args) {
        WorkflowStep authMethod = (WorkflowStep) args[0];

        c_2 callback = (c_2) args[1];

        if (authMethod.getType() != Completable.PIN) {
            ((f_2) callback).a();
        } else {
            WebErrorBuilder errorBuilder =
                    new WebErrorBuilder(ErrorCallback.AUTHENTICATOR_PIN_DEREGISTRATION_NOT_POSSIBLE);
            Object[] decoded = new Object[1];
            decodeString("", new int[]{}, false, decoded);
            ((f_2) callback).b(
                errorBuilder
                    .withMessage(((String) decoded[0]).intern())
                    .newResult()
            );
        }

        return null;
    }

    // Routes the call to selectAuthField or checkPinDeregistration through an opaque arithmetic check.
    public static Object dispatchCall(
            int key,
            int keyComplement,
            int salt,
            Object[] args,
            int modifier,
            int factor,
            int mask
    ) {
        // The bit steps derive keyOnly = key & ~keyComplement and complementOnly = keyComplement &
        // ~key. For example, key 1100 and complement 1010 in binary give 0100 and 0010.
        int invertedComplement = ~keyComplement;
        int complementOnly = ~(invertedComplement | key);
        int invertedKey = ~key;
        int keyOnly = ~(invertedKey | keyComplement);
        // maskedKey works out to (mask & key) | keyOnly, and unmaskedBits to (~mask &
        // keyComplement) | keyOnly | complementOnly.
        int maskedKey = ~(~mask | invertedKey) | keyOnly;
        int unmaskedBits = ~(mask | invertedComplement) | (keyOnly | complementOnly);
        int mixed = M_2.t(modifier, 1787681333, -168536539 * factor + (key + keyComplement + salt));
        // Only whether M_2.g returns 1 decides the route: 1 goes to selectAuthField, anything else
        // to checkPinDeregistration. The args layout must match the branch taken, or the casts in
        // that handler throw ClassCastException.
        if (M_2.g(mixed, -2030960640,
                modifier * 30625011 + (factor * 1252505731 + (salt * -925913209
                + (unmaskedBits * 432 + (maskedKey * 432 + (complementOnly * -864
                + (keyComplement * -925912777 + (key * -925914073 + 175428941))))))),
                899809280,
                1778253824 * mixed + (216268800 * modifier + (1604583424 * factor + (366215168 * salt
                + (-1289454384 * unmaskedBits + (maskedKey * -1289454384 + (-1716058528 * complementOnly
                + (-923239215 * keyComplement + (-1349843359 * key + 1460535296)))))))))
                != 1) {
            return CallbackHub.checkPinDeregistration(args);
        }
        return CallbackHub.selectAuthField(args);
    }

    /**
     * Turns Completable ordinals into the small case numbers used by selectAuthField's switch,
     * independent of declaration order.
     */
    public static final class AuthTypeSwitchMap {
        /**
         * Sized to the enum, so every ordinal is a valid index, and ordinals not assigned below
         * stay 0.
         */
        public static final int[] ordinalMap = new int[Completable.values().length];

        static {
            try {
                // Each NoSuchFieldError catch lets the remaining entries still be filled if one
                // constant is absent at runtime.
                ordinalMap[Completable.BIOMETRIC.ordinal()] = 1;
            } catch (NoSuchFieldError ignore) {
            }
            try {
                ordinalMap[Completable.CUSTOM.ordinal()] = 2;
            } catch (NoSuchFieldError ignore) {
            }
            try {
                ordinalMap[Completable.PIN.ordinal()] = 3;
            } catch (NoSuchFieldError ignore) {
            }
        }
    }

    /**
     * The contract callers cast the selected handler field to; perform receives the step, profile,
     * credentials and caller's callback.
     */
    public static interface RegistrationAction {
        void perform(
                WorkflowStep authMethod,
                ProfileId profileId,
                Utf8ByteString credentials,
                VoidErrorCallback callback
        );
    }

    /**
     * Packs args in the {hub, step} order selectAuthField expects and casts the result. A null
     * result, from PIN or an unmapped type, skips perform, so the callback gets nothing from this
     * method.
     */
    private static final void startAuthentication(
            CallbackHub th,
            WorkflowStep authMethod,
            ProfileId profileId,
            Utf8ByteString credentials,
            VoidErrorCallback callback
    ) {
        Object[] args = new Object[]{th, authMethod};
        int uid = TopicSubscriber.currentUid();
        int maxMemory = TickSource.getMaxMemory();
        int cpuTime = ErrorBodyConverter.getElapsedCpuTime();
        RegistrationAction action = (RegistrationAction) dispatchCall(
                1463930915,
                -1463930914,
                maxMemory,
                args,
                ErrorResultRecoveryMapper.uptimeSnapshot(),
                cpuTime,
                uid
        );

        if (action != null)
            action.perform(authMethod, profileId, credentials, callback);
    }

    /**
     * Same packing and dispatch as deregister, kept private; the dispatch result is likewise
     * discarded.
     */
    private static final void invokeDeregistration(WorkflowStep authMethod, c_2 callback) {
        Object[] args = new Object[]{authMethod, callback};
        int totalMemory = MemoryProbeFunction.getTotalMemory();
        int priority = TickSource.getThreadPriority();
        int threadCount = CallbackTask2.getThreadCount();
        dispatchCall(
                2053716476,
                -2053716476,
                priority,
                args,
                ErrorBodyConverter.getElapsedCpuTime(),
                threadCount,
                totalMemory
        );
    }

    /**
     * Public static forwarder, so code outside the class can start authentication without access
     * to the private method.
     */
    public static void runAuthentication(
            CallbackHub instance,
            WorkflowStep authMethod,
            ProfileId profileId,
            Utf8ByteString credentials,
            VoidErrorCallback callback
    ) {
        startAuthentication(instance, authMethod, profileId, credentials, callback);
    }

    /**
     * Performs the same lookup as startAuthentication but returns the handler, or null, without
     * invoking it.
     */
    private final RegistrationAction findRegistrationAction(WorkflowStep authMethod) {
        Object[] args = new Object[]{this, authMethod};
        int uid = TopicSubscriber.currentUid();
        int maxMemory = TickSource.getMaxMemory();
        int cpuTime = ErrorBodyConverter.getElapsedCpuTime();
        return (RegistrationAction) dispatchCall(
                1463930915,
                -1463930914,
                maxMemory,
                args,
                ErrorResultRecoveryMapper.uptimeSnapshot(),
                cpuTime,
                uid
        );
    }

    /**
     * Wraps a DeregistrationCheck for the given step in a g_2 with flag 0.
     */
    private final b_2 buildAuthObservable(WorkflowStep authMethod) {
        //@formatter:off
        return new g_2(new DeregistrationCheck(authMethod), 0);
        //@formatter:on
    }

    /**
     * Maps each registered identity of the profile to its WorkflowStep and tests whether the
     * requested step is among them. That result goes to h together with AuthResultMapper.INSTANCE,
     * whose apply turns true into i_2.c and false into an AUTHENTICATOR_NOT_REGISTERED error.
     */
    private final b_2 checkAuthTypeAvailable(WorkflowStep authMethod, ProfileId profileId) {
        //@formatter:off
        return registrationRepository.buildFilteredStream(profileId)
                .map(CredentialTypeMapper.INSTANCE)
                .contains(authMethod)
                .h(AuthResultMapper.INSTANCE);
        //@formatter:on
    }

    private final void authenticateWith(
            ProfileId profileId,
            Utf8ByteString credentials,
            WorkflowStep authMethod,
            VoidErrorCallback callback
    ) {
        // The availability check is built first and combined through a with the
        // DeregistrationCheck value. The combined value is what gets subscribed below.
        b_2 completable = checkAuthTypeAvailable(authMethod, profileId).a(buildAuthObservable(authMethod));
        Scheduler scheduler = q4.b_2.a();
        ThreadIdRunnable onComplete = new ThreadIdRunnable(
                this,
                authMethod,
                profileId,
                credentials,
                callback
        );
        // The same caller callback goes to both the error consumer and the completion runnable, so
        // either path can report back.
        CallbackHubErrorConsumer onError = new CallbackHubErrorConsumer<>(callback, this);
        A4.b_2 observer = new A4.b_2(onError, onComplete, 2);
        try {
            // NullPointerException passes through unchanged. Every other throwable is handed to
            // M_2.j with the fixed message, and the value returned is thrown.
            completable.j(new k_2(observer, scheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw M_2.j(e, e, "Actually not, but can't pass out an exception otherwise...", e);
        }
    }

    // Decodes an obfuscated string into result[0]; params holds offset, length, shift and rotation.
    private static void decodeString(String data, int[] params, boolean reverse, Object[] result) {
        // As in the other decoder, every throwable is routed out through sneakyThrow unchanged.
        try {
            // When non-null, each byte of data chooses, per position, which of two reflective char
            // functions decodes that character. Data then needs at least length bytes.
            byte[] flags = data != null ? data.getBytes("ISO-8859-1") : null;
            DecodeCursor cursor = new DecodeCursor();
            // params must hold four entries: a start index into the table, the output length, a
            // value subtracted from each char, and a left-rotation count.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                // Each table char is remapped through a reflective int-to-char method, and the
                // mapped copy replaces the local table for this call only.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char value = table[i];
                        char converted;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.find(563365234);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int first = 480 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                int second = KeyEvent.getDeadChar(0, 0) + 46;
                                char key = (char) (34304 - TextUtils.getCapsMode("", 0, 0));
                                byte nameBase = (byte) (tableKey & 5);
                                byte nameCount = (byte) (nameBase - 1);
                                method = ReflectionCache.load(first, second, key, 214372607, false,
                                        decodeName(nameBase, nameCount, (byte) nameCount), new Class[]{intType});
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[i] = converted;
                    }
                    table = mapped;
                }
                char[] chars = new char[length];
                char previous = '\0';
                // Takes length chars starting at offset, so the table must hold offset+length
                // entries or arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(table, offset, chars, 0, length);
                if (flags != null) {
                    char[] decoded = new char[length];
                    cursor.index = 0;
                    while (true) {
                        int position = cursor.index;
                        if (position >= length) {
                            chars = decoded;
                            break;
                        }
                        // A flag of 1 selects the first two-argument function. Any other value
                        // selects the second. Both receive the current char and the previously
                        // decoded char.
                        if (flags[position] == 1) {
                            char current = chars[position];
                            char converted;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.find(-868943691);
                                if (method == null) {
                                    int first = (ViewConfiguration.getPressedStateDuration() >> 16) + 2811;
                                    int second = 46 - TextUtils.getTrimmedLength("");
                                    char key = (char) Color.alpha(0);
                                    byte nameBase = (byte) 0;
                                    byte nameCount = nameBase;
                                    method = ReflectionCache.load(first, second, key, -513299144, false,
                                            decodeName(nameBase, nameCount, (byte) nameCount),
                                            new Class[]{intType, intType});
                                }
                                converted = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[position] = converted;
                        } else {
                            char current = chars[position];
                            char converted;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.find(1430294384);
                                if (method == null) {
                                    int first = MotionEvent.axisFromString("") + 2858;
                                    float minVolume = AudioTrack.getMinVolume();
                                    int second = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 48;
                                    char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    byte nameBase = (byte) stringTable.length;
                                    byte nameCount = (byte) (nameBase - 4);
                                    method = ReflectionCache.load(first, second, key, 2014567165, false,
                                            decodeName(nameBase, nameCount, (byte) nameCount),
                                            new Class[]{intType, intType});
                                }
                                converted = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[position] = converted;
                        }
                        // The newly decoded char becomes the second argument for the next
                        // position, so positions must be processed in order.
                        previous = decoded[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // The loop relies on this reflected call to advance cursor.index,
                            // because nothing else in the loop increments it.
                            Object method = ReflectionCache.find(-715918150);
                            if (method == null) {
                                int first = KeyEvent.keyCodeFromString("") + 48;
                                float minVolume = AudioTrack.getMinVolume();
                                method = ReflectionCache.load(first,
                                        48 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16), -134176457, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                // Rotates left by rotation, which must not exceed length. For example, abcde with
                // rotation 2 copies cde to the front and ab to the end, giving cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reverse happens after rotation, so the two steps are not interchangeable. For
                // example, abc reversed gives cba.
                if (reverse) {
                    char[] reversed = new char[length];
                    int i = 0;
                    while (true) {
                        cursor.index = i;
                        if (i >= length) {
                            break;
                        }
                        reversed[i] = chars[length - i - 1];
                        i++;
                    }
                    chars = reversed;
                }
                // Subtracts params[2] from every char with char wraparound. For example, shift 3
                // turns d (100) into a (97).
                if (shift > 0) {
                    cursor.index = 0;
                    while (true) {
                        int i = cursor.index;
                        if (i >= length) {
                            break;
                        }
                        chars[i] -= params[2];
                        cursor.index = i + 1;
                    }
                }
                result[0] = new String(chars);
                return;
            }
            // Unwraps the target exception from a failed reflective invoke so the original cause
            // is what escapes.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds count*3+1 bytes. The value starts at 111-base, and each later byte subtracts the next
     * stringTable entry, reading from index 4-start*4. With no table, the first value is last
     * minus index instead. The table must hold count*3 entries past the start index.
     */
    private static String decodeName(short base, short count, int start) {
        int value = 111 - base;
        byte[] table = stringTable;
        int last = count * 3;
        int index = 4 - start * 4;
        byte[] bytes = new byte[last + 1];
        int position = -1;
        if (table == null) {
            value = last - index;
            index++;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                return new String(bytes, 0);
            }
            byte delta = table[index];
            index++;
            value -= delta;
        }
    }

    public static void initStringTable() {
        stringTable = new byte[]{};
        tableKey = 195;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
