package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import util.IntMixer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

import hashing.HashMixer;

import io.reactivex.rxjava3.functions.Function;

/**
 * Turns a Throwable into a Completable that fails with the owner's mapped error, but first makes
 * sure a shared four-slot state array is available. apply reads a long from a reflectively
 * resolved static field. When that long is not -1 and passes a window check against a value
 * returned by a reflectively named method, the stored array is copied; otherwise a reflectively
 * named factory builds a new array from a Context and an Integer, and when a Context exists that
 * array is written back together with a fresh long. The static decoders rebuild class, method and
 * field names from the char, byte and short tables, and the parity counters index, step, counter10
 * and counter11 are shared by all instances and advanced modulo 128.
 */
final class CredentialsFunction<T, R> implements Function {
    /**
     * Difference table walked by decodeStringA; initByteTableA replaces it during class
     * initialization.
     */
    private static byte[] byteTableA = null;
    private static int unusedCodeB = 0;
    /**
     * Difference table walked by decodeStringG; its length also feeds the name arguments built
     * inside decodeChars.
     */
    private static byte[] byteTableC = null;
    /**
     * Table walked by decodeStringC, where each entry is added to the running value together with
     * 482.
     */
    private static short[] shortTableD = null;
    /**
     * apply uses only the low three bits of this value, so the 17 left by class initialization
     * gives a selector byte of 1.
     */
    private static int decodeState;
    private static int unusedCodeF = 0;
    /**
     * counter10 and counter11 are parity counters: each update takes a sum modulo 128, and some
     * branches are chosen by whether that sum is even.
     */
    private static int counter10;
    private static int counter11;
    /**
     * index and step work the same way for apply and toFailure.
     */
    private static int index;
    private static int step;
    /**
     * Source characters for decodeChars; a reflectively resolved method maps each one to a long
     * before it is combined with keySeed.
     */
    private static char[] charTable;
    /**
     * Passed, along with each position, to the reflective combining step in decodeChars.
     */
    private static long keySeed;
    /**
     * Supplies the error mapper that toFailure uses; it is set once in the constructor.
     */
    private UserCredentials owner;

    static {
        decodeState = 0;
        initByteTableC();
        counter10 = 0;
        counter11 = 1;
        // Sets decodeState to 17, replacing the 0 assigned two steps earlier.
        initShortTableD();
        initByteTableA();
        index = 0;
        step = 1;
        charTable = new char[]{};
        keySeed = -5542459844511868547L;
    }

    public CredentialsFunction(UserCredentials userCredentials) {
        this.owner = userCredentials;
    }

