/*
 * Builds TokenPayload objects from a SigningTransaction's token, each public factory filling a
 * different mix of the boolean flag, access key, payload parameters and tag slots. Only
 * createInternedRequest does more: it derives five seeds from platform calls on constant inputs,
 * has decodeInto assemble a string from the static byte or short table through reflectively
 * invoked helpers, and stores the interned result in the fifth slot. Every public factory also
 * advances indexA or indexB modulo 128 as a side effect. The static initializer runs
 * initStringKeys first, and decodeName's first byte depends on whether stringKeyBytes is null.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public class RequestFactory {
    /**
     * Only read in this class, so with it fixed at 0 each nextCounter write below stores a
     * constant such as (0 + 19) % 128 = 19.
     */
    private static int counter = 0;
    private static int nextCounter = 1;
    /**
     * indexA and indexB are set from each other plus a positive constant, modulo 128, so both stay
     * in 0..127.
     */
    private static int indexA = 0;
    private static int indexB = 1;
    /**
     * initStringKeys sets this to an empty array during class initialization, and decodeName
     * indexes it only when asked for more than one character.
     */
    private static byte[] stringKeyBytes = null;
    private static int stringKeyOffset = (int) (256 - 202);
    /**
     * keyA, keyB and keyC are passed raw to the reflective helpers; keyA and keyB are also XORed
     * with the long constant and narrowed to int when indexing the tables or adjusting the length.
     */
    private static int keyA = -1027190883;
    private static int keyB = -79988656;
    private static int keyC = 1386392055;
    /**
     * When this is null, decodeInto takes the length and characters from shortTable instead.
     */
    private static byte[] byteTable = new byte[]{};
    private static short[] shortTable;

    static {
        initStringKeys();
    }

    // Decodes a string from the tables and writes it to out[0].
    private static void decodeInto(int seed1, int seed2, byte seed3, int seed4, short seed5, Object[] out) {
        // Each failure inside the labelled block is caught into failure and rethrown after the
        // block, unwrapping one level of cause so that an exception thrown inside a reflectively
        // invoked helper surfaces as itself rather than as its InvocationTargetException wrapper.
        try {
            // The cursor is shared with the reflective append helper and carries the table index,
            // the current and previous characters and the count of characters produced so far.
            final DecodeCursor result = new DecodeCursor();
            final StringBuilder text = new StringBuilder();
            int lengthKey = keyB;
            Throwable failure;
            decode: {
                Object[] lengthArgs;
                Object lengthMethod;
                try {
                    lengthArgs = new Object[2];
                    lengthArgs[1] = lengthKey;
                    lengthArgs[0] = seed4;
                    // ReflectionCache.lookup by numeric id is tried first; only when it returns
                    // null is ReflectionCache.resolve called, with arguments derived from platform
                    // calls on constant inputs. The same id 661043776 is looked up again for the
                    // table index below.
                    lengthMethod = ReflectionCache.lookup(661043776);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                Class<Integer> intType = int.class;
                int length;
                try {
                    if (lengthMethod == null) {
                        // The right shift by 8 adds 0 whenever the touch slop is below 256; these
                        // values only feed the resolve arguments, not the decoded text.
                        int classId = (ViewConfiguration.getTouchSlop() >> 8) + 1016;
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int nameLength = 47 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                        char tag = (char) (TextUtils.getTrimmedLength("") + 21516);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        lengthMethod = ReflectionCache.resolve(classId, nameLength, tag, 171306957, false,
                                decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{intType, intType});
                    }
                    // The returned Integer becomes the string length; the special value -1
                    // switches to reading the length from a table entry instead.
                    length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int useTable;
                if (length == -1) {
                    nextCounter = (counter + 19) % 128;
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                // On the table path, byteTable is first passed element by element through another
                // reflective helper. The length then comes from byteTable at tableIndex, XORed
                // with the constant and offset by the narrowed keyB, all cut to a byte.
                if (useTable != 0) {
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            byte raw = table[index];
                            byte decodedByte;
                            try {
                                Object[] byteArgs = {(int) raw};
                                Object byteMethod = ReflectionCache.lookup(-31433308);
                                if (byteMethod == null) {
                                    int classId = 48 - ExpandableListView.getPackedPositionType(0L);
                                    int nameLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 48;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    byteMethod = ReflectionCache.resolve(classId, nameLength,
                                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                            - 1), -747435991, false, "", new Class[]{intType});
                                }
                                decodedByte = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decoded[index] = decodedByte;
                        }
                        table = decoded;
                    }
                    // table is null only when byteTable is null; then the length is read from
                    // shortTable at seed2 plus the narrowed keyA, cut to a short.
                    if (table != null) {
                        byte[] source = byteTable;
                        int indexKey = keyA;
                        int tableIndex;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = indexKey;
                            indexArgs[0] = seed2;
                            Object indexMethod = ReflectionCache.lookup(661043776);
                            if (indexMethod == null) {
                                int classId = 1016 - Color.green(0);
                                int nameLength = 47 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                char tag = (char) (21516 - TextUtils.indexOf("", "", 0, 0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                indexMethod = ReflectionCache.resolve(classId, nameLength, tag, 171306957, false,
                                        decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{intType, intType});
                            }
                            tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (source[tableIndex] ^ 0x905a6b8fb3b7870L)
                                + (int) (keyB ^ 0x905a6b8fb3b7870L));
                    } else {
                        length = (short) ((short) (int) (shortTable[seed2 + (int) (keyA ^ 0x905a6b8fb3b7870L)]
                                ^ 0x905a6b8fb3b7870L) + (int) (keyB ^ 0x905a6b8fb3b7870L));
                        nextCounter = (counter + 67) % 128;
                    }
                }
                // A zero or negative length skips building entirely, so out[0] receives an empty
                // string.
                if (length > 0) {
                    // The loop below walks the table backwards for length - 1 entries, so with
                    // adjust 0 it reads the run ending at seed2 plus the narrowed keyA; for length
                    // 3 it reads that position + 1, then that position. The byte-table path starts
                    // one entry further along.
                    int firstIndex = seed2 + length - 2 + (int) (keyA ^ 0x905a6b8fb3b7870L);
                    int adjust;
                    if (useTable != 0) {
                        adjust = 1;
                    } else {
                        nextCounter = (counter + 63) % 128;
                        adjust = 0;
                    }
                    result.index = firstIndex + adjust;
                    final int key = keyC;
                    Object appended;
                    try {
                        Object[] appendArgs = new Object[4];
                        appendArgs[3] = text;
                        appendArgs[2] = key;
                        appendArgs[1] = seed1;
                        appendArgs[0] = result;
                        // The helper receives the cursor, seed1, keyC and the builder; after the
                        // call, result.current is appended to the builder it returns and becomes
                        // previous, the base for every later character.
                        Object appendMethod = ReflectionCache.lookup(1781109632);
                        if (appendMethod == null) {
                            int classId = 1110 - Gravity.getAbsoluteGravity(0, 0);
                            int nameLength = 47 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            char tag = (char) View.MeasureSpec.getMode(0);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            appendMethod = ReflectionCache.resolve(classId, nameLength, tag, 1199228429, false,
                                    decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                    new Class[]{Object.class, intType, intType, Object.class});
                        }
                        appended = ((Method) appendMethod).invoke(null, appendArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(result.current);
                    result.previous = result.current;
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            decoded[index] = (byte) (int) (table[index] ^ 0x905a6b8fb3b7870L);
                        }
                        nextCounter = (counter + 75) % 128;
                        table = decoded;
                    }
                    int useBytes = table != null ? 1 : 0;
                    // Counting starts at 1 because one character is already appended, so the loop
                    // adds length - 1 more.
                    result.count = 1;
                    while (result.count < length) {
                        if (useBytes != 0) {
                            // Each character is the previous one plus ((entry + seed5) ^ seed3), a
                            // running sum, so one wrong entry shifts every later character; for
                            // example previous 100, entry 3 and both seeds 0 give 103. The byte
                            // and short branches differ only in the source array and the
                            // narrowing.
                            byte value = (byte) (int) (byteTable[result.index--] ^ 0x905a6b8fb3b7870L);
                            result.current = (char) (result.previous + ((byte) (value + seed5) ^ seed3));
                        } else {
                            short value = (short) (int) (shortTable[result.index--] ^ 0x905a6b8fb3b7870L);
                            result.current = (char) (result.previous + ((short) (value + seed5) ^ seed3));
                        }
                        text.append(result.current);
                        result.previous = result.current;
                        result.count++;
                    }
                }
                out[0] = text.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets a checked Throwable leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Wraps the token with the flag false and every other slot null; no other factory here passes
     * false.
     */
    public TokenPayload createRequest(SigningTransaction info) {
        TokenPayload value = new TokenPayload(info.getToken(), false, null, null, null, null);
        final int nextIndex = indexA + 61;
        indexB = nextIndex % 128;
        final int mode = nextIndex % 2;
        if (mode == 0) {
            int trap = 56 / 0;
        }
        return value;
    }

    /**
     * Same as createRequestOnly but with payloadParameters in the fourth slot.
     */
    public TokenPayload createRequestWithExtra(SigningTransaction info, HexByteString payloadParameters) {
        TokenPayload value = new TokenPayload(info.getToken(), true, null, payloadParameters, null, null);
        indexB = (indexA + 123) % 128;
        return value;
    }

    /**
     * Like createRequestWithExtra, but the fifth slot also gets a string built by decodeInto;
     * intern makes equal decoded strings share one instance.
     */
    public TokenPayload createInternedRequest(SigningTransaction info, HexByteString payloadParameters) {
        String token = info.getToken();
        // PointF.length(0, 0) is 0, so its sign adds 0 and seed1 is 1449537247; seed4 and seed5
        // use right shifts by 16, which give 0 for any non-negative setting below 65536.
        float length = PointF.length(0.0F, 0.0F);
        int seed1 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1449537247;
        int seed2 = -972896238 - MotionEvent.axisFromString("");
        byte seed3 = (byte) TextUtils.getOffsetAfter("", 0);
        int seed4 = -33 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        short seed5 = (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] out = new Object[1];
        decodeInto(seed1, seed2, seed3, seed4, seed5, out);
        // decodeInto either stores a String in out[0] and returns or throws, so the cast and
        // intern always see a non-null value.
        String intern = ((String) out[0]).intern();
        TokenPayload value = new TokenPayload(token, true, null, payloadParameters, intern, null);
        // Unlike the other factories, this one advances indexA, from indexB.
        indexA = (indexB + 63) % 128;
        return value;
    }

    /**
     * Flag true with every other slot null.
     */
    public TokenPayload createRequestOnly(SigningTransaction info) {
        TokenPayload value = new TokenPayload(info.getToken(), true, null, null, null, null);
        final int nextIndex = indexA + 55;
        indexB = nextIndex % 128;
        final int mode = nextIndex % 2;
        if (mode == 0) {
            int trap = 78 / 0;
        }
        return value;
    }

    /**
     * Carries the access key in the third slot and the tag in the sixth.
     */
    public TokenPayload createNamedRequest(SigningTransaction info, Utf8ByteString accessKey, String tag) {
        TokenPayload value = new TokenPayload(info.getToken(), true, accessKey, null, null, tag);
        indexB = (indexA + 13) % 128;
        return value;
    }

    /**
     * Access key only; createNamedRequest is the variant that also sets the tag.
     */
    public TokenPayload createTargetedRequest(SigningTransaction info, Utf8ByteString accessKey) {
        TokenPayload value = new TokenPayload(info.getToken(), true, accessKey, null, null, null);
        final int nextIndex = indexA + 63;
        indexB = nextIndex % 128;
        final int mode = nextIndex % 2;
        if (mode == 0) {
            int trap = 92 / 0;
        }
        return value;
    }

    // Builds a short method name used for the reflective lookups.
    private static String decodeName(byte first, byte second, byte third) {
        // The three bytes set the output length (second * 4 + 1), the first byte (120 - third * 2)
        // and the start position in stringKeyBytes (4 - first * 2); each later byte is the
        // previous one minus the key byte at the advancing position. Every call here passes second
        // as 0, so the result has one character and the loop returns before reading the empty key
        // array; a third of 1 makes that byte 2 lower.
        int length = second * 4 + 1;
        int value = 120 - third * 2;
        int position = 4 - first * 2;
        byte[] key = stringKeyBytes;
        byte[] chars = new byte[length];
        int index;
        // Without key bytes, the first value is mirrored to length - value and reading would start
        // one position later.
        if (key == null) {
            value = -value + length;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            chars[index] = (byte) value;
            if (nextIndex == length) {
                // The hibyte constructor with 0 gives each char the unsigned value of its byte, 0
                // to 255.
                return new String(chars, 0);
            }
            value = -key[position] + value;
            position++;
            index = nextIndex;
        }
    }

    /**
     * Runs from the static initializer before any decodeInto call; calling it again restores the
     * same values.
     */
    public static void initStringKeys() {
        stringKeyBytes = new byte[]{};
        stringKeyOffset = (int) (256 - 202);
    }

    /**
     * The cast to the type variable T is unchecked, so the Throwable propagates unchanged whether
     * or not it is checked; the RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
