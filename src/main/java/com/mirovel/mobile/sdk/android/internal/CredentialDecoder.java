/*
 * Turns credential strings into decoded text by running their bytes through a TextCodec, and
 * builds a session result by signing a joined token with an EcKeyStoreManager and decoding the
 * signature. requestSession wraps a CallableTask14 in d_2 and gives g a Function whose apply takes
 * a Pair. That Function's toResponse joins the pair around a decoded separator, sends the token
 * through decodeToken and decodeAsync, and hands the decoded signature to a PairToResultMapper,
 * which builds a StringTriple. decryptString, decodeChars and decodeConstant rebuild text from
 * static tables that the static initializer sets up, and ReflectionCache supplies Method objects
 * by integer key for reflective calls. detectTampering uses these helpers to run staged
 * environment checks and returns a four-slot array.
 */
package com.mirovel.mobile.sdk.android.internal;

import text.CharsetConstants;

import F4.d_2;
import F4.g_2;
import F4.i_2;

import O4.e_2;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import j5.j_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

import kotlin.Pair;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

/**
 * Instances hold one TextCodec and one EcKeyStoreManager. Every other field is static, so the
 * counters, flags and tables are shared by all instances.
 */
public final class CredentialDecoder {
    /**
     * Shared counters kept in 0..127. Each update sets one counter to the other plus a constant,
     * modulo 128, and some methods test the parity of the sum. Example: with cursorB at 1,
     * getDecoder sets cursorA to (1 + 119) % 128 = 120.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * Codec that decodePair uses for both strings. Through getDecoder, the mapper that decodeAsync
     * attaches to a signature uses it too.
     */
    private final TextCodec decoder;
    /**
     * Supplies signAsync, which decodeAsync calls with the token bytes.
     */
    private final EcKeyStoreManager source;
    /**
     * Lookup table for decryptString. Each entry first goes through a reflective int-to-char call,
     * and the loops index the mapped copy, not this array.
     */
    private static char[] charTable = new char[]{};
    /**
     * Argument of the reflective int method whose result decryptString subtracts from every
     * looked-up char.
     */
    private static int mixKey = -80595281;
    /**
     * With flagB, picks the source that decryptString reads: flagB reads keyBytes, otherwise flagA
     * reads encryptedChars, otherwise encryptedArray is read.
     */
    private static boolean flagA = true;
    /**
     * Set by initScrambleTable. ORed with 0x26, it gives the first argument that decryptString
     * passes to decodeConstant.
     */
    private static int scrambleSeed = 0;
    /**
     * Set by initScrambleKey. detectTampering passes scrambleOffset - 5 to decodeChars.
     */
    private static int scrambleOffset = 0;
    /**
     * Byte deltas that decodeChars reads after its first char.
     */
    private static byte[] scrambleKey = null;
    /**
     * Byte deltas that decodeConstant reads after its first byte.
     */
    private static byte[] scrambleTable = null;
    /**
     * Counters reassigned inside decryptString. Their parity picks the start index of the flag
     * loops.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private static boolean flagB = true;

    static {
        // initScrambleTable runs before initScrambleKey, and both run before any static method can
        // read the tables or offsets.
        initScrambleTable();
        stateA = 0;
        stateB = 1;
        initScrambleKey();
    }

    /**
     * Stores both collaborators as given, with no null check. A null decoder or source fails only
     * when a decode or sign path later uses it.
     */
    public CredentialDecoder(TextCodec decoder, EcKeyStoreManager source) {
        this.decoder = decoder;
        this.source = source;
    }

    /**
     * Sets scrambleOffset to 5, so the decodeChars call in detectTampering receives 0 for all
     * three arguments.
     */
    public static void initScrambleKey() {
        scrambleKey = new byte[]{};
        scrambleOffset = 5;
    }

    /**
     * Sets scrambleSeed to 17, so decryptString passes 17 | 0x26 = 55 to decodeConstant.
     */
    public static void initScrambleTable() {
        scrambleTable = new byte[]{};
        scrambleSeed = 17;
    }

