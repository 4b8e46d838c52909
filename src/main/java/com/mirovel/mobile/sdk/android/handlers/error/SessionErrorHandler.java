/*
 * Defines an SdkException subtype that holds the builder's failure cast to ErrorCode4. Both
 * construction and every getDelegate call advance a two-slot state array kept in a static field
 * found by reflection. Each pass reads the field and reuses the stored counter only when it is
 * ahead of the value from KeyRegistry.members[0]; otherwise it gets a new array from a
 * reflectively named static method. It then adds a fixed step, 4850 in the constructor and 4993 in
 * getDelegate, and writes the array back. The field is found with the same id and arguments as in
 * RequestErrorHandler, so all these paths update one state.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.internal.ErrorInfoImpl;
import com.mirovel.mobile.sdk.android.internal.KeyRegistry;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import util.IntMixer;

/**
 * An SdkException that carries the ErrorCode4 taken from the builder's failure. Both the
 * constructor and getDelegate rewrite a shared two-slot state array held in a static field that is
 * resolved by reflection.
 */
public final class SessionErrorHandler extends SdkException {

    public static short[] lookupShorts = null;

    public static final byte[] lookupBytes;

    /**
     * Set last in the constructor, after the shared state has been written; a failure that is not
     * an ErrorCode4 throws ClassCastException at that point.
     */
    public final ErrorCode4 delegate;

    static {
        initShorts();
        lookupBytes = new byte[]{83, -48, 86, -63};
    }

