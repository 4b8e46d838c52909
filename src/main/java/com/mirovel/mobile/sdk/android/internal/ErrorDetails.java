/*
 * Holds an error's callback, message, handler and cause, and exposes them through getters and
 * chainable withMessage/withCause setters. The constructor fills the message by running decode,
 * which maps an encoded source through a character table, and sets the handler to a new
 * DecoderHelper. The character table, the shift and the cursor advance all come from static
 * methods found through ReflectionCache. createResult first advances a time value in a two-slot
 * state array held in a reflected static field, then builds an AuthRequestError from getErrorType,
 * getDescription and getCause. Every accessor also updates the static counters flowState and
 * flowSeed modulo 128, so all instances share that state.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.AuthRequestError;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;

import util.IntMixer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * An internal class that is used to pass information from an error
 */
public final class ErrorDetails implements ErrorResult3 {
    /**
     * Key bytes read by decodeLookupName; the static initializer sets this through initKeys, and
     * the cursor-advance lookups use its first element as a name offset.
     */
    private static byte[] nameKey = null;
    /**
     * Set to 213 by initKeys; decode shifts it right by two to get a name offset, 213 >>> 2 being
     * 53.
     */
    private static int nameSeed;
    /**
     * Counters that decode steps modulo 128; in the byte path the parity of decodeFlow + 101
     * chooses which formula maps each byte.
     */
    private static int decodeFlow;
    private static int decodeSeed;
    /**
     * Counters shared by every instance method and updated modulo 128 on each call.
     */
    private static int flowState;
    private static int flowSeed;
    /**
     * Character table indexed by decoded source values; each entry is first passed through a
     * reflected int-to-char method.
     */
    private static char[] alphabet;
    /**
     * Passed to a reflected int-to-int method whose result becomes the shift subtracted from each
     * table entry.
     */
    private static int alphabetKey;
    /**
     * Select the source decode reads: bytes when decodeBytes is set, otherwise chars when
     * decodeChars is set, otherwise the int codes.
     */
    private static boolean decodeChars;
    private static boolean decodeBytes;

    /**
     * Fixed at construction and returned by getCallback and getFailure.
     */
    private final ErrorType callback;
    /**
     * Replaced by setMessage or withMessage; until then it holds the string decoded in the
     * constructor.
     */
    private String message;
    private com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails handler;
    /**
     * Stays null until setCause or withCause stores a value.
     */
    private Throwable cause;

    static {
        // nameSeed is zeroed before initKeys runs, so it ends up at 213, the value initKeys
        // assigns.
        nameSeed = 0;
        initKeys();
        decodeFlow = 0;
        decodeSeed = 1;
        flowState = 0;
        flowSeed = 1;
        alphabet = new char[]{};
        alphabetKey = -80595348;
        decodeChars = true;
        decodeBytes = true;
    }

    public ErrorDetails(ErrorType callback) {
        // Color.argb(0, 0, 0, 0) is 0, so the offset is 127; decode adds or subtracts this from
        // each source value before it indexes the table.
        int offset = Color.argb(0, 0, 0, 0) + 127;
        Object[] result = new Object[1];
        decode(null, "",
                null, offset, result);
        // decode stores its string in result[0] or throws, so the cast only sees a decoded value.
        message = ((String) result[0]).intern();
        // getErrorType returns this handler, and createResult passes it on as the error category.
        handler = new DecoderHelper();
        this.callback = callback;
    }

