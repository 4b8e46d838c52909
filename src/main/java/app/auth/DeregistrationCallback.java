/*
 * Turns a deregistration outcome into a Result2 and passes it to a Kotlin Function1: onSuccess
 * hands over Unit, while onError first refreshes two reflected static state arrays and then builds
 * a Failure from the error's code and message. Each refresh follows the same order: find the
 * static Field through ReflectionCache, falling back to resolve when lookup returns null, and read
 * the stored Object[] pair. It then either copies the pair's long slot forward while that slot is
 * still ahead of a fresh timestamp, or fetches a new pair through a reflectively named static
 * method. Finally it adds a fixed offset to the long slot and writes the array back. Any throwable
 * raised along the way leaves onError unchecked through sneakyThrow.
 */
package app.auth;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.functions.Function1;
import callback.VoidErrorCallback;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorCallback;
import com.mirovel.mobile.sdk.android.handlers.error.ResourceErrorHandler;
import com.mirovel.mobile.sdk.android.internal.u37bu1c3;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;

import app.errors.ErrorBody;
import results.Failure;
import results.Result2;
import results.ResultCompanion;
import kotlin.Unit;
import util.IntMixer;
import util.Preconditions;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reports the result of authenticator deregistration to the callback. Success replies with
 * Unit, and an error replies with a Failure built from the error's code and message.
 */
public final class DeregistrationCallback implements VoidErrorCallback {
    /**
     * Receives one Result2 from whichever of onSuccess or onError runs to completion; onError
     * reaches it only after both refreshes succeed.
     */
    public final Function1 callback;

