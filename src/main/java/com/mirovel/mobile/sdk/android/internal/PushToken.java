package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.google.gson.annotations.SerializedName;

import util.Preconditions;

import java.lang.reflect.Method;

/**
 * Holds a push token string that Gson writes under the JSON name push_token, with equality and
 * hash based on that string. toString surrounds the key with a prefix and a suffix produced by
 * decode, which shifts each source char by an offset, passes it through a reflectively resolved
 * method together with charKey, then optionally rotates and reverses the result. decode resolves
 * member names through decodeName, which reads decodeTable, so the static initializer must run
 * initDecodeTable first. The static counters stateA and stateB are rewritten on most calls as a
 * sum modulo 128, and their parity selects between branches.
 */
public final class PushToken {
    private static byte[] decodeTable = null;
    /**
     * Set by initDecodeTable; decode uses its lowest bit when building a member name.
     */
    private static int decodeSeed;
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int stateA;
    private static int stateB;
    /**
     * Passed as the second int argument to the per-char transform in decode.
     */
    private static int charKey;

    @SerializedName("push_token")
    private final String key;

    static {
        decodeSeed = 0;
        // This runs after decodeSeed = 0, so decodeSeed ends as 143 and its low bit is 1.
        initDecodeTable();
        decodeCounterA = 0;
        decodeCounterB = 1;
        stateA = 0;
        stateB = 1;
        charKey = 1888964169;
    }

    /**
     * The key is stored as given; a null key is accepted here but makes hashCode throw
     * NullPointerException.
     */
    public PushToken(String key) {
        this.key = key;
    }

    public final String getKey() {
        // Both updates start from the same stateA: with stateA 0, stateB becomes 117 and then 67,
        // and both are odd, so the else branch returns the key.
        int current = stateA;
        int counter = current + 117;
        stateB = counter % 128;
        String key;
        if (counter % 2 == 0) {
            key = this.key;
            int unused = 1 / 0;
        } else {
            key = this.key;
        }
        current += 67;
        stateB = current % 128;
        if (current % 2 == 0) {
            int unused = 92 / 0;
        }
        return key;
    }

