/*
 * Registers an authenticator for the profile held by the session. registerAuthenticator converts
 * the BiometricCredential with WorkflowStep.Factory.fromMethod. It sends INVALID_AUTHENTICATOR
 * straight to callback.onError when that fails, and USER_NOT_AUTHENTICATED when the session lacks
 * a profile id or credentials. Otherwise executeRegistration combines three checks (not already
 * registered, supported for the profile, user not deregistered) and subscribes an observer built
 * from MaxMemoryTask and AuthenticationErrorForwarder. onChecksPassed then hands the request to
 * the biometric or custom handler that getHandler picks, and the error tags come from decrypt.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.k_2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import auth.BiometricCredential;

import callback.EntityCallback;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode7;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Method;

import io.reactivex.rxjava3.core.Scheduler;
import r4.b_2;

public final class AuthenticationHandler3 {

    /**
     * Source bytes for buildName, set by initNameBytes in the static initializer before any lookup
     * can run.
     */
    private static byte[] nameBytes = null;
    /**
     * keyLong, keyInt and keyChar are each XORed with the same 64-bit constant in decrypt and
     * folded into every output char.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;

    /**
     * Supplies the current profile id and credentials; both must be non-null for registration to
     * go ahead.
     */
    private final ProfileStore session;
    /**
     * Provides the two authenticator streams used by the not-registered and supported checks.
     */
    private final AuthenticatorManager authenticatorRepository;
    /**
     * Answers, through checkValid, whether the profile is still valid for the deregistration
     * check.
     */
    private final ProfileRepository userRepository;
    /**
     * Receives registrations whose type is BIOMETRIC.
     */
    private final AuthenticationHandler biometricHandler;
    /**
     * Receives registrations whose type is CUSTOM; the constructor takes it before
     * biometricHandler, so callers must keep that argument order.
     */
    private final RegistrationHandler customHandler;
    /**
     * Holds the constructor's errorConverter despite its name; it is reached from outside only
     * through getContext.
     */
    private final ErrorTranslator2 context;

    static {
        initNameBytes();
        keyLong = 4299453911527584262L;
        keyInt = -577399048;
        keyChar = '\u96f8';
    }

    public AuthenticationHandler3(ProfileStore session, AuthenticatorManager authenticatorRepository, ProfileRepository userRepository, RegistrationHandler customHandler, AuthenticationHandler biometricHandler, ErrorTranslator2 errorConverter) {
        this.session = session;
        this.authenticatorRepository = authenticatorRepository;
        this.userRepository = userRepository;
        this.customHandler = customHandler;
        this.biometricHandler = biometricHandler;
        this.context = errorConverter;
    }

    /**
     * Static accessor so code holding only a handler reference can reach its error translator.
     */
    public static final ErrorTranslator2 getContext(AuthenticationHandler3 handler) {
        return handler.context;
    }

    public void registerAuthenticator(final BiometricCredential authenticatorType, final EntityCallback callback) {
        final WorkflowStep authMethod = WorkflowStep.Factory.fromMethod(authenticatorType);
        // A credential with no matching WorkflowStep is reported synchronously and nothing else
        // runs.
        if (authMethod == null) {
            MemoryErrorBuilder errorBuilder = new MemoryErrorBuilder(ErrorCode7.INVALID_AUTHENTICATOR);
            int offset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
            char keyMask = (char) (ExpandableListView.getPackedPositionGroup(0L) + 46624);
            Object[] out = new Object[1];
            decrypt("",
                    "",
                    offset, "", keyMask, out);
            callback.onError(errorBuilder
                    .withTag(((String) out[0]).intern())
                    .build());
            return;
        }

        final ProfileId profileId = session.getProfileId();
        final Utf8ByteString credentials = session.getCredentials();
        // A missing profile id and missing credentials both map to USER_NOT_AUTHENTICATED.
        if (profileId != null && credentials != null) {
            executeRegistration(profileId, authMethod, credentials, callback);
        } else {
            MemoryErrorBuilder errorBuilder = new MemoryErrorBuilder(ErrorCode7.USER_NOT_AUTHENTICATED);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1688961989;
            char keyMask = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 65290);
            Object[] out = new Object[1];
            decrypt("",
                    "",
                    offset, "", keyMask, out);
            callback.onError(errorBuilder
                    .withTag(((String) out[0]).intern())
                    .build());
        }
    }

    @SuppressLint("CheckResult")
    private void executeRegistration(ProfileId profileId, WorkflowStep authMethod, Utf8ByteString credentials, EntityCallback callback) {
        // Checks are joined with a(...) in this order: already-registered, then supported, then
        // deregistered; each one fails with its own ErrorCode7.
        b_2 checks = ensureNotRegistered(authMethod, profileId)
                .a(ensureAuthenticatorSupported(authMethod, profileId))
                .a(ensureUserNotDeregistered(profileId));
        Scheduler scheduler = q4.b_2.a();
        // MaxMemoryTask gets the same values that onChecksPassed takes besides the handler, and
        // AuthenticationErrorForwarder gets the callback and this handler; both go into one
        // observer.
        MaxMemoryTask onComplete = new MaxMemoryTask(this, authMethod, profileId, credentials, callback);
        AuthenticationErrorForwarder onError = new AuthenticationErrorForwarder<>(callback, this);
        A4.b_2 observer = new A4.b_2(onError, onComplete, 2);
        try {
            // A NullPointerException is rethrown unchanged; any other Throwable from subscribing
            // is passed to M_2.j and its result is thrown.
            checks.j(new k_2(observer, scheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw M_2.j(e, e, "", e);
        }
    }

    /**
     * Static entry that continues a registration once the checks have passed, taking the handler
     * explicitly and delegating to registerWithHandler.
     */
    public static void onChecksPassed(AuthenticationHandler3 handler, WorkflowStep authMethod, ProfileId profileId, Utf8ByteString credentials, EntityCallback callback) {
        registerWithHandler(handler, authMethod, profileId, credentials, callback);
    }

    /**
     * When getHandler finds no handler for the type, this returns without calling the callback.
     */
    private static void registerWithHandler(AuthenticationHandler3 handler, WorkflowStep authMethod, ProfileId profileId, Utf8ByteString credentials, EntityCallback callback) {
        AuthenticatorTypeHandler typeHandler = handler.getHandler(authMethod);
        if (typeHandler != null) {
            typeHandler.handle(authMethod, profileId, credentials, callback);
        }
    }

    /**
     * checkValid's Boolean goes to DeregistrationCheck, which turns false into a USER_DEREGISTERED
     * error.
     */
    private b_2 ensureUserNotDeregistered(final ProfileId profileId) {
        return userRepository.checkValid(profileId)
                .h(DeregistrationCheck.INSTANCE);
    }

    /**
     * The method counts as supported when some item from getItemsObservable maps to a WorkflowStep
     * equal to authMethod; a false result becomes AUTHENTICATOR_NOT_SUPPORTED through
     * NotSupportedCheck.
     */
    private b_2 ensureAuthenticatorSupported(final WorkflowStep authMethod, final ProfileId profileId) {
        return authenticatorRepository.getItemsObservable(profileId)
                .map(AuthenticatorTypeMapper.INSTANCE)
                .contains(authMethod)
                .h(NotSupportedCheck.INSTANCE);

    }

    /**
     * Looks for authMethod among the types in buildFilteredStream; AlreadyRegisteredCheck fails
     * when it is found, and also for the PIN type.
     */
    private b_2 ensureNotRegistered(final WorkflowStep authMethod, final ProfileId profileId) {
        return authenticatorRepository.buildFilteredStream(profileId)
                .map(AuthenticatorTypeExtractor.INSTANCE)
                .contains(authMethod)
                .h(new AlreadyRegisteredCheck(authMethod));
    }

    /**
     * Only BIOMETRIC and CUSTOM map to a handler; every other type falls through the switch to
     * null.
     */
    private AuthenticatorTypeHandler getHandler(final WorkflowStep authMethod) {
        switch (authMethod.getType()) {
            case BIOMETRIC:
                return biometricHandler;
            case CUSTOM:
                return customHandler;
        }
        return null;
    }

    // Restores an obfuscated string; the cipher steps are resolved reflectively at runtime.
    private static void decrypt(String table, String data, int offset, String key, char keyMask, Object[] out) {
        try {
            // A null argument leaves its array null, so the length reads below throw
            // NullPointerException, which sneakyThrow passes on.
            char[] keyChars = key != null ? key.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] tableChars = table != null ? table.toCharArray() : null;
            DecodeCursor state = new DecodeCursor();
            // Key and table are copied because both are rewritten while decoding. The key needs at
            // least four chars for the index % 4 read, and the table needs at least three for the
            // seed edit.
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            // Seeds: the first key char is XORed with keyMask, and the third table char is shifted
            // by offset, truncated to char.
            keyCopy[0] ^= keyMask;
            tableCopy[2] += (char) offset;
            int dataLength = dataChars.length;
            char[] result = new char[dataLength];
            state.index = 0;
            // Unlike the other decrypt methods, this loop advances state.index itself at the end
            // of each pass.
            while (state.index < dataLength) {
                try {
                    Object firstMethod = ReflectionCache.cached(1578291187);
                    if (firstMethod == null) {
                        firstMethod = ReflectionCache.resolve(96 - Color.red(0), android.os.Process.getGidForName("") + 49,
                                (char) View.getDefaultSize(0, 0), 1933679230, false, "", new Class[]{Object.class});
                    }
                    // first and second come from reflective calls on state and are used as table
                    // and key indices, so they must fall within those arrays.
                    int first = (Integer) ((Method) firstMethod).invoke(null, new Object[]{state});
                    Object secondMethod = ReflectionCache.cached(-1072945908);
                    if (secondMethod == null) {
                        int nameOffset = 2339 - ImageFormat.getBitsPerPixel(0);
                        int nameLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 45;
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        char nameKey = (char) (-1
                                - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        secondMethod = ReflectionCache.resolve(nameOffset, nameLength, nameKey, -312512383, false,
                                buildName(b1, b2, (byte) b2), new Class[]{Object.class});
                    }
                    int second = (Integer) ((Method) secondMethod).invoke(null, new Object[]{state});

                    // The key slot cycles every four positions; for example index 5 reads
                    // keyCopy[1]. The product with 32718 is an int that can exceed the char range.
                    int mixed = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[first];
                    // The arguments are (state, mixed, table char), matching the resolved (Object,
                    // int, int) signature. This call is the only step in the loop that can set
                    // state.value, which is read into keyCopy[second] below.
                    Object[] updateArgs = new Object[3];
                    updateArgs[2] = (int) tableChar;
                    updateArgs[1] = mixed;
                    updateArgs[0] = state;
                    Object updateMethod = ReflectionCache.cached(1824875214);
                    if (updateMethod == null) {
                        int nameOffset = 923 - TextUtils.getOffsetAfter("", 0);
                        int nameLength = 46 - View.combineMeasuredStates(0, 0);
                        char nameKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 14416);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) (b1 + 1);
                        updateMethod = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 1100363587, false,
                                buildName(b1, b2, (byte) (b2 - 1)), new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) updateMethod).invoke(null, updateArgs);

                    int mixedSecond = keyCopy[second] * 32718;
                    char tableCharSecond = tableCopy[first];
                    Object[] mixArgs = new Object[2];
                    mixArgs[1] = (int) tableCharSecond;
                    mixArgs[0] = mixedSecond;
                    Object mixMethod = ReflectionCache.cached(-518940062);
                    if (mixMethod == null) {
                        int nameOffset = ExpandableListView.getPackedPositionGroup(0L) + 923;
                        int nameLength = 46 - KeyEvent.getDeadChar(0, 0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char nameKey = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 14416);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) (b1 + 3);
                        mixMethod = ReflectionCache.resolve(nameOffset, nameLength, nameKey, -868036625, false,
                                buildName(b1, b2, (byte) (b2 - 3)), new Class[]{int.class, int.class});
                    }
                    // The returned char replaces table entry second, and state.value replaces key
                    // entry second, so later positions see the updated arrays.
                    char mixedChar = (Character) ((Method) mixMethod).invoke(null, mixArgs);

                    tableCopy[second] = mixedChar;
                    char keyValue = keyCopy[second] = state.value;
                    int index = state.index;
                    // Each output char is the low 16 bits of an XOR of the updated key char, the
                    // data char and the three static keys, each key first XORed with the same
                    // constant. The int and char casts keep only 32 and 16 bits of the last two.
                    result[index] = (char) (int) (keyValue ^ dataChars[index] ^ (keyLong ^ 0x8a21ced5dd9596f8L)
                            ^ (int) (keyInt ^ 0x8a21ced5dd9596f8L)
                            ^ (char) (int) (keyChar ^ 0x8a21ced5dd9596f8L));
                    state.index = index + 1;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The text is handed back through out[0]; callers intern it and use it as an error
            // tag.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds count * 4 + 1 bytes starting from offset * 2 + 65, or from position + last when
     * nameBytes is null. It adds nameBytes entries from index 4 - start * 3 onward. Every call in
     * this file passes count 0, so it returns one char and reads no entries.
     */
    private static String buildName(short start, short offset, int count) {
        int last = count * 4;
        byte[] source = nameBytes;
        int value = offset * 2 + 65;
        int position = 3 - start * 3;
        byte[] bytes = new byte[last + 1];
        if (source == null) {
            value = position + last;
        }
        int i = 0;
        while (true) {
            position++;
            bytes[i] = (byte) value;
            int next = i + 1;
            if (i == last) {
                return new String(bytes, 0);
            }
            value += source[position];
            i = next;
        }
    }

    public static void initNameBytes() {
        nameBytes = new byte[]{};
    }

    /**
     * Throws any Throwable unchecked; erasure makes the cast to T a no-op.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Implemented by the biometric and custom handler types, since getHandler returns those fields
     * as this interface.
     */
    public interface AuthenticatorTypeHandler {
        void handle(final WorkflowStep authMethod, final ProfileId profileId, final Utf8ByteString credentials, final EntityCallback callback);
    }
}
