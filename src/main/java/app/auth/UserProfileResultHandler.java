/*
 * Adapts a two-entity SDK callback to a Kotlin Function1 that takes a Result2. onSuccess wraps the
 * profile id in ProfileData, and adds mapped custom info when it is present, as a ProfileSuccess.
 * onError runs two reflective read, refresh and write-back cycles on a static Object[] reached
 * through a Field from ReflectionCache, using SystemErrorHandler's helpers and then
 * ErrorListener's. It then sends a Failure built from the delegate's code and the error message.
 * Throwables raised on the error path leave unchanged through rethrow.
 */
package app.auth;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorListener;
import com.mirovel.mobile.sdk.android.handlers.error.SystemErrorHandler;
import com.mirovel.mobile.sdk.android.internal.u37bu1c3;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.bridge2.ProfileData;
import app.bridge2.ProfileSuccess;
import app.errors.ErrorBody;
import app.mapper.CustomInfoMapper;
import results.Result2;
import results.ResultCompanion;
import results.Failure;
import util.IntMixer;
import util.Preconditions;
import callback.TwoEntityCallback;
import kotlin.jvm.functions.Function1;

/**
 * Maps the profile result onto a Function1 callback. Success yields ProfileSuccess, and failure
 * yields a Result2 holding the error's JSON body.
 */
public final class UserProfileResultHandler implements TwoEntityCallback {
    /**
     * Gets one Result2 per onSuccess call and per completed onError call; an exception in
     * onError's reflective steps stops it before the callback is invoked.
     */
    public final Function1 callback;

