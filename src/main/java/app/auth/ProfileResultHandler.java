/*
 * Adapts an SDK entity callback to a Kotlin Function1 that receives a Result2. onSuccess checks
 * that the profile is non-null and passes Unit. onError first runs the same read, refresh and
 * write-back cycle twice on a static Object[] reached through a Field from ReflectionCache. The
 * first cycle uses StartTimeSeedHandler's helpers and the second uses ActionErrorCode's. Only
 * after both does it build an ErrorBody from the delegate's code and the error message. Any
 * throwable on that path, checked or not, leaves unchanged through rethrow.
 */
package app.auth;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import kotlin.jvm.functions.Function1;
import app.errors.ErrorBody;
import kotlin.Unit;
import results.Result2;
import results.ResultCompanion;
import results.Failure;
import util.IntMixer;
import util.Preconditions;
import callback.EntityErrorCallback;
import com.mirovel.mobile.sdk.android.internal.u37bu1c3;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Turns the profile callback into a reply. Success sends a Result2 holding Unit.
 * Failure sends a Result2 holding a failure built from the error's JSON body.
 */
public final class ProfileResultHandler implements EntityErrorCallback {
    /**
     * Receives one Result2 per onSuccess call, and one per onError call that reaches its end; a
     * throw during the reflective steps means the callback is not invoked.
     */
    public final Function1 callback;

