/*
 * Keeps a process-wide state pair, an int seed and a long expiry, in a static field reached by
 * reflection, and refreshes that pair at the top of the constructor, of every instance method and
 * of the three static refresh methods before each one does its own small job. Each refresh reads
 * the current pair and reuses its expiry only while it is later than the current time, mixing a
 * new seed from a runtime value. Otherwise it asks a reflectively loaded static factory for a
 * fresh pair. Either way it pushes the expiry forward by a per-method constant and writes the pair
 * back. The instance jobs are storing the constructor arguments, building and validating an
 * ApiConfig in start, returning fields and setting store or counter. Class and member names come
 * from two delta decoders over static tables that the static initializer fills first.
 */
package app.session;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.internal.u131u3c4;
import com.mirovel.mobile.sdk.android.internal.u167u19a;
import com.mirovel.mobile.sdk.android.internal.u26au3f5;
import com.mirovel.mobile.sdk.android.internal.u26au575;
import com.mirovel.mobile.sdk.android.internal.u37bu1c3;
import com.mirovel.mobile.sdk.android.internal.u39eu399;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;

import util.IntMixer;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;

import v3.Dispatcher;
import v3.EventSink;
import v3.ProbeConfig;
import v3.Reporter;
import v3.SessionInfo;

import y3.ApiConfig;

public final class SystemProbe {
    /**
     * Delta table read by decodeShortString. It is filled by initStringTable during class
     * initialization, so it is in place before any constructor or refresh method runs.
     * decodeShortString indexes it without a null guard on the read path.
     */
    public static short[] stringTable = null;
    /**
     * Four signed deltas that decodeString adds to its running character value. They are assigned
     * in the static block right after initStringTable, so both tables are ready before the first
     * instance is built.
     */
    public static final byte[] keyBytes;
    /**
     * ApiConfig in use. start reads it first and builds a fallback only when it is null. start and
     * setStore overwrite it.
     */
    public ApiConfig store;
    public Dispatcher dispatcher;
    public EventSink eventSink;
    public Reporter reporter;
    public int level;
    /**
     * Written only by setCounter, after that method's state refresh and seed check have passed.
     */
    public int counter;
    public final Context context;
    public final ProbeConfig config;
    public final SessionInfo session;
    /**
     * Created empty in the constructor. getActiveSet returns this same instance rather than a
     * snapshot, so callers that change the returned set change this field's contents.
     */
    public final HashSet activeSet;
    /**
     * Created empty in the constructor. getPendingSet hands out this exact instance, so changes
     * made by callers are shared.
     */
    public final HashSet pendingSet;
    /**
     * Fixed once at construction from the low bit of a quotient computed from the refreshed seed.
     * It is never recomputed afterwards.
     */
    public final boolean enabled;
    /**
     * Set to 300000 milliseconds, which is five minutes, in the constructor.
     */
    public final long timeoutMillis;

    static {
        // Order matters: stringTable is filled before keyBytes is assigned, and both finish before
        // any static or instance method of this class can run.
        initStringTable();
        keyBytes = new byte[]{78, 65, -77, -46};
    }

