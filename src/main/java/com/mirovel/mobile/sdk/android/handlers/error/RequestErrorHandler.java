/*
 * Defines an SdkException subtype that advances a two-slot state array, kept in a static field
 * found by reflection, while it is built, and then keeps the builder's failure cast to ErrorCode5.
 * The constructor reads that field. If the stored counter is ahead of the value returned by
 * KeyRegistry.members[0], it builds a new state from the stored one; otherwise it asks a
 * reflectively named static method for one. It then adds 4956 to the counter and writes the array
 * back. The lookup id and resolve arguments are the same as in SessionErrorHandler, so
 * constructions of either class update one shared state.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.internal.KeyRegistry;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;
import com.mirovel.mobile.sdk.android.internal.ErrorReporter2;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import util.IntMixer;

/**
 * An SdkException that carries the ErrorCode5 taken from the builder's failure. Construction
 * rewrites the same shared state field that the session handler uses.
 */
public final class RequestErrorHandler extends SdkException {

    public static short[] lookupShorts = null;

    public static final byte[] lookupBytes;

    /**
     * Assigned only after the shared state has been written, so a failure that is not an
     * ErrorCode5 throws ClassCastException after that write has already happened.
     */
    public final ErrorCode5 delegate;

    static {
        initShorts();
        lookupBytes = new byte[]{60, 81, 24, -125};
    }

