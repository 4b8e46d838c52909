/*
 * Holds an access token read from a JSON response, plus static helpers that decode strings, build
 * small four-slot integrity arrays and let checked exceptions pass through unchecked.
 * decryptString runs a loop over the characters, and each step of that loop is a method fetched
 * through ReflectionCache. decodeName and decodeMethodName build the names passed to that lookup
 * from byte tables that the static initializer fills. generateIntegrityState uses decryptString
 * for method, class, path and expected-line strings, then samples runtime values into the array it
 * returns. Static counters are shared by every method and are reduced modulo 128 on each write,
 * and getAccessToken's outcome depends on them.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import hashing.HashMixer;

import util.IntMixer;

import com.google.gson.annotations.SerializedName;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;

/**
 * Extends ApiResponse with one Gson-mapped instance field; every other field is static and shared
 * by all instances.
 */
public class AccessTokenHolder extends ApiResponse {
    /**
     * Byte table read by decodeMethodName when building a name past its first character; installed
     * by initMethodNameTable.
     */
    private static byte[] methodNameTable = null;
    private static int methodNameSeed = 0;
    /**
     * Byte table read by decodeName; when it is null, decodeName starts from a different value.
     */
    private static byte[] nameTable = null;
    private static int nameSeed = 0;
    /**
     * cipherCounter and cipherCounterNext change only inside decryptString, and every update is
     * taken modulo 128, so both stay within 0 to 127.
     */
    private static int cipherCounter;
    private static int cipherCounterNext;
    /**
     * flowCounter and flowCounterNext are written by generateIntegrityState and getAccessToken;
     * each write is taken modulo 128, so starting from 0 and 1 they stay within 0 to 127.
     */
    private static int flowCounter;
    private static int flowCounterNext;
    /**
     * The three key parts are each XORed with the same long constant and folded into every
     * character decryptString produces.
     */
    private static long cipherKeyLong;
    private static int cipherKeyInt;
    private static char cipherKeyChar;
    /**
     * Gson fills this field from the JSON key access_token when the response is deserialized.
     */
    @SerializedName("access_token")
    private Utf8ByteString accessToken;

