package com.mirovel.mobile.sdk.android.handlers.error;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.internal.ErrorBuilder4;
import com.mirovel.mobile.sdk.android.internal.KeyRegistry;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import util.IntMixer;

/**
 * Builds an SDK exception from an ErrorBuilder4's type, description and cause, and as a side
 * effect refreshes a static two-slot Object[] that is reached through a field resolved by
 * ReflectionCache. The constructor reads the current array from that field and compares its stored
 * time with the value returned by KeyRegistry.members[0]. If the stored time is ahead, it builds a
 * new array from that stored time plus a mixed seed; otherwise it fetches an array from a method
 * on a class whose names come from decodeWithTable. Either way the time slot is set to a base time
 * plus 5003 and the array is written back. The static initializer runs initTables before anything
 * else, so codeTable and codeMask are set before any decoding reads them.
 */
public final class TokenLoader extends SdkException {

    /**
     * Filled by initTables. decodeWithTable adds entries from it one by one, and the constructor
     * reads index 31 to build its decode arguments.
     */
    public static short[] codeTable = null;
    /**
     * Set to 92 by initTables. The constructor masks it with 0x1f7 to get the base byte passed to
     * decodeWithTable.
     */
    public static int codeMask;
    /**
     * Delta bytes read by decodeWithOffsets. It is assigned after initTables in the static block.
     */
    public static final byte[] offsets;

    /**
     * The ErrorDetails returned by the builder's getFailure, cast at construction time.
     */
    public final ErrorDetails delegate;

    static {
        codeMask = 0;
        initTables();
        offsets = new byte[]{71, -103, 78, 36};
    }

