/*
 * An in-memory key-value cache backed by a ConcurrentHashMap that stores each value as JSON text
 * together with an absolute expiry time taken from the injected clock. put and putWithExpiry first
 * purge every expired entry, then serialize the value through the JsonMapper2 and record the clock
 * reading plus a duration, where a zero duration becomes a very long default. get removes the
 * requested key if it has expired and otherwise turns its JSON back into the requested class. A
 * null key, or a null value on insert, throws IllegalArgumentException with a message built at run
 * time by decodeString. Static counters are stepped throughout and are shared by all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

public final class TargetTask {
    private static byte[] decodeKeyBytes = null;
    private static int decodeSalt = 0;
    private static short[] shortTable;
    private static int counterA;
    private static int counterB;
    private static int sequenceA;
    private static int sequenceB;
    private static int seedA;
    private static int seedB;
    private static int seedC;
    private static byte[] byteTable;
    /**
     * The same timestamp source is used to stamp expiries in computeExpiry and to test them in
     * evictIfExpired, so both sides compare values in the same units.
     */
    private final SignatureData clock;
    private final JsonMapper2 serializer;
    /**
     * Each key maps to its JSON text paired with the absolute timestamp after which the entry
     * counts as expired.
     */
    private final Map<String, Pair<String, Long>> entries;
    static {
        // This sets decodeKeyBytes before any decodeName call can read it.
        EMPTY_BYTE_ARRAY();
        counterA = 0;
        counterB = 1;
        sequenceA = 0;
        sequenceB = 1;
        seedA = -921990051;
        seedB = -79988621;
        seedC = 1106116917;
        byteTable = new byte[]{};
    }

    public TargetTask(final SignatureData clock, final JsonMapper2 serializer) {
        this.clock = clock;
        this.serializer = serializer;
        this.entries = new ConcurrentHashMap<>();
    }

    // Decodes an obfuscated message and stores it in out[0].
    private static void decodeString(int charSeed, int offset, byte mask, int lengthSeed, short shift, Object[] out) {
        try {
            // state carries index, count, last and current between the reflectively invoked helper
            // and the loop below.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKey = TargetTask.seedB;
            Throwable error;
            // Every failure leaves this block with error set, while the normal path returns from
            // inside it. A single exit therefore handles all reflective errors.
            decode: {
                Object[] lengthArgs;
                Object method;
                try {
                    lengthArgs = new Object[2];
                    lengthArgs[1] = lengthKey;
                    lengthArgs[0] = lengthSeed;
                    // Helper methods are fetched from ReflectionCache by numeric id. When the
                    // lookup yields null, the method is obtained from ReflectionCache.resolve with
                    // the values computed below.
                    method = ReflectionCache.lookup(661043776);
                } catch (Throwable t) {
                    error = t;
                    break decode;
                }
                Class<Integer> intType = int.class;
                int length;
                try {
                    if (method == null) {
                        int first = ImageFormat.getBitsPerPixel(0) + 1017;
                        int second = 46 - TextUtils.lastIndexOf("", '0', 0);
                        char third = (char) (21516 - Color.green(0));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = ReflectionCache.resolve(first, second, third, 171306957, false,
                                decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{intType, intType});
                    }
                    length = (Integer) ((Method) method).invoke(null, lengthArgs);
                } catch (Throwable t) {
                    error = t;
                    break decode;
                }
                int fromTable;
                // A helper result of -1 switches to taking the length from a table entry. In that
                // case fromTable is 1, which also shifts the start index by one further down.
                if (length == -1) {
                    counterB = (counterA + 7) % 128;
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    // Each byte of byteTable is passed through another reflectively invoked helper
                    // into a fresh array, so the static table itself is never modified.
                    byte[] table = TargetTask.byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            byte raw = table[j];
                            byte value;
                            try {
                                Object[] byteArgs = {(int) raw};
                                Object byteMethod = ReflectionCache.lookup(-31433308);
                                if (byteMethod == null) {
                                    int first = Drawable.resolveOpacity(0, 0) + 48;
                                    int second = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 48;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    byteMethod = ReflectionCache.resolve(first, second,
                                            (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                            -747435991, false, "", new Class[]{intType});
                                }
                                value = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            decoded[j] = value;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] staticTable = TargetTask.byteTable;
                        int indexKey = TargetTask.seedA;
                        int index;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = indexKey;
                            indexArgs[0] = offset;
                            Object indexMethod = ReflectionCache.lookup(661043776);
                            if (indexMethod == null) {
                                int first = 1016 - Color.argb(0, 0, 0, 0);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                int second = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 46;
                                char third = (char) (21516 - Color.green(0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                indexMethod = ReflectionCache.resolve(first, second, third, 171306957, false,
                                        decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{intType, intType});
                            }
                            index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        // If byteTable is present, the length is read from it at the index
                        // returned by the helper. Otherwise it comes from shortTable at offset
                        // plus the derived seedA term.
                        length = (byte) ((byte) (int) (staticTable[index] ^ 0x905a6b8fb3b7870L)
                                + (int) (TargetTask.seedB ^ 0x905a6b8fb3b7870L));
                    } else {
                        length = (short) ((short) (int) (shortTable[offset + (int) (TargetTask.seedA ^ 0x905a6b8fb3b7870L)]
                                ^ 0x905a6b8fb3b7870L) + (int) (TargetTask.seedB ^ 0x905a6b8fb3b7870L));
                        counterB = (counterA + 79) % 128;
                    }
                }
                // A zero or negative length skips all character work, so out[0] ends up as the
                // empty builder contents.
                if (length > 0) {
                    counterA = (counterB + 123) % 128;
                    // The walk starts at the end of the run and moves backwards, since state.index
                    // is decremented on every read.
                    state.index = offset + length - 2 + (int) (TargetTask.seedA ^ 0x905a6b8fb3b7870L) + fromTable;
                    int charKey = seedC;
                    Object appended;
                    try {
                        Object[] charArgs = new Object[4];
                        charArgs[3] = builder;
                        charArgs[2] = charKey;
                        charArgs[1] = charSeed;
                        charArgs[0] = state;
                        Object charMethod = ReflectionCache.lookup(1781109632);
                        if (charMethod == null) {
                            int first = 1110 - (android.os.Process.myPid() >> 22);
                            int second = 47 - Color.argb(0, 0, 0, 0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            char third = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            charMethod = ReflectionCache.resolve(first, second, third, 1199228429, false,
                                    decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                    new Class[]{Object.class, intType, intType, Object.class});
                        }
                        // The helper appends the first character itself and returns the builder.
                        // Its state.current is then appended again, and it becomes the base for
                        // the next character.
                        appended = ((Method) charMethod).invoke(null, charArgs);
                    } catch (Throwable t) {
                        error = t;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.last = state.current;
                    byte[] table = TargetTask.byteTable;
                    if (table != null) {
                        int step = counterB + 121;
                        counterA = step % 128;
                        int tableLength;
                        byte[] decoded;
                        if (step % 2 != 0) {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                        } else {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                        }
                        for (int j = 0; j < tableLength; j++) {
                            decoded[j] = (byte) (int) (table[j] ^ 0x905a6b8fb3b7870L);
                        }
                        table = decoded;
                    }
                    int useBytes;
                    if (table != null) {
                        counterA = (counterB + 3) % 128;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    state.count = 1;
                    // count starts at 1 because the first character is already in place, so the
                    // loop adds length minus 1 more characters. For example, a length of 3 gives
                    // the first character plus two from the loop.
                    while (state.count < length) {
                        if (useBytes != 0) {
                            byte raw = (byte) (int) (TargetTask.byteTable[state.index--] ^ 0x905a6b8fb3b7870L);
                            // Each character is the previous character plus ((raw + shift) ^
                            // mask), truncated to a char. The characters therefore form a running
                            // sum, and each one depends on all the characters before it.
                            state.current = (char) (state.last + ((byte) (raw + shift) ^ mask));
                        } else {
                            short raw = (short) (int) (shortTable[state.index--] ^ 0x905a6b8fb3b7870L);
                            state.current = (char) (state.last + ((short) (raw + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.last = state.current;
                        state.count++;
                    }
                }
                String result = builder.toString();
                counterB = (counterA + 1) % 128;
                out[0] = result;
                return;
            }
            // Method.invoke wraps exceptions thrown by the invoked method in
            // InvocationTargetException, so the cause is rethrown when present to surface the
            // original exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables leave this method even though it has no throws
            // clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns n unchanged unless it is 0, which becomes 7258118400000. For example, with a clock
     * reading of 1000, computeExpiry(0) yields 7258118401000. A negative n is kept as it is, which
     * produces an expiry already in the past.
     */
    private final long withDefaultExpiry(long n) {
        final int step = sequenceA + 75;
        int next = step % 128;
        sequenceB = next;
        // Without an expiry the entry is kept for a span long enough to never run out.
        if (step % 2 == 0 ? n == 0L : n == 0L) {
            next += 71;
            sequenceA = next % 128;
            n = 7258118400000L;
        }
        return n;
    }
    
    public final void put(final String key, final Object value) {
        final int step = sequenceA + 35;
        sequenceB = step % 128;
        // The duration passed on depends on the parity of sequenceA + 35. An even sum gives 1, an
        // expiry one clock unit away. An odd sum gives 0, which withDefaultExpiry replaces with
        // its long default.
        this.putWithExpiry(key, value, step % 2 == 0 ? 1L : 0L);
    }
    
    public final <T> T get(final String key, final Class<T> clazz) {
        if (key != null) {
            // Expiry is checked before the read, so a stale entry is removed and null is returned
            // instead of its JSON being deserialized.
            this.evictIfExpired(key);
            final Pair<String, Long> pair = this.entries.get(key);
            if (pair != null) {
                final String json = pair.getFirst();
                if (json != null) {
                    sequenceA = (sequenceB + 37) % 128;
                    // clazz.cast throws ClassCastException if the serializer returns an object of
                    // a different type than the one requested.
                    return clazz.cast(this.serializer.fromJson(json, clazz));
                }
            }
            sequenceB = (sequenceA + 85) % 128;
            // A missing key and a stored null JSON both give null.
            return null;
        }
        // A null key ends in IllegalArgumentException. Its message comes from decodeString, using
        // the arguments computed below.
        final int first = (byte) KeyEvent.getModifierMetaStateMask() + 1160414990;
        final int offset = android.os.Process.getGidForName("") - 842069036;
        final byte mask = (byte) (16 - (ViewConfiguration.getTapTimeout() >> 16));
        final int lengthSeed = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 21;
        final short shift = (short) TextUtils.indexOf("", "", 0);
        final Object[] out = new Object[1];
        decodeString(first, offset, mask, lengthSeed, shift, out);
        final String message = ((String) out[0]).intern();
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * The key is checked before the value, so when both are null the key error is the one thrown.
     * An existing entry under the same key is replaced, along with its expiry.
     */
    public final void putWithExpiry(final String key, final Object value, final long n) {
        final int step = sequenceB + 89;
        sequenceA = step % 128;
        missing: {
            if (step % 2 != 0) {
                int zero = 44 / 0;
                if (key == null) {
                    break missing;
                }
            } else if (key == null) {
                break missing;
            }
            if (value != null) {
                // The expired entries are purged before inserting, so a write also cleans up stale
                // entries that get calls never touched.
                this.evictExpired();
                final String json = this.serializer.toJson(value);
                this.entries.put(key, new Pair<>(json, this.computeExpiry(n)));
                final int next = sequenceA + 75;
                sequenceB = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return;
            }
            // A null value ends in IllegalArgumentException. Its message is built by decodeString
            // from the values computed below.
            final int first = ImageFormat.getBitsPerPixel(0) + 1160414990;
            final float length = PointF.length(0.0F, 0.0F);
            final int offset = -842069037 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            final byte mask = (byte) (TextUtils.getCapsMode("", 0, 0) + 16);
            final int lengthSeed = Color.alpha(0) + 21;
            final short shift = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            final Object[] out = new Object[1];
            decodeString(first, offset, mask, lengthSeed, shift, out);
            final String message = ((String) out[0]).intern();
            throw new IllegalArgumentException(message.toString());
        }
        // A null key ends here, again with a message built by decodeString.
        final int first = 1160414989 - View.MeasureSpec.getSize(0);
        final int offset = -842069037 - KeyEvent.getDeadChar(0, 0);
        final double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        final byte mask = (byte) (16 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
        final double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        final int lengthSeed = 21 - (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1);
        final float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        final short shift = (short) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        final Object[] out = new Object[1];
        decodeString(first, offset, mask, lengthSeed, shift, out);
        final String message = ((String) out[0]).intern();
        throw new IllegalArgumentException(message.toString());
    }

    public final void clear() {
        sequenceB = (sequenceA + 45) % 128;
        // Removes every entry regardless of its expiry.
        this.entries.clear();
        final int a = sequenceB + 115;
        sequenceA = a % 128;
        if (a % 2 != 0) {
            int zero = 69 / 0;
        }
    }

    /**
     * Removes the entry only when its expiry is strictly earlier than the clock reading. An entry
     * with expiry 5000 survives at time 5000 and is dropped at 5001.
     */
    private final void evictIfExpired(String key) {
        final Pair<String, Long> pair = this.entries.get(key);
        if (pair != null) {
            sequenceB = (sequenceA + 63) % 128;
            if (pair.getSecond().longValue() < this.clock.getTimestamp()) {
                sequenceA = (sequenceB + 99) % 128;
                this.remove(key);
            }
            sequenceB = (sequenceA + 81) % 128;
        }
    }

    private final void evictExpired() {
        sequenceB = (sequenceA + 81) % 128;
        // The iterator over a ConcurrentHashMap key set is weakly consistent, so removing entries
        // through evictIfExpired while iterating does not throw ConcurrentModificationException.
        final Iterator<String> iterator = this.entries.keySet().iterator();
        sequenceB = (sequenceA + 59) % 128;
        while (iterator.hasNext()) {
            this.evictIfExpired(iterator.next());
        }
    }

    /**
     * A non-null key is removed, and an absent key is simply ignored. A null key throws
     * IllegalArgumentException with a message built by decodeString.
     */
    public final void remove(String key) {
        sequenceB = (sequenceA + 1) % 128;
        if (key != null) {
            this.entries.remove(key);
            sequenceB = (sequenceA + 51) % 128;
            return;
        }
        final int first = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1160414989;
        final int offset = KeyEvent.keyCodeFromString("") - 842069037;
        final double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        final byte mask = (byte) ((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 16);
        final double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        final int lengthSeed = (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1) + 21;
        final short shift = (short) (ViewConfiguration.getWindowTouchSlop() >> 8);
        final Object[] out = new Object[1];
        decodeString(first, offset, mask, lengthSeed, shift, out);
        final String message = ((String) out[0]).intern();
        throw new IllegalArgumentException(message.toString());
    }
    
    private final long computeExpiry(long duration) {
        sequenceB = (sequenceA + 15) % 128;
        // The result is an absolute time: the clock reading plus the duration, after the
        // zero-duration default has been applied.
        final long expiry = this.clock.getTimestamp() + this.withDefaultExpiry(duration);
        final int a = sequenceA + 103;
        sequenceB = a % 128;
        if (a % 2 == 0) {
            int zero = 90 / 0;
        }
        return expiry;
    }

    /**
     * Fills count * 3 + 1 bytes. The first byte is 120 - 2 * base, lowered by count * 3 when
     * decodeKeyBytes is null. Each later byte subtracts key[position], and position advances from
     * 3 - 2 * start before every read. When count is 0, only the first byte is written and the
     * loop returns before reading the key. new String(chars, 0) uses the high-byte-zero
     * constructor, so each char equals its byte masked to 0 through 255.
     */
    private static String decodeName(short start, int count, int base) {
        int position = 3 - start * 2;
        byte[] key = decodeKeyBytes;
        int value = 120 - base * 2;
        int last = count * 3;
        byte[] chars = new byte[last + 1];
        int index;
        if (key == null) {
            value += -last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            chars[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                return new String(chars, 0);
            }
            position++;
            value += -key[position];
            index = next;
        }
    }

    /**
     * Fills the key array that decodeName reads, and sets decodeSalt.
     */
    public static void EMPTY_BYTE_ARRAY() {
        decodeKeyBytes = new byte[]{};
        decodeSalt = 35;
    }

    /**
     * The unchecked cast to T erases at run time, so any Throwable is rethrown unchanged without
     * being wrapped or declared. The return type exists only so callers can write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
