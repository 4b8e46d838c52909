/*
 * Adapts a dependency-injection Provider so that get() returns a new ErrorResponseMapper wrapping
 * the DeferredValue its source supplies, and holds a static check, verifyContext, that compares
 * values read from an Android Context against two expected objects. The check gets every class,
 * method and field name at run time from decodePairs or decodeShifted, then reaches them through
 * Class.forName and getMethod. Both decoders resolve their helper Methods through ReflectionCache,
 * first by integer id and, on a miss, by building the method name with decodeName. All state is
 * static except the wrapped source: nearly every method steps the mod-128 counters, and the parity
 * of those sums picks branches. initNameTable must run before decodeName reads the table, which
 * the static initializer ensures.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import combining.IntCombiner;
import util.IntMixer;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;

/**
 * Only the wrapped source is per-instance; the counters, keys and name table are static, so every
 * instance and every thread shares them.
 */
public final class ProviderAdapter implements Provider {
    /**
     * Read by decodeName as a list of byte deltas; when it is null, decodeName instead adds the
     * starting position to its first byte.
     */
    private static byte[] nameTable = null;
    /**
     * Assigned together with the table in initNameTable.
     */
    private static int nameSeed = 0;
    /**
     * branchCounter and branchSeed are updated in turn by the two decoders, each as (other +
     * constant) % 128, so both stay in 0..127; the parity of such a sum picks the branch at
     * several points.
     */
    private static int branchCounter;
    private static int branchSeed;
    /**
     * accessCounter and accessSeed play the same role for create, get, provide and wrapSource,
     * again kept in 0..127 by the % 128.
     */
    private static int accessCounter;
    private static int accessSeed;
    /**
     * The four char keys feed decodePairs: firstAddKey and firstMixKey go into the half-step that
     * rebuilds the second character of a pair, and the second pair goes into the half-step that
     * rebuilds the first.
     */
    private static char secondAddKey;
    private static char secondMixKey;
    private static char firstAddKey;
    private static char firstMixKey;
    /**
     * Passed as the second int argument of the per-character method that decodeShifted invokes.
     */
    private static int shiftKey;
    /**
     * Supplies the raw value that provide() casts to DeferredValue; it is read only when get() or
     * provide() runs.
     */
    private final Provider source;

    static {
        // Runs first so that nameTable exists before any static method can call decodeName.
        initNameTable();
        // The counters start at 0 and the seeds at 1. Traced: the first decodePairs call computes
        // 1 + 87 = 88, which is even, so it takes the normal toCharArray path, and the first round
        // then sets branchSeed to (88 + 89) % 128 = 49.
        branchCounter = 0;
        branchSeed = 1;
        accessCounter = 0;
        accessSeed = 1;
        secondAddKey = '\u16c1';
        secondMixKey = '\udab3';
        firstAddKey = '\u05e7';
        firstMixKey = '\uc849';
        shiftKey = 1888964107;
    }

    /**
     * Stores the reference as given; nothing is called on it until provide().
     */
    public ProviderAdapter(Provider source) {
        this.source = source;
    }