    // Decodes an encoded string from chars, bytes or codes and stores it in result[0].
    private static void decode(String chars, String bytes, int[] codes, int offset, Object[] result) {
        // The whole body sits in one try so that any failure, checked ones from reflection
        // included, leaves through rethrow with its own type.
        try {
            decodeSeed = (decodeFlow + 65) % 128;
            // ISO-8859-1 turns each char of the string into one byte from 0 to 255; a null
            // argument stays null.
            byte[] byteInput = (byte[]) (bytes != null ? bytes.getBytes("ISO-8859-1") : bytes);
            char[] charInput = (char[]) (chars != null ? chars.toCharArray() : chars);
            // The cursor holds the read index and length; the reflected advance method receives it
            // as both of its arguments.
            DecodeCursor state = new DecodeCursor();
            char[] table = ErrorDetails.alphabet;
            Class<Integer> intType = int.class;
            Throwable error;
            // Any reflection failure sets error and leaves this block, reaching the unwrap step
            // that follows it instead of a return.
            decoding: {
                // Each table entry is replaced by the result of a reflected static method that
                // takes an int and returns a Character.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        char original = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            // ReflectionCache.get is tried first, so the method is only resolved
                            // on a cache miss.
                            Object method = ReflectionCache.get(-1999282790);
                            if (method == null) {
                                // indexOf on an empty string returns -1, so start is 876 and key
                                // is 0.
                                int start = TextUtils.indexOf("", '0', 0) + 877;
                                int size = 47 - TextUtils.getOffsetAfter("", 0);
                                char key = (char) (-1 - TextUtils.indexOf("", '0', 0));
                                byte nameOffset = (byte) 0;
                                byte nameIndex = (byte) nameOffset;
                                method = ReflectionCache.resolve(start, size, key, -1517942761, false,
                                        decodeLookupName(nameOffset, nameIndex, (byte) nameIndex), new Class[]{intType});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                // The shift is computed once per decode call and then applied to every output
                // character.
                int shiftKey = alphabetKey;
                int shift;
                try {
                    Object[] args = {shiftKey};
                    Object method = ReflectionCache.get(-1640205964);
                    if (method == null) {
                        // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so start is 525.
                        int start = Color.rgb(0, 0, 0) + 16777741;
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        // Thread CPU time is never below -1 ms, so size is 46 when that time is -1
                        // and 47 otherwise.
                        int size = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 46;
                        char key = (char) (21846 - TextUtils.indexOf("", "", 0, 0));
                        byte nameOffset = (byte) (nameSeed >>> 2);
                        byte nameIndex = (byte) 0;
                        method = ReflectionCache.resolve(start, size, key, -1284561671, false,
                                decodeLookupName(nameOffset, nameIndex, (byte) nameIndex), new Class[]{intType});
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decoding;
                }
                // With the initial flag values, decodeBytes is set, so the byte path below is
                // taken and this branch is skipped.
                if (!decodeBytes) {
                    if (decodeChars) {
                        // Output is filled from the end of the input backwards: for a length of 3,
                        // position 0 reads input[2] and position 2 reads input[0].
                        char[] output = new char[state.length = charInput.length];
                        state.index = 0;
                        // The index is not advanced locally here; the loop only ends once the
                        // reflected method moves state.index to the length.
                        while (true) {
                            int position = state.index;
                            int end = state.length;
                            if (position >= end) {
                                result[0] = new String(output);
                                return;
                            }
                            end--;
                            output[position] = (char) (table[charInput[end - position] - offset] - shift);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.get(-124839421);
                                if (method == null) {
                                    int start = 1347 - View.getDefaultSize(0, 0);
                                    int size = 55 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                    char key = (char) Color.argb(0, 0, 0, 0);
                                    byte nameOffset = (byte) (nameKey[0] - 1);
                                    byte nameIndex = (byte) 0;
                                    method = ReflectionCache.resolve(start, size, key, -706982002, false,
                                            decodeLookupName(nameOffset, nameIndex, (byte) nameIndex),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                        }
                    }
                    // The int-code path advances the cursor itself, one position per step, and
                    // reads the codes backwards the same way.
                    char[] output = new char[state.length = codes.length];
                    state.index = 0;
                    while (true) {
                        int position = state.index;
                        int end = state.length;
                        if (position >= end) {
                            break;
                        }
                        end--;
                        output[position] = (char) (table[codes[end - position] - offset] - shift);
                        position++;
                        state.index = position;
                        decodeSeed = (decodeFlow + 111) % 128;
                    }
                    result[0] = new String(output);
                    return;
                }
                // Byte path: one output char per input byte, with the result stored once the
                // cursor reaches the byte length.
                char[] output = new char[state.length = byteInput.length];
                state.index = 0;
                decodeFlow = (decodeSeed + 37) % 128;
                while (true) {
                    int position = state.index;
                    int end = state.length;
                    if (position >= end) {
                        result[0] = new String(output);
                        return;
                    }
                    int next = decodeFlow + 101;
                    decodeSeed = next % 128;
                    if (next % 2 == 0) {
                        end--;
                        // Even branch of the parity choice; it combines the index, offset and
                        // shift with shift operators instead of subtraction.
                        output[position] = (char) (table[byteInput[end >>> position] >>> offset] >> shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.get(-124839421);
                            if (method == null) {
                                int start = 1347 - Drawable.resolveOpacity(0, 0);
                                int size = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 55;
                                char key = (char) (TextUtils.indexOf("", '0') + 1);
                                byte nameOffset = (byte) (nameKey[0] - 1);
                                byte nameIndex = (byte) 0;
                                method = ReflectionCache.resolve(start, size, key, -706982002, false,
                                        decodeLookupName(nameOffset, nameIndex, (byte) nameIndex),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    } else {
                        end--;
                        // Odd branch: index = byte read backwards plus offset, then the table
                        // entry minus shift; for length 4, position 1 reads byte 2.
                        output[position] = (char) (table[byteInput[end - position] + offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.get(-124839421);
                            if (method == null) {
                                int start = 1347 - ExpandableListView.getPackedPositionGroup(0L);
                                int size = (ViewConfiguration.getScrollBarSize() >> 8) + 55;
                                char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                byte nameOffset = (byte) (nameKey[0] - 1);
                                byte nameIndex = (byte) 0;
                                method = ReflectionCache.resolve(start, size, key, -706982002, false,
                                        decodeLookupName(nameOffset, nameIndex, (byte) nameIndex),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                }
            }
            // Methods invoked by reflection wrap their failures, so the inner cause is thrown when
            // one exists; otherwise the original throwable is.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow never returns; the throw here only gives the compiler an exit for this path.
            throw rethrow(undeclared);
        }
    }

    @Override
    public String getDescription() {
        int seed = flowSeed;
        int next = seed + 99;
        flowState = next % 128;
        String description;
        if (next % 2 != 0) {
            description = message;
            int unused = 25 / 0;
        } else {
            description = message;
        }
        seed += 47;
        flowState = seed % 128;
        if (seed % 2 != 0) {
            throw null;
        }
        return description;
    }

    /**
     * Updates the reflected state, then builds a new AuthRequestError from this object's handler,
     * message and cause.
     */
    public AuthRequestError createResult() {
        try {
            // The same cache key is used for the write-back below, so both steps act on one static
            // field.
            Object field = ReflectionCache.get(1481594967);
            if (field == null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // When both clocks are positive and the degree conversion of 0 gives 0.0, this
                // lookup uses start 525, size 47 and key 21846.
                int start = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 524;
                long uptimeMillis = SystemClock.uptimeMillis();
                int size = 48 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                char key = (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                        + 21846);
                byte nameOffset = (byte) 0;
                byte nameIndex = (byte) nameOffset;
                Object[] name = new Object[1];
                AuthRequestError.decodeText(nameOffset, nameIndex, (byte) nameIndex, name);
                field = ReflectionCache.resolve(start, size, key, 1964772826, false, (String) name[0], null);
            }
            // The field holds an Object[] of two slots, an int[1] and a long[1], or null before
            // any state has been stored.
            Object[] stored = (Object[]) ((Field) field).get(null);
            long now;
            Object[] state;
            update: {
                if (stored != null) {
                    long storedTime = ((long[]) stored[1])[0];
                    now = (Long) ((Method) ReflectionBootstrap.methods[0]).invoke(null);
                    // A stored time still ahead of the value returned by the first bootstrap
                    // method is kept; a fresh int seed is made for it.
                    if (storedTime > now) {
                        state = new Object[2];
                        state[0] = new int[1];
                        long[] times = new long[1];
                        state[1] = times;
                        times[0] = ((long[]) stored[1])[0];
                        int clock = (int) SystemClock.elapsedRealtime();
                        int inverted = ~clock;
                        int mixed = IntMixer.mix(~(clock | 0xf6b1ffed) | (~(0xe96e02ba | inverted) | 0x1481e001), 497,
                                (~(inverted | 0xf6b1ffed) | ~(0xfdefe2bb | clock)) * 497 + 1075135668, -620909475);
                        // Xorshift steps of 13, 17 and 5 scramble the mixed clock value into the
                        // new int slot.
                        int shifted = mixed ^ mixed << 13;
                        int scrambled = shifted ^ shifted >>> 17;
                        ((int[]) state[0])[0] = scrambled ^ scrambled << 5;
                        break update;
                    }
                }
                // With no state, or a stored time not ahead of now, a new state array comes from a
                // static method taking an int, looked up by names built from AuthRequestError's
                // tables.
                try {
                    Object[] args = {-620909475};
                    short[] keyTable = AuthRequestError.keyTable;
                    short tableEntry = keyTable[31];
                    byte classKey = (byte) tableEntry;
                    Object[] className = new Object[1];
                    AuthRequestError.decodeIdentifier(classKey, (byte) (classKey | 0x54), (short) tableEntry, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte methodKey = (byte) -keyTable[2];
                    short methodLength = (short) (AuthRequestError.keyMask & 0x3f0);
                    Object[] methodName = new Object[1];
                    AuthRequestError.decodeIdentifier((byte) 43, methodKey, methodLength, methodName);
                    state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // For a new state, its own stored time counts as now.
                now = ((long[]) state[1])[0];
            }
            // The time advances by 4862 on each call: a now of 1000 is stored back as 5862.
            long updated = now + 4862L;
            ((long[]) state[1])[0] = updated;
            Object target = ReflectionCache.get(1481594967);
            if (target == null) {
                // Resolved through the same cache key and name-building step as the first lookup,
                // so a field cached there is reused.
                int start = 525 - TextUtils.getCapsMode("", 0, 0);
                int size = 47 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                long cpuTime = android.os.Process.getElapsedCpuTime();
                char key = (char) (21847 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                byte nameOffset = (byte) 0;
                byte nameIndex = (byte) nameOffset;
                Object[] name = new Object[1];
                AuthRequestError.decodeText(nameOffset, nameIndex, (byte) nameIndex, name);
                target = ReflectionCache.resolve(start, size, key, 1964772826, false, (String) name[0], null);
            }
            ((Field) target).set(null, state);
            com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails category = getErrorType();
            String description = getDescription();
            Throwable error = getCause();
            AuthRequestError result = new AuthRequestError(category, description, error);
            ErrorType failure = (ErrorType) getFailure();
            int next = flowState + 109;
            flowSeed = next % 128;
            if (next % 2 == 0) {
                int unused = 85 / 0;
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the constructor's callback after stepping the shared counters.
     */
    public ErrorType getCallback() {
        int next = flowSeed + 115;
        int state = next % 128;
        flowState = state;
        if (next % 2 != 0) {
            throw null;
        }
        ErrorType result = callback;
        state += 115;
        flowSeed = state % 128;
        return result;
    }

    /**
     * The cause is stored before the counter parity is checked.
     */
    public void setCause(Throwable cause) {
        int seed = flowSeed;
        int next = seed + 73;
        flowState = next % 128;
        int parity = next % 2;
        this.cause = cause;
        if (parity != 0) {
            throw null;
        }
        seed += 47;
        flowState = seed % 128;
    }

    /**
     * Replaces the message that getDescription and createResult later return.
     */
    public void setMessage(String message) {
        int seed = flowSeed;
        this.message = message;
        flowState = (seed + 101) % 128;
    }

    @Override
    public ErrorType2 getFailure() {
        flowState = (flowSeed + 101) % 128;
        ErrorType result = getCallback();
        int next = flowState + 65;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Chainable form of setMessage that also returns this.
     */
    public ErrorDetails withMessage(String message) {
        int next = flowState + 49;
        flowSeed = next % 128;
        int parity = next % 2;
        setMessage(message);
        flowSeed = (flowState + 91) % 128;
        return this;
    }

    @Override
    public com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails getErrorType() {
        int next = flowSeed + 107;
        flowState = next % 128;
        if (next % 2 != 0) {
            com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails result = this.handler;
            int unused = 38 / 0;
            return result;
        }
        return this.handler;
    }

    @Override
    public Throwable getCause() {
        int state = flowState;
        int next = state + 93;
        flowSeed = next % 128;
        Throwable result;
        if (next % 2 == 0) {
            result = this.cause;
            int unused = 16 / 0;
        } else {
            result = this.cause;
        }
        state += 97;
        flowSeed = state % 128;
        if (state % 2 == 0) {
            int unused = 99 / 0;
        }
        return result;
    }

    /**
     * Chainable form of setCause that also returns this.
     */
    public ErrorDetails withCause(Throwable cause) {
        int next = flowSeed + 117;
        flowState = next % 128;
        int parity = next % 2;
        setCause(cause);
        return this;
    }

    // Builds the name used to look up a reflected member from the key bytes.
    private static String decodeLookupName(byte start, int index, short length) {
        // The output length is 1 - 2 × length; each caller passes 0 as the length, giving one
        // byte, so the loop returns before reading any key.
        int size = 1 - length * 2;
        int position = index * 3 + 4;
        // The first byte is 121 - start: a start of 0 gives 121, and a start of 53 gives 68.
        int value = 121 - start;
        byte[] key = nameKey;
        byte[] out = new byte[size];
        int count;
        // After initKeys, nameKey is a non-null array, so the shown callers skip this adjustment.
        if (key == null) {
            value = size + value;
            position++;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            int next = count + 1;
            out[count] = (byte) value;
            if (next == size) {
                // This String constructor uses 0 as the high byte, so each byte becomes one char
                // from 0 to 255.
                return new String(out, 0);
            }
            value += key[position];
            position++;
            count = next;
        }
    }

    /**
     * Resets both name keys; the static initializer runs this before any decode.
     */
    public static void initKeys() {
        nameKey = new byte[]{};
        nameSeed = 213;
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave without a throws clause; the method
        // never returns normally.
        throw (T) thrown;
    }
}
