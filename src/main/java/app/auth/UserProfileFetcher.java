/*
 * Resolves a profile id to a ProfileId and starts an SDK authentication for it, reporting through
 * a UserProfileResultHandler that wraps the caller's callback. A lookup failure signalled as
 * ErrorBody is reported at once as a failed Result2, and nothing else runs. Otherwise the session
 * store's credentials for the profile are searched for one whose type matches the requested
 * biometric type. With no match authenticate runs on the profile alone; with a match
 * authenticateWith also receives the credential. Before either call, a stamp-refresh step runs on
 * a shared static Object[] reached through a ReflectionCache Field, so a failure there prevents
 * authentication.
 */
package app.auth;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.internal.u37bu1c3;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.bridge2.BiometricAuthType;
import auth.BiometricCredential;
import app.bridge.AuthTypeMapper;
import app.errors.ErrorBody;
import app.flutter.MirovelSdk;
import results.Failure;
import results.Result2;
import results.ResultCompanion;
import app.session.SessionStore;
import util.IntMixer;
import util.Preconditions;
import kotlin.jvm.functions.Function1;

public final class UserProfileFetcher {
    public final MirovelSdk mirovelSdk;
    /**
     * Supplies the ProfileId; its ErrorBody failure is the only one turned into a result instead
     * of propagating.
     */
    public final GetUserProfileUseCase userProfileUseCase;

    public UserProfileFetcher(
        MirovelSdk mirovelSdk,
        GetUserProfileUseCase useCase
    ) {
        // Both collaborators are checked at construction, so a null one fails here rather than on
        // the first fetch.
        Preconditions.checkParameterNotNull(mirovelSdk, "mirovelSDK");
        Preconditions.checkParameterNotNull(useCase, "getUserProfileUseCase");
        this.mirovelSdk = mirovelSdk;
        this.userProfileUseCase = useCase;
    }

