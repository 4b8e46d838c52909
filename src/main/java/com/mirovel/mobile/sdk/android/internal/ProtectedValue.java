/*
 * Holds one string, serialized by Gson under the key "data", with equality and hashing based on
 * that string and a toString that places it between two strings built at runtime. decodeChars
 * builds those strings: it gets reflective helpers from ReflectionCache by integer key, creating
 * each on a miss, uses them to find a length and a start index, then walks a byte or short table
 * backward, making each char from the previous one. The static stepA/stepB and indexA/indexB
 * counters are shared by all instances and calls, and each method advances them modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.google.gson.annotations.SerializedName;

import util.Preconditions;

import java.lang.reflect.Method;

public final class ProtectedValue {
    /**
     * Read by decodeChars only when byteTable is null.
     */
    private static short[] shortTable;
    private static int stepA;
    private static int stepB;
    private static int indexA;
    private static int indexB;
    /**
     * Set to an empty array in the static block; while it is non-null, decodeChars reads its chars
     * from it rather than from shortTable.
     */
    private static byte[] byteTable;
    @SerializedName("data")
    private final String data;
    /**
     * seedA feeds the start-index arithmetic, seedB the length lookup, and seedC the key passed to
     * the append helper.
     */
    private static int seedA;
    private static int seedB;
    private static int seedC;

    /**
     * Read by decodeString as the list of amounts subtracted from its running value.
     */
    private static byte[] keyBytes;
    private static int keySize;

    static {
        // initKeys runs before the other assignments, so keyBytes is set before any later code
        // calls decodeString.
        initKeys();
        stepA = 0;
        stepB = 1;
        indexA = 0;
        indexB = 1;
        seedA = 1471730090;
        seedB = -79988689;
        seedC = -1706109699;
        byteTable = new byte[]{};
    }

    /**
     * data may be null; hashCode has a separate branch for that case.
     */
    public ProtectedValue(String data) {
        this.data = data;
    }

    // Decodes an obfuscated string from the tables and stores it in out[0].
    private static void decodeChars(int charSeed, int offset, byte xorKey, int lengthSeed, short shift, Object[] out) {
        try {
            // state carries indices and chars between the reflective helper and the loop below, so
            // both must use the same object.
            TextSpan state = new TextSpan();
            StringBuilder builder = new StringBuilder();
            int seed = seedB;
            Class<Integer> intType = int.class;

            int length;
            try {
                Object[] lengthArgs = new Object[2];
                lengthArgs[1] = seed;
                lengthArgs[0] = lengthSeed;
                // The helper under key 661043776 maps (lengthSeed, seedB) to the number of chars;
                // on a cache miss it is created with createMethod, whose name argument comes from
                // decodeString.
                Object lengthMethod = ReflectionCache.getCachedMethod(661043776);
                if (lengthMethod == null) {
                    int first = 1016 - TextUtils.indexOf("", "", 0);
                    int second = TextUtils.indexOf("", "", 0) + 47;
                    char key = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 21516);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    lengthMethod = ReflectionCache.createMethod(first, second, key, 171306957, false, decodeString(zero, zeroCopy, (byte) zeroCopy), new Class[]{intType, intType});
                }

                length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }

                throw e;
            }

            int fromTable;
            // A length of -1 means the real length must be read from a table entry, not taken from
            // the helper.
            if (length == -1) {
                stepA = (stepB + 95) % 128;
                fromTable = 1;
            } else {
                fromTable = 0;
            }

            if (fromTable != 0) {
                // Each entry is mapped through the single-int helper under key -31433308 into a
                // new array, so byteTable is left unchanged.
                byte[] table = byteTable;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        byte value = table[index];
                        byte decodedValue;

                        try {
                            Object[] byteArgs = {(int) value};
                            Object byteMethod = ReflectionCache.getCachedMethod(-31433308);
                            if (byteMethod == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                byteMethod = ReflectionCache.createMethod((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 48, 48 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), -747435991, false, "", new Class[]{intType});
                            }

                            decodedValue = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }

                            throw e;
                        }

                        decoded[index] = decodedValue;
                        index++;
                        stepA = (stepB + 81) % 128;
                    }

                    stepB = (stepA + 79) % 128;
                    table = decoded;
                }

                if (table != null) {
                    byte[] source = byteTable;
                    int seedValue = seedA;
                    int position;
                    try {
                        Object[] positionArgs = new Object[2];
                        positionArgs[1] = seedValue;
                        positionArgs[0] = offset;
                        // The same two-int helper as the length lookup, now given (offset, seedA),
                        // returns the table position that holds the length.
                        Object positionMethod = ReflectionCache.getCachedMethod(661043776);
                        if (positionMethod == null) {
                            int first = (ViewConfiguration.getTapTimeout() >> 16) + 1016;
                            int second = 46 - TextUtils.indexOf("", '0', 0, 0);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            char key = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 21515);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            positionMethod = ReflectionCache.createMethod(first, second, key, 171306957, false, decodeString(zero, zeroCopy, (byte) zeroCopy), new Class[]{intType, intType});
                        }

                        position = (Integer) ((Method) positionMethod).invoke(null, positionArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }

                        throw e;
                    }

                    // The length entry is read from byteTable at that position; without a byte
                    // table, shortTable at offset plus the seedA term is used. Either entry is
                    // XORed with the same constant and offset by the seedB term.
                    length = (byte) ((byte) (int) (source[position] ^ 0x905a6b8fb3b7870L) + (int) (seedB ^ 0x905a6b8fb3b7870L));
                } else {
                    length = (short) ((short) (int) (shortTable[offset + (int) (seedA ^ 0x905a6b8fb3b7870L)] ^ 0x905a6b8fb3b7870L) + (int) (seedB ^ 0x905a6b8fb3b7870L));
                }
            }

            // A length of zero or less skips all character work, so out[0] receives an empty
            // string.
            if (length > 0) {
                int step = stepB + 45;
                stepA = step % 128;
                int start;
                int extra;
                // The parity of stepB+45 chooses between two start-index formulas; extra adds 1
                // when the length came from a table.
                if (step % 2 != 0) {
                    start = offset - length + 3 - (int) (seedA - 650109034644076656L);
                    if (fromTable == 0) {
                        extra = 0;
                    } else {
                        extra = 1;
                    }
                } else {
                    start = offset + length - 2 + (int) (seedA ^ 0x905a6b8fb3b7870L);
                    if (fromTable == 0) {
                        extra = 0;
                    } else {
                        extra = 1;
                    }
                }

                state.startIndex = start + extra;
                int charKey = seedC;
                Object appended;
                try {
                    Object[] appendArgs = new Object[4];
                    appendArgs[3] = builder;
                    appendArgs[2] = charKey;
                    appendArgs[1] = charSeed;
                    appendArgs[0] = state;
                    // The four-argument helper under key 1781109632 takes state, charSeed, seedC
                    // and builder; its result is used as a StringBuilder, and state.endChar is
                    // appended as the first char.
                    Object appendMethod = ReflectionCache.getCachedMethod(1781109632);
                    if (appendMethod == null) {
                        int first = 1110 - View.getDefaultSize(0, 0);
                        int second = 47 - View.resolveSize(0, 0);
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        char key = (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        appendMethod = ReflectionCache.createMethod(first, second, key, 1199228429, false, decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{Object.class, intType, intType, Object.class});
                    }

                    appended = ((Method) appendMethod).invoke(null, appendArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }

                    throw e;
                }

                ((StringBuilder) appended).append(state.endChar);
                // Each later char is built relative to startChar, so startChar must hold the char
                // just appended.
                state.startChar = state.endChar;
                byte[] table = byteTable;
                // This builds a decoded copy of byteTable, but only whether it is null is used
                // below, because the char loop reads byteTable itself.
                if (table != null) {
                    int tableStep = stepB + 39;
                    stepA = tableStep % 128;
                    int tableLength;
                    byte[] decoded;
                    if (tableStep % 2 != 0) {
                        tableLength = table.length;
                        decoded = new byte[tableLength];
                    } else {
                        tableLength = table.length;
                        decoded = new byte[tableLength];
                    }

                    int index = 0;
                    while (index < tableLength) {
                        int indexStep = stepA + 47;
                        stepB = indexStep % 128;
                        if (indexStep % 2 == 0) {
                            decoded[index] = (byte) (int) (table[index] % 650109034644076656L);
                            continue;
                        }

                        decoded[index] = (byte) (int) (table[index] ^ 0x905a6b8fb3b7870L);
                        index++;
                    }

                    table = decoded;
                }

                int counter;
                int useTable;
                if (table != null) {
                    counter = 1;
                    useTable = 1;
                } else {
                    useTable = 0;
                    counter = 1;
                }

                // Positions 1 to length-1 each emit one char while startIndex moves downward. Each
                // char is the previous char plus ((entry + shift) XOR xorKey); for example,
                // previous 'a' (97), decoded entry 3, shift 0 and xorKey 0 give 'd' (100).
                while (true) {
                    state.endIndex = counter;
                    if (state.endIndex >= length) {
                        break;
                    }

                    if (useTable != 0) {
                        stepA = (stepB + 73) % 128;
                        byte value = (byte) (int) (byteTable[state.startIndex--] ^ 0x905a6b8fb3b7870L);
                        state.endChar = (char) (state.startChar + ((byte) (value + shift) ^ xorKey));
                    } else {
                        short value = (short) (int) (shortTable[state.startIndex--] ^ 0x905a6b8fb3b7870L);
                        state.endChar = (char) (state.startChar + ((short) (value + shift) ^ xorKey));
                    }

                    builder.append(state.endChar);
                    state.startChar = state.endChar;
                    counter = state.endIndex + 1;
                }
            }

            // decodeChars returns void, so callers read the result from the one-slot array.
            out[0] = builder.toString();
        } catch (Throwable e) {
            // rethrow lets checked throwables from the reflective calls leave without a throws
            // clause.
            throw rethrow(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        // The counters advance on every call, whatever the outcome.
        int step = (indexA + 99) % 128;
        indexB = step;
        if (this == other) {
            step += 51;
            indexA = step % 128;
            return true;
        } else if (!(other instanceof ProtectedValue)) {
            step += 37;
            indexA = step % 128;
            if (step % 2 != 0) {
                throw null;
            }

            return false;
        } else {
            ProtectedValue value = (ProtectedValue) other;
            // Two instances are equal when Preconditions.areEqual accepts their data strings; the
            // counters play no part in the result.
            return Preconditions.areEqual(this.data, value.data);
        }
    }

    @Override
    public int hashCode() {
        String data = this.data;
        int hash;
        // With null data the hash is 1 or 0, depending on the parity of indexA+65; for example,
        // indexA 0 gives 65, which is odd, so the hash is 0.
        if (data == null) {
            int step = indexA + 65;
            indexB = step % 128;
            hash = step % 2 == 0 ? 1 : 0;
        } else {
            hash = data.hashCode();
        }

        int step = indexB + 53;
        indexA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }

        return hash;
    }

    @Override
    public String toString() {
        String data = this.data;
        // 61 is only the starting capacity; the builder grows if prefix, data and suffix are
        // longer.
        StringBuilder builder = new StringBuilder(61);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // Each of these five arguments is a fixed number adjusted by a platform call's result, and
        // together they must match the one decodeChars call that follows.
        int charSeed = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1635101771;
        int offset = Color.green(0) + 1400657446;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        byte xorKey = (byte) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        int lengthSeed = -97 - MotionEvent.axisFromString("");
        short shift = (short) (-102 - ExpandableListView.getPackedPositionChild(0L));
        Object[] prefix = new Object[1];
        decodeChars(charSeed, offset, xorKey, lengthSeed, shift, prefix);

        // The decoded prefix is interned and then followed directly by data; a null data appends
        // the text "null".
        StringBuilder withData = builder.append(((String) prefix[0]).intern()).append(data);
        int suffixCharSeed = Color.red(0) - 1635101796;
        int suffixOffset = TextUtils.lastIndexOf("", '0') + 1400657491;
        byte suffixXorKey = (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int suffixLengthSeed = ExpandableListView.getPackedPositionChild(0L) - 95;
        short suffixShift = (short) (TextUtils.getCapsMode("", 0, 0) - 120);
        Object[] suffix = new Object[1];
        decodeChars(suffixCharSeed, suffixOffset, suffixXorKey, suffixLengthSeed, suffixShift, suffix);
        // The final string comes from M_2.o applied to the builder and the decoded suffix.
        String result = M_2.o(withData, (String) suffix[0]);
        int step = indexB + 1;
        indexA = step % 128;
        if (step % 2 != 0) {
            throw null;
        } else {
            return result;
        }
    }

    /**
     * Returns the stored string, which may be null, after advancing the shared counters.
     */
    public final String getData() {
        int step = indexB + 37;
        indexA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }

        return this.data;
    }

    // Builds a short string by subtracting successive key bytes from a running value.
    private static String decodeString(byte first, byte second, short start) {
        // Reading of keyBytes starts at first*4+4; the output has 1 - second*4 bytes, and writing
        // stops once the index reaches last = -second*4.
        int index = first * 4 + 4;
        byte[] key = keyBytes;
        int value = 120 - start * 2;
        int scaled = second * 4;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        done:
        {
            int delta;
            int position;
            // With no key array, the running value starts at last and the first subtraction uses
            // the start index in place of a key byte.
            if (key == null) {
                delta = index;
                value = last;
                position = 0;
            } else {
                int current = 0;
                result[current] = (byte) value;
                position = current + 1;
                if (current == last) {
                    break done;
                }

                delta = key[index];
            }

            // Each step subtracts the current delta from the running value, stores its low byte,
            // and loads the next key byte as the next delta.
            while (true) {
                index++;
                value += -delta;
                int current = position;
                result[current] = (byte) value;
                position = current + 1;
                if (current == last) {
                    break;
                }

                delta = key[index];
            }
        }

        // The String(byte[], int hibyte) constructor turns each byte into a char whose high byte
        // is 0, so every char is between 0 and 255.
        return new String(result, 0);
    }

    /**
     * keyBytes is public static state, so calling this again replaces the key used by all later
     * decodeString calls.
     */
    public static void initKeys() {
        keyBytes = new byte[]{};
        keySize = 224;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable passes through unchanged;
        // the RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