    // Decodes characters from the char table through reflectively resolved helpers.
    private static void decodeChars(char c, int i, int i2, Object[] objArr) {
        // Works in two passes over i2 positions. The first pass fills values with one long per
        // position, the second narrows each long to a char, and the String is returned through
        // objArr[0]. With i2 of 0 both passes end at once and objArr[0] gets an empty String.
        try {
            // The loops here never change counter.count themselves. It moves only inside the
            // method invoked with counter as both arguments, and each pass ends when it reaches
            // i2.
            Counter counter = new Counter();
            long[] values = new long[i2];
            counter.count = 0;
            Throwable failure;
            while (true) {
                int position = counter.count;
                if (position >= i2) {
                    char[] chars = new char[i2];
                    counter.count = 0;
                    while (true) {
                        int charPosition = counter.count;
                        if (charPosition >= i2) {
                            objArr[0] = new String(chars);
                            return;
                        }
                        // Narrowing keeps only the low 16 bits of each long.
                        chars[charPosition] = (char) (int) values[charPosition];
                        try {
                            Object[] args = new Object[2];
                            args[1] = counter;
                            args[0] = counter;
                            // When lookup returns null for this key, the method is resolved from
                            // the computed arguments and a name built by decodeStringG.
                            Object method = ReflectionCache.lookup(1686636647);
                            if (method == null) {
                                int gid = 2810 - android.os.Process.getGidForName("");
                                int i3 = 45 - TextUtils.indexOf("", '0', 0);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                char c1 = (char) (1
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                byte b = (byte) byteTableC.length;
                                method = ReflectionCache.resolve(gid, i3, c1, 1239113194, false,
                                        decodeStringG((byte) 0, b, (byte) (b - 4)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            // Any failure leaves both loops with failure set; it is unwrapped
                            // after the loops.
                            failure = th;
                            break;
                        }
                        counter11 = (counter10 + 15) % 128;
                    }
                    break;
                }
                // The parity of counter10 + 31 picks one of two branches. Both make the same three
                // reflective calls and differ only in the charTable index. counter10 stays 0 in
                // this class, so the sum is 31 and the odd branch runs.
                int i3 = counter10 + 31;
                counter11 = i3 % 128;
                int i4 = i3 % 2;
                Class<Long> longType = long.class;
                Class<Integer> intType = int.class;
                if (i4 == 0) {
                    char tableChar = charTable[i / position];
                    Long l;
                    try {
                        Object[] args = {(int) tableChar};
                        Object method = ReflectionCache.lookup(-387986345);
                        if (method == null) {
                            int i5 = android.os.Process.getGidForName("") + 970;
                            int i6 = 46 - android.os.Process.getGidForName("");
                            char c1 = (char) Color.alpha(0);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = ReflectionCache.resolve(i5, i6, c1, -980641318, false,
                                    decodeStringG(b, b1, (byte) b1), new Class[]{intType});
                        }
                        l = (Long) ((Method) method).invoke(null, args);
                        l.longValue();
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                    long positionValue = position;
                    long seed = keySeed;
                    long longValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) c;
                        args[2] = seed;
                        args[1] = positionValue;
                        args[0] = l;
                        Object method = ReflectionCache.lookup(-1017937084);
                        if (method == null) {
                            int i5 = 1570 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            int i6 = TextUtils.getCapsMode("", 0, 0) + 56;
                            char c1 = (char) (13697 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            method = ReflectionCache.resolve(i5, i6, c1, -301934903, false,
                                    decodeStringG(b, b1, (byte) (b1 - 1)),
                                    new Class[]{longType, longType, longType, intType});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                    values[position] = longValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = ReflectionCache.lookup(1686636647);
                        if (method == null) {
                            int i5 = 2811 - TextUtils.getOffsetBefore("", 0);
                            int i6 = TextUtils.getOffsetAfter("", 0) + 46;
                            char c1 = (char) Color.argb(0, 0, 0, 0);
                            byte b = (byte) byteTableC.length;
                            method = ReflectionCache.resolve(i5, i6, c1, 1239113194, false,
                                    decodeStringG((byte) 0, b, (byte) (b - 4)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable th) {
                        failure = th;
                    }
                } else {
                    // Example: with i = 22 and position 3 the source char is charTable[25].
                    char tableChar = charTable[i + position];
                    Long l;
                    try {
                        Object[] args = {(int) tableChar};
                        Object method = ReflectionCache.lookup(-387986345);
                        if (method == null) {
                            int i5 = Drawable.resolveOpacity(0, 0) + 969;
                            int i6 = TextUtils.getCapsMode("", 0, 0) + 47;
                            char c1 = (char) View.MeasureSpec.getMode(0);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = ReflectionCache.resolve(i5, i6, c1, -980641318, false,
                                    decodeStringG(b, b1, (byte) b1), new Class[]{intType});
                        }
                        // Maps the table char to a Long through a reflectively resolved
                        // one-argument method.
                        l = (Long) ((Method) method).invoke(null, args);
                        l.longValue();
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                    long positionValue = position;
                    long seed = keySeed;
                    long longValue;
                    // The combining step receives the mapped Long, the position, keySeed and the
                    // char c, in that argument order, and its long result becomes
                    // values[position].
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) c;
                        args[2] = seed;
                        args[1] = positionValue;
                        args[0] = l;
                        Object method = ReflectionCache.lookup(-1017937084);
                        if (method == null) {
                            int i5 = 1570 - TextUtils.getOffsetAfter("", 0);
                            int i6 = 56 - KeyEvent.getDeadChar(0, 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            char c1 = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                    + 13697);
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            method = ReflectionCache.resolve(i5, i6, c1, -301934903, false,
                                    decodeStringG(b, b1, (byte) (b1 - 1)),
                                    new Class[]{longType, longType, longType, intType});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                    values[position] = longValue;
                    // Advances the counter. A failure here, as in the two calls above, ends the
                    // loop with failure set.
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = ReflectionCache.lookup(1686636647);
                        if (method == null) {
                            int i5 = TextUtils.getOffsetAfter("", 0) + 2811;
                            int i6 = AndroidCharacter.getMirror('0') - 2;
                            char c1 = (char) View.resolveSize(0, 0);
                            byte b = (byte) byteTableC.length;
                            method = ReflectionCache.resolve(i5, i6, c1, 1239113194, false,
                                    decodeStringG((byte) 0, b, (byte) (b - 4)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Returns to the top of the first pass so the new count is checked.
                        continue;
                    } catch (Throwable th) {
                        failure = th;
                    }
                }
                // Reached only after a catch, since each successful pass ends in continue.
                break;
            }
            // Method.invoke wraps anything the target throws in InvocationTargetException. The
            // underlying cause is rethrown when there is one; otherwise the failure itself is
            // rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // rethrow passes the Throwable on unchanged, whether checked or not.
            throw rethrow(th);
        }
    }

    @Override
    public Object apply(Object obj) {
        // obj must be a Throwable, but it is cast only at the end. All the state work below runs
        // before a wrong type fails with ClassCastException.
        try {
            // Resolves the static long field on first use. A stored -1 means no usable value and
            // always leads to the rebuild path.
            Object longField = ReflectionCache.lookup(-1999720815);
            if (longField == null) {
                int gid = android.os.Process.getGidForName("") + 734;
                float minVolume = AudioTrack.getMinVolume();
                int i1 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 48;
                char c = (char) Color.alpha(0);
                byte b = (byte) 0;
                byte b1 = (byte) b;
                Object[] decoded = new Object[1];
                decodeStringA(b, b1, (byte) (b1 + 1), decoded);
                longField = ReflectionCache.resolve(gid, i1, c, -1516373220, false, (String) decoded[0], null);
            }
            // getLong(null) reads a static field, so no instance is needed.
            long j = ((Field) longField).getLong(null);
            Object[] state;
            cached: {
                // The labelled block lets the reuse path jump past the rebuild with break cached;
                // both paths leave the array in state.
                if (j != -1L) {
                    char c = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 39471);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int i = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1;
                    int i1 = View.resolveSize(0, 0) + 22;
                    Object[] decoded = new Object[1];
                    // decodeChars is called twice, building a class name and then the name of a
                    // no-argument method that returns a Long.
                    decodeChars(c, i, i1, decoded);
                    Class<?> cls = Class.forName(((String) decoded[0]).intern());
                    char c2 = (char) (KeyEvent.normalizeMetaState(0) + 65225);
                    int i2 = 22 - (android.os.Process.myPid() >> 22);
                    int i3 = 15 - View.resolveSizeAndState(0, 0, 0);
                    Object[] decoded2 = new Object[1];
                    decodeChars(c2, i2, i3, decoded2);
                    // Window check: with j = 1000 and a returned value of 2500, 1000 + 1962 = 2962
                    // is not below it, so the stored array is reused. A returned 3000 exceeds 2962
                    // and forces a rebuild.
                    if (j + 1962L >= (Long) cls.getDeclaredMethod(((String) decoded2[0]).intern()).invoke(null)) {
                        Object arrayField = ReflectionCache.lookup(-1727282120);
                        if (arrayField == null) {
                            int i4 = 733 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            int i5 = 48 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            char c3 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] decoded3 = new Object[1];
                            decodeStringA(b, b1, (byte) b1, decoded3);
                            arrayField = ReflectionCache.resolve(i4, i5, c3, -1269263947, false, (String) decoded3[0],
                                    null);
                        }
                        // Slots 0, 1 and 3 of the stored array are copied into new one-element int
                        // holders, so later writes to this state leave the stored holders
                        // untouched. Slot 1 is a String and is shared as is.
                        Object[] stored = (Object[]) ((Field) arrayField).get(null);
                        state = new Object[4];
                        int[] first = (int[]) (state[0] = new int[1]);
                        state[2] = new int[1];
                        int[] last = (int[]) (state[3] = new int[1]);
                        int i4 = ((int[]) stored[3])[0];
                        int i5 = ((int[]) stored[0])[0];
                        String s = (String) stored[1];
                        last[0] = i4;
                        first[0] = i5;
                        state[1] = s;
                        // Slot 2 is recomputed rather than copied: IntMixer mixes the
                        // bitwise-inverted identity hash of this object, and an xorshift step with
                        // shifts 13, 17 and 5 scrambles the result.
                        int i6 = ~System.identityHashCode(this);
                        int mixed = IntMixer.mix(~(i6 | 0xee7fbbbc) | 0xe030ab00, 241,
                                (~(0xe076bb0c | i6) | 0xe0900b0) * -241 + 913021779, 473818517);
                        int i7 = mixed ^ mixed << 13;
                        int i8 = i7 ^ i7 >>> 17;
                        ((int[]) state[2])[0] = i8 ^ i8 << 5;
                        break cached;
                    }
                }
                // Rebuild path, taken when j is -1 or when the window check fails.
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char c = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 38159);
                int i = 37 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                int i1 = 26 - Color.argb(0, 0, 0, 0);
                Object[] decoded = new Object[1];
                decodeChars(c, i, i1, decoded);
                Class<?> cls = Class.forName(((String) decoded[0]).intern());
                char c2 = (char) (40368 - Gravity.getAbsoluteGravity(0, 0));
                long uptimeMillis = SystemClock.uptimeMillis();
                int i2 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 62;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int i3 = 18 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                Object[] decoded2 = new Object[1];
                decodeChars(c2, i2, i3, decoded2);
                // invoke(null, null) calls a static method with no arguments.
                Context context = (Context) cls.getMethod(((String) decoded2[0]).intern()).invoke(null, null);
                if (context != null) {
                    int i4 = index + 9;
                    step = i4 % 128;
                    if (i4 % 2 == 0) {
                        boolean isWrapper = context instanceof ContextWrapper;
                        throw null;
                    }
                    // A ContextWrapper whose base is null is treated as no context at all; any
                    // other context is replaced by its application context.
                    if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null) {
                        context = null;
                    } else {
                        context = context.getApplicationContext();
                    }
                }
                char c3 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int i4 = TextUtils.getCapsMode("", 0, 0) + 81;
                int i5 = 16 - (ViewConfiguration.getTapTimeout() >> 16);
                Object[] decoded3 = new Object[1];
                decodeChars(c3, i4, i5, decoded3);
                Class<?> cls2 = Class.forName(((String) decoded3[0]).intern());
                char c5 = (char) (60835 - KeyEvent.getDeadChar(0, 0));
                int i6 = (ViewConfiguration.getTapTimeout() >> 16) + 97;
                int i7 = 16 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] decoded4 = new Object[1];
                decodeChars(c5, i6, i7, decoded4);
                // The Integer comes from a static method that takes this object as its argument.
                Integer integer = (Integer) cls2.getMethod(((String) decoded4[0]).intern(), Object.class)
                        .invoke(null, this);
                integer.intValue();
                byte b;
                // The factory receives the context (possibly null), that Integer and 473818517, in
                // that order, and returns the new four-slot array. 473818517 is the same constant
                // that seeds slot 2 on the reuse path.
                try {
                    Object[] args = new Object[3];
                    args[2] = 473818517;
                    args[1] = integer;
                    args[0] = context;
                    // With decodeState at 17 the selector byte is 17 & 7 = 1, s becomes 0x1aa | 1
                    // = 427, and s & 6 = 2. decodeStringC therefore builds a 41-char class name,
                    // reading its table from index 4.
                    byte b1 = (byte) (decodeState & 7);
                    short s = (short) (b1 | 0x1aa);
                    Object[] decoded5 = new Object[1];
                    decodeStringC(b1, s, (byte) (s & 6), decoded5);
                    Class<?> cls3 = Class.forName((String) decoded5[0]);
                    b = (byte) 0;
                    short s1 = (short) b;
                    Object[] decoded6 = new Object[1];
                    // With b and s1 at 0, decodeStringC yields a one-char method name and never
                    // reads its table.
                    decodeStringC(b, s1, (byte) (s1 + 1), decoded6);
                    String methodName = (String) decoded6[0];
                    Class[] types = new Class[3];
                    types[0] = Context.class;
                    types[2] = types[1] = int.class;
                    state = (Object[]) cls3.getMethod(methodName, types).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Only when a context exists is the new array stored and the long field refreshed.
                // Without one, the array serves this call only and both fields keep their old
                // values.
                if (context != null) {
                    step = (index + 11) % 128;
                    Object arrayField = ReflectionCache.lookup(-1727282120);
                    if (arrayField == null) {
                        int i8 = (ViewConfiguration.getScrollBarSize() >> 8) + 733;
                        int i9 = 48 - TextUtils.getCapsMode("", 0, 0);
                        char c6 = (char) TextUtils.indexOf("", "", 0, 0);
                        byte b1 = (byte) b;
                        Object[] decoded5 = new Object[1];
                        decodeStringA(b, b1, (byte) b1, decoded5);
                        arrayField = ReflectionCache.resolve(i8, i9, c6, -1269263947, false, (String) decoded5[0], null);
                    }
                    ((Field) arrayField).set(null, state);
                    Long refreshed;
                    try {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char c6 = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                + 39470);
                        int offsetBefore = TextUtils.getOffsetBefore("", 0);
                        int i8 = TextUtils.getTrimmedLength("") + 22;
                        Object[] decoded5 = new Object[1];
                        decodeChars(c6, offsetBefore, i8, decoded5);
                        Class<?> cls3 = Class.forName(((String) decoded5[0]).intern());
                        char c8 = (char) (ExpandableListView.getPackedPositionType(0L) + 65225);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int i9 = 23 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        int i10 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 15;
                        Object[] decoded6 = new Object[1];
                        decodeChars(c8, i9, i10, decoded6);
                        refreshed = (Long) cls3.getDeclaredMethod(((String) decoded6[0]).intern()).invoke(null);
                        refreshed.longValue();
                    } catch (Exception e) {
                        // Any failure while fetching the fresh long becomes a bare
                        // RuntimeException with no cause attached.
                        throw new RuntimeException();
                    }
                    // This is the same field key read at the top of apply, so the next call's
                    // window check uses the value stored here.
                    Object storedLongField = ReflectionCache.lookup(-1999720815);
                    if (storedLongField == null) {
                        int i8 = 733 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        int i9 = 48 - ExpandableListView.getPackedPositionType(0L);
                        float length = PointF.length(0.0F, 0.0F);
                        char c6 = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        byte b1 = (byte) b;
                        Object[] decoded5 = new Object[1];
                        decodeStringA(b, b1, (byte) (b1 + 1), decoded5);
                        storedLongField = ReflectionCache.resolve(i8, i9, c6, -1516373220, false, (String) decoded5[0],
                                null);
                    }
                    ((Field) storedLongField).set(null, refreshed);
                }
            }
            // Compares slot 0 with slot 3 of the current state. Either way a successor array is
            // built whose slots 0, 1 and 3 are copies and whose slot 2 is freshly mixed.
            int i = ((int[]) state[0])[0];
            int i1 = ((int[]) state[3])[0];
            if (i1 == i) {
                Object[] next = new Object[4];
                int[] first = (int[]) (next[0] = new int[1]);
                next[2] = new int[1];
                int[] last = (int[]) (next[3] = new int[1]);
                int i2 = ((int[]) state[2])[0];
                int i3 = ((int[]) state[3])[0];
                int i4 = ((int[]) state[0])[0];
                String s = (String) state[1];
                last[0] = i3;
                first[0] = i4;
                next[1] = s;
                int identityHashCode = System.identityHashCode(this);
                int i5 = ~identityHashCode;
                int i6 = ~(identityHashCode | 0xfefeef9f);
                // On the equal path, slot 2 mixes this object's identity hash with the current
                // slot-2 value through IntMixer, followed by the same 13, 17, 5 xorshift.
                int mixed = IntMixer.mix(i6 | ~(i5 | 0x3fef9375), 252,
                        (~(0x312b9271 | i5) | 0xec40104 | i6) * -252 - 1766592365, i2);
                int i7 = mixed ^ mixed << 13;
                int i8 = i7 ^ i7 >>> 17;
                ((int[]) next[2])[0] = i8 ^ i8 << 5;
            } else {
                // Shift binds before xor, so the constant fills the high word, and the int xor of
                // the two slots is widened with sign extension. Example: slots 5 and 3 give 6 in
                // the low word and 63979492 in the high word.
                long l1 = i ^ i1 ^ (long) 63979492 << 32;
                long l2 = 63978980;
                step = (index + 115) % 128;
                try {
                    Object[] args = new Object[2];
                    args[1] = l2;
                    args[0] = l1;
                    // Again 17 & 7 = 1 and s is 427, while s & 5 = 1. The class name is therefore
                    // 41 chars, read from table index 44.
                    byte b = (byte) (decodeState & 7);
                    short s = (short) (b | 0x1aa);
                    Object[] decoded = new Object[1];
                    decodeStringC(b, s, (byte) (s & 5), decoded);
                    Class<?> cls = Class.forName((String) decoded[0]);
                    byte b1 = (byte) 0;
                    Object[] decoded2 = new Object[1];
                    // All-zero counts give a one-char method name, so the table is never read.
                    decodeStringC(b1, (short) (b1 | 0xfb), b1, decoded2);
                    String methodName = (String) decoded2[0];
                    Class[] types = new Class[2];
                    types[1] = types[0] = long.class;
                    // The two-long method receives l1 and 63978980 in that order; its failures are
                    // unwrapped the same way as the factory's.
                    cls.getMethod(methodName, types).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                Object[] next = new Object[4];
                int[] first = (int[]) (next[0] = new int[1]);
                next[2] = new int[1];
                int[] last = (int[]) (next[3] = new int[1]);
                int i2 = ((int[]) state[2])[0];
                int i3 = ((int[]) state[3])[0];
                int i4 = ((int[]) state[0])[0];
                String s = (String) state[1];
                last[0] = i3;
                first[0] = i4;
                next[1] = s;
                // On the unequal path, the mixing input is the runtime's free memory narrowed to
                // int; HashMixer combines it with the current slot 2 before the xorshift.
                int i5 = (int) Runtime.getRuntime().freeMemory();
                int mixed = HashMixer.mix(~(i5 | 0x6812180) | ~(0x741cf23 | i5), -1324,
                        (~i5 | 0x6010100) * 1324 + 2007542561, -1997989502, i2);
                int i6 = mixed ^ mixed << 13;
                int i7 = i6 ^ i6 >>> 17;
                ((int[]) next[2])[0] = i7 ^ i7 << 5;
            }
            // Every path ends here, returning a Completable that fails with the mapped form of
            // obj.
            return toFailure((Throwable) obj);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final CompletableSource toFailure(Throwable th) {
        step = (index + 99) % 128;
        // Completable.error hands the mapped Throwable to each subscriber as an error. The mapper
        // comes from owner through UserCredentials.getErrorMapper.
        Completable result = Completable.error(UserCredentials.getErrorMapper(this.owner).toFailure(th));
        index = (step + 93) % 128;
        return result;
    }

    // Builds a string from the byte table, each byte offset from the previous one.
    private static String decodeStringG(int i, byte b, short s) {
        // The result has 1 - 2s bytes, so s must be zero or negative. decodeChars passes s =
        // byteTableC.length - 4; with the empty table set at start-up that is -4, which gives 9
        // bytes.
        int length = 1 - s * 2;
        byte[] table = byteTableC;
        // The value starts at 101 - b, and each table byte read from offset i * 3 + 4 onward is
        // subtracted from it; the byte cast keeps the low eight bits.
        int value = 101 - b;
        int offset = i * 3 + 4;
        byte[] bytes = new byte[length];
        int pos;
        // With no table, the start value is lowered by offset and the read position moves one
        // entry ahead.
        if (table == null) {
            int nextOffset = offset;
            nextOffset++;
            value = -offset + value;
            offset = nextOffset;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int nextPos = pos + 1;
            bytes[pos] = (byte) value;
            if (nextPos == length) {
                // The String(byte[], int) constructor takes each char's high byte from the given 0
                // and its low byte from the array, so every char lies in 0 to 255.
                return new String(bytes, 0);
            }
            byte delta = table[offset];
            offset++;
            value = -delta + value;
            pos = nextPos;
        }
    }

    private static void decodeStringA(byte b, short s, int i, Object[] objArr) {
        // Produces 3b + 1 chars starting from 1216 - 295i, each later char being the previous
        // value minus the next table byte from offset 4 - 4s. With b = 0 only one char is written
        // and the table is never read.
        int length = b * 3 + 1;
        int offset = 4 - s * 4;
        byte[] table = byteTableA;
        int value = 1216 - i * 295;
        char[] chars = new char[length];
        int pos;
        if (table == null) {
            value = -value + length;
            offset++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            // Casting to char keeps the low 16 bits of the running value.
            chars[pos] = (char) value;
            if (++pos == length) {
                objArr[0] = new String(chars);
                return;
            }
            value = -table[offset] + value;
            offset++;
        }
    }

    private static void decodeStringC(byte b, short s, short s2, Object[] objArr) {
        // Produces 40b + 1 chars; each step adds the next table entry plus 482 to the running
        // value.
        int length = b * 40 + 1;
        short[] table = shortTableD;
        int value = 953 - s * 2;
        int offset = 83 - s2 * 40;
        char[] chars = new char[length];
        int pos;
        if (table == null) {
            // With no table, the start value becomes length + offset + 482.
            value = length + offset + 482;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int nextPos = pos + 1;
            // offset is advanced before any read, so the first entry used is 84 - 40 * s2.
            offset++;
            chars[pos] = (char) value;
            if (nextPos == length) {
                objArr[0] = new String(chars);
                return;
            }
            value = value + table[offset] + 482;
            pos = nextPos;
        }
    }

    /**
     * Run by the static initializer; decodeStringA reads whatever array this leaves in byteTableA.
     */
    public static void initByteTableA() {
        byteTableA = new byte[]{};
        unusedCodeB = 212;
    }

    /**
     * Also sets decodeState to 17, which fixes the selector byte used in apply.
     */
    public static void initShortTableD() {
        shortTableD = new short[]{};
        decodeState = 17;
    }

    /**
     * The length of byteTableC feeds the name arguments in decodeChars, so replacing this array
     * changes them.
     */
    public static void initByteTableC() {
        byteTableC = new byte[]{};
        unusedCodeF = 219;
    }

    /**
     * Because T is erased, the cast does nothing at run time, and any Throwable, checked or not,
     * propagates unchanged. The RuntimeException return type only lets callers write throw
     * rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
