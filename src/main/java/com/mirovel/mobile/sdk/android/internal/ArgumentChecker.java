/*
 * Checks a Payload before use. validate returns the payload unchanged when it is non-null, its
 * BasicPayload value is non-null and its label is non-empty; every other case throws
 * IllegalArgumentException. The message for each failing case is rebuilt at run time by
 * decryptMessage from the static short and byte tables. Each case supplies its own seed, offset,
 * mask, length and delta, computed from platform calls and constants. decryptMessage reaches its
 * helper methods through ReflectionCache, trying a numeric lookup first and then resolving by a
 * name that decodeName builds. The static step and check counters are shared by all calls and
 * steer each parity test.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import content.BasicPayload;

import payload.Payload;

/**
 * Holds only static tables and counters; validate is an instance method but reads and writes only
 * static state.
 */
public final class ArgumentChecker {
    /**
     * Byte deltas that decodeName subtracts one after another to produce lookup names; set by
     * initSeed.
     */
    private static byte[] nameSeed;
    private static int nameSeedOffset;
    /**
     * Encoded 16-bit entries that decryptMessage reads from a computed position downward, one per
     * character after the first, when the byte path is not chosen.
     */
    private static short[] shortTable;
    /**
     * Counter pair updated while decryptMessage runs; each parity test adds a constant to one of
     * them and stores the sum modulo 128 in the other.
     */
    private static int stepCount;
    private static int stepParity;
    /**
     * checkCount is only ever set to 0 here, so the sums validate computes from it are the same on
     * every call; checkParity receives those sums modulo 128.
     */
    private static int checkCount;
    private static int checkParity;
    /**
     * These keys are XORed with, or reduced modulo, a fixed 64-bit constant to become the offset
     * and length adjustments used when reading the tables.
     */
    private static int offsetKey;
    private static int lengthKey;
    private static int builderKey;
    /**
     * Alternative encoded table; when non-null, decryptMessage first maps each entry through a
     * reflected int-to-byte method and derives the length from it.
     */
    private static byte[] byteTable;

    static {
        // initSeed runs first in the static block so that nameSeed is set before any decodeName
        // call.
        initSeed();
        stepCount = 0;
        stepParity = 1;
        checkCount = 0;
        checkParity = 1;
        offsetKey = 1527160418;
        lengthKey = -79988708;
        builderKey = 586802595;
        byteTable = new byte[]{};
    }

