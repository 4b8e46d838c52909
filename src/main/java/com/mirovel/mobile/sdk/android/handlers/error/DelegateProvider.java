/*
 * Builds an SdkException that keeps the failure from an ErrorInfo2 as delegate, after refreshing a
 * shared Object[] state of an int[1] and a long[1] held in a static field found through
 * ReflectionCache. The constructor, through refreshState, and getDelegate run the same refresh
 * with different steps and inputs. Each reads the state, rebuilds it locally when its stored long
 * is ahead of the value from ReflectionBootstrap.members[0], or else gets one from a static
 * int-taking method found by name, then adds a step to the long and writes the array back. Names
 * come from decodeBytes over byteKeys and decodeShorts over keyTable, both filled by the static
 * block. Unlike the sibling loader, this class has no seed, and its decoder arguments come from
 * keyTable entries and constants.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.internal.ErrorInfo2;
import com.mirovel.mobile.sdk.android.internal.ReflectionBootstrap;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import util.IntMixer;

public final class DelegateProvider extends SdkException {
    /**
     * Filled once by initKeyTable from the static block; decodeShorts and the decoder arguments in
     * both refreshes read it.
     */
    public static short[] keyTable = null;
    public static final byte[] byteKeys;
    /**
     * Holds the value from info.getFailure(), cast to ErrorCode2.
     */
    public final ErrorCode2 delegate;

    static {
        initKeyTable();
        byteKeys = new byte[]{69, 45, 121, 48};
    }

    public DelegateProvider(ErrorInfo2 info) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // refreshState writes the shared field first, so any failure in it is thrown before this
        // exception is initialised.
        super(refreshState(info).getErrorType(), info.getDescription(), info.getCause());
        try {
            // A failure that is not an ErrorCode2 surfaces as the ClassCastException thrown here.
            this.delegate = (ErrorCode2) info.getFailure();
        } catch (Throwable thrown) {
            // Because rethrow always throws, the compiler accepts delegate as assigned on every
            // normal path.
            throw rethrow(thrown);
        }
    }

    // Hands info on to the constructor once the shared state is refreshed.
    private static ErrorInfo2 refreshState(ErrorInfo2 info) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Refreshes the shared state held in a reflectively resolved static field before construction
        Object cachedField = ReflectionCache.lookup(1481594967);
        if (cachedField == null) {
            // getPackedPositionType(0L) and resolveOpacity(0, 0) give 0, so first is 525 and
            // marker is 21846.
            int first = 525 - ExpandableListView.getPackedPositionType(0L);
            int second = 47 - TextUtils.indexOf("", "", 0, 0);
            char marker = (char) (Drawable.resolveOpacity(0, 0) + 21846);
            byte start = (byte) 0;
            byte length = (byte) start;
            Object[] name = new Object[1];
            decodeBytes(start, length, (byte) length, name);
            cachedField = ReflectionCache.resolve(first, second, marker, 1964772826, false, (String) name[0], null);
        }
        // Expected to be null or an Object[] whose slot 1 is a long[]; any other content fails
        // with a cast exception.
        Object[] state = (Object[]) ((Field) cachedField).get(null);
        long current;
        Object[] newState;
        refresh: {
            if (state != null) {
                long stored = ((long[]) state[1])[0];
                current = (Long) ((Method) ReflectionBootstrap.members[0]).invoke(null);
                // Only a stored long ahead of the current value keeps the local path; a null
                // state, or a stored value that is not ahead, takes the reflective path.
                if (stored > current) {
                    newState = new Object[2];
                    newState[0] = new int[1];
                    long[] values = new long[1];
                    newState[1] = values;
                    values[0] = ((long[]) state[1])[0];
                    // The CPU time is cut to its low 32 bits before it is mixed.
                    int cpuTime = (int) android.os.Process.getElapsedCpuTime();
                    int inverted = ~cpuTime;
                    int mixed = IntMixer.mix(~(cpuTime | 0xc29697eb) | 0x24002004 | ~(inverted | 0xfdeffa97), 521,
                            (0xe486b287 | cpuTime) * 521 + ((~(inverted | 0xe486b287) | 0x3d696814) * -1042 + 122918544),
                            -286391068);
                    // One 13/17/5 xorshift step turns the mixed value into the int slot.
                    int shifted = mixed ^ mixed << 13;
                    int shiftedAgain = shifted ^ shifted >>> 17;
                    ((int[]) newState[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                    break refresh;
                }
            }
            try {
                Object[] arguments = {-286391068};
                short tableValue = DelegateProvider.keyTable[31];
                short base = (short) tableValue;
                Object[] className = new Object[1];
                // Class name arguments come from keyTable[31], which fixes both the start index
                // and the length 44 - lengthOffset.
                decodeShorts(base, (byte) (base | 0x54), (byte) tableValue, className);
                Class<?> type = Class.forName((String) className[0]);
                byte offset = (byte) 41;
                Object[] methodName = new Object[1];
                // offset 41 starts reads at index 47, and a lengthOffset of 43 gives a name of 44
                // - 43 = 1 character.
                decodeShorts((short) 176, offset, (byte) (offset + 2), methodName);
                newState = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, arguments);
            } catch (Throwable e) {
                // invoke wraps the target's exception, so a failure is replaced by its cause when
                // there is one.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw e;
            }
            current = ((long[]) newState[1])[0];
        }
        // This step is 4872; for example, a current of 2000 stores 6872.
        long updated = current + 4872L;
        ((long[]) newState[1])[0] = updated;
        Object targetField = ReflectionCache.lookup(1481594967);
        if (targetField == null) {
            int first = 525 - View.MeasureSpec.getSize(0);
            // lastIndexOf finds no '0' in an empty string and gives -1, so second is 47, and
            // elapsedRealtime is positive after boot, so marker is 21846.
            int second = 46 - TextUtils.lastIndexOf("", '0', 0, 0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            char marker = (char) (21847 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
            byte start = (byte) 0;
            byte length = (byte) start;
            Object[] name = new Object[1];
            decodeBytes(start, length, (byte) length, name);
            targetField = ReflectionCache.resolve(first, second, marker, 1964772826, false, (String) name[0], null);
        }
        ((Field) targetField).set(null, newState);
        return info;
    }

    /**
     * Runs the same shared-state refresh with step 5008 and the process uid as mixer input before
     * returning delegate, so each call advances the shared long.
     */
    public final ErrorCode2 getDelegate() {
        try {
            Object cachedField = ReflectionCache.lookup(1481594967);
            if (cachedField == null) {
                int first = 525 - KeyEvent.getDeadChar(0, 0);
                // The >> 16 shifts drop any timeout below 65536, leaving 47 and 21846.
                int second = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 47;
                char marker = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 21846);
                byte start = (byte) 0;
                byte length = (byte) start;
                Object[] name = new Object[1];
                decodeBytes(start, length, (byte) length, name);
                cachedField = ReflectionCache.resolve(first, second, marker, 1964772826, false, (String) name[0], null);
            }
            Object[] state = (Object[]) ((Field) cachedField).get(null);
            long current;
            Object[] newState;
            refresh: {
                if (state != null) {
                    long stored = ((long[]) state[1])[0];
                    current = (Long) ((Method) ReflectionBootstrap.members[0]).invoke(null);
                    if (stored > current) {
                        newState = new Object[2];
                        newState[0] = new int[1];
                        // The assignment stores the new long[] in slot 1 and hands the same array
                        // to values.
                        long[] values = (long[]) (newState[1] = new long[1]);
                        long storedCopy = ((long[]) state[1])[0];
                        values[0] = storedCopy;
                        int uid = android.os.Process.myUid();
                        // The uid-based mixer is keyed by the constant that the reflective path
                        // passes as its argument.
                        int mixed = IntMixer.mix(~(~uid | 0x13ff94b3) | 0xf20f7a17, 168,
                                (~(uid | 0x13ff94b3) | 0xe0006a04) * -168
                                + ((~(0xf20f7a17 | uid) | 0x1f084a0) * 336 - 597777181), -1907505976);
                        int shifted = mixed ^ mixed << 13;
                        int shiftedAgain = shifted ^ shifted >>> 17;
                        ((int[]) newState[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                        break refresh;
                    }
                }
                try {
                    Object[] arguments = {-1907505976};
                    short[] table = DelegateProvider.keyTable;
                    short base = (short) table[31];
                    // Class name length is 44 minus the negated keyTable[39], and the start index
                    // comes from keyTable[31] | 0x29.
                    byte length = (byte) -table[39];
                    Object[] className = new Object[1];
                    decodeShorts(base, (byte) (base | 0x29), length, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte offset = (byte) table[31];
                    Object[] methodName = new Object[1];
                    decodeShorts((short) 259, offset, (byte) (offset | 0x2b), methodName);
                    newState = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        // The cause is thrown directly here, and the outer catch sends it on
                        // through rethrow.
                        throw cause;
                    }
                    throw e;
                }
                current = ((long[]) newState[1])[0];
            }
            // Both paths overwrite the copied stored long with current + 5008.
            long updated = current + 5008L;
            ((long[]) newState[1])[0] = updated;
            Object targetField = ReflectionCache.lookup(1481594967);
            if (targetField == null) {
                int first = 525 - (ViewConfiguration.getLongPressTimeout() >> 16);
                int second = (KeyEvent.getMaxKeyCode() >> 16) + 47;
                char marker = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 21846);
                byte start = (byte) 0;
                byte length = (byte) start;
                Object[] name = new Object[1];
                decodeBytes(start, length, (byte) length, name);
                targetField = ReflectionCache.resolve(first, second, marker, 1964772826, false, (String) name[0], null);
            }
            ((Field) targetField).set(null, newState);
            // The refresh runs on every call before the field is returned, and a failure in it
            // means no delegate is returned.
            return this.delegate;
        } catch (Throwable thrown) {
            // Checked reflective exceptions leave undeclared through rethrow.
            throw rethrow(thrown);
        }
    }

    // Builds a string from the byte key table, writing it into out[0]
    public static void decodeBytes(int base, int lengthFactor, byte start, Object[] out) {
        // index advances before each read, so with start 0 the first byte used is byteKeys[4].
        int index = 3 - start * 4;
        // The result has 1 - 2 * lengthFactor characters, and the first character is 921 - 3 *
        // base.
        int length = 1 - lengthFactor * 2;
        int value = 921 - base * 3;
        char[] chars = new char[length];
        byte[] table = DelegateProvider.byteKeys;
        int position;
        if (table == null) {
            value = length + value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            chars[position] = (char) value;
            // With a length of 1, the method returns before any table read.
            if (next == length) {
                out[0] = new String(chars);
                return;
            }
            value += table[index];
            position = next;
        }
    }

    // Builds a string from the short key table, writing it into out[0];
    // the running value and the table delta swap locals after the first character
    public static void decodeShorts(int base, byte offset, short lengthOffset, Object[] out) {
        // The result has 44 - lengthOffset characters, and the first character is base * 2 + 99.
        int length = 44 - lengthOffset;
        int delta = base * 2 + 99;
        int total = 88 - offset;
        char[] chars = new char[length];
        short[] table = DelegateProvider.keyTable;
        build: {
            int position;
            int index;
            if (table == null) {
                position = 0;
                index = total;
            } else {
                int slot = 0;
                position = slot + 1;
                chars[slot] = (char) delta;
                if (position == length) {
                    break build;
                }
                // The first step is keyTable[88 - offset], and after the swap total holds the
                // previous character and delta the step.
                short step = table[total];
                index = total;
                total = delta;
                delta = step;
            }
            while (true) {
                index++;
                // Each later character is the previous one minus the table entry minus 6, the
                // opposite sign of the sibling decoder.
                total = total + -delta - 6;
                int slot = position;
                position = slot + 1;
                chars[slot] = (char) total;
                if (position == length) {
                    break;
                }
                delta = table[index];
            }
        }
        out[0] = new String(chars);
    }

    public static void initKeyTable() {
        // No seed is set here, since no decoder argument in this class depends on one.
        keyTable = new short[]{91, 112, 4, -124, -18, -4, 57, -71, -5, 3, -8, -8, -11, -1, 53, -69, -8, 7, -13, -9, 1, 49, -75,
                9, -13, 55, -57, -19, 4, -20, -3, 0, -1, 48, -65, -11, -12, 9, -19, -2, 7, -17, 56, -549, -35, 576,
                -537, -18, -4, 57, -71, -5, 3, -8, -8, -11, -1, 53, -69, -8, 7, -13, -9, 1, 49, -75, 9, -13, 55, -57,
                -19, 4, -20, -3, 0, -1, 48, -65, -11, -12, 9, -19, -2, 7, -17, 56, -576, -59};
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets any throwable pass as an unchecked one, and the return type allows
        // throw rethrow(...) at call sites.
        throw (T) thrown;
    }
}
