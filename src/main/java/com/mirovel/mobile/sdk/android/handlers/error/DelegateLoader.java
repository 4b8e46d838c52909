/*
 * Builds an SdkException whose constructor first refreshes a shared Object[] state, held in a
 * static field found through ReflectionCache, and then keeps the failure from its ErrorInfo3 as
 * delegate. The state pairs an int[1] with a long[1]. When the stored long is ahead of the value
 * from ReflectionBootstrap.members[0], refreshState rebuilds the state locally; otherwise it gets
 * a fresh one from a static int-taking method looked up by name. It then adds a fixed step to the
 * long and writes the array back. The field, class and method names are built at run time by
 * decodeBytes and decodeShorts, so the static block must set keyTable, seed and byteKeys before
 * any of them run.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.internal.ErrorInfo3;
import com.mirovel.mobile.sdk.android.internal.ReflectionBootstrap;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import util.IntMixer;

public final class DelegateLoader extends SdkException {
    /**
     * Stays null until initKeyTable runs; decodeShorts reads it from index 88 - offset upward.
     */
    public static short[] keyTable = null;
    /**
     * Read only through masks in refreshState, so its value fixes the length and start of the
     * decoded class and method names.
     */
    public static int seed;
    public static final byte[] byteKeys;
    /**
     * Whatever info.getFailure() returned, and it must be an ErrorCodeAlt.
     */
    public final ErrorCodeAlt delegate;

    static {
        // initKeyTable overwrites this 0 with 123 on the next line, so seed is 123 once class
        // initialisation ends.
        seed = 0;
        initKeyTable();
        byteKeys = new byte[]{67, 121, -89, 97};
    }

    public DelegateLoader(ErrorInfo3 info) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // refreshState writes the shared field first. Any failure in it is thrown before this
        // exception is initialised.
        super(refreshState(info).getErrorType(), info.getDescription(), info.getCause());
        try {
            // A result that is not an ErrorCodeAlt surfaces as the ClassCastException itself.
            this.delegate = (ErrorCodeAlt) info.getFailure();
        } catch (Throwable thrown) {
            // rethrow always throws, so any throwable leaves unchanged, and the throw keyword
            // shows the compiler that delegate is never left unassigned.
            throw rethrow(thrown);
        }
    }

    // Hands info on to the constructor once the shared state is refreshed.
    private static ErrorInfo3 refreshState(ErrorInfo3 info) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Refreshes the shared state held in a reflectively resolved static field before construction
        Object cachedField = ReflectionCache.lookup(1481594967);
        // On a cache miss the field is resolved from the same key and a decoded name.
        if (cachedField == null) {
            // View.getDefaultSize(0, 0) is 0 and Color.rgb(0, 0, 0) is 0xFF000000, so first is 525
            // and marker is 21846; second is 47 for a positive timeout, the same values the second
            // lookup builds.
            int first = View.getDefaultSize(0, 0) + 525;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int second = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 46;
            char marker = (char) (Color.rgb(0, 0, 0) + 16799062);
            byte start = (byte) -1;
            byte length = (byte) (start + 1);
            Object[] name = new Object[1];
            decodeBytes(start, length, (byte) length, name);
            cachedField = ReflectionCache.resolve(first, second, marker, 1964772826, false, (String) name[0], null);
        }
        // The field is static, so it is read with a null receiver and must hold null or an
        // Object[] whose slot 1 is a long[].
        Object[] state = (Object[]) ((Field) cachedField).get(null);
        long current;
        Object[] newState;
        refresh: {
            if (state != null) {
                long stored = ((long[]) state[1])[0];
                // current is the Long returned by the no-argument static method held in
                // ReflectionBootstrap.members[0].
                current = (Long) ((Method) ReflectionBootstrap.members[0]).invoke(null);
                if (stored > current) {
                    newState = new Object[2];
                    newState[0] = new int[1];
                    long[] values = new long[1];
                    newState[1] = values;
                    // This copy does not last, because both paths later overwrite slot 0 with
                    // current plus the step.
                    values[0] = ((long[]) state[1])[0];
                    int activeCount = Thread.activeCount();
                    int inverted = ~activeCount;
                    // The int slot is seeded from the live thread count through IntMixer, keyed by
                    // the same constant that the reflective path passes as its argument.
                    int mixed = IntMixer.mix(~(0xf803d322 | inverted) | 0xe60c1241, 68,
                            ~(0xe7fc3edd | inverted) * -68
                            + ((~(activeCount | 0x7fc2cdd) | (~(0xfe0fd363 | inverted) | 0xe0001200)) * -68 - 406890913),
                            -1041573070);
                    // These three lines make one 13/17/5 xorshift step on the mixed value.
                    int shifted = mixed ^ mixed << 13;
                    int shiftedAgain = shifted ^ shifted >>> 17;
                    ((int[]) newState[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                    break refresh;
                }
            }
            // Reached when there is no state yet or the stored long is not ahead of current.
            try {
                Object[] arguments = {-1041573070};
                int seedValue = DelegateLoader.seed;
                Object[] className = new Object[1];
                // With seed 123, the mask gives 43, so the class name has 44 characters.
                decodeShorts((short) 259, (byte) 84, (byte) (seedValue & 0xaf), className);
                Class<?> type = Class.forName((String) className[0]);
                short base = (short) (seedValue & 0x1d7);
                byte last = (byte) DelegateLoader.keyTable[31];
                Object[] methodName = new Object[1];
                // The method name uses base 83 (123 & 0x1d7) and offset 41, so table reads start
                // at index 47.
                decodeShorts(base, (byte) (base >>> 1), last, methodName);
                newState = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, arguments);
            } catch (Throwable e) {
                // A failure with a cause, such as the InvocationTargetException from invoke, is
                // replaced by that cause; one without a cause is rethrown as it is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw e;
            }
            current = ((long[]) newState[1])[0];
        }
        // Both paths add the same step; for example, a current of 1000 leaves 5854 in the long
        // slot.
        long updated = current + 4854L;
        ((long[]) newState[1])[0] = updated;
        Object targetField = ReflectionCache.lookup(1481594967);
        if (targetField == null) {
            // These evaluate to 525, 47 and 21846, matching the first lookup.
            int first = ExpandableListView.getPackedPositionGroup(0L) + 525;
            int second = View.combineMeasuredStates(0, 0) + 47;
            char marker = (char) (View.resolveSize(0, 0) + 21846);
            byte start = (byte) -1;
            byte length = (byte) (start + 1);
            Object[] name = new Object[1];
            decodeBytes(start, length, (byte) length, name);
            targetField = ReflectionCache.resolve(first, second, marker, 1964772826, false, (String) name[0], null);
        }
        ((Field) targetField).set(null, newState);
        return info;
    }

    // Builds a string from the byte key table, writing it into out[0]
    public static void decodeBytes(byte start, short lengthFactor, int base, Object[] out) {
        // The first character is base * 2 + 921, and the result has 1 - 2 * lengthFactor
        // characters, so a positive lengthFactor gives a negative array size.
        int value = base * 2 + 921;
        int index = start + 4;
        int doubled = lengthFactor * 2;
        char[] chars = new char[1 - doubled];
        int last = 0 - doubled;
        byte[] table = DelegateLoader.byteKeys;
        int position;
        if (table == null) {
            position = 0;
            value = index + last;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (char) value;
            index++;
            // The table is read only when another character is needed, and each step adds the next
            // byte to the previous character.
            if (position == last) {
                out[0] = new String(chars);
                return;
            }
            byte step = table[index];
            position++;
            value += step;
        }
    }

    // Builds a string from the short key table, writing it into out[0]
    public static void decodeShorts(short base, int offset, int last, Object[] out) {
        // The first character is 617 - 2 * base, the result has last + 1 characters, and each
        // later one is the previous value plus the next table entry minus 6.
        int value = 617 - base * 2;
        int index = 87 - offset;
        char[] chars = new char[last + 1];
        short[] table = DelegateLoader.keyTable;
        int position;
        if (table == null) {
            position = 0;
            value = last + value - 6;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (char) value;
            // index moves before the read, so the first entry used is keyTable[88 - offset].
            index++;
            if (position == last) {
                out[0] = new String(chars);
                return;
            }
            position++;
            value = value + table[index] - 6;
        }
    }

    public static void initKeyTable() {
        keyTable = new short[]{87, 88, 94, 69, 18, 4, -57, 71, 5, -3, 8, 8, 11, 1, -53, 69, 8, -7, 13, 9, -1, -49, 75, -9, 13,
                -55, 57, 19, -4, 20, 3, 0, 1, -48, 65, 11, 12, -9, 19, 2, -7, 17, -56, 549, 35, -576, 537, 18, 4, -57,
                71, 5, -3, 8, 8, 11, 1, -53, 69, 8, -7, 13, 9, -1, -49, 75, -9, 13, -55, 57, 19, -4, 20, 3, 0, 1, -48,
                65, 11, 12, -9, 19, 2, -7, 17, -56, 576, 59};
        // decodeShorts depends on this value being set in the same call as the table.
        seed = 123;
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked throwable passes without being declared; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
