/*
 * Builds an SDK exception from an ErrorInfoBuilder and also refreshes a shared state array held in
 * the static field that ReflectionCache resolves under key 1481594967. If the stored timestamp is
 * still ahead of the current time, a new array gets a seed mixed from the process start time.
 * Otherwise a reflectively named static method supplies the array. Either way the timestamp is set
 * 4874 past the chosen time and the array is written back before the delegate is assigned. The two
 * decode methods turn the static delta tables into the names that reflection needs.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.internal.ErrorInfoBuilder;
import com.mirovel.mobile.sdk.android.internal.ReflectionBootstrap;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import util.IntMixer;

public final class StartTimeSeedHandler extends SdkException
{

    public final ActionErrorCode delegate;

    public StartTimeSeedHandler(ErrorInfoBuilder errorInfoBuilder) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        super(errorInfoBuilder.getErrorType(), errorInfoBuilder.getDescription(), errorInfoBuilder.getCause());
        // Shared state lives in a reflectively resolved static field: [0] = int seed, [1] = long timestamp.
        Field stateField = (Field)ReflectionCache.lookup(1481594967);
        // A null lookup means the cache has no entry yet, so the field is created from the string
        // decodeString yields, using the same key constant.
        if (stateField == null) {
            Object[] desc = new Object[1];
            StartTimeSeedHandler.decodeString((byte)0, (short)0, (short)0, desc);
            stateField = (Field)ReflectionCache.create((ViewConfiguration.getWindowTouchSlop() >> 8) + 525, 47 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (char)(21846 - TextUtils.indexOf("", "", 0)), 1964772826, false, (String)desc[0], null);
        }
        // Passing null reads a static field; a null result means no state has been stored yet,
        // which sends control to the reflective path below.
        Object[] cachedState = (Object[])stateField.get(null);
        long now;
        Object[] state;
        // The labelled block has two exits: the fresh-seed branch leaves early with break, and the
        // fall-through path loads a new state; both leave state and now set for the expiry update
        // after it.
        refresh:
        {
            if (cachedState != null) {
                long storedTime = ((long[])cachedState[1])[0];
                now = (Long)((Method)ReflectionBootstrap.members[0]).invoke(null);
                // The comparison is strict, so a stored time of 1000 with now at 1000 counts as
                // expired and takes the reflective path.
                if (storedTime > now) {
                    // Still valid: copy the timestamp and derive a fresh seed from the process start time.
                    state = new Object[2];
                    state[0] = new int[1];
                    long[] times = new long[1];
                    state[1] = times;
                    times[0] = ((long[])cachedState[1])[0];
                    // The cast to int keeps only the low 32 bits of the start time.
                    int startTime = (int)android.os.Process.getStartElapsedRealtime();
                    int mixed = IntMixer.mix(~(startTime | 0x3ff37d9f) | 0x19e31803, 130, ~(~startTime | 0x3ff37d9f) * 130 + 1984148565, 788221807);
                    // These three steps are the 13, 17, 5 xorshift scramble applied to the
                    // IntMixer output; dropping or reordering them changes every seed produced.
                    int shifted = mixed ^ mixed << 13;
                    int shiftedAgain = shifted ^ shifted >>> 17;
                    ((int[])state[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                    break refresh;
                }
            }
            // Reached when no state is stored or its timestamp has expired; the whole state array
            // comes from a one-int static method whose class and method names are decoded from
            // shortTable entries.
            try {
                Object[] seedArgs = {788221807};
                short[] table = shortTable;
                byte classIndex = (byte)table[31];
                short classKey = (short)classIndex;
                Object[] className = new Object[1];
                StartTimeSeedHandler.decodeName(classIndex, classKey, (byte)classKey, className);
                Class<?> stateClass = Class.forName((String)className[0]);
                byte methodIndex = (byte)table[2];
                Object[] methodName = new Object[1];
                StartTimeSeedHandler.decodeName(methodIndex, (short)176, methodIndex, methodName);
                state = (Object[])stateClass.getMethod((String)methodName[0], int.class).invoke(null, seedArgs);
            } catch (Throwable e) {
                // Invoke wraps an exception thrown by the target in InvocationTargetException, so
                // the cause is rethrown when present to surface the real failure; anything else is
                // rethrown as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            // On this path the new expiry is based on the timestamp the fresh state already
            // carries, not on the current time.
            now = ((long[])state[1])[0];
        }
        ((long[])state[1])[0] = now + 4874L;
        // The field is looked up again under the same key, and created the same way if missing,
        // before the updated state is stored.
        Field storeField = (Field)ReflectionCache.lookup(1481594967);
        if (storeField == null) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] desc1 = new Object[1];
            StartTimeSeedHandler.decodeString((byte)0, (short)0, (short)0, desc1);
            storeField = (Field)ReflectionCache.create(526 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), 47 - Drawable.resolveOpacity(0, 0), (char)(TextUtils.lastIndexOf("", '0', 0) + 21847), 1964772826, false, (String)desc1[0], null);
        }
        // The state is stored before the delegate is cast, so a failing cast below still leaves
        // the refreshed state in place.
        storeField.set(null, state);
        try {
            // A failure of another type raises ClassCastException, which the catch rethrows
            // unchanged.
            this.delegate = (ActionErrorCode)errorInfoBuilder.getFailure();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Builds a string from a start character and the byte delta table.
    public static void decodeString(byte sizeKey, short indexKey, short charKey, Object[] out)
    {
        // The result has sizeKey * 2 + 1 characters. Each character after the first adds the
        // negated table delta to the previous value, starting from 921 - charKey * 2 and reading
        // from index 4 - indexKey * 4. With sizeKey 0, as at both call sites, the loop stops after
        // the first character and the table is never read.
        int last = sizeKey * 2;
        int current = 921 - charKey * 2;
        int index = 4 - indexKey * 4;
        char[] chars = new char[last + 1];
        byte[] table = byteTable;
        int pos;
        if (table == null)
        {
            index++;
            current = -current + last;
            pos = 0;
        } else
        {
            pos = 0;
        }
        while (true)
        {
            chars[pos] = (char)current;
            int next = pos + 1;
            if (pos == last)
            {
                out[0] = new String(chars);
                return;
            }
            byte delta = table[index];
            index++;
            current = -delta + current;
            pos = next;
        }
    }

    // Builds a string from a start character and the short delta table.
    public static void decodeName(short indexKey, int charKey, int sizeKey, Object[] out)
    {
        // The string is 44 - sizeKey characters long. Starting at charKey * 2 + 99, each next
        // character adds the delta read from indexKey + 4 onward, minus 6. For example, sizeKey 42
        // yields two characters and reads one delta.
        int current = charKey * 2 + 99;
        int index = indexKey + 4;
        char[] chars = new char[44 - sizeKey];
        int last = 43 - sizeKey;
        short[] table = shortTable;
        int pos;
        if (table == null)
        {
            pos = 0;
            index++;
            current = current + last - 6;
        } else
        {
            pos = 0;
        }
        while (true)
        {
            chars[pos] = (char)current;
            if (pos == last)
            {
                out[0] = new String(chars);
                return;
            }
            pos++;
            short delta = table[index];
            index++;
            current = current + delta - 6;
        }
    }

    public static void initTables()
    {
        shortTable = (new short[] {
            14, 20, 43, 8, 18, 4, -57, 71, 5, -3, 
            8, 8, 11, 1, -53, 69, 8, -7, 13, 9, 
            -1, -49, 75, -9, 13, -55, 57, 19, -4, 20, 
            3, 0, 1, -48, 65, 11, 12, -9, 19, 2, 
            -7, 17, -56, 549, 35, -576, 537, 18, 4, -57, 
            71, 5, -3, 8, 8, 11, 1, -53, 69, 8, 
            -7, 13, 9, -1, -49, 75, -9, 13, -55, 57, 
            19, -4, 20, 3, 0, 1, -48, 65, 11, 12, 
            -9, 19, 2, -7, 17, -56, 576, 59
        });
        seedValue = 169;
    }

    /**
     * T is inferred as RuntimeException at each call site, so checked exceptions pass through
     * without being declared. The declared return type lets callers write throw sneakyThrow(e), so
     * the compiler treats the path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T)thrown;
    }

    /**
     * Delta table read by decodeString; it is final and filled in the static block.
     */
    public static final byte byteTable[];
    public static int seedValue = 0;
    /**
     * Delta table read by decodeName; its own entries also supply key arguments in the
     * constructor.
     */
    public static short shortTable[] = null;

    /**
     * The field initializers above run first because they come earlier in the source, so the
     * values initTables sets are not reset to 0 or null; moving this block above them would undo
     * that.
     */
    static 
    {
        initTables();
        byteTable = (new byte[] {
            21, 115, -37, 72
        });
    }
}