    // Decodes a message from the key tables into out[0]
    private static void decryptMessage(int seed, int offset, byte mask, int encodedLength, short delta, Object[] out) {
        // Every failure inside is caught at this outer level and rethrown through sneakyThrow, so
        // checked exceptions can leave without a throws clause.
        try {
            // The cursor carries the read position, the character count, and the current and
            // previous characters between the helper call and the decode loop.
            DecodeCursor state = new DecodeCursor();
            StringBuilder builder = new StringBuilder();
            int lengthSalt = lengthKey;
            Throwable failure;
            // Each reflective step breaks out of this labeled block on failure, and the code after
            // the block rethrows the cause or the failure itself.
            failed: {
                Object[] lengthArgs;
                Object lengthMethod;
                try {
                    lengthArgs = new Object[2];
                    lengthArgs[1] = lengthSalt;
                    lengthArgs[0] = encodedLength;
                    // The cached Method is tried first; only on a cache miss is it resolved from
                    // an index, a name length, a key and the name built by decodeName.
                    lengthMethod = ReflectionCache.lookup(661043776);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                Class<Integer> intType = int.class;
                int charCount;
                try {
                    if (lengthMethod == null) {
                        int methodIndex = 1015 - TextUtils.indexOf("", '0', 0, 0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int nameLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 48;
                        char nameKey = (char) ((android.os.Process.myTid() >> 22) + 21516);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        lengthMethod = ReflectionCache.resolve(methodIndex, nameLength, nameKey, 171306957, false,
                                decodeName(zero, minusOne, (byte) (minusOne + 1)), new Class[]{intType, intType});
                    }
                    // The helper maps the encoded length and lengthKey to the character count; a
                    // result of -1 switches to the table-based count below.
                    charCount = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                int useTable;
                // With a count of -1, the real count is read from a table entry and adjusted by
                // lengthKey.
                if (charCount == -1) {
                    stepParity = (stepCount + 23) % 128;
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        // Copies byteTable entry by entry through a reflected int-to-byte method,
                        // so that later reads see the mapped bytes.
                        for (int index = 0; index < tableLength; index++) {
                            byte raw = table[index];
                            byte byteValue;
                            try {
                                Object[] byteArgs = {(int) raw};
                                Object byteMethod = ReflectionCache.lookup(-31433308);
                                if (byteMethod == null) {
                                    int methodIndex = 48 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    byteMethod = ReflectionCache.resolve(methodIndex,
                                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 47,
                                            (char) (ViewConfiguration.getPressedStateDuration() >> 16), -747435991,
                                            false, "", new Class[]{intType});
                                }
                                byteValue = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            decoded[index] = byteValue;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] sourceTable = byteTable;
                        int indexSalt = offsetKey;
                        int tableIndex;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = indexSalt;
                            indexArgs[0] = offset;
                            // Same helper as the length lookup; here it maps the offset with
                            // offsetKey to an index into the source table.
                            Object indexMethod = ReflectionCache.lookup(661043776);
                            if (indexMethod == null) {
                                int methodIndex = 1016 - Color.argb(0, 0, 0, 0);
                                int nameLength = 47 - (ViewConfiguration.getEdgeSlop() >> 16);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                char nameKey = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 21516);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                indexMethod = ReflectionCache.resolve(methodIndex, nameLength, nameKey, 171306957, false,
                                        decodeName(zero, minusOne, (byte) (minusOne + 1)), new Class[]{intType, intType});
                            }
                            tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        // Narrowing to byte keeps this count between -128 and 127; a count of zero
                        // or less yields an empty message.
                        charCount = (byte) ((byte) (int) (sourceTable[tableIndex] ^ 0x905a6b8fb3b7870L)
                                + (int) (lengthKey ^ 0x905a6b8fb3b7870L));
                    } else {
                        // Without the byte table, the count is a 16-bit value taken from
                        // shortTable at the shifted offset.
                        charCount = (short) ((short) (int) (shortTable[offset + (int) (offsetKey ^ 0x905a6b8fb3b7870L)] ^ 0x905a6b8fb3b7870L)
                                + (int) (lengthKey ^ 0x905a6b8fb3b7870L));
                    }
                }
                // A count of zero or less skips decoding entirely, and out[0] becomes the empty
                // builder's string.
                if (charCount > 0) {
                    int step = stepCount + 89;
                    stepParity = step % 128;
                    int start;
                    int extra;
                    // The parity of stepCount plus 89 picks one of two start formulas; the byte
                    // path adds one more step to the resulting position.
                    if (step % 2 == 0) {
                        start = (offset + charCount) * 2 * (int) (offsetKey % 650109034644076656L);
                        if (useTable != 0) {
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                    } else {
                        start = offset + charCount - 2 + (int) (offsetKey ^ 0x905a6b8fb3b7870L);
                        if (useTable == 1) {
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                    }
                    state.position = start + extra;
                    int builderSalt = builderKey;
                    Object firstResult;
                    try {
                        Object[] firstArgs = new Object[4];
                        firstArgs[3] = builder;
                        firstArgs[2] = builderSalt;
                        firstArgs[1] = seed;
                        firstArgs[0] = state;
                        // This helper receives the cursor, the seed, builderKey and the builder,
                        // and returns the builder; the character left in state.current afterwards
                        // is appended as the first one.
                        Object firstMethod = ReflectionCache.lookup(1781109632);
                        if (firstMethod == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int methodIndex = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1110;
                            float minVolume = AudioTrack.getMinVolume();
                            int nameLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 47;
                            char nameKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            firstMethod = ReflectionCache.resolve(methodIndex, nameLength, nameKey, 1199228429, false,
                                    decodeName(zero, minusOne, (byte) -minusOne),
                                    new Class[]{Object.class, intType, intType, Object.class});
                        }
                        firstResult = ((Method) firstMethod).invoke(null, firstArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    ((StringBuilder) firstResult).append(state.current);
                    state.previous = state.current;
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        // The parity of each entry's step chooses between subtracting the
                        // constant, which restarts the pass from index 0, and XORing it; only a
                        // pass that runs to the end replaces table with the decoded copy.
                        restart: while (true) {
                            for (int index = 0; index < tableLength; index++) {
                                int round = stepParity + 49;
                                stepCount = round % 128;
                                if (round % 2 != 0) {
                                    decoded[index] = (byte) (int) (table[index] - 650109034644076656L);
                                    continue restart;
                                }
                                decoded[index] = (byte) (int) (table[index] ^ 0x905a6b8fb3b7870L);
                            }
                            table = decoded;
                            break;
                        }
                    }
                    int useBytes;
                    // Bytes are read only when a table exists and stepCount plus 41 is odd;
                    // otherwise the short table is used.
                    if (table != null) {
                        int round = stepCount + 41;
                        stepParity = round % 128;
                        if (round % 2 != 0) {
                            useBytes = 1;
                        } else {
                            useBytes = 0;
                        }
                    } else {
                        useBytes = 0;
                    }
                    // The first character is already in the builder, so the loop starts at 1 and
                    // adds charCount minus 1 more characters.
                    state.count = 1;
                    while (state.count < charCount) {
                        if (useBytes != 0) {
                            // Positions move downward. Each character is the previous one plus the
                            // entry shifted by delta and XORed with mask, so one altered entry
                            // changes every character after it. For example, a previous 'A' (65)
                            // and a combined term of 2 give 'C' (67).
                            byte raw = (byte) (int) (byteTable[state.position--] ^ 0x905a6b8fb3b7870L);
                            state.current = (char) (state.previous + ((byte) (raw + delta) ^ mask));
                            stepParity = (stepCount + 123) % 128;
                        } else {
                            short raw = (short) (int) (shortTable[state.position--] ^ 0x905a6b8fb3b7870L);
                            state.current = (char) (state.previous + ((short) (raw + delta) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // out[0] is written only on success; on failure the exception escapes and out is
                // left untouched.
                out[0] = builder.toString();
                return;
            }
            // Reflective invocation wraps the target's exception, so the cause is rethrown when
            // present to surface the underlying error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the same payload on success; every other path throws IllegalArgumentException with a
     * message decoded from values specific to the failed check.
     */
    public final Payload validate(Payload payload) {
        // With checkCount at 0, check is 3 and odd, so the early throw is not taken.
        int check = checkCount + 3;
        checkParity = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        if (payload != null) {
            // The cast means a Payload of any other class fails with ClassCastException before any
            // message is built.
            if (((BasicPayload) payload).value != null) {
                CharSequence label = ((BasicPayload) payload).label;
                if (label != null) {
                    int hasLabel;
                    // With checkCount at 0, round is 31 and odd, so any label with at least one
                    // character returns the payload.
                    if (label.length() > 0) {
                        int round = checkCount + 31;
                        checkParity = round % 128;
                        if (round % 2 != 0) {
                            hasLabel = 1;
                        } else {
                            hasLabel = 0;
                        }
                    } else {
                        hasLabel = 0;
                    }
                    if (hasLabel != 0) {
                        return payload;
                    }
                    // Empty-label case: this message's arguments come from platform calls combined
                    // with constants.
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int seed = 641557110
                            - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    int offset = TextUtils.indexOf("", '0', 0) + 1606556263;
                    byte mask = (byte) (android.os.Process.myPid() >> 22);
                    int encodedLength = -72 - TextUtils.indexOf("", "");
                    short delta = (short) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    Object[] out = new Object[1];
                    decryptMessage(seed, offset, mask, encodedLength, delta, out);
                    String message = ((String) out[0]).intern();
                    throw new IllegalArgumentException(message.toString());
                }
                // Case of a non-null value with a null label.
                int seed = 641557110 - View.MeasureSpec.makeMeasureSpec(0, 0);
                int offset = 1606556228 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                float pointLength = PointF.length(0.0F, 0.0F);
                byte mask = (byte) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                int encodedLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 73;
                short delta = (short) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                Object[] out = new Object[1];
                decryptMessage(seed, offset, mask, encodedLength, delta, out);
                String message = ((String) out[0]).intern();
                throw new IllegalArgumentException(message.toString());
            }
            // Case of a null value.
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int seed = 641557117 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            int offset = 1606556184 - TextUtils.indexOf("", "", 0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            byte mask = (byte) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
            float minVolume = AudioTrack.getMinVolume();
            int encodedLength = -63 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            short delta = (short) TextUtils.getCapsMode("", 0, 0);
            Object[] out = new Object[1];
            decryptMessage(seed, offset, mask, encodedLength, delta, out);
            String message = ((String) out[0]).intern();
            throw new IllegalArgumentException(message.toString());
        }
        // Case of a null payload.
        int seed = ExpandableListView.getPackedPositionType(0L) + 641557116;
        int offset = TextUtils.indexOf("", "") + 1606556142;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        byte mask = (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
        int encodedLength = -65 - (ViewConfiguration.getTapTimeout() >> 16);
        short delta = (short) (Color.rgb(0, 0, 0) + 16777216);
        Object[] out = new Object[1];
        decryptMessage(seed, offset, mask, encodedLength, delta, out);
        String message = ((String) out[0]).intern();
        throw new IllegalArgumentException(message.toString());
    }

    // Builds a reflection lookup name from the seed bytes
    private static String decodeName(int half, short start, short base) {
        // The result holds half * 2 + 1 characters. The first is 120 - base * 2, and each next one
        // subtracts the following seed byte, starting at index start + 5. For example, half 1
        // writes three characters and reads two seed bytes.
        int lastIndex = half * 2;
        int position = start + 4;
        int value = 120 - base * 2;
        byte[] seed = nameSeed;
        byte[] chars = new byte[lastIndex + 1];
        int index = -1;
        // A null seed replaces the first value with lastIndex minus position; only half 0 then
        // returns without reading seed.
        if (seed == null) {
            value = -position + lastIndex;
            index = -1;
        }
        while (true) {
            position++;
            index++;
            chars[index] = (byte) value;
            if (index == lastIndex) {
                // This String constructor takes a high byte of 0 here, so each byte becomes a
                // character from 0 to 255.
                return new String(chars, 0);
            }
            value = -seed[position] + value;
        }
    }

    /**
     * Public and re-runnable: a later call replaces nameSeed with a new table and resets
     * nameSeedOffset.
     */
    public static void initSeed() {
        nameSeed = new byte[]{};
        nameSeedOffset = 224;
    }

    /**
     * Erasure makes the cast unchecked, so any Throwable, checked or not, is thrown undeclared;
     * the RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
