/*
 * Adapts an SDK success-or-error callback into a single Result2 handed to the stored Function1.
 * onSuccess passes Unit.INSTANCE straight through. onError first runs two rounds of the same
 * stamp-refresh step, one keyed on the error object and one on its c value. Each round reads a
 * shared static Object[] through a Field resolved by ReflectionCache, renews its time stamp and
 * writes it back. Only then does onError build an ErrorBody from the type's code and the error's
 * message and report it as a failure; any Throwable raised on the way, checked or not, leaves
 * through sneakyThrow unchanged.
 */
package app.auth;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.handlers.error.h_2;
import com.mirovel.mobile.sdk.android.handlers.error.i_2;
import com.mirovel.mobile.sdk.android.internal.u37bu1c3;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.errors.ErrorBody;
import kotlin.jvm.functions.Function1;
import results.Failure;
import results.Result2;
import results.ResultCompanion;
import kotlin.Unit;
import callback.VoidCallback;
import util.IntMixer;
import util.Preconditions;

/**
 * Turns the outcome of an SDK call into a Result2 for the reply callback. Success becomes
 * Unit.INSTANCE; an error becomes a failure built from its code and message.
 */
public final class AuthErrorListener implements VoidCallback {
    /**
     * Receives one Result2 for each call to onError or onSuccess that gets as far as delivering;
     * it is stored without a null check, so a null reply fails only when a result is delivered.
     */
    public final Function1 callback;

    public AuthErrorListener(Function1 reply) {
        this.callback = reply;
    }

