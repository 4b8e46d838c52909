/*
 * Builds a registration error from an ErrorInfo. Before the superclass is constructed, it
 * refreshes a static state array held in a field found by reflection. refreshSharedState reads
 * that array and compares its stored timestamp with the current value from a reflected method. It
 * then either rebuilds the array itself or gets a new one from a static method looked up by name,
 * adds 4975 to the timestamp and writes the array back. Class, method and field names come from
 * decodeString and decodeShortString, which expand keyDeltas and keyTable, so initKeyTable must
 * run before any decode.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.internal.ErrorInfo;
import com.mirovel.mobile.sdk.android.internal.ReflectionBootstrap;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import util.IntMixer;

public final class RegistrationException extends SdkException {

    /**
     * Filled by initKeyTable in the static block; decodeShortString reads deltas from it, and
     * refreshSharedState reads one entry as a decoded string's last index.
     */
    public static short[] keyTable = null;
    /**
     * Per-character deltas that decodeString subtracts; assigned in the static block after
     * initKeyTable.
     */
    public static final byte[] keyDeltas;
    // The seed that the app's profile-removal callback masks is hidden and not part of this build,
    // so it stays 0.
    public static int keySeed;

    static {
        initKeyTable();
        keyDeltas = new byte[]{69, 99, 69, -96};
    }

    /**
     * The ErrorType taken from ErrorInfo.getFailure, kept apart from the error type passed to the
     * superclass.
     */
    public final ErrorType handler;

    public RegistrationException(ErrorInfo errorInfo) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // refreshSharedState runs inside the super argument so the shared state is updated before
        // SdkException is built; it returns the same ErrorInfo.
        super(refreshSharedState(errorInfo).getErrorType(), errorInfo.getDescription(), errorInfo.getCause());
        try {
            // A failure that is not an ErrorType raises ClassCastException here, which sneakyThrow
            // rethrows unchanged.
            this.handler = (ErrorType) errorInfo.getFailure();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Updates the shared timestamp state before the superclass is constructed; returns its argument unchanged.
    private static ErrorInfo refreshSharedState(ErrorInfo errorInfo) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The resolved Field is cached under this id; on a miss it is resolved from a decoded name
        // and arguments derived at run time.
        Object stateField = ReflectionCache.lookup(1481594967);
        if (stateField == null) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // For a thread time of zero or more the comparison yields 1, so index is 525.
            int index = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 524;
            int count = View.MeasureSpec.makeMeasureSpec(0, 0) + 47;
            char key = (char) ((android.os.Process.myTid() >> 22) + 21846);
            byte lengthSeed = (byte) 0;
            byte offset = (byte) lengthSeed;
            Object[] name = new Object[1];
            decodeString(lengthSeed, offset, (byte) offset, name);
            stateField = ReflectionCache.resolve(index, count, key, 1964772826, false, (String) name[0], null);
        }
        // The field is static, hence the null receiver; the array holds an int[1] at slot 0 and a
        // long[1] timestamp at slot 1.
        Object[] previous = (Object[]) ((Field) stateField).get(null);
        long now;
        Object[] state;
        update: {
            if (previous != null) {
                long stored = ((long[]) previous[1])[0];
                now = (Long) ((Method) ReflectionBootstrap.methods[0]).invoke(null);
                // A stored timestamp ahead of the current one is kept in a fresh array whose int
                // slot is seeded from the process start time; otherwise a new array is requested
                // below.
                if (stored > now) {
                    state = new Object[2];
                    state[0] = new int[1];
                    long[] timestamp = new long[1];
                    state[1] = timestamp;
                    timestamp[0] = ((long[]) previous[1])[0];
                    int startTime = (int) android.os.Process.getStartElapsedRealtime();
                    int inverted = ~startTime;
                    int mixed = IntMixer.mix(~(startTime | 0xc2742e76) | 0x1b9bb6ed | ~(inverted | 0x3d8bd189), 45,
                            (~(0x1b9bb6ed | startTime) | 0x2102664) * -45
                            + ((~(0x1b9bb6ed | inverted) | 0x3d8bd189) * -90 + 421840858), -767619480);
                    // xorshift step
                    int shifted = mixed ^ mixed << 13;
                    int shiftedAgain = shifted ^ shifted >>> 17;
                    ((int[]) state[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                    break update;
                }
            }
            try {
                Object[] arguments = {-767619480};
                Object[] className = new Object[1];
                decodeShortString((short) 259, (byte) 84, (byte) 43, className);
                Class<?> type = Class.forName((String) className[0]);
                short methodSeed = (short) 83;
                byte methodLast = (byte) keyTable[31];
                Object[] methodName = new Object[1];
                decodeShortString(methodSeed, (byte) (methodSeed >>> 1), methodLast, methodName);
                // The decoded class and method are looked up by name and invoked statically with
                // one int argument; the result is used as the same two-slot array.
                state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, arguments);
            } catch (Throwable e) {
                // Reflective invocation wraps what the method throws, so the cause is rethrown
                // when present, otherwise the original throwable.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw e;
            }
            // In this path the new array's own timestamp becomes the base.
            now = ((long[]) state[1])[0];
        }
        // Both paths end with the timestamp set to the base plus 4975, so a base of 1000 stores
        // 5975; in the first path this overwrites the copied timestamp.
        long updated = now + 4975L;
        ((long[]) state[1])[0] = updated;
        // Same cached id as the read above, so on a hit this is the same Field.
        Object targetField = ReflectionCache.lookup(1481594967);
        if (targetField == null) {
            int index = (ViewConfiguration.getPressedStateDuration() >> 16) + 525;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int count = 48 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            char key = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 21846);
            byte lengthSeed = (byte) 0;
            byte offset = (byte) lengthSeed;
            Object[] name = new Object[1];
            decodeString(lengthSeed, offset, (byte) offset, name);
            targetField = ReflectionCache.resolve(index, count, key, 1964772826, false, (String) name[0], null);
        }
        ((Field) targetField).set(null, state);
        return errorInfo;
    }

    /**
     * Builds a string of 1 - 3*lengthSeed characters: the first is base*3 + 921 and each next one
     * subtracts keyDeltas[index], with index starting at offset*2 + 4 and advancing per character;
     * the result goes in out[0].
     */
    public static void decodeString(int lengthSeed, int offset, byte base, Object[] out) {
        int value = base * 3 + 921;
        int index = offset * 2 + 4;
        int count = 1 - lengthSeed * 3;
        char[] chars = new char[count];
        byte[] deltas = RegistrationException.keyDeltas;
        int position;
        if (deltas == null) {
            position = 0;
            index++;
            value += -count;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (char) value;
            if (++position == count) {
                out[0] = new String(chars);
                return;
            }
            int delta = -deltas[index];
            index++;
            value += delta;
        }
    }

    /**
     * Builds a string of last + 1 characters: the first is 617 - 2*seed, and each next one is the
     * previous minus keyTable[index] minus 6, with index starting at 88 - offset; the result goes
     * in out[0].
     */
    public static void decodeShortString(int seed, int offset, int last, Object[] out) {
        int value = 617 - seed * 2;
        int index = 88 - offset;
        char[] chars = new char[last + 1];
        short[] table = RegistrationException.keyTable;
        int position;
        // Taken only when initKeyTable has not run; the start value and index are then shifted.
        if (table == null) {
            value = index + -value - 6;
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
            short delta = table[index];
            position++;
            value = value + -delta - 6;
            index++;
        }
    }

    /**
     * Called first in the static block, since decodeShortString indexes this table.
     */
    public static void initKeyTable() {
        keyTable = new short[]{33, -112, -100, -57, -18, -4, 57, -71, -5, 3, -8, -8, -11, -1, 53, -69, -8, 7, -13, -9, 1, 49, -75, 9, -13, 55, -57, -19, 4, -20, -3, 0, -1, 48, -65, -11, -12, 9, -19, -2, 7, -17, 56, -549, -35, 576, -537, -18, -4, 57, -71, -5, 3, -8, -8, -11, -1, 53, -69, -8, 7, -13, -9, 1, 49, -75, 9, -13, 55, -57, -19, 4, -20, -3, 0, -1, 48, -65, -11, -12, 9, -19, -2, 7, -17, 56, -576, -59};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