    // Decodes an obfuscated string into output[0].
    private static void decryptString(String encryptedData, String passwordHash, int[] encryptedArray, int n, Object[] output) {
        // All the work sits in one try, so anything thrown, checked or not, leaves through rethrow
        // without a throws clause.
        try {
            Object keySource = passwordHash;
            // keyBytes stays null when passwordHash is null. Only the flagB path reads it.
            if (passwordHash != null) {
                stateB = (stateA + 61) % 128;
                keySource = passwordHash.getBytes("");
            }
            byte[] keyBytes = (byte[]) keySource;
            Object charSource;
            // A null encryptedData gives null encryptedChars. Every call in this file passes null
            // for both encryptedData and encryptedArray.
            if (encryptedData != null) {
                int counter = stateB + 57;
                stateA = counter % 128;
                if (counter % 2 != 0) {
                    encryptedData.toCharArray();
                    throw null;
                }
                charSource = encryptedData.toCharArray();
            } else {
                charSource = encryptedData;
            }
            char[] encryptedChars = (char[]) charSource;
            // IndexState carries start and end for the two flag loops. Those loops never change
            // start themselves, so each ends only when the method under ReflectionCache key
            // -124839421, invoked with indexState as both arguments, moves start to end.
            IndexState indexState = new IndexState();
            // The local table starts as charTable. When charTable is non-null, it is replaced by a
            // copy whose chars have each gone through the reflective int-to-char method, and
            // charTable itself is left unchanged.
            char[] table = charTable;
            Class<Integer> intClass = int.class;
            Throwable failure;
            failed: {
                if (table != null) {
                    int length = table.length;
                    char[] mappedTable = new char[length];
                    int position = 0;
                    while (position < length) {
                        int counter = stateA + 19;
                        stateB = counter % 128;
                        if (counter % 2 == 0) {
                            char tableChar = table[position];
                            char charValue;
                            try {
                                Object[] args = {(int) tableChar};
                                // ReflectionCache.get returns null on a miss. Only then are the
                                // resolve arguments built, from platform call results plus
                                // constants.
                                Object method = ReflectionCache.get(-1999282790);
                                if (method == null) {
                                    int first = (ViewConfiguration.getTouchSlop() >> 8) + 876;
                                    int second = 47 - (KeyEvent.getMaxKeyCode() >> 16);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    char marker = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                    byte b = (byte) (scrambleSeed | 0x26);
                                    byte b1 = (byte) -1;
                                    method = ReflectionCache.resolve(first, second, marker, -1517942761, false,
                                            decodeConstant(b, b1, (byte) (b1 + 1)), new Class[]{intClass});
                                }
                                // Static call: the receiver is null and the boxed char code is the
                                // only argument.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Any failure leaves the labeled block with the throwable kept, so
                                // it can be unwrapped after the block.
                                failure = e;
                                break failed;
                            }
                            mappedTable[position] = charValue;
                            position /= 0;
                            continue;
                        }
                        char tableChar = table[position];
                        char charValue;
                        try {
                            Object[] args = {(int) tableChar};
                            Object method = ReflectionCache.get(-1999282790);
                            if (method == null) {
                                int first = 876 - TextUtils.indexOf("", "", 0);
                                int second = TextUtils.indexOf("", "", 0) + 47;
                                char marker = (char) View.MeasureSpec.getSize(0);
                                byte b = (byte) (scrambleSeed | 0x26);
                                byte b1 = (byte) -1;
                                method = ReflectionCache.resolve(first, second, marker, -1517942761, false,
                                        decodeConstant(b, b1, (byte) (b1 + 1)), new Class[]{intClass});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        // Chars are mapped in order from position 0 upward, each into the same
                        // index of mappedTable.
                        mappedTable[position] = charValue;
                        position++;
                    }
                    table = mappedTable;
                }
                // mixValue comes from one reflective int-to-int call on mixKey. It is subtracted
                // from every char that the loops below produce.
                int mixSeed = mixKey;
                int mixValue;
                try {
                    Object[] args = {mixSeed};
                    Object method = ReflectionCache.get(-1640205964);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int first = 526 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        int second = (ViewConfiguration.getTouchSlop() >> 8) + 47;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        char marker = (char) (21845
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        byte b = (byte) 2;
                        byte b1 = (byte) (b - 3);
                        method = ReflectionCache.resolve(first, second, marker, -1284561671, false,
                                decodeConstant(b, b1, (byte) (b1 + 1)), new Class[]{intClass});
                    }
                    mixValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                // flagB path: the output length is keyBytes.length, and the start index is 0 or 1
                // depending on the parity of stateB + 79.
                if (flagB) {
                    int counter = stateB + 79;
                    stateA = counter % 128;
                    char[] decryptedChars;
                    if (counter % 2 != 0) {
                        decryptedChars = new char[indexState.end = keyBytes.length];
                        indexState.start = 1;
                    } else {
                        decryptedChars = new char[indexState.end = keyBytes.length];
                        indexState.start = 0;
                    }
                    while (true) {
                        int index = indexState.start;
                        int last = indexState.end;
                        if (index >= last) {
                            // Writes the result and returns, so the later branches run only when
                            // this flag is false.
                            output[0] = new String(decryptedChars);
                            return;
                        }
                        last--;
                        // Reads the source back to front: with end 4, index 0 takes keyBytes[3]
                        // and index 1 takes keyBytes[2]. n is added to the byte before it indexes
                        // the table, and mixValue is then subtracted.
                        decryptedChars[index] = (char) (table[keyBytes[last - index] + n] - mixValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexState;
                            args[0] = indexState;
                            Object method = ReflectionCache.get(-124839421);
                            if (method == null) {
                                int first = 1347 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                int second = Color.red(0) + 55;
                                char marker = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                method = ReflectionCache.resolve(first, second, marker, -706982002, false,
                                        decodeConstant(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                    }
                }
                // flagA path: the same scheme over encryptedChars, starting at 0 or 1 by the
                // parity of stateB + 109.
                if (flagA) {
                    int counter = stateB + 109;
                    stateA = counter % 128;
                    char[] decryptedChars;
                    if (counter % 2 != 0) {
                        decryptedChars = new char[indexState.end = encryptedChars.length];
                        indexState.start = 1;
                    } else {
                        decryptedChars = new char[indexState.end = encryptedChars.length];
                        indexState.start = 0;
                    }
                    while (true) {
                        int index = indexState.start;
                        int last = indexState.end;
                        if (index >= last) {
                            output[0] = new String(decryptedChars);
                            return;
                        }
                        stateA = (stateB + 31) % 128;
                        last--;
                        // Unlike the flagB path, n is subtracted from the source char before the
                        // table lookup.
                        decryptedChars[index] = (char) (table[encryptedChars[last - index] - n] - mixValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexState;
                            args[0] = indexState;
                            Object method = ReflectionCache.get(-124839421);
                            if (method == null) {
                                int first = 1347 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                int second = (byte) KeyEvent.getModifierMetaStateMask() + 56;
                                char marker = (char) View.MeasureSpec.getSize(0);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                method = ReflectionCache.resolve(first, second, marker, -706982002, false,
                                        decodeConstant(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                    }
                }
                // Fallback when both flags are false. It reads encryptedArray with its own
                // index++, so this loop ends by itself after encryptedArray.length steps.
                int index = 0;
                char[] decryptedChars = new char[indexState.end = encryptedArray.length];
                while (true) {
                    indexState.start = index;
                    index = indexState.start;
                    int last = indexState.end;
                    if (index >= last) {
                        break;
                    }
                    last--;
                    // Example: with three elements, indices 0, 1 and 2 read encryptedArray[2], [1]
                    // and [0].
                    decryptedChars[index] = (char) (table[encryptedArray[last - index] - n] - mixValue);
                    index++;
                }
                output[0] = new String(decryptedChars);
                return;
            }
            // A reflective invoke wraps the target's exception, so the cause is thrown when
            // present, otherwise the throwable itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Static accessor that the Function in decodeAsync uses to reach the decoder field of the
     * enclosing instance. It also steps cursorA and cursorB.
     */
    public static final TextCodec getDecoder(CredentialDecoder credentialDecoder) {
        int counter = cursorA = (cursorB + 119) % 128;
        TextCodec decoder = credentialDecoder.decoder;
        int next = counter + 39;
        cursorB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return decoder;
    }

    /**
     * Public static entry point. It decodes both strings through decodeBoth, which calls
     * decodePair on the given instance, then steps cursorB.
     */
    public static Pair decodeCredentials(CredentialDecoder credentialDecoder, String full, String email) {
        int counter = cursorA + 17;
        cursorB = counter % 128;
        int parity = counter % 2;
        Pair result = decodeBoth(credentialDecoder, full, email);
        if (parity == 0) {
            int unused = 92 / 0;
        }
        cursorB = (cursorA + 85) % 128;
        return result;
    }

    /**
     * Static bridge to decodeAsync, called from toResponse in requestSession.
     */
    public static final D_2 decodeToken(CredentialDecoder credentialDecoder, String token) {
        cursorA = (cursorB + 5) % 128;
        D_2<String> result = credentialDecoder.decodeAsync(token);
        cursorA = (cursorB + 13) % 128;
        return result;
    }

    /**
     * Delegates to decodePair, advancing cursorB before the call and cursorA after it.
     */
    private static final Pair decodeBoth(CredentialDecoder credentialDecoder, String full, String email) {
        cursorB = (cursorA + 93) % 128;
        Pair<String, String> result = credentialDecoder.decodePair(full, email);
        int counter = cursorB + 51;
        cursorA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Encodes the token with CharsetConstants.textCharset and passes the bytes to
     * source.signAsync. It then gives j a Function that decodes each emitted byte array through
     * decoder. A null token throws NullPointerException at getBytes.
     */
    private final D_2<String> decodeAsync(String token) {
        EcKeyStoreManager keyStoreManager = source;
        byte[] bytes = token.getBytes(CharsetConstants.textCharset);
        j_2.d(bytes, "");
        g_2 result = keyStoreManager.signAsync(bytes).j(new Function() {
            // Counters of this Function class, shared by every instance that decodeAsync creates.
            private static int counterA = 1;
            private static int counterB;

            @Override
            public Object apply(Object input) {
                int current = counterB;
                // ((c | 0x7b) << 1) - (c ^ 0x7b) equals c + 0x7b, because twice a | b minus a ^ b
                // is a + b. With counterB at 0 the result is 123.
                int next = ((current | 0x7b) << 1) - (current ^ 0x7b);
                counterA = next % 128;
                int parity = next % 2;
                byte[] bytes = (byte[]) input;
                if (parity == 0) {
                    decodeBytes(bytes);
                    throw null;
                }
                return decodeBytes(bytes);
            }

            public final String decodeBytes(byte[] bytes) {
                int current = counterA;
                int shared = current & 0x5d;
                // These three steps reduce to counterA + 0x5d: doubled is 2(c | 0x5d), negated is
                // -(c ^ 0x5d), and the next line adds them. With counterA at 123 the sum is 216,
                // and 216 % 128 = 88.
                int doubled = (current ^ 0x5d | shared) << 1;
                int negated = -((current | 0x5d) & ~shared);
                int next = ((doubled | negated) << 1) - (negated ^ doubled);
                counterB = next % 128;
                int parity = next % 2;
                // Goes through the enclosing instance, so the signature is decoded with the same
                // codec that decodePair uses.
                String result = CredentialDecoder.getDecoder(CredentialDecoder.this).decode(bytes);
                if (parity != 0) {
                    int unused = 36 / 0;
                }
                return result;
            }
        });
        int counter = cursorA + 31;
        cursorB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Decodes each string on its own with the same codec, after encoding both with
     * CharsetConstants.textCharset, and returns them in argument order as (full, email). A null
     * argument throws NullPointerException at getBytes, before that string's decode runs.
     */
    private final Pair<String, String> decodePair(String full, String email) {
        TextCodec decoder = this.decoder;
        Charset charset = CharsetConstants.textCharset;
        byte[] fullBytes = full.getBytes(charset);
        j_2.d(fullBytes, "");
        String decodedFull = decoder.decode(fullBytes);
        TextCodec emailDecoder = this.decoder;
        byte[] emailBytes = email.getBytes(charset);
        j_2.d(emailBytes, "");
        String decodedEmail = emailDecoder.decode(emailBytes);
        Pair<String, String> result = new Pair<>(decodedFull, decodedEmail);
        int counter = cursorA + 5;
        cursorB = counter % 128;
        if (counter % 2 == 0) {
            int unused = 53 / 0;
        }
        return result;
    }

    /**
     * Builds the session chain: d_2 wraps a CallableTask14 over this instance and both strings, g
     * is given the Function below, whose apply expects a Pair, and q is applied with e_2.b.
     */
    public final D_2<StringTriple> requestSession(String full, String email) {
        CallableTask14 task = new CallableTask14(this, full, email);
        i_2 result = new d_2(task, 2).g(new Function() {
            // Static state of the anonymous Function: seedValue keys decryptTokens, keyBytes feeds
            // decodeName, and stateA to stateD are counters.
            private static long seedValue;
            private static int stateC;
            private static byte[] keyBytes = null;
            private static int stateD;
            private static int keyOffset = 0;
            private static int stateA;
            private static int stateB;

            static {
                // initKeyBytes must run before decodeName can read keyBytes.
                initKeyBytes();
                stateA = 0;
                stateB = 1;
                stateC = 0;
                stateD = 1;
                seedValue = -8921951990728602684L;
            }

            // Decodes an obfuscated string into output[0].
            private static void decryptTokens(String encryptedData, int n, Object[] output) {
                Object charSource;
                // A null input gives a null char array, which is passed to StateHolder.prepare as
                // it is.
                if (encryptedData != null) {
                    stateA = (stateB + 117) % 128;
                    charSource = encryptedData.toCharArray();
                } else {
                    charSource = encryptedData;
                }
                char[] encryptedChars = (char[]) charSource;
                StateHolder indexState = new StateHolder();
                // prepare receives the seed XORed with a constant and returns chars whose first
                // four act as a header. Each char from index 4 on is XORed with the header char at
                // offset % 4, and only the chars after the header are returned.
                char[] chars = StateHolder.prepare(seedValue ^ 0xb3074ea19816a7ffL, encryptedChars, n);
                indexState.offset = 4;
                while (true) {
                    int offset = indexState.offset;
                    if (offset >= chars.length) {
                        break;
                    }
                    int position = indexState.length = offset - 4;
                    // Example: at offset 6, position is 2 and the char is XORed with chars[2]. The
                    // reflective call then gets that value, 2 and seedValue as longs, and returns
                    // the replacement char.
                    long mixed = chars[offset] ^ chars[offset % 4];
                    long positionValue = position;
                    long seed = seedValue;
                    Throwable failure;
                    failed: {
                        char charValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = seed;
                            args[1] = positionValue;
                            args[0] = mixed;
                            Object method = ReflectionCache.get(970924109);
                            if (method == null) {
                                int first = 1729 - ExpandableListView.getPackedPositionChild(0L);
                                int second = TextUtils.lastIndexOf("", '0', 0) + 49;
                                char marker = (char) View.combineMeasuredStates(0, 0);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                String name = decodeName(b, b1, (byte) (b1 + 1));
                                Class[] types = new Class[3];
                                Class<Long> longClass = long.class;
                                types[0] = longClass;
                                types[1] = longClass;
                                types[2] = longClass;
                                method = ReflectionCache.resolve(first, second, marker, 344749504, false, name, types);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        chars[offset] = charValue;
                        // The loop never advances offset itself. It ends only when the method
                        // under key 878311788, given indexState twice, moves offset to
                        // chars.length.
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexState;
                            args[0] = indexState;
                            Object method = ReflectionCache.get(878311788);
                            if (method == null) {
                                int first = 1824 - Color.blue(0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int second = 47 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                char marker = (char) (-1 - MotionEvent.axisFromString(""));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                method = ReflectionCache.resolve(first, second, marker, 420130017, false,
                                        decodeName(b, b1, (byte) -b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        stateB = (stateA + 31) % 128;
                        continue;
                    }
                    // Throws the wrapped cause of a failed invoke when there is one, otherwise the
                    // failure itself, unchecked.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(failure);
                }
                // Drops the four header chars.
                output[0] = new String(chars, 4, chars.length - 4);
            }

            @Override
            public Object apply(Object input) {
                int counter = stateC + 47;
                stateD = counter % 128;
                int parity = counter % 2;
                Pair pairInput = (Pair) input;
                if (parity == 0) {
                    toResponse(pairInput);
                    throw null;
                }
                H_2 response = toResponse(pairInput);
                int next = stateC + 65;
                stateD = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return response;
            }

            // Joins first, a decoded separator and second into one token, and has decodeToken sign
            // and decode it. j is given a PairToResultMapper holding the original pair, so the
            // decoded String is later paired with both credentials.
            public final H_2 toResponse(Pair<String, String> pair) {
                Object first = pair.getFirst();
                // 33 is only the initial capacity; the builder grows for longer strings.
                StringBuilder builder = new StringBuilder(33).append(first);
                // getMirror returns the char itself when it has no mirrored form, as with '0'
                // (48), so n is 49 - 48 = 1.
                int lengthN = 49 - AndroidCharacter.getMirror('0');
                Object[] output = new Object[1];
                decryptTokens("", lengthN, output);
                g_2 result = decodeToken(CredentialDecoder.this,
                        builder.append(((String) output[0]).intern()).append(pair.getSecond()).toString())
                        .j(new PairToResultMapper<>(pair));
                int counter = stateD + 107;
                stateC = counter % 128;
                if (counter % 2 != 0) {
                    int unused = 44 / 0;
                }
                return result;
            }

            // Rebuilds bytes from a start value of 106 - 4b, each next byte subtracting keyBytes
            // at the next position, with length 1 - 2s. Both calls pass s = 0, so one byte is
            // written and the method returns before keyBytes is read.
            private static String decodeName(short s, int i, byte b) {
                byte[] bytes = keyBytes;
                int doubled = s * 2;
                int position = i + 4;
                int current = 106 - b * 4;
                byte[] decoded = new byte[1 - doubled];
                int last = 0 - doubled;
                int index = -1;
                if (bytes == null) {
                    current = -position + current;
                    index = -1;
                }
                while (true) {
                    index++;
                    position++;
                    decoded[index] = (byte) current;
                    if (index == last) {
                        // The hibyte constructor puts 0 in each char's high byte, so each char is
                        // the byte read as a value from 0 to 255.
                        return new String(decoded, 0);
                    }
                    current = -bytes[position] + current;
                }
            }

            // Resets keyBytes to a new array and keyOffset to 183.
            public static void initKeyBytes() {
                keyBytes = new byte[]{};
                keyOffset = 183;
            }
        }).q(e_2.b);
        cursorB = (cursorA + 89) % 128;
        return result;
    }

    // Runs environment checks; result[0] holds value, xor-ed with a flag when a check trips.
    public static Object[] detectTampering(int value, int threshold) {
        // Every outcome returns a new four-slot array: [0] is an int[1] status, [1] is a String or
        // null, [2] is an int[1] hash and [3] is an int[1] holding value. value XOR status is 0
        // when nothing tripped, otherwise 1, 2, 10 or 20 for the stage that set it. Example: value
        // 5 with the clock check tripped gives status 15.
        try {
            Object[] result;
            decided: {
                fallback: {
                    int[] hashSlot;
                    Exception failure;
                    // Stage one decodes two method names and, for each name, a class name. It
                    // loads the class and invokes that no-argument method, and the first true
                    // result stops the loop with status value ^ 1.
                    try {
                        int firstLength = 127 - (ViewConfiguration.getScrollBarSize() >> 8);
                        String[] methodNames = new String[2];
                        Object[] firstName = new Object[1];
                        decryptString(null, "",
                                null, firstLength, firstName);
                        methodNames[0] = ((String) firstName[0]).intern();
                        int secondLength = Color.alpha(0) + 127;
                        Object[] secondName = new Object[1];
                        decryptString(null, "",
                                null, secondLength, secondName);
                        methodNames[1] = ((String) secondName[0]).intern();
                        int index = 0;
                        while (true) {
                            // Neither method returned true: the status stays value, and the hash
                            // starts from t.a_2.b over masked bits of totalMemory and threshold.
                            if (index >= 2) {
                                result = new Object[4];
                                int[] status = (int[]) (result[0] = new int[1]);
                                result[2] = new int[1];
                                ((int[]) (result[3] = new int[1]))[0] = value;
                                status[0] = value;
                                result[1] = null;
                                int memory = (int) Runtime.getRuntime().totalMemory();
                                int invertedMemory = ~memory;
                                int mixed = t.a_2.b(~(memory | 0xfa0df26b) | ~(invertedMemory | 0xf82f1cf0) | 0xf80d1060, -370,
                                        (~(0xfa0df26b | invertedMemory) | ~(0xf82f1cf0 | memory)) * -370 - 243090375, -2099139904, threshold);
                                // One xorshift32 round: shift left 13, unsigned right 17, left 5,
                                // each XORed in. Every hash slot in this method is filled this
                                // way.
                                int shifted = mixed ^ mixed << 13;
                                int shuffled = shifted ^ shifted >>> 17;
                                ((int[]) result[2])[0] = shuffled ^ shuffled << 5;
                                break decided;
                            }
                            String methodName = methodNames[index];
                            int classLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 127;
                            Object[] className = new Object[1];
                            decryptString(null, "",
                                    null, classLength, className);
                            Class c = Class.forName(((String) className[0]).intern());
                            // The Class object is passed as the receiver, which reflection ignores
                            // when the method is static.
                            if ((Boolean) c.getMethod(methodName).invoke(c, null)) {
                                result = new Object[4];
                                int[] status = (int[]) (result[0] = new int[1]);
                                hashSlot = (int[]) (result[2] = new int[1]);
                                ((int[]) (result[3] = new int[1]))[0] = value;
                                status[0] = value ^ 1;
                                result[1] = null;
                                break;
                            }
                            index++;
                        }
                    } catch (Exception e) {
                        failure = e;
                        break fallback;
                    }
                    // Reached only after a method returned true, so hashSlot is set by then. The
                    // hash is built from the bits of value and threshold.
                    int invertedValue = ~value;
                    int mixed = t.a_2.b(~(0xf1f7ff3b | invertedValue) | ~(invertedValue | 0xffbaefdf), 614,
                            (~(0xe0f77e38 | invertedValue) | 0x11008103 | ~(0xeeba6edc | invertedValue)) * -1228
                            + ((0xf1b2ef1b | value) * 614 - 385593275), 16, threshold);
                    int shifted = mixed ^ mixed << 13;
                    int shuffled = shifted ^ shifted >>> 17;
                    int hash = shuffled ^ shuffled << 5;
                    try {
                        hashSlot[0] = hash;
                        break decided;
                    } catch (Exception e) {
                        failure = e;
                    }
                }
                // Fallback: the status is value ^ 2, and the hash uses the current thread's
                // priority instead of value.
                result = new Object[4];
                int[] status = (int[]) (result[0] = new int[1]);
                result[2] = new int[1];
                ((int[]) (result[3] = new int[1]))[0] = value;
                status[0] = value ^ 2;
                result[1] = null;
                int priority = Thread.currentThread().getPriority();
                int mixed = t.a_2.b(~(priority | 0xffeb1366) | 0xe2280202, 235,
                        (~(0xea281262 | priority) | 0xf7eb0306) * -470
                        + ((~(~priority | 0xea281262) | 0xf7eb0306) * -235 + 1148296390), 16, threshold);
                int shifted = mixed ^ mixed << 13;
                int shuffled = shifted ^ shifted >>> 17;
                ((int[]) result[2])[0] = shuffled ^ shuffled << 5;
            }
            // Stage two runs only when stage one left the status equal to value.
            if (value == ((int[]) result[0])[0]) {
                long clockValue;
                try {
                    // Gets a long from a no-argument reflective method under key 163398672. A
                    // failure here is unwrapped and rethrown, which ends the call.
                    Object method = ReflectionCache.get(163398672);
                    if (method == null) {
                        int first = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2340;
                        int second = View.MeasureSpec.getSize(0) + 45;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        char marker = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                        byte b = (byte) (scrambleOffset - 5);
                        byte b1 = (byte) b;
                        Object[] decoded = new Object[1];
                        decodeChars(b, b1, (byte) b1, decoded);
                        method = ReflectionCache.resolve(first, second, marker, 619581853, false, (String) decoded[0], new Class[0]);
                    }
                    clockValue = (Long) ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // mixedClock combines clockValue and value with masks and factors. Its high and
                // low 32-bit halves are masked by expressions of the pid and value, ORed together,
                // and compared with 1.
                long mask = 1340879865;
                long negativeFactor = -494;
                long allBits = -1;
                long positiveFactor = 495;
                long maskedValue = value ^ allBits | mask;
                long mixedClock = positiveFactor * ((mask ^ allBits | clockValue ^ allBits) ^ allBits | maskedValue ^ allBits)
                        + (positiveFactor * maskedValue + (-495 * ((mask | clockValue) ^ allBits)
                        + (negativeFactor * clockValue + negativeFactor * mask))) + -1922387964;
                int myPid = android.os.Process.myPid();
                int invertedPid = ~myPid;
                int invertedValue = ~value;
                if ((int) (long) ((int) (mixedClock >> 32) & (~(myPid | 0xffdffbff) | (~(0x8221a404 | invertedPid) | 0x55ca59ab)) * 676
                        + ((~(0xd7cbf9af | invertedPid) | 0x28140250) * 676 + ((0xd7ebfdaf | myPid) * -676 - 853621510))
                        | (int) mixedClock & (~(0xfed66eff | invertedValue) | ~(0x69ff9fcb | value)) * 318 + ((~(0xbe806475 | value)
                        | ~(invertedValue | 0x69ff9fcb)) * 318 + ((~(0x9729f134 | value) | 0xbe806475) * -318 - 2017929965))) == 1) {
                    // The check tripped: the status is value ^ 0xa, and the hash is built from the
                    // bits of value.
                    result = new Object[4];
                    int[] status = (int[]) (result[0] = new int[1]);
                    int[] hashSlot = (int[]) (result[2] = new int[1]);
                    ((int[]) (result[3] = new int[1]))[0] = value;
                    status[0] = value ^ 0xa;
                    result[1] = null;
                    int mixed = t.a_2.b(~(0xf7df1fff | invertedValue) | 0xc418101b, 521,
                            ~(0xf7df1fff | value) * 521 + 1843546544, 16, threshold);
                    int shifted = mixed ^ mixed << 13;
                    int shuffled = shifted ^ shifted >>> 17;
                    hashSlot[0] = shuffled ^ shuffled << 5;
                } else {
                    // The check passed: the status stays value, and the hash starts from the
                    // result of j5.i_2.y.
                    result = new Object[4];
                    int[] status = (int[]) (result[0] = new int[1]);
                    int[] hashSlot = (int[]) (result[2] = new int[1]);
                    ((int[]) (result[3] = new int[1]))[0] = value;
                    status[0] = value;
                    result[1] = null;
                    int mixed = j5.i_2.y(0xffb6eddb | value, 591,
                            (~(0xffb6eddb | invertedValue) | 0xf2862180) * -591 - 1709495666, threshold);
                    int shifted = mixed ^ mixed << 13;
                    int shuffled = shifted ^ shifted >>> 17;
                    hashSlot[0] = shuffled ^ shuffled << 5;
                }
                // Stage three runs only when the status is still value.
                if (value == ((int[]) result[0])[0]) {
                    String line;
                    // After this block, line holds the first file's first line only if that file
                    // was readable and the line differed from the decoded expected string. A
                    // match, an unreadable file or any exception leaves line null.
                    lineKept: {
                        lineDropped: {
                            int counter;
                            counted: {
                                unreadable: {
                                    try {
                                        int pathLength = View.MeasureSpec.getMode(0) + 127;
                                        Object[] path = new Object[1];
                                        decryptString(null, "",
                                                null, pathLength, path);
                                        File file = new File(((String) path[0]).intern());
                                        if (!file.canRead()) {
                                            break unreadable;
                                        }
                                        Reader reader = new FileReader(file);
                                        BufferedReader bufferedReader = new BufferedReader(reader);
                                        boolean matches;
                                        try {
                                            line = bufferedReader.readLine();
                                            int expectedLength = 127 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                            Object[] expected = new Object[1];
                                            decryptString(null, "", null, expectedLength, expected);
                                            matches = line.equals(((String) expected[0]).intern());
                                        } catch (Throwable e) {
                                            reader.close();
                                            bufferedReader.close();
                                            throw e;
                                        }
                                        if (!matches) {
                                            reader.close();
                                            bufferedReader.close();
                                            break lineKept;
                                        }
                                        reader.close();
                                        bufferedReader.close();
                                    } catch (Exception e) {
                                        break lineDropped;
                                    }
                                    // The matched path and the unreadable path both step cursorB
                                    // and then clear line.
                                    counter = cursorA + 35;
                                    break counted;
                                }
                                counter = cursorA + 39;
                            }
                            cursorB = counter % 128;
                        }
                        line = null;
                    }
                    boolean statusMatches;
                    matchDecided: {
                        noMatch: {
                            try {
                                // Color.rgb(0, 0, 0) is 0xFF000000, so this length works out to
                                // 127.
                                int pathLength = Color.rgb(0, 0, 0) + 16777343;
                                Object[] path = new Object[1];
                                decryptString(null, "",
                                        null, pathLength, path);
                                File file = new File(((String) path[0]).intern());
                                // statusMatches is the result of comparing the second file's first
                                // line with a decoded string. An unreadable file sets it by the
                                // parity of cursorB + 31, and any exception sets it to false.
                                if (file.canRead()) {
                                    Reader reader = new FileReader(file);
                                    BufferedReader bufferedReader = new BufferedReader(reader);
                                    try {
                                        String firstLine = bufferedReader.readLine();
                                        int expectedLength = (android.os.Process.myTid() >> 22) + 127;
                                        Object[] expected = new Object[1];
                                        decryptString(null, "", null, expectedLength, expected);
                                        statusMatches = firstLine.equals(((String) expected[0]).intern());
                                    } finally {
                                        reader.close();
                                        bufferedReader.close();
                                    }
                                    break matchDecided;
                                }
                            } catch (Exception e) {
                                break noMatch;
                            }
                            int counter = cursorB + 31;
                            cursorA = counter % 128;
                            if (counter % 2 != 0) {
                                statusMatches = true;
                                break matchDecided;
                            }
                        }
                        statusMatches = false;
                    }
                    // Only when the second file matched is a third file's first line compared.
                    // contentMatches is false when that file is unreadable or reading it fails.
                    if (statusMatches) {
                        boolean contentMatches;
                        try {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int pathLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 127;
                            Object[] path = new Object[1];
                            decryptString(null, "",
                                    null, pathLength, path);
                            File file = new File(((String) path[0]).intern());
                            if (file.canRead()) {
                                Reader reader = new FileReader(file);
                                BufferedReader bufferedReader = new BufferedReader(reader);
                                try {
                                    String firstLine = bufferedReader.readLine();
                                    int expectedLength = 127 - KeyEvent.keyCodeFromString("");
                                    Object[] expected = new Object[1];
                                    decryptString(null, "", null, expectedLength, expected);
                                    contentMatches = firstLine.equals(((String) expected[0]).intern());
                                } finally {
                                    reader.close();
                                    bufferedReader.close();
                                }
                            } else {
                                contentMatches = false;
                            }
                        } catch (Exception e) {
                            contentMatches = false;
                        }
                        // Trips when the third file matches and line kept a mismatching first
                        // line. The status becomes value ^ 0x14, result[1] carries that line, and
                        // the result returns at once.
                        if (contentMatches && line != null) {
                            result = new Object[4];
                            int[] status = (int[]) (result[0] = new int[1]);
                            int[] hashSlot = (int[]) (result[2] = new int[1]);
                            ((int[]) (result[3] = new int[1]))[0] = value;
                            status[0] = value ^ 0x14;
                            result[1] = line;
                            int masked = ~(0xea21820e | invertedValue);
                            int mixed = t.a_2.b(masked | 0x22210204, 970, (0xc800800a | masked) * -970 - 1902742689, 16, threshold);
                            int shifted = mixed ^ mixed << 13;
                            int shuffled = shifted ^ shifted >>> 17;
                            hashSlot[0] = shuffled ^ shuffled << 5;
                            return result;
                        }
                    }
                    // Default outcome: the status is value, result[1] is null, the hash starts
                    // from j5.i_2.y, and cursorB steps.
                    result = new Object[4];
                    int[] status = (int[]) (result[0] = new int[1]);
                    int[] hashSlot = (int[]) (result[2] = new int[1]);
                    ((int[]) (result[3] = new int[1]))[0] = value;
                    status[0] = value;
                    result[1] = null;
                    int mixed = j5.i_2.y(~(0xe99eb390 | invertedValue) | ~(value | 0x24243d13), 627,
                            (~(0x16614c6f | value) | 0x24243d13) * -627 + ((0xfbdff3fc | value) * -627 - 1036628004), threshold);
                    int shifted = mixed ^ mixed << 13;
                    int shuffled = shifted ^ shifted >>> 17;
                    hashSlot[0] = shuffled ^ shuffled << 5;
                    cursorB = (cursorA + 61) % 128;
                }
            }
            // Stage-one and stage-two trips reach this point directly, because the later stages
            // are skipped.
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rebuilds chars from a start value of 617 - 2b, each next char subtracting scrambleKey from
     * position 3s + 4 onward, with length 1 - 4 * s2. Its one call passes 0, 0, 0 once
     * initScrambleKey has run, so it writes one char and returns before scrambleKey is read.
     */
    private static void decodeChars(short s, byte b, short s2, Object[] output) {
        int position = s * 3 + 4;
        int scaled = s2 * 4;
        byte[] bytes = scrambleKey;
        int current = 617 - b * 2;
        char[] result = new char[1 - scaled];
        int last = 0 - scaled;
        int index = -1;
        // With a null table the start value becomes position - last, that is 3s + 4 + 4 * s2.
        if (bytes == null) {
            int start = position;
            position++;
            current = start + -last;
        }
        while (true) {
            index++;
            result[index] = (char) current;
            if (index == last) {
                output[0] = new String(result);
                return;
            }
            byte delta = bytes[position];
            position++;
            current += -delta;
        }
    }

    /**
     * The same scheme over scrambleTable: a start value of b + 66, length 2 * b2 + 1, and later
     * bytes subtracting table entries from position key + 5 on. Every call in this file passes b2
     * = 0, so the result is one byte and the table is never read.
     */
    private static String decodeConstant(byte b, int key, byte b2) {
        int position = key + 4;
        int last = b2 * 2;
        int current = b + 66;
        byte[] table = scrambleTable;
        byte[] decoded = new byte[last + 1];
        int index;
        // With a null table the start value becomes key + 4 - 2 * b2 instead of b + 66.
        if (table == null) {
            index = 0;
            current = position + -last;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            decoded[index] = (byte) current;
            if (index == last) {
                // The hibyte of 0 makes each char equal the byte read as a value from 0 to 255.
                return new String(decoded, 0);
            }
            index++;
            current += -table[position];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so any Throwable, checked or not, is thrown as it is.
        // The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