    // Decodes an obfuscated string literal; the result is stored in out[0].
    private static void decode(boolean reverse, String encoded, int rotation, int offset, int length, Object[] out) {
        try {
            Object chars;
            // A null string leaves source null; with length 0 the loop ends at once and yields an
            // empty string, otherwise reading source[0] throws NullPointerException.
            if (encoded != null) {
                int counter = decodeCounterB + 25;
                decodeCounterA = counter % 128;
                if (counter % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                chars = encoded.toCharArray();
            } else {
                chars = encoded;
            }
            char[] source = (char[]) chars;
            DecodeCursor cursor = new DecodeCursor();
            // The output length comes from the length argument, not from the string, so source
            // must hold at least length chars.
            char[] result = new char[length];
            cursor.index = 0;
            decodeCounterB = (decodeCounterA + 13) % 128;
            Throwable error;
            decodeLoop:
            while (true) {
                // The loop never increments cursor.index itself; it changes only through the
                // reflectively invoked method, which receives the cursor.
                int index = cursor.index;
                if (index >= length) {
                    // This is a left rotation by rotation places: with length 5 and rotation 2,
                    // abcde becomes cdeab. A rotation larger than length makes arraycopy throw
                    // IndexOutOfBoundsException.
                    if (rotation > 0) {
                        decodeCounterB = (decodeCounterA + 101) % 128;
                        cursor.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int tail = cursor.rotation;
                        System.arraycopy(copy, 0, result, length - tail, tail);
                        int head = cursor.rotation;
                        System.arraycopy(copy, head, result, 0, length - head);
                    }
                    if (reverse) {
                        int counter = decodeCounterB + 125;
                        decodeCounterA = counter % 128;
                        char[] reversed;
                        if (counter % 2 != 0) {
                            reversed = new char[length];
                            cursor.index = 1;
                        } else {
                            reversed = new char[length];
                            cursor.index = 0;
                        }
                        while (true) {
                            int position = cursor.index;
                            if (position >= length) {
                                break;
                            }
                            // Position p takes the char from the mirrored slot length - p - 1, so
                            // abc is written as cba.
                            reversed[position] = result[length - position - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = ReflectionCache.lookup(246067354);
                                if (method == null) {
                                    // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so
                                    // first evaluates to 2293.
                                    int first = -16774923 - Color.rgb(0, 0, 0);
                                    int second = 47 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    char third = (char) Color.green(0);
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    method = ReflectionCache.resolve(first, second, third, 603579671, false,
                                            decodeName(b1, b2, (byte) b2),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decodeLoop;
                            }
                            decodeCounterB = (decodeCounterA + 15) % 128;
                        }
                        decodeCounterB = (decodeCounterA + 1) % 128;
                        result = reversed;
                    }
                    out[0] = new String(result);
                    return;
                }
                // The source char plus offset is truncated to 16 bits, so with source 'A' (65) and
                // offset 154 the intermediate char is 219; cursor.current keeps the untouched
                // source char.
                char c = result[index] = (char) (offset + (cursor.current = source[index]));
                int charKeyValue = charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = charKeyValue;
                    args[0] = (int) c;
                    Object method = ReflectionCache.lookup(-1544088965);
                    if (method == null) {
                        int first = 2009 - (ViewConfiguration.getTapTimeout() >> 16);
                        int second = TextUtils.indexOf("", "", 0, 0) + 47;
                        char third = (char) KeyEvent.getDeadChar(0, 0);
                        // With decodeSeed 143, b1 is 1 and b2 is 0, so the name comes from
                        // decodeName(1, 0, 0).
                        byte b1 = (byte) (decodeSeed & 1);
                        byte b2 = (byte) (b1 - 1);
                        String name = decodeName(b1, b2, (byte) b2);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = ReflectionCache.resolve(first, second, third, -1901836298, false, name, parameterTypes);
                    }
                    // The reflective result is cast to Character and unboxed, so the resolved
                    // method must return a char.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                result[index] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.lookup(246067354);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // first is 2294 minus the sign of the zoom-controls timeout, which is 2293
                        // when that timeout is positive.
                        int first = 2294 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        // TypedValue.complexToFloat(0) is 0.0, so second evaluates to 47.
                        int second = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 47;
                        char third = (char) KeyEvent.normalizeMetaState(0);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        method = ReflectionCache.resolve(first, second, third, 603579671, false,
                                decodeName(b1, b2, (byte) b2),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // The loop continues only after the cursor call succeeds; a Throwable in any
                    // of the three reflective steps ends it and reaches the error handling below.
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the invoked method in
            // InvocationTargetException, so its cause is rethrown when present, letting callers
            // see the original exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, leave this method without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean equals(Object obj) {
        int counter = stateB + 3;
        int next = counter % 128;
        stateA = next;
        if (counter % 2 != 0) {
            throw null;
        }
        // Two PushToken instances with equal keys under Preconditions.areEqual compare equal,
        // matching hashCode, which depends only on the key.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushToken)) {
            next += 33;
            stateB = next % 128;
            return next % 2 == 0;
        }
        PushToken other = (PushToken) obj;
        if (!Preconditions.areEqual(key, other.key)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int counter = stateB + 33;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            int hashCode = this.key.hashCode();
            int unused = 4 / 0;
            return hashCode;
        }
        // The hash is the String hash of the key, so equal keys give equal hashes; a null key
        // throws NullPointerException here.
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        String key = this.key;
        // 43 is only the initial capacity; StringBuilder grows if the prefix and key are longer.
        StringBuilder builder = new StringBuilder(43);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // rotation is 10 plus the sign of the global-action key timeout, so a positive timeout
        // gives 11.
        int rotation = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10;
        int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 154;
        // The decoded prefix is interned, so equal prefixes from repeated calls share one String
        // instance.
        int length = ExpandableListView.getPackedPositionType(0L) + 26;
        Object[] prefix = new Object[1];
        decode(false, "",
                rotation, offset, length, prefix);
        StringBuilder withKey = builder.append(((String) prefix[0]).intern()).append(key);
        int suffixRotation = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1;
        // Color.red(0) and Color.blue(0) are both 0, so the suffix uses offset 94 and length 1,
        // which makes any rotation or reversal of it leave the single char unchanged.
        int suffixOffset = Color.red(0) + 94;
        int suffixLength = 1 - Color.blue(0);
        Object[] suffix = new Object[1];
        decode(true, "", suffixRotation, suffixOffset, suffixLength, suffix);
        // The final text is whatever M_2.o returns for the builder holding prefix and key together
        // with the decoded suffix.
        String s = M_2.o(withKey, (String) suffix[0]);
        int counter = stateB + 95;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return s;
    }

    // Builds a member name from the decode table.
    private static String decodeName(int base, int length, int offset) {
        // The first output byte is base plus 98 and the output has length * 3 + 1 bytes; both
        // calls in decode pass length 0, so they write one byte and never read the table.
        int value = base + 98;
        int size = length * 3 + 1;
        int position = 4 - offset * 4;
        byte[] table = decodeTable;
        byte[] bytes = new byte[size];
        int written;
        // This branch applies only before initDecodeTable has run; it moves the start position
        // forward by one and rebases value.
        if (table == null) {
            int next = position;
            next++;
            value = position + size;
            position = next;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int nextWritten = written + 1;
            bytes[written] = (byte) value;
            if (nextWritten == size) {
                // The deprecated String(byte[], int) constructor uses each byte as the low 8 bits
                // of a char with high byte 0, so no charset is applied.
                return new String(bytes, 0);
            }
            // Each table byte is a difference added to the running value, so the table stores
            // steps between successive chars rather than the chars themselves.
            byte delta = table[position];
            position++;
            value += delta;
            written = nextWritten;
        }
    }

    /**
     * Calling this again replaces the table and resets decodeSeed to 143.
     */
    public static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeSeed = 143;
    }

    /**
     * The generic throws T makes the compiler treat the throw as unchecked; the RuntimeException
     * return type lets callers write throw rethrow(...), although the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