    /**
     * Refreshes the shared state pair, stores the three arguments, creates the two empty sets and
     * derives enabled from the new seed. The throws clause lists checked reflection exceptions,
     * but everything inside is caught and rethrown unchanged through sneakyThrow. If any step
     * throws, no instance is produced.
     */
    public SystemProbe(Context context, ProbeConfig config, SessionInfo session) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            // Shared expiry/seed state is kept in a static field resolved by reflection
            Object stateField = ReflectionCache.lookup(1481594967);
            // When ReflectionCache.lookup yields null, the Field is resolved through ReflectionCache.resolve instead. The
            // platform calls here return 0 (KeyEvent.getDeadChar(0, 0), Color.blue(0),
            // TextUtils.getCapsMode("", 0, 0)), so the arguments come to 525, 47 and 21846. Every
            // other lookup in this class reduces to the same three numbers.
            if (stateField == null) {
                int fieldIndex = KeyEvent.getDeadChar(0, 0) + 525;
                int fieldGroup = Color.blue(0) + 47;
                char fieldKey = (char) (21846 - TextUtils.getCapsMode("", 0, 0));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                stateField = ReflectionCache.resolve(fieldIndex, fieldGroup, fieldKey, 1964772826, false, (String) nameHolder[0], null);
            }
            // The Field is static, so get(null) reads it without a receiver. A null value means no
            // state pair has been stored yet, and control then goes straight to the factory path.
            Object[] previousState = (Object[]) ((Field) stateField).get(null);
            long baseTime;
            Object[] state;
            // Labelled block with two exits. The reuse path leaves it with break resolve, which
            // skips the factory call. The factory path falls through to the end of the block. Both
            // exits leave baseTime and state assigned for the expiry update that follows.
            resolve: {
                if (previousState != null) {
                    // State layout used everywhere: slot 0 is an int[1] holding the seed and slot
                    // 1 is a long[1] holding the expiry. The casts throw ClassCastException if the
                    // stored array has any other shape.
                    long previousExpiry = ((long[]) previousState[1])[0];
                    // Invokes the Method stored at index 0 of u37bu1c3.Ι with a null receiver and
                    // unboxes its Long result. Each refresh in this class compares the stored
                    // expiry against this value.
                    baseTime = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    // Strict comparison: an expiry equal to the current value counts as expired
                    // and goes to the factory path. For example, expiry 9000 and time 8000 reuse
                    // the pair, while time 9000 or 9500 rebuilds it.
                    if (previousExpiry > baseTime) {
                        // Still valid: keep the expiry and derive a fresh seed locally
                        state = new Object[2];
                        state[0] = new int[1];
                        long[] expiries = new long[1];
                        state[1] = expiries;
                        expiries[0] = ((long[]) previousState[1])[0];
                        // The seed input comes from Runtime.maxMemory, truncated to its low 32
                        // bits and combined with a constant. IntMixer.mix then condenses the
                        // pieces into one int.
                        int noise = ~(int) Runtime.getRuntime().maxMemory() | 0x24265ade;
                        int hashed = IntMixer.mix(~noise | 0x24001a9c, 495, noise * 495 - 2051233562, 1154748216);
                        // The three shift-and-xor steps with shifts 13, 17 and 5 are one
                        // xorshift32 round. A non-zero input never yields zero, so the stored seed
                        // is zero only if the mixer returned zero.
                        int shiftedLeft = hashed ^ hashed << 13;
                        int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
                        ((int[]) state[0])[0] = shiftedRight ^ shiftedRight << 5;
                        break resolve;
                    }
                }
                // Fallback when there is no state or it has expired: a static method of a class
                // whose name is decoded at run time builds a whole new pair from the int argument.
                try {
                    Object[] args = {1154748216};
                    short[] table = SystemProbe.stringTable;
                    short tableEntry = (short) table[31];
                    byte offsetByte = (byte) table[20];
                    Object[] classNameHolder = new Object[1];
                    // The class name is decoded with length 43, so it has 44 characters. The base
                    // and offset are taken from fixed stringTable entries at indexes 31 and 20.
                    decodeShortString((byte) 43, tableEntry, offsetByte, classNameHolder);
                    // Class.forName throws ClassNotFoundException when the decoded name is not
                    // loadable. That exception has no cause, so the catch below rethrows it as is.
                    Class<?> stateClass = Class.forName((String) classNameHolder[0]);
                    byte methodLength = (byte) table[31];
                    Object[] methodNameHolder = new Object[1];
                    decodeShortString(methodLength, (short) (methodLength | 0xb0), (byte) 42, methodNameHolder);
                    // The method is looked up by its decoded name with a single int parameter and
                    // invoked statically. Its return value must follow the same two-slot layout,
                    // or the later casts fail.
                    state = (Object[]) stateClass.getMethod((String) methodNameHolder[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    // Method.invoke wraps anything the factory throws in
                    // InvocationTargetException. Unwrapping through getCause lets callers see the
                    // factory's own exception. Lookup failures without a cause pass through
                    // unchanged.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // On the factory path, the base time for the new expiry is the expiry the factory
                // itself stored in slot 1, not the current time read on the reuse path.
                baseTime = ((long[]) state[1])[0];
            }
            // Example: a base time of 1000 gives a stored expiry of 5950. Each method uses its own
            // step, ranging from 4854 to 5049.
            long newExpiry = baseTime + 4950L;
            ((long[]) state[1])[0] = newExpiry;
            // The Field is looked up again before writing, using the same key and the same
            // fallback resolve call as the read. Both reads and writes in this method therefore
            // target one static field.
            Object targetField = ReflectionCache.lookup(1481594967);
            if (targetField == null) {
                int fieldIndex = 525 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int fieldGroup = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 47;
                char fieldKey = (char) (21846 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                targetField = ReflectionCache.resolve(fieldIndex, fieldGroup, fieldKey, 1964772826, false, (String) nameHolder[0], null);
            }
            ((Field) targetField).set(null, state);
            // The instance fields are assigned only after the new pair has been published, so a
            // failure in the state handling leaves no half-built object.
            this.context = context;
            this.config = config;
            this.session = session;
            // Both sets start empty and are never replaced, because the fields are final.
            activeSet = new HashSet<>();
            pendingSet = new HashSet<>();
            // Opaque arithmetic on the seed
            int seed = ((int[]) state[0])[0];
            // Polynomial in the seed, computed with wrapping int arithmetic. Sums like (a & b) +
            // (a | b) equal a + b, so the expression is a quadratic plus a constant, followed by
            // signed shifts and truncating divisions.
            int square = seed * seed;
            int firstTerm = -(833589524 * seed);
            int partialSum = (square & firstTerm) + (square | firstTerm);
            int secondTerm = -(seed * 113437252);
            int polynomial = ((partialSum | secondTerm) << 1) - (secondTerm ^ partialSum) - -628321168;
            int shiftedMid = polynomial >> 18;
            int midQuotient = ((shiftedMid ^ 0xffff8001) + ((shiftedMid & ~0x7ffe) << 1)) / 16384 + 1;
            int highQuotient = ((polynomial >> 26) - 127) / 64;
            int mixed = -(((polynomial | midQuotient) << 1) - (midQuotient ^ polynomial) ^ (highQuotient & 1) + (highQuotient | 1));
            int mixedOffset = ((mixed | 5) << 1) - (mixed ^ 5);
            int shiftedTop = mixedOffset >> 26;
            // A zero divisor here throws ArithmeticException, which leaves through sneakyThrow and
            // aborts construction. Otherwise enabled is true exactly when the quotient is odd.
            enabled = (6890 / ((-(((shiftedTop & ~0x7e) + (shiftedTop | 0xffffff81)) / 64 + 2) & mixedOffset) * 1378) & 1) != 0;
            timeoutMillis = 300000L;
        } catch (Throwable t) {
            // Any Throwable, checked or not, leaves the constructor unchanged and unwrapped.
            throw sneakyThrow(t);
        }
    }

    // Decodes an obfuscated string from keyBytes
    public static void decodeString(byte offset, int base, int length, Object[] resultHolder) {
        // Produces base*2 + 1 characters. The first one is 921 - offset*2, and each later one adds
        // the next keyBytes entry to the previous value as a running delta.
        int lastIndex = base * 2;
        // The first delta is read at index 4 - length*4, because tableIndex is incremented before
        // each read. length therefore selects which part of keyBytes is consumed.
        int tableIndex = 3 - length * 4;
        int value = 921 - offset * 2;
        char[] chars = new char[lastIndex + 1];
        byte[] tableData = SystemProbe.keyBytes;
        int pos = -1;
        // When keyBytes is null the starting value becomes lastIndex + tableIndex. With lastIndex
        // 0 the loop stops after one character and never reads the table.
        if (tableData == null) {
            value = lastIndex + tableIndex;
            pos = -1;
        }
        // Writes a character before testing for the end, so at least one character is always
        // produced. The loop stops once index lastIndex has been filled, and the result goes into
        // resultHolder[0] for the caller.
        while (true) {
            pos++;
            chars[pos] = (char) value;
            if (pos == lastIndex) {
                resultHolder[0] = new String(chars);
                return;
            }
            tableIndex++;
            value += tableData[tableIndex];
        }
    }

    // Decodes an obfuscated string from stringTable
    public static void decodeShortString(int length, int base, short offset, Object[] resultHolder) {
        // The one-element array holds the length that the loop compares against. The result has
        // length + 1 characters.
        int[] lengthRef = new int[]{length};
        char[] transformed = new char[length + 1];
        short[] cStringTable = stringTable;
        // The first character is base*2 + 99. Each later one adds the next table entry minus 6 to
        // the previous one, so with length 2 the third character equals base*2 + 99 +
        // stringTable[offset+5] + stringTable[offset+6] - 12.
        int baseValue = base * 2 + 99;
        int pos = -1;
        // dataIdx starts at offset + 4 and is incremented before each read, so the first delta
        // comes from index offset + 5.
        int dataIdx = offset + 4;

        // With no table, the start value shifts by length - 6. The loop still reads the table
        // after the first character whenever length is above zero.
        if (cStringTable == null) {
            baseValue = baseValue + length - 6;
        }

        while (true) {
            pos++;
            dataIdx++;
            // The running int is narrowed to a char, so values outside 0..65535 wrap modulo 65536.
            char encodedChar = (char) baseValue;

            transformed[pos] = encodedChar;
            // The end test comes after the write and before the table read. For length 0 the table
            // is never touched and the result is a single character.
            if (pos == lengthRef[0]) {
                break;
            }

            short tableEntry = cStringTable[dataIdx];
            baseValue = baseValue + tableEntry - 6;
        }

        // The decoded text is passed back through resultHolder[0] rather than as a return value,
        // the same way decodeString does it.
        String decoded = new String(transformed);

        resultHolder[0] = decoded;
    }

    /**
     * Static refresh with no other work. It seeds from the current thread's priority and pushes
     * the expiry 4863 ahead. With no instance, the seed input comes only from the thread, not from
     * identityHashCode.
     */
    public static void refreshTimingState() {
        try {
            Object stateField = ReflectionCache.lookup(1481594967);
            if (stateField == null) {
                float minVolume = AudioTrack.getMinVolume();
                // The float signum is spelled out as a comparison chain: 1 for positive, 0 for
                // zero, -1 for negative or NaN. The offset it adds to the base index depends only
                // on the sign of AudioTrack.getMinVolume.
                int fieldIndex = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 525;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int fieldGroup = 46 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                float minVolumeAgain = AudioTrack.getMinVolume();
                char fieldKey = (char) ((minVolumeAgain > 0.0F ? 1 : minVolumeAgain == 0.0F ? 0 : -1) + 21846);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                stateField = ReflectionCache.resolve(fieldIndex, fieldGroup, fieldKey, 1964772826, false, (String) nameHolder[0], null);
            }
            Object[] previousState = (Object[]) ((Field) stateField).get(null);
            long baseTime;
            Object[] state;
            resolve: {
                if (previousState != null) {
                    long previousExpiry = ((long[]) previousState[1])[0];
                    // Same clock call as in the constructor. Its result also serves as the base
                    // for the new expiry when the stored expiry is still ahead.
                    baseTime = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    if (previousExpiry > baseTime) {
                        state = new Object[2];
                        state[0] = new int[1];
                        long[] expiries = new long[1];
                        state[1] = expiries;
                        expiries[0] = ((long[]) previousState[1])[0];
                        // Thread priority is a small int within the Thread priority range, so most
                        // of the mixer input's bits come from the constants it is combined with.
                        int priority = Thread.currentThread().getPriority();
                        int inverted = ~priority;
                        int hashed = IntMixer.mix(~(priority | 0x16b1933b) | 0x28002cc4 | ~(inverted | 0xf9efedd7), 988,
                                (~(0x3eb1bfff | inverted) | ~(0xf9efedd7 | priority)) * 988 + 1363035083, -1735067218);
                        int shiftedLeft = hashed ^ hashed << 13;
                        int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
                        ((int[]) state[0])[0] = shiftedRight ^ shiftedRight << 5;
                        break resolve;
                    }
                }
                try {
                    // This factory argument matches the last argument given to the mixer above,
                    // and the same pairing holds in most methods here.
                    Object[] args = {-1735067218};
                    short[] table = SystemProbe.stringTable;
                    short tableEntry = (short) table[31];
                    Object[] classNameHolder = new Object[1];
                    // Second decoding variant: length 41, with the offset derived from the same
                    // stringTable entry ORed with 0x2a. It is used by refreshTimingState,
                    // getContext, getPendingSet, refreshProcessState, refreshUptimeState and
                    // setStore.
                    decodeShortString((byte) 41, tableEntry, (byte) (tableEntry | 0x2a), classNameHolder);
                    Class<?> stateClass = Class.forName((String) classNameHolder[0]);
                    byte methodLength = (byte) table[31];
                    Object[] methodNameHolder = new Object[1];
                    // The method name is decoded with the same length as the class-name base,
                    // using base methodLength | 0x103 and offset 83, from the variant that uses
                    // 0x103 and 83 instead of 0xb0 and 42.
                    decodeShortString(methodLength, (short) (methodLength | 0x103), (byte) 83, methodNameHolder);
                    state = (Object[]) stateClass.getMethod((String) methodNameHolder[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                baseTime = ((long[]) state[1])[0];
            }
            // The step here is 4863, so an expiry based on 20000 becomes 24863.
            long newExpiry = baseTime + 4863L;
            ((long[]) state[1])[0] = newExpiry;
            Object targetField = ReflectionCache.lookup(1481594967);
            if (targetField == null) {
                // The write-side fallback builds its index, group and key from different platform
                // calls than the read side, but passes the same key and the same decoded name to
                // resolve.
                int fieldIndex = 525 - Gravity.getAbsoluteGravity(0, 0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int fieldGroup = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 46;
                char fieldKey = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 21846);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                targetField = ReflectionCache.resolve(fieldIndex, fieldGroup, fieldKey, 1964772826, false, (String) nameHolder[0], null);
            }
            ((Field) targetField).set(null, state);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Static refresh whose seed input is the process's elapsed CPU time. It moves the expiry
     * forward by 4861 and does nothing else.
     */
    public static void refreshClockState() {
        try {
            Object stateField = ReflectionCache.lookup(1481594967);
            if (stateField == null) {
                int fieldIndex = 525 - KeyEvent.normalizeMetaState(0);
                int fieldGroup = 47 - (ViewConfiguration.getTouchSlop() >> 8);
                char fieldKey = (char) (View.combineMeasuredStates(0, 0) + 21846);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                stateField = ReflectionCache.resolve(fieldIndex, fieldGroup, fieldKey, 1964772826, false, (String) nameHolder[0], null);
            }
            Object[] previousState = (Object[]) ((Field) stateField).get(null);
            long baseTime;
            Object[] state;
            resolve: {
                if (previousState != null) {
                    long previousExpiry = ((long[]) previousState[1])[0];
                    baseTime = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    if (previousExpiry > baseTime) {
                        state = new Object[2];
                        state[0] = new int[1];
                        long[] expiries = new long[1];
                        state[1] = expiries;
                        expiries[0] = ((long[]) previousState[1])[0];
                        // Narrowing the long CPU time to int keeps only its low 32 bits. Large
                        // values wrap, but the mixer only needs an int.
                        int cpuTime = (int) android.os.Process.getElapsedCpuTime();
                        int inverted = ~cpuTime;
                        int hashed = IntMixer.mix(~(cpuTime | 0x2f77feef) | (~(0xddfdff5f | inverted) | ~(0xf29be7b4 | cpuTime)), 920,
                                (~(0xd099e714 | inverted) | 0x220200a0) * 920
                                + ((~(0xddfdff5f | cpuTime) | ~(inverted | 0x2f77feef)) * 920 + 722501011), 249348420);
                        int shiftedLeft = hashed ^ hashed << 13;
                        int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
                        ((int[]) state[0])[0] = shiftedRight ^ shiftedRight << 5;
                        break resolve;
                    }
                }
                try {
                    Object[] args = {249348420};
                    short[] table = SystemProbe.stringTable;
                    short tableEntry = (short) table[31];
                    byte offsetByte = (byte) table[20];
                    Object[] classNameHolder = new Object[1];
                    // First decoding variant: length 43, base stringTable[31], offset
                    // stringTable[20]. The method name then uses base methodLength | 0xb0 and
                    // offset 42.
                    decodeShortString((byte) 43, tableEntry, offsetByte, classNameHolder);
                    Class<?> stateClass = Class.forName((String) classNameHolder[0]);
                    byte methodLength = (byte) table[31];
                    Object[] methodNameHolder = new Object[1];
                    decodeShortString(methodLength, (short) (methodLength | 0xb0), (byte) 42, methodNameHolder);
                    state = (Object[]) stateClass.getMethod((String) methodNameHolder[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                baseTime = ((long[]) state[1])[0];
            }
            // Step of 4861, the same as in getReporter. A base of 100000 yields 104861.
            long newExpiry = baseTime + 4861L;
            ((long[]) state[1])[0] = newExpiry;
            Object targetField = ReflectionCache.lookup(1481594967);
            if (targetField == null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The index depends on whether SystemClock.elapsedRealtime is positive, zero or
                // negative, added to 524 rather than 525.
                int fieldIndex = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 524;
                int fieldGroup = 47 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                char fieldKey = (char) (21846 - (ViewConfiguration.getLongPressTimeout() >> 16));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                targetField = ReflectionCache.resolve(fieldIndex, fieldGroup, fieldKey, 1964772826, false, (String) nameHolder[0], null);
            }
            ((Field) targetField).set(null, state);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Static refresh seeded from Runtime.totalMemory truncated to int. The expiry moves forward by
     * 4854, the smallest step in the class.
     */
    public static void refreshMemoryState() {
        try {
            Object stateField = ReflectionCache.lookup(1481594967);
            if (stateField == null) {
                int fieldIndex = 525 - View.MeasureSpec.makeMeasureSpec(0, 0);
                int fieldGroup = 47 - TextUtils.getTrimmedLength("");
                char fieldKey = (char) (21846 - View.resolveSizeAndState(0, 0, 0));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                stateField = ReflectionCache.resolve(fieldIndex, fieldGroup, fieldKey, 1964772826, false, (String) nameHolder[0], null);
            }
            Object[] previousState = (Object[]) ((Field) stateField).get(null);
            long baseTime;
            Object[] state;
            resolve: {
                if (previousState != null) {
                    long previousExpiry = ((long[]) previousState[1])[0];
                    baseTime = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    if (previousExpiry > baseTime) {
                        state = new Object[2];
                        state[0] = new int[1];
                        long[] expiries = new long[1];
                        state[1] = expiries;
                        expiries[0] = ((long[]) previousState[1])[0];
                        // totalMemory changes as the heap grows, so successive calls on the reuse
                        // path usually feed the mixer different inputs.
                        int totalMemory = (int) Runtime.getRuntime().totalMemory();
                        int hashed = IntMixer.mix(~(totalMemory | 0x2c7380b2) | 0xa836616, 529,
                                (~(~totalMemory | 0x2c7380b2) | 0x2806604) * 529 + 1125587208, 1752364966);
                        int shiftedLeft = hashed ^ hashed << 13;
                        int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
                        ((int[]) state[0])[0] = shiftedRight ^ shiftedRight << 5;
                        break resolve;
                    }
                }
                try {
                    Object[] args = {1752364966};
                    short[] table = SystemProbe.stringTable;
                    short tableEntry = (short) table[31];
                    byte offsetByte = (byte) table[20];
                    Object[] classNameHolder = new Object[1];
                    decodeShortString((byte) 43, tableEntry, offsetByte, classNameHolder);
                    Class<?> stateClass = Class.forName((String) classNameHolder[0]);
                    byte methodLength = (byte) table[31];
                    Object[] methodNameHolder = new Object[1];
                    decodeShortString(methodLength, (short) (methodLength | 0xb0), (byte) 42, methodNameHolder);
                    state = (Object[]) stateClass.getMethod((String) methodNameHolder[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                baseTime = ((long[]) state[1])[0];
            }
            long newExpiry = baseTime + 4854L;
            ((long[]) state[1])[0] = newExpiry;
            Object targetField = ReflectionCache.lookup(1481594967);
            if (targetField == null) {
                // myPid shifted right by 22 is 0 for any pid below 4194304, so in that range the
                // index stays at 525.
                int fieldIndex = (android.os.Process.myPid() >> 22) + 525;
                float minVolume = AudioTrack.getMinVolume();
                int fieldGroup = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 47;
                // The mask value is narrowed to a byte before subtracting, so only its low 8 bits,
                // read as a signed byte, affect the key.
                char fieldKey = (char) (21845 - (byte) KeyEvent.getModifierMetaStateMask());
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                targetField = ReflectionCache.resolve(fieldIndex, fieldGroup, fieldKey, 1964772826, false, (String) nameHolder[0], null);
            }
            ((Field) targetField).set(null, state);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Replaces stringTable with a new array each time it is called. The static block calls it
     * before keyBytes is assigned. Calling it again yields equal contents in a new array.
     */
    public static void initStringTable() {
        stringTable = new short[]{67, 24, -26, 74, 18, 4, -57, 71, 5, -3, 8, 8, 11, 1, -53, 69, 8, -7, 13, 9, -1, -49, 75, -9, 13,
                -55, 57, 19, -4, 20, 3, 0, 1, -48, 65, 11, 12, -9, 19, 2, -7, 17, -56, 549, 35, -576, 537, 18, 4, -57,
                71, 5, -3, 8, 8, 11, 1, -53, 69, 8, -7, 13, 9, -1, -49, 75, -9, 13, -55, 57, 19, -4, 20, 3, 0, 1, -48,
                65, 11, 12, -9, 19, 2, -7, 17, -56, 576, 59};
    }

    /**
     * Refreshes the state, rejects a missing config or session, picks the stored ApiConfig or
     * builds one, and checks the seed. It then passes the config to the validator's Ι, saves it
     * and registers this instance with ProbeWatcher. Each step only runs if the ones before it
     * returned normally.
     */
    public final void start() {
        try {
            Object stateField = ReflectionCache.lookup(1481594967);
            if (stateField == null) {
                int fieldIndex = View.combineMeasuredStates(0, 0) + 525;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int fieldGroup = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 47;
                char fieldKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 21846);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                stateField = ReflectionCache.resolve(fieldIndex, fieldGroup, fieldKey, 1964772826, false, (String) nameHolder[0], null);
            }
            Object[] previousState = (Object[]) ((Field) stateField).get(null);
            long baseTime;
            Object[] state;
            resolve: {
                if (previousState != null) {
                    long previousExpiry = ((long[]) previousState[1])[0];
                    baseTime = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    if (previousExpiry > baseTime) {
                        state = new Object[2];
                        state[0] = new int[1];
                        long[] expiries = new long[1];
                        state[1] = expiries;
                        expiries[0] = ((long[]) previousState[1])[0];
                        int maskedPid = ~(~android.os.Process.myPid() | 0xe6c706c0);
                        // The pid is masked to a subset of its bits before mixing. Processes whose
                        // pids differ only in the cleared bits feed the same value to the mixer.
                        int hashed = IntMixer.mix(maskedPid | 0x220102c0, 970, (0xc4c60400 | maskedPid) * -970 - 530131173, -498795332);
                        int shiftedLeft = hashed ^ hashed << 13;
                        int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
                        ((int[]) state[0])[0] = shiftedRight ^ shiftedRight << 5;
                        break resolve;
                    }
                }
                try {
                    Object[] args = {-498795332};
                    short[] table = SystemProbe.stringTable;
                    short tableEntry = (short) table[31];
                    byte offsetByte = (byte) table[20];
                    Object[] classNameHolder = new Object[1];
                    decodeShortString((byte) 43, tableEntry, offsetByte, classNameHolder);
                    Class<?> stateClass = Class.forName((String) classNameHolder[0]);
                    byte methodLength = (byte) table[31];
                    Object[] methodNameHolder = new Object[1];
                    decodeShortString(methodLength, (short) (methodLength | 0xb0), (byte) 42, methodNameHolder);
                    state = (Object[]) stateClass.getMethod((String) methodNameHolder[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                baseTime = ((long[]) state[1])[0];
            }
            // Step of 5002. A fresh pair whose expiry is 7000 leaves here with 12002.
            long newExpiry = baseTime + 5002L;
            ((long[]) state[1])[0] = newExpiry;
            Object targetField = ReflectionCache.lookup(1481594967);
            if (targetField == null) {
                int fieldIndex = Color.green(0) + 525;
                int fieldGroup = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 47;
                char fieldKey = (char) (21846 - TextUtils.indexOf("", "", 0));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                targetField = ReflectionCache.resolve(fieldIndex, fieldGroup, fieldKey, 1964772826, false, (String) nameHolder[0], null);
            }
            ((Field) targetField).set(null, state);
            // The null checks run after the state refresh, so a null config still renews the
            // shared expiry before the d_2 exception is thrown.
            if (config == null) {
                throw new com.mirovel.mobile.sdk.android.exception.d_2(u131u3c4.І);
            }
            if (session == null) {
                throw new com.mirovel.mobile.sdk.android.exception.d_2(u131u3c4.і);
            }
            // Both helpers are created on every call to start. The context helper is only used for
            // the fallback ApiConfig.
            u167u19a contextHelper = new u167u19a(context);
            u26au3f5 configValidator = new u26au3f5(new u39eu399());
            // A store set earlier through setStore takes precedence. Only when it is null does
            // start ask a new u26au575 built on the context helper for one through its ı method.
            ApiConfig apiConfig = this.store;
            if (apiConfig == null) {
                apiConfig = new u26au575(contextHelper).ı();
            }
            // Opaque arithmetic on the seed
            int seed = ((int[]) state[0])[0];
            // Seed polynomial like the constructor's, with different constants. Its only effect is
            // the divisor of the guard below.
            int square = seed * seed;
            int firstTerm = -(208720200 * seed);
            int partialSum = (square & firstTerm) + (square | firstTerm) - ~-(seed * -303729368) - 1;
            int polynomial = (partialSum & 0x89a85c40) + (0x89a85c40 | partialSum);
            int shiftedHigh = polynomial >> 29;
            int highQuotient = (((shiftedHigh | 0xfffffff1) << 1) - (shiftedHigh ^ 0xfffffff1)) / 8;
            int highRounded = (highQuotient & 1) + (highQuotient | 1);
            int shiftedMid = polynomial >> 19;
            int midQuotient = ((shiftedMid ^ 0xffffc001) + ((shiftedMid & ~0x3ffe) << 1)) / 8192;
            int mixed = -(((midQuotient | 1) << 1) - (midQuotient ^ 1) ^ (polynomial ^ highRounded) + ((highRounded & polynomial) << 1));
            int mixedOffset = (mixed & 9) + (mixed | 9);
            int topQuotient = ((mixedOffset >> 27) - 63) / 32;
            int topRounded = (topQuotient ^ 1) + ((topQuotient & 1) << 1);
            // Dividing zero by the expression leaves guard at 0, unless the divisor is zero. In
            // that case ArithmeticException aborts start before validation, storage and
            // registration.
            int guard = 0 / ((-((topRounded ^ 1) + ((topRounded & 1) << 1)) & mixedOffset) * 169);
            // The config goes to the validator before it is stored. If Ι throws, store keeps its
            // previous value and this instance is not registered.
            configValidator.Ι(apiConfig);
            this.store = apiConfig;
            // Registration is the last step, so only an instance whose config passed Ι and has
            // been saved in store reaches ProbeWatcher.
            ProbeWatcher.INSTANCE.register(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Refreshes the shared state with a step of 4951, then returns the context given to the
     * constructor. There is no seed check here, so no arithmetic can fail after the refresh.
     */
    public final Context getContext() {
        try {
            Object stateField = ReflectionCache.lookup(1481594967);
            if (stateField == null) {
                int fieldIndex = (ViewConfiguration.getFadingEdgeLength() >> 16) + 525;
                int fieldGroup = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 47;
                char fieldKey = (char) (21845 - TextUtils.indexOf("", '0', 0));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                stateField = ReflectionCache.resolve(fieldIndex, fieldGroup, fieldKey, 1964772826, false, (String) nameHolder[0], null);
            }
            Object[] previousState = (Object[]) ((Field) stateField).get(null);
            long baseTime;
            Object[] state;
            resolve: {
                if (previousState != null) {
                    long previousExpiry = ((long[]) previousState[1])[0];
                    baseTime = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    if (previousExpiry > baseTime) {
                        state = new Object[2];
                        state[0] = new int[1];
                        long[] expiries = (long[]) (state[1] = new long[1]);
                        long copiedExpiry = ((long[]) previousState[1])[0];
                        ((long[]) expiries)[0] = copiedExpiry;
                        // Process start time in elapsed-realtime terms, truncated to int. It does
                        // not change within a process, so on the reuse path the mixer gets the
                        // same input on every call.
                        int startTime = (int) android.os.Process.getStartElapsedRealtime();
                        int hashed = IntMixer.mix(~(startTime | 0xf7b7ffff) | 0x11a60293, 446,
                                (~(~startTime | 0xf3b6f3fb) | 0x4010c04) * 446 + 27377809, 286691039);
                        int shiftedLeft = hashed ^ hashed << 13;
                        int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
                        ((int[]) state[0])[0] = shiftedRight ^ shiftedRight << 5;
                        break resolve;
                    }
                }
                try {
                    // The factory argument here, 390307815, is different from the mixer constant
                    // above it. The factory path and the reuse path start from different values.
                    Object[] args = {390307815};
                    short[] table = SystemProbe.stringTable;
                    short tableEntry = (short) table[31];
                    Object[] classNameHolder = new Object[1];
                    decodeShortString((byte) 41, tableEntry, (byte) (tableEntry | 0x2a), classNameHolder);
                    Class<?> stateClass = Class.forName((String) classNameHolder[0]);
                    byte methodLength = (byte) table[31];
                    Object[] methodNameHolder = new Object[1];
                    decodeShortString(methodLength, (short) (methodLength | 0x103), (byte) 83, methodNameHolder);
                    state = (Object[]) stateClass.getMethod((String) methodNameHolder[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                baseTime = ((long[]) state[1])[0];
            }
            long newExpiry = baseTime + 4951L;
            ((long[]) state[1])[0] = newExpiry;
            Object targetField = ReflectionCache.lookup(1481594967);
            if (targetField == null) {
                int fieldIndex = (KeyEvent.getMaxKeyCode() >> 16) + 525;
                int fieldGroup = Color.red(0) + 47;
                char fieldKey = (char) (21846 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                targetField = ReflectionCache.resolve(fieldIndex, fieldGroup, fieldKey, 1964772826, false, (String) nameHolder[0], null);
            }
            ((Field) targetField).set(null, state);
            // Returned only after the new state has been written. A failure anywhere above
            // propagates instead of returning.
            return context;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Refreshes the shared state with a step of 5032 and returns the live activeSet, not a copy.
     */
    public final HashSet getActiveSet() {
        try {
            Object stateField = ReflectionCache.lookup(1481594967);
            if (stateField == null) {
                int fieldIndex = 525 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int fieldGroup = TextUtils.getOffsetAfter("", 0) + 47;
                char fieldKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 21846);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                stateField = ReflectionCache.resolve(fieldIndex, fieldGroup, fieldKey, 1964772826, false, (String) nameHolder[0], null);
            }
            Object[] previousState = (Object[]) ((Field) stateField).get(null);
            long baseTime;
            Object[] state;
            resolve: {
                if (previousState != null) {
                    long previousExpiry = ((long[]) previousState[1])[0];
                    baseTime = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    if (previousExpiry > baseTime) {
                        state = new Object[2];
                        state[0] = new int[1];
                        long[] expiries = new long[1];
                        state[1] = expiries;
                        expiries[0] = ((long[]) previousState[1])[0];
                        // identityHashCode of this instance feeds the seed. Different instances
                        // calling on the reuse path therefore tend to produce different seeds.
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int hashed = IntMixer.mix(~(inverted | 0x3c31f462) | ~(0x1a41d9c6 | inverted), 865,
                                ~(identityHashCode | 0x3c31f462) * 865
                                + ((~(0xc3ce0b9d | inverted) | 0x1a41d9c6) * -865 + 1060877092), -1527070877);
                        int shiftedLeft = hashed ^ hashed << 13;
                        int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
                        ((int[]) state[0])[0] = shiftedRight ^ shiftedRight << 5;
                        break resolve;
                    }
                }
                try {
                    Object[] args = {-1527070877};
                    short[] table = SystemProbe.stringTable;
                    short tableEntry = (short) table[31];
                    byte offsetByte = (byte) table[20];
                    Object[] classNameHolder = new Object[1];
                    decodeShortString((byte) 43, tableEntry, offsetByte, classNameHolder);
                    Class<?> stateClass = Class.forName((String) classNameHolder[0]);
                    byte methodLength = (byte) table[31];
                    Object[] methodNameHolder = new Object[1];
                    decodeShortString(methodLength, (short) (methodLength | 0xb0), (byte) 42, methodNameHolder);
                    state = (Object[]) stateClass.getMethod((String) methodNameHolder[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                baseTime = ((long[]) state[1])[0];
            }
            long newExpiry = baseTime + 5032L;
            ((long[]) state[1])[0] = newExpiry;
            Object targetField = ReflectionCache.lookup(1481594967);
            if (targetField == null) {
                int fieldIndex = KeyEvent.getDeadChar(0, 0) + 525;
                int fieldGroup = 47 - KeyEvent.normalizeMetaState(0);
                char fieldKey = (char) (21846 - KeyEvent.getDeadChar(0, 0));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                targetField = ReflectionCache.resolve(fieldIndex, fieldGroup, fieldKey, 1964772826, false, (String) nameHolder[0], null);
            }
            ((Field) targetField).set(null, state);
            // Callers get the same HashSet object on every call, so changes they make are visible
            // through later calls.
            return activeSet;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Refreshes the shared state with a step of 4978 and returns the live pendingSet.
     */
    public final HashSet getPendingSet() {
        try {
            Object stateField = ReflectionCache.lookup(1481594967);
            if (stateField == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                int fieldIndex = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 525;
                // TextUtils.indexOf on an empty string cannot find a match. The group therefore
                // uses 48 plus that not-found result instead of a plain 47 plus a zero term.
                int fieldGroup = 48 + TextUtils.indexOf("", '0');
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char fieldKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 21845);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                stateField = ReflectionCache.resolve(fieldIndex, fieldGroup, fieldKey, 1964772826, false, (String) nameHolder[0], null);
            }
            Object[] previousState = (Object[]) ((Field) stateField).get(null);
            long baseTime;
            Object[] state;
            resolve: {
                if (previousState != null) {
                    long previousExpiry = ((long[]) previousState[1])[0];
                    baseTime = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    if (previousExpiry > baseTime) {
                        state = new Object[2];
                        state[0] = new int[1];
                        long[] expiries = new long[1];
                        state[1] = expiries;
                        expiries[0] = ((long[]) previousState[1])[0];
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int hashed = IntMixer.mix(~(identityHashCode | 0x7b475a4) | ~(inverted | 0x1a3ba4f7), 950,
                                (~(identityHashCode | 0x1a3ba4f7) | ~(inverted | 0x7b475a4)) * -950
                                + ((~(0xe5c45b08 | inverted) | ~(0xf84b8a5b | identityHashCode)) * 1900 + 820862825),
                                1500029197);
                        int shiftedLeft = hashed ^ hashed << 13;
                        int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
                        ((int[]) state[0])[0] = shiftedRight ^ shiftedRight << 5;
                        break resolve;
                    }
                }
                try {
                    Object[] args = {1500029197};
                    short[] table = SystemProbe.stringTable;
                    short tableEntry = (short) table[31];
                    Object[] classNameHolder = new Object[1];
                    decodeShortString((byte) 41, tableEntry, (byte) (tableEntry | 0x2a), classNameHolder);
                    Class<?> stateClass = Class.forName((String) classNameHolder[0]);
                    byte methodLength = (byte) table[31];
                    Object[] methodNameHolder = new Object[1];
                    decodeShortString(methodLength, (short) (methodLength | 0x103), (byte) 83, methodNameHolder);
                    state = (Object[]) stateClass.getMethod((String) methodNameHolder[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                baseTime = ((long[]) state[1])[0];
            }
            long newExpiry = baseTime + 4978L;
            ((long[]) state[1])[0] = newExpiry;
            Object targetField = ReflectionCache.lookup(1481594967);
            if (targetField == null) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // The signum of the packed position is added to 526 rather than 525, so this
                // fallback index counts on the packed child position (0, 0) having a sign of -1.
                int fieldIndex = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 526;
                int fieldGroup = 47 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                char fieldKey = (char) (21846 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                targetField = ReflectionCache.resolve(fieldIndex, fieldGroup, fieldKey, 1964772826, false, (String) nameHolder[0], null);
            }
            ((Field) targetField).set(null, state);
            // Returned only after the state write succeeds, and as the same set instance every
            // time.
            return pendingSet;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Instance refresh with no other work. It seeds from identityHashCode on the reuse path and
     * moves the expiry forward by 5049, the largest step here.
     */
    public final void refreshProcessState() {
        try {
            Object stateField = ReflectionCache.lookup(1481594967);
            if (stateField == null) {
                int fieldIndex = Gravity.getAbsoluteGravity(0, 0) + 525;
                int fieldGroup = TextUtils.lastIndexOf("", '0', 0) + 48;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // Elapsed CPU time is expected to be positive once the process has run, which
                // brings the key back to the 21846 used by the other fallbacks.
                char fieldKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 21845);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                stateField = ReflectionCache.resolve(fieldIndex, fieldGroup, fieldKey, 1964772826, false, (String) nameHolder[0], null);
            }
            Object[] previousState = (Object[]) ((Field) stateField).get(null);
            long baseTime;
            Object[] state;
            resolve: {
                if (previousState != null) {
                    long previousExpiry = ((long[]) previousState[1])[0];
                    baseTime = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    if (previousExpiry > baseTime) {
                        state = new Object[2];
                        state[0] = new int[1];
                        long[] expiries = new long[1];
                        state[1] = expiries;
                        expiries[0] = ((long[]) previousState[1])[0];
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int hashed = IntMixer.mix(0x22101b40 | ~(0x182624b4 | identityHashCode) | ~(inverted | 0xffdfff5b), 988,
                                (~(0xffdfff5b | identityHashCode) | ~(0x3a363ff4 | inverted)) * 988 - 643609545, -993879419);
                        int shiftedLeft = hashed ^ hashed << 13;
                        int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
                        ((int[]) state[0])[0] = shiftedRight ^ shiftedRight << 5;
                        break resolve;
                    }
                }
                try {
                    Object[] args = {-993879419};
                    short[] table = SystemProbe.stringTable;
                    short tableEntry = (short) table[31];
                    Object[] classNameHolder = new Object[1];
                    decodeShortString((byte) 41, tableEntry, (byte) (tableEntry | 0x2a), classNameHolder);
                    Class<?> stateClass = Class.forName((String) classNameHolder[0]);
                    byte methodLength = (byte) table[31];
                    Object[] methodNameHolder = new Object[1];
                    decodeShortString(methodLength, (short) (methodLength | 0x103), (byte) 83, methodNameHolder);
                    state = (Object[]) stateClass.getMethod((String) methodNameHolder[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                baseTime = ((long[]) state[1])[0];
            }
            long newExpiry = baseTime + 5049L;
            ((long[]) state[1])[0] = newExpiry;
            Object targetField = ReflectionCache.lookup(1481594967);
            if (targetField == null) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int fieldIndex = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 526;
                // getGidForName on an empty name is added to 48. The group then lines up with the
                // other fallbacks only when that call returns -1.
                int fieldGroup = android.os.Process.getGidForName("") + 48;
                char fieldKey = (char) (21846 - (android.os.Process.myPid() >> 22));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                targetField = ReflectionCache.resolve(fieldIndex, fieldGroup, fieldKey, 1964772826, false, (String) nameHolder[0], null);
            }
            ((Field) targetField).set(null, state);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Instance refresh with no other work. It seeds from identityHashCode and moves the expiry
     * forward by 4880.
     */
    public final void refreshUptimeState() {
        try {
            Object stateField = ReflectionCache.lookup(1481594967);
            if (stateField == null) {
                long uptimeMillis = SystemClock.uptimeMillis();
                // Uptime is positive on a running device, so this signum turns 524 into the index
                // the other fallbacks use.
                int fieldIndex = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 524;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int fieldGroup = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 47;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char fieldKey = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 21845);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                stateField = ReflectionCache.resolve(fieldIndex, fieldGroup, fieldKey, 1964772826, false, (String) nameHolder[0], null);
            }
            Object[] previousState = (Object[]) ((Field) stateField).get(null);
            long baseTime;
            Object[] state;
            resolve: {
                if (previousState != null) {
                    long previousExpiry = ((long[]) previousState[1])[0];
                    baseTime = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    if (previousExpiry > baseTime) {
                        state = new Object[2];
                        state[0] = new int[1];
                        long[] expiries = new long[1];
                        state[1] = expiries;
                        expiries[0] = ((long[]) previousState[1])[0];
                        int identityHashCode = System.identityHashCode(this);
                        int hashed = IntMixer.mix(~(~identityHashCode | 0xe67ffffc) | 0x44f1a58, 449,
                                (~(0xe67ffffc | identityHashCode) | 0x44f1a58) * 449 + 1257614504, -1787155763);
                        int shiftedLeft = hashed ^ hashed << 13;
                        int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
                        ((int[]) state[0])[0] = shiftedRight ^ shiftedRight << 5;
                        break resolve;
                    }
                }
                try {
                    Object[] args = {-1787155763};
                    short[] table = SystemProbe.stringTable;
                    short tableEntry = (short) table[31];
                    Object[] classNameHolder = new Object[1];
                    decodeShortString((byte) 41, tableEntry, (byte) (tableEntry | 0x2a), classNameHolder);
                    Class<?> stateClass = Class.forName((String) classNameHolder[0]);
                    byte methodLength = (byte) table[31];
                    Object[] methodNameHolder = new Object[1];
                    decodeShortString(methodLength, (short) (methodLength | 0x103), (byte) 83, methodNameHolder);
                    state = (Object[]) stateClass.getMethod((String) methodNameHolder[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                baseTime = ((long[]) state[1])[0];
            }
            // Step of 4880. A base of 50000 yields 54880.
            long newExpiry = baseTime + 4880L;
            ((long[]) state[1])[0] = newExpiry;
            Object targetField = ReflectionCache.lookup(1481594967);
            if (targetField == null) {
                int fieldIndex = TextUtils.indexOf("", '0', 0, 0) + 526;
                int fieldGroup = 47 - (ViewConfiguration.getEdgeSlop() >> 16);
                char fieldKey = (char) (21846 - KeyEvent.getDeadChar(0, 0));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                targetField = ReflectionCache.resolve(fieldIndex, fieldGroup, fieldKey, 1964772826, false, (String) nameHolder[0], null);
            }
            ((Field) targetField).set(null, state);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Refreshes the shared state with a step of 4861 and then returns the reporter field. That
     * field is read here and not assigned anywhere in this class.
     */
    public final Reporter getReporter() {
        try {
            Object stateField = ReflectionCache.lookup(1481594967);
            if (stateField == null) {
                float maxVolume = AudioTrack.getMaxVolume();
                int fieldIndex = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 524;
                int fieldGroup = 47 - TextUtils.getOffsetBefore("", 0);
                char fieldKey = (char) (Color.alpha(0) + 21846);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                stateField = ReflectionCache.resolve(fieldIndex, fieldGroup, fieldKey, 1964772826, false, (String) nameHolder[0], null);
            }
            Object[] previousState = (Object[]) ((Field) stateField).get(null);
            long baseTime;
            Object[] state;
            resolve: {
                if (previousState != null) {
                    long previousExpiry = ((long[]) previousState[1])[0];
                    baseTime = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    if (previousExpiry > baseTime) {
                        state = new Object[2];
                        state[0] = new int[1];
                        long[] expiries = (long[]) (state[1] = new long[1]);
                        long copiedExpiry = ((long[]) previousState[1])[0];
                        ((long[]) expiries)[0] = copiedExpiry;
                        // The process id is the seed input, so all callers in one process feed the
                        // mixer the same value on the reuse path.
                        int myPid = android.os.Process.myPid();
                        int inverted = ~myPid;
                        int hashed = IntMixer.mix(~(inverted | 0x164809e4), 886,
                                (~(inverted | 0xba810b7) | 0x164809e4) * -1772
                                + ((~(0xf457ef48 | myPid) | 0x20800a4 | ~(0x1fe819f7 | inverted)) * 886 + 82491249), 942496017);
                        int shiftedLeft = hashed ^ hashed << 13;
                        int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
                        ((int[]) state[0])[0] = shiftedRight ^ shiftedRight << 5;
                        break resolve;
                    }
                }
                try {
                    Object[] args = {942496017};
                    short[] table = SystemProbe.stringTable;
                    short tableEntry = (short) table[31];
                    byte offsetByte = (byte) table[20];
                    Object[] classNameHolder = new Object[1];
                    decodeShortString((byte) 43, tableEntry, offsetByte, classNameHolder);
                    Class<?> stateClass = Class.forName((String) classNameHolder[0]);
                    byte methodLength = (byte) table[31];
                    Object[] methodNameHolder = new Object[1];
                    decodeShortString(methodLength, (short) (methodLength | 0xb0), (byte) 42, methodNameHolder);
                    state = (Object[]) stateClass.getMethod((String) methodNameHolder[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                baseTime = ((long[]) state[1])[0];
            }
            long newExpiry = baseTime + 4861L;
            ((long[]) state[1])[0] = newExpiry;
            Object targetField = ReflectionCache.lookup(1481594967);
            if (targetField == null) {
                // getGidForName on an empty name is subtracted from 524. The index matches the
                // usual one when that call returns -1.
                int fieldIndex = 524 - android.os.Process.getGidForName("");
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int fieldGroup = 47 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                char fieldKey = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 21846);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                targetField = ReflectionCache.resolve(fieldIndex, fieldGroup, fieldKey, 1964772826, false, (String) nameHolder[0], null);
            }
            ((Field) targetField).set(null, state);
            return this.reporter;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Refreshes the state with a step of 4929, then runs a seed check, and only then replaces
     * store. If the check divides by zero, the ArithmeticException leaves store unchanged.
     */
    public final void setStore(ApiConfig store) {
        try {
            Object stateField = ReflectionCache.lookup(1481594967);
            if (stateField == null) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int fieldIndex = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 524;
                int fieldGroup = (ViewConfiguration.getFadingEdgeLength() >> 16) + 47;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char fieldKey = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 21846);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                stateField = ReflectionCache.resolve(fieldIndex, fieldGroup, fieldKey, 1964772826, false, (String) nameHolder[0], null);
            }
            Object[] previousState = (Object[]) ((Field) stateField).get(null);
            long baseTime;
            Object[] state;
            resolve: {
                if (previousState != null) {
                    long previousExpiry = ((long[]) previousState[1])[0];
                    baseTime = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    if (previousExpiry > baseTime) {
                        state = new Object[2];
                        state[0] = new int[1];
                        long[] expiries = new long[1];
                        state[1] = expiries;
                        expiries[0] = ((long[]) previousState[1])[0];
                        // identityHashCode of this instance, combined bitwise with its complement
                        // and several constants, forms the three mixer inputs.
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int hashed = IntMixer.mix(~(identityHashCode | 0xe7351def) | (~(inverted | 0xf8dae398) | 0x5250043), 168,
                                ~(0xfdffe3db | identityHashCode) * 168
                                + ((~(0xe53501cb | inverted) | 0x2001c24) * 168 - 597777181), 2015199412);
                        int shiftedLeft = hashed ^ hashed << 13;
                        int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
                        ((int[]) state[0])[0] = shiftedRight ^ shiftedRight << 5;
                        break resolve;
                    }
                }
                try {
                    Object[] args = {2015199412};
                    short[] table = SystemProbe.stringTable;
                    short tableEntry = (short) table[31];
                    Object[] classNameHolder = new Object[1];
                    decodeShortString((byte) 41, tableEntry, (byte) (tableEntry | 0x2a), classNameHolder);
                    Class<?> stateClass = Class.forName((String) classNameHolder[0]);
                    byte methodLength = (byte) table[31];
                    Object[] methodNameHolder = new Object[1];
                    decodeShortString(methodLength, (short) (methodLength | 0x103), (byte) 83, methodNameHolder);
                    state = (Object[]) stateClass.getMethod((String) methodNameHolder[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                baseTime = ((long[]) state[1])[0];
            }
            long newExpiry = baseTime + 4929L;
            ((long[]) state[1])[0] = newExpiry;
            Object targetField = ReflectionCache.lookup(1481594967);
            if (targetField == null) {
                int fieldIndex = 525 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                int fieldGroup = 47 - ExpandableListView.getPackedPositionGroup(0L);
                char fieldKey = (char) (ExpandableListView.getPackedPositionType(0L) + 21846);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                targetField = ReflectionCache.resolve(fieldIndex, fieldGroup, fieldKey, 1964772826, false, (String) nameHolder[0], null);
            }
            ((Field) targetField).set(null, state);
            // Opaque arithmetic on the seed
            int seed = ((int[]) state[0])[0];
            // Seed polynomial with its own constants. Intermediate sums wrap in 32-bit arithmetic,
            // and the result only drives the divisor of the guard below.
            int square = seed * seed;
            int firstTerm = -(716112553 * seed);
            int partialSum = (square ^ firstTerm) + ((square & firstTerm) << 1);
            int secondTerm = -(seed * -517726703);
            int fullSum = (partialSum & secondTerm) + (secondTerm | partialSum);
            int polynomial = ((fullSum | 0xbcb2c1c9) << 1) - (0xbcb2c1c9 ^ fullSum);
            int shiftedMid = polynomial >> 18;
            int midQuotient = (((shiftedMid | 0xffff8001) << 1) - (shiftedMid ^ 0xffff8001)) / 16384;
            int midRounded = ((midQuotient | 1) << 1) - (midQuotient ^ 1);
            int shiftedHigh = polynomial >> 29;
            int mixed = -((polynomial & midRounded) + (midRounded | polynomial) ^ (((shiftedHigh | 0xfffffff1) << 1) - (shiftedHigh ^ 0xfffffff1)) / 8 + 1) + 8;
            int topQuotient = ((mixed >> 24) - 511) / 256;
            // guard is never read. The division exists for its side effect of throwing
            // ArithmeticException when the divisor evaluates to zero.
            int guard = 0 / ((mixed & -(((topQuotient | 1) << 1) - (topQuotient ^ 1) + 1)) * 1085);
            // Assigned last, so store changes only after the state write and the seed check have
            // both succeeded. A null argument is accepted and makes start build a fallback config.
            this.store = store;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Refreshes the state with a step of 5039, checks the seed the same way setStore does, and
     * stores the new counter value only if that check passes.
     */
    public final void setCounter(int value) {
        try {
            Object stateField = ReflectionCache.lookup(1481594967);
            if (stateField == null) {
                int fieldIndex = 525 - (ViewConfiguration.getEdgeSlop() >> 16);
                int fieldGroup = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 47;
                char fieldKey = (char) (21846 - View.combineMeasuredStates(0, 0));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                stateField = ReflectionCache.resolve(fieldIndex, fieldGroup, fieldKey, 1964772826, false, (String) nameHolder[0], null);
            }
            Object[] previousState = (Object[]) ((Field) stateField).get(null);
            long baseTime;
            Object[] state;
            resolve: {
                if (previousState != null) {
                    long previousExpiry = ((long[]) previousState[1])[0];
                    baseTime = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
                    if (previousExpiry > baseTime) {
                        state = new Object[2];
                        state[0] = new int[1];
                        long[] expiries = new long[1];
                        state[1] = expiries;
                        expiries[0] = ((long[]) previousState[1])[0];
                        // The mixer inputs combine this instance's identityHashCode with masked
                        // forms of it. masked is used twice, once doubled through the 1426 factor.
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int masked = ~(identityHashCode | 0xdefbeffd);
                        int hashed = IntMixer.mix(~(inverted | 0xde8bcd39), 713,
                                masked * 1426 + ((~(0xff84182a | inverted) | 0xbc511 | masked) * -713 + 1315397986), -503145889);
                        int shiftedLeft = hashed ^ hashed << 13;
                        int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
                        ((int[]) state[0])[0] = shiftedRight ^ shiftedRight << 5;
                        break resolve;
                    }
                }
                try {
                    Object[] args = {-503145889};
                    short[] table = SystemProbe.stringTable;
                    short tableEntry = (short) table[31];
                    byte offsetByte = (byte) table[20];
                    Object[] classNameHolder = new Object[1];
                    decodeShortString((byte) 43, tableEntry, offsetByte, classNameHolder);
                    Class<?> stateClass = Class.forName((String) classNameHolder[0]);
                    byte methodLength = (byte) table[31];
                    Object[] methodNameHolder = new Object[1];
                    decodeShortString(methodLength, (short) (methodLength | 0xb0), (byte) 42, methodNameHolder);
                    state = (Object[]) stateClass.getMethod((String) methodNameHolder[0], int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                baseTime = ((long[]) state[1])[0];
            }
            // Step of 5039. A fresh expiry of 3000 becomes 8039.
            long newExpiry = baseTime + 5039L;
            ((long[]) state[1])[0] = newExpiry;
            Object targetField = ReflectionCache.lookup(1481594967);
            if (targetField == null) {
                // myTid shifted right by 22 is 0 for thread ids below 4194304, which leaves the
                // index at 525.
                int fieldIndex = 525 - (android.os.Process.myTid() >> 22);
                int fieldGroup = 47 - View.getDefaultSize(0, 0);
                char fieldKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 21846);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameHolder = new Object[1];
                decodeString(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                targetField = ReflectionCache.resolve(fieldIndex, fieldGroup, fieldKey, 1964772826, false, (String) nameHolder[0], null);
            }
            ((Field) targetField).set(null, state);
            // Opaque arithmetic on the seed
            int seed = ((int[]) state[0])[0];
            // Another wrapping quadratic in the seed, followed by signed shifts and truncating
            // divisions by 16 and 8192. Any int seed is valid input.
            int square = seed * seed;
            int firstTerm = -(358771575 * seed);
            int partialSum = (square & firstTerm) + (square | firstTerm);
            int secondTerm = -(seed * -599145439);
            int polynomial = (partialSum ^ secondTerm) + ((secondTerm & partialSum) << 1) - -189155984;
            int shiftedHigh = polynomial >> 28;
            int highQuotient = ((shiftedHigh & ~0x1e) + (shiftedHigh | 0xffffffe1)) / 16;
            int highRounded = (highQuotient ^ 1) + ((highQuotient & 1) << 1);
            int shiftedMid = polynomial >> 19;
            int midQuotient = ((shiftedMid & ~0x3ffe) + (shiftedMid | 0xffffc001)) / 8192;
            int mixed = -(((midQuotient | 1) << 1) - (midQuotient ^ 1) ^ (polynomial & highRounded) + (highRounded | polynomial));
            int mixedOffset = ((mixed | 9) << 1) - (mixed ^ 9);
            int shiftedTop = mixedOffset >> 28;
            int topQuotient = (((shiftedTop | 0xffffffe1) << 1) - (shiftedTop ^ 0xffffffe1)) / 16;
            int topRounded = (topQuotient & 1) + (topQuotient | 1);
            // A zero divisor throws ArithmeticException here, which leaves counter at its old
            // value.
            int guard = 0 / ((-(((topRounded | 1) << 1) - (topRounded ^ 1)) & mixedOffset) * 1343);
            // A plain assignment with no range check, so any int, including negatives, is stored
            // as given.
            this.counter = value;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, and callers infer T as RuntimeException, so
        // checked throwables escape without being declared. The RuntimeException return type lets
        // callers write throw sneakyThrow(t) so the compiler treats the path as ending. The method
        // itself never returns.
        throw (T) thrown;
    }
}