    /**
     * Returns no value: the outcome reaches callback either directly on a lookup failure, or later
     * through the handler passed to the delegate.
     */
    public final void fetchUserProfile(
        String profileId,
        BiometricAuthType biometricAuthType,
        Function1 callback
    ) {
        try {
            ProfileId profile;
            try {
                if (false) {
                    throw (ErrorBody)null;
                }
                profile = this.userProfileUseCase.findUserProfile(profileId);
            } catch (ErrorBody errorBody) {
                ResultCompanion resultType = Result2.companion;
                Failure error = android.support.v4.media.session.a_2.y(errorBody.toException());
                callback.invoke(new Result2(error));
                return;
            }

            // The first credential whose type is the same reference as the mapped SDK type wins; a
            // null biometricAuthType is compared as null, so it selects a credential whose
            // getType() returns null, if there is one.
            BiometricCredential storedCredential = null;
            for (BiometricCredential credential
                : MirovelSdk.getClient().getSessionStore().loadSetForEntity(profile)) {
                if (credential.getType() == (biometricAuthType != null
                        ? AuthTypeMapper.toSdkType(biometricAuthType) : null)) {
                    storedCredential = credential;
                    break;
                }
            }
            // An empty set or no match leaves storedCredential null and selects the authenticate
            // path, which passes no credential.
            if (storedCredential == null) {
                SessionStore sessionStore = MirovelSdk.getClient().getSessionStore();
                UserProfileResultHandler resultHandler = new UserProfileResultHandler(callback);
                // Same stamp step as in AuthErrorListener; the resolve arguments again come to
                // 525, 47 and 21846, since a positive thread time yields 1 + 524, and
                // Color.blue(0) and KeyEvent.keyCodeFromString("") are 0.
                Object stateField = ReflectionCache.lookup(1481594967);
                if (stateField == null) {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int start = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 524;
                    int count = Color.blue(0) + 47;
                    char salt = (char) (KeyEvent.keyCodeFromString("") + 21846);
                    Object[] fieldName = new Object[1];
                    SessionStore.decodeFromBytes((byte) 0, (byte) 0, (byte) 0, fieldName);
                    stateField = ReflectionCache.resolve(start, count, salt, 1964772826, false, (String) fieldName[0], null);
                }
                // Reads the static Object[]; a null array or an expired stamp sends control to the
                // fetch below.
                Object[] cached = (Object[]) ((Field) stateField).get(null);
                long now;
                Object[] state;
                // The stored state is reused while its time stamp lies ahead, else it is fetched anew.
                refresh: {
                    if (cached != null) {
                        long expiry = ((long[]) cached[1])[0];
                        now = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                        if (expiry > now) {
                            state = new Object[2];
                            state[0] = new int[1];
                            long[] times = new long[1];
                            state[1] = times;
                            times[0] = ((long[]) cached[1])[0];
                            // Here the int slot is derived from the process start time, truncated
                            // to int, rather than from an identity hash.
                            int elapsed = (int) android.os.Process.getStartElapsedRealtime();
                            int inverted = ~elapsed;
                            int mixed = IntMixer.mix(~(elapsed | 0xdf8308dc) | 0x702320 | ~(inverted | 0x217ff77b), 988,
                                    (~(0xdff32bfc | inverted) | ~(0x217ff77b | elapsed)) * 988 + 159740439, 1726887619);
                            int shifted = mixed ^ mixed << 13;
                            int shiftedAgain = shifted ^ shifted >>> 17;
                            ((int[]) state[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                            break refresh;
                        }
                    }
                    // On the fetch path the class and method names come from
                    // SessionStore.decodeFromShorts, and the method is called with the same seed
                    // passed last to IntMixer above.
                    try {
                        Object[] args = {1726887619};
                        short[] table = SessionStore.shortTable;
                        byte tableByte = (byte) table[31];
                        Object[] className = new Object[1];
                        SessionStore.decodeFromShorts((byte) 41, (short) 259, tableByte, className);
                        Class<?> holder = Class.forName((String) className[0]);
                        byte nameByte = (byte) table[31];
                        short nameShort = (short) nameByte;
                        Object[] methodName = new Object[1];
                        SessionStore.decodeFromShorts(nameByte, nameShort, (byte) (nameShort | 0x29), methodName);
                        state = (Object[]) holder.getMethod((String) methodName[0], int.class).invoke(null, args);
                    } catch (Throwable e) {
                        // The invoked method's own exception is rethrown in place of the
                        // reflective wrapper, so callers see the original failure.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    now = ((long[]) state[1])[0];
                }
                // Example: a fetched array stamped 10000 leaves with 10000 + 4978 = 14978; on
                // reuse the base is the current reference value instead.
                long deadline = now + 4978L;
                ((long[]) state[1])[0] = deadline;
                Object targetField = ReflectionCache.lookup(1481594967);
                if (targetField == null) {
                    // makeMeasureSpec(0, 0) is 0 and TextUtils.lastIndexOf on an empty string
                    // gives -1, so the write lookup resolves with 525, 47 and 21846.
                    int start = 525 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    int count = Color.green(0) + 47;
                    char salt = (char) (21845 - TextUtils.lastIndexOf("", '0', 0));
                    Object[] fieldName = new Object[1];
                    SessionStore.decodeFromBytes((byte) 0, (byte) 0, (byte) 0, fieldName);
                    targetField = ReflectionCache.resolve(start, count, salt, 1964772826, false, (String) fieldName[0], null);
                }
                ((Field) targetField).set(null, state);
                // The handler is created before the stamp step but is handed to the delegate only
                // once the state has been written back.
                sessionStore.delegate.authenticate(
                    profile,
                    resultHandler
                );
            } else {
                // The credential path repeats the same steps with its own seed, keyed on the
                // session store's identity hash, and with a deadline 4921 past its base.
                SessionStore sessionStore = MirovelSdk.getClient().getSessionStore();
                UserProfileResultHandler resultHandler = new UserProfileResultHandler(callback);
                Object stateField = ReflectionCache.lookup(1481594967);
                if (stateField == null) {
                    // lastIndexOf gives -1, so start is 525; a zero fraction keeps count at 47;
                    // and a positive global action key timeout makes salt 21847 - 1 = 21846.
                    int start = 524 - TextUtils.lastIndexOf("", '0', 0);
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int count = 47 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char salt = (char) (21847 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1));
                    Object[] fieldName = new Object[1];
                    SessionStore.decodeFromBytes((byte) 0, (byte) 0, (byte) 0, fieldName);
                    stateField = ReflectionCache.resolve(start, count, salt, 1964772826, false, (String) fieldName[0], null);
                }
                Object[] cached = (Object[]) ((Field) stateField).get(null);
                long now;
                Object[] state;
                // The stored state is reused while its time stamp lies ahead, else it is fetched anew.
                refresh: {
                    if (cached != null) {
                        long expiry = ((long[]) cached[1])[0];
                        now = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                        if (expiry > now) {
                            state = new Object[2];
                            state[0] = new int[1];
                            long[] times = new long[1];
                            state[1] = times;
                            times[0] = ((long[]) cached[1])[0];
                            int inverted = ~System.identityHashCode(sessionStore);
                            int mixed = IntMixer.mix(~(inverted | 0xfed9e6bf) | 0xdcc9c013, 241,
                                    (~(0xdcd9c61b | inverted) | 0x220020a4) * -241 + 1243677468, -374020846);
                            int shifted = mixed ^ mixed << 13;
                            int shiftedAgain = shifted ^ shifted >>> 17;
                            ((int[]) state[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                            break refresh;
                        }
                    }
                    try {
                        // -374020846 is the same seed passed to IntMixer.mix on the reuse path.
                        Object[] args = {-374020846};
                        Object[] className = new Object[1];
                        SessionStore.decodeFromShorts((byte) 43, (short) 259, (byte) 41, className);
                        Class<?> holder = Class.forName((String) className[0]);
                        byte nameByte = (byte) SessionStore.shortTable[31];
                        short nameShort = (short) (nameByte | 0x53);
                        Object[] methodName = new Object[1];
                        SessionStore.decodeFromShorts(nameByte, nameShort, (byte) (nameShort + 1), methodName);
                        state = (Object[]) holder.getMethod((String) methodName[0], int.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    now = ((long[]) state[1])[0];
                }
                long deadline = now + 4921L;
                ((long[]) state[1])[0] = deadline;
                Object targetField = ReflectionCache.lookup(1481594967);
                if (targetField == null) {
                    // Thread priorities lie from -20 to 19, so adding 20 and shifting right by 6
                    // gives 0 and start stays 525; getMode(0) and the zero-degree conversion add
                    // nothing to count or salt either.
                    int start = 525 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    int count = View.MeasureSpec.getMode(0) + 47;
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    char salt = (char) ((degrees > 0.0 ? 1
                            : degrees == 0.0 ? 0 : -1) + 21846);
                    Object[] fieldName = new Object[1];
                    SessionStore.decodeFromBytes((byte) 0, (byte) 0, (byte) 0, fieldName);
                    targetField = ReflectionCache.resolve(start, count, salt, 1964772826, false, (String) fieldName[0], null);
                }
                ((Field) targetField).set(null, state);
                // authenticateWith receives the matched credential along with the profile; results
                // arrive through the handler, not from this method.
                sessionStore.delegate.authenticateWith(
                    profile,
                    storedCredential,
                    resultHandler
                );
            }
        } catch (Throwable throwable) {
            // Any failure outside the ErrorBody catch, including the reflective steps and the
            // delegate calls, is rethrown unchanged, and in that case callback is not invoked
            // here.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T lets checked exceptions escape fetchUserProfile without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
