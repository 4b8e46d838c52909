/*
 * Supplies a Function0 whose invoke keeps a four-slot state array and a stamp in static fields
 * looked up through ReflectionCache, compares the stamp against a reflectively called method, and
 * then returns CallbackRegistry.computeValue for its registry. Class and method names for those
 * reflective calls come from decodeString, which sends every character through a resolved
 * transform and an XOR key, or from decodeBytes, decodeChars and decodeShorts, which rebuild text
 * as running differences over static tables. The static initializer fills those tables before any
 * decoder runs, and failures leave through rethrow as the underlying cause.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import util.IntMixer;
import hashing.HashMixer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

class ReflectiveSeedGenerator implements Function0 {

    /**
     * Difference table read by decodeChars; assigned by initOffsetTable during class
     * initialization.
     */
    private static byte[] decodeOffsetB = null;
    /**
     * Masked with 5 in invoke to pick the start argument for decodeChars; the static block zeroes
     * it and initOffsetTable then sets it.
     */
    private static int anchor;
    /**
     * Difference table read by decodeBytes; assigned by initByteTable.
     */
    private static byte[] count;
    /**
     * Short table read by decodeShorts; invoke also takes its entries 13 and 31 as start and
     * length arguments for that decoder.
     */
    private static short[] value;
    private static int intrinsicHeight = 0;
    private static int countSeed = 0;
    /**
     * Added to a per-site constant in decodeString; the sum mod 128 goes into branchState and the
     * sum's parity picks one of two branches.
     */
    private static int branchSeed;
    private static int branchState;
    /**
     * Written by invoke as (roundBase + 3) % 128 after a state refresh and as (roundBase + 7) %
     * 128 on the mismatch path.
     */
    private static int roundIndex;
    private static int roundBase;
    /**
     * Combined with a fixed constant and XORed into every value the per-character transform
     * returns in decodeString.
     */
    private static long xorKey;
    /**
     * Registry handed to CallbackRegistry.computeValue at the end of invoke.
     */
    private final CallbackRegistry owner;

    static {
        // Order matters here: count and value are nulled before initByteTable and initShortTable
        // fill them, and anchor is zeroed before initOffsetTable sets it, so moving a reset after
        // its init call would leave that table null or anchor at zero.
        anchor = 0;
        count = null;
        value = null;
        initByteTable();
        branchSeed = 0;
        branchState = 1;
        initShortTable();
        initOffsetTable();
        roundIndex = 0;
        roundBase = 1;
        xorKey = -3393825960972878052L;
    }

    public ReflectiveSeedGenerator(CallbackRegistry callbackRegistry) {
        this.owner = callbackRegistry;
    }

    // Decodes a string by running every character through reflectively resolved transforms.
    private static void decodeString(String encoded, int seed, Object[] result) {
        // Works in two passes over the same length: the first turns each char code into a long
        // through the transform, the second narrows those longs into chars, and the joined text
        // lands in result[0].
        try {
            Object source;
            if (encoded != null) {
                // With branchSeed 0, as the static block sets it, the sum is 109, so branchState
                // becomes 109 and the odd sum selects the toCharArray path below.
                int branch = branchSeed + 109;
                branchState = branch % 128;
                if (branch % 2 == 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                // A null encoded is carried through, so chars.length throws NullPointerException,
                // which the outer catch passes to rethrow unchanged.
                source = encoded;
            }
            char[] chars = (char[]) source;
            // intPair.first is the loop index for both passes and intPair.second carries seed; the
            // pair object itself is passed to the reflected methods on every call.
            IntPair intPair = new IntPair();
            intPair.second = seed;
            int length = chars.length;
            // decoded keeps each transformed value as a long until the second pass narrows it.
            long[] decoded = new long[length];
            intPair.first = 0;
            Throwable failure;
            while (true) {
                // This loop never increments first itself; only the reflected advance call after
                // each character moves it, so the loop ends only through that call or through a
                // failure.
                int index = intPair.first;
                if (index >= chars.length) {
                    // Second pass: first is reset to 0 and each decoded value is copied into
                    // output keeping only its low 16 bits, again stepping with the advance method.
                    char[] output = new char[length];
                    intPair.first = 0;
                    while (true) {
                        int outIndex = intPair.first;
                        if (outIndex >= chars.length) {
                            String text = new String(output);
                            int branch = branchSeed + 57;
                            branchState = branch % 128;
                            if (branch % 2 == 0) {
                                int unused = 39 / 0;
                                result[0] = text;
                                return;
                            }
                            result[0] = text;
                            return;
                        }
                        int branch = branchSeed + 15;
                        branchState = branch % 128;
                        if (branch % 2 == 0) {
                            output[outIndex] = (char) (int) decoded[outIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = intPair;
                                args[0] = intPair;
                                Object advance = ReflectionCache.get(-1595477738);
                                if (advance == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int position = 2668
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                                    int span = TextUtils.getTrimmedLength("") + 47;
                                    char tag = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 20366);
                                    byte low = (byte) 0;
                                    byte high = (byte) (low + 1);
                                    advance = ReflectionCache.resolve(position, span, tag, -1917475685, false,
                                            decodeBytes(low, high, (byte) (high - 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) advance).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break;
                            }
                            throw null;
                        }
                        output[outIndex] = (char) (int) decoded[outIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = intPair;
                            args[0] = intPair;
                            // The advance method is looked up by key -1595477738 and resolved only
                            // on a miss, from framework-derived position, span and tag values, a
                            // name built by decodeBytes and an (Object, Object) signature.
                            Object advance = ReflectionCache.get(-1595477738);
                            if (advance == null) {
                                int position = 2668 - ExpandableListView.getPackedPositionChild(0L);
                                int span = TextUtils.getTrimmedLength("") + 47;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                char tag = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 20365);
                                byte low = (byte) 0;
                                byte high = (byte) (low + 1);
                                advance = ReflectionCache.resolve(position, span, tag, -1917475685, false,
                                        decodeBytes(low, high, (byte) (high - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break;
                        }
                    }
                    break;
                }
                char c = chars[index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = intPair;
                    args[1] = intPair;
                    args[0] = (int) c;
                    // The transform is looked up by key 1589416532 and resolved on a miss with an
                    // (int, Object, Object) signature; it receives the char code and the pair
                    // twice, and its result is cast to Long and unboxed.
                    Object transform = ReflectionCache.get(1589416532);
                    if (transform == null) {
                        int position = 2763 - View.resolveSize(0, 0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int span = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 47;
                        char tag = (char) (37537 - (byte) KeyEvent.getModifierMetaStateMask());
                        byte low = (byte) 0;
                        byte high = (byte) low;
                        transform = ReflectionCache.resolve(position, span, tag, 1945094105, false,
                                decodeBytes(low, high, (byte) high),
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    longValue = (Long) ((Method) transform).invoke(null, args);
                } catch (Throwable caught) {
                    failure = caught;
                    break;
                }
                // XOR is its own inverse, so applying xorKey ^ 0x61b89ad2dfdac3e5L to a transform
                // result r gives d, and applying it to d again gives back r.
                decoded[index] = longValue ^ (xorKey ^ 0x61b89ad2dfdac3e5L);
                try {
                    Object[] args = new Object[2];
                    args[1] = intPair;
                    args[0] = intPair;
                    Object advance = ReflectionCache.get(-1595477738);
                    if (advance == null) {
                        int position = 2669 - (ViewConfiguration.getTapTimeout() >> 16);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int span = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 46;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char tag = (char) (20367 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        byte low = (byte) 0;
                        byte high = (byte) (low + 1);
                        advance = ReflectionCache.resolve(position, span, tag, -1917475685, false,
                                decodeBytes(low, high, (byte) (high - 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, args);
                    // continue happens only after a successful advance; any throwable falls
                    // through to break and is handled after the loop.
                    continue;
                } catch (Throwable caught) {
                    failure = caught;
                }
                break;
            }
            // Reflective invocation wraps the callee's exception in InvocationTargetException, so
            // the cause is thrown when present and the throwable itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    @Override
    public Object invoke() {
        try {
            // The stamp field is looked up by key -1899057026, resolved on a miss with a name from
            // decodeChars, and read as a static long.
            Object stampField = ReflectionCache.get(-1899057026);
            if (stampField == null) {
                int position = (KeyEvent.getMaxKeyCode() >> 16) + 733;
                int span = TextUtils.getOffsetBefore("", 0) + 48;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char tag = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                byte start = (byte) (anchor & 5);
                byte size = (byte) (start - 1);
                Object[] name = new Object[1];
                decodeChars(start, size, (byte) size, name);
                stampField = ReflectionCache.resolve(position, span, tag, -1549933069, false, (String) name[0], null);
            }
            // A stamp of -1 skips the reuse check and forces a refresh of both the state and the
            // stamp.
            long cachedStamp = ((Field) stampField).getLong(null);
            Object[] state;
            // The labelled block is exited early only when the cached state is reused; falling out
            // of its end means a new state and stamp were built and stored.
            refresh: {
                if (cachedStamp != -1L) {
                    int classSeed = (ViewConfiguration.getTapTimeout() >> 16) + 35569;
                    Object[] className = new Object[1];
                    decodeString("",
                            classSeed, className);
                    // The class and method names come from decodeString with seeds 35569 and 49739
                    // plus framework-derived offsets, the same seeds the refresh path uses before
                    // it writes the stamp.
                    Class<?> targetClass = Class.forName(((String) className[0]).intern());
                    // For a stamp of 1000, a result of 3023 still reuses the state because 1000 +
                    // 2023 >= 3023, while 3024 forces a refresh.
                    int methodSeed = (ViewConfiguration.getWindowTouchSlop() >> 8) + 49739;
                    Object[] methodName = new Object[1];
                    decodeString("", methodSeed,
                            methodName);
                    // Reuse the cached state while the stored stamp is still recent enough.
                    if (cachedStamp + 2023L >= (Long) targetClass.getDeclaredMethod(((String) methodName[0]).intern()).invoke(null)) {
                        // The state field, key 1819633166, holds the Object[] stored by an earlier
                        // refresh; slots 0 and 3 are copied into new one-element arrays and slot
                        // 1's String is reused.
                        Object stateField = ReflectionCache.get(1819633166);
                        if (stateField == null) {
                            int position = (ViewConfiguration.getScrollBarSize() >> 8) + 733;
                            int span = 48 - (KeyEvent.getMaxKeyCode() >> 16);
                            char tag = (char) TextUtils.getCapsMode("", 0, 0);
                            byte start = (byte) 0;
                            byte size = (byte) start;
                            Object[] name = new Object[1];
                            decodeChars(start, size, (byte) size, name);
                            stateField = ReflectionCache.resolve(position, span, tag, 1093022595, false, (String) name[0], null);
                        }
                        Object[] cached = (Object[]) ((Field) stateField).get(null);
                        state = new Object[4];
                        int[] firstSlot = (int[]) (state[0] = new int[1]);
                        state[2] = new int[1];
                        int[] lastSlot = (int[]) (state[3] = new int[1]);
                        int lastValue = ((int[]) cached[3])[0];
                        int firstValue = ((int[]) cached[0])[0];
                        String label = (String) cached[1];
                        lastSlot[0] = lastValue;
                        firstSlot[0] = firstValue;
                        state[1] = label;
                        // Slot 2 gets a new value from IntMixer.mix over operands built from this
                        // object's identity hash, then an xorshift by 13, 17 and 5; a mix result
                        // of 1 becomes 8193, stays 8193, then becomes 270369.
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int mixed = IntMixer.mix(~(identityHashCode | 0xee7ebbdb) | ~(0xfc41ac7f | inverted), 406,
                                ~(0x13bf57a4 | inverted) * -406
                                + ((~(0x3be5380 | identityHashCode) | ~(0xfdc1ec7f | inverted)) * -406 + 1525182709),
                                1949849612);
                        int shifted = mixed ^ mixed << 13;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[2])[0] = folded ^ folded << 5;
                        break refresh;
                    }
                }
                // Refresh path: a hash of this object, from a reflectively named static method
                // taking one Object, seeds a factory call that builds the new state array.
                int classSeed = Color.alpha(0) + 34807;
                Object[] className = new Object[1];
                decodeString("", classSeed,
                        className);
                Class<?> hashClass = Class.forName(((String) className[0]).intern());
                int methodSeed = View.MeasureSpec.makeMeasureSpec(0, 0) + 20269;
                Object[] methodName = new Object[1];
                decodeString("",
                        methodSeed, methodName);
                int hash = (Integer) hashClass.getMethod(((String) methodName[0]).intern(), Object.class).invoke(null, this);
                try {
                    Object[] args = new Object[2];
                    // The factory is called with (hash, 1949849612) through an (int, int)
                    // signature; its class and method names come from decodeShorts, using entries
                    // 13 and 31 of value as start and length and swapping them between the two
                    // calls.
                    args[1] = 1949849612;
                    args[0] = hash;
                    short[] table = value;
                    byte start = (byte) table[13];
                    byte size = (byte) table[31];
                    Object[] factoryName = new Object[1];
                    decodeShorts(start, (short) start, size, factoryName);
                    Class<?> factoryClass = Class.forName((String) factoryName[0]);
                    byte otherStart = (byte) table[31];
                    byte otherSize = (byte) table[13];
                    Object[] factoryMethod = new Object[1];
                    // Passing start | 0x19a as base gives the method name a different first
                    // character code than the class name, which uses start itself as base.
                    decodeShorts(otherStart, (short) (otherStart | 0x19a), otherSize, factoryMethod);
                    String name = (String) factoryMethod[0];
                    Class[] parameterTypes = new Class[2];
                    parameterTypes[1] = parameterTypes[0] = int.class;
                    state = (Object[]) factoryClass.getMethod(name, parameterTypes).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The new state is written to the state field first, then the stamp, which later
                // calls compare against the same method result.
                Object stateField = ReflectionCache.get(1819633166);
                if (stateField == null) {
                    int position = Color.green(0) + 733;
                    int span = View.MeasureSpec.getMode(0) + 48;
                    char tag = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    byte start = (byte) 0;
                    byte size = (byte) start;
                    Object[] name = new Object[1];
                    decodeChars(start, size, (byte) size, name);
                    stateField = ReflectionCache.resolve(position, span, tag, 1093022595, false, (String) name[0], null);
                }
                ((Field) stateField).set(null, state);
                long now;
                try {
                    // The value is read through the same decodeString seeds as the reuse check;
                    // any Exception here is replaced by a RuntimeException with no message or
                    // cause.
                    int clockSeed = 35569 - (android.os.Process.myTid() >> 22);
                    Object[] clockName = new Object[1];
                    decodeString("",
                            clockSeed, clockName);
                    Class<?> clockClass = Class.forName(((String) clockName[0]).intern());
                    float minVolume = AudioTrack.getMinVolume();
                    int readSeed = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 49739;
                    Object[] readName = new Object[1];
                    decodeString("", readSeed,
                            readName);
                    now = (Long) clockClass.getDeclaredMethod(((String) readName[0]).intern()).invoke(null);
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // Storing now in the stamp field makes later calls whose result is at most now +
                // 2023 take the reuse branch.
                Object nowField = ReflectionCache.get(-1899057026);
                if (nowField == null) {
                    int position = (ViewConfiguration.getTouchSlop() >> 8) + 733;
                    int span = Color.argb(0, 0, 0, 0) + 48;
                    float minVolume = AudioTrack.getMinVolume();
                    char tag = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    byte start = (byte) (anchor & 5);
                    byte size = (byte) (start - 1);
                    Object[] name = new Object[1];
                    decodeChars(start, size, (byte) size, name);
                    nowField = ReflectionCache.resolve(position, span, tag, -1549933069, false, (String) name[0], null);
                }
                ((Field) nowField).set(null, now);
                // With roundBase 1 this sets roundIndex to 4; the mismatch path below sets 8.
                roundIndex = (roundBase + 3) % 128;
            }
            // Equal slots 0 and 3 take the quiet path, while unequal ones first report the pair
            // through a reflected static call.
            int first = ((int[]) state[0])[0];
            int last = ((int[]) state[3])[0];
            if (last == first) {
                // A successor array is laid out like the reuse copy, but its slot 2 mixes the
                // previous slot-2 value with the identity hash through IntMixer before the same
                // 13, 17, 5 xorshift.
                Object[] next = new Object[4];
                int[] firstSlot = (int[]) (next[0] = new int[1]);
                next[2] = new int[1];
                int[] lastSlot = (int[]) (next[3] = new int[1]);
                int seed = ((int[]) state[2])[0];
                int lastValue = ((int[]) state[3])[0];
                int firstValue = ((int[]) state[0])[0];
                String label = (String) state[1];
                lastSlot[0] = lastValue;
                firstSlot[0] = firstValue;
                next[1] = label;
                int identityHashCode = System.identityHashCode(this);
                int mixed = IntMixer.mix(~(~identityHashCode | 0x2ebfb4e7) | 0x2082a403, 449,
                        (~(0x2ebfb4e7 | identityHashCode) | 0x2082a403) * 449 + 29092101, seed);
                int shifted = mixed ^ mixed << 13;
                int folded = shifted ^ shifted >>> 17;
                ((int[]) next[2])[0] = folded ^ folded << 5;
            } else {
                new ArrayList<>().add((String) state[1]);
                // packed has 981027569 in the high word and first ^ last in the low word; for
                // first 5 and last 3 the low word is 6, and a negative XOR is sign-extended,
                // flipping every high-word bit.
                long packed = (long) 981027569 << 32 ^ (first ^ last);
                long marker = 981027553;
                try {
                    Object[] args = new Object[2];
                    // The report method takes (long, long), the packed value and marker 981027553;
                    // its class name comes from decodeString with seed 50849 plus a framework
                    // offset, and its method name from decodeShorts with entries 31 and 13 of
                    // value and base start | 0x1aa.
                    args[1] = marker;
                    args[0] = packed;
                    int classSeed = 50849 - View.combineMeasuredStates(0, 0);
                    Object[] className = new Object[1];
                    decodeString("",
                            classSeed, className);
                    Class<?> reportClass = Class.forName(((String) className[0]).intern());
                    short[] table = value;
                    byte start = (byte) table[31];
                    byte size = (byte) table[13];
                    Object[] methodName = new Object[1];
                    decodeShorts(start, (short) (start | 0x1aa), size, methodName);
                    String name = (String) methodName[0];
                    Class[] parameterTypes = new Class[2];
                    parameterTypes[1] = parameterTypes[0] = long.class;
                    reportClass.getMethod(name, parameterTypes).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Same successor layout as the quiet path, but here slot 2 comes from
                // HashMixer.mix over the identity hash and the previous slot-2 value.
                Object[] next = new Object[4];
                int[] firstSlot = (int[]) (next[0] = new int[1]);
                next[2] = new int[1];
                int[] lastSlot = (int[]) (next[3] = new int[1]);
                int seed = ((int[]) state[2])[0];
                int lastValue = ((int[]) state[3])[0];
                int firstValue = ((int[]) state[0])[0];
                String label = (String) state[1];
                lastSlot[0] = lastValue;
                firstSlot[0] = firstValue;
                next[1] = label;
                int identityHashCode = System.identityHashCode(this);
                int scrambled = HashMixer.mix(~(identityHashCode | 0x40d7563) | ~(0x9b57b40 | identityHashCode), -1324,
                        (~identityHashCode | 0x57140) * 1324 + 2007542561, 2046070402, seed);
                int shifted = scrambled ^ scrambled << 13;
                int folded = shifted ^ shifted >>> 17;
                ((int[]) next[2])[0] = folded ^ folded << 5;
                roundIndex = (roundBase + 7) % 128;
            }
            return CallbackRegistry.computeValue(owner);
        } catch (Throwable undeclared) {
            // Checked throwables from the reflective calls leave invoke unchecked through rethrow.
            throw rethrow(undeclared);
        }
    }

    // Rebuilds a string from the byte table as running differences.
    private static String decodeBytes(short start, int base, short length) {
        // Output holds 2 * length + 1 bytes: the first is 109 - base, and each next one subtracts
        // the following table entry, read from index 4 - 3 * start onward; after a first byte of
        // 100, entries 2 and -3 give 100, 98, 101.
        byte[] table = count;
        int current = 109 - base;
        int last = length * 2;
        int index = 3 - start * 3;
        byte[] output = new byte[last + 1];
        int position = -1;
        if (table == null) {
            current = index + -last;
        }
        while (true) {
            position++;
            output[position] = (byte) current;
            if (position == last) {
                // String(byte[], int) with hibyte 0 turns each byte into a char whose high byte is
                // 0, so negative bytes become chars 128 to 255.
                return new String(output, 0);
            }
            index++;
            current += -table[index];
        }
    }

    // Rebuilds a string from the offset table as running differences.
    private static void decodeChars(byte start, short offset, int length, Object[] result) {
        // Output length is 1 - 4 * length, so length must be 0 or negative, and length -1 gives
        // five chars; the first char is start * 624 + 406, and each next one subtracts the
        // following entry of decodeOffsetB, read from offset * 3 + 4 onward.
        int current = start * 624 + 406;
        byte[] table = decodeOffsetB;
        int scaled = length * 4;
        int code = offset * 3 + 4;
        char[] output = new char[1 - scaled];
        int last = 0 - scaled;
        decode: {
            int cursor;
            int step;
            int position;
            if (table == null) {
                cursor = code;
                step = last;
                position = 0;
            } else {
                int slot = 0;
                output[slot] = (char) current;
                position = slot + 1;
                // With length 0 the single first char is the whole result and no further entries
                // are read.
                if (slot == last) {
                    break decode;
                }
                step = table[code];
                cursor = code;
                code = current;
            }
            while (true) {
                cursor++;
                code += -step;
                int slot = position;
                output[slot] = (char) code;
                position = slot + 1;
                if (slot == last) {
                    break;
                }
                step = table[cursor];
            }
        }
        result[0] = new String(output);
    }

    // Rebuilds a string from the short table as running differences.
    private static void decodeShorts(short start, short base, short length, Object[] result) {
        // Output length is 42 * length + 1; the first char is base * 2 + 99, and each next one is
        // the previous minus the next table entry minus 5, with entries read from start * 42 + 4
        // onward, so a first char of 100 with entries 0 and 1 gives 100, 95, 89.
        int delta = start * 42 + 4;
        int size = length * 42 + 1;
        short[] table = value;
        int code = base * 2 + 99;
        char[] output = new char[size];
        decode: {
            int cursor;
            int position;
            if (table == null) {
                cursor = delta;
                position = 0;
                code = size;
            } else {
                int slot = 0;
                position = slot + 1;
                output[slot] = (char) code;
                if (position == size) {
                    break decode;
                }
                short step = table[delta];
                cursor = delta;
                delta = step;
            }
            while (true) {
                cursor++;
                code = code + -delta - 5;
                int slot = position;
                position = slot + 1;
                output[slot] = (char) code;
                if (position == size) {
                    break;
                }
                delta = table[cursor];
            }
        }
        result[0] = new String(output);
    }

    /**
     * Called from the static initializer; fills the table decodeChars reads and sets anchor, which
     * invoke masks with 5.
     */
    public static void initOffsetTable() {
        decodeOffsetB = new byte[]{};
        anchor = 139;
    }

    /**
     * Called from the static initializer after value is nulled; fills the table decodeShorts reads
     * and from which invoke takes entries 13 and 31.
     */
    public static void initShortTable() {
        value = new short[]{};
        intrinsicHeight = 251;
    }

    /**
     * Called from the static initializer after count is nulled; fills the table decodeBytes reads.
     */
    public static void initByteTable() {
        count = new byte[]{};
        countSeed = 8;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable, checked or not, is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrow(x) so the compiler treats
        // that branch as ended.
        throw (T) thrown;
    }
}