    public SessionErrorHandler(ErrorInfoImpl builder) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        super(builder.getErrorType(), builder.getDescription(), builder.getCause());
        // Advances the shared counter that is kept behind a reflectively resolved static field.
        Object counterField = ReflectionCache.lookupField(1481594967);
        // On a cache miss the resolve arguments come from platform calls.
        // TextUtils.getTrimmedLength of an empty string is 0, so first is 525, and indexOf with an
        // empty needle returns its start of 0, so second is 47.
        if (counterField == null) {
            int first = 525 - TextUtils.getTrimmedLength("");
            int second = 47 - TextUtils.indexOf("", "", 0, 0);
            char key = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 21846);
            byte base = (byte) 0;
            byte length = base;
            Object[] decoded = new Object[1];
            decodeString(base, length, length, decoded);
            counterField = ReflectionCache.resolveField(first, second, key, 1964772826, false, (String) decoded[0], null);
        }
        // Slot 1 of the stored array is a long[] whose first element is the counter compared
        // below; slot 0 is an int[].
        Object[] previous = (Object[]) ((Field) counterField).get(null);
        long timestamp;
        Object[] state;
        check: {
            if (previous != null) {
                long stored = ((long[]) previous[1])[0];
                timestamp = (Long) ((Method) KeyRegistry.members[0]).invoke(null);
                // The reuse path copies the stored counter into a new array and seeds the int slot
                // from the current thread id, scrambled by IntMixer.mix and the 13, 17, 5 xorshift
                // steps. The copied counter is then overwritten by the current KeyRegistry value
                // plus 4850.
                if (stored > timestamp) {
                    state = new Object[2];
                    state[0] = new int[1];
                    long[] counter = new long[1];
                    state[1] = counter;
                    counter[0] = ((long[]) previous[1])[0];
                    int seed = (int) Thread.currentThread().getId();
                    int inverted = ~seed;
                    int masked = ~(0x13e7d376 | inverted);
                    int mixed = IntMixer.mix(0xc080401 | masked, 516,
                            (~(seed | 0xfdffbcdb) | ~(inverted | 0xf3f7fbfe)) * 516
                            + ((~(0xec182c89 | seed) | ~(0xe084725 | inverted) | masked) * -516 - 125375009),
                            -1724858973);
                    int shifted = mixed ^ mixed << 13;
                    int shiftedAgain = shifted ^ shifted >>> 17;
                    ((int[]) state[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                    break check;
                }
            }
            // When nothing is stored, or the stored counter is not ahead, a static method named by
            // two decoded strings is called with one int argument. Any failure is rethrown
            // unchecked, as its cause when it has one.
            try {
                Object[] args = {-1724858973};
                byte shortIndex = (byte) lookupShorts[31];
                Object[] className = new Object[1];
                // The first call takes both its result length, 44 - offset chars, and its start
                // value from table[31], so editing that entry changes the class name.
                decodeShortString((byte) 84, shortIndex, (short) (shortIndex | 0x103), className);
                Class<?> stateClass = Class.forName((String) className[0]);
                byte offset = (byte) 41;
                Object[] methodName = new Object[1];
                decodeShortString(offset, (byte) (offset + 2), (short) 83, methodName);
                state = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            // On this path the step is added to the factory's own counter, so a factory counter of
            // 0 ends as 4850.
            timestamp = ((long[]) state[1])[0];
        }
        long updated = timestamp + 4850L;
        ((long[]) state[1])[0] = updated;
        // The field is looked up again and, on a miss, resolved with the same arguments; the array
        // set below is what the next constructor or getDelegate call reads as previous.
        Object counterFieldAgain = ReflectionCache.lookupField(1481594967);
        if (counterFieldAgain == null) {
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int first = 525 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
            // lastIndexOf on an empty string returns -1, so second is 47, the same value the other
            // resolve calls produce.
            int second = TextUtils.lastIndexOf("", '0') + 48;
            char key = (char) (21846 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
            byte base = (byte) 0;
            byte length = base;
            Object[] decoded = new Object[1];
            decodeString(base, length, length, decoded);
            counterFieldAgain = ReflectionCache.resolveField(first, second, key, 1964772826, false, (String) decoded[0], null);
        }
        ((Field) counterFieldAgain).set(null, state);
        this.delegate = (ErrorCode4) builder.getFailure();
    }

    /**
     * Returns the stored ErrorCode4, but first advances the shared state by 4993 in the same way
     * as the constructor, so every call changes what the next handler or call sees. It declares no
     * checked exception because every Throwable is passed through sneakyThrow.
     */
    public final ErrorCode4 getDelegate() {
        try {
            Object counterField = ReflectionCache.lookupField(1481594967);
            if (counterField == null) {
                // complexToFraction of data 0 with base 0.0 yields 0.0, so first is 525.
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int first = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 525;
                int second = 47 - (ViewConfiguration.getPressedStateDuration() >> 16);
                char key = (char) (21846 - (ViewConfiguration.getTapTimeout() >> 16));
                byte base = (byte) 0;
                byte length = base;
                Object[] decoded = new Object[1];
                decodeString(base, length, length, decoded);
                counterField = ReflectionCache.resolveField(first, second, key, 1964772826, false, (String) decoded[0], null);
            }
            Object[] previous = (Object[]) ((Field) counterField).get(null);
            long timestamp;
            Object[] state;
            check: {
                if (previous != null) {
                    long stored = ((long[]) previous[1])[0];
                    timestamp = (Long) ((Method) KeyRegistry.members[0]).invoke(null);
                    if (stored > timestamp) {
                        state = new Object[2];
                        state[0] = new int[1];
                        // The stored counter is copied here, but the step below replaces it with
                        // the current KeyRegistry value plus 4993.
                        long[] counter = (long[]) (state[1] = new long[1]);
                        long storedCounter = ((long[]) previous[1])[0];
                        counter[0] = storedCounter;
                        // The int slot is seeded from this instance's identity hash, so the seed
                        // depends on which handler makes the call.
                        int seed = System.identityHashCode(this);
                        int mixed = IntMixer.mix(~(~seed | 0xfdf88a74) | 0x2071003, 191,
                                (~(seed | 0xfdf88a74) | 0x23f79027) * 191 - 928326963, -577839151);
                        int shifted = mixed ^ mixed << 13;
                        int shiftedAgain = shifted ^ shifted >>> 17;
                        ((int[]) state[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                        break check;
                    }
                }
                try {
                    Object[] args = {-577839151};
                    short[] table = lookupShorts;
                    byte shortIndex = (byte) -table[39];
                    Object[] className = new Object[1];
                    decodeShortString((byte) 41, shortIndex, (short) (shortIndex | 0x101), className);
                    Class<?> stateClass = Class.forName((String) className[0]);
                    short start = table[31];
                    byte offset = (byte) start;
                    Object[] methodName = new Object[1];
                    decodeShortString(offset, (byte) (offset | 0x2b), start, methodName);
                    state = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                timestamp = ((long[]) state[1])[0];
            }
            long updated = timestamp + 4993L;
            ((long[]) state[1])[0] = updated;
            Object counterFieldAgain = ReflectionCache.lookupField(1481594967);
            if (counterFieldAgain == null) {
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                int first = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 525;
                int second = KeyEvent.normalizeMetaState(0) + 47;
                char key = (char) (ExpandableListView.getPackedPositionGroup(0L) + 21846);
                byte base = (byte) 0;
                byte length = base;
                Object[] decoded = new Object[1];
                decodeString(base, length, length, decoded);
                counterFieldAgain = ReflectionCache.resolveField(first, second, key, 1964772826, false, (String) decoded[0], null);
            }
            ((Field) counterFieldAgain).set(null, state);
            // Reached only after the state has been written back; if any step throws, the caller
            // gets the exception and no delegate.
            return this.delegate;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Builds a string from the byte table and stores it in out[0].
    public static void decodeString(byte base, int length, byte offset, Object[] out) {
        // Produces length * 3 + 1 chars, with table reads starting at 4 - offset * 2. Every caller
        // in this file passes a length of 0, which gives one char and no table read.
        int index = 4 - offset * 2;
        int last = length * 3;
        int value = 921 - base * 3;
        char[] chars = new char[last + 1];
        byte[] table = lookupBytes;
        int position;
        if (table == null) {
            value = last + -index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (char) value;
            if (position == last) {
                out[0] = new String(chars);
                return;
            }
            position++;
            value += -table[index];
            index++;
        }
    }

    // Builds a string from the short table and stores it in out[0].
    public static void decodeShortString(byte base, int offset, short start, Object[] out) {
        // Starts from 617 - start * 2 and subtracts each entry plus 6, reading the short table
        // upward from 88 - base. The result has 44 - offset chars, so an offset of 44 gives an
        // empty array whose first write throws.
        int value = 617 - start * 2;
        int index = 87 - base;
        char[] chars = new char[44 - offset];
        int last = 43 - offset;
        short[] table = lookupShorts;
        int position;
        if (table == null) {
            value = last + -index - 6;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            chars[position] = (char) value;
            if (position == last) {
                out[0] = new String(chars);
                return;
            }
            position++;
            value = value + -table[index] - 6;
        }
    }

    public static void initShorts() {
        // Assigns a new array on every call; the static initializer runs this before lookupBytes
        // is assigned.
        lookupShorts = new short[]{
            10, -86, 45, 99, -18, -4, 57, -71, -5, 3, -8, -8, -11, -1, 53, -69, -8, 7, -13, -9, 1, 49, -75,
            9, -13, 55, -57, -19, 4, -20, -3, 0, -1, 48, -65, -11, -12, 9, -19, -2, 7, -17, 56, -549, -35,
            576, -537, -18, -4, 57, -71, -5, 3, -8, -8, -11, -1, 53, -69, -8, 7, -13, -9, 1, 49, -75, 9, -13,
            55, -57, -19, 4, -20, -3, 0, -1, 48, -65, -11, -12, 9, -19, -2, 7, -17, 56, -576, -59};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