    /**
     * Order matters: both stamp rounds finish before the callback runs, so a failure in either one
     * propagates and the reply never sees the error.
     */
    @Override
    public final void onError(i_2 error) {
        try {
            // A null error is rejected by the precondition check before any shared state is read
            // or written.
            Preconditions.checkParameterNotNull(error, "error");
            ResultCompanion resultType = Result2.companion;
            // The Field holding the shared state is looked up in ReflectionCache by key; only on a
            // miss is it resolved from the arguments computed below.
            Object stateField = ReflectionCache.lookup(1481594967);
            if (stateField == null) {
                // With the framework's usual values both shifted terms are zero, so start is 525
                // and count 47; ImageFormat.getBitsPerPixel(0) returns -1 for UNKNOWN, making salt
                // 21846.
                int start = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 525;
                int count = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 47;
                char salt = (char) (ImageFormat.getBitsPerPixel(0) + 21847);
                byte first = (byte) -1;
                byte second = (byte) (first + 1);
                Object[] fieldName = new Object[1];
                i_2.a(first, second, (byte) second, fieldName);
                stateField = ReflectionCache.resolve(start, count, salt, 1964772826, false, (String) fieldName[0], null);
            }
            // The Field is static, so get(null) reads it; by the casts below it holds either null
            // or a two-slot array whose first slot is an int[1] and whose second is a long[1] time
            // stamp.
            Object[] cached = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] state;
            // The stored state is reused while its time stamp lies ahead, else it is fetched anew.
            refresh: {
                if (cached != null) {
                    long expiry = ((long[]) cached[1])[0];
                    // The current reference value comes from invoking the Method in slot 0 of
                    // u37bu1c3.Ι with no target; a stamp strictly greater than it counts as still
                    // valid.
                    now = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    if (expiry > now) {
                        // A fresh array is built rather than mutating the cached one: it copies
                        // the old stamp and puts a value derived from the error's identity hash in
                        // the int slot.
                        state = new Object[2];
                        state[0] = new int[1];
                        long[] times = new long[1];
                        state[1] = times;
                        times[0] = ((long[]) cached[1])[0];
                        int hash = System.identityHashCode(error);
                        int inverted = ~hash;
                        int mixed = IntMixer.mix(~(0xcf83a99c | inverted) | 0xe802984, 564,
                                ~(hash | 0xfff3edbc) * 1128 + ((~(hash | 0xf173c438)
                                | (0xcf83a99c | ~(0xe8c3bc7 | inverted))) * -564 + 1124996063), 726585173);
                        // The shifts by 13, 17 and 5 are the xorshift32 steps, applied to
                        // IntMixer's output before it is stored.
                        int shifted = mixed ^ mixed << 13;
                        int shiftedAgain = shifted ^ shifted >>> 17;
                        ((int[]) state[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                        break refresh;
                    }
                }
                // On a null or expired entry, a class and a static method taking one int are found
                // by names from i_2.b and invoked to produce a new state array.
                try {
                    // The argument is the same seed passed last to IntMixer.mix on the reuse path.
                    Object[] args = {726585173};
                    byte marker = (byte) 43;
                    short[] table = i_2.s;
                    short tableShort = (short) table[31];
                    byte tableByte = (byte) -table[39];
                    Object[] className = new Object[1];
                    i_2.b(marker, tableShort, tableByte, className);
                    Class<?> holder = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    i_2.b((byte) 84, (short) 259, marker, methodName);
                    state = (Object[]) holder.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps the invoked method's exception, so its cause is rethrown to
                    // surface the original failure; a Throwable without a cause is rethrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // On this path the new deadline is based on the fetched array's own stamp, while
                // on the reuse path it is based on the current reference value.
                now = ((long[]) state[1])[0];
            }
            // Example: with a reference value of 1000 and a cached stamp of 2000 the entry is
            // reused and its stamp becomes 1000 + 4853 = 5853, overwriting the copied 2000.
            long deadline = now + 4853L;
            ((long[]) state[1])[0] = deadline;
            // The same key is looked up again for writing; Color.rgb(0, 0, 0) is 0xFF000000, that
            // is -16777216, so salt again comes to 21846, and start and count to 525 and 47.
            Object targetField = ReflectionCache.lookup(1481594967);
            if (targetField == null) {
                int start = View.resolveSizeAndState(0, 0, 0) + 525;
                int count = 47 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                char salt = (char) (Color.rgb(0, 0, 0) + 16799062);
                byte first = (byte) -1;
                byte second = (byte) (first + 1);
                Object[] fieldName = new Object[1];
                i_2.a(first, second, (byte) second, fieldName);
                targetField = ReflectionCache.resolve(start, count, salt, 1964772826, false, (String) fieldName[0], null);
            }
            ((Field) targetField).set(null, state);
            // The second round repeats the same steps keyed on error.c, using h_2 for names and
            // tables, a different IntMixer seed, and a deadline 4951 past its base.
            h_2 errorType = error.c;
            Object typeStateField = ReflectionCache.lookup(1481594967);
            if (typeStateField == null) {
                int start = 525 - TextUtils.indexOf("", "", 0, 0);
                int count = Color.green(0) + 47;
                char salt = (char) ((android.os.Process.myPid() >> 22) + 21846);
                Object[] fieldName = new Object[1];
                h_2.a((byte) 0, (byte) 0, (byte) 0, fieldName);
                typeStateField = ReflectionCache.resolve(start, count, salt, 1964772826, false, (String) fieldName[0], null);
            }
            Object[] typeCached = (Object[]) ((Field) typeStateField).get(null);
            long typeNow;
            Object[] typeState;
            typeRefresh: {
                if (typeCached != null) {
                    long expiry = ((long[]) typeCached[1])[0];
                    typeNow = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    if (expiry > typeNow) {
                        typeState = new Object[2];
                        typeState[0] = new int[1];
                        long[] times = new long[1];
                        typeState[1] = times;
                        times[0] = ((long[]) typeCached[1])[0];
                        int hash = System.identityHashCode(errorType);
                        int inverted = ~hash;
                        int mixed = IntMixer.mix(~(0xcc3b52c3 | inverted) | 0x101280, 564,
                                ~(hash | 0xee3b7fdf) * 1128 + ((~(0x11d492a0 | inverted) | 0xcc3b52c3
                                | ~(hash | 0xee2b6d5f)) * -564 - 867211337), -1071770543);
                        int shifted = mixed ^ mixed << 13;
                        int shiftedAgain = shifted ^ shifted >>> 17;
                        ((int[]) typeState[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                        break typeRefresh;
                    }
                }
                try {
                    Object[] args = {-1071770543};
                    short[] table = h_2.G1;
                    short tableShort = (short) table[31];
                    Object[] className = new Object[1];
                    h_2.b(tableShort, (byte) (tableShort | 0x54), (byte) 41, className);
                    Class<?> holder = Class.forName((String) className[0]);
                    byte tableByte = (byte) table[31];
                    Object[] methodName = new Object[1];
                    h_2.b((short) 259, (byte) 43, tableByte, methodName);
                    typeState = (Object[]) holder.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                typeNow = ((long[]) typeState[1])[0];
            }
            long typeDeadline = typeNow + 4951L;
            ((long[]) typeState[1])[0] = typeDeadline;
            Object typeTargetField = ReflectionCache.lookup(1481594967);
            if (typeTargetField == null) {
                int start = 525 - TextUtils.getTrimmedLength("");
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int count = 47 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                char salt = (char) (21846 - KeyEvent.normalizeMetaState(0));
                Object[] fieldName = new Object[1];
                h_2.a((byte) 0, (byte) 0, (byte) 0, fieldName);
                typeTargetField = ReflectionCache.resolve(start, count, salt, 1964772826, false, (String) fieldName[0], null);
            }
            ((Field) typeTargetField).set(null, typeState);
            // The message and code are read only after both rounds succeed; ErrorBody carries them
            // into the exception whose a_2.y result is the Failure.
            String message = error.getMessage();
            int code = errorType.c;
            ErrorBody errorBody = new ErrorBody(code, message);
            Failure errorResult = android.support.v4.media.session.a_2.y(errorBody.toException());
            Result2 result = new Result2(errorResult);
            // The callback is invoked inside the try, so an exception it throws also passes
            // through sneakyThrow unchanged.
            this.callback.invoke(result);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onSuccess() {
        // No shared state is touched on success; the Unit result is delivered directly.
        ResultCompanion resultType = Result2.companion;
        Unit success = Unit.INSTANCE;
        Result2 result = new Result2(success);
        this.callback.invoke(result);
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown without a throws
     * clause; the RuntimeException return type only lets callers write throw sneakyThrow(...),
     * since it never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
