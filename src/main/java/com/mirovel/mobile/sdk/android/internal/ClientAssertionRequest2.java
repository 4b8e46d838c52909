/*
 * Holds a client assertion type, the assertion and a data string as a value that Gson can
 * serialize, with equality, hashing and a text form built from them. toString gets its label text
 * from decodeString, which combines integer arguments with the static tables set in the static
 * initializer and calls helper methods found through ReflectionCache, whose names buildName
 * assembles from keyBytes. Two pairs of static counters are stepped by nearly every method and
 * choose between branches; they are shared by all instances and updated without locking. The
 * static initializer must finish before decodeString reads the tables, and the class loader
 * ensures this before any method runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.bridge.HashCombiner;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.google.gson.annotations.SerializedName;

import util.Preconditions;

import java.lang.reflect.Method;

public final class ClientAssertionRequest2 {
    /**
     * Increments that buildName adds one by one to build a name; set to an empty array by
     * initKeys.
     */
    private static byte[] keyBytes;
    private static int keySeed;
    /**
     * Read by decodeString instead of payloadBytes when payloadBytes is null.
     */
    private static short[] shortTable;
    /**
     * Passed as the third int argument to the reflective call that yields the first decoded
     * character.
     */
    private static int keyMask;
    /**
     * Passed with the length to the count method, and after the XOR added to a count read from a
     * table.
     */
    private static int keySalt;
    /**
     * Passed with i to the index method, and after the XOR added to the start index of the
     * character walk.
     */
    private static int keyBase;
    /**
     * Byte table that decodeString prefers whenever it is non-null.
     */
    private static byte[] payloadBytes;

    /**
     * Compared in equals and hashed in hashCode; both hashCode branches call methods on it, so
     * hashCode needs it to be non-null.
     */
    @SerializedName("client_assertion_type")
    private final String clientAssertionType;

    /**
     * Compared second in equals, after the assertion type.
     */
    @SerializedName("client_assertion")
    private final String clientAssertion;

    /**
     * May be null: equals compares it through Preconditions.areEqual and hashCode counts a null as
     * 0.
     */
    @SerializedName("data")
    private final String data;

    // Counters stepped by every method; they only steer the opaque branches.
    private static int cursorA = 0;

    private static int cursorB = 1;

    /**
     * Second pair of counters, stepped by equals, hashCode, toString and the getters; the % 128
     * keeps them in 0..127.
     */
    private static int ticketA = 0;

    private static int ticketB = 1;

    static {
        // initKeys runs first so that keyBytes exists before any name is built; the other
        // constants follow it.
        initKeys();
        keyBase = 1350484414;
        keySalt = -79988626;
        keyMask = 1155347484;
        // An empty array is still non-null, so decodeString takes its byte-table paths and leaves
        // shortTable unread.
        payloadBytes = new byte[]{};
    }

    /**
     * Stores the arguments as given, with no null checks.
     */
    public ClientAssertionRequest2(final String clientAssertionType, final String clientAssertion, final String data) {
        this.clientAssertionType = clientAssertionType;
        this.clientAssertion = clientAssertion;
        this.data = data;
    }

    /**
     * Public, so calling it again replaces the bytes that later buildName calls read.
     */
    public static void initKeys() {
        keyBytes = new byte[]{};
        keySeed = 151;
    }

    @Override
    public boolean equals(Object obj) {
        // The counter update has no effect on the result.
        ticketA = (ticketB + 77) % 128;
        boolean result;
        // Identity is checked first, so an object always equals itself without any field
        // comparisons.
        if (this == obj) {
            ticketB = (ticketA + 81) % 128;
            result = true;
        } else if (!(obj instanceof ClientAssertionRequest2)) {
            result = false;
        } else if (!!Preconditions.areEqual(this.clientAssertionType, ((ClientAssertionRequest2) obj).clientAssertionType)) {
            if (Preconditions.areEqual(this.clientAssertion, ((ClientAssertionRequest2) obj).clientAssertion)) {
                result = Preconditions.areEqual(this.data, ((ClientAssertionRequest2) obj).data);
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        int partial;
        int hashCode;
        // Worked example: with ticketB at its start value 1, ticketA becomes 44, which is even and
        // selects the HashCombiner branch.
        ticketA = (ticketB + 43) % 128;
        if (ticketA % 2 == 0) {
            hashCode = this.clientAssertionType.hashCode();
            partial = HashCombiner.combine(hashCode * 31, this.clientAssertion, 31);
        } else {
            hashCode = this.clientAssertionType.hashCode();
            partial = (hashCode - 29 - this.clientAssertion.hashCode()) / 86;
        }
        int combined = partial;
        // The data hash is added to the partial value, so two requests that differ only in data
        // usually hash differently.
        if (this.data != null) {
            hashCode = this.data.hashCode();
        } else {
            ticketB = (ticketA + 73) % 128;
            hashCode = 0;
        }
        return combined + hashCode;
    }

    @Override
    public String toString() {
        String assertionType = this.clientAssertionType;
        String assertion = this.clientAssertion;
        String payload = this.data;
        StringBuilder sb;
        // 124 is only the starting capacity; the builder grows when the fields are longer.
        sb = new StringBuilder(124);
        // decodeString returns through a one-element array, so each label needs its own holder.
        Object[] prefix = new Object[1];
        // Each argument is a fixed integer adjusted by a platform call on zero or empty input, so
        // every call receives the same values on a given device.
        decodeString(1075426262 - TextUtils.lastIndexOf("", '0', 0), 1421493858 - AndroidCharacter.getMirror('0'), (byte) View.resolveSizeAndState(0, 0, 0), 20 + (ViewConfiguration.getTouchSlop() >> 8), (short) (65 + (ViewConfiguration.getMaximumFlingVelocity() >> 16)), prefix);
        // intern keeps one shared instance of each decoded label across calls.
        sb.append(((String) prefix[0]).intern());
        sb.append(assertionType);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] assertionLabel = new Object[1];
        // Same pattern for the label that goes between the type and the assertion.
        decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 1075426240, 1421493858 - (packedPositionForChild < 0 ? -1 : packedPositionForChild == 0 ? 0 : 1), (byte) (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1)), -12 + (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1)), (short) (-20 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), assertionLabel);
        sb.append(((String) assertionLabel[0]).intern());
        sb.append(assertion);
        Object[] dataLabel = new Object[1];
        // Same pattern for the label that goes before the data.
        decodeString(1075426240 - (ViewConfiguration.getJumpTapTimeout() >> 16), 1421493877 - (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)), (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16), -23 - Color.argb(0, 0, 0, 0), (short) (6 + (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1))), dataLabel);
        M_2.s(sb, (String) dataLabel[0], payload);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] suffix = new Object[1];
        // Same pattern for the closing text.
        decodeString(1075426238 + TextUtils.lastIndexOf("", '0', 0, 0), 1421493881 - android.os.Process.getGidForName(""), (byte) (((zoomControlsTimeout < 0 ? -1 : (zoomControlsTimeout == 0 ? 0 : 1)) - 1)), -29 + KeyEvent.keyCodeFromString(""), (short) (-78 - TextUtils.getCapsMode("", 0, 0)), suffix);
        String result = M_2.o(sb, (String) suffix[0]);
        ticketA = (ticketB + 73) % 128;
        return result;
    }

    public final String getClientAssertionType() {
        // Steps both counters before returning the stored value unchanged.
        int ticket = ticketA = (ticketB + 103) % 128;
        String str = this.clientAssertionType;
        int next = ticket + 15;
        ticketB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return str;
    }

    public final String getData() {
        // Same counter stepping as the other getters, with its own constants.
        int step = ticketB + 101;
        int ticket = step % 128;
        ticketA = ticket;
        if (step % 2 != 0) {
            throw null;
        }
        String str = this.data;
        ticket += 9;
        ticketB = ticket % 128;
        return str;
    }

    public final String getClientAssertion() {
        // Same counter stepping as the other getters, with its own constants.
        int step = ticketA + 41;
        int ticket = step % 128;
        ticketB = ticket;
        if (step % 2 == 0) {
            throw null;
        }
        String str = this.clientAssertion;
        ticket += 13;
        ticketA = ticket % 128;
        return str;
    }

    // Decodes an encrypted string constant and stores the text in out[0].
    private static void decodeString(int n, int i, byte mask, int length, short iv, Object[] out) {
        // Any failure inside is rethrown through sneakyThrow, so callers get the original
        // exception type without a throws clause.
        try {
            TextSpan textSpan = new TextSpan();
            StringBuilder resultBuilder = new StringBuilder();
            int salt = keySalt;
            Throwable failure;
            // Every reflective step that fails sets failure and breaks out of this block; the
            // success path returns inside it, so the code after the block runs only on failure.
            decode:
            {
                Object[] countArgs;
                Object countMethod;
                try {
                    countArgs = new Object[2];
                    countArgs[1] = salt;
                    countArgs[0] = length;
                    // The method is looked up by an integer id; when none is found, resolve builds
                    // it from the arguments, a name from buildName and the parameter types.
                    countMethod = ReflectionCache.lookup(661043776);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                Class<Integer> intType = int.class;
                int count;
                try {
                    if (countMethod == null) {
                        int start = 1015 - ImageFormat.getBitsPerPixel(0);
                        int size = 47 - View.resolveSize(0, 0);
                        char key = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 21516);
                        byte nameStart = (byte) 0;
                        byte nameShift = (byte) nameStart;
                        // buildName is called with all zeros here, which gives a one-byte name.
                        countMethod = ReflectionCache.resolve(start, size, key, 171306957, false,
                                buildName(nameStart, nameShift, (byte) nameShift), new Class[]{intType, intType});
                    }
                    // The count is the int returned by a static method called with length and
                    // keySalt.
                    count = (Integer) ((Method) countMethod).invoke(null, countArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int adjust;
                // A count of -1 means the real count must be read from a table; adjust then also
                // shifts the start index by one.
                if (count == -1) {
                    adjust = 1;
                } else {
                    adjust = 0;
                }
                if (adjust != 0) {
                    int cursor = cursorA;
                    cursorB = (cursor + 43) % 128;
                    byte[] bytes = payloadBytes;
                    if (bytes != null) {
                        cursor += 19;
                        cursorB = cursor % 128;
                        int size;
                        byte[] copy;
                        int position;
                        if (cursor % 2 == 0) {
                            size = bytes.length;
                            copy = new byte[size];
                            position = 1;
                        } else {
                            size = bytes.length;
                            copy = new byte[size];
                            position = 0;
                        }
                        // Each byte of payloadBytes is passed through a reflectively found method
                        // that takes an int and returns a byte, and the results go into a fresh
                        // array so the static table itself is left unchanged.
                        while (position < size) {
                            int step = cursorB + 65;
                            cursorA = step % 128;
                            if (step % 2 != 0) {
                                byte value = bytes[position];
                                byte converted;
                                try {
                                    Object[] convertArgs = {(int) value};
                                    Object convertMethod = ReflectionCache.lookup(-31433308);
                                    if (convertMethod == null) {
                                        convertMethod = ReflectionCache.resolve(47 - ImageFormat.getBitsPerPixel(0),
                                                47 - ExpandableListView.getPackedPositionChild(0L),
                                                (char) View.resolveSizeAndState(0, 0, 0), -747435991, false, "",
                                                new Class[]{intType});
                                    }
                                    converted = (Byte) ((Method) convertMethod).invoke(null, convertArgs);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                copy[position] = converted;
                            } else {
                                byte value = bytes[position];
                                byte converted;
                                try {
                                    Object[] convertArgs = {(int) value};
                                    Object convertMethod = ReflectionCache.lookup(-31433308);
                                    if (convertMethod == null) {
                                        int start = 48 - Drawable.resolveOpacity(0, 0);
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        convertMethod = ReflectionCache.resolve(start,
                                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                                + 47, (char) Drawable.resolveOpacity(0, 0), -747435991, false, "",
                                                new Class[]{intType});
                                    }
                                    converted = (Byte) ((Method) convertMethod).invoke(null, convertArgs);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                copy[position] = converted;
                                position++;
                            }
                            cursorA = (cursorB + 101) % 128;
                        }
                        bytes = copy;
                    }
                    if (bytes != null) {
                        cursorB = (cursorA + 109) % 128;
                        // The index into the table comes from the same int method as the count,
                        // this time called with i and keyBase.
                        byte[] table = payloadBytes;
                        int base = keyBase;
                        int tableIndex;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = base;
                            indexArgs[0] = i;
                            Object indexMethod = ReflectionCache.lookup(661043776);
                            if (indexMethod == null) {
                                int start = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1016;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int size = 48 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                char key = (char) (21516 - ExpandableListView.getPackedPositionGroup(0L));
                                byte nameStart = (byte) 0;
                                byte nameShift = (byte) nameStart;
                                indexMethod = ReflectionCache.resolve(start, size, key, 171306957, false,
                                        buildName(nameStart, nameShift, (byte) nameShift), new Class[]{intType, intType});
                            }
                            tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        // The table byte and keySalt are each XORed with the same long constant,
                        // and the cast keeps only their low bits before they are added into the
                        // count.
                        count = (byte) ((byte) (int) (table[tableIndex] ^ 0x905a6b8fb3b7870L)
                                + (int) (keySalt ^ 0x905a6b8fb3b7870L));
                    } else {
                        count = (short) ((short) (int) (shortTable[i + (int) (keyBase ^ 0x905a6b8fb3b7870L)] ^ 0x905a6b8fb3b7870L)
                                + (int) (keySalt ^ 0x905a6b8fb3b7870L));
                    }
                }
                // A count of zero or less skips decoding, and out[0] gets an empty string.
                if (count > 0) {
                    cursorA = (cursorB + 85) % 128;
                    textSpan.startIndex = i + count - 2 + (int) (keyBase ^ 0x905a6b8fb3b7870L) + adjust;
                    int maskKey = keyMask;
                    Object appendTarget;
                    try {
                        // Arguments go in the order span, n, keyMask, builder, to match the
                        // parameter types given to resolve.
                        Object[] appendArgs = new Object[4];
                        appendArgs[3] = resultBuilder;
                        appendArgs[2] = maskKey;
                        appendArgs[1] = n;
                        appendArgs[0] = textSpan;
                        Object appendMethod = ReflectionCache.lookup(1781109632);
                        if (appendMethod == null) {
                            int start = 1110 - (ViewConfiguration.getEdgeSlop() >> 16);
                            int size = 47 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            // While the thread clock reads zero or more this key works out to 0.
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            char key = (char) ((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                            byte nameStart = (byte) 0;
                            byte nameShift = (byte) (nameStart + 1);
                            appendMethod = ReflectionCache.resolve(start, size, key, 1199228429, false,
                                    buildName(nameStart, nameShift, (byte) (nameShift - 1)),
                                    new Class[]{Object.class, intType, intType, Object.class});
                        }
                        // The call returns the builder to append to, and the first character is
                        // taken from the span it filled.
                        appendTarget = ((Method) appendMethod).invoke(null, appendArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) appendTarget).append(textSpan.endChar);
                    // Each later character is derived from the one before it, so the previous
                    // character is kept in startChar.
                    textSpan.startChar = textSpan.endChar;
                    byte[] decoded = payloadBytes;
                    if (decoded != null) {
                        int size = decoded.length;
                        byte[] copy = new byte[size];
                        // A XORed copy is made so the loop below can test it while payloadBytes
                        // keeps its stored bytes.
                        for (int position = 0; position < size; position++) {
                            copy[position] = (byte) (int) (decoded[position] ^ 0x905a6b8fb3b7870L);
                        }
                        decoded = copy;
                    }
                    int useBytes;
                    if (decoded != null) {
                        cursorA = (cursorB + 39) % 128;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // Starting at 1 because one character is already appended, so the loop adds
                    // count - 1 more for count characters in all.
                    textSpan.endIndex = 1;
                    while (textSpan.endIndex < count) {
                        if (useBytes != 0) {
                            int step = cursorB + 59;
                            cursorA = step % 128;
                            int next;
                            if (step % 2 != 0) {
                                byte value = (byte) (int) (payloadBytes[textSpan.startIndex = textSpan.startIndex] / 650109034644076656L);
                                next = textSpan.startChar / ((byte) (value * iv) ^ mask);
                            } else {
                                // The index moves down after each read, so the table is walked
                                // backward from startIndex.
                                byte value = (byte) (int) (payloadBytes[textSpan.startIndex--] ^ 0x905a6b8fb3b7870L);
                                next = textSpan.startChar + ((byte) (value + iv) ^ mask);
                            }
                            textSpan.endChar = (char) next;
                        } else {
                            // Fallback when there is no byte table: the same backward walk over
                            // shortTable, using 16-bit values.
                            short value = (short) (int) (shortTable[textSpan.startIndex--] ^ 0x905a6b8fb3b7870L);
                            textSpan.endChar = (char) (textSpan.startChar + ((short) (value + iv) ^ mask));
                        }
                        resultBuilder.append(textSpan.endChar);
                        textSpan.startChar = textSpan.endChar;
                        textSpan.endIndex++;
                    }
                }
                out[0] = resultBuilder.toString();
                return;
            }
            // Method.invoke wraps a thrown exception in InvocationTargetException, so the cause is
            // rethrown to surface the real exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective member name from the key bytes.
    private static String buildName(int count, byte shift, int offset) {
        byte[] source = keyBytes;
        int length = (count * 3) + 1;
        int value = 120 - (shift * 2);
        int position = 4 - (offset * 3);
        byte[] result = new byte[length];
        int index = 0;
        if (source == null) {
            int nextPosition = position + 1;
            value += length;
            position = nextPosition;
        }
        while (true) {
            result[index] = (byte) value;
            index++;
            if (index == length) {
                // This String constructor uses 0 as the high byte of each char, so each byte maps
                // to one char in the range 0 to 255.
                return new String(result, 0);
            }
            int nextPosition = position + 1;
            value += source[position];
            position = nextPosition;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
