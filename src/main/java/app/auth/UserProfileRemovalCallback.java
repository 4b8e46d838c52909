/*
 * Converts profile-removal outcomes into Result2 values for one Function1. Before reporting an
 * error, onError runs two rounds of a state update. Each round reads an Object[] from a static
 * Field looked up through ReflectionCache key 1481594967. If the stored long exceeds the current
 * value, it keeps a copy with a freshly mixed int; otherwise it builds an array through a
 * reflectively named factory. It then adds a fixed amount to the long and writes the array back,
 * after which the error's code and message become an ErrorBody.
 */
package app.auth;

import android.os.SystemClock;
import android.support.v4.media.session.a_2;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function1;
import app.errors.ErrorBody;
import kotlin.Unit;
import results.Result2;
import results.ResultCompanion;
import util.IntMixer;
import util.Preconditions;
import callback.SetCallback;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType;
import com.mirovel.mobile.sdk.android.handlers.error.RegistrationException;
import com.mirovel.mobile.sdk.android.internal.u37bu1c3;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;

public final class UserProfileRemovalCallback implements SetCallback {
    /**
     * Invoked once per completed callback. If any reflective step in onError throws, it is never
     * called for that error.
     */
    public final Function1 resultCallback;

    public UserProfileRemovalCallback(Function1 resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onError(RegistrationException error) {
        try {
            // Checked first, so a null error leaves the static state untouched.
            Preconditions.checkNotNull(error, "error");
            ResultCompanion result = Result2.companion;
            // Refresh the state the SDK keeps in a reflectively looked-up static field
            Object stateField = ReflectionCache.lookup(1481594967);
            if (stateField == null) {
                int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 525;
                // getKeyRepeatTimeout() >> 16 is 0 for any timeout below 65536 ms, which gives
                // length 47.
                int length = 47 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // complexToFraction(0, 0, 0) is zero, so its sign adds nothing and keyChar stays
                // 21846.
                char keyChar = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 21846);
                byte seed = (byte) 0;
                // seedBefore is -1 and seedBefore + 1 is 0 again, so decodeString receives 0, -1
                // and 0.
                byte seedBefore = (byte) (seed - 1);
                Object[] nameOut = new Object[1];
                RegistrationException.decodeString(seed, seedBefore, (byte) (seedBefore + 1), nameOut);
                stateField = ReflectionCache.resolve(offset, length, keyChar, 1964772826, false, (String) nameOut[0], null);
            }
            // The array must hold an int[1] at index 0 and a long[1] at index 1, and other shapes
            // fail the casts below.
            Object[] state = (Object[]) ((Field) stateField).get(null);
            Class intType = int.class;
            long baseTime;
            Object[] newState;
            // The copy is kept by break. A null state, or a stored long not greater than the
            // current value from u37bu1c3.Ι[0], falls through to the factory.
            refresh: {
                if (state != null) {
                    long expiry = ((long[]) state[1])[0];
                    baseTime = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    // Example: a stored 20000 against a current 15000 takes the copy. Since
                    // baseTime is the current value, the long ends as 15000 + 4986 = 19986, not
                    // 20000 + 4986.
                    if (expiry > baseTime) {
                        newState = new Object[2];
                        newState[0] = new int[1];
                        long[] times = new long[1];
                        newState[1] = times;
                        times[0] = ((long[]) state[1])[0];
                        // Mixed from the error's identity hash by IntMixer.mix and then by the
                        // xorshift32 steps 13, 17 and 5.
                        int identityHashCode = System.identityHashCode(error);
                        int inverted = ~identityHashCode;
                        int mixed = IntMixer.mix(~(identityHashCode | 0xff891a91) | 0x2267000a, 519,
                                (~(0xffef1a9b | identityHashCode) | ~(inverted | 0xff99fff5)) * -519
                                + ((~(0xdd98fff5 | inverted) | 0xff891a91) * 519 + 1412049502), -266218846);
                        int shifted = mixed ^ mixed << 13;
                        int shiftedAgain = shifted ^ shifted >>> 17;
                        ((int[]) newState[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                        break refresh;
                    }
                }
                try {
                    // The factory method must be public, static and take one int. It gets
                    // -266218846, the constant also passed as the last IntMixer.mix argument.
                    Object[] factoryArgs = {-266218846};
                    short classSeed = (short) RegistrationException.keyTable[31];
                    byte classSeedByte = (byte) classSeed;
                    Object[] classNameOut = new Object[1];
                    RegistrationException.decodeShortString(classSeed, classSeedByte, (byte) (classSeedByte | 0x28), classNameOut);
                    Class<?> factoryClass = Class.forName((String) classNameOut[0]);
                    // The byte cast keeps only the low 8 bits of keySeed & 0x1df as the third
                    // decode argument.
                    byte methodSeed = (byte) (RegistrationException.keySeed & 0x1df);
                    Object[] methodNameOut = new Object[1];
                    RegistrationException.decodeShortString((short) 176, (byte) 43, methodSeed, methodNameOut);
                    newState = (Object[]) factoryClass.getMethod((String) methodNameOut[0], intType).invoke(null, factoryArgs);
                } catch (Throwable e) {
                    // Reflective invocation wraps the factory's exception, so the cause is
                    // rethrown. A Throwable with no cause propagates as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // On the factory path the increment applies to the new array's own long.
                baseTime = ((long[]) newState[1])[0];
            }
            long updated = baseTime + 4986L;
            ((long[]) newState[1])[0] = updated;
            // Looked up again by key rather than reusing stateField. The set(null, ...) below then
            // replaces the static reference, so later reads see newState.
            Object stateFieldAgain = ReflectionCache.lookup(1481594967);
            if (stateFieldAgain == null) {
                int offset = 525 - TextUtils.indexOf("", "", 0, 0);
                long uptimeMillis = SystemClock.uptimeMillis();
                int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 46;
                char keyChar = (char) (MotionEvent.axisFromString("") + 21847);
                byte seed = (byte) 0;
                byte seedBefore = (byte) (seed - 1);
                Object[] nameOut = new Object[1];
                RegistrationException.decodeString(seed, seedBefore, (byte) (seedBefore + 1), nameOut);
                stateFieldAgain = ReflectionCache.resolve(offset, length, keyChar, 1964772826, false, (String) nameOut[0], null);
            }
            ((Field) stateFieldAgain).set(null, newState);
            // The second round works on error.handler with factory argument 1807961683 and
            // increment 5022.
            ErrorType errorType = error.handler;
            Object errorStateField = ReflectionCache.lookup(1481594967);
            if (errorStateField == null) {
                int offset = 525 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 47;
                char keyChar = (char) (KeyEvent.getDeadChar(0, 0) + 21846);
                byte seed = (byte) 0;
                byte seedCopy = (byte) seed;
                Object[] nameOut = new Object[1];
                ErrorType.a(seed, seedCopy, (byte) seedCopy, nameOut);
                errorStateField = ReflectionCache.resolve(offset, length, keyChar, 1964772826, false, (String) nameOut[0], null);
            }
            Object[] errorState = (Object[]) ((Field) errorStateField).get(null);
            long errorBaseTime;
            Object[] errorNewState;
            refreshError: {
                if (errorState != null) {
                    long expiry = ((long[]) errorState[1])[0];
                    errorBaseTime = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    if (expiry > errorBaseTime) {
                        errorNewState = new Object[2];
                        errorNewState[0] = new int[1];
                        long[] times = new long[1];
                        errorNewState[1] = times;
                        times[0] = ((long[]) errorState[1])[0];
                        // Uses the process start time, truncated to its low 32 bits, in place of a
                        // hash. Every error in one process therefore gives IntMixer.mix the same
                        // input.
                        int startTime = (int) android.os.Process.getStartElapsedRealtime();
                        int inverted = ~startTime;
                        int mixed = IntMixer.mix(~(startTime | 0xfefb3ebc) | ~(inverted | 0xe314ffef), 210,
                                (~(0xfcfb1218 | inverted) | ~(0xe114d34b | startTime)) * 210 - 283187715, 1807961683);
                        int shifted = mixed ^ mixed << 13;
                        int shiftedAgain = shifted ^ shifted >>> 17;
                        ((int[]) errorNewState[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                        break refreshError;
                    }
                }
                try {
                    Object[] factoryArgs = {1807961683};
                    short[] seeds = ErrorType.y1;
                    byte classSeed = (byte) seeds[20];
                    Object[] classNameOut = new Object[1];
                    ErrorType.b(classSeed, (byte) (0x2b & classSeed), (short) 259, classNameOut);
                    Class<?> factoryClass = Class.forName((String) classNameOut[0]);
                    byte methodSeed = (byte) seeds[31];
                    Object[] methodNameOut = new Object[1];
                    ErrorType.b((byte) 42, methodSeed, (short) (methodSeed | 0x53), methodNameOut);
                    errorNewState = (Object[]) factoryClass.getMethod((String) methodNameOut[0], intType).invoke(null, factoryArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                errorBaseTime = ((long[]) errorNewState[1])[0];
            }
            // If the factory array holds 1000, the written value is 1000 + 5022 = 6022. On the
            // copy path it is the current value plus 5022.
            long errorUpdated = errorBaseTime + 5022L;
            ((long[]) errorNewState[1])[0] = errorUpdated;
            Object errorStateFieldAgain = ReflectionCache.lookup(1481594967);
            if (errorStateFieldAgain == null) {
                // Gravity.getAbsoluteGravity(0, 0) is 0, which keeps offset at 525.
                int offset = Gravity.getAbsoluteGravity(0, 0) + 525;
                int length = 47 - (ViewConfiguration.getScrollBarSize() >> 8);
                char keyChar = (char) (21846 - (ViewConfiguration.getTouchSlop() >> 8));
                byte seed = (byte) 0;
                byte seedCopy = (byte) seed;
                Object[] nameOut = new Object[1];
                ErrorType.a(seed, seedCopy, (byte) seedCopy, nameOut);
                errorStateFieldAgain = ReflectionCache.resolve(offset, length, keyChar, 1964772826, false, (String) nameOut[0], null);
            }
            ((Field) errorStateFieldAgain).set(null, errorNewState);
            String message = error.getMessage();
            // errorType.c supplies the ErrorBody code alongside the message. The callback runs
            // only after both static writes have succeeded.
            int code = errorType.c;
            resultCallback.invoke(new Result2(a_2.y(new ErrorBody(
                    code,
                    message).build())));
        } catch (Throwable thrown) {
            // sneakyThrow carries checked reflection exceptions out of onError, which declares
            // none, without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The set must be non-null, but its contents are ignored. Success always reports
     * Unit.INSTANCE.
     */
    @Override
    public final void onSuccess(Set removedUserProfiles) {
        Preconditions.checkNotNull(removedUserProfiles, "removedUserProfiles");
        ResultCompanion result = Result2.companion;
        // No static state is read or written on success.
        resultCallback.invoke(new Result2(Unit.INSTANCE));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
