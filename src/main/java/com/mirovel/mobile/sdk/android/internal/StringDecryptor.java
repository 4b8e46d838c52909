/*
 * Does two separate jobs. As an RxJava Function it maps an error through
 * SchedulerHolder.handleError and joins the result with D_2.e(e). Its static runChecks runs a
 * sequence of checks on the running process and on device files, each fed by strings that decrypt
 * builds from encoded input. It reports the first check that fires as a status code XORed into the
 * caller's value, together with a scrambled hash, and later checks run only while the status still
 * equals value. decrypt, decodeBytes and decodeName build strings and method names from the static
 * key chars and byte tables, which the static initializer fills before any static method runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import hashing.HashMixer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.Random;

import r4.D_2;
import r4.H_2;

import util.IntMixer;

import io.reactivex.rxjava3.functions.Function;

public final class StringDecryptor<T, R> implements Function {

    /**
     * Read by decodeName; set to an empty array by initByteTableA.
     */
    private static byte[] byteTableA;

    private static int tableSeed;

    /**
     * Read by decodeBytes from index n + 5 upward; set to an empty array by initByteTableB.
     */
    private static byte[] byteTableB;

    /**
     * Set to 237 by initByteTableB; its low two bits choose the arguments decrypt passes to
     * decodeBytes.
     */
    private static int tableIndex;

    /**
     * charKeyA and charKeyC are XORed with a long constant and cast to char before entering the
     * mixing terms, while charKeyB and charKeyD are passed whole to the per-round method.
     */
    private static char charKeyA = 0x285;

    private static char charKeyB = 0x3606;

    private static char charKeyC = 0x4bdc;

    private static char charKeyD = 0x46c8;

    private SchedulerHolder owner;

    static {
        // byteTableB is set first, then byteTableA, and both are set before any static method here
        // can read them.
        initByteTableB();
        initByteTableA();
    }

    public StringDecryptor(final SchedulerHolder owner) {
        this.owner = owner;
    }

    // Decodes the input two characters at a time, 16 rounds per pair.
    private static void decrypt(final String s, final int length, final Object[] out) {
        try {
            // s must be non-null and of even length. A null s fails at input.length and an odd
            // tail fails reading input[position + 1]; both errors leave through rethrow.
            char[] input = s != null ? s.toCharArray() : null;
            DecodeCursor cursor = new DecodeCursor();
            char[] output = new char[input.length];
            cursor.count = 0;
            char[] pair = new char[2];
            while (cursor.count < input.length) {
                int position = cursor.count;
                pair[0] = input[position];
                pair[1] = input[position + 1];
                // Each round uses the current sum, which starts at 58224 and drops by 40503 after
                // each round, so round 2 uses 17721 and round 3 uses -22782.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    Class<Integer> intType = int.class;
                    char right = pair[1];
                    char left = pair[0];
                    // The right half is updated first from a mix of the left half, the sum and
                    // charKeyC. The left half is then updated from the new right half, so the two
                    // half-steps depend on this order.
                    int mixedLeft = left + sum ^ (left << 4) + (char) (int) (charKeyC ^ 0x2c1db0caaa87282L);
                    int shiftedLeft = left >>> 5;
                    char decodedRight;
                    try {
                        Object[] firstArgs = {(int) right, mixedLeft, shiftedLeft, (int) charKeyD};
                        // The round method is looked up by id in ReflectionCache and loaded on a
                        // miss, using a name from decodeBytes and four int parameters; its result
                        // is cast to Character.
                        Object method = ReflectionCache.getCached(2056997180);
                        if (method == null) {
                            int first = Color.rgb(0, 0, 0) + 16778515;
                            int second = 48 - Color.argb(0, 0, 0, 0);
                            char third = (char) (ViewConfiguration.getTapTimeout() >> 16);
                            byte tableByte = (byte) (tableIndex & 3);
                            byte negated = (byte) -tableByte;
                            method = ReflectionCache.load(first, second, third, 1472732337, false,
                                    decodeBytes(tableByte, negated, (byte) (negated + 1)),
                                    new Class[]{intType, intType, intType, intType});
                        }
                        decodedRight = (Character) ((Method) method).invoke(null, firstArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[1] = decodedRight;
                    char originalLeft = pair[0];
                    int mixedRight = decodedRight + sum ^ (decodedRight << 4) + (char) (int) (charKeyA ^ 0x2c1db0caaa87282L);
                    int shiftedRight = decodedRight >>> 5;
                    char decodedLeft;
                    try {
                        Object[] secondArgs = {(int) originalLeft, mixedRight, shiftedRight, (int) charKeyB};
                        // This uses the same cache id as the first half-step, so once the method
                        // is loaded both half-steps call it.
                        Object method = ReflectionCache.getCached(2056997180);
                        if (method == null) {
                            int first = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1299;
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            int second = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 47;
                            char third = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                            byte tableByte = (byte) (tableIndex & 3);
                            byte negated = (byte) -tableByte;
                            method = ReflectionCache.load(first, second, third, 1472732337, false,
                                    decodeBytes(tableByte, negated, (byte) (negated + 1)),
                                    new Class[]{intType, intType, intType, intType});
                        }
                        decodedLeft = (Character) ((Method) method).invoke(null, secondArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = decodedLeft;
                    sum -= 40503;
                }
                // The pair is stored at its source position, so output matches input index for
                // index.
                int target = cursor.count;
                output[target] = pair[0];
                output[target + 1] = pair[1];
                try {
                    Object[] advanceArgs = {cursor, cursor};
                    // In this method cursor.count is set only at the start, and this reflective
                    // call receives the cursor; the while loop depends on it moving forward.
                    Object method = ReflectionCache.getCached(-1154817160);
                    if (method == null) {
                        int first = TextUtils.indexOf("", '0') + 2812;
                        int second = 46 - (android.os.Process.myTid() >> 22);
                        char third = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        method = ReflectionCache.load(first, second, third, -1770408203, false,
                                decodeBytes(zero, minusOne, (byte) (minusOne + 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length characters are kept; a length above input.length or below zero
            // throws IndexOutOfBoundsException.
            out[0] = new String(output, 0, length);
        } catch (Throwable e) {
            // rethrow lets any Throwable, checked or not, leave a method that declares none.
            throw rethrow(e);
        }
    }

    // Result layout: {int[] status, detail or null, int[] hash, int[] input value}.
    public static Object[] runChecks(final int value, final int seed) {
        try {
            Object[] result;
            try {
                // Two method names are decrypted first. For each, the class named by a third
                // decrypted string is loaded and the no-argument method is invoked, and the first
                // one that returns true stops the loop.
                String[] methodNames = new String[2];
                int firstLength = 18 - TextUtils.lastIndexOf("", '0');
                Object[] firstOut = new Object[1];
                decrypt("",
                        firstLength, firstOut);
                methodNames[0] = ((String) firstOut[0]).intern();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int secondLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 17;
                Object[] secondOut = new Object[1];
                decrypt("",
                        secondLength, secondOut);
                methodNames[1] = ((String) secondOut[0]).intern();
                result = null;
                for (int index = 0; index < 2; index++) {
                    String methodName = methodNames[index];
                    int classLength = KeyEvent.keyCodeFromString("") + 16;
                    Object[] classOut = new Object[1];
                    decrypt("",
                            classLength, classOut);
                    Class<?> checkedClass = Class.forName(((String) classOut[0]).intern());
                    // A missing method, or one that returns something other than a Boolean, throws
                    // here and lands in the catch below.
                    if ((Boolean) checkedClass.getMethod(methodName).invoke(checkedClass, (Object[]) null)) {
                        result = new Object[4];
                        // Status value ^ 1 marks this check; with value 0 the status is 1.
                        result[0] = new int[]{value ^ 1};
                        result[3] = new int[]{value};
                        result[1] = null;
                        int myPid = android.os.Process.myPid();
                        int invertedPid = ~myPid;
                        // The hash for this status mixes values derived from the process id with
                        // seed.
                        int mask = ~(0xd79e097 | invertedPid) | 0xe0820e40 | ~(0x1b3cd13b | invertedPid);
                        int hash = HashMixer.mix(~(0xe4c32ec4 | invertedPid) | ~(invertedPid | 0xf2861f68), 590,
                                mask * -1180 + ((~(myPid | 0xf6c73fec) | mask) * 590 + 951393369), 16, seed);
                        // Three xorshift steps spread the hash. For hash 1, shifted is 8193, mixed
                        // stays 8193, and the stored value is 270369.
                        int shifted = hash ^ hash << 13;
                        int mixed = shifted ^ shifted >>> 17;
                        result[2] = new int[]{mixed ^ mixed << 5};
                        break;
                    }
                }
                // No method returned true, so the status keeps value and the hash mixes a random
                // number with seed, which makes it differ from run to run.
                if (result == null) {
                    result = new Object[4];
                    result[0] = new int[]{value};
                    result[3] = new int[]{value};
                    result[1] = null;
                    int random = new Random().nextInt(352254881);
                    int invertedRandom = ~random;
                    int mask = ~(0x3057d4b | invertedRandom);
                    int hash = IntMixer.mix(mask | 0xf5428ca7, 712,
                            (~(random | 0xbbd7f5b) | ~(invertedRandom | 0xf747fdef)) * -712
                            + ((0x8b80210 | mask) * -712 - 2056829749), seed);
                    int shifted = hash ^ hash << 13;
                    int mixed = shifted ^ shifted >>> 17;
                    result[2] = new int[]{mixed ^ mixed << 5};
                }
            } catch (Exception e) {
                // Only Exception is caught here, and an Error still leaves through the outer
                // catch. Status value ^ 2 reports a failure while running the checks above.
                result = new Object[4];
                result[0] = new int[]{value ^ 2};
                result[3] = new int[]{value};
                result[1] = null;
                int invertedValue = ~value;
                int hash = HashMixer.mix(~(invertedValue | 0x2486a9b8) | 0x32499a5c, 217,
                        (0x12491244 | ~(0xcdb665a3 | value)) * 217
                        + ((~(0x2486a9b8 | value) | ~(0xcdb665a3 | invertedValue)) * 217 - 1021239684), 16, seed);
                int shifted = hash ^ hash << 13;
                int mixed = shifted ^ shifted >>> 17;
                result[2] = new int[]{mixed ^ mixed << 5};
            }
            // The following check runs only while no earlier check has changed the status.
            if (value == ((int[]) result[0])[0]) {
                long resolvedValue;
                try {
                    // A no-argument method that returns long is fetched from ReflectionCache, or
                    // loaded with a name from decodeName; anything it throws is unwrapped as in
                    // decrypt.
                    Object method = ReflectionCache.getCached(163398672);
                    if (method == null) {
                        int first = 2340 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        int second = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 45;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        char third = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                        Object[] nameOut = new Object[1];
                        decodeName((byte) 0, (byte) 0, (byte) 0, nameOut);
                        method = ReflectionCache.load(first, second, third, 619581853, false, (String) nameOut[0], new Class[0]);
                    }
                    resolvedValue = (Long) ((Method) method).invoke(null, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long constant = 337118185;
                int startElapsed = (int) android.os.Process.getStartElapsedRealtime();
                long factor = -661;
                long start = startElapsed;
                long allBits = -1;
                long invertedConstant = constant ^ allBits;
                long invertedResolved = resolvedValue ^ allBits;
                // combined blends resolvedValue, the constant and the process start time. Its low
                // and high words are then masked by terms built from value and the pid, and only a
                // result of exactly 1 counts as a hit.
                long combined = 662 * (allBits ^ (invertedResolved | constant) | (invertedConstant | resolvedValue) ^ allBits) + (-1324
                        * ((constant | start) ^ allBits | (resolvedValue | start) ^ allBits)
                        + (1324 * (start ^ allBits | (invertedConstant | invertedResolved) ^ allBits) + (factor * resolvedValue + factor * constant))) + -918626284;
                int myPid = android.os.Process.myPid();
                int invertedPid = ~myPid;
                int invertedValue = ~value;
                int checkResult = (int) combined
                        & (0xc1e799cf | ~(0xe86e1086 | invertedValue)) * 56 + ((~(0xc1e799cf | value) | 0xe86e1086) * 56 - 1811804867)
                        | (int) (combined >> 32) & (~(myPid | 0x366560f8) | 0x9009402 | ~(invertedPid | 0xdfdeffb7)) * 369
                        + ((~(0xc99a9f07 | invertedPid) | 0x1f44f4b2) * -369 + ((0x3f65f4fa | invertedPid) * -369 - 802173004));
                if (checkResult == 1) {
                    result = new Object[4];
                    // Status value ^ 0xa marks this check; value 3 becomes 9.
                    result[0] = new int[]{value ^ 0xa};
                    result[3] = new int[]{value};
                    result[1] = null;
                    int maskedValue = ~(0x40240ca | value);
                    int hash = HashMixer.mix(~(0xfbfdbf35 | invertedValue) | 0x9c0af11 | maskedValue, 520,
                            (~(0xf63f5026 | invertedValue) | maskedValue) * -1040
                            + ((~(0xffffff37 | invertedValue) | ~(0x9c0afd9 | value)) * 520 - 1198225637), 16, seed);
                    int shifted = hash ^ hash << 13;
                    int mixed = shifted ^ shifted >>> 17;
                    result[2] = new int[]{mixed ^ mixed << 5};
                } else {
                    // With no hit, the status keeps value and the hash draws on the current thread
                    // id.
                    result = new Object[4];
                    result[0] = new int[]{value};
                    result[3] = new int[]{value};
                    result[1] = null;
                    int threadId = (int) Thread.currentThread().getId();
                    int invertedThreadId = ~threadId;
                    int hash = IntMixer.mix(~(threadId | 0x927de31) | 0x4980042, 464,
                            (0xfffcedcf | threadId) * -464
                            + ((~(invertedThreadId | 0x927de31) | (~(0xfb64ed8d | invertedThreadId) | 0x4980042)) * 464 + 1291074259), seed);
                    int shifted = hash ^ hash << 13;
                    int mixed = shifted ^ shifted >>> 17;
                    result[2] = new int[]{mixed ^ mixed << 5};
                }
                // Each file check reads only the first line of a file whose path decrypt supplies,
                // and compares it with another decrypted string.
                if (value == ((int[]) result[0])[0]) {
                    String line = null;
                    try {
                        int pathLength = 40 - TextUtils.getTrimmedLength("");
                        Object[] pathOut = new Object[1];
                        decrypt("",
                                pathLength, pathOut);
                        File file = new File(((String) pathOut[0]).intern());
                        // An unreadable file leaves line null.
                        if (file.canRead()) {
                            Reader reader = new FileReader(file);
                            BufferedReader bufferedReader = new BufferedReader(reader);
                            String read;
                            boolean matches;
                            try {
                                read = bufferedReader.readLine();
                                int expectedLength = MotionEvent.axisFromString("") + 4;
                                Object[] expectedOut = new Object[1];
                                decrypt("", expectedLength, expectedOut);
                                // For an empty file readLine returns null, so equals throws
                                // NullPointerException and the catch below clears line.
                                matches = read.equals(((String) expectedOut[0]).intern());
                            } finally {
                                // Both readers are closed even when reading fails. bufferedReader
                                // wraps reader, so the second close acts on a stream that is
                                // already closed.
                                reader.close();
                                bufferedReader.close();
                            }
                            if (!matches) {
                                // line keeps the first line only when it differs from the expected
                                // text, and it later becomes the detail slot of a result.
                                line = read;
                            }
                        }
                    } catch (Exception e) {
                        line = null;
                    }
                    boolean secondMatches;
                    try {
                        int pathLength = 31 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        Object[] pathOut = new Object[1];
                        decrypt("",
                                pathLength, pathOut);
                        File file = new File(((String) pathOut[0]).intern());
                        if (file.canRead()) {
                            Reader reader = new FileReader(file);
                            BufferedReader bufferedReader = new BufferedReader(reader);
                            try {
                                String read = bufferedReader.readLine();
                                float length = PointF.length(0.0F, 0.0F);
                                int expectedLength = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1;
                                Object[] expectedOut = new Object[1];
                                decrypt("", expectedLength, expectedOut);
                                secondMatches = read.equals(((String) expectedOut[0]).intern());
                            } finally {
                                reader.close();
                                bufferedReader.close();
                            }
                        } else {
                            // A missing or unreadable second file counts as no match, and so does
                            // any exception.
                            secondMatches = false;
                        }
                    } catch (Exception e) {
                        secondMatches = false;
                    }
                    // The third file is read only when the second file matched.
                    if (secondMatches) {
                        boolean thirdMatches;
                        try {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int pathLength = 37 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                            Object[] pathOut = new Object[1];
                            decrypt("",
                                    pathLength, pathOut);
                            File file = new File(((String) pathOut[0]).intern());
                            if (!file.canRead()) {
                                thirdMatches = false;
                            } else {
                                Reader reader = new FileReader(file);
                                BufferedReader bufferedReader = new BufferedReader(reader);
                                try {
                                    String read = bufferedReader.readLine();
                                    int expectedLength = 1 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                    Object[] expectedOut = new Object[1];
                                    decrypt("", expectedLength, expectedOut);
                                    thirdMatches = read.equals(((String) expectedOut[0]).intern());
                                } finally {
                                    reader.close();
                                    bufferedReader.close();
                                }
                            }
                        } catch (Exception e) {
                            thirdMatches = false;
                        }
                        // A hit needs the third file to match and the first file to be readable
                        // and differ.
                        if (thirdMatches && line != null) {
                            result = new Object[4];
                            // Status value ^ 0x14 carries the first file's line as detail; value 0
                            // gives 20.
                            result[0] = new int[]{value ^ 0x14};
                            result[3] = new int[]{value};
                            result[1] = line;
                            int maskedStart = ~(~(int) android.os.Process.getStartElapsedRealtime() | 0xd1ddbd56);
                            int hash = HashMixer.mix(maskedStart | 0x11c53144, 970, (0xc0188c12 | maskedStart) * -970 - 1785134801, 16, seed);
                            int shifted = hash ^ hash << 13;
                            int mixed = shifted ^ shifted >>> 17;
                            result[2] = new int[]{mixed ^ mixed << 5};
                            // Returns at once so the fallback below can't overwrite this result.
                            return result;
                        }
                    }
                    // Reached when the file checks find no hit: the status keeps value and the
                    // hash mixes value with seed.
                    result = new Object[4];
                    result[0] = new int[]{value};
                    result[3] = new int[]{value};
                    result[1] = null;
                    int hash = IntMixer.mix(value | 0xedbccc23, 397,
                            (~(0xebecad9f | invertedValue) | 0x4104020 | ~(0xf9af9e43 | invertedValue)) * -397 - 1389506564, seed);
                    int shifted = hash ^ hash << 13;
                    int mixed = shifted ^ shifted >>> 17;
                    result[2] = new int[]{mixed ^ mixed << 5};
                }
            }
            return result;
        } catch (Throwable e) {
            // Errors that got past the inner handlers leave unchanged through rethrow.
            throw rethrow(e);
        }
    }

    @Override
    public Object apply(final Object o) {
        // Any input that is not a Throwable fails this cast with ClassCastException.
        return mapToSingle((Throwable) o);
    }

    public final H_2 mapToSingle(final Throwable e) {
        // c joins the owner's recovery step for e with D_2.e(e), which is built from that same
        // error.
        return SchedulerHolder.handleError(owner, e).c(D_2.e(e));
    }

    /**
     * Builds 3 * n2 + 1 bytes. The first is 114 - b, and each later byte subtracts the next table
     * byte, read from index n + 5 upward. new String(array, 0) maps each byte to a char with a
     * zero high byte, so negative bytes become chars 128 to 255.
     */
    private static String decodeBytes(final byte b, final int n, final int n2) {
        final int last = n2 * 3;
        int value = 114 - b;
        final byte[] table = StringDecryptor.byteTableB;
        int index = n + 4;
        final byte[] array = new byte[last + 1];
        int count = 0;
        if (table == null) {
            value += -last;
        }
        while (true) {
            ++index;
            array[count] = (byte) value;
            if (count == last) {
                return new String(array, 0);
            }
            ++count;
            value += -table[index];
        }
    }

    private static void decodeName(final short n, final short n2, final short n3, final Object[] out) {
        // Builds 1 - 4 * n2 chars. The first is 617 + 4 * n, and each later char subtracts the
        // next byte of byteTableA, read from index 4 - 2 * n3 upward. When the length is 1, as
        // with n2 = 0, the loop returns before reading the table.
        int index = 4 - n3 * 2;
        final byte[] table = StringDecryptor.byteTableA;
        int value = 617 + n * 4;
        final int length = 1 - n2 * 4;
        final char[] chars = new char[length];
        int count = 0;
        if (table == null) {
            int next = index;
            next++;
            value += -index;
            index = next;
        }
        while (true) {
            chars[count] = (char) value;
            if (++count == length) {
                out[0] = new String(chars);
                return;
            }
            final byte b = table[index];
            ++index;
            value += -b;
        }
    }

    /**
     * Called from the static initializer after initByteTableB; since it is public, a later call
     * sets the same values again.
     */
    public static void initByteTableA() {
        StringDecryptor.byteTableA = new byte[]{};
        StringDecryptor.tableSeed = 243;
    }

    public static void initByteTableB() {
        // Fixes tableIndex at 237, so tableIndex & 3 in decrypt is always 1.
        StringDecryptor.byteTableB = new byte[]{};
        StringDecryptor.tableIndex = 237;
    }

    /**
     * Generic rethrow: the cast to E is erased, so any Throwable leaves unchecked. It never
     * returns normally, and the RuntimeException return type lets callers write throw rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(final Throwable thrown) throws E {
        throw (E) thrown;
    }

}