    public UserProfileResultHandler(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onError(SystemErrorHandler error) {
        // Wrapping the whole body lets checked reflective exceptions pass out of this override,
        // which declares none.
        try {
            Preconditions.checkNotNull(error, "error");
            ResultCompanion companion = Result2.companion;
            // Resolve the guard field on first use
            Object guardField = ReflectionCache.lookup(1481594967);
            // With no cached Field, it is resolved from platform-derived start, length and key
            // values and from a name that decodeWithKey writes into the one-element array.
            if (guardField == null) {
                int start = View.MeasureSpec.getSize(0) + 525;
                int length = 47 - (ViewConfiguration.getPressedStateDuration() >> 16);
                char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 21847);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] decoded = new Object[1];
                SystemErrorHandler.decodeWithKey(zero, zeroCopy, (byte) zeroCopy, decoded);
                guardField = ReflectionCache.resolve(start, length, key, 1964772826, false, (String) decoded[0], null);
            }
            // A null stored array goes straight to the rebuild; otherwise slot 1 holds a long[1]
            // that is compared with the current reading.
            Object[] state = (Object[]) ((Field) guardField).get(null);
            Class<?> intType = int.class;
            long now;
            Object[] nextState;
            // Reuse the stored state while it is still ahead, otherwise rebuild it
            refresh: {
                if (state != null) {
                    long stored = ((long[]) state[1])[0];
                    // The comparison value comes from the Method at index 0 of u37bu1c3.Ι, invoked
                    // statically with no arguments.
                    now = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    // Strict comparison: a stored 5000 against 4999 reuses, while 5000 against
                    // 5000 rebuilds.
                    if (stored > now) {
                        nextState = new Object[2];
                        nextState[0] = new int[1];
                        long[] timestamps = new long[1];
                        nextState[1] = timestamps;
                        timestamps[0] = ((long[]) state[1])[0];
                        // This cycle seeds its int from the identity hash of the error object, so
                        // distinct error instances usually give different seeds.
                        int identityHash = System.identityHashCode(error);
                        int notIdentityHash = ~identityHash;
                        int masked = ~(notIdentityHash | 0xf27e8fa6);
                        int mixed = IntMixer.mix(0x807008 | masked, 84,
                                (~(0xd817059 | identityHash) | 0x2f718af5 | masked) * -84 + ((~(0xd817059 | notIdentityHash)
                                | (0x22708aa4 | ~(0xd08e750a | notIdentityHash)) | ~(0xff7f8ff7 | identityHash)) * -84
                                + 1152963959), 660759733);
                        // These are xorshift steps; for mixed = 1 the slot ends as 270369.
                        int shifted = mixed ^ mixed << 13;
                        int shiftedAgain = shifted ^ shifted >>> 17;
                        ((int[]) nextState[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                        // Breaking out skips the reflective call, and now keeps the value just
                        // read from the invoked Method.
                        break refresh;
                    }
                }
                // The rebuild decodes a class name and a method name from decodeTable and seed,
                // then calls that public static int-taking method with 660759733, which is also
                // mix's last argument above.
                try {
                    Object[] args = {660759733};
                    short[] table = SystemErrorHandler.decodeTable;
                    short second = (short) table[31];
                    Object[] className = new Object[1];
                    SystemErrorHandler.decodeWithTable((byte) 40, second, (byte) (second | 0x2b), className);
                    Class<?> target = Class.forName((String) className[0]);
                    int base = SystemErrorHandler.seed;
                    byte nameThird = (byte) table[31];
                    Object[] methodName = new Object[1];
                    SystemErrorHandler.decodeWithTable((byte) (base | 0x43), (short) (base | 0xa0), nameThird, methodName);
                    nextState = (Object[]) target.getMethod((String) methodName[0], intType).invoke(null, args);
                } catch (Throwable e) {
                    // InvocationTargetException from Method.invoke is unwrapped so that the outer
                    // catch sees the target's own throwable.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // After a rebuild, the offset is added to the new state's own long slot.
                now = ((long[]) nextState[1])[0];
            }
            // For now = 4999 the slot becomes 9895 before the Field is set again.
            long updated = now + 4896L;
            ((long[]) nextState[1])[0] = updated;
            // The same key is looked up again, and the Field is resolved anew if the cache is
            // still empty before the new state is stored.
            Object guardFieldAgain = ReflectionCache.lookup(1481594967);
            if (guardFieldAgain == null) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int start = 526 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                int length = 47 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                char key = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 21846);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] decoded = new Object[1];
                SystemErrorHandler.decodeWithKey(zero, zeroCopy, (byte) zeroCopy, decoded);
                guardFieldAgain = ReflectionCache.resolve(start, length, key, 1964772826, false, (String) decoded[0], null);
            }
            ((Field) guardFieldAgain).set(null, nextState);
            // The delegate's field c later becomes the error code; the second cycle below uses
            // ErrorListener's helpers.
            ErrorListener errorType = error.delegate;
            Object errorTypeGuardField = ReflectionCache.lookup(1481594967);
            if (errorTypeGuardField == null) {
                int start = 525 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                int length = 47 - KeyEvent.normalizeMetaState(0);
                char key = (char) (TextUtils.indexOf("", '0') + 21847);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] decoded = new Object[1];
                ErrorListener.a(zero, zeroCopy, (byte) zeroCopy, decoded);
                errorTypeGuardField = ReflectionCache.resolve(start, length, key, 1964772826, false, (String) decoded[0], null);
            }
            Object[] errorTypeState = (Object[]) ((Field) errorTypeGuardField).get(null);
            long errorTypeNow;
            Object[] nextErrorTypeState;
            refreshErrorType: {
                if (errorTypeState != null) {
                    long stored = ((long[]) errorTypeState[1])[0];
                    // The same zero-argument Method supplies the reading for this cycle.
                    errorTypeNow = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    if (stored > errorTypeNow) {
                        nextErrorTypeState = new Object[2];
                        nextErrorTypeState[0] = new int[1];
                        long[] timestamps = new long[1];
                        nextErrorTypeState[1] = timestamps;
                        timestamps[0] = ((long[]) errorTypeState[1])[0];
                        // This seed comes from IntMixer.nextSeed rather than from the error or the
                        // thread.
                        int seed = IntMixer.nextSeed();
                        int mixed = IntMixer.mix(~(seed | 0xfbf2dfa6), -1504,
                                (~(0xf902c286 | seed) | 0x2f01d20) * 1504 + 1889661771, 275149044);
                        int shifted = mixed ^ mixed << 13;
                        int shiftedAgain = shifted ^ shifted >>> 17;
                        ((int[]) nextErrorTypeState[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                        break refreshErrorType;
                    }
                }
                try {
                    // This rebuild passes -1581029980, which differs from the 275149044 that this
                    // cycle's reuse branch gives to mix.
                    Object[] args = {-1581029980};
                    byte third = (byte) (ErrorListener.K1 - 4);
                    Object[] className = new Object[1];
                    ErrorListener.b((byte) 43, (short) 259, third, className);
                    Class<?> target = Class.forName((String) className[0]);
                    byte nameFirst = (byte) ErrorListener.J1[31];
                    short nameSecond = (short) (nameFirst | 0x53);
                    Object[] methodName = new Object[1];
                    ErrorListener.b(nameFirst, nameSecond, (byte) (nameSecond >>> 1), methodName);
                    nextErrorTypeState = (Object[]) target.getMethod((String) methodName[0], intType).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // As in the first cycle, a rebuilt state's own long is the base for the offset.
                errorTypeNow = ((long[]) nextErrorTypeState[1])[0];
            }
            // The offset for this cycle is 4975, written into whichever state array goes back into
            // the Field.
            long errorTypeUpdated = errorTypeNow + 4975L;
            ((long[]) nextErrorTypeState[1])[0] = errorTypeUpdated;
            Object errorTypeGuardFieldAgain = ReflectionCache.lookup(1481594967);
            if (errorTypeGuardFieldAgain == null) {
                int start = 525 - TextUtils.getOffsetAfter("", 0);
                int length = TextUtils.getOffsetBefore("", 0) + 47;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char key = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 21846);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] decoded = new Object[1];
                ErrorListener.a(zero, zeroCopy, (byte) zeroCopy, decoded);
                errorTypeGuardFieldAgain = ReflectionCache.resolve(start, length, key, 1964772826, false, (String) decoded[0], null);
            }
            ((Field) errorTypeGuardFieldAgain).set(null, nextErrorTypeState);
            // The message comes from the error object, and the code from its delegate's field c.
            String message = error.getMessage();
            int code = errorType.c;
            // ErrorBody's JSON goes to a_2.y, and the returned Failure is wrapped as the failure
            // result.
            Failure failure = android.support.v4.media.session.a_2.y(new ErrorBody(code, message).toJson());
            Result2 outcome = new Result2(failure);
            callback.invoke(outcome);
        } catch (Throwable throwable) {
            // rethrow never returns normally; the throw only gives the compiler a statement that
            // ends the method.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onSuccess(ProfileId userProfile,
            CustomInfo customInfo) {
        // A null profile throws before any ProfileData is built or the callback runs.
        Preconditions.checkNotNull(userProfile, "userProfile");
        ProfileData profileData = new ProfileData(userProfile.getProfileId());
        // Absent custom info is not an error: the callback gets a ProfileSuccess built from
        // profileData alone, and CustomInfoMapper is never called with null.
        if (customInfo == null) {
            this.callback.invoke(new Result2(new ProfileSuccess(profileData)));
            return;
        }
        ResultCompanion companion = Result2.companion;
        // With custom info present, CustomInfoMapper.map converts it and the two-argument
        // ProfileSuccess carries both parts.
        this.callback.invoke(new Result2(new ProfileSuccess(profileData, CustomInfoMapper.map(customInfo))));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast to T rethrows the original throwable without any checked-exception
        // declaration.
        throw (T) thrown;
    }
}
