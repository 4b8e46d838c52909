/*
 * Assembles the error reported for a denied push authentication request. The constructor fills in
 * a default message that decryptString rebuilds from its inputs, uses a StubUserContext as the
 * details and keeps the given ErrorCode. withMessage and withError replace the message and cause
 * fluently. createError first refreshes a static timer state, reached through a reflectively
 * resolved field, and only then builds MirovelDenyMobileAuthWithPushRequestError from
 * getErrorType, getDescription and getCause. The static cursor fields are shared by every instance
 * and rewritten by each accessor.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelDenyMobileAuthWithPushRequestError;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;

import util.IntMixer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class DenyPushErrorBuilder implements ErrorResult3 {

    /**
     * Fixed at construction; getHandler returns it, and getFailure returns it through getHandler.
     */
    private final ErrorCode handler;
    private String message;
    /**
     * Null until setError or withError runs, so an error built before then carries a null cause.
     */
    private Throwable error;
    /**
     * Set once in the constructor; no method here replaces it.
     */
    private ErrorDetails info;

    /**
     * Set by initStrings; decryptString takes its low bits (stringKey & 5) as the start value when
     * it resolves the advance method.
     */
    private static int stringKey = 0;
    private static byte[] stringTable = null;
    private static int flowStateA = 0;
    private static int flowStateB = 1;
    /**
     * Static counters shared by all instances; each accessor rewrites one of them as (other +
     * constant) % 128.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * Passed as the second int argument to the per-char transform method for every character.
     */
    private static int seed = 1888964150;
    static {
        // Runs at class load, so stringTable and stringKey are set before any constructor or
        // decodeMethodName call reads them.
        initStrings();
    }

    /**
     * The default message comes from decryptString with rotation, base and length derived from
     * platform calls. The details are a fresh StubUserContext and the cause stays null.
     */
    public DenyPushErrorBuilder(final ErrorCode handler) {
        int rotation = 35 - (ViewConfiguration.getTapTimeout() >> 16);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int base = 162 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        int length = KeyEvent.keyCodeFromString("") + 42;
        Object[] decoded = new Object[1];
        decryptString(true, "",
                rotation, base, length, decoded);
        // Interned so that equal decoded messages share one String instance.
        message = ((String) decoded[0]).intern();
        info = new StubUserContext();
        this.handler = handler;
    }

    // Shifts every char by the base, maps it through a resolved method, then optionally rotates and reverses the result.
    private static void decryptString(boolean reverse, String encoded, int rotation, int base, int length, Object[] result) {
        try {
            char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeCursor state = new DecodeCursor();
            char[] decoded = new char[length];
            // Only the reflected advance call below moves state.index; nothing else in this method
            // increments it, so the loop ends only if that call does.
            state.index = 0;
            Throwable failure;
            decode: while (true) {
                int position = state.index;
                if (position >= length) {
                    // Rotates left by rotation: copy[rotation..length) moves to the front and
                    // copy[0..rotation) to the end, so "abcde" with rotation 2 becomes "cdeab".
                    // System.arraycopy throws if rotation exceeds length.
                    if (rotation > 0) {
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        int shift = state.shift;
                        System.arraycopy(copy, 0, decoded, length - shift, shift);
                        int tailShift = state.shift;
                        System.arraycopy(copy, tailShift, decoded, 0, length - tailShift);
                    }
                    // Fills reversed[i] from decoded[length - 1 - i], so "cdeab" becomes "baedc".
                    // It reuses state.index as the counter and again depends on the advance call
                    // to move it.
                    if (reverse) {
                        int flow = flowStateA;
                        flowStateB = (flow + 119) % 128;
                        char[] reversed = new char[length];
                        state.index = 0;
                        flowStateB = (flow + 93) % 128;
                        while (true) {
                            int reverseIndex = state.index;
                            if (reverseIndex >= length) {
                                decoded = reversed;
                                break;
                            }
                            flowStateB = (flowStateA + 43) % 128;
                            reversed[reverseIndex] = decoded[length - reverseIndex - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // Looks up the cached advance method by id; on a miss it is
                                // resolved through ReflectionCache.store under a name built by
                                // decodeMethodName, taking two Object parameters.
                                Object advance = ReflectionCache.find(246067354);
                                if (advance == null) {
                                    int classId = View.MeasureSpec.getMode(0) + 2293;
                                    int nameLength = 46 - MotionEvent.axisFromString("");
                                    char nameKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                                    byte start = (byte) (stringKey & 5);
                                    byte count = (byte) (start - 1);
                                    advance = ReflectionCache.store(classId, nameLength, nameKey, 603579671, false,
                                            decodeMethodName(start, count, (byte) count),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) advance).invoke(null, args);
                            } catch (Throwable e) {
                                // A reflective failure leaves both loops through the labelled
                                // break, so the cause is unwrapped and rethrown below.
                                failure = e;
                                break decode;
                            }
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Adds base to the source char and also records that source char in state.current
                // before the transform runs.
                char shifted = decoded[position] = (char) (base + (state.current = source[position]));
                int key = seed;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    // The transform method takes two ints and returns a Character. On a cache miss
                    // it is resolved with int.class for both parameters.
                    Object transform = ReflectionCache.find(-1544088965);
                    if (transform == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int classId = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2008;
                        int nameLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 47;
                        char nameKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        byte start = (byte) 0;
                        byte count = (byte) start;
                        String methodName = decodeMethodName(start, count, (byte) count);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        transform = ReflectionCache.store(classId, nameLength, nameKey, -1901836298, false, methodName,
                                parameterTypes);
                    }
                    charValue = (Character) ((Method) transform).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // The transformed char replaces the shifted value written just above.
                decoded[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object advance = ReflectionCache.find(246067354);
                    if (advance == null) {
                        int classId = 2293 - KeyEvent.keyCodeFromString("");
                        float minVolume = AudioTrack.getMinVolume();
                        int nameLength = 47 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        char nameKey = (char) (android.os.Process.myPid() >> 22);
                        byte start = (byte) (stringKey & 5);
                        byte count = (byte) (start - 1);
                        advance = ReflectionCache.store(classId, nameLength, nameKey, 603579671, false,
                                decodeMethodName(start, count, (byte) count),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps target exceptions in InvocationTargetException, so the
            // underlying cause is thrown when present, otherwise the reflective error itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables escape a method that declares none.
            throw rethrow(undeclared);
        }
    }

    @Override
    public String getDescription() {
        String str;
        // Returns the message field: the decoded default until setMessage or withMessage replaces
        // it.
        int state = cursorA = (cursorB + 53) % 128;
        str = this.message;
        int next = state + 25;
        cursorB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return str;
    }

    public ErrorCode getHandler() {
        int current = cursorA;
        int next = current + 57;
        cursorB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        ErrorCode callbackHolder = this.handler;
        current += 111;
        cursorB = current % 128;
        return callbackHolder;
    }

    /**
     * The timer state must be written back before the error object is constructed. Any failure
     * along the way, reflective or not, leaves through rethrow.
     */
    public MirovelDenyMobileAuthWithPushRequestError createError() {
        try {
            // Reads the shared timer state and pushes its expiry forward before the error is built.
            Object stateField = ReflectionCache.find(1481594967);
            if (stateField == null) {
                int classId = 524 - MotionEvent.axisFromString("");
                int nameLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 47;
                char nameKey = (char) (21846 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                byte start = (byte) 0;
                byte count = (byte) start;
                Object[] fieldName = new Object[1];
                MirovelDenyMobileAuthWithPushRequestError.decodeFieldName(start, count, (byte) count, fieldName);
                stateField = ReflectionCache.store(classId, nameLength, nameKey, 1964772826, false,
                        (String) fieldName[0], null);
            }
            // The state is a two-slot array: slot 0 holds an int[1] and slot 1 a long[1] expiry.
            Object[] state = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] newState;
            check: {
                if (state != null) {
                    long expiry = ((long[]) state[1])[0];
                    // The current time comes from the first method in ReflectionBootstrap.methods,
                    // called with no arguments.
                    now = (Long) ((Method) ReflectionBootstrap.methods[0]).invoke(null);
                    // While the stored expiry is still ahead of now, a new state keeps the expiry
                    // and gets a fresh int in slot 0.
                    if (expiry > now) {
                        newState = new Object[2];
                        newState[0] = new int[1];
                        long[] times = new long[1];
                        newState[1] = times;
                        times[0] = ((long[]) state[1])[0];
                        int mixerState = IntMixer.state();
                        int mixed = IntMixer.mix(~(mixerState | 0xe3dca383) | (~(0xc1ec88e7 | mixerState) | 0x1c035418), -69,
                                (~(0xddefdcff | mixerState) | ~(0xffdff79b | mixerState)) * 69 + 1924604356, 2019504587);
                        // These three shifts (13, 17, 5) form a xorshift32 step applied to the
                        // IntMixer output.
                        int shifted = mixed ^ mixed << 13;
                        int shiftedAgain = shifted ^ shifted >>> 17;
                        ((int[]) newState[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                        break check;
                    }
                }
                // With no state or an expired one, a fresh state comes from a static method
                // resolved by name on a class loaded through Class.forName, called with one int
                // argument.
                try {
                    Object[] args = {1010863740};
                    short[] table = MirovelDenyMobileAuthWithPushRequestError.nameTable;
                    byte first = (byte) -table[39];
                    byte last = (byte) table[31];
                    Object[] className = new Object[1];
                    MirovelDenyMobileAuthWithPushRequestError.decodeName(first, (short) (first | 0x1a9), last, className);
                    Class<?> stateClass = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    MirovelDenyMobileAuthWithPushRequestError.decodeName((byte) 43, (short) 168, (byte) 41, methodName);
                    newState = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Here the fresh state's own long slot serves as the base time.
                now = ((long[]) newState[1])[0];
            }
            // The new expiry is always base + 5016, overwriting the copied value; a base of 1000
            // gives 6016.
            long expiry = now + 5016L;
            ((long[]) newState[1])[0] = expiry;
            // Resolves the same field id again, so the updated state is stored in the field it was
            // read from.
            Object updatedField = ReflectionCache.find(1481594967);
            if (updatedField == null) {
                int classId = ExpandableListView.getPackedPositionChild(0L) + 526;
                long uptimeMillis = SystemClock.uptimeMillis();
                int nameLength = 48 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                char nameKey = (char) (21845 - TextUtils.lastIndexOf("", '0', 0, 0));
                byte start = (byte) 0;
                byte count = (byte) start;
                Object[] fieldName = new Object[1];
                MirovelDenyMobileAuthWithPushRequestError.decodeFieldName(start, count, (byte) count, fieldName);
                updatedField = ReflectionCache.store(classId, nameLength, nameKey, 1964772826, false,
                        (String) fieldName[0], null);
            }
            ((Field) updatedField).set(null, newState);
            // The error takes details, description and cause, read through the accessors so the
            // current field values are used.
            ErrorDetails errorType = getErrorType();
            String description = getDescription();
            Throwable cause = getCause();
            MirovelDenyMobileAuthWithPushRequestError mirovelDenyMobileAuthWithPushRequestError = new MirovelDenyMobileAuthWithPushRequestError(errorType, description, cause);
            ErrorCode failure = (ErrorCode) getFailure();
            cursorA = (cursorB + 65) % 128;
            return mirovelDenyMobileAuthWithPushRequestError;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public ErrorDetails getErrorType() {
        // Returns the info field, which holds the StubUserContext from the constructor.
        int current = cursorB;
        int next = current + 19;
        cursorA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        ErrorDetails errorHandler = this.info;
        current += 119;
        cursorA = current % 128;
        if (current % 2 != 0) {
            throw null;
        }
        return errorHandler;
    }

    @Override
    public Throwable getCause() {
        int current = cursorB;
        Throwable th;
        th = this.error;
        int next = current + 59;
        cursorA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return th;
    }

    @Override
    public ErrorCode getFailure() {
        // Has the same result as getHandler; it also updates the shared cursors.
        cursorB = (cursorA + 73) % 128;
        ErrorCode handler = getHandler();
        cursorB = (cursorA + 51) % 128;
        return handler;
    }

    /**
     * Stores the cause later passed to the error by createError.
     */
    public void setError(final Throwable error) {
        int current = cursorB;
        this.error = error;
        int next = current + 85;
        cursorA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public void setMessage(final String message) {
        int current = cursorA;
        this.message = message;
        cursorB = (current + 99) % 128;
    }

    /**
     * Fluent form of setError; returns this so calls can be chained before createError.
     */
    public DenyPushErrorBuilder withError(final Throwable error) {
        DenyPushErrorBuilder denyPushErrorBuilder;
        cursorA = (cursorB + 67) % 128;
        setError(error);
        cursorA = (cursorB + 71) % 128;
        denyPushErrorBuilder = this;
        return denyPushErrorBuilder;
    }

    /**
     * Fluent form of setMessage; the new message replaces the decoded default for later
     * getDescription calls.
     */
    public DenyPushErrorBuilder withMessage(final String message) {
        cursorB = (cursorA + 115) % 128;
        setMessage(message);
        int next = cursorA + 69;
        cursorB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this;
    }

    /**
     * Builds a string of 1 - 3*count bytes. The first byte is 99 - start, and each later byte
     * subtracts the next stringTable entry, starting at index 4 - 3*offset. With count 0 the
     * buffer holds one byte and no table entry is read.
     */
    private static String decodeMethodName(byte start, int count, short offset) {
        byte[] source = stringTable;
        int value = 99 - start;
        int doubled = count * 3;
        int index = 3 - offset * 3;
        byte[] buf = new byte[1 - doubled];
        int last = 0 - doubled;
        int i = -1;
        // Without a table the first byte is also raised by -last, which is 3*count.
        if (source == null) {
            value += -last;
        }
        while (true) {
            i++;
            buf[i] = (byte) value;
            if (i == last) {
                // The hibyte String constructor makes each char (0 << 8) | (byte & 0xff), so every
                // byte maps to one char in the 0..255 range.
                return new String(buf, 0);
            }
            index++;
            value += -source[index];
        }
    }

    /**
     * Invoked once by the static initializer; calling it again resets the table and key to the
     * same values.
     */
    public static void initStrings() {
        stringTable = new byte[] {};
        stringKey = 59;
    }

    /**
     * Generic erasure makes the cast unchecked, so any Throwable is thrown as is. The
     * RuntimeException return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
