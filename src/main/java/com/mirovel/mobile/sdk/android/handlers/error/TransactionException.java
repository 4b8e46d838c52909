/*
 * Wraps an ErrorContext's error type, description, cause and failure object in a checked SDK
 * exception. Before the superclass is built, it rewrites the shared two-slot state array held in a
 * statically resolved field. A stored long timestamp still later than the clock from
 * ReflectionBootstrap.methods[0] keeps the state and gets an int seeded from total runtime memory.
 * Otherwise a static method on a class loaded by decoded name creates the array. The timestamp is
 * then advanced by 4950 and stored, and the decoders draw on keyDeltas, keyTable and keyOffset.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.internal.ErrorContext;
import com.mirovel.mobile.sdk.android.internal.ReflectionBootstrap;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import util.IntMixer;

public final class TransactionException extends SdkException {

    public static short[] keyTable = null;
    /**
     * Base used when computing decoder arguments below; 0 at first, then 39 once initKeyTable has
     * run.
     */
    public static int keyOffset;
    public static final byte[] keyDeltas;

    static {
        // Set to 0 before initKeyTable, which overwrites it with 39.
        keyOffset = 0;
        initKeyTable();
        keyDeltas = new byte[]{46, -70, 15, 84};
    }

    /**
     * Failure object from the ErrorContext; a wrong type throws ClassCastException during
     * construction.
     */
    public final ResponseHandler handler;

    public TransactionException(ErrorContext errorContext) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // refreshSharedState runs inside the super(...) call so the shared state changes before
        // the superclass constructor; it returns the same ErrorContext.
        super(refreshSharedState(errorContext).getErrorType(), errorContext.getDescription(), errorContext.getCause());
        try {
            this.handler = (ResponseHandler) errorContext.getFailure();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Updates the shared timestamp state before the superclass is constructed; returns its argument unchanged.
    private static ErrorContext refreshSharedState(ErrorContext errorContext) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Object stateField = ReflectionCache.lookup(1481594967);
        if (stateField == null) {
            // getPackedPositionGroup(0L) and Color.alpha(0) both return 0, giving index 525 and
            // key 21846.
            int index = ExpandableListView.getPackedPositionGroup(0L) + 525;
            int count = (KeyEvent.getMaxKeyCode() >> 16) + 47;
            char key = (char) (Color.alpha(0) + 21846);
            byte offset = (byte) 0;
            byte base = (byte) offset;
            Object[] name = new Object[1];
            decodeString(offset, base, (byte) base, name);
            stateField = ReflectionCache.resolve(index, count, key, 1964772826, false, (String) name[0], null);
        }
        Object[] previous = (Object[]) ((Field) stateField).get(null);
        long now;
        Object[] state;
        update: {
            if (previous != null) {
                long stored = ((long[]) previous[1])[0];
                now = (Long) ((Method) ReflectionBootstrap.methods[0]).invoke(null);
                // Keeps the state only while its timestamp is ahead of the clock.
                if (stored > now) {
                    state = new Object[2];
                    state[0] = new int[1];
                    long[] timestamp = new long[1];
                    state[1] = timestamp;
                    timestamp[0] = ((long[]) previous[1])[0];
                    // Total runtime memory, cut to an int and masked, seeds IntMixer instead of
                    // the process start time.
                    int memory = ~(int) Runtime.getRuntime().totalMemory() | 0x21be0d97;
                    int mixed = IntMixer.mix(memory, -828, (~memory | 0x320d04) * -828 - 427415569, -2080645034);
                    // xorshift step
                    int shifted = mixed ^ mixed << 13;
                    int shiftedAgain = shifted ^ shifted >>> 17;
                    ((int[]) state[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                    // now still holds the clock value, which the 4950 step is added to.
                    break update;
                }
            }
            try {
                Object[] arguments = {-1498425354};
                int offset = TransactionException.keyOffset;
                short[] table = TransactionException.keyTable;
                // table[31] is 0, so the class name has last 41 (offset 39 + 2), seed 0 and offset
                // 0x54 = 84. Reads start at index 88 - 84 = 4, giving 42 characters.
                short classSeed = (short) table[31];
                Object[] className = new Object[1];
                decodeShortString((byte) (offset + 2), classSeed, (byte) (classSeed | 0x54), className);
                Class<?> type = Class.forName((String) className[0]);
                byte methodLast = (byte) table[31];
                Object[] methodName = new Object[1];
                // methodLast is 0, so the method name is decoded with last 0.
                decodeShortString(methodLast, (short) (methodLast | 0x103), (byte) (offset + 4), methodName);
                state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, arguments);
            } catch (Throwable e) {
                // Rethrows the invoked method's own exception taken from
                // InvocationTargetException; lookup errors without a cause propagate unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw e;
            }
            now = ((long[]) state[1])[0];
        }
        // Both branches end with the timestamp set to now + 4950.
        long updated = now + 4950L;
        ((long[]) state[1])[0] = updated;
        Object targetField = ReflectionCache.lookup(1481594967);
        if (targetField == null) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // complexToFraction(0, 0, 0) returns 0, so index is 525; a positive CPU time makes key
            // 21847 - 1 = 21846.
            int index = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 525;
            int count = 47 - (ViewConfiguration.getTouchSlop() >> 8);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char key = (char) (21847 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
            byte offset = (byte) 0;
            byte base = (byte) offset;
            Object[] name = new Object[1];
            decodeString(offset, base, (byte) base, name);
            targetField = ReflectionCache.resolve(index, count, key, 1964772826, false, (String) name[0], null);
        }
        ((Field) targetField).set(null, state);
        return errorContext;
    }

    /**
     * Produces lastSeed * 3 + 1 characters. The first is base * 2 + 921, and each next one adds
     * keyDeltas starting at index 4 - offset * 2. Offset 0 would read index 4, past the four
     * entries, so both callers pass lastSeed 0 for a single character.
     */
    public static void decodeString(int offset, short lastSeed, short base, Object[] out) {
        int index = 3 - offset * 2;
        int last = lastSeed * 3;
        int value = base * 2 + 921;
        char[] chars = new char[last + 1];
        byte[] deltas = TransactionException.keyDeltas;
        int position;
        if (deltas == null) {
            position = 0;
            value += last;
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
            value += deltas[index];
        }
    }

    /**
     * Produces last + 1 characters. The first is seed * 2 + 99, and each next one subtracts
     * keyTable[index] + 6, with index starting at 88 - offset. With last 41 and offset 84, entries
     * 4 to 44 are read.
     */
    public static void decodeShortString(short last, short seed, short offset, Object[] out) {
        int index = 87 - offset;
        int value = seed * 2 + 99;
        char[] chars = new char[last + 1];
        short[] table = TransactionException.keyTable;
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
            int next = position + 1;
            if (position == last) {
                out[0] = new String(chars);
                return;
            }
            value = value + -table[index] - 6;
            position = next;
        }
    }

    public static void initKeyTable() {
        keyTable = new short[]{38, 81, 29, 95, -18, -4, 57, -71, -5, 3, -8, -8, -11, -1, 53, -69, -8, 7, -13, -9, 1, 49, -75, 9, -13, 55, -57, -19, 4, -20, -3, 0, -1, 48, -65, -11, -12, 9, -19, -2, 7, -17, 56, -576, -59, -18, -4, 57, -71, -5, 3, -8, -8, -11, -1, 53, -69, -8, 7, -13, -9, 1, 49, -75, 9, -13, 55, -57, -19, 4, -20, -3, 0, -1, 48, -65, -11, -12, 9, -19, -2, 7, -17, 56, -549, -35, 576, -537};
        // Overwrites the 0 set in the static initializer; decoder calls add 2 or 4 to this value.
        keyOffset = 39;
    }

    /**
     * Casting to erased T lets a checked throwable escape undeclared. The RuntimeException return
     * type is never produced and only lets callers write throw sneakyThrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
