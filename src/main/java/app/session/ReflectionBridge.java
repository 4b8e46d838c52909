/*
 * Builds and refreshes process-wide session state through reflection. Three table-driven helpers
 * turn numeric arguments into strings, and those strings name the classes, methods and fields that
 * ReflectionCache resolves whenever its lookup by numeric id misses. createSession refreshes a
 * two-slot entry for this class and one for SessionManager, rebuilds or reuses a timed snapshot,
 * installs a new SessionManager in SessionManager.instance, and then calls loadSession, which
 * refreshes both entries again and returns that instance. Each refresh either keeps an entry whose
 * expiry is still ahead of a reflective clock reading or asks a factory method for a new entry,
 * then pushes the expiry forward by a fixed step and writes the entry back. The static tables, the
 * four cursor counters and the SessionManager statics are shared by every call, and nothing here
 * synchronizes access to them.
 */
package app.session;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.internal.u285;
import com.mirovel.mobile.sdk.android.internal.u37bu1c3;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;
import com.mirovel.mobile.sdk.android.internal.u437u3b9;

import util.IntMixer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * createSession is the only instance method, and the instance is used only as the input to
 * System.identityHashCode for one of its seed mixes.
 */
public final class ReflectionBridge {

    /**
     * Read by unpackChars: each element is a signed step added to the previous character code.
     */
    public static byte[] byteTable = null;
    /**
     * Read by unpackShortChars: each element, plus a further 6, is subtracted from the previous
     * character code.
     */
    public static short[] shortTable = null;
    /**
     * Read by unpackString: each element is subtracted from the previous byte value.
     */
    public static byte[] keyBytes = null;
    /**
     * invokeDecoded and the static block update cursorA and cursorB, each set to the other plus a
     * constant modulo 128. They stay within 0 to 127 as long as no caller writes a negative value
     * into these public fields.
     */
    public static int cursorA;
    public static int cursorB;
    /**
     * cursorC and cursorD play the same role for loadSession and createSession.
     */
    public static int cursorC;
    public static int cursorD;
    /**
     * It is assigned in the static block rather than at its declaration, so it is not a
     * compile-time constant. invokeDecoded XORs it with a second literal to get the mask it
     * applies to each transformed value.
     */
    public static final long xorKey;

    static {
        // The JVM finishes this initializer before any static method of the class runs, so every
        // table is in place before the first decode. Each helper reads only its own table, so the
        // order of the three init calls does not affect the results.
        initKeyBytes();
        cursorA = 0;
        cursorB = 1;
        initShortTable();
        initByteTable();
        cursorC = 0;
        cursorD = 1;
        xorKey = 4361461272432632934L;
    }