    public ProfileResultHandler(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(com.mirovel.mobile.sdk.android.model.entity.ProfileId profile) {
        // A null profile fails here, before the callback runs, so it never produces a success
        // result.
        Preconditions.checkNotNull(profile, "profile");
        ResultCompanion companion = Result2.companion;
        this.callback.invoke(new Result2(Unit.INSTANCE));
    }

    @Override
    public void onError(com.mirovel.mobile.sdk.android.handlers.error.StartTimeSeedHandler error) {
        // The whole body is wrapped so that checked reflective exceptions such as
        // IllegalAccessException can escape this override, which declares none, through rethrow.
        try {
            Preconditions.checkNotNull(error, "error");
            ResultCompanion companion = Result2.companion;
            // Resolve the guard field on first use
            Object guardField = ReflectionCache.lookup(1481594967);
            // With no cached entry, the Field is resolved from a start, length and key built from
            // platform calls plus fixed offsets, and from a name that decodeString writes into the
            // one-element array as an out parameter.
            if (guardField == null) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int start = 526 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int length = 48 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                char key = (char) (21846 - (ViewConfiguration.getTapTimeout() >> 16));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] decoded = new Object[1];
                com.mirovel.mobile.sdk.android.handlers.error.StartTimeSeedHandler.decodeString(zeroCopy, zero, (byte) zeroCopy, decoded);
                guardField = ReflectionCache.resolve(start, length, key, 1964772826, false, (String) decoded[0], null);
            }
            // The field is static, hence get(null); the stored Object[] keeps an int[1] in slot 0
            // and a long[1] in slot 1, and null sends control straight to the rebuild below.
            Object[] state = (Object[]) ((Field) guardField).get(null);
            Class<?> intType = int.class;
            long now;
            Object[] nextState;
            // Reuse the stored state while it is still ahead, otherwise rebuild it
            refresh: {
                if (state != null) {
                    long stored = ((long[]) state[1])[0];
                    // The value compared against comes from invoking the Method held at index 0 of
                    // u37bu1c3.Ι with no receiver and no arguments.
                    now = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    // Reuse needs the stored long to be strictly greater; for example stored 10000
                    // against 9000 reuses, while 9000 against 9000 falls through to the rebuild.
                    if (stored > now) {
                        nextState = new Object[2];
                        nextState[0] = new int[1];
                        long[] timestamps = new long[1];
                        nextState[1] = timestamps;
                        timestamps[0] = ((long[]) state[1])[0];
                        // The int seed is the thread id truncated to 32 bits, combined bitwise
                        // with constants before IntMixer.mix.
                        int threadId = (int) Thread.currentThread().getId();
                        int notThreadId = ~threadId;
                        int mixed = IntMixer.mix(~(notThreadId | 0x17709e17) | 0x80f6080, 560,
                                ~(0xeaff7dec | threadId) * -560 + (~(0xa7f7c84 | notThreadId) * -560 + 1902742571), 120472132);
                        // These three lines are xorshift steps; for mixed = 1, shifted is 8193,
                        // shiftedAgain stays 8193, and the slot gets 8193 ^ 262176 = 270369.
                        int shifted = mixed ^ mixed << 13;
                        int shiftedAgain = shifted ^ shifted >>> 17;
                        ((int[]) nextState[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                        // Leaving the labeled block skips the reflective rebuild, and now keeps
                        // the value just returned by the invoked Method.
                        break refresh;
                    }
                }
                // The rebuild decodes a class name and a method name from shortTable entries and
                // seedValue, then calls that public static method taking an int with 120472132,
                // and its Object[] becomes the new state.
                try {
                    Object[] args = {120472132};
                    short[] table = com.mirovel.mobile.sdk.android.handlers.error.StartTimeSeedHandler.shortTable;
                    byte first = (byte) table[2];
                    short second = (short) table[31];
                    byte third = (byte) table[39];
                    Object[] className = new Object[1];
                    com.mirovel.mobile.sdk.android.handlers.error.StartTimeSeedHandler.decodeName(first, second, third, className);
                    Class<?> target = Class.forName((String) className[0]);
                    byte nameFirst = (byte) (com.mirovel.mobile.sdk.android.handlers.error.StartTimeSeedHandler.seedValue >>> 1);
                    byte nameThird = (byte) table[2];
                    Object[] methodName = new Object[1];
                    com.mirovel.mobile.sdk.android.handlers.error.StartTimeSeedHandler.decodeName(nameFirst, (short) 259, nameThird, methodName);
                    nextState = (Object[]) target.getMethod((String) methodName[0], intType).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so
                    // unwrapping hands the outer catch the original throwable; failures without a
                    // cause, such as a missing class, are rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // On the rebuild path, the base for the offset is the new state's own long slot,
                // not an external reading.
                now = ((long[]) nextState[1])[0];
            }
            // For now = 9000 the slot becomes 13942; on both paths this overwrites whatever long
            // the state held.
            long updated = now + 4942L;
            ((long[]) nextState[1])[0] = updated;
            // The Field is looked up again under the same key and then receives the new state
            // through set(null, ...), so later reads see the refreshed array.
            Object guardFieldAgain = ReflectionCache.lookup(1481594967);
            if (guardFieldAgain == null) {
                int start = TextUtils.lastIndexOf("", '0') + 526;
                int length = 47 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                char key = (char) (21846 - View.resolveSizeAndState(0, 0, 0));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] decoded = new Object[1];
                com.mirovel.mobile.sdk.android.handlers.error.StartTimeSeedHandler.decodeString(zeroCopy, zero, (byte) zeroCopy, decoded);
                guardFieldAgain = ReflectionCache.resolve(start, length, key, 1964772826, false, (String) decoded[0], null);
            }
            ((Field) guardFieldAgain).set(null, nextState);
            // The delegate is read after the first write-back, and its code is used at the end;
            // the second cycle mirrors the first with ActionErrorCode helpers.
            com.mirovel.mobile.sdk.android.handlers.error.ActionErrorCode errorType = error.delegate;
            Object errorTypeGuardField = ReflectionCache.lookup(1481594967);
            if (errorTypeGuardField == null) {
                // Color.argb(0, 0, 0, 0) is 0 and getPackedPositionType(0L) is 0, so this fallback
                // resolves with start 525 and length 47.
                int start = 525 - Color.argb(0, 0, 0, 0);
                int length = ExpandableListView.getPackedPositionType(0L) + 47;
                char key = (char) (TextUtils.getOffsetBefore("", 0) + 21846);
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] decoded = new Object[1];
                com.mirovel.mobile.sdk.android.handlers.error.ActionErrorCode.a(zero, minusOne, (byte) (minusOne + 1), decoded);
                errorTypeGuardField = ReflectionCache.resolve(start, length, key, 1964772826, false, (String) decoded[0], null);
            }
            Object[] errorTypeState = (Object[]) ((Field) errorTypeGuardField).get(null);
            long errorTypeNow;
            Object[] nextErrorTypeState;
            refreshErrorType: {
                if (errorTypeState != null) {
                    long stored = ((long[]) errorTypeState[1])[0];
                    // The same zero-argument Method as in the first cycle supplies the comparison
                    // value here.
                    errorTypeNow = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    if (stored > errorTypeNow) {
                        nextErrorTypeState = new Object[2];
                        nextErrorTypeState[0] = new int[1];
                        long[] timestamps = new long[1];
                        nextErrorTypeState[1] = timestamps;
                        timestamps[0] = ((long[]) errorTypeState[1])[0];
                        // Here the seed is the process's elapsed CPU time truncated to int,
                        // instead of the thread id.
                        int cpuTime = (int) android.os.Process.getElapsedCpuTime();
                        int notCpuTime = ~cpuTime;
                        int mixed = IntMixer.mix(~(cpuTime | 0xf9effdf7) | (~(0x6b4425a | notCpuTime) | 0x28001ca4), 676,
                                (~(0x28a45cf6 | notCpuTime) | 0xd14ba101) * 676 + ((0x2eb45efe | cpuTime) * -676 + 670354559),
                                -1126166968);
                        int shifted = mixed ^ mixed << 13;
                        int shiftedAgain = shifted ^ shifted >>> 17;
                        ((int[]) nextErrorTypeState[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                        break refreshErrorType;
                    }
                }
                // The rebuild calls a static int-taking method named from ActionErrorCode's D1
                // table and E1, passing -1126166968, which is also the last argument given to mix
                // above.
                try {
                    Object[] args = {-1126166968};
                    short[] table = com.mirovel.mobile.sdk.android.handlers.error.ActionErrorCode.D1;
                    byte first = (byte) table[13];
                    Object[] className = new Object[1];
                    com.mirovel.mobile.sdk.android.handlers.error.ActionErrorCode.b(first, (byte) (first & 0x29), (short) 259, className);
                    Class<?> target = Class.forName((String) className[0]);
                    byte nameFirst = (byte) (com.mirovel.mobile.sdk.android.handlers.error.ActionErrorCode.E1 & 0xbe);
                    byte nameSecond = (byte) table[31];
                    Object[] methodName = new Object[1];
                    com.mirovel.mobile.sdk.android.handlers.error.ActionErrorCode.b(nameFirst, nameSecond, (short) nameSecond, methodName);
                    nextErrorTypeState = (Object[]) target.getMethod((String) methodName[0], intType).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                errorTypeNow = ((long[]) nextErrorTypeState[1])[0];
            }
            // The offset here is 5030 rather than 4942, applied in the same way before the
            // write-back.
            long errorTypeUpdated = errorTypeNow + 5030L;
            ((long[]) nextErrorTypeState[1])[0] = errorTypeUpdated;
            Object errorTypeGuardFieldAgain = ReflectionCache.lookup(1481594967);
            if (errorTypeGuardFieldAgain == null) {
                int start = android.os.Process.getGidForName("") + 526;
                float complexToFloat = TypedValue.complexToFloat(0);
                int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 47;
                char key = (char) (21846 - View.MeasureSpec.makeMeasureSpec(0, 0));
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] decoded = new Object[1];
                com.mirovel.mobile.sdk.android.handlers.error.ActionErrorCode.a(zero, minusOne, (byte) (minusOne + 1), decoded);
                errorTypeGuardFieldAgain = ReflectionCache.resolve(start, length, key, 1964772826, false, (String) decoded[0], null);
            }
            ((Field) errorTypeGuardFieldAgain).set(null, nextErrorTypeState);
            // The int code for ErrorBody is read from the delegate's field c, not from the error
            // itself.
            String message = error.getMessage();
            int code = errorType.c;
            // The JSON produced by ErrorBody is passed to a_2.y, and the returned Failure is the
            // only payload of the error Result2.
            Failure failure = android.support.v4.media.session.a_2.y(new ErrorBody(code, message).toJson());
            Result2 outcome = new Result2(failure);
            callback.invoke(outcome);
        } catch (Throwable throwable) {
            // rethrow never returns; writing throw in front only satisfies the compiler's check
            // that the method cannot complete normally.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is while the compiler
        // infers an unchecked T and requires no throws clause from callers.
        throw (T) thrown;
    }
}
