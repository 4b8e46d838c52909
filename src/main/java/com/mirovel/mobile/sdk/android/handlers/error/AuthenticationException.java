/*
 * Wraps an ErrorBuilder's error type, description, cause and failure object in a checked SDK
 * exception. Before doing so, each construction rewrites a shared two-slot state array kept in a
 * static field that ReflectionCache finds. Slot 0 holds an int[1] and slot 1 a long[1] timestamp.
 * When the stored timestamp is later than the clock value from ReflectionBootstrap.methods[0], a
 * new array gets a fresh xorshifted int; otherwise a static method on a class loaded by name
 * supplies the array. The timestamp then moves forward by 4925 and the array is stored back, with
 * names rebuilt at run time from keyDeltas and keyTable.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.internal.ErrorBuilder;
import com.mirovel.mobile.sdk.android.internal.ReflectionBootstrap;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import util.IntMixer;

public final class AuthenticationException extends SdkException {

    /**
     * Signed steps read by decodeShortString. It stays null until initKeyTable runs in the static
     * initializer, and decodeShortString takes a separate path when it is null.
     */
    public static short[] keyTable = null;
    /**
     * Per-character increments read by decodeString; with four entries, only indexes 0 to 3 can be
     * read.
     */
    public static final byte[] keyDeltas;

    static {
        // The table is filled before keyDeltas is set, and both are set before any constructor can
        // reach the decoders.
        initKeyTable();
        keyDeltas = new byte[]{9, 20, 12, 112};
    }

    /**
     * Failure object taken from the builder; a wrong runtime type makes the constructor throw
     * ClassCastException instead of storing it.
     */
    public final ErrorCode8 handler;

    public AuthenticationException(ErrorBuilder errorBuilder) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // refreshSharedState sits inside the super(...) arguments because Java allows no statement
        // before the superclass call. Returning the same builder lets getErrorType be read from it
        // right after the shared state changes.
        super(refreshSharedState(errorBuilder).getErrorType(), errorBuilder.getDescription(), errorBuilder.getCause());
        try {
            this.handler = (ErrorCode8) errorBuilder.getFailure();
        } catch (Throwable t) {
            // Rethrows the original throwable unchanged, checked ones included, instead of
            // wrapping it.
            throw sneakyThrow(t);
        }
    }

    // Updates the shared timestamp state before the superclass is constructed; returns its argument unchanged.
    private static ErrorBuilder refreshSharedState(ErrorBuilder errorBuilder) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Cached Field under a fixed key; on a miss it is resolved below from a decoded name.
        Object stateField = ReflectionCache.lookup(1481594967);
        if (stateField == null) {
            // combineMeasuredStates(0, 0) and Color.green(0) both return 0, so index is 525 and
            // key is 21846.
            int index = 525 - View.combineMeasuredStates(0, 0);
            int count = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 47;
            char key = (char) (Color.green(0) + 21846);
            byte offset = (byte) -1;
            byte base = (byte) (offset + 1);
            Object[] name = new Object[1];
            decodeString(offset, base, (byte) base, name);
            stateField = ReflectionCache.resolve(index, count, key, 1964772826, false, (String) name[0], null);
        }
        // A static field, hence the null receiver; previous is null until some state has been
        // stored.
        Object[] previous = (Object[]) ((Field) stateField).get(null);
        long now;
        Object[] state;
        update: {
            if (previous != null) {
                long stored = ((long[]) previous[1])[0];
                now = (Long) ((Method) ReflectionBootstrap.methods[0]).invoke(null);
                // A stored timestamp still ahead of the clock keeps the state. A new array is
                // built rather than editing the old one, and only the timestamp is carried over.
                if (stored > now) {
                    state = new Object[2];
                    state[0] = new int[1];
                    long[] timestamp = new long[1];
                    state[1] = timestamp;
                    timestamp[0] = ((long[]) previous[1])[0];
                    int startTime = (int) android.os.Process.getStartElapsedRealtime();
                    // The process start time, cut to an int, is masked and passed through IntMixer
                    // to seed the int slot.
                    int mixed = IntMixer.mix(~(~startTime | 0xfbffdfdb), -948,
                            (~(0xebd84dca | startTime) | 0xf2379799) * -948 - 1160942297, 1589506031);
                    // xorshift step
                    int shifted = mixed ^ mixed << 13;
                    // The unsigned shift keeps sign bits from being copied in, as the xorshift
                    // update needs.
                    int shiftedAgain = shifted ^ shifted >>> 17;
                    ((int[]) state[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                    // Leaves the block with now still holding the clock value, so the step added
                    // below starts from the clock, not from the copied timestamp.
                    break update;
                }
            }
            // Reached when there is no state yet or its timestamp is not ahead of the clock; a
            // static method taking one int creates the new array.
            try {
                Object[] arguments = {826727063};
                // keyTable[31] is 0, so the class name is decoded with offset, seed and
                // lengthAdjust all 0, giving 44 characters.
                byte classOffset = (byte) keyTable[31];
                short classSeed = (short) classOffset;
                Object[] className = new Object[1];
                decodeShortString(classOffset, classSeed, (byte) classSeed, className);
                Class<?> type = Class.forName((String) className[0]);
                byte methodOffset = (byte) 43;
                Object[] methodName = new Object[1];
                decodeShortString(methodOffset, (short) 176, methodOffset, methodName);
                state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, arguments);
            } catch (Throwable e) {
                // An InvocationTargetException carries the invoked method's own exception as its
                // cause, and that cause is rethrown directly. Lookup failures such as
                // ClassNotFoundException have no cause and propagate as they are.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw e;
            }
            // Here now is the created state's own timestamp, so the step below advances that
            // value.
            now = ((long[]) state[1])[0];
        }
        // Both branches end with the timestamp slot set to now + 4925. In the kept-state branch
        // this replaces the copied value with the clock reading plus 4925.
        long updated = now + 4925L;
        ((long[]) state[1])[0] = updated;
        // Same cache key as the read above, so the write goes to the field that was read whenever
        // the cache returns it.
        Object targetField = ReflectionCache.lookup(1481594967);
        if (targetField == null) {
            // Color.blue(0) and getPackedPositionType(0L) both return 0, giving index 525 and
            // count 47, as in the first resolution.
            int index = 525 - Color.blue(0);
            int count = ExpandableListView.getPackedPositionType(0L) + 47;
            char key = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 21846);
            byte offset = (byte) -1;
            byte base = (byte) (offset + 1);
            Object[] name = new Object[1];
            decodeString(offset, base, (byte) base, name);
            targetField = ReflectionCache.resolve(index, count, key, 1964772826, false, (String) name[0], null);
        }
        ((Field) targetField).set(null, state);
        return errorBuilder;
    }

    /**
     * Builds length * 2 + 1 characters. The first is 921 - base * 4, and each next one adds
     * keyDeltas[offset + 5], then keyDeltas[offset + 6], and so on. With offset -1 the first read
     * would be index 4, past the four entries. Both callers pass length 0, giving count 1, so it
     * returns before any delta is read.
     */
    public static void decodeString(int offset, byte base, int length, Object[] out) {
        int index = offset + 4;
        int count = length * 2 + 1;
        int value = 921 - base * 4;
        char[] chars = new char[count];
        byte[] deltas = AuthenticationException.keyDeltas;
        int position;
        if (deltas == null) {
            position = 0;
            value += count;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (char) value;
            if (++position == count) {
                out[0] = new String(chars);
                return;
            }
            index++;
            value += deltas[index];
        }
    }

    /**
     * Produces 44 - lengthAdjust characters. The first is seed * 2 + 99, and character k + 1 is
     * character k minus keyTable[offset + 4 + k] minus 6. The class-name call uses offset 0, so
     * its 44 characters consume entries 4 to 46.
     */
    public static void decodeShortString(short offset, int seed, byte lengthAdjust, Object[] out) {
        int first = seed * 2 + 99;
        int current = offset + 4;
        char[] chars = new char[44 - lengthAdjust];
        int last = 43 - lengthAdjust;
        short[] table = AuthenticationException.keyTable;
        int position = -1;
        decode: {
            int delta;
            int index;
            if (table == null) {
                delta = first;
                index = current;
            } else {
                position++;
                chars[position] = (char) first;
                if (position == last) {
                    break decode;
                }
                delta = table[current];
                index = current;
                current = first;
            }
            while (true) {
                index++;
                current = current + -delta - 6;
                position++;
                chars[position] = (char) current;
                if (position == last) {
                    break;
                }
                delta = table[index];
            }
        }
        out[0] = new String(chars);
    }

    public static void initKeyTable() {
        keyTable = new short[]{94, -5, -39, 36, -18, -4, 57, -71, -5, 3, -8, -8, -11, -1, 53, -69, -8, 7, -13, -9, 1, 49, -75, 9, -13, 55, -57, -19, 4, -20, -3, 0, -1, 48, -65, -11, -12, 9, -19, -2, 7, -17, 56, -549, -35, 576, -537, -18, -4, 57, -71, -5, 3, -8, -8, -11, -1, 53, -69, -8, 7, -13, -9, 1, 49, -75, 9, -13, 55, -57, -19, 4, -20, -3, 0, -1, 48, -65, -11, -12, 9, -19, -2, 7, -17, 56, -576, -59};
    }

    /**
     * Casting to the erased type parameter T lets a checked Throwable escape without a throws
     * clause. The RuntimeException return is never produced; it only lets callers write throw
     * sneakyThrow(t) so the compiler sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
