/*
 * Reads a flag through AuthResult.dispatch and uses it to decide whether a remote load is
 * dispatched. isEnabled decodes a key with decodeString and dispatches it with the bridge and
 * Boolean.FALSE. shouldRetry negates that answer, and loadRemote dispatches only when shouldRetry
 * is true; otherwise it returns i_2.c. The remote b_2 is passed to h with a
 * SessionManagerErrorMapper, which reaches the handler through retrieveRemoteConfiguration.
 * decodeString runs a 16-round block decode whose per-entry key function and round function are
 * resolved through ReflectionCache. The static branch counters are rewritten on most calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.i_2;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import r4.b_2;

public final class SessionManager2 {
    private static byte[] stringBytes = null;
    private static int stringSeed;
    private static int decodeCounter;
    private static int decodeState;
    private static int branchState;
    private static int branchSeed;
    /**
     * Each entry is passed through the reflected int function before use. At least 18 entries are
     * required, because subkeys 16 and 17 are XORed into every output block.
     */
    private static int[] decodeKey;
    private final AuthResult bridge;
    private final ErrorMapper14 handler;

    static {
        stringSeed = 0;
        // Runs before the counters are set, so stringBytes and stringSeed exist before any
        // decodeName call from this class.
        initStrings();
        decodeCounter = 0;
        decodeState = 1;
        branchState = 0;
        branchSeed = 1;
        decodeKey = new int[]{};
    }

    public SessionManager2(AuthResult bridge, ErrorMapper14 handler) {
        this.bridge = bridge;
        this.handler = handler;
    }

    // Decodes an obfuscated string block by block, with the round functions resolved through reflection.
    private static void decodeString(int[] input, int resultLength, Object[] out) {
        // Any failure, including one thrown inside a reflected method, is unwrapped once and
        // rethrown unchecked through rethrow.
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Holds two chars per input int, so resultLength must be at most input.length * 2 or
            // the final String constructor throws.
            char[] chars = new char[input.length * 2];
            int[] key = decodeKey;
            Class<Integer> intType = int.class;
            Throwable e;
            l1: {
                // Each entry is mapped by a static int-to-int method taken from ReflectionCache;
                // when lookup yields null, resolve fetches the method instead.
                if (key != null) {
                    int keyLength = key.length;
                    int[] mapped = new int[keyLength];
                    for (int i2 = 0; i2 < keyLength; i2++) {
                        decodeState = (decodeCounter + 47) % 128;
                        int i3 = key[i2];
                        int intValue;
                        try {
                            Object[] callArgs = {i3};
                            Object method = ReflectionCache.lookup(1805879140);
                            if (method == null) {
                                int i4 = 2055 - TextUtils.lastIndexOf("", '0', 0);
                                int i5 = 48 - KeyEvent.normalizeMetaState(0);
                                char c1 = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = ReflectionCache.resolve(i4, i5, c1, 1190187753, false, decodeName(b, b1, (byte) b1),
                                        new Class[]{intType});
                            }
                            intValue = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        mapped[i2] = intValue;
                    }
                    key = mapped;
                }
                // subkeys takes its length from key, and the copy below fills it from the mapped
                // schedule, so both arrays derive from decodeKey.
                int length = key.length;
                int[] subkeys = new int[length];
                int[] schedule = decodeKey;
                if (schedule != null) {
                    int i2 = decodeCounter + 97;
                    decodeState = i2 % 128;
                    int scheduleLength;
                    int[] mapped;
                    int i3;
                    // decodeCounter is assigned only in the static block, where it is set to 0, so
                    // i2 is 97, which is odd, and mapping starts at index 0.
                    if (i2 % 2 == 0) {
                        scheduleLength = schedule.length;
                        mapped = new int[scheduleLength];
                        i3 = 1;
                    } else {
                        scheduleLength = schedule.length;
                        mapped = new int[scheduleLength];
                        i3 = 0;
                    }
                    for (; i3 < scheduleLength; i3++) {
                        // With decodeCounter at 0, i4 is 39, which is odd, so the else branch
                        // runs; both branches map the entry the same way.
                        int i4 = decodeCounter + 39;
                        decodeState = i4 % 128;
                        if (i4 % 2 == 0) {
                            int i5 = schedule[i3];
                            int intValue;
                            try {
                                Object[] callArgs = {i5};
                                Object method = ReflectionCache.lookup(1805879140);
                                if (method == null) {
                                    int i6 = (ViewConfiguration.getScrollBarSize() >> 8) + 2056;
                                    int i7 = 48 - TextUtils.indexOf("", "", 0);
                                    char c1 = (char) TextUtils.getCapsMode("", 0, 0);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = ReflectionCache.resolve(i6, i7, c1, 1190187753, false, decodeName(b, b1, (byte) b1),
                                            new Class[]{intType});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            mapped[i3] = intValue;
                        } else {
                            int i5 = schedule[i3];
                            int intValue;
                            try {
                                Object[] callArgs = {i5};
                                Object method = ReflectionCache.lookup(1805879140);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int i6 = 2056 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                    int i7 = KeyEvent.normalizeMetaState(0) + 48;
                                    char c1 = (char) Color.argb(0, 0, 0, 0);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = ReflectionCache.resolve(i6, i7, c1, 1190187753, false, decodeName(b, b1, (byte) b1),
                                            new Class[]{intType});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            mapped[i3] = intValue;
                        }
                    }
                    schedule = mapped;
                }
                System.arraycopy(schedule, 0, subkeys, 0, length);
                state.index = 0;
                // Each pass decodes one 64-bit block from two consecutive ints, so input must have
                // an even length. state.index is only read here, and the loop ends once it reaches
                // input.length.
                l2: while (true) {
                    int i2 = state.index;
                    if (i2 < input.length) {
                        int word = input[i2];
                        char c1 = block[0] = (char) (word >> 16);
                        char c2 = block[1] = (char) word;
                        char c3 = block[2] = (char) (input[i2 + 1] >> 16);
                        i2++;
                        char c4 = block[3] = (char) input[i2];
                        state.left = (c1 << 16) + c2;
                        state.right = (c3 << 16) + c4;
                        // Applied once before the rounds and once after them for every block, so
                        // each block starts from the same subkey order.
                        CipherState.reverseArray(subkeys);
                        // In each round, left is XORed with subkey i4 and put through mixWord; the
                        // reflected method receives the state and that word. Its int result
                        // becomes the new right, and the old right becomes the new left.
                        for (int i4 = 0; i4 < 16; i4++) {
                            int mixed = CipherState.mixWord(state.left ^= subkeys[i4]);
                            int intValue;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = state;
                                callArgs[2] = state;
                                callArgs[1] = mixed;
                                callArgs[0] = state;
                                Object method = ReflectionCache.lookup(79060053);
                                if (method == null) {
                                    int i5 = 525 - (android.os.Process.myTid() >> 22);
                                    int i6 = 46 - (byte) KeyEvent.getModifierMetaStateMask();
                                    char c5 = (char) (21846 - Color.alpha(0));
                                    byte b = (byte) (stringSeed & 3);
                                    byte b1 = (byte) (b - 1);
                                    method = ReflectionCache.resolve(i5, i6, c5, 702876120, false, decodeName(b, b1, (byte) b1),
                                            new Class[]{Object.class, intType, Object.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            state.left = state.right;
                            state.right = intValue;
                        }
                        // Undoes the last round's swap, then XORs right with subkeys[16] and left
                        // with subkeys[17].
                        int i4 = state.left;
                        int i5 = state.left = state.right;
                        state.right = i4;
                        int i6 = i4 ^ subkeys[16];
                        state.right = i6;
                        int i7 = i5 ^ subkeys[17];
                        state.left = i7;
                        // Written back as left high, left low, right high, right low, which is the
                        // same layout the block was read in.
                        block[0] = (char) (i7 >>> 16);
                        block[1] = (char) i7;
                        block[2] = (char) (i6 >>> 16);
                        block[3] = (char) i6;
                        CipherState.reverseArray(subkeys);
                        int i8 = state.index;
                        // Writes positions index*2 to index*2+3, so index is the int position of
                        // the block's first word.
                        chars[i8 * 2] = block[0];
                        chars[i8 * 2 + 1] = block[1];
                        chars[i8 * 2 + 2] = block[2];
                        chars[i8 * 2 + 3] = block[3];
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = state;
                            callArgs[0] = state;
                            Object method = ReflectionCache.lookup(-391276545);
                            if (method == null) {
                                method = ReflectionCache.resolve(144 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        48 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                        (char) (TextUtils.lastIndexOf("", '0', 0) + 63548), -973159822, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    // Only the first resultLength chars become the string, and any chars after
                    // them are dropped.
                    out[0] = new String(chars, 0, resultLength);
                    return;
                }
            }
            // Method.invoke wraps a callee's exception, so the cause is thrown when one is
            // present; otherwise the caught throwable itself is thrown.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Static accessor that SessionManagerErrorMapper uses to reach the handler of its owner.
     */
    public static final ErrorMapper14 retrieveRemoteConfiguration(SessionManager2 manager) {
        int seed = branchSeed;
        int i1 = seed + 57;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        ErrorMapper14 result = manager.handler;
        if (i2 != 0) {
            throw null;
        }
        seed += 25;
        branchState = seed % 128;
        if (seed % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final boolean isEnabled() {
        branchSeed = (branchState + 37) % 128;
        Object[] args = new Object[3];
        args[0] = bridge;
        int[] encoded = {};
        // TextUtils.lastIndexOf returns -1 when the search finds nothing in the empty string, so
        // length is 31.
        int length = 30 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] decoded = new Object[1];
        decodeString(encoded, length, decoded);
        // Interned, so every call passes the same String instance to dispatch.
        args[1] = ((String) decoded[0]).intern();
        args[2] = Boolean.FALSE;
        int i2 = TickSource.value();
        int i3 = TickSource.value();
        int i4 = TickSource.value();
        // The result is unboxed as Boolean, so dispatch must return a non-null Boolean for these
        // arguments.
        boolean booleanValue = (Boolean) AuthResult.dispatch(i2, args, i3, -647092748, TickSource.value(), i4, 647092752);
        int i5 = branchState + 95;
        branchSeed = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 80 / 0;
        }
        return booleanValue;
    }

    public final b_2 loadRemote() {
        int i1 = branchSeed + 97;
        branchState = i1 % 128;
        if (i1 % 2 != 0) {
            shouldRetry();
            throw null;
        }
        // shouldRetry calls isEnabled, so each remote load first performs its own flag dispatch.
        if (shouldRetry()) {
            Object[] args = new Object[3];
            args[0] = bridge;
            int[] encoded = {};
            // The shift yields 0 for any velocity below 65536, which gives the same length of 31
            // that isEnabled uses.
            int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 31;
            Object[] decoded = new Object[1];
            decodeString(encoded, length, decoded);
            args[1] = ((String) decoded[0]).intern();
            // TRUE here and FALSE in isEnabled; the dispatch selector constants also differ
            // between the two calls.
            args[2] = Boolean.TRUE;
            int i3 = TickSource.value();
            int auxiliary = TickSource.value();
            int i4 = TickSource.value();
            // The dispatched b_2 goes through h with a mapper bound to this manager, whose apply
            // sends a Throwable to the handler's toFailure.
            return ((b_2) AuthResult.dispatch(i3, args, auxiliary, 103976227, TickSource.value(), i4, -103976220))
                    .h(new SessionManagerErrorMapper<>(this));
        }
        i_2 empty = i_2.c;
        branchState = (branchSeed + 51) % 128;
        return empty;
    }

    /**
     * Returns the negation of isEnabled; only the path where the flag is false updates
     * branchState.
     */
    public final boolean shouldRetry() {
        boolean result;
        if (!isEnabled()) {
            branchState = (branchSeed + 57) % 128;
            result = true;
        } else {
            result = false;
        }
        branchSeed = (branchState + 95) % 128;
        return result;
    }

    public final b_2 loadLocal() {
        int i1 = branchSeed + 69;
        branchState = i1 % 128;
        if (i1 % 2 == 0) {
            // The local load dispatches with the bridge as its only argument.
            Object[] args = {bridge};
            int local = TickSource.value();
            int i2 = TickSource.value();
            int localKey = TickSource.value();
            b_2 result = (b_2) AuthResult.dispatch(local, args, i2, -13173538, TickSource.value(), localKey, 13173551);
            branchSeed = (branchState + 97) % 128;
            return result;
        }
        Object[] args = {bridge};
        int local = TickSource.value();
        int i2 = TickSource.value();
        int localKey = TickSource.value();
        b_2 result = (b_2) AuthResult.dispatch(local, args, i2, -13173538, TickSource.value(), localKey, 13173551);
        throw null;
    }

    /**
     * Builds s*2+1 bytes. The first byte is 116 - i1, plus the length when stringBytes is null,
     * and each following byte adds the next stringBytes entry, starting at index 4 - i2*4. With s
     * at 0 only one byte is built and stringBytes is never read. The String(byte[], hibyte)
     * constructor with hibyte 0 maps each byte to the char with the same low 8 bits.
     */
    private static String decodeName(int i1, int i2, short s) {
        byte[] bs = stringBytes;
        int i3 = 3 - i2 * 4;
        int i4 = s * 2 + 1;
        int i5 = 116 - i1;
        byte[] bs1 = new byte[i4];
        int i6;
        if (bs == null) {
            i5 = i4 + i5;
            i6 = 0;
        } else {
            i6 = 0;
        }
        while (true) {
            i3++;
            int i7 = i6 + 1;
            bs1[i6] = (byte) i5;
            if (i7 == i4) {
                return new String(bs1, 0);
            }
            i5 += bs[i3];
            i6 = i7;
        }
    }

    public static void initStrings() {
        stringBytes = new byte[]{};
        stringSeed = 149;
    }

    /**
     * The unchecked generic cast lets a checked Throwable leave without a throws clause, and the
     * declared return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
