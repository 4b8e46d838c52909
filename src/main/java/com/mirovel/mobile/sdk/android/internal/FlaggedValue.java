/*
 * Pairs an SdkConfig with a boolean flag and builds equality, hashing and a text form from both
 * fields. toString gets its three text fragments from decryptString. decryptString runs a
 * CharPermuter pass over the input, then calls two reflectively resolved static methods for each
 * character. The names of those methods come from decodeKeyPart, which reads keyBytes, so
 * initKeyData must run first; the static initializer makes sure it does. The accessors, equals,
 * hashCode, toString and decryptString step the static counters modulo 128, and all instances
 * share them.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.datastore.preferences.protobuf.M_2;

import util.Preconditions;

import java.lang.reflect.Method;

public final class FlaggedValue {
    // State counters that only feed the opaque predicates below.
    private static int counterA = 1;
    private static int counterB = 0;
    private static int decodeState = 0;
    private static int decodeFlag = 1;
    /**
     * Combined with a fixed constant to key the CharPermuter pass, and passed unchanged to the
     * per-character method as its third argument.
     */
    private static long xorKey = -4213327142486433545L;
    private final SdkConfig value;
    private final boolean flag;
    /**
     * Read by decodeKeyPart, and set by initKeyData from the static initializer before any other
     * member runs.
     */
    private static byte[] keyBytes = null;
    /**
     * Only its low two bits are used, to build one of the arguments for the second reflective
     * lookup in decryptString.
     */
    private static int keyOffset = 0;

    static {
        initKeyData();
    }

    public FlaggedValue(SdkConfig sdkConfig, boolean bl) {
        this.value = sdkConfig;
        this.flag = bl;
    }

    // Decodes an obfuscated string literal into results[0].
    private static void decryptString(String encoded, int seed, Object[] results) {
        try {
            int state = decodeFlag;
            int next = state + 51;
            decodeState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            Object source;
            if (encoded != null) {
                state += 21;
                decodeState = state % 128;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            CharPermuter charPermuter = new CharPermuter();
            // The first four permuted characters act as a header: decoding starts at offset 4,
            // each character is XORed with header character offset % 4, and the header is dropped
            // from the result.
            char[] chars = CharPermuter.permute(xorKey ^ 0xb3074ea19816a7ffL, input, seed);
            charPermuter.offset = 4;
            while (true) {
                int offset = charPermuter.offset;
                if (offset >= chars.length) {
                    break;
                }
                // charPermuter.length records the zero-based position within the payload, and the
                // same number is passed as the second long argument.
                int index = charPermuter.length = offset - 4;
                long mixed = chars[offset] ^ chars[offset % 4];
                long position = index;
                long key = xorKey;
                Throwable failure;
                step: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = position;
                        args[0] = mixed;
                        // ReflectionCache keeps method lookups by id, and find is called only on a
                        // miss. Each of its leading arguments adds the sign (-1, 0 or 1) of a
                        // platform call's result to a base number.
                        Object method = ReflectionCache.lookup(970924109);
                        if (method == null) {
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int first = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1730;
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            int second = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 47;
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char third = (char) (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            // The name comes from decodeKeyPart(0, -1, 0); a count of 0 gives a
                            // one-byte array, which is filled in a single loop pass.
                            String name = decodeKeyPart(zero, minusOne, (byte) (minusOne + 1));
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = ReflectionCache.find(first, second, third, 344749504, false, name, parameterTypes);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    chars[offset] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = charPermuter;
                        args[0] = charPermuter;
                        Object method = ReflectionCache.lookup(878311788);
                        if (method == null) {
                            int first = 1824 - TextUtils.getOffsetBefore("", 0);
                            int second = KeyEvent.getDeadChar(0, 0) + 46;
                            char third = (char) (android.os.Process.myTid() >> 22);
                            byte low = (byte) (3 & keyOffset);
                            byte negated = (byte) -low;
                            method = ReflectionCache.find(first, second, third, 420130017, false,
                                    decodeKeyPart(low, negated, (byte) (negated + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Nothing else in this loop changes charPermuter.offset, so the loop moves
                        // on only if this call advances it.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // InvocationTargetException carries the invoked method's own exception as its
                // cause, and that cause is rethrown so callers see the original error instead of
                // the reflection wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // chars must hold at least four characters; shorter input gives a negative count here,
            // and the String constructor throws.
            results[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public boolean equals(Object object) {
        boolean result = true;
        if (this == object) {
            return true;
        }
        if (!(object instanceof FlaggedValue)) {
            FlaggedValue.counterB = (counterA + 115) % 128;
            return false;
        }
        FlaggedValue flaggedValue = (FlaggedValue) object;
        // Preconditions.equal compares the configs, and the flag is compared only after the
        // configs match.
        if (!Preconditions.equal(this.value, flaggedValue.value)) {
            int index = FlaggedValue.counterB;
            int next = index + 111;
            counterA = next % 128;
            if (next % 2 != 0) {
                result = false;
            }
            index += 77;
            counterA = index % 128;
            if (index % 2 == 0) {
                int trap = 15 / 0;
            }
            return result;
        }
        if (this.flag != flaggedValue.flag) {
            counterA = (FlaggedValue.counterB + 39) % 128;
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int next = counterB + 31;
        counterA = next % 128;
        // When counterB + 31 is odd, as it is with counterB at its initial 0, this is the usual 31
        // * value hash plus Boolean.hashCode(flag), which is 1231 for true and 1237 for false;
        // value must be non-null.
        int hash = next % 2 == 0 ? this.value.hashCode() * 5 / Boolean.hashCode(this.flag)
                : this.value.hashCode() * 31 + Boolean.hashCode(this.flag);
        counterA = (counterB + 33) % 128;
        return hash;
    }

    @Override
    public String toString() {
        SdkConfig sdkConfig = this.value;
        boolean bl = this.flag;
        // Builds, in order, the prefix fragment, the config, the separator fragment and the flag,
        // then M_2.o joins on the suffix fragment; each fragment's seed comes from a platform
        // call.
        StringBuilder builder = new StringBuilder(69);
        int deadChar = KeyEvent.getDeadChar(0, 0);
        Object[] prefix = new Object[1];
        FlaggedValue.decryptString("",
                deadChar, prefix);
        StringBuilder withValue = builder.append(((String) prefix[0]).intern()).append(sdkConfig);
        int trimmedLength = TextUtils.getTrimmedLength("");
        Object[] separator = new Object[1];
        FlaggedValue.decryptString("", trimmedLength,
                separator);
        StringBuilder withFlag = withValue.append(((String) separator[0]).intern()).append(bl);
        int edgeSlop = ViewConfiguration.getEdgeSlop() >> 16;
        Object[] suffix = new Object[1];
        FlaggedValue.decryptString("", edgeSlop, suffix);
        String string = M_2.o(withFlag, (String) suffix[0]);
        int next = counterB + 115;
        counterA = next % 128;
        if (next % 2 == 0) {
            int trap = 11 / 0;
        }
        return string;
    }

    public final boolean isFlagSet() {
        int next = counterB + 75;
        counterA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.flag;
    }

    public final SdkConfig getValue() {
        int next = counterA + 9;
        counterB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.value;
    }

    /**
     * Starts from 106 - 4 * base and makes each later byte the previous one plus the next keyBytes
     * entry, reading from index start + 5 onward. The array holds 1 - 2 * count bytes and the loop
     * stops at position -2 * count, so count must be zero or negative. A null keyBytes adds start
     * + 4 to the first byte.
     */
    private static String decodeKeyPart(int base, short start, byte count) {
        int current = 106 - base * 4;
        int doubled = count * 2;
        int index = start + 4;
        byte[] source = keyBytes;
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        if (source == null) {
            current += index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            out[position] = (byte) current;
            if (position == last) {
                // new String(bytes, 0) turns each byte into a char whose high byte is zero.
                return new String(out, 0);
            }
            position++;
            current = source[index] + current;
        }
    }

    /**
     * Called from the static initializer; calling it again sets keyBytes and keyOffset to the same
     * values.
     */
    public static void initKeyData() {
        FlaggedValue.keyBytes = new byte[]{};
        FlaggedValue.keyOffset = 181;
    }

    /**
     * Declared to return RuntimeException so callers can write throw rethrowUnchecked(t), though
     * it always throws; the generic cast is erased, so checked throwables escape without a throws
     * clause.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
