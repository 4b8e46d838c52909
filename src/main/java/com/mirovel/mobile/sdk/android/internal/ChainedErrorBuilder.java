/*
 * Builds ChainedError objects from a message, a cause and error details held by the builder, with
 * an error handler fixed at construction. The constructor decodes the default message through
 * decryptString, and the error details start as a new DecoderHelper. buildError first refreshes a
 * timestamp record kept in a static field that is reached by reflection, then builds the error
 * from the getter results. Nearly every method also advances the static stateA and stateB counters
 * shared by all instances, and several methods throw when a counter sum has a given parity.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.ChainedError;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;

import util.IntMixer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ChainedErrorBuilder implements ErrorResult3 {

    /**
     * Returned by getErrorType and passed as the first argument of each built ChainedError; it is
     * assigned only in the constructor.
     */
    private ErrorDetails errorCode;

    /**
     * Fixed at construction and exposed through getErrorHandler and getFailure.
     */
    private final ErrorCode errorHandler;

    /**
     * Starts as the decoded default and is replaced by setMessage.
     */
    private String message;

    private Throwable cause;

    /**
     * decryptString writes its string into result[0]; interning it makes equal decoded strings
     * share one instance.
     */
    public ChainedErrorBuilder(final ErrorCode errorHandler) {
        int[] params = {};
        Object[] result = new Object[1];
        decryptString("",
                params, true, result);
        this.message = ((String) result[0]).intern();
        this.errorCode = new DecoderHelper();
        this.errorHandler = errorHandler;
    }

    /**
     * Fluent wrapper around setMessage that returns this for chaining; the modulo keeps each
     * shared counter it writes in 0..127.
     */
    public ChainedErrorBuilder withMessage(final String s) {
        stateA = (stateB + 47) % 128;
        this.setMessage(s);
        stateB = (stateA + 109) % 128;
        return this;
    }

    /**
     * The message is assigned before the parity test, so when stateB + 101 is odd the new message
     * is already stored when the NullPointerException is thrown. For example, stateB = 1 gives
     * 102, which is even, so stateA becomes 102 and then 88 when the method finishes.
     */
    public void setMessage(final String message) {
        int current = stateB;
        int check = current + 101;
        stateA = check % 128;
        int parity = check % 2;
        this.message = message;
        if (parity != 0) {
            throw null;
        }
        current += 87;
        stateA = current % 128;
    }

    /**
     * Stores the cause through setCause, then throws NullPointerException instead of returning
     * when stateA + 121 is even; the stateA used here is the value setCause has just written.
     */
    public ChainedErrorBuilder withCause(final Throwable cause) {
        stateB = (stateA + 85) % 128;
        this.setCause(cause);
        int check = stateA + 121;
        stateB = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return this;
    }

    /**
     * As in setMessage, the field is written before the parity test; an odd stateB + 71 then
     * raises ArithmeticException from the division by zero. With stateB = 1 the sum is 72 and the
     * method returns normally.
     */
    public void setCause(final Throwable cause) {
        int check = stateB + 71;
        stateA = check % 128;
        int parity = check % 2;
        this.cause = cause;
        if (parity != 0) {
            int trap = 92 / 0;
        }
    }

    // Refreshes a reflectively stored timestamp record before building the error
    public ChainedError buildError() {
        // The record is an Object[2] holding an int[1] and a long[1]. When the stored time is
        // later than the current time from ReflectionBootstrap.methods[0], a fresh record copies
        // the stored time. Otherwise a record comes from a reflective static call. In both cases
        // the long slot is then overwritten with timestamp + 4933 and the record is written back
        // to the same static field.
        try {
            // The Field is fetched from ReflectionCache by key and resolved only when the lookup
            // returns null.
            Object field = ReflectionCache.lookup(1481594967);
            if (field == null) {
                int start = 525 - (ViewConfiguration.getPressedStateDuration() >> 16);
                float minVolume = AudioTrack.getMinVolume();
                int count = 47 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                long uptimeMillis = SystemClock.uptimeMillis();
                char seed = (char) (21847 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                byte nameBase = (byte) -1;
                byte nameOffset = (byte) (nameBase + 1);
                Object[] name = new Object[1];
                ChainedError.decodeBytes(nameBase, nameOffset, (byte) nameOffset, name);
                field = ReflectionCache.resolve(start, count, seed, 1964772826, false, (String) name[0], null);
            }
            // The field is static, hence get(null); a null value skips straight to the reflective
            // fallback.
            Object[] stored = (Object[]) ((Field) field).get(null);
            long timestamp;
            Object[] record;
            refresh: {
                if (stored != null) {
                    long storedTime = ((long[]) stored[1])[0];
                    timestamp = (Long) ((Method) ReflectionBootstrap.methods[0]).invoke(null);
                    // The fresh-record path is taken only when the stored time is strictly greater
                    // than the current time; equal or earlier times fall through to the fallback.
                    if (storedTime > timestamp) {
                        record = new Object[2];
                        record[0] = new int[1];
                        long[] times = new long[1];
                        record[1] = times;
                        times[0] = ((long[]) stored[1])[0];
                        // The int slot is seeded from the bitwise complement of the process start
                        // uptime, so its value differs between process launches.
                        int inverted = ~(int) android.os.Process.getStartUptimeMillis();
                        int mixed = IntMixer.combine(~(inverted | 0x12de490d) | 0xf0ee2e71, 783,
                                ~(0xf2fe6f7d | inverted) * -783 + 963645180, -233017609);
                        // Together with the next two lines this is a xorshift32 step with shifts
                        // 13, 17 and 5, which scrambles the combined value before it is stored in
                        // the int slot.
                        int shiftedLeft = mixed ^ mixed << 13;
                        int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
                        ((int[]) record[0])[0] = shiftedRight ^ shiftedRight << 5;
                        // Leaves the labelled block and skips the fallback, so timestamp keeps the
                        // current time and not the stored one.
                        break refresh;
                    }
                }
                // The class and method names come from ChainedError.decodeShorts; the method is
                // static and takes one int, which is passed as the constant in args.
                try {
                    Object[] args = {-233017609};
                    short[] data = ChainedError.keyTable;
                    byte classBase = (byte) data[31];
                    Object[] className = new Object[1];
                    ChainedError.decodeShorts(classBase, (byte) (classBase | 0x29), (short) 259, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodBase = (byte) data[31];
                    Object[] methodName = new Object[1];
                    ChainedError.decodeShorts((byte) 41, methodBase, (short) methodBase, methodName);
                    record = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable reason = e.getCause();
                    if (reason != null) {
                        throw reason;
                    }
                    throw e;
                }
                timestamp = ((long[]) record[1])[0];
            }
            // On the fallback path timestamp is the record's own value, so a record time of 1000
            // becomes 5933; on the fresh path it is the current time plus 4933.
            long next = timestamp + 4933L;
            ((long[]) record[1])[0] = next;
            // Resolved the same way as the first lookup, because the cache can still miss at this
            // point.
            Object targetField = ReflectionCache.lookup(1481594967);
            if (targetField == null) {
                int start = 573 - AndroidCharacter.getMirror('0');
                int count = 47 - View.getDefaultSize(0, 0);
                char seed = (char) (21846 - ExpandableListView.getPackedPositionGroup(0L));
                byte nameBase = (byte) -1;
                byte nameOffset = (byte) (nameBase + 1);
                Object[] name = new Object[1];
                ChainedError.decodeBytes(nameBase, nameOffset, (byte) nameOffset, name);
                targetField = ReflectionCache.resolve(start, count, seed, 1964772826, false, (String) name[0], null);
            }
            ((Field) targetField).set(null, record);
            ErrorDetails details = this.getErrorType();
            String description = this.getDescription();
            Throwable errorCause = this.getCause();
            // The error takes the getter results, so it reflects the latest withMessage and
            // withCause calls.
            final ChainedError chainedError = new ChainedError(details, description, errorCause);
            ErrorCode failure = (ErrorCode) this.getFailure();
            // If stateB + 79 is odd, a NullPointerException is thrown in place of returning the
            // built error.
            int check = stateB + 79;
            stateA = check % 128;
            if (check % 2 != 0) {
                throw null;
            }
            return chainedError;
        } catch (Throwable thrown) {
            // Checked exceptions from reflection leave through rethrow unwrapped and undeclared.
            throw rethrow(thrown);
        }
    }

    @Override
    public ErrorDetails getErrorType() {
        int current = stateB;
        ErrorDetails details = this.errorCode;
        stateA = (current + 81) % 128;
        return details;
    }

    @Override
    public String getDescription() {
        int check = stateA + 101;
        stateB = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return this.message;
    }

    @Override
    public Throwable getCause() {
        int check = stateB + 89;
        stateA = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return this.cause;
    }

    @Override
    public ErrorType2 getFailure() {
        stateA = (stateB + 81) % 128;
        ErrorCode handler = this.getErrorHandler();
        int check = stateA + 103;
        stateB = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return handler;
    }

    /**
     * stateB is written twice, first from stateA + 43 for the parity test and then from stateA +
     * 77, which is the value left after a normal return.
     */
    public ErrorCode getErrorHandler() {
        int current = stateA;
        int check = current + 43;
        stateB = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        ErrorCode handler = this.errorHandler;
        current += 77;
        stateB = current % 128;
        return handler;
    }

    /**
     * Byte deltas read by decodeName; initStatics replaces the null with an empty array.
     */
    private static byte[] nameData = null;
    /**
     * Its low three bits form the first name argument decodeName receives in decryptString.
     */
    private static int seedB;
    /**
     * Assigned only in the static block; decryptString reads it to rewrite counterB.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Shared by all instances and kept in 0..127 by the instance methods.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Source table that decryptString copies from after mapping.
     */
    private static char[] encodedChars;

    static {
        seedB = 0;
        initStatics();
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        encodedChars = new char[]{};
    }

    // Decodes an obfuscated string (offset, length, shift, rotation in params) into output[0]
    private static void decryptString(String input, int[] params, boolean reverse, Object[] output) {
        // The steps run in a fixed order. Each table char is mapped through a one-argument
        // reflective helper, length chars are copied from offset, and, when input is non-null,
        // each char is changed by one of two two-argument helpers chosen by its flag byte. The
        // result is then rotated, reversed if requested, and has the shift subtracted.
        try {
            // ISO-8859-1 gives one byte per char, so flags has one entry per input character and
            // is indexed by output position.
            byte[] flags = input != null ? input.getBytes("ISO-8859-1") : null;
            DecodeCursor cursor = new DecodeCursor();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            // The mapped chars go into a new array, so the static table itself is left unchanged.
            char[] table = encodedChars;
            Class<Integer> intType = int.class;
            Throwable error;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        counterB = (counterA + 45) % 128;
                        char original = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            Object method = ReflectionCache.lookup(563365234);
                            if (method == null) {
                                int start = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 479;
                                int count = 45 - TextUtils.lastIndexOf("", '0');
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char seed = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                        + 34303);
                                byte nameBase = (byte) (seedB & 7);
                                byte nameOffset = (byte) (nameBase - 3);
                                method = ReflectionCache.resolve(start, count, seed, 214372607, false,
                                        decodeName(nameBase, nameOffset, (byte) nameOffset), new Class[]{intType});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            // A helper failure leaves the labelled block and is rethrown after
                            // unwrapping below.
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                char[] result = new char[length];
                // Throws if offset + length exceeds the mapped table length.
                System.arraycopy(table, offset, result, 0, length);
                if (flags != null) {
                    char[] decoded = new char[length];
                    cursor.position = 0;
                    char previous = '\0';
                    while (true) {
                        int index = cursor.position;
                        if (index >= length) {
                            result = decoded;
                            break;
                        }
                        int check = counterA + 9;
                        counterB = check % 128;
                        // Both arms of the parity test check the same condition, so only whether
                        // the flag byte equals 1 chooses which helper runs.
                        if (check % 2 == 0 ? flags[index] == 1 : flags[index] == 1) {
                            char current = result[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.lookup(-868943691);
                                if (method == null) {
                                    int start = 2811 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    int count = 45 - TextUtils.lastIndexOf("", '0', 0, 0);
                                    char seed = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                    byte nameBase = (byte) nameData.length;
                                    byte nameOffset = (byte) (nameBase - 4);
                                    method = ReflectionCache.resolve(start, count, seed, -513299144, false,
                                            decodeName(nameBase, nameOffset, (byte) nameOffset),
                                            new Class[]{intType, intType});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[index] = charValue;
                        } else {
                            char current = result[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.lookup(1430294384);
                                if (method == null) {
                                    int start = (byte) KeyEvent.getModifierMetaStateMask() + 2858;
                                    int count = 48 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    char seed = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                                    byte nameBase = (byte) 0;
                                    byte nameOffset = (byte) nameBase;
                                    method = ReflectionCache.resolve(start, count, seed, 2014567165, false,
                                            decodeName(nameBase, nameOffset, (byte) nameOffset),
                                            new Class[]{intType, intType});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[index] = charValue;
                        }
                        // The char just decoded becomes previous for the next position. The cursor
                        // is advanced only by the reflective helper, so the loop ends once that
                        // helper moves position to length or beyond.
                        previous = decoded[cursor.position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.lookup(-715918150);
                            if (method == null) {
                                method = ReflectionCache.resolve((ViewConfiguration.getScrollBarSize() >> 8) + 48,
                                        48 - ExpandableListView.getPackedPositionType(0L),
                                        (char) (-1 - TextUtils.indexOf("", '0', 0)), -134176457, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                }
                // Left rotation: with length 5 and rotation 2, abcde becomes cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, result, split, rotation);
                    System.arraycopy(copy, rotation, result, 0, split);
                }
                // Reverses in place of the current result; for length 3, xyz becomes zyx.
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.position = 0;
                    while (true) {
                        int index = cursor.position;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = result[length - index - 1];
                        index++;
                        cursor.position = index;
                    }
                    result = reversed;
                }
                if (shift > 0) {
                    cursor.position = 0;
                    while (true) {
                        int index = cursor.position;
                        if (index >= length) {
                            break;
                        }
                        counterB = (counterA + 113) % 128;
                        // params[2] is the same value as shift, so with shift 3 a 'd' becomes 'a'.
                        result[index] -= params[2];
                        index++;
                        cursor.position = index;
                    }
                }
                output[0] = new String(result);
                return;
            }
            Throwable reason = error.getCause();
            if (reason != null) {
                throw reason;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a short name from the encoded name data
    private static String decodeName(short base, short offset, short count) {
        // Output length is 1 - 2*count and the loop stops when position reaches -2*count, so count
        // must be zero or negative. Each later byte is the previous value plus the next nameData
        // entry, starting at index 4 - 2*offset.
        int index = 3 - offset * 2;
        int doubled = count * 2;
        int value = base + 107;
        byte[] data = nameData;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        if (data == null) {
            position = 0;
            value += last;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // String(byte[], int) builds each char from its byte with a zero high byte, so no
                // charset is involved.
                return new String(bytes, 0);
            }
            position++;
            index++;
            value += data[index];
        }
    }

    /**
     * Called from the static block; sets nameData and seedB.
     */
    public static void initStatics() {
        nameData = new byte[]{};
        seedB = 123;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