    public RequestErrorHandler(ErrorReporter2 builder) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        super(builder.getErrorType(), builder.getDescription(), builder.getCause());
        // Advances the shared counter that is kept behind a reflectively resolved static field.
        Object counterField = ReflectionCache.lookupField(1481594967);
        // On a cache miss the field is resolved from numbers computed by platform calls and a
        // decoded name; TextUtils.lastIndexOf on an empty string returns -1, so second comes to
        // 47.
        if (counterField == null) {
            int first = 525 - (ViewConfiguration.getLongPressTimeout() >> 16);
            int second = 46 - TextUtils.lastIndexOf("", '0', 0);
            char key = (char) (21846 - ExpandableListView.getPackedPositionGroup(0L));
            byte base = (byte) 0;
            byte length = base;
            Object[] decoded = new Object[1];
            decodeString(base, length, length, decoded);
            counterField = ReflectionCache.resolveField(first, second, key, 1964772826, false, (String) decoded[0], null);
        }
        // The stored array holds an int[] in slot 0 and a long[] counter in slot 1; a null value
        // sends control straight to the factory call below.
        Object[] previous = (Object[]) ((Field) counterField).get(null);
        long timestamp;
        Object[] state;
        check: {
            if (previous != null) {
                long stored = ((long[]) previous[1])[0];
                timestamp = (Long) ((Method) KeyRegistry.members[0]).invoke(null);
                // A stored counter is reused only when it is ahead of the current KeyRegistry
                // value. The new array's int slot is seeded from the process start uptime, mixed
                // by IntMixer.mix and then put through the 13, 17, 5 xorshift steps.
                if (stored > timestamp) {
                    state = new Object[2];
                    state[0] = new int[1];
                    long[] counter = new long[1];
                    state[1] = counter;
                    counter[0] = ((long[]) previous[1])[0];
                    int seed = (int) android.os.Process.getStartUptimeMillis();
                    int inverted = ~seed;
                    int masked = ~(0x37c1f677 | inverted);
                    int mixed = IntMixer.mix(~(inverted | 0x15d1dbdb) | 0xc82e0000 | masked, 594,
                            (~(seed | 0x15d1dbdb) | 0x15c1d253 | masked) * 594
                            + ((~(0xea2e2424 | inverted) | 0x15c1d253) * -1188 - 1008843863), 1678655265);
                    int shifted = mixed ^ mixed << 13;
                    int shiftedAgain = shifted ^ shifted >>> 17;
                    ((int[]) state[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                    break check;
                }
            }
            // An exception from the class lookup, the method lookup or the call is rethrown
            // unchecked, unwrapped to its cause when it has one, as with an
            // InvocationTargetException.
            try {
                Object[] args = {1678655265};
                short[] table = lookupShorts;
                // The decoder arguments are read from the short table itself, so editing
                // table[13], or table[2] and table[31] for the method name, changes where decoding
                // starts and how long the result is.
                byte shortIndex = (byte) table[13];
                Object[] className = new Object[1];
                decodeShortString((short) 259, (byte) 43, shortIndex, className);
                Class<?> stateClass = Class.forName((String) className[0]);
                byte start = (byte) table[31];
                byte offset = (byte) -table[2];
                Object[] methodName = new Object[1];
                decodeShortString((short) 83, start, offset, methodName);
                state = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            timestamp = ((long[]) state[1])[0];
        }
        // On the reuse path timestamp is the KeyRegistry value and not the stored counter. For
        // example, a stored 10000 against a current 9000 leaves 13956 in the new state, replacing
        // the copied 10000. On the factory path the step is added to the factory's own counter.
        long updated = timestamp + 4956L;
        ((long[]) state[1])[0] = updated;
        // The field is looked up again and, on a miss, resolved with the same arguments; the array
        // set here is what the next construction reads as previous.
        Object counterFieldAgain = ReflectionCache.lookupField(1481594967);
        if (counterFieldAgain == null) {
            int first = 525 - View.MeasureSpec.getMode(0);
            int second = 47 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            char key = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 21846);
            byte base = (byte) 0;
            byte length = base;
            Object[] decoded = new Object[1];
            decodeString(base, length, length, decoded);
            counterFieldAgain = ReflectionCache.resolveField(first, second, key, 1964772826, false, (String) decoded[0], null);
        }
        ((Field) counterFieldAgain).set(null, state);
        this.delegate = (ErrorCode5) builder.getFailure();
    }

    // Builds a string from the byte table and stores it in out[0].
    public static void decodeString(short offset, int length, byte base, Object[] out) {
        // The result has 1 - length * 3 chars, and table reads start at offset * 2 + 4. With
        // length 0, as in both calls above, the loop writes one char and returns before reading
        // the table.
        int scaled = length * 3;
        int index = offset * 2 + 4;
        int value = 921 - base * 4;
        char[] chars = new char[1 - scaled];
        int last = 0 - scaled;
        byte[] table = lookupBytes;
        int position;
        if (table == null) {
            int nextIndex = index;
            nextIndex++;
            value = -index + last;
            index = nextIndex;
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
            byte delta = table[index];
            index++;
            value = -delta + value;
        }
    }

    // Builds a string from the short table and stores it in out[0].
    public static void decodeShortString(short start, int last, byte offset, Object[] out) {
        // The result has last + 1 chars; index is incremented before each read, so the first entry
        // subtracted, together with 6, is table[offset + 5], and reading continues upward from
        // there.
        int value = 617 - start * 2;
        int index = offset + 4;
        char[] chars = new char[last + 1];
        short[] table = lookupShorts;
        int position;
        if (table == null) {
            position = 0;
            value = index + -last - 6;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (char) value;
            index++;
            if (position == last) {
                out[0] = new String(chars);
                return;
            }
            short delta = table[index];
            position++;
            value = value + -delta - 6;
        }
    }

    public static void initShorts() {
        lookupShorts = new short[]{
            28, 112, -42, 17, -18, -4, 57, -71, -5, 3, -8, -8, -11, -1, 53, -69, -8, 7, -13, -9, 1, 49, -75,
            9, -13, 55, -57, -19, 4, -20, -3, 0, -1, 48, -65, -11, -12, 9, -19, -2, 7, -17, 56, -549, -35,
            576, -537, -18, -4, 57, -71, -5, 3, -8, -8, -11, -1, 53, -69, -8, 7, -13, -9, 1, 49, -75, 9, -13,
            55, -57, -19, 4, -20, -3, 0, -1, 48, -65, -11, -12, 9, -19, -2, 7, -17, 56, -576, -59};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