    // Decodes a string pair by pair, running sixteen reflective rounds over each pair of characters.
    private static void decodePairs(String encoded, int length, Object[] result) {
        // Every Throwable, checked or not, reaches rethrow at the end, so the method can throw
        // checked exceptions without declaring them.
        try {
            Object chars;
            // A null input leaves chars null, so reading input.length when the output array is
            // sized throws NullPointerException, which goes out through rethrow.
            if (encoded != null) {
                // The parity of branchSeed + 87 picks the path; the even case continues with the
                // character array.
                int step = branchSeed + 87;
                branchCounter = step % 128;
                if (step % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                chars = encoded.toCharArray();
            } else {
                chars = encoded;
            }
            char[] input = (char[]) chars;
            // The loop never changes state.index itself. Progress from one pair to the next
            // depends entirely on the reflectively invoked method that receives state at the end
            // of each pair.
            DecodeCursor state = new DecodeCursor();
            // The output is as long as the input, and the final String keeps only its first length
            // characters, so length must not exceed the input length.
            char[] output = new char[input.length];
            state.index = 0;
            char[] pair = new char[2];
            // Each step consumes two characters. An input of odd length makes input[position] at
            // the second read go out of bounds, which surfaces as ArrayIndexOutOfBoundsException
            // through rethrow.
            pairs: while (true) {
                int position = state.index;
                if (position >= input.length) {
                    break;
                }
                pair[0] = input[position];
                position++;
                pair[1] = input[position];
                // The round constant starts at 58224 and drops by 40503 after each of the 16
                // rounds; after the first round it is 58224 - 40503 = 17721.
                int sum = 58224;
                int round = 0;
                Throwable failure;
                while (true) {
                    if (round < 16) {
                        // This is written on every round, so the counters move 16 times for each
                        // pair.
                        branchSeed = (branchCounter + 89) % 128;
                        char high = pair[1];
                        char low = pair[0];
                        // Because + binds tighter than ^, this is (low + sum) ^ ((low << 4) +
                        // key). The key is XORed with a long, narrowed to int and then to char, so
                        // only its low 16 bits take part.
                        int mixed = low + sum ^ (low << 4) + (char) (int) (firstAddKey ^ 0x2c1db0caaa87282L);
                        int shifted = low >>> 5;
                        char mixKey = firstMixKey;
                        Object[] args;
                        Object method;
                        try {
                            args = new Object[4];
                            args[3] = (int) mixKey;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) high;
                            // A cache hit skips the resolve step; a miss builds the Method from an
                            // offset, a size, a flag and the name from decodeName.
                            method = ReflectionCache.lookup(2056997180);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        Class<Integer> intType = int.class;
                        char decodedHigh;
                        try {
                            if (method == null) {
                                // For these arguments the platform calls give 0, so this path
                                // resolves with 1299, 48 and 0. The path used for the second
                                // character computes the same triple through different calls.
                                int highOffset = 1299 - KeyEvent.normalizeMetaState(0);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int highSize = 48 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                char highFlag = (char) Gravity.getAbsoluteGravity(0, 0);
                                byte zero = (byte) 0;
                                method = ReflectionCache.resolve(highOffset, highSize, highFlag, 1472732337, false,
                                        decodeName(zero, (byte) (zero | 0xf), zero),
                                        new Class[]{intType, intType, intType, intType});
                            }
                            // The null receiver means a static method, and its result must be a
                            // boxed Character, or the cast throws ClassCastException and ends
                            // decoding.
                            decodedHigh = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        // The second character is replaced before the first is computed, so the
                        // other half-step within the same round mixes the updated value; swapping
                        // the two half-steps would change every result.
                        pair[1] = decodedHigh;
                        char lowChar = pair[0];
                        int lowMixed = decodedHigh + sum ^ (decodedHigh << 4) + (char) (int) (secondAddKey ^ 0x2c1db0caaa87282L);
                        int lowShifted = decodedHigh >>> 5;
                        char secondKey = secondMixKey;
                        char decodedLow;
                        try {
                            Object[] lowArgs = new Object[4];
                            lowArgs[3] = (int) secondKey;
                            lowArgs[2] = lowShifted;
                            lowArgs[1] = lowMixed;
                            lowArgs[0] = (int) lowChar;
                            Object lowMethod = ReflectionCache.lookup(2056997180);
                            if (lowMethod == null) {
                                long uptime = SystemClock.elapsedRealtime();
                                int lowOffset = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 1298;
                                float minVolume = AudioTrack.getMinVolume();
                                int lowSize = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 48;
                                char lowFlag = (char) View.resolveSizeAndState(0, 0, 0);
                                byte zero = (byte) 0;
                                lowMethod = ReflectionCache.resolve(lowOffset, lowSize, lowFlag, 1472732337, false,
                                        decodeName(zero, (byte) (zero | 0xf), zero),
                                        new Class[]{intType, intType, intType, intType});
                            }
                            decodedLow = (Character) ((Method) lowMethod).invoke(null, lowArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        pair[0] = decodedLow;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    // The decoded pair is written back at the position it was read from, which
                    // state.index still holds at this point.
                    int target = state.index;
                    output[target] = pair[0];
                    output[target + 1] = pair[1];
                    try {
                        // The same cursor fills both arguments, so the invoked method both reads
                        // and updates that one object.
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        Object advance = ReflectionCache.lookup(-1154817160);
                        if (advance == null) {
                            // These calls give 0, 0 and -1 + 1, so the miss path resolves with
                            // 2811, 46 and 0.
                            int advanceOffset = TextUtils.indexOf("", "") + 2811;
                            int advanceSize = 46 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            char advanceFlag = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                            byte zero = (byte) 0;
                            advance = ReflectionCache.resolve(advanceOffset, advanceSize, advanceFlag, -1770408203, false,
                                    decodeName(zero, (byte) (zero | 0x10), zero),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                        // The pair loop continues only when the advance call succeeds; any failure
                        // falls through to the shared error handling below.
                        continue pairs;
                    } catch (Throwable e) {
                        failure = e;
                    }
                    break;
                }
                // Reflective invocation wraps the callee's exception, so the cause is thrown when
                // one exists, and the caller sees the invoked method's own error.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            result[0] = new String(output, 0, length);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a string by shifting each character, then optionally rotating and reversing the result.
    private static void decodeShifted(boolean reverse, String encoded, int rotation, int offset, int length, Object[] result) {
        // As in decodePairs, every Throwable funnels into rethrow.
        try {
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeCursor state = new DecodeCursor();
            // Sized by length rather than by the input, so the input must hold at least length
            // characters or input[current] throws.
            char[] output = new char[length];
            state.index = 0;
            Throwable failure;
            chars: while (true) {
                int current = state.index;
                if (current >= length) {
                    // This rotates left by rotation. For "abcde" with length 5 and rotation 2, the
                    // copy places "ab" at output[3..4] and "cde" at output[0..2], giving "cdeab".
                    // A rotation greater than length makes a copy length negative and throws
                    // IndexOutOfBoundsException.
                    if (rotation > 0) {
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        int shift = state.shift;
                        System.arraycopy(copy, 0, output, length - shift, shift);
                        int shiftAgain = state.shift;
                        System.arraycopy(copy, shiftAgain, output, 0, length - shiftAgain);
                    }
                    // Reversal runs after the rotation, so the order of these two blocks decides
                    // the result. On the length - position - 1 path, "cdeab" becomes "baedc".
                    if (reverse) {
                        int step = branchSeed + 97;
                        branchCounter = step % 128;
                        char[] reversed;
                        if (step % 2 != 0) {
                            reversed = new char[length];
                        } else {
                            reversed = new char[length];
                        }
                        state.index = 0;
                        while (true) {
                            int position = state.index;
                            if (position >= length) {
                                output = reversed;
                                break;
                            }
                            // The parity of branchSeed + 47 picks between two ways of computing
                            // the source index; both then step the cursor through the same cached
                            // method.
                            int branch = branchSeed + 47;
                            branchCounter = branch % 128;
                            if (branch % 2 != 0) {
                                reversed[position] = output[(length >>> position) + 1];
                                try {
                                    Object[] advanceArgs = new Object[2];
                                    advanceArgs[1] = state;
                                    advanceArgs[0] = state;
                                    Object advance = ReflectionCache.lookup(246067354);
                                    if (advance == null) {
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        // On each of the three miss paths that resolve id
                                        // 603579671, the platform values work out to 2293, 47 and
                                        // 0. Here getMaxVolume is 1.0 and lastIndexOf on an empty
                                        // string is -1.
                                        int advanceOffset = 2294 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                        int advanceSize = TextUtils.lastIndexOf("", '0', 0, 0) + 48;
                                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        char advanceFlag = (char) (packedGroup < 0L ? -1
                                                : packedGroup == 0L ? 0 : 1);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        advance = ReflectionCache.resolve(advanceOffset, advanceSize, advanceFlag, 603579671, false,
                                                decodeName(zero, zeroCopy, (byte) zeroCopy),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) advance).invoke(null, advanceArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    // Leaving the whole character loop sends the failure to the
                                    // cause-unwrapping code at the end of the method.
                                    break chars;
                                }
                            } else {
                                reversed[position] = output[length - position - 1];
                                try {
                                    Object[] advanceArgs = new Object[2];
                                    advanceArgs[1] = state;
                                    advanceArgs[0] = state;
                                    Object advance = ReflectionCache.lookup(246067354);
                                    if (advance == null) {
                                        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so
                                        // the offset is 2293, matching the other two paths.
                                        int advanceOffset = Color.rgb(0, 0, 0) + 16779509;
                                        int advanceSize = MotionEvent.axisFromString("") + 48;
                                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        char advanceFlag = (char) (1
                                                - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        advance = ReflectionCache.resolve(advanceOffset, advanceSize, advanceFlag, 603579671, false,
                                                decodeName(zero, zeroCopy, (byte) zeroCopy),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) advance).invoke(null, advanceArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break chars;
                                }
                            }
                        }
                    }
                    result[0] = new String(output);
                    return;
                }
                // Stepped once for each input character before the character is processed.
                branchCounter = (branchSeed + 109) % 128;
                // The raw character is kept in state.value, and offset is added with char
                // narrowing, so the sum wraps modulo 65536 before it goes to the decode method.
                char shiftedChar = output[current] = (char) (offset + (state.value = input[current]));
                int key = shiftKey;
                char decodedChar;
                try {
                    Object[] decodeArgs = new Object[2];
                    decodeArgs[1] = key;
                    decodeArgs[0] = (int) shiftedChar;
                    Object decode = ReflectionCache.lookup(-1544088965);
                    if (decode == null) {
                        // lastIndexOf returns -1 and the other calls give 0, so a cache miss
                        // resolves with 2009, 47 and 0 and two int parameters.
                        int methodOffset = 2008 - TextUtils.lastIndexOf("", '0', 0, 0);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int methodSize = 47 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                        char methodFlag = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        String methodName = decodeName(zero, one, (byte) (one - 1));
                        Class[] paramTypes = new Class[2];
                        paramTypes[1] = paramTypes[0] = int.class;
                        decode = ReflectionCache.resolve(methodOffset, methodSize, methodFlag, -1901836298, false, methodName, paramTypes);
                    }
                    decodedChar = (Character) ((Method) decode).invoke(null, decodeArgs);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // The decoded character replaces the shifted value that was stored in the same
                // slot just before.
                output[current] = decodedChar;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = state;
                    advanceArgs[0] = state;
                    Object advance = ReflectionCache.lookup(246067354);
                    if (advance == null) {
                        int advanceOffset = 2293 - (KeyEvent.getMaxKeyCode() >> 16);
                        int advanceSize = TextUtils.lastIndexOf("", '0', 0) + 48;
                        char advanceFlag = (char) Color.blue(0);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        advance = ReflectionCache.resolve(advanceOffset, advanceSize, advanceFlag, 603579671, false,
                                decodeName(zero, zeroCopy, (byte) zeroCopy),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    // The next character is reached only through the cursor update made by the
                    // advance call; the loop body itself never increments current.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Reached only through a break, so failure is always set here.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static ProviderAdapter create(Provider source) {
        ProviderAdapter adapter = new ProviderAdapter(source);
        // The parity of accessCounter + 117 decides whether creation succeeds. With the initial
        // counter of 0, the sum is 117, which is odd, so the adapter is returned.
        int step = accessCounter + 117;
        accessSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return adapter;
    }

    // Compares values read reflectively from the context with two expected values and derives the result arrays.
    public static Object[] verifyContext(Context context, int value, int seed) {
        // Without a context no reflection runs: slots 0 and 3 hold value unchanged, slot 1 is
        // null, and slot 2 holds a number derived from the process start time.
        if (context == null) {
            Object[] result = new Object[4];
            int[] first = (int[]) (result[0] = new int[1]);
            result[2] = new int[1];
            ((int[]) (result[3] = new int[1]))[0] = value;
            ((int[]) first)[0] = value;
            result[1] = null;
            // By De Morgan, ~(~t | m) equals t & ~m, so only the start-time bits that are clear in
            // the mask survive.
            int masked = ~(~(int) android.os.Process.getStartElapsedRealtime() | 0x16b68d5f);
            int mixed = IntMixer.mix(masked | 0x16040144, 374, (0xb28c1b | masked) * -374 - 389953859, seed);
            // These three xor-shift steps with shifts 13, 17 and 5 scramble the mixed value; the
            // default and match paths end with the same steps.
            int firstStep = mixed ^ mixed << 13;
            int secondStep = firstStep ^ firstStep >>> 17;
            ((int[]) result[2])[0] = secondStep ^ secondStep << 5;
            return result;
        }
        // Leaving this labeled block, whether by break or by a swallowed exception, drops to the
        // default result at the end.
        check: {
            Object[] expected;
            int offsetBefore;
            try {
                // normalizeMetaState(0) is 0, so the decoded type name has length 38.
                int typeLength = 38 - KeyEvent.normalizeMetaState(0);
                Object[] typeName = new Object[1];
                decodePairs("",
                        typeLength, typeName);
                // This two-slot array of the decoded type holds the expected objects that are
                // later compared with what the context yields.
                expected = (Object[]) Array.newInstance(Class.forName(((String) typeName[0]).intern()), 2);
                // getOffsetBefore on an empty string at 0 returns 0, so the next name has length
                // 31.
                offsetBefore = TextUtils.getOffsetBefore("", 0);
            } catch (Throwable e) {
                break check;
            }
            // Any Throwable from here on, including unwrapped causes rethrown below, is swallowed
            // by the final catch, so a failed lookup gives the default result rather than an
            // exception.
            try {
                Object[] firstName = new Object[1];
                decodePairs("",
                        offsetBefore + 31, firstName);
                String firstValue = ((String) firstName[0]).intern();
                Object firstExpected;
                try {
                    Object[] constructorArgs = {firstValue};
                    int typeLength = TextUtils.indexOf("", "", 0) + 38;
                    Object[] typeName = new Object[1];
                    decodePairs("",
                            typeLength, typeName);
                    // The first expected object is built by invoking the decoded type's
                    // single-String constructor with the decoded value.
                    firstExpected = Class.forName(((String) typeName[0]).intern()).getDeclaredConstructor(String.class).newInstance(constructorArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                expected[0] = firstExpected;
                // getTouchSlop() >> 8 is 0 for normal slop values, so the rotation is 10.
                int secondRotation = (ViewConfiguration.getTouchSlop() >> 8) + 10;
                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int secondOffset = 203 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1);
                int secondLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 31;
                Object[] secondName = new Object[1];
                decodeShifted(true, "",
                        secondRotation, secondOffset, secondLength, secondName);
                String secondValue = ((String) secondName[0]).intern();
                Object secondExpected;
                try {
                    Object[] constructorArgs = {secondValue};
                    int typeLength = 38 - Color.blue(0);
                    Object[] typeName = new Object[1];
                    decodePairs("",
                            typeLength, typeName);
                    secondExpected = Class.forName(((String) typeName[0]).intern()).getDeclaredConstructor(String.class).newInstance(constructorArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                expected[1] = secondExpected;
                // A no-argument method, found by decoded name on the decoded type, is called on
                // the context; its result serves as the receiver of the two-argument lookup
                // further down.
                Object manager;
                try {
                    int typeLength = 23 - TextUtils.indexOf("", "");
                    Object[] typeName = new Object[1];
                    decodePairs("",
                            typeLength, typeName);
                    Class<?> contextType = Class.forName(((String) typeName[0]).intern());
                    int methodRotation = 9 - TextUtils.lastIndexOf("", '0', 0);
                    int methodOffset = 219 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    int methodLength = 17 - TextUtils.indexOf("", "", 0);
                    Object[] methodName = new Object[1];
                    decodeShifted(false, "",
                            methodRotation, methodOffset, methodLength, methodName);
                    // Passing null as the parameter types and arguments means the method is looked
                    // up and called with no parameters.
                    manager = contextType.getMethod(((String) methodName[0]).intern(), null).invoke(context, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A second no-argument context method supplies the value that becomes the String
                // argument of the lookup, so it must be a String or the invoke throws.
                Object contextValue;
                try {
                    int typeLength = 23 - Color.green(0);
                    Object[] typeName = new Object[1];
                    decodePairs("",
                            typeLength, typeName);
                    Class<?> contextType = Class.forName(((String) typeName[0]).intern());
                    int methodRotation = TextUtils.indexOf("", "", 0) + 12;
                    int methodOffset = TextUtils.getOffsetBefore("", 0) + 218;
                    int methodLength = 14 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    Object[] methodName = new Object[1];
                    decodeShifted(true, "", methodRotation, methodOffset, methodLength, methodName);
                    contextValue = contextType.getMethod(((String) methodName[0]).intern(), null).invoke(context, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object info;
                try {
                    Object[] lookupArgs = new Object[2];
                    // This int is passed unchanged as the second argument of the (String, int)
                    // method invoked below.
                    lookupArgs[1] = 64;
                    lookupArgs[0] = contextValue;
                    int typeRotation = (ViewConfiguration.getEdgeSlop() >> 16) + 3;
                    int typeOffset = (android.os.Process.myTid() >> 22) + 217;
                    int typeLength = 33 - ExpandableListView.getPackedPositionGroup(0L);
                    Object[] typeName = new Object[1];
                    decodeShifted(true, "",
                            typeRotation, typeOffset, typeLength, typeName);
                    Class<?> managerType = Class.forName(((String) typeName[0]).intern());
                    float maxVolume = AudioTrack.getMaxVolume();
                    int methodLength = 15 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    Object[] methodName = new Object[1];
                    decodePairs("", methodLength, methodName);
                    // The lookup is invoked on the object from the first context call; its result,
                    // info, is the object whose field is read below.
                    info = managerType.getMethod(((String) methodName[0]).intern(), String.class, int.class).invoke(manager, lookupArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int infoRotation = 1 - View.MeasureSpec.getMode(0);
                int infoOffset = 216 - View.resolveSizeAndState(0, 0, 0);
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int infoLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 30;
                Object[] infoTypeName = new Object[1];
                decodeShifted(false, "",
                        infoRotation, infoOffset, infoLength, infoTypeName);
                Class<?> infoType = Class.forName(((String) infoTypeName[0]).intern());
                long packedChildAgain = ExpandableListView.getPackedPositionForChild(0, 0);
                int fieldLength = 9 - (packedChildAgain < 0L ? -1 : packedChildAgain == 0L ? 0 : 1);
                Object[] fieldName = new Object[1];
                decodePairs("", fieldLength, fieldName);
                // The named public field of info must hold an Object array; each element is
                // processed in turn, and the first element that matches returns.
                for (Object entry : (Object[]) infoType.getField(((String) fieldName[0]).intern()).get(info)) {
                    // The factory name and the factory object are rebuilt for every element, since
                    // none of this is cached between iterations.
                    int factoryRotation = View.getDefaultSize(0, 0) + 5;
                    int factoryOffset = 177 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    int factoryLength = 5 - View.combineMeasuredStates(0, 0);
                    Object[] factoryArgName = new Object[1];
                    decodeShifted(true, "", factoryRotation, factoryOffset, factoryLength, factoryArgName);
                    String factoryArg = ((String) factoryArgName[0]).intern();
                    Object factory;
                    try {
                        Object[] factoryArgs = {factoryArg};
                        int typeRotation = 26 - Drawable.resolveOpacity(0, 0);
                        int typeOffset = (android.os.Process.myPid() >> 22) + 219;
                        int typeLength = 37 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        Object[] typeName = new Object[1];
                        decodeShifted(false, "",
                                typeRotation, typeOffset, typeLength, typeName);
                        Class<?> factoryType = Class.forName(((String) typeName[0]).intern());
                        int methodRotation = -16777205 - Color.rgb(0, 0, 0);
                        float complexValue = TypedValue.complexToFloat(0);
                        int methodOffset = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 222;
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        int methodLength = 12 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                        Object[] methodName = new Object[1];
                        decodeShifted(true, "", methodRotation, methodOffset, methodLength, methodName);
                        // The null receiver means a static factory method that takes one String.
                        factory = factoryType.getMethod(((String) methodName[0]).intern(), String.class).invoke(null, factoryArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    byte[] encodedBytes;
                    try {
                        int typeRotation = 20 - ExpandableListView.getPackedPositionGroup(0L);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int typeOffset = 220 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                        int typeLength = 28 - TextUtils.indexOf("", "");
                        Object[] typeName = new Object[1];
                        decodeShifted(true, "",
                                typeRotation, typeOffset, typeLength, typeName);
                        Class<?> entryType = Class.forName(((String) typeName[0]).intern());
                        int methodRotation = 1 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        int methodOffset = KeyEvent.normalizeMetaState(0) + 222;
                        int methodLength = 11 - Color.blue(0);
                        Object[] methodName = new Object[1];
                        decodeShifted(false, "", methodRotation, methodOffset, methodLength, methodName);
                        // The element's no-argument method must return a byte array, or the cast
                        // throws and the default result follows.
                        encodedBytes = (byte[]) entryType.getMethod(((String) methodName[0]).intern(), null).invoke(entry, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The bytes are wrapped in a stream because the parse method found below takes
                    // an InputStream.
                    ByteArrayInputStream stream = new ByteArrayInputStream(encodedBytes);
                    Object parsed;
                    int index;
                    try {
                        Object[] parseArgs = {stream};
                        int typeRotation = 74 - AndroidCharacter.getMirror('0');
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int typeOffset = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 218;
                        int typeLength = 37 - Color.alpha(0);
                        Object[] typeName = new Object[1];
                        decodeShifted(false, "",
                                typeRotation, typeOffset, typeLength, typeName);
                        Class<?> factoryType = Class.forName(((String) typeName[0]).intern());
                        int methodLength = Gravity.getAbsoluteGravity(0, 0) + 19;
                        Object[] methodName = new Object[1];
                        decodePairs("",
                                methodLength, methodName);
                        // The factory parses the stream; index is reset here so both expected
                        // objects are tried against this parsed object.
                        parsed = factoryType.getMethod(((String) methodName[0]).intern(), InputStream.class).invoke(factory, parseArgs);
                        index = 0;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Both expected objects are tried against the value taken from the same parsed
                    // object; equals on the expected side decides the match.
                    for (; index < 2; index++) {
                        Object candidate = expected[index];
                        Object actual;
                        try {
                            int typeRotation = TextUtils.indexOf("", '0', 0) + 34;
                            int typeOffset = 214 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            int typeLength = 34 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            Object[] typeName = new Object[1];
                            decodeShifted(true, "",
                                    typeRotation, typeOffset, typeLength, typeName);
                            Class<?> parsedType = Class.forName(((String) typeName[0]).intern());
                            int methodRotation = -ImageFormat.getBitsPerPixel(0);
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int methodOffset = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 213;
                            float friction = ViewConfiguration.getScrollFriction();
                            int methodLength = 24 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1);
                            Object[] methodName = new Object[1];
                            decodeShifted(true, "",
                                    methodRotation, methodOffset, methodLength, methodName);
                            actual = parsedType.getMethod(((String) methodName[0]).intern(), null).invoke(parsed, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The first element and the first expected slot that match end the whole
                        // check, and later elements are never read.
                        if (candidate.equals(actual)) {
                            Object[] matched = new Object[4];
                            int[] flags = (int[]) (matched[0] = new int[1]);
                            matched[2] = new int[1];
                            ((int[]) (matched[3] = new int[1]))[0] = value;
                            ((int[]) flags)[0] = value ^ 1;
                            matched[1] = null;
                            // On a match the derived number mixes in the current thread id, while
                            // the default path mixes in value itself.
                            int threadId = android.os.Process.myTid();
                            int inverted = ~threadId;
                            int combinedMask = ~(0x1e343438 | inverted) | 0xc008cb03 | ~(0x2bf724dc | inverted);
                            int combined = IntCombiner.combine(~(0xd408db23 | inverted) | ~(inverted | 0xe1cbcbc7), 590,
                                    combinedMask * -1180 + ((~(threadId | 0xf5cbdbe7) | combinedMask) * 590 + 500933181), 16, seed);
                            int firstStep = combined ^ combined << 13;
                            int secondStep = firstStep ^ firstStep >>> 17;
                            ((int[]) matched[2])[0] = secondStep ^ secondStep << 5;
                            return matched;
                        }
                    }
                }
            } catch (Throwable e) {
                // Any failure falls through to the default result below.
            }
        }
        // Reached when the context yields no matching element, or when any step above threw. The
        // layout is the same four slots as on the other paths.
        Object[] result = new Object[4];
        int[] first = (int[]) (result[0] = new int[1]);
        int[] third = (int[]) (result[2] = new int[1]);
        ((int[]) (result[3] = new int[1]))[0] = value;
        ((int[]) first)[0] = value;
        result[1] = null;
        // The mixer receives bit combinations of value and its complement, so the derived number
        // depends only on value and seed.
        int inverted = ~value;
        int mixed = IntMixer.mix(~(inverted | 0x2955a71d), 886,
                (~(inverted | 0xe46d4986) | 0x2955a71d) * -1772
                + ((~(0x1b92b679 | value) | 0x20450104 | ~(0xed7def9f | inverted)) * 886 - 1738066021), seed);
        int firstStep = mixed ^ mixed << 13;
        int secondStep = firstStep ^ firstStep >>> 17;
        ((int[]) third)[0] = secondStep ^ secondStep << 5;
        return result;
    }

    @Override
    public Object get() {
        // Only the counters change here; the result comes straight from provide().
        accessCounter = (accessSeed + 11) % 128;
        ErrorResponseMapper mapper = provide();
        accessSeed = (accessCounter + 107) % 128;
        return mapper;
    }

    /**
     * A new mapper is produced on every call, with nothing cached in this adapter.
     */
    public ErrorResponseMapper provide() {
        accessCounter = (accessSeed + 13) % 128;
        // The raw source result is cast to DeferredValue; any other type throws ClassCastException
        // here.
        ErrorResponseMapper mapper = wrapSource((DeferredValue) source.get());
        accessCounter = (accessSeed + 37) % 128;
        return mapper;
    }

    /**
     * Wraps the value without reading it, so whatever work the DeferredValue defers still has not
     * run when the mapper is returned.
     */
    public static ErrorResponseMapper wrapSource(DeferredValue<MappingSource> value) {
        ErrorResponseMapper mapper = new ErrorResponseMapper(value);
        accessCounter = (accessSeed + 67) % 128;
        return mapper;
    }

    // Builds a method name from the name table, starting at the given offsets.
    private static String decodeName(byte count, int start, int offset) {
        // The first output byte is start + 98, plus the starting position when the table is null.
        // For example, count 0 and start 15 with the table present give the single byte 113.
        int current = start + 98;
        // count 0 yields a one-byte name, and each extra unit of count adds four bytes.
        int length = count * 4 + 1;
        byte[] table = nameTable;
        // The table is read from offset * 2 + 4, which is 4 for offset 0.
        int position = offset * 2 + 4;
        byte[] out = new byte[length];
        int written;
        if (table == null) {
            current += position;
            position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            // The byte cast keeps the low 8 bits of current.
            out[written] = (byte) current;
            if (next == length) {
                // The (byte[], int) String constructor sets each character's high byte to the
                // second argument, here 0.
                return new String(out, 0);
            }
            // Each further byte is the previous byte plus the next table entry, so the table must
            // hold at least length - 1 entries from position on, or the read throws
            // ArrayIndexOutOfBoundsException.
            current = table[position] + current;
            position++;
            written = next;
        }
    }

    public static void initNameTable() {
        // Replaces any earlier table and seed on each call.
        nameTable = new byte[]{};
        nameSeed = 50;
    }

    /**
     * The unchecked cast to the type parameter lets any Throwable, including checked ones, leave
     * without a throws clause. The declared RuntimeException return lets callers write throw
     * rethrow(e), so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