    public DeregistrationCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ResourceErrorHandler mirovelAuthenticatorDeregistrationError) {
        try {
            Preconditions.checkNotNullParameter(mirovelAuthenticatorDeregistrationError, "mirovelAuthenticatorDeregistrationError");
            ResultCompanion companion = Result2.companion;
            // Refreshes the runtime state held in a reflected static field
            Object stateField = ReflectionCache.lookup(1481594967);
            // On a cache miss the Field is resolved from an index, a length and a char key:
            // elapsedRealtimeNanos is positive on a running device, getCapsMode with no requested
            // modes gives 0 and resolveSizeAndState(0, 0, 0) gives 0, so the inputs are 525, 47
            // and 21846.
            if (stateField == null) {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int fieldIndex = 526 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                int fieldLength = 47 - TextUtils.getCapsMode("", 0, 0);
                char fieldKey = (char) (View.resolveSizeAndState(0, 0, 0) + 21846);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] decoded = new Object[1];
                ResourceErrorHandler.decodeWithKey(zeroCopy, zero, (byte) zeroCopy, decoded);
                stateField = ReflectionCache.resolve(fieldIndex, fieldLength, fieldKey, 1964772826, false, (String) decoded[0], null);
            }
            // The field is static, so get(null) reads it; the value is used as a two-slot array
            // with an int[] in slot 0 and a long[] in slot 1, and a null value sends control to
            // the reflective fetch.
            Object[] state = (Object[]) ((Field) stateField).get(null);
            Class intClass = int.class;
            long timestamp;
            Object[] newState;
            // Leaving the labelled block early with break keeps the fetch from running while still
            // assigning both timestamp and newState on every path, as Java requires before they
            // are read at the end of the block.
            refresh: {
                if (state != null) {
                    long expiry = ((long[]) state[1])[0];
                    // The static Method stored at index 0 of u37bu1c3.Ι is invoked without
                    // arguments, and its Long result is the value the stored long is compared
                    // against.
                    timestamp = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    // The comparison is strict, so a stored value equal to the timestamp counts as
                    // expired and leads to a fresh fetch.
                    if (expiry > timestamp) {
                        newState = new Object[2];
                        newState[0] = new int[1];
                        long[] expiryHolder = new long[1];
                        newState[1] = expiryHolder;
                        expiryHolder[0] = ((long[]) state[1])[0];
                        int activeCount = Thread.activeCount();
                        // Slot 0 gets a value mixed from Thread.activeCount() and constants by
                        // IntMixer.mix, then run through three xor-shift steps (left 13, unsigned
                        // right 17, left 5), so it changes with the live thread count.
                        int mixed = IntMixer.mix(0xefd99b5b | ~(~activeCount | 0x11c9b5f7), 305,
                                (0xee100a08 | ~(activeCount | 0x11c9b5f7)) * 305 - 1862283352, 756287202);
                        int shifted = mixed ^ mixed << 13;
                        int shiftedAgain = shifted ^ shifted >>> 17;
                        ((int[]) newState[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                        break refresh;
                    }
                }
                // With no state, or expired state, a class name and a method name are decoded and
                // that method is called statically with 756287202; its result must have the same
                // two-slot layout or the casts below fail.
                try {
                    Object[] arguments = {756287202};
                    Object[] decodedClassName = new Object[1];
                    ResourceErrorHandler.decodeWithTable((byte) 41, (short) 259, (byte) 43, decodedClassName);
                    Class<?> stateClass = Class.forName((String) decodedClassName[0]);
                    byte nameKey = (byte) ResourceErrorHandler.decodeTable[31];
                    short nameOffset = (short) nameKey;
                    Object[] decodedMethodName = new Object[1];
                    ResourceErrorHandler.decodeWithTable(nameKey, nameOffset, (byte) (nameOffset | 0x54), decodedMethodName);
                    newState = (Object[]) stateClass.getMethod((String) decodedMethodName[0], intClass).invoke(null, arguments);
                } catch (Throwable e) {
                    // Reflective calls wrap thrown errors in InvocationTargetException, so the
                    // cause is rethrown when present to surface the original throwable; otherwise,
                    // as for a missing class, the throwable itself is rethrown.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) newState[1])[0];
            }
            // The long slot is pushed forward by 4886 from the chosen base: a base of 10000
            // becomes 14886, and in the still-valid case the base is the fresh timestamp, not the
            // old stored value.
            long expiry = timestamp + 4886L;
            ((long[]) newState[1])[0] = expiry;
            // The Field is looked up again instead of reusing stateField; on a miss,
            // PointF.length(0, 0) is 0, getMaxVolume is 1.0 and lastIndexOf on an empty string is
            // -1, giving the same 525, 47 and 21846.
            Object stateFieldAgain = ReflectionCache.lookup(1481594967);
            if (stateFieldAgain == null) {
                float length = PointF.length(0.0F, 0.0F);
                int fieldIndex = 525 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                float maxVolume = AudioTrack.getMaxVolume();
                int fieldLength = 48 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                char fieldKey = (char) (TextUtils.lastIndexOf("", '0') + 21847);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] decoded = new Object[1];
                ResourceErrorHandler.decodeWithKey(zeroCopy, zero, (byte) zeroCopy, decoded);
                stateFieldAgain = ReflectionCache.resolve(fieldIndex, fieldLength, fieldKey, 1964772826, false, (String) decoded[0], null);
            }
            ((Field) stateFieldAgain).set(null, newState);
            ErrorCallback errorDetails = mirovelAuthenticatorDeregistrationError.delegate;
            // Calling getClass() dereferences delegate, so a null delegate throws
            // NullPointerException here, after the first refresh has already been written but
            // before the second starts.
            errorDetails.getClass();
            // Same refresh for the error details' runtime state
            Object detailsField = ReflectionCache.lookup(1481594967);
            // Same lookup id as the first refresh; on a miss the name comes from ErrorCallback.a,
            // and indexOf on an empty string (-1), Color.blue(0) (0) and a zero length again give
            // 525, 47 and 21846.
            if (detailsField == null) {
                int fieldIndex = 524 - TextUtils.indexOf("", '0', 0, 0);
                int fieldLength = 47 - Color.blue(0);
                float length = PointF.length(0.0F, 0.0F);
                char fieldKey = (char) (21846 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] decoded = new Object[1];
                ErrorCallback.a(zero, zeroCopy, (byte) zeroCopy, decoded);
                detailsField = ReflectionCache.resolve(fieldIndex, fieldLength, fieldKey, 1964772826, false, (String) decoded[0], null);
            }
            Object[] detailsState = (Object[]) ((Field) detailsField).get(null);
            long detailsTimestamp;
            Object[] newDetailsState;
            refreshDetails: {
                if (detailsState != null) {
                    long detailsExpiry = ((long[]) detailsState[1])[0];
                    detailsTimestamp = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    if (detailsExpiry > detailsTimestamp) {
                        newDetailsState = new Object[2];
                        newDetailsState[0] = new int[1];
                        long[] expiryHolder = new long[1];
                        newDetailsState[1] = expiryHolder;
                        expiryHolder[0] = ((long[]) detailsState[1])[0];
                        // The millisecond uptime is truncated to int, so after about 24.8 days it
                        // wraps to negative values; the mixing and xor-shift steps accept any int.
                        int uptime = (int) SystemClock.elapsedRealtime();
                        int invertedUptime = ~uptime;
                        int mixed = IntMixer.mix(0x9cc2203 | ~(uptime | 0x1623dc6c), 464,
                                (uptime | 0xfdffe3d3) * -464
                                + ((~(invertedUptime | 0x1623dc6c) | (~(0xf433c1d0 | invertedUptime) | 0x9cc2203)) * 464 - 524359381),
                                2045610651);
                        int shifted = mixed ^ mixed << 13;
                        int shiftedAgain = shifted ^ shifted >>> 17;
                        ((int[]) newDetailsState[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                        break refreshDetails;
                    }
                }
                try {
                    // This fetch passes 2045610651 instead of 756287202, and the class-name key is
                    // derived from ErrorCallback.G1.
                    Object[] arguments = {2045610651};
                    byte classKey = (byte) (ErrorCallback.G1 - 2);
                    Object[] decodedClassName = new Object[1];
                    ErrorCallback.b((byte) 41, (short) 259, classKey, decodedClassName);
                    Class<?> stateClass = Class.forName((String) decodedClassName[0]);
                    byte nameKey = (byte) ErrorCallback.F1[31];
                    short nameOffset = (short) nameKey;
                    Object[] decodedMethodName = new Object[1];
                    ErrorCallback.b(nameKey, nameOffset, (byte) (nameOffset | 0x2b), decodedMethodName);
                    newDetailsState = (Object[]) stateClass.getMethod((String) decodedMethodName[0], intClass).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                detailsTimestamp = ((long[]) newDetailsState[1])[0];
            }
            // The offset here is 4996, so a base of 10000 becomes 14996.
            long detailsExpiry = detailsTimestamp + 4996L;
            ((long[]) newDetailsState[1])[0] = detailsExpiry;
            Object detailsFieldAgain = ReflectionCache.lookup(1481594967);
            if (detailsFieldAgain == null) {
                // getMaxKeyCode() is far below 65536, so shifting it right by 16 gives 0 and the
                // index is 525, with 47 and 21846 following as before.
                int fieldIndex = (KeyEvent.getMaxKeyCode() >> 16) + 525;
                int fieldLength = TextUtils.getOffsetBefore("", 0) + 47;
                char fieldKey = (char) (21846 - KeyEvent.normalizeMetaState(0));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] decoded = new Object[1];
                ErrorCallback.a(zero, zeroCopy, (byte) zeroCopy, decoded);
                detailsFieldAgain = ReflectionCache.resolve(fieldIndex, fieldLength, fieldKey, 1964772826, false, (String) decoded[0], null);
            }
            ((Field) detailsFieldAgain).set(null, newDetailsState);
            // Message and code are read only after both refreshes; the code is the delegate's c
            // field, and the Error built by ErrorBody is passed through a_2.y to get the Failure.
            String message = mirovelAuthenticatorDeregistrationError.getMessage();
            int errorCode = errorDetails.c;
            Failure failure = android.support.v4.media.session.a_2.y(new ErrorBody(errorCode, message).toError());
            Function1 replyCallback = this.callback;
            replyCallback.invoke(new Result2(failure));
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, is rethrown as it is rather than wrapped, and on
            // this path the callback is never invoked.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void onSuccess() {
        // Success does no reflective state work and replies at once with Unit wrapped in Result2.
        ResultCompanion companion = Result2.companion;
        Function1 replyCallback = this.callback;
        replyCallback.invoke(new Result2(Unit.INSTANCE));
    }

    /**
     * The cast to T is erased at runtime, so any throwable leaves unchanged; the RuntimeException
     * return type only lets callers write throw sneakyThrow(...) so the code after that call
     * counts as unreachable.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