    /**
     * Reflection failures on the field and method calls are thrown as declared. Any throwable from
     * the fallback invocation or from getFailure is rethrown unchecked through sneakyThrow.
     */
    public TokenLoader(final ErrorBuilder4 builder) throws ClassNotFoundException, IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
        super(builder.getErrorType(), builder.getDescription(), builder.getCause());
        // A null result means the field is not cached yet, so it is resolved below with a name
        // built by decodeWithOffsets.
        Object stateField = ReflectionCache.lookupField(1481594967);
        if (stateField == null) {
            int first = (ViewConfiguration.getPressedStateDuration() >> 16) + 525;
            int second = 47 - TextUtils.getTrimmedLength("");
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // The sign of the scroll friction shifts the key by one: a positive friction subtracts
            // 1 and zero subtracts nothing.
            char key = (char) (21847 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            byte zero = (byte) 0;
            Object[] name = new Object[1];
            decodeWithOffsets(zero, zero, zero, name);
            stateField = ReflectionCache.resolve(first, second, key, 1964772826, false, (String) name[0], null);
        }
        // A static field, so the receiver is null. The value is the array this constructor
        // replaces, and it may be null.
        Object[] state = (Object[]) ((Field) stateField).get(null);
        long baseTime;
        Object[] args4;
        prepare:
        {
            if (state != null) {
                // Slot 1 holds a long[] whose first element is the stored time. Slot 0 holds an
                // int[] seed.
                long stored = ((long[]) state[1])[0];
                // members[0] must be a static no-argument Method that returns a Long.
                baseTime = (Long) ((Method) KeyRegistry.members[0]).invoke(null);
                // Stored time lies ahead of the current time: start a fresh state from it.
                if (stored > baseTime) {
                    args4 = new Object[2];
                    args4[0] = new int[1];
                    long[] time = new long[1];
                    args4[1] = time;
                    time[0] = ((long[]) state[1])[0];
                    int priority = Thread.currentThread().getPriority();
                    int inverted = ~priority;
                    // Thread priority is combined with constants through IntMixer. The result then
                    // goes through the xorshift steps 13, 17 and 5 to give the int seed in slot 0.
                    int seed = IntMixer.mix(~(priority | 0x7428248), 113,
                        (~(inverted | 0x2f729eec) | (~(0xd6cd631b | priority) | 0x1028040)) * -113
                            + ((~(0x7428248 | inverted) | 0x29329ce4) * 226 + 653548592), 1843945453);
                    int mixed = seed ^ seed << 13;
                    mixed = mixed ^ mixed >>> 17;
                    ((int[]) args4[0])[0] = mixed ^ mixed << 5;
                    // Skips the fallback, so baseTime stays at the current time from KeyRegistry
                    // rather than the stored time.
                    break prepare;
                }
            }
            // Runs when there is no state or when the stored time is not ahead. A static method
            // taking one int supplies a fresh two-slot array.
            try {
                Object[] seedArgs = {1843945453};
                short[] table = TokenLoader.codeTable;
                short base = (short) table[31];
                byte mask = (byte) (codeMask & 0x1f7);
                Object[] className = new Object[1];
                decodeWithTable(base, (byte) (base | 0x29), mask, className);
                Class<?> holder = Class.forName((String) className[0]);
                byte offset = (byte) table[31];
                Object[] methodName = new Object[1];
                decodeWithTable((short) 259, offset, (byte) (offset | 0x2b), methodName);
                args4 = (Object[]) holder.getMethod((String) methodName[0], int.class).invoke(null, seedArgs);
            } catch (Throwable e) {
                // A reflective call wraps the callee's exception, so the cause is thrown when
                // there is one.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            // On this path the new array's own time is the base.
            baseTime = ((long[]) args4[1])[0];
        }
        ((long[]) args4[1])[0] = baseTime + 5003L;
        Object storedField = ReflectionCache.lookupField(1481594967);
        if (storedField == null) {
            int first = KeyEvent.keyCodeFromString("") + 525;
            int second = TextUtils.getOffsetAfter("", 0) + 47;
            char key = (char) (21846 - (ViewConfiguration.getWindowTouchSlop() >> 8));
            byte zero = (byte) 0;
            Object[] name = new Object[1];
            decodeWithOffsets(zero, zero, zero, name);
            storedField = ReflectionCache.resolve(first, second, key, 1964772826, false, (String) name[0], null);
        }
        ((Field) storedField).set(null, args4);
        try {
            // A failure that is not an ErrorDetails fails the cast here and is rethrown unchecked.
            this.delegate = (ErrorDetails) builder.getFailure();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a string whose characters are accumulated from the offsets table.
     */
    public static void decodeWithOffsets(short start, byte base, byte length, Object[] out) {
        int position = start * 4 + 4;
        int last = length * 2;
        int value = 921 - base * 4;
        char[] chars = new char[last + 1];
        byte[] table = TokenLoader.offsets;
        int i;
        // Taken only when offsets is unset. It moves the start position and value before the loop.
        if (table == null) {
            i = 0;
            position++;
            value = last + value;
        } else {
            i = 0;
        }
        while (true) {
            chars[i] = (char) value;
            if (i == last) {
                out[0] = new String(chars);
                return;
            }
            i++;
            byte delta = table[position];
            position++;
            value += delta;
        }
    }

    /**
     * Builds a string whose characters are accumulated from the code table.
     */
    public static void decodeWithTable(int start, int last, byte base, Object[] out) {
        int position = 87 - base;
        int value = start * 2 + 99;
        char[] chars = new char[last + 1];
        short[] table = TokenLoader.codeTable;
        int i;
        // Taken only when codeTable is unset. The first character then derives from position and
        // last instead of start.
        if (table == null) {
            value = position + last - 6;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            position++;
            chars[i] = (char) value;
            int next = i + 1;
            if (i == last) {
                out[0] = new String(chars);
                return;
            }
            value = value + table[position] - 6;
            i = next;
        }
    }

    /**
     * Must run before decodeWithTable. The static block calls it first.
     */
    public static void initTables() {
        codeTable = new short[]{14, 75, -36, 121, 18, 4, -57, 71, 5, -3, 8, 8, 11, 1, -53, 69, 8, -7, 13, 9, -1, -49, 75,
            -9, 13, -55, 57, 19, -4, 20, 3, 0, 1, -48, 65, 11, 12, -9, 19, 2, -7, 17, -56, 576, 59, 18, 4, -57, 71, 5,
            -3, 8, 8, 11, 1, -53, 69, 8, -7, 13, 9, -1, -49, 75, -9, 13, -55, 57, 19, -4, 20, 3, 0, 1, -48, 65, 11,
            12, -9, 19, 2, -7, 17, -56, 549, 35, -576, 537};
        codeMask = 92;
    }

    /**
     * The unchecked cast lets a checked Throwable propagate without a throws clause. It never
     * returns normally, so callers write "throw sneakyThrow(e)" to satisfy flow analysis.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