    static {
        // Both byte tables are installed before the counters and key parts. The decoders only run
        // later, from decryptString and generateIntegrityState, so they see non-null tables.
        initNameTable();
        cipherCounter = 0;
        cipherCounterNext = 1;
        initMethodNameTable();
        flowCounter = 0;
        flowCounterNext = 1;
        cipherKeyLong = -8493280004303120648L;
        cipherKeyInt = -577399048;
        cipherKeyChar = '\u8eae';
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decryptString(String tableSource, String encoded, int tableOffset, String keySource, char keyMask, Object[] result) {
        try {
            Object keyArray;
            // A null keySource or tableSource passes through unchanged, but its length is read a
            // few lines below, so callers must supply non-null key, table and encoded strings.
            if (keySource != null) {
                cipherCounter = (cipherCounterNext + 111) % 128;
                keyArray = keySource.toCharArray();
            } else {
                keyArray = keySource;
            }
            char[] keyChars = (char[]) keyArray;
            char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
            Object tableArray;
            if (tableSource != null) {
                cipherCounter = (cipherCounterNext + 19) % 128;
                tableArray = tableSource.toCharArray();
            } else {
                tableArray = tableSource;
            }
            char[] tableChars = (char[]) tableArray;
            // state carries the running position (count) and the character (letter) that is read
            // after the reflective steps of each pass.
            CharCount state = new CharCount();
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            int tableLength = tableChars.length;
            char[] table = new char[tableLength];
            // The loop rewrites both key and table, so it works on copies and leaves the char
            // arrays it was given unchanged.
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            System.arraycopy(tableChars, 0, table, 0, tableLength);
            // key needs at least one char and table at least three. keyMask and tableOffset are
            // applied once here, before any character is produced.
            key[0] ^= keyMask;
            table[2] += (char) tableOffset;
            int length = encodedChars.length;
            char[] decoded = new char[length];
            state.count = 0;
            cipherCounterNext = (cipherCounter + 21) % 128;
            // Each pass produces one output char. count advances only at the end of a pass in
            // which all four reflective steps succeeded.
            while (state.count < length) {
                Throwable error;
                // Any exception in the four steps leaves this block for the unwrapping code after
                // it, so no partial pass is recorded.
                failed: {
                    int first;
                    int second;
                    try {
                        Object[] firstArgs = {state};
                        // The first step is looked up by id. When lookup returns null, it is
                        // resolved, cast to Method and invoked statically with state, and its
                        // Integer result becomes the table index first.
                        Object firstMethod = ReflectionCache.lookup(1578291187);
                        if (firstMethod == null) {
                            firstMethod = ReflectionCache.resolve(95 - MotionEvent.axisFromString(""),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 48,
                                    (char) View.resolveSizeAndState(0, 0, 0), 1933679230, false, "",
                                    new Class[]{Object.class});
                        }
                        first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = ReflectionCache.lookup(-1072945908);
                        if (secondMethod == null) {
                            // The offset, length and mask handed to resolve are computed from
                            // platform calls and passed along with the numeric id.
                            int resolveOffset = 2340 - (ViewConfiguration.getTouchSlop() >> 8);
                            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            int resolveLength = (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 46;
                            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                            char resolveMask = (char) (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
                            byte nameOffset = (byte) 0;
                            byte nameStep = (byte) nameOffset;
                            // The name argument comes from decodeName with start 0, so it is
                            // always a one-character string.
                            secondMethod = ReflectionCache.resolve(resolveOffset, resolveLength, resolveMask, -312512383, false,
                                    decodeName(nameOffset, nameStep, (byte) nameStep),
                                    new Class[]{Object.class});
                        }
                        second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    // Indexing with count % 4 cycles through the first four key chars, so key must
                    // hold at least four entries. first must fall within table.
                    int scaledKey = key[state.count % 4] * 32718;
                    char tableChar = table[first];
                    Object[] updateArgs;
                    Object updateMethod;
                    try {
                        updateArgs = new Object[3];
                        updateArgs[2] = (int) tableChar;
                        updateArgs[1] = scaledKey;
                        updateArgs[0] = state;
                        updateMethod = ReflectionCache.lookup(1824875214);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    Class<Integer> intType = int.class;
                    try {
                        // The third step takes state and two ints. Its return value is ignored,
                        // and the lines after it read state.letter.
                        if (updateMethod == null) {
                            int resolveOffset = 922 - android.os.Process.getGidForName("");
                            int resolveLength = 46 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            char resolveMask = (char) (ExpandableListView.getPackedPositionType(0L) + 14416);
                            byte nameOffset = (byte) 0;
                            byte nameStep = (byte) nameOffset;
                            updateMethod = ReflectionCache.resolve(resolveOffset, resolveLength, resolveMask, 1100363587, false,
                                    decodeName(nameOffset, nameStep, (byte) (nameStep + 1)),
                                    new Class[]{Object.class, intType, intType});
                        }
                        ((Method) updateMethod).invoke(null, updateArgs);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    // second indexes both key and table, so it must be within the bounds of both
                    // arrays.
                    int scaledSecond = key[second] * 32718;
                    char tableCharAgain = table[first];
                    char mixed;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) tableCharAgain;
                        mixArgs[0] = scaledSecond;
                        Object mixMethod = ReflectionCache.lookup(-518940062);
                        if (mixMethod == null) {
                            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int resolveOffset = 924 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
                            long uptimeNanos = SystemClock.elapsedRealtimeNanos();
                            int resolveLength = 47 - (uptimeNanos < 0L ? -1 : uptimeNanos == 0L ? 0 : 1);
                            char resolveMask = (char) (14416 - View.MeasureSpec.getSize(0));
                            byte nameOffset = (byte) 0;
                            byte nameStep = (byte) nameOffset;
                            mixMethod = ReflectionCache.resolve(resolveOffset, resolveLength, resolveMask, -868036625, false,
                                    decodeName(nameOffset, nameStep, (byte) (nameStep + 3)),
                                    new Class[]{intType, intType});
                        }
                        // The fourth step combines the scaled key char and the table char, and its
                        // Character result replaces table[second].
                        mixed = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    // key and table are both rewritten at index second before the next pass, so
                    // each output char depends on every earlier pass.
                    table[second] = mixed;
                    char current = key[second] = state.letter;
                    int position = state.count;
                    // The output char is letter XOR the encoded char XOR each of the three key
                    // parts after its XOR with the shared constant, truncated to char.
                    decoded[position] = (char) (int) (current ^ encodedChars[position] ^ (cipherKeyLong ^ 0x8a21ced5dd9596f8L)
                            ^ (int) (cipherKeyInt ^ 0x8a21ced5dd9596f8L)
                            ^ (char) (int) (cipherKeyChar ^ 0x8a21ced5dd9596f8L));
                    state.count = position + 1;
                    continue;
                }
                // Method.invoke wraps a step's exception in InvocationTargetException. Throwing
                // the cause surfaces the step's own exception, and a throwable without a cause is
                // thrown as it is.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // result[0] is written only after every position has been produced; on any failure it
            // is left untouched.
            result[0] = new String(decoded);
        } catch (Throwable undeclared) {
            // rethrow lets any throwable, checked or not, escape this method, which declares none.
            throw rethrow(undeclared);
        }
    }

    // Returns {expected value holder, detail, hash holder, original value holder}.
    public static Object[] generateIntegrityState(int value, int seed) {
        // Every path builds a fresh array: slot 0 holds value XOR a flag (XOR 0 when unflagged),
        // slot 1 holds null or a line read from a file, slot 2 a hash and slot 3 value itself. The
        // flag is 1 when a probe method returns true, 2 when the probe stage throws, 0xa when the
        // runtime expression below equals 1, and 0x14 when the file checks line up.
        try {
            Object[] state;
            resolved: {
                failed: {
                    Exception error;
                    try {
                        int firstOffset = -1710635615 - KeyEvent.getDeadChar(0, 0);
                        char firstMask = (char) (TextUtils.getTrimmedLength("") + 31654);
                        // The two decoded, interned strings are names of no-argument methods,
                        // tried in turn on a class whose name is also decoded.
                        String[] methodNames = new String[2];
                        Object[] firstResult = new Object[1];
                        decryptString("\0\0\0\0",
                                "",
                                firstOffset, "", firstMask, firstResult);
                        methodNames[0] = ((String) firstResult[0]).intern();
                        int secondOffset = ExpandableListView.getPackedPositionType(0L);
                        char secondMask = (char) (45903 - View.combineMeasuredStates(0, 0));
                        Object[] secondResult = new Object[1];
                        decryptString("\0\0\0\0",
                                "",
                                secondOffset, "", secondMask, secondResult);
                        methodNames[1] = ((String) secondResult[0]).intern();
                        int index = 0;
                        while (true) {
                            // index reaching 2 means neither probe returned true, and that outcome
                            // records value unflagged.
                            if (index >= 2) {
                                state = new Object[4];
                                int[] expected = (int[]) (state[0] = new int[1]);
                                state[2] = new int[1];
                                ((int[]) (state[3] = new int[1]))[0] = value;
                                expected[0] = value;
                                state[1] = null;
                                int priority = Thread.currentThread().getPriority();
                                int inverted = ~priority;
                                // Every hash slot is filled the same way: a mixer result seeded by
                                // seed goes through a 13, 17, 5 xorshift. For mixer output 1: 1 ^
                                // (1 << 13) = 8193, then 8193 ^ (8193 >>> 17) = 8193, then 8193 ^
                                // (8193 << 5) = 8193 ^ 262176 = 270369.
                                int mixed = IntMixer.mix(priority | 0x8828011, 54,
                                        (~(inverted | 0x530706a) | (~(0xfacf8f95 | priority) | 0x8828011)) * 54
                                        + ((~(0x8928039 | inverted) | 0x5207042) * -108 - 2010345741), seed);
                                int shifted = mixed ^ mixed << 13;
                                int shuffled = shifted ^ shifted >>> 17;
                                ((int[]) state[2])[0] = shuffled ^ shuffled << 5;
                                break resolved;
                            }
                            String methodName = methodNames[index];
                            int classOffset = android.os.Process.getGidForName("") + 1;
                            char classMask = (char) (1822 - ImageFormat.getBitsPerPixel(0));
                            Object[] classResult = new Object[1];
                            decryptString("\0\0\0\0",
                                    "",
                                    classOffset, "", classMask, classResult);
                            // Class.forName and getMethod throw on a name they cannot find, and
                            // that exception goes to the failed block and flag 2.
                            Class probe = Class.forName(((String) classResult[0]).intern());
                            // The result is unboxed from Boolean. True ends the loop early and
                            // leads to flag 1, while a failed call or cast goes to flag 2.
                            if ((Boolean) probe.getMethod(methodName).invoke(probe, null)) {
                                break;
                            }
                            index++;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    // Reached only through the break above, after a probe returned true.
                    flowCounterNext = (flowCounter + 13) % 128;
                    int flagged = value ^ 1;
                    int[] hashSlot;
                    try {
                        state = new Object[4];
                        int[] expected = (int[]) (state[0] = new int[1]);
                        hashSlot = (int[]) (state[2] = new int[1]);
                        ((int[]) (state[3] = new int[1]))[0] = value;
                        expected[0] = flagged;
                        state[1] = null;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    // This branch seeds its hash from value itself; the other branches sample
                    // priority, pid, thread count or IntMixer.nextValue.
                    int hash = HashMixer.mix(~(~value | 0x35df97ff) | 0x1c84a3, 576,
                            (~(0x141c95ff | value) | 0x21c30200) * 576 + 388334051, -154894320, seed);
                    int shifted = hash ^ hash << 13;
                    int shuffled = shifted ^ shifted >>> 17;
                    int mixed = shuffled ^ shuffled << 5;
                    try {
                        hashSlot[0] = mixed;
                        break resolved;
                    } catch (Exception e) {
                        error = e;
                    }
                }
                // Reached through the failed label when decoding, class lookup or a probe call
                // threw an Exception. An Error instead leaves through rethrow. The pid feeds this
                // branch's hash.
                int flagged = value ^ 2;
                state = new Object[4];
                int[] expected = (int[]) (state[0] = new int[1]);
                state[2] = new int[1];
                ((int[]) (state[3] = new int[1]))[0] = value;
                expected[0] = flagged;
                state[1] = null;
                int pid = android.os.Process.myPid();
                int inverted = ~pid;
                int hash = HashMixer.mix(~(pid | 0x2fddd5ee) | (~(inverted | 0xd06f3a35) | 0x2180c502), 168,
                        ~(0xf1efff37 | pid) * 168 + ((~(0x21cdd526 | inverted) | 0xe1000c8) * 168 + 97846699), 16, seed);
                int shifted = hash ^ hash << 13;
                int shuffled = shifted ^ shifted >>> 17;
                ((int[]) state[2])[0] = shuffled ^ shuffled << 5;
            }
            int counter;
            // A flagged result from the probe stage skips every later check and is returned after
            // the counter update at the end.
            if (value != ((int[]) state[0])[0]) {
                counter = flowCounter + 93;
            } else {
                long probeValue;
                try {
                    // This reflective step takes no arguments. Its long result, probeValue, is
                    // combined below with value, free memory and thread priority.
                    Object probeMethod = ReflectionCache.lookup(163398672);
                    if (probeMethod == null) {
                        int resolveOffset = TextUtils.indexOf("", "") + 2340;
                        int resolveLength = 45 - View.resolveSize(0, 0);
                        char resolveMask = (char) (ViewConfiguration.getTapTimeout() >> 16);
                        byte nameOffset = (byte) 0;
                        byte nameStep = (byte) (nameOffset - 1);
                        Object[] nameResult = new Object[1];
                        // With base 0, offset -1 and count 0, decodeMethodName starts from length
                        // 0, position 3 and value 617, so it yields a one-char name.
                        decodeMethodName(nameOffset, nameStep, (byte) (nameStep + 1), nameResult);
                        probeMethod = ReflectionCache.resolve(resolveOffset, resolveLength, resolveMask, 619581853, false,
                                (String) nameResult[0], new Class[0]);
                    }
                    probeValue = (Long) ((Method) probeMethod).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long constant = -323566083;
                long factor = 420;
                long wide = value;
                long allBits = -1;
                long invertedConstant = constant ^ allBits;
                long mixed = ((invertedConstant | probeValue ^ allBits) ^ allBits | (wide ^ allBits | probeValue) ^ allBits) * factor
                        + (-420 * (probeValue | invertedConstant) + (((probeValue | wide) ^ allBits) * factor + (421 * probeValue + -419 * constant)))
                        + -257942016;
                int freeMemory = (int) Runtime.getRuntime().freeMemory();
                int priority = Thread.currentThread().getPriority();
                // Only an exact result of 1 from this combined expression sets flag 0xa. Any other
                // result keeps value unflagged and moves on to the file checks.
                if ((int) (long) ((int) (mixed >> 32) & (~(freeMemory | 0x61aeabc6) | 0x48a6fe8e) * 301
                        + ((~(~freeMemory | 0x9e515439) | ~(0x48a6fe8e | freeMemory)) * -301 + (~(0xbf595579 | freeMemory) * -301 - 1011810174))
                        | (int) mixed
                        & ~(~priority | 0xfbdfffdf) * 501 + ((~(0xfbdfffdf | priority) | 0x11058105) * 501 + 1206906092))
                        == 1) {
                    state = new Object[4];
                    int[] expected = (int[]) (state[0] = new int[1]);
                    state[2] = new int[1];
                    ((int[]) (state[3] = new int[1]))[0] = value;
                    expected[0] = value ^ 0xa;
                    state[1] = null;
                    // The bitwise complement of the active thread count feeds this hash.
                    int threads = ~Thread.activeCount();
                    int hash = HashMixer.mix(~(threads | 0x29456249) | 0x32c713ec, 184, (0x3bc773ed | threads) * 184 - 1901289541, 16, seed);
                    int shifted = hash ^ hash << 13;
                    int shuffled = shifted ^ shifted >>> 17;
                    ((int[]) state[2])[0] = shuffled ^ shuffled << 5;
                } else {
                    state = new Object[4];
                    int[] expected = (int[]) (state[0] = new int[1]);
                    int[] hashSlot = (int[]) (state[2] = new int[1]);
                    ((int[]) (state[3] = new int[1]))[0] = value;
                    expected[0] = value;
                    state[1] = null;
                    int inverted = ~value;
                    int hash = IntMixer.mix(~(inverted | 0x1e50db98) | ~(0x108deaf4 | inverted), 865,
                            ~(value | 0x1e50db98) * 865 + ((~(0xe1af2467 | inverted) | 0x108deaf4) * -865 + 1820316432), seed);
                    int shifted = hash ^ hash << 13;
                    int shuffled = shifted ^ shifted >>> 17;
                    hashSlot[0] = shuffled ^ shuffled << 5;
                }
                // Only an unflagged state reaches the three file checks. The 0xa case falls
                // through to the counter update at the end.
                if (value == ((int[]) state[0])[0]) {
                    String firstLine;
                    // The two labels separate three outcomes. firstLine keeps the read line only
                    // when the file is readable and its first line differs from the decoded
                    // expected string; a match, an unreadable file or a failed read each leave
                    // firstLine null.
                    firstCheckDone: {
                        firstCheckCleared: {
                            try {
                                int pathOffset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                                char pathMask = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 8417);
                                Object[] pathResult = new Object[1];
                                decryptString("\0\0\0\0",
                                        "",
                                        pathOffset, "", pathMask, pathResult);
                                File file = new File(((String) pathResult[0]).intern());
                                // An unreadable file also skips the counter update below.
                                if (!file.canRead()) {
                                    break firstCheckCleared;
                                }
                                Reader reader = new FileReader(file);
                                BufferedReader bufferedReader = new BufferedReader(reader);
                                boolean matches;
                                try {
                                    firstLine = bufferedReader.readLine();
                                    int expectedOffset = (ViewConfiguration.getTouchSlop() >> 8) + 389844513;
                                    char expectedMask = (char) (4834 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                    Object[] expectedResult = new Object[1];
                                    decryptString("\0\0\0\0", "", expectedOffset, "", expectedMask, expectedResult);
                                    matches = firstLine.equals(((String) expectedResult[0]).intern());
                                } catch (Throwable e) {
                                    // Both streams are closed and the throwable is rethrown. A
                                    // null first line makes equals throw, and the catch below then
                                    // treats it like a matching line.
                                    reader.close();
                                    bufferedReader.close();
                                    throw e;
                                }
                                if (!matches) {
                                    reader.close();
                                    bufferedReader.close();
                                    break firstCheckDone;
                                }
                                reader.close();
                                bufferedReader.close();
                            } catch (Exception e) {
                                // a failed read is treated like a matching line
                            }
                            // Runs after a match or a failed read, but not after a mismatch or an
                            // unreadable file.
                            flowCounter = (flowCounterNext + 85) % 128;
                        }
                        firstLine = null;
                    }
                    // secondMatches is true only for a readable file whose first line equals its
                    // decoded string. Any Exception, including a null line, makes it false.
                    boolean secondMatches;
                    try {
                        int pathOffset = TextUtils.getCapsMode("", 0, 0) + 1429484351;
                        char pathMask = (char) (TextUtils.getTrimmedLength("") + 9849);
                        Object[] pathResult = new Object[1];
                        decryptString("\0\0\0\0",
                                "",
                                pathOffset, "", pathMask, pathResult);
                        File file = new File(((String) pathResult[0]).intern());
                        if (file.canRead()) {
                            Reader reader = new FileReader(file);
                            BufferedReader bufferedReader = new BufferedReader(reader);
                            try {
                                String line = bufferedReader.readLine();
                                int expectedOffset = -4257908 - (ViewConfiguration.getScrollBarSize() >> 8);
                                char expectedMask = (char) (38192 - (ViewConfiguration.getEdgeSlop() >> 16));
                                Object[] expectedResult = new Object[1];
                                decryptString("\0\0\0\0", "", expectedOffset, "", expectedMask, expectedResult);
                                secondMatches = line.equals(((String) expectedResult[0]).intern());
                            } finally {
                                // The finally block closes both streams whether or not the
                                // comparison threw.
                                reader.close();
                                bufferedReader.close();
                            }
                        } else {
                            secondMatches = false;
                        }
                    } catch (Exception e) {
                        secondMatches = false;
                    }
                    if (secondMatches) {
                        // The third check repeats the second with a separately decoded path and
                        // expected string.
                        boolean thirdMatches;
                        try {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int pathOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
                            char pathMask = (char) View.MeasureSpec.getMode(0);
                            Object[] pathResult = new Object[1];
                            decryptString("\0\0\0\0",
                                    "",
                                    pathOffset, "", pathMask, pathResult);
                            File file = new File(((String) pathResult[0]).intern());
                            if (file.canRead()) {
                                Reader reader = new FileReader(file);
                                BufferedReader bufferedReader = new BufferedReader(reader);
                                try {
                                    String line = bufferedReader.readLine();
                                    int expectedOffset = TextUtils.indexOf("", '0', 0, 0) - 4257907;
                                    char expectedMask = (char) (Color.alpha(0) + 38192);
                                    Object[] expectedResult = new Object[1];
                                    decryptString("\0\0\0\0", "", expectedOffset, "", expectedMask, expectedResult);
                                    thirdMatches = line.equals(((String) expectedResult[0]).intern());
                                } finally {
                                    reader.close();
                                    bufferedReader.close();
                                }
                            } else {
                                thirdMatches = false;
                            }
                        } catch (Exception e) {
                            thirdMatches = false;
                        }
                        // The 46 and 73 literals only restate thirdMatches: the test passes
                        // exactly when it is true.
                        if ((thirdMatches ? 46 : 73) != 73) {
                            flowCounter = (flowCounterNext + 49) % 128;
                            // Flag 0x14 needs the second and third checks to match and the first
                            // file to give a mismatching line, which is stored in slot 1.
                            if (firstLine != null) {
                                state = new Object[4];
                                int[] expected = (int[]) (state[0] = new int[1]);
                                state[2] = new int[1];
                                ((int[]) (state[3] = new int[1]))[0] = value;
                                expected[0] = value ^ 0x14;
                                state[1] = firstLine;
                                // IntMixer.nextValue supplies the base for this hash instead of a
                                // runtime sample.
                                int base = IntMixer.nextValue();
                                int hash = HashMixer.mix(~(~base | 0xff150e76) | 0x280081, -964,
                                        (~(0xff150e76 | base) | 0xf32800e5) * -964 + 622581467, 16, seed);
                                int shifted = hash ^ hash << 13;
                                int shuffled = shifted ^ shifted >>> 17;
                                ((int[]) state[2])[0] = shuffled ^ shuffled << 5;
                                return state;
                            }
                        }
                    }
                    // Every other outcome of the file checks lands here, with value unflagged and
                    // null in slot 1.
                    state = new Object[4];
                    int[] expected = (int[]) (state[0] = new int[1]);
                    state[2] = new int[1];
                    ((int[]) (state[3] = new int[1]))[0] = value;
                    expected[0] = value;
                    state[1] = null;
                    int activeCount = Thread.activeCount();
                    int inverted = ~activeCount;
                    int hash = IntMixer.mix(~(inverted | 0x1e134839), 886,
                            (~(inverted | 0xefafa86a) | 0x1e134839) * -1772
                            + ((~(0x10505795 | activeCount) | 0xe030828 | ~(0xffbfe87b | inverted)) * 886 - 1320551341), seed);
                    int shifted = hash ^ hash << 13;
                    int shuffled = shifted ^ shifted >>> 17;
                    ((int[]) state[2])[0] = shuffled ^ shuffled << 5;
                    flowCounter = (flowCounterNext + 93) % 128;
                    return state;
                }
                // Reached only after flag 0xa, because both returns of the file-check path skip
                // this update.
                counter = flowCounter + 85;
            }
            // The taken offset is 93 for the probe-stage flags and 85 after flag 0xa.
            flowCounterNext = counter % 128;
            return state;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Stores (flowCounter + 45) % 128 into flowCounterNext. It returns the token only when
     * flowCounter + 45 is odd, that is, when flowCounter is even; an even sum runs throw null,
     * which raises NullPointerException. With flowCounter 0, the sum 45 is odd and the token is
     * returned. With flowCounter 1, the sum 46 is even and the call throws.
     */
    public Utf8ByteString getAccessToken() {
        int counter = AccessTokenHolder.flowCounter;
        Utf8ByteString accessToken = this.accessToken;
        int next = counter + 45;
        flowCounterNext = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return accessToken;
    }

    /**
     * Builds 1 - 3*start bytes, each a running sum. current starts at step*2 + 65, plus 3 -
     * 3*shift if nameTable is null, and adds the next table byte for each further position. new
     * String(bytes, 0) maps each byte to a char with a zero high byte. With start 0, last is 0, so
     * one byte is written and returned at once; for step 1 that byte is 67.
     */
    private static String decodeName(byte start, byte shift, byte step) {
        int current = step * 2 + 65;
        byte[] table = nameTable;
        int length = start * 3;
        int position = 3 - shift * 3;
        byte[] chars = new byte[1 - length];
        int last = 0 - length;
        int index;
        if (table == null) {
            current = position + current;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            chars[index] = (byte) current;
            if (index == last) {
                return new String(chars, 0);
            }
            index++;
            position++;
            current = table[position] + current;
        }
    }

    /**
     * Fills result[0] with 1 - 4*count chars. current starts at 617 - 2*base, or at last -
     * position when the table is null, and each further char subtracts the next methodNameTable
     * byte, read from index offset + 5 onward. With count 0, one char is stored before the table
     * is read.
     */
    private static void decodeMethodName(short base, byte offset, short count, Object[] result) {
        int length = count * 4;
        int position = offset + 4;
        byte[] table = methodNameTable;
        int current = 617 - base * 2;
        char[] chars = new char[1 - length];
        int last = 0 - length;
        int index;
        if (table == null) {
            current = last + -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            chars[index] = (char) current;
            if (index == last) {
                result[0] = new String(chars);
                return;
            }
            byte delta = table[position];
            index++;
            current += -delta;
        }
    }

    /**
     * Replaces the table that decodeMethodName reads, and its seed, with new values. It is called
     * from the static initializer.
     */
    public static void initMethodNameTable() {
        methodNameTable = new byte[]{};
        methodNameSeed = 131;
    }

    /**
     * Replaces the table that decodeName reads, and its seed, with new values. It is called first
     * in the static initializer.
     */
    public static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 74;
    }

    /**
     * T is erased, so the cast does nothing at runtime and the original throwable propagates even
     * if it is checked. The RuntimeException return type lets callers write throw rethrow(e) so
     * the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