    /**
     * Produces length*3 + 1 characters. The first value is base + 108, and each following value is
     * the previous one minus the next keyBytes byte, reading from index offset*4 + 4.
     * String(byte[], int) with a high byte of 0 turns each byte b into the char (b & 0xff). For
     * example, offset 2 and length 5 start reading at index 12, consume 15 table bytes and produce
     * 16 characters.
     */
    public static String unpackString(int offset, int length, short base) {
        int index = offset * 4 + 4;
        int last = length * 3;
        int value = base + 108;
        byte[] result = new byte[last + 1];
        byte[] table = ReflectionBridge.keyBytes;
        int pos;
        // With no table, the starting value is mirrored around last and the read index moves one
        // step ahead; both branches begin writing at position 0.
        if (table == null) {
            value = -value + last;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        // Each value is written before the end test, so the value at position last is stored.
        // Table bytes are read only between writes, so a length of zero reads no table byte at
        // all.
        while (true) {
            result[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                return new String(result, 0);
            }
            // A negative table byte raises the value. The running value is an int, and the byte
            // cast keeps only its low 8 bits when it is stored.
            value = -table[index] + value;
            index++;
            pos = next;
        }
    }

    /**
     * Builds 1 - length*4 characters into result[0]. The first is base*4 + 921 cut to a char, and
     * each next one adds the following byteTable entry, reading from index 4 - offset*3 upward.
     * Only a length of zero or below gives a non-negative array size. For example, length -2 gives
     * 9 characters and reads 8 table bytes, and offset -1 starts those reads at index 7.
     */
    public static void unpackChars(byte base, short offset, int length, Object[] result) {
        int value = base * 4 + 921;
        int scaled = length * 4;
        int index = 4 - offset * 3;
        char[] chars = new char[1 - scaled];
        int last = 0 - scaled;
        byte[] table = ReflectionBridge.byteTable;
        int pos;
        // Without a table, the first character becomes the start index plus last instead of the
        // base-derived value.
        if (table == null) {
            int start = index;
            pos = 0;
            index++;
            value = start + last;
        } else {
            pos = 0;
        }
        // The string comes back through the one-element array rather than a return value, so
        // callers allocate Object[1] and cast slot 0.
        while (true) {
            chars[pos] = (char) value;
            if (pos == last) {
                result[0] = new String(chars);
                return;
            }
            pos++;
            // Adding a signed byte moves the character code by -128 to 127 per step, and the char
            // cast wraps values outside 0 to 65535.
            byte delta = table[index];
            index++;
            value += delta;
        }
    }

    /**
     * Writes length + 1 characters to result[0]. The first is base*2 + 99, and each next one
     * subtracts the next shortTable entry plus 6. The index is bumped before each read, so the
     * first entry used is at 88 - offset. For example, offset 80 with a length of 3 reads indexes
     * 8, 9 and 10.
     */
    public static void unpackShortChars(int base, short length, byte offset, Object[] result) {
        int index = 87 - offset;
        int value = base * 2 + 99;
        char[] chars = new char[length + 1];
        short[] table = ReflectionBridge.shortTable;
        int pos;
        // Without a table, the starting value becomes length minus the base-derived value minus 6.
        if (table == null) {
            value = length + -value - 6;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            chars[pos] = (char) value;
            if (pos == length) {
                result[0] = new String(chars);
                return;
            }
            index++;
            pos++;
            // The char cast keeps the low 16 bits, so a value pushed below zero wraps to the top
            // of the char range.
            value = value + -table[index] - 6;
        }
    }

    /**
     * Turns the characters of a source array into a string in two passes. The first pass maps each
     * char through a reflectively resolved transform and masks the Long it returns; the second
     * narrows each masked long back to a char. The key is stored on a new u285 state before either
     * pass. Each pass resets a field of the state to zero and handles the element at its current
     * value. This method never increments that field, so every step forward comes from the
     * reflective call made after each element. The finished string goes to result[0].
     */
    public static void invokeDecoded(int key, Object[] result) {
        try {
            int counter = cursorB + 37;
            cursorA = counter % 128;
            if (counter % 2 != 0) {
                int unused = 75 / 0;
            }
            char[] source = (char[]) ""
                    .toCharArray();
            u285 state = new u285();
            state.ι = key;
            int length = source.length;
            // One long per source character holds the masked transform result until the second
            // pass reads it.
            long[] decoded = new long[length];
            state.ɩ = 0;
            Throwable failure;
            while (true) {
                int position = state.ɩ;
                // Once the first pass has covered every character, the same state field is reset
                // to zero so the second pass starts from the first element.
                if (position >= source.length) {
                    char[] chars = new char[length];
                    state.ɩ = 0;
                    while (true) {
                        int charIndex = state.ɩ;
                        if (charIndex >= source.length) {
                            String text = new String(chars);
                            // cursorB is updated only on this successful exit. A failure leaves it
                            // as it was, while cursorA has already moved on each step.
                            cursorB = (cursorA + 19) % 128;
                            result[0] = text;
                            return;
                        }
                        int step = cursorB + 101;
                        cursorA = step % 128;
                        if (step % 2 != 0) {
                            // Narrowing keeps the low 16 bits of the masked long, so any higher
                            // bits set by the XOR mask are dropped.
                            chars[charIndex] = (char) (int) decoded[charIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // ReflectionCache.lookup is consulted first. Only when it returns
                                // null is the method resolved, from an unpacked name and an
                                // (Object, Object) signature, and it is then invoked statically
                                // with a null receiver.
                                Object advance = ReflectionCache.lookup(-1595477738);
                                if (advance == null) {
                                    int start = 2669 - View.resolveSizeAndState(0, 0, 0);
                                    int span = (android.os.Process.myTid() >> 22) + 47;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    char seed = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                            + 20365);
                                    byte nameBase = (byte) 0;
                                    byte nameVariant = (byte) nameBase;
                                    advance = ReflectionCache.resolve(start, span, seed, -1917475685, false,
                                            unpackString(nameBase, nameVariant, (byte) nameVariant),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) advance).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break;
                            }
                            int unused = 47 / 0;
                            continue;
                        }
                        chars[charIndex] = (char) (int) decoded[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object advance = ReflectionCache.lookup(-1595477738);
                            if (advance == null) {
                                int start = (ViewConfiguration.getTapTimeout() >> 16) + 2669;
                                int span = 47 - TextUtils.getTrimmedLength("");
                                char seed = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 20367);
                                byte nameBase = (byte) 0;
                                byte nameVariant = (byte) nameBase;
                                advance = ReflectionCache.resolve(start, span, seed, -1917475685, false,
                                        unpackString(nameBase, nameVariant, (byte) nameVariant),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                    }
                    // This is reached only when the inner loop breaks on a failure, because the
                    // inner loop's success path returns. The break carries that failure to the
                    // unwrapping below.
                    break;
                }
                char current = source[position];
                long transformed;
                try {
                    // The transform receives the char as an int plus the state twice, matching the
                    // (int, Object, Object) signature resolved below, and its result is cast to
                    // Long.
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    Object transform = ReflectionCache.lookup(1589416532);
                    if (transform == null) {
                        int start = Color.red(0) + 2763;
                        int span = 48 - (android.os.Process.myPid() >> 22);
                        char seed = (char) (Color.rgb(0, 0, 0) + 16814754);
                        byte nameBase = (byte) 0;
                        byte nameVariant = (byte) nameBase;
                        transform = ReflectionCache.resolve(start, span, seed, 1945094105, false,
                                unpackString(nameBase, nameVariant, (byte) (nameVariant + 1)),
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    // If the method returns null, unboxing throws NullPointerException. The catch
                    // just below records it like any other failure.
                    transformed = (Long) ((Method) transform).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break;
                }
                // The mask is the XOR of xorKey and the literal. XOR is its own inverse, so
                // applying the same mask again would restore the raw transform value.
                decoded[position] = transformed ^ (xorKey ^ 0x61b89ad2dfdac3e5L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // The advance call follows every stored element, and its continue is the only
                    // route to the next iteration, so a failure here stops the pass.
                    Object advance = ReflectionCache.lookup(-1595477738);
                    if (advance == null) {
                        int start = android.os.Process.getGidForName("") + 2670;
                        int span = 47 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        char seed = (char) (20366 - KeyEvent.getDeadChar(0, 0));
                        byte nameBase = (byte) 0;
                        byte nameVariant = (byte) nameBase;
                        advance = ReflectionCache.resolve(start, span, seed, -1917475685, false,
                                unpackString(nameBase, nameVariant, (byte) nameVariant),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, args);
                    continue;
                } catch (Throwable error) {
                    failure = error;
                }
                break;
            }
            // Method.invoke wraps the invoked method's exception in InvocationTargetException, so
            // the cause is thrown in preference to the wrapper; other failures are thrown as they
            // are.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Rethrown without wrapping, so checked exceptions from the invoked methods reach the
            // caller even though none are declared.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Refreshes two cached entries and returns SessionManager.instance as it stands afterwards.
     * The first entry is the one kept in the field under cache id 1481594967, resolved with this
     * class's helpers; the second is resolved with SessionManager's helpers. Each refresh pushes
     * the stored expiry forward: by 4988 for this class's entry and by 4853 for SessionManager's.
     */
    public static SessionManager loadSession() {
        try {
            int counter = cursorD + 23;
            cursorC = counter % 128;
            if (counter % 2 != 0) {
                Object cacheField = ReflectionCache.lookup(1481594967);
                if (cacheField == null) {
                    int start = 525 - ExpandableListView.getPackedPositionGroup(0L);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int span = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 46;
                    char seed = (char) (21846 - (ViewConfiguration.getTouchSlop() >> 8));
                    byte nameBase = (byte) 0;
                    byte nameVariant = (byte) nameBase;
                    Object[] name = new Object[1];
                    unpackChars(nameBase, nameVariant, (byte) nameVariant, name);
                    cacheField = ReflectionCache.resolve(start, span, seed, 1964772826, false, (String) name[0], null);
                }
                Object[] cached = (Object[]) ((Field) cacheField).get(null);
                throw null;
            }
            // Looks up the cached Field for the entry. On a miss, it is resolved from a name built
            // by unpackChars with a null type list.
            Object cacheField = ReflectionCache.lookup(1481594967);
            if (cacheField == null) {
                float minVolume = AudioTrack.getMinVolume();
                int start = 525 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                int span = (ViewConfiguration.getEdgeSlop() >> 16) + 47;
                char seed = (char) (21846 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                byte nameBase = (byte) 0;
                byte nameVariant = (byte) nameBase;
                Object[] name = new Object[1];
                unpackChars(nameBase, nameVariant, (byte) nameVariant, name);
                cacheField = ReflectionCache.resolve(start, span, seed, 1964772826, false, (String) name[0], null);
            }
            // Field.get(null) reads a static field. A null result means there is no entry to keep,
            // so control goes straight to the factory path.
            Object[] cached = (Object[]) ((Field) cacheField).get(null);
            // int.class is the single parameter type used by every factory getMethod lookup below.
            Class intType = int.class;
            long timestamp;
            Object[] entry;
            // A cached entry is reused while its stored time lies ahead of the current one
            refresh: {
                if (cached != null) {
                    // Slot 1 of an entry is a one-element long array holding the expiry, and slot
                    // 0 is a one-element int array holding a seed.
                    long expiry = ((long[]) cached[1])[0];
                    // The value compared against the expiry comes from statically invoking, with
                    // no arguments, the Method at index 0 of the array held by u37bu1c3, cast to
                    // Long.
                    timestamp = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    if (expiry > timestamp) {
                        // The kept entry is a new two-slot array rather than the cached one. Only
                        // the expiry is copied over, and a fresh seed is computed for slot 0.
                        entry = new Object[2];
                        entry[0] = new int[1];
                        long[] times = new long[1];
                        entry[1] = times;
                        times[0] = ((long[]) cached[1])[0];
                        // The seed mixes bits of the process start time with fixed masks through
                        // IntMixer.combine. The three shift-and-XOR lines that follow apply one
                        // xorshift32 step, with shifts 13, 17 and 5, to the result.
                        int mask = ~(int) android.os.Process.getStartElapsedRealtime();
                        int mixed = IntMixer.combine(~(mask | 0xfeb3fb7d) | 0xd0830011, 241,
                                (~(0xd6a37079 | mask) | 0x28108b04) * -241 - 1909462690, 2082926331);
                        int shifted = mixed ^ mixed << 13;
                        int shuffled = shifted ^ shifted >>> 17;
                        ((int[]) entry[0])[0] = shuffled ^ shuffled << 5;
                        break refresh;
                    }
                }
                // On the factory path, the cursor pair is advanced first: cursorD becomes (cursorC
                // + 83) % 128 and then cursorC becomes (cursorD + 71) % 128. Starting from cursorC
                // = 10, this gives cursorD = 93 and cursorC = 36.
                cursorC = ((cursorD = (cursorC + 83) % 128) + 71) % 128;
                try {
                    Object[] args = {2082926331};
                    // The class name and method name come from unpackShortChars driven by
                    // shortTable entry 31. The method is looked up as a public method with one int
                    // parameter and called statically with 2082926331.
                    short[] table = ReflectionBridge.shortTable;
                    short tableValue = (short) table[31];
                    Object[] className = new Object[1];
                    unpackShortChars(tableValue, (byte) (tableValue | 0x2b), (byte) 84, className);
                    Class<?> factory = Class.forName((String) className[0]);
                    byte nameBase = (byte) table[31];
                    Object[] methodName = new Object[1];
                    unpackShortChars((short) 176, nameBase, (byte) (nameBase | 0x29), methodName);
                    // The factory must return an Object[] in the same two-slot layout, because
                    // slot 1 is read as a long array right after.
                    entry = (Object[]) factory.getMethod((String) methodName[0], intType).invoke(null, args);
                } catch (Throwable error) {
                    // Unwraps InvocationTargetException so the factory's own exception propagates.
                    // Other failures, such as a missing class or method, are rethrown unchanged.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // On this path, the base time is the factory entry's own stored value rather than
                // a fresh clock reading.
                timestamp = ((long[]) entry[1])[0];
            }
            // Both paths meet here, and the expiry becomes the base time plus 4988. For example, a
            // base of 1000 stores 5988.
            long updated = timestamp + 4988L;
            ((long[]) entry[1])[0] = updated;
            // This uses the same cache id as the read above, so the refreshed entry replaces the
            // one just examined.
            Object storeField = ReflectionCache.lookup(1481594967);
            if (storeField == null) {
                int start = 524 - TextUtils.lastIndexOf("", '0');
                int span = 47 - TextUtils.getOffsetBefore("", 0);
                char seed = (char) (TextUtils.getCapsMode("", 0, 0) + 21846);
                byte nameBase = (byte) 0;
                byte nameVariant = (byte) nameBase;
                Object[] name = new Object[1];
                unpackChars(nameBase, nameVariant, (byte) nameVariant, name);
                storeField = ReflectionCache.resolve(start, span, seed, 1964772826, false, (String) name[0], null);
            }
            ((Field) storeField).set(null, entry);
            // The second refresh repeats these steps against SessionManager's cursors, tables and
            // name helpers, with its own factory argument and a step of 4853.
            int managerCounter = SessionManager.cursorA + 107;
            SessionManager.cursorB = managerCounter % 128;
            if (managerCounter % 2 == 0) {
                Object managerField = ReflectionCache.lookup(1481594967);
                if (managerField == null) {
                    int start = 525 - (android.os.Process.myPid() >> 22);
                    int span = 47 - (ViewConfiguration.getScrollBarSize() >> 8);
                    char seed = (char) (Color.alpha(0) + 21846);
                    byte nameBase = (byte) 0;
                    byte nameVariant = (byte) nameBase;
                    Object[] name = new Object[1];
                    SessionManager.unpackChars(nameBase, nameVariant, (byte) nameVariant, name);
                    managerField = ReflectionCache.resolve(start, span, seed, 1964772826, false, (String) name[0], null);
                }
                Object[] managerCached = (Object[]) ((Field) managerField).get(null);
                throw null;
            }
            // As before, a cache miss resolves the field from a name built by
            // SessionManager.unpackChars.
            Object managerField = ReflectionCache.lookup(1481594967);
            if (managerField == null) {
                int start = 525 - View.MeasureSpec.getMode(0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int span = 48 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                char seed = (char) (21846 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                byte nameBase = (byte) 0;
                byte nameVariant = (byte) nameBase;
                Object[] name = new Object[1];
                SessionManager.unpackChars(nameBase, nameVariant, (byte) nameVariant, name);
                managerField = ReflectionCache.resolve(start, span, seed, 1964772826, false, (String) name[0], null);
            }
            Object[] managerCached = (Object[]) ((Field) managerField).get(null);
            long managerTimestamp;
            Object[] managerEntry;
            managerRefresh: {
                if (managerCached != null) {
                    long expiry = ((long[]) managerCached[1])[0];
                    managerTimestamp = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    if (expiry > managerTimestamp) {
                        managerEntry = new Object[2];
                        managerEntry[0] = new int[1];
                        long[] times = new long[1];
                        managerEntry[1] = times;
                        times[0] = ((long[]) managerCached[1])[0];
                        // Here the seed input is IntMixer.derive(1338480981) rather than a process
                        // value. It is combined with fixed masks and a multiplier of 301 before
                        // the same xorshift32 step.
                        int derived = IntMixer.derive(1338480981);
                        int inverted = ~derived;
                        int mixed = IntMixer.combine(~(inverted | 0xddb7db9), 301,
                                (~(derived | 0xebeb631d) | 0x4101ca0 | ~(0x1ddffdfb | inverted)) * -301
                                + ((~(0xebeb631d | inverted) | 0xddb7db9) * -602 + 1414673759), -1460634271);
                        int shifted = mixed ^ mixed << 13;
                        int shuffled = shifted ^ shifted >>> 17;
                        ((int[]) managerEntry[0])[0] = shuffled ^ shuffled << 5;
                        break managerRefresh;
                    }
                }
                // Only SessionManager.cursorA moves on this path, set to SessionManager.cursorB
                // plus 119, modulo 128.
                SessionManager.cursorA = (SessionManager.cursorB + 119) % 128;
                try {
                    Object[] args = {-1460634271};
                    // The class name is driven by SessionManager.shortTable entry 2 and the method
                    // name by fixed numbers. The factory is called with -1460634271.
                    byte classBase = (byte) (SessionManager.shortTable[2] - 1);
                    short classVariant = (short) (classBase - 2);
                    Object[] className = new Object[1];
                    SessionManager.unpackShortChars(classBase, classVariant, (short) classVariant, className);
                    Class<?> factory = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    SessionManager.unpackShortChars((byte) 43, (short) 259, (short) 41, methodName);
                    managerEntry = (Object[]) factory.getMethod((String) methodName[0], intType).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                managerTimestamp = ((long[]) managerEntry[1])[0];
            }
            // For example, a base time of 2000 stores an expiry of 6853.
            long managerUpdated = managerTimestamp + 4853L;
            ((long[]) managerEntry[1])[0] = managerUpdated;
            Object managerStoreField = ReflectionCache.lookup(1481594967);
            if (managerStoreField == null) {
                int start = 525 - (ViewConfiguration.getEdgeSlop() >> 16);
                int span = 47 - Color.green(0);
                char seed = (char) (TextUtils.getOffsetAfter("", 0) + 21846);
                byte nameBase = (byte) 0;
                byte nameVariant = (byte) nameBase;
                Object[] name = new Object[1];
                SessionManager.unpackChars(nameBase, nameVariant, (byte) nameVariant, name);
                managerStoreField = ReflectionCache.resolve(start, span, seed, 1964772826, false, (String) name[0], null);
            }
            ((Field) managerStoreField).set(null, managerEntry);
            // Read after both refreshes. This method never assigns SessionManager.instance, so it
            // returns whatever the last writer stored there.
            SessionManager instance = SessionManager.instance;
            cursorD = (cursorC + 27) % 128;
            return instance;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Allocates the array that unpackChars reads. Calling this again later swaps the table seen by
     * every subsequent decode.
     */
    public static void initByteTable() {
        byteTable = new byte[]{};
    }

    /**
     * Allocates the array that unpackShortChars reads, including the entry at index 31 used to
     * name the factory.
     */
    public static void initShortTable() {
        shortTable = new short[]{};
    }

    /**
     * Allocates the array that unpackString reads.
     */
    public static void initKeyBytes() {
        keyBytes = new byte[]{};
    }

    /**
     * Refreshes the cached reflective entries, installs a new session for the given app info
     * and returns the loaded session; throws when no session could be loaded.
     */
    public final SessionManager createSession(AppInfo appInfo) {
        try {
            // The first refresh targets the same entry that loadSession refreshes. Here the
            // kept-entry seed is mixed from this object's identity hash, and the expiry step is
            // 4943.
            Object cacheField = ReflectionCache.lookup(1481594967);
            if (cacheField == null) {
                int start = 525 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int span = 47 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                char seed = (char) (21845 - TextUtils.indexOf("", '0'));
                byte nameBase = (byte) 0;
                byte nameVariant = (byte) nameBase;
                Object[] name = new Object[1];
                unpackChars(nameBase, nameVariant, (byte) nameVariant, name);
                cacheField = ReflectionCache.resolve(start, span, seed, 1964772826, false, (String) name[0], null);
            }
            Object[] cached = (Object[]) ((Field) cacheField).get(null);
            Class intType = int.class;
            long timestamp;
            Object[] entry;
            refresh: {
                if (cached != null) {
                    long expiry = ((long[]) cached[1])[0];
                    timestamp = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    if (expiry > timestamp) {
                        entry = new Object[2];
                        entry[0] = new int[1];
                        long[] times = new long[1];
                        entry[1] = times;
                        times[0] = ((long[]) cached[1])[0];
                        // System.identityHashCode is per object, so different bridge instances
                        // normally produce different seeds for the same stored entry.
                        int identityHash = System.identityHashCode(this);
                        int mixed = IntMixer.combine(~(~identityHash | 0xfdff7f5f), -948,
                                (~(0xf473671f | identityHash) | 0xe99c7e44) * -948 - 31862881, 1996892288);
                        int shifted = mixed ^ mixed << 13;
                        int shuffled = shifted ^ shifted >>> 17;
                        ((int[]) entry[0])[0] = shuffled ^ shuffled << 5;
                        // Only the reuse path moves cursorC, and only the factory path moves
                        // cursorD.
                        cursorC = (cursorD + 29) % 128;
                        break refresh;
                    }
                }
                cursorD = (cursorC + 23) % 128;
                try {
                    // This names the same factory as in loadSession, since the unpack arguments
                    // are identical, but calls it with a different int argument.
                    Object[] args = {-774899404};
                    short[] table = ReflectionBridge.shortTable;
                    short tableValue = (short) table[31];
                    Object[] className = new Object[1];
                    unpackShortChars(tableValue, (byte) (tableValue | 0x2b), (byte) 84, className);
                    Class<?> factory = Class.forName((String) className[0]);
                    byte nameBase = (byte) table[31];
                    Object[] methodName = new Object[1];
                    unpackShortChars((short) 176, nameBase, (byte) (nameBase | 0x29), methodName);
                    entry = (Object[]) factory.getMethod((String) methodName[0], intType).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                timestamp = ((long[]) entry[1])[0];
            }
            // For example, a stored base of 100 becomes 5043.
            long updated = timestamp + 4943L;
            ((long[]) entry[1])[0] = updated;
            Object storeField = ReflectionCache.lookup(1481594967);
            if (storeField == null) {
                int start = 524 - ExpandableListView.getPackedPositionChild(0L);
                int span = ExpandableListView.getPackedPositionChild(0L) + 48;
                char seed = (char) (View.getDefaultSize(0, 0) + 21846);
                byte nameBase = (byte) 0;
                byte nameVariant = (byte) nameBase;
                Object[] name = new Object[1];
                unpackChars(nameBase, nameVariant, (byte) nameVariant, name);
                storeField = ReflectionCache.resolve(start, span, seed, 1964772826, false, (String) name[0], null);
            }
            ((Field) storeField).set(null, entry);
            Object previous = SessionManager.instance;
            Object managerField = ReflectionCache.lookup(1481594967);
            if (managerField == null) {
                int start = MotionEvent.axisFromString("") + 526;
                int span = 47 - View.MeasureSpec.getSize(0);
                char seed = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 21846);
                byte nameBase = (byte) 0;
                byte nameVariant = (byte) nameBase;
                Object[] name = new Object[1];
                SessionManager.unpackChars(nameBase, nameVariant, (byte) nameVariant, name);
                managerField = ReflectionCache.resolve(start, span, seed, 1964772826, false, (String) name[0], null);
            }
            // The second refresh targets SessionManager's entry, with a thread-based seed and a
            // step of 4997. SessionManager.shortTable is captured once here and reused for the
            // class names below.
            Object[] managerCached = (Object[]) ((Field) managerField).get(null);
            short[] managerTable = SessionManager.shortTable;
            long managerTimestamp;
            Object[] managerEntry;
            managerRefresh: {
                if (managerCached != null) {
                    long expiry = ((long[]) managerCached[1])[0];
                    managerTimestamp = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    if (expiry > managerTimestamp) {
                        managerEntry = new Object[2];
                        managerEntry[0] = new int[1];
                        long[] times = new long[1];
                        managerEntry[1] = times;
                        times[0] = ((long[]) managerCached[1])[0];
                        // The thread id from android.os.Process.myTid is ORed and inverted with
                        // fixed masks before mixing, so different threads normally get different
                        // seeds.
                        int mask = ~(android.os.Process.myTid() | 0x9b48943);
                        int mixed = IntMixer.combine(mask | 0x100b1018, 658, (0x118f181b | mask) * -658 + 122466897, -53237652);
                        int shifted = mixed ^ mixed << 13;
                        int shuffled = shifted ^ shifted >>> 17;
                        ((int[]) managerEntry[0])[0] = shuffled ^ shuffled << 5;
                        break managerRefresh;
                    }
                }
                // Unlike the matching path in loadSession, this factory path moves no cursor
                // before the call.
                try {
                    Object[] args = {-53237652};
                    byte classBase = (byte) (managerTable[2] - 1);
                    short classVariant = (short) (classBase - 2);
                    Object[] className = new Object[1];
                    SessionManager.unpackShortChars(classBase, classVariant, (short) classVariant, className);
                    Class<?> factory = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    SessionManager.unpackShortChars((byte) 43, (short) 259, (short) 41, methodName);
                    managerEntry = (Object[]) factory.getMethod((String) methodName[0], intType).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                managerTimestamp = ((long[]) managerEntry[1])[0];
            }
            // For example, a base of 3 becomes 5000.
            long managerUpdated = managerTimestamp + 4997L;
            ((long[]) managerEntry[1])[0] = managerUpdated;
            Object managerStoreField = ReflectionCache.lookup(1481594967);
            if (managerStoreField == null) {
                int start = 525 - (ViewConfiguration.getLongPressTimeout() >> 16);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int span = 47 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                float length = PointF.length(0.0F, 0.0F);
                char seed = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 21846);
                byte nameBase = (byte) 0;
                byte nameVariant = (byte) nameBase;
                Object[] name = new Object[1];
                SessionManager.unpackChars(nameBase, nameVariant, (byte) nameVariant, name);
                managerStoreField = ReflectionCache.resolve(start, span, seed, 1964772826, false, (String) name[0], null);
            }
            ((Field) managerStoreField).set(null, managerEntry);
            // Reads the time of the last snapshot refresh as a primitive long from the static
            // field under cache id 872783405. A value of -1 skips the reuse test and forces a
            // rebuild.
            Object refreshField = ReflectionCache.lookup(872783405);
            if (refreshField == null) {
                int start = 1299 - ExpandableListView.getPackedPositionType(0L);
                int span = Color.rgb(0, 0, 0) + 16777264;
                char seed = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                byte nameBase = (byte) 0;
                byte nameVariant = (byte) nameBase;
                Object[] name = new Object[1];
                SessionManager.unpackChars(nameBase, nameVariant, (byte) (nameVariant + 1), name);
                refreshField = ReflectionCache.resolve(start, span, seed, 425118624, false, (String) name[0], null);
            }
            long lastRefresh = ((Field) refreshField).getLong(null);
            Object[] snapshot;
            // The stored snapshot is reused for 1918 time units after the last refresh
            snapshotRefresh: {
                if (lastRefresh != -1L) {
                    // The clock class and its no-argument method are named through
                    // SessionManager.decodeName. The method is found with getDeclaredMethod, so it
                    // need not be public.
                    byte classBase = (byte) (TextUtils.getCapsMode("", 0, 0) + 74);
                    int classLength = 22 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    Object[] className = new Object[1];
                    SessionManager.decodeName(classLength, "",
                            classBase, className);
                    Class<?> clock = Class.forName((String) className[0]);
                    byte methodBase = (byte) (63 - TextUtils.getOffsetAfter("", 0));
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int methodLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 14;
                    Object[] methodName = new Object[1];
                    SessionManager.decodeName(methodLength, "", methodBase,
                            methodName);
                    // The test is inclusive. With a last refresh of 10000, a clock reading of
                    // exactly 11918 still reuses the snapshot, while 11919 rebuilds it.
                    if (lastRefresh + 1918L >= (Long) clock.getDeclaredMethod((String) methodName[0]).invoke(null)) {
                        Object snapshotField = ReflectionCache.lookup(1441672341);
                        if (snapshotField == null) {
                            int start = 1347 - AndroidCharacter.getMirror('0');
                            int span = View.MeasureSpec.getMode(0) + 48;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            char seed = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                            byte nameBase = (byte) 0;
                            byte nameVariant = (byte) nameBase;
                            Object[] name = new Object[1];
                            SessionManager.unpackChars(nameBase, nameVariant, (byte) nameVariant, name);
                            snapshotField = ReflectionCache.resolve(start, span, seed, 2025683224, false, (String) name[0], null);
                        }
                        // A snapshot has four slots: int arrays at 0, 2 and 3, and a String array
                        // at 1. The reused one copies the two ints and gets a fresh seed in slot
                        // 3, while slot 1 shares the stored String array rather than copying it.
                        Object[] stored = (Object[]) ((Field) snapshotField).get(null);
                        snapshot = new Object[4];
                        int[] firstSlot = new int[1];
                        snapshot[0] = firstSlot;
                        int[] secondSlot = new int[1];
                        snapshot[2] = secondSlot;
                        snapshot[3] = new int[1];
                        int secondValue = ((int[]) stored[2])[0];
                        int firstValue = ((int[]) stored[0])[0];
                        String[] names = (String[]) stored[1];
                        secondSlot[0] = secondValue;
                        firstSlot[0] = firstValue;
                        snapshot[1] = names;
                        // The new seed starts from the process CPU time cut to an int, mixed with
                        // fixed masks and a multiplier of 397, then put through the xorshift32
                        // step.
                        int cpuTime = (int) android.os.Process.getElapsedCpuTime();
                        int inverted = ~cpuTime;
                        int mixed = IntMixer.combine(cpuTime | 0x1aa9d385, 397,
                                (~(inverted | 0x12462c08) | (~(0xf7100072 | inverted) | 0x8a9d385)) * -397 + 825633685, -2086863854);
                        int shifted = mixed ^ mixed << 13;
                        int shuffled = shifted ^ shifted >>> 17;
                        ((int[]) snapshot[3])[0] = shuffled ^ shuffled << 5;
                        break snapshotRefresh;
                    }
                }
                // On the rebuild path, a handle object is built from the Constructor cached under
                // id 2057864796, resolved with a single int parameter on a miss. It is then passed
                // to a static method of u437u3b9, whose returned array becomes the new snapshot.
                Object handle;
                try {
                    Object[] args = {-1720700551};
                    Object constructor = ReflectionCache.lookup(2057864796);
                    handle = ((Constructor) (constructor == null
                            ? ReflectionCache.resolve(1250 - ExpandableListView.getPackedPositionChild(0L),
                            android.os.Process.getGidForName("") + 49, (char) TextUtils.indexOf("", "", 0, 0),
                            1476121553, false, null, new Class[]{intType}) : constructor)).newInstance(args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                snapshot = u437u3b9.ι$3a14dd4b(0, 16777216, handle, -2086863854);
                // The new snapshot is stored before the refresh time. If reading the clock below
                // fails, the new snapshot stays paired with the old time.
                Object snapshotField = ReflectionCache.lookup(1441672341);
                if (snapshotField == null) {
                    int start = 1299 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int span = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 47;
                    char seed = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    byte nameBase = (byte) 0;
                    byte nameVariant = (byte) nameBase;
                    Object[] name = new Object[1];
                    SessionManager.unpackChars(nameBase, nameVariant, (byte) nameVariant, name);
                    snapshotField = ReflectionCache.resolve(start, span, seed, 2025683224, false, (String) name[0], null);
                }
                ((Field) snapshotField).set(null, snapshot);
                Long latest;
                try {
                    byte classBase = (byte) (View.MeasureSpec.getSize(0) + 74);
                    int classLength = TextUtils.indexOf("", '0', 0) + 23;
                    Object[] className = new Object[1];
                    SessionManager.decodeName(classLength, "",
                            classBase, className);
                    Class<?> clock = Class.forName((String) className[0]);
                    byte methodBase = (byte) (TextUtils.getOffsetBefore("", 0) + 63);
                    int methodLength = 15 - Color.alpha(0);
                    Object[] methodName = new Object[1];
                    SessionManager.decodeName(methodLength, "", methodBase,
                            methodName);
                    latest = (Long) clock.getDeclaredMethod((String) methodName[0]).invoke(null);
                    // getClass throws NullPointerException for a null result. Inside this try,
                    // that exception, like any other Exception from the lookup or the call, is
                    // replaced by a RuntimeException with no message or cause.
                    latest.getClass();
                } catch (Exception error) {
                    throw new RuntimeException();
                }
                // Field.set unwraps the boxed Long, which a primitive long field accepts, so the
                // next call compares against this reading.
                Object latestField = ReflectionCache.lookup(872783405);
                if (latestField == null) {
                    float length = PointF.length(0.0F, 0.0F);
                    int start = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1299;
                    int span = TextUtils.lastIndexOf("", '0', 0, 0) + 49;
                    char seed = (char) Color.green(0);
                    byte nameBase = (byte) 0;
                    byte nameVariant = (byte) nameBase;
                    Object[] name = new Object[1];
                    SessionManager.unpackChars(nameBase, nameVariant, (byte) (nameVariant + 1), name);
                    latestField = ReflectionCache.resolve(start, span, seed, 425118624, false, (String) name[0], null);
                }
                ((Field) latestField).set(null, latest);
            }
            // The rest of the snapshot handling branches on whether the int values in slots 0 and
            // 2 are equal.
            int headValue = ((int[]) snapshot[0])[0];
            int tailValue = ((int[]) snapshot[2])[0];
            if (tailValue == headValue) {
                // When the values are equal, a copy of the snapshot is built with a seed mixed
                // from the app's uid and the old slot 3 seed.
                Object[] copy = new Object[4];
                int[] firstSlot = new int[1];
                copy[0] = firstSlot;
                int[] secondSlot = new int[1];
                copy[2] = secondSlot;
                copy[3] = new int[1];
                int previousSeed = ((int[]) snapshot[3])[0];
                int secondValue = ((int[]) snapshot[2])[0];
                int firstValue = ((int[]) snapshot[0])[0];
                String[] names = (String[]) snapshot[1];
                secondSlot[0] = secondValue;
                firstSlot[0] = firstValue;
                copy[1] = names;
                int myUid = android.os.Process.myUid();
                int inverted = ~myUid;
                int mixed = IntMixer.combine(~(myUid | 0xdbbeffbf) | (~(0x3f7785e6 | inverted) | 0xc0882009), 140,
                        (~(0xdbbea5af | inverted) | 0x24410040) * -280 + ((myUid | 0xdbbea5af) * 140 + 2014195189), previousSeed);
                int shifted = mixed ^ mixed << 13;
                int shuffled = shifted ^ shifted >>> 17;
                ((int[]) copy[3])[0] = shuffled ^ shuffled << 5;
            } else {
                ArrayList list = new ArrayList<>();
                String[] names = (String[]) snapshot[1];
                if (names != null) {
                    for (int index = 0; index < names.length; index++) {
                        list.add(names[index]);
                    }
                }
                // The int XOR is sign-extended before the long XOR, so the top 32 bits keep
                // -290975890 only when the XOR is non-negative. For example, head 5 and tail 3
                // give low bits 6 with the top half intact, while a negative XOR inverts the top
                // half.
                long packed = (long) -290975890 << 32 ^ (headValue ^ tailValue);
                long marker = -290975892;
                // The call goes to a public static method taking (long, long), looked up on a
                // class named through SessionManager.unpackShortChars. Its return value is
                // ignored.
                try {
                    Object[] args = new Object[2];
                    args[1] = marker;
                    args[0] = packed;
                    byte classBase = (byte) (managerTable[2] - 1);
                    short classVariant = (short) -managerTable[10];
                    Object[] className = new Object[1];
                    SessionManager.unpackShortChars(classBase, (short) (classBase - 2), classVariant, className);
                    Class<?> target = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    SessionManager.unpackShortChars((byte) 43, (short) 103, (short) 168, methodName);
                    String method = (String) methodName[0];
                    Class[] types = new Class[2];
                    types[1] = types[0] = long.class;
                    target.getMethod(method, types).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // After the call, a copy of the snapshot gets a seed mixed from the process start
                // time and the old slot 3 seed, with constants different from the equal case.
                Object[] copy = new Object[4];
                int[] firstSlot = new int[1];
                copy[0] = firstSlot;
                int[] secondSlot = new int[1];
                copy[2] = secondSlot;
                copy[3] = new int[1];
                int previousSeed = ((int[]) snapshot[3])[0];
                int secondValue = ((int[]) snapshot[2])[0];
                int firstValue = ((int[]) snapshot[0])[0];
                String[] copiedNames = (String[]) snapshot[1];
                secondSlot[0] = secondValue;
                firstSlot[0] = firstValue;
                copy[1] = copiedNames;
                int startTime = (int) android.os.Process.getStartElapsedRealtime();
                int inverted = ~startTime;
                int mixed = IntMixer.combine(~(inverted | 0xdd75b4e) | 0xd5ed047, 216,
                        (0xfff77ffe | inverted) * -216 + (~(startTime | 0xdd75b4e) * 216 - 2132051587), previousSeed);
                int shifted = mixed ^ mixed << 13;
                int shuffled = shifted ^ shifted >>> 17;
                ((int[]) copy[3])[0] = shuffled ^ shuffled << 5;
            }
            // The new manager is built from appInfo here but is published only after the third
            // entry refresh below.
            SessionManager newInstance = new SessionManager(appInfo);
            Object freshField = ReflectionCache.lookup(1481594967);
            if (freshField == null) {
                int start = View.MeasureSpec.getSize(0) + 525;
                int span = (KeyEvent.getMaxKeyCode() >> 16) + 47;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char seed = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 21845);
                byte nameBase = (byte) 0;
                byte nameVariant = (byte) nameBase;
                Object[] name = new Object[1];
                SessionManager.unpackChars(nameBase, nameVariant, (byte) nameVariant, name);
                freshField = ReflectionCache.resolve(start, span, seed, 1964772826, false, (String) name[0], null);
            }
            // The third refresh targets SessionManager's entry again. It uses a seed from the
            // current thread's id when the entry is kept, factory argument 968612594 otherwise,
            // and a step of 4880.
            Object[] freshCached = (Object[]) ((Field) freshField).get(null);
            long freshTimestamp;
            Object[] freshEntry;
            freshRefresh: {
                if (freshCached != null) {
                    long expiry = ((long[]) freshCached[1])[0];
                    freshTimestamp = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    if (expiry > freshTimestamp) {
                        freshEntry = new Object[2];
                        freshEntry[0] = new int[1];
                        long[] times = new long[1];
                        freshEntry[1] = times;
                        times[0] = ((long[]) freshCached[1])[0];
                        // Thread.getId returns a long, and the cast keeps its low 32 bits for
                        // mixing.
                        int threadId = (int) Thread.currentThread().getId();
                        int mixed = IntMixer.combine(~(threadId | 0xef36fd6c), -1504, (~(0xe736b168 | threadId) | 0x8004c04) * 1504 + 1889661771,
                                -380933438);
                        int shifted = mixed ^ mixed << 13;
                        int shuffled = shifted ^ shifted >>> 17;
                        ((int[]) freshEntry[0])[0] = shuffled ^ shuffled << 5;
                        break freshRefresh;
                    }
                }
                // The class name comes from fixed numbers and the method name from
                // SessionManager.tableOffset minus 5, so changing that field changes which method
                // is looked up.
                SessionManager.cursorA = (SessionManager.cursorB + 109) % 128;
                try {
                    Object[] args = {968612594};
                    byte classBase = (byte) 0;
                    short classVariant = (short) classBase;
                    Object[] className = new Object[1];
                    SessionManager.unpackShortChars(classBase, classVariant, (short) (classVariant | 0x29), className);
                    Class<?> factory = Class.forName((String) className[0]);
                    short methodVariant = (short) (SessionManager.tableOffset - 5);
                    Object[] methodName = new Object[1];
                    SessionManager.unpackShortChars((byte) 43, methodVariant, (short) 84, methodName);
                    freshEntry = (Object[]) factory.getMethod((String) methodName[0], intType).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                freshTimestamp = ((long[]) freshEntry[1])[0];
            }
            // For example, a base of 120 becomes 5000.
            long freshUpdated = freshTimestamp + 4880L;
            ((long[]) freshEntry[1])[0] = freshUpdated;
            Object freshStoreField = ReflectionCache.lookup(1481594967);
            if (freshStoreField == null) {
                int start = 525 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                int span = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 47;
                char seed = (char) ((android.os.Process.myTid() >> 22) + 21846);
                byte nameBase = (byte) 0;
                byte nameVariant = (byte) nameBase;
                Object[] name = new Object[1];
                SessionManager.unpackChars(nameBase, nameVariant, (byte) nameVariant, name);
                freshStoreField = ReflectionCache.resolve(start, span, seed, 1964772826, false, (String) name[0], null);
            }
            ((Field) freshStoreField).set(null, freshEntry);
            // Publishing the instance before loadSession is what lets loadSession return it, since
            // loadSession only reads SessionManager.instance.
            SessionManager.instance = newInstance;
            int managerCounter = SessionManager.cursorB + 113;
            SessionManager.cursorA = managerCounter % 128;
            if (managerCounter % 2 != 0) {
                int unused = 90 / 0;
            }
            // loadSession refreshes both entries again and returns SessionManager.instance. A
            // non-null value ends the method here after cursorC moves.
            SessionManager session = loadSession();
            if (session != null) {
                cursorC = (cursorD + 101) % 128;
                return session;
            }
            // On the null path, invokeDecoded produces a message from a key of 64811 plus the
            // long-press timeout shifted right by 16. The message is interned, cut with substring
            // and thrown inside a d_2 exception.
            int decodeKey = (ViewConfiguration.getLongPressTimeout() >> 16) + 64811;
            Object[] decodedText = new Object[1];
            invokeDecoded(decodeKey, decodedText);
            String message = "".concat(((String) decodedText[0]).intern());
            // Derives the start index of the error message from the first entry's seed
            int keyValue = ((int[]) entry[0])[0];
            // (a & b) + (a | b) and (a ^ b) + ((a & b) << 1) both equal a + b. So sumA is square +
            // termA, sumB is sumA + termB, and biased is sumB + 0xc31289a9, all in wrapping int
            // arithmetic.
            int square = keyValue * keyValue;
            int termA = -(984262316 * keyValue);
            int sumA = (square & termA) + (square | termA);
            int termB = -(keyValue * 1382493242);
            int sumB = (sumA ^ termB) + ((termB & sumA) << 1);
            int biased = (sumB & 0xc31289a9) + (0xc31289a9 | sumB);
            int shift20 = biased >> 20;
            int part20 = ((shift20 ^ 0xffffe001) + ((shift20 & ~0x1ffe) << 1)) / 4096;
            int partSum = (part20 ^ 1) + ((part20 & 1) << 1);
            int shift17 = biased >> 17;
            int combined = -((biased & partSum) + (partSum | biased) ^ ((shift17 ^ 0xffff0001) + ((shift17 & ~0xfffe) << 1)) / 32768 + 1);
            // ((c | 5) << 1) - (c ^ 5) is another form of c + 5, again with int wraparound.
            int adjusted = ((combined | 5) << 1) - (combined ^ 5);
            int shift19 = adjusted >> 19;
            int part19 = ((shift19 ^ 0xffffc001) + ((shift19 & ~0x3ffe) << 1)) / 8192 + 1;
            // The start index is 17960 divided by a value built from adjusted. String.substring
            // throws StringIndexOutOfBoundsException when that index is negative or past the
            // message length.
            String detail = message.substring(17960 / ((-((part19 & 1) + (1 | part19)) & adjusted) * 449));
            throw new com.mirovel.mobile.sdk.android.exception.d_2(detail);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * At each call site T is inferred as RuntimeException, and the cast to T is erased, so the
     * original throwable, checked or not, is thrown unchanged. The RuntimeException return type
     * only lets callers write throw rethrowUnchecked(...) so the compiler treats the branch as
     * ending.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
