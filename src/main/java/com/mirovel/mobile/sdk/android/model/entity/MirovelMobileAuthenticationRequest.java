/*
 * Builds a request object holding a payload string, and on each construction refreshes a shared
 * state array kept in a static field that is reached by reflection. The static initializer fills
 * the short, byte and key tables and the 1897-char table. The decode methods turn those tables
 * into strings that serve as class, method and field names for ReflectionCache.resolve and
 * Class.forName. The constructor reads the stored state and keeps it only when its time slot is
 * ahead of a reference value; otherwise it obtains a fresh array from a reflective factory, adds
 * 4953 to the time slot and writes the array back. Reflective failures are unwrapped to their
 * cause when there is one, then rethrown unchecked through rethrow.
 */
package com.mirovel.mobile.sdk.android.model.entity;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.internal.Counter;
import com.mirovel.mobile.sdk.android.internal.ReflectionBootstrap;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;

import util.IntMixer;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class MirovelMobileAuthenticationRequest {
    /**
     * Delta table for decodeFromByteTable, assigned by initBytesTable during static
     * initialization.
     */
    public static byte[] byteTable = null;
    /**
     * Delta table for decodeFromShortTable; the constructor also reads entries 20, 31 and 39 of it
     * as decode arguments.
     */
    public static short[] shortTable = null;
    /**
     * Read by decodeString; decodeCharTable passes this array's length as a decodeString base.
     */
    public static byte[] byteBuffer = null;
    /**
     * Set to 1 at class load; decodeCharTable updates this and indexZero in turn, each modulo 128.
     */
    public static int indexOne;
    public static int indexZero;
    public static int flowIndexA;
    public static int flowIndexB;
    /**
     * Filled once in the static initializer; decodeCharTable reads offset through offset + length
     * - 1 of it.
     */
    public static final char[] charTable;
    /**
     * Passed as the third argument of the mixer method that decodeCharTable resolves.
     */
    public static final long seedValue;
    /**
     * Assigned only after the shared state has been written back, so a failed refresh yields no
     * instance.
     */
    public final String payload;

    static {
        // The tables are assigned before charTable, so every table field is non-null once class
        // initialization finishes.
        initShortsTable();
        indexZero = 0;
        indexOne = 1;
        initBytesTable();
        initKeyBytes();
        flowIndexA = 0;
        flowIndexB = 1;
        // Fill the character table from its encoded form.
        char[] cs = new char[1897];
        // Fills all 1897 slots of cs starting at index 0; charTable then refers to that same
        // array.
        M_2.r("",
                "ISO-8859-1", cs, 0, 1897);
        charTable = cs;
        seedValue = 8291424044142180369L;
    }

    public MirovelMobileAuthenticationRequest(String payload) {
        try {
            // The id is first looked up in the cache; on a miss the Field is resolved from
            // computed arguments. Color.blue(0) is 0, so first is 525; absolute gravity of 0 is 0,
            // so second is 47; packed position 0 is a group position, so its child is -1 and key
            // is 21846.
            Object stateField = ReflectionCache.lookup(1481594967);
            if (stateField == null) {
                int first = Color.blue(0) + 525;
                int second = 47 - Gravity.getAbsoluteGravity(0, 0);
                char key = (char) (21845 - ExpandableListView.getPackedPositionChild(0L));
                byte zero = (byte) 0;
                Object[] nameOut = new Object[1];
                decodeFromByteTable(zero, (short) (zero | 0x134), zero, nameOut);
                stateField = ReflectionCache.resolve(first, second, key, 1964772826, false, (String) nameOut[0], null);
            }
            // The field is static, so get takes null; the array holds an int[1] at index 0 and a
            // long[1] time slot at index 1.
            Object[] stored = (Object[]) ((Field) stateField).get(null);
            long current;
            Object[] state;
            resolveState: {
                if (stored != null) {
                    long storedTime = ((long[]) stored[1])[0];
                    // The first bootstrap method is called without a receiver and returns the
                    // reference value compared with the stored time.
                    current = (Long) ((Method) ReflectionBootstrap.methods[0]).invoke(null);
                    // Only a stored time strictly ahead of the reference keeps the stored state;
                    // an equal or earlier time falls through to the factory.
                    if (storedTime > current) {
                        state = new Object[2];
                        state[0] = new int[1];
                        long[] times = new long[1];
                        state[1] = times;
                        times[0] = ((long[]) stored[1])[0];
                        // The int slot is rebuilt from the calling thread id, mixed through
                        // IntMixer and then through xorshift steps of 13, 17 and 5.
                        int myTid = android.os.Process.myTid();
                        int inverted = ~myTid;
                        int masked = ~(myTid | 0xfefff7ff);
                        int mixed = IntMixer.mix(masked | ~(inverted | 0xebfebe9c), 502,
                                (~(0xc90e9c00 | inverted) | 0x22f0229c | masked) * -502 - 1529612157, -1769573580);
                        int shifted = mixed ^ mixed << 13;
                        int shiftedAgain = shifted ^ shifted >>> 17;
                        ((int[]) state[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                        // Leaving the block here skips the factory, so current keeps the reference
                        // value read above.
                        break resolveState;
                    }
                }
                // No usable stored state: build a fresh one through a reflective factory.
                try {
                    // The factory's class and method names are decoded from shortTable, and the
                    // method must be static, take one int and return the two-slot state array.
                    Object[] factoryArgs = {-1769573580};
                    short[] table = MirovelMobileAuthenticationRequest.shortTable;
                    byte first = (byte) table[20];
                    byte second = (byte) table[39];
                    Object[] classNameOut = new Object[1];
                    decodeFromShortTable((short) 259, first, second, classNameOut);
                    Class<?> targetClass = Class.forName((String) classNameOut[0]);
                    short start = (short) table[31];
                    byte offset = (byte) (start | 0x28);
                    Object[] methodNameOut = new Object[1];
                    decodeFromShortTable(start, offset, (byte) (offset + 3), methodNameOut);
                    state = (Object[]) targetClass.getMethod((String) methodNameOut[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable error) {
                    // Reflection wraps a factory failure in InvocationTargetException, so its
                    // cause is thrown in place of the wrapper when there is one.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // In the factory path the base for the update is the factory's own time slot, not
                // the reference value.
                current = ((long[]) state[1])[0];
            }
            // In the kept path this overwrites the stored time that was copied in; for example, a
            // reference of 1000 leaves 5953 in the slot.
            long updated = current + 4953L;
            ((long[]) state[1])[0] = updated;
            // Same id and same resolve arguments as the first lookup: lastIndexOf on an empty
            // string gives -1, so first is 525; combined states of 0 give 47; the maximum key code
            // shifted right 16 is 0, so key is 21846.
            Object targetField = ReflectionCache.lookup(1481594967);
            if (targetField == null) {
                int first = TextUtils.lastIndexOf("", '0', 0) + 526;
                int second = 47 - View.combineMeasuredStates(0, 0);
                char key = (char) (21846 - (KeyEvent.getMaxKeyCode() >> 16));
                byte zero = (byte) 0;
                Object[] nameOut = new Object[1];
                decodeFromByteTable(zero, (short) (zero | 0x134), zero, nameOut);
                targetField = ReflectionCache.resolve(first, second, key, 1964772826, false, (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, state);
            this.payload = payload;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave the constructor without being declared.
            throw rethrow(thrown);
        }
    }

    // Decodes a string by walking the key bytes backwards from a start value.
    public static String decodeString(int length, short offset, byte base) {
        // Output length is length * 4 + 1 bytes; with length 0, as at every call in
        // decodeCharTable, one byte is written and keyBytes is never indexed, so base alone
        // decides the result.
        int index = 3 - offset * 3;
        int value = 101 - base;
        int last = length * 4;
        byte[] out = new byte[last + 1];
        byte[] keyBytes = MirovelMobileAuthenticationRequest.byteBuffer;
        int position;
        // With no key bytes the start value becomes last - index, which for length 0 and offset 0
        // is -3.
        if (keyBytes == null) {
            value = -index + last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            index++;
            if (position == last) {
                // The hibyte constructor maps each byte to the char whose high byte is 0 and whose
                // low byte is the byte's unsigned value.
                return new String(out, 0);
            }
            position++;
            // Each later byte equals the previous one minus the next key byte, walking the key
            // array forwards from index 3 - offset * 3.
            value = -keyBytes[index] + value;
        }
    }

    // Decodes a string from running deltas in the byte table.
    public static void decodeFromByteTable(int length, short start, int offset, Object[] out) {
        // Produces 1 - 3 * length chars, so length must be 0 or negative: 0 gives one char, -1
        // gives four; each char after the first adds the next table byte, read from offset * 4 + 4
        // onwards.
        int value = start * 2 + 305;
        int scaled = length * 3;
        int index = offset * 4 + 4;
        char[] chars = new char[1 - scaled];
        int last = 0 - scaled;
        byte[] table = MirovelMobileAuthenticationRequest.byteTable;
        int position;
        // With a null table, length 0 still returns one char, because the loop exits before any
        // table read.
        if (table == null) {
            position = 0;
            index++;
            value += last;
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
            value += delta;
        }
    }

    // Decodes a string from running deltas in the short table.
    public static void decodeFromShortTable(int start, int offset, short lengthBase, Object[] out) {
        // Produces 44 - lengthBase chars; each char after the first adds table[index] - 6, with
        // index starting at offset + 5. For example, lengthBase 41 gives three chars and reads
        // offset + 5 and offset + 6; lengthBase 43 gives one char and reads nothing.
        int index = offset + 4;
        int value = 617 - start * 2;
        char[] chars = new char[44 - lengthBase];
        int last = 43 - lengthBase;
        short[] table = MirovelMobileAuthenticationRequest.shortTable;
        int position;
        // The null-table branch shifts only the first char; any further char would still need the
        // table.
        if (table == null) {
            value = value + index - 6;
            position = 0;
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
            position++;
            value = value + table[index] - 6;
        }
    }

    // Decodes a slice of the char table through reflectively resolved helpers.
    public static void decodeCharTable(char key, int offset, int length, Object[] out) {
        try {
            Counter counter = new Counter();
            // Both loops are driven by counter.count, which neither loop increments itself; each
            // one ends only once the reflected stepper has advanced the count to length.
            long[] decodedValues = new long[length];
            counter.count = 0;
            Throwable error;
            while (true) {
                int index = counter.count;
                byte[] keyBytes = MirovelMobileAuthenticationRequest.byteBuffer;
                if (index < length) {
                    char current = MirovelMobileAuthenticationRequest.charTable[offset + index];
                    Object[] charArgs;
                    Object converter;
                    try {
                        charArgs = new Object[]{(int) current};
                        converter = ReflectionCache.lookup(-387986345);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    Class<Integer> intType = int.class;
                    Long converted;
                    try {
                        if (converter == null) {
                            int first = 969 - (ViewConfiguration.getScrollBarSize() >> 8);
                            int second = 47 - TextUtils.indexOf("", "", 0);
                            char lookupKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                            byte zero = (byte) 0;
                            byte zeroAgain = (byte) zero;
                            // getScrollBarSize shifted right 8 is 0 and indexOf of an empty string
                            // at 0 is 0, so the converter is resolved with 969, 47 and key 0.
                            converter = ReflectionCache.resolve(first, second, lookupKey, -980641318, false,
                                    decodeString(zero, zeroAgain, (byte) zeroAgain), new Class[]{intType});
                        }
                        converted = (Long) ((Method) converter).invoke(null, charArgs);
                        // Rejects a null converter result here instead of leaving it for the mixer
                        // call.
                        converted.getClass();
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    long position = index;
                    long seed = MirovelMobileAuthenticationRequest.seedValue;
                    long decoded;
                    try {
                        Object[] mixArgs = new Object[4];
                        mixArgs[3] = (int) key;
                        mixArgs[2] = seed;
                        mixArgs[1] = position;
                        mixArgs[0] = converted;
                        Object mixer = ReflectionCache.lookup(-1017937084);
                        if (mixer == null) {
                            // combineMeasuredStates(0, 0) and the group of packed position 0 are
                            // both 0, so the mixer is resolved with 1570, 56 and 13697.
                            int first = 1570 - View.combineMeasuredStates(0, 0);
                            int second = Gravity.getAbsoluteGravity(0, 0) + 56;
                            char lookupKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 13697);
                            byte zero = (byte) 0;
                            byte zeroAgain = (byte) zero;
                            String name = decodeString(zero, zeroAgain, (byte) (zeroAgain + 1));
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = intType;
                            mixer = ReflectionCache.resolve(first, second, lookupKey, -301934903, false, name, parameterTypes);
                        }
                        decoded = (Long) ((Method) mixer).invoke(null, mixArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    // Only the low 16 bits of each mixed value survive later, when the second loop
                    // narrows it to a char.
                    decodedValues[index] = decoded;
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = counter;
                        stepArgs[0] = counter;
                        Object stepper = ReflectionCache.lookup(1686636647);
                        if (stepper == null) {
                            int first = 2810 - TextUtils.lastIndexOf("", '0', 0, 0);
                            int second = 46 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            char lookupKey = (char) KeyEvent.normalizeMetaState(0);
                            byte zero = (byte) 0;
                            // lastIndexOf on an empty string gives -1 and the other two terms are
                            // 0, so this resolves the stepper with 2811, 46 and key 0, matching
                            // the other two stepper sites.
                            stepper = ReflectionCache.resolve(first, second, lookupKey, 1239113194, false,
                                    decodeString(zero, (byte) zero, (byte) keyBytes.length),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) stepper).invoke(null, stepArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    // With indexOne still 1 from class initialization, indexZero becomes 122.
                    MirovelMobileAuthenticationRequest.indexZero = (indexOne + 121) % 128;
                    continue;
                }
                // Second pass over the same counter, so the count is reset to 0 first.
                char[] chars = new char[length];
                counter.count = 0;
                while (true) {
                    int charIndex = counter.count;
                    if (charIndex >= length) {
                        out[0] = new String(chars);
                        return;
                    }
                    int next = MirovelMobileAuthenticationRequest.indexZero + 121;
                    indexOne = next % 128;
                    if (next % 2 != 0) {
                        chars[charIndex] = (char) (int) decodedValues[charIndex];
                        try {
                            Object[] stepArgs = new Object[2];
                            stepArgs[1] = counter;
                            stepArgs[0] = counter;
                            Object stepper = ReflectionCache.lookup(1686636647);
                            if (stepper == null) {
                                int first = 2811 - TextUtils.getCapsMode("", 0, 0);
                                int second = (ViewConfiguration.getWindowTouchSlop() >> 8) + 46;
                                char lookupKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                byte zero = (byte) 0;
                                stepper = ReflectionCache.resolve(first, second, lookupKey, 1239113194, false,
                                        decodeString(zero, (byte) zero, (byte) keyBytes.length),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) stepper).invoke(null, stepArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                        throw null;
                    }
                    chars[charIndex] = (char) (int) decodedValues[charIndex];
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = counter;
                        stepArgs[0] = counter;
                        Object stepper = ReflectionCache.lookup(1686636647);
                        if (stepper == null) {
                            int first = Color.green(0) + 2811;
                            // getMirror('0') returns '0', which is 48, so second is 46; positive
                            // scroll friction gives a lookup key of 0.
                            int second = AndroidCharacter.getMirror('0') - 2;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            char lookupKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                            byte zero = (byte) 0;
                            stepper = ReflectionCache.resolve(first, second, lookupKey, 1239113194, false,
                                    decodeString(zero, (byte) zero, (byte) keyBytes.length),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) stepper).invoke(null, stepArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                }
                break;
            }
            // Reached only through a break, so error always holds the failure from the step that
            // broke.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void initBytesTable() {
        // Four bytes; decodeFromByteTable reads them as deltas.
        byteTable = new byte[]{67, -93, 100, -77};
    }

    public static void initShortsTable() {
        // Deltas read by decodeFromShortTable; the constructor also takes entries 20, 31 and 39 as
        // decode arguments.
        shortTable = new short[]{35, -112, -86, -7, 18, 4, -57, 71, 5, -3, 8, 8, 11, 1, -53, 69, 8, -7, 13, 9, -1, -49, 75, -9,
                13, -55, 57, 19, -4, 20, 3, 0, 1, -48, 65, 11, 12, -9, 19, 2, -7, 17, -56, 576, 59, 18, 4, -57, 71, 5,
                -3, 8, 8, 11, 1, -53, 69, 8, -7, 13, 9, -1, -49, 75, -9, 13, -55, 57, 19, -4, 20, 3, 0, 1, -48, 65, 11,
                12, -9, 19, 2, -7, 17, -56, 549, 35, -576, 537};
    }

    public static void initKeyBytes() {
        // Four key bytes for decodeString; their count also serves as a decodeString base in
        // decodeCharTable.
        byteBuffer = new byte[]{96, -46, -111, 69};
    }

    /**
     * The unchecked cast to T is erased, so any throwable, checked or not, propagates unchanged;
     * the RuntimeException return type lets callers write throw rethrow(x) so the compiler treats
     * the path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
