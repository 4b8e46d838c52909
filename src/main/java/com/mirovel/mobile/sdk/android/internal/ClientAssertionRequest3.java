/*
 * Holds three strings that Gson serializes as client_assertion_type, client_assertion and
 * push_token, with equals, hashCode and toString built on all three. toString assembles its text
 * from four labels that decode produces: decode resolves helper methods through ReflectionCache
 * and walks the static byteData or shortData tables, keyed by keyA, keyB and keyC. buildString
 * supplies the name arguments for those reflective lookups and reads sourceBytes, which the static
 * initializer fills through initDecoderTable before any instance exists. Most methods also advance
 * the static rotating index fields as a side effect.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import app.bridge.HashCombiner;

import com.google.gson.annotations.SerializedName;

import util.Preconditions;

import java.lang.reflect.Method;

public final class ClientAssertionRequest3 {

    /**
     * Source table for buildString; set by initDecoderTable when the class is initialized.
     */
    private static byte[] sourceBytes = null;
    private static int seed = 0;

    /**
     * Called once from the static initializer, which runs after the field initializers declared
     * above it.
     */
    public static void initDecoderTable() {
        ClientAssertionRequest3.sourceBytes = new byte[]{};
        ClientAssertionRequest3.seed = 196;
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decode(int charSeed, int offset, byte mask, int lengthKey, short delta, Object[] result) {
        // The whole body sits in one try, so a failure of any kind leaves through rethrow with its
        // type unchanged.
        try {
            TextSpan textSpan = new TextSpan();
            StringBuilder sb = new StringBuilder();
            int lengthMask = ClientAssertionRequest3.keyB;
            Throwable failure;
            // Each reflective step stores its throwable in failure and breaks out of this block,
            // which skips all decoding and goes to the unwrapping code after it.
            body: {
                Object[] lengthArgs;
                Object lengthMethod;
                try {
                    lengthArgs = new Object[2];
                    lengthArgs[1] = lengthMask;
                    lengthArgs[0] = lengthKey;
                    // The helper cached under id 661043776 is called with (lengthKey, keyB) and
                    // returns the number of characters to produce; on a cache miss it is loaded
                    // below.
                    lengthMethod = ReflectionCache.getCachedMethod(661043776);
                } catch (Throwable t) {
                    failure = t;
                    break body;
                }
                Class<Integer> intType = int.class;
                int length;
                try {
                    if (lengthMethod == null) {
                        lengthMethod = ReflectionCache.loadMethod(
                                (byte) KeyEvent.getModifierMetaStateMask() + 1017,
                                Long.compare(SystemClock.elapsedRealtime(), 0L) + 46,
                                (char) (21516 - TextUtils.getTrimmedLength("")),
                                171306957, false, buildString((byte) 0, (byte) 0, (byte) 0),
                                new Class[]{intType, intType});
                    }
                    length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                } catch (Throwable t) {
                    failure = t;
                    break body;
                }
                // A length of -1 from the helper means the real length must be read from the
                // tables instead.
                boolean fromTable = length == -1;
                if (fromTable) {
                    // When byteData exists, every byte is passed through a second reflected helper
                    // into a fresh array; bArr then refers to that copy and byteData itself is
                    // left unchanged.
                    byte[] bArr = ClientAssertionRequest3.byteData;
                    if (bArr != null) {
                        int count = bArr.length;
                        byte[] bArr2 = new byte[count];
                        for (int pos = 0; pos < count; pos++) {
                            int step = rotatingIndexB + 57;
                            rotatingIndexA = step % 128;
                            byte raw = bArr[pos];
                            byte value;
                            try {
                                Object[] byteArgs = {(int) raw};
                                Object byteMethod = ReflectionCache.getCachedMethod(-31433308);
                                if (byteMethod == null) {
                                    // Both branches load the same method id with the same
                                    // parameter type; only the first three computed arguments
                                    // differ.
                                    if (step % 2 != 0) {
                                        byteMethod = ReflectionCache.loadMethod(
                                                Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 47,
                                                TextUtils.getCapsMode("", 0, 0) + 48,
                                                (char) (-1 - TextUtils.indexOf("", '0', 0)),
                                                -747435991, false, "", new Class[]{intType});
                                    } else {
                                        byteMethod = ReflectionCache.loadMethod(
                                                47 - (byte) KeyEvent.getModifierMetaStateMask(),
                                                TextUtils.indexOf("", '0', 0) + 49,
                                                (char) View.MeasureSpec.getSize(0),
                                                -747435991, false, "", new Class[]{intType});
                                    }
                                }
                                value = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable t) {
                                failure = t;
                                break body;
                            }
                            bArr2[pos] = value;
                        }
                        bArr = bArr2;
                    }
                    if (bArr != null) {
                        rotatingIndexB = (rotatingIndexA + 105) % 128;
                        // The length is read from byteData at the index that the id 661043776
                        // helper returns for (offset, keyA), then added to keyB; each key is first
                        // XORed with the same long constant and truncated to int.
                        byte[] table = ClientAssertionRequest3.byteData;
                        int indexKey = keyA;
                        int index;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = indexKey;
                            indexArgs[0] = offset;
                            Object indexMethod = ReflectionCache.getCachedMethod(661043776);
                            if (indexMethod == null) {
                                indexMethod = ReflectionCache.loadMethod(
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1016,
                                        47 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        (char) (21516 - View.resolveSize(0, 0)),
                                        171306957, false, buildString((byte) 0, (byte) 0, (byte) 0),
                                        new Class[]{intType, intType});
                            }
                            index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break body;
                        }
                        length = (byte) ((byte) (int) (table[index] ^ 0x905a6b8fb3b7870L)
                                + (int) (ClientAssertionRequest3.keyB ^ 0x905a6b8fb3b7870L));
                    } else {
                        // Without a byte table, the length comes from shortData at offset plus the
                        // XORed keyA, again added to the XORed keyB.
                        length = (short) ((short) (int) (shortData[offset + (int) (keyA ^ 0x905a6b8fb3b7870L)] ^ 0x905a6b8fb3b7870L)
                                + (int) (ClientAssertionRequest3.keyB ^ 0x905a6b8fb3b7870L));
                    }
                }
                // A zero or negative length skips decoding entirely and result[0] becomes an empty
                // string.
                if (length > 0) {
                    // The remaining characters are read downward from startIndex, one element per
                    // character; for length 5 from shortData, reading starts at offset + 3 + the
                    // XORed keyA and ends at offset + the XORed keyA.
                    int start = offset + length - 2 + (int) (keyA ^ 0x905a6b8fb3b7870L);
                    int shift;
                    // A table-derived length shifts the starting element up by one.
                    if (fromTable) {
                        rotatingIndexA = (rotatingIndexB + 67) % 128;
                        shift = 1;
                    } else {
                        shift = 0;
                    }
                    textSpan.startIndex = start + shift;
                    int firstKey = ClientAssertionRequest3.keyC;
                    Object appended;
                    try {
                        Object[] firstArgs = new Object[4];
                        firstArgs[3] = sb;
                        firstArgs[2] = firstKey;
                        firstArgs[1] = charSeed;
                        firstArgs[0] = textSpan;
                        // The helper under id 1781109632 receives the span, charSeed, keyC and the
                        // builder and returns the builder; the span's endChar is then appended as
                        // the first character.
                        Object firstMethod = ReflectionCache.getCachedMethod(1781109632);
                        if (firstMethod == null) {
                            firstMethod = ReflectionCache.loadMethod(
                                    1110 - (KeyEvent.getMaxKeyCode() >> 16),
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 47,
                                    (char) (TextUtils.indexOf("", '0') + 1),
                                    1199228429, false, buildString((byte) 1, (byte) 0, (byte) 0),
                                    new Class[]{Object.class, intType, intType, Object.class});
                        }
                        appended = ((Method) firstMethod).invoke(null, firstArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break body;
                    }
                    ((StringBuilder) appended).append(textSpan.endChar);
                    // Each later character is an offset from the previous one, so startChar
                    // carries the last emitted character forward.
                    textSpan.startChar = textSpan.endChar;
                    // The XORed copy made here only decides whether byteData or shortData is used;
                    // the loop below reads byteData directly.
                    byte[] decoded = ClientAssertionRequest3.byteData;
                    if (decoded != null) {
                        rotatingIndexA = (rotatingIndexB + 13) % 128;
                        int count = decoded.length;
                        byte[] copy = new byte[count];
                        for (int pos = 0; pos < count; pos++) {
                            copy[pos] = (byte) (int) (decoded[pos] ^ 0x905a6b8fb3b7870L);
                        }
                        decoded = copy;
                    }
                    boolean useBytes = decoded != null;
                    int next = 1;
                    // endIndex runs from 1 to length - 1, so together with the first character the
                    // output has length characters: for length 4 the loop body runs three times.
                    while (true) {
                        textSpan.endIndex = next;
                        if (textSpan.endIndex >= length) {
                            break;
                        }
                        if (useBytes) {
                            rotatingIndexA = (rotatingIndexB + 39) % 128;
                            byte b2 = (byte) (int) (ClientAssertionRequest3.byteData[textSpan.startIndex--] ^ 0x905a6b8fb3b7870L);
                            // The element is XORed with the long constant, added to delta, XORed
                            // with mask and then added to the previous character.
                            textSpan.endChar = (char) (textSpan.startChar + ((byte) (b2 + delta) ^ mask));
                        } else {
                            short s2 = (short) (int) (shortData[textSpan.startIndex--] ^ 0x905a6b8fb3b7870L);
                            textSpan.endChar = (char) (textSpan.startChar + ((short) (s2 + delta) ^ mask));
                        }
                        sb.append(textSpan.endChar);
                        textSpan.startChar = textSpan.endChar;
                        next = textSpan.endIndex + 1;
                    }
                }
                // The result goes out through the array because the method returns nothing;
                // callers read element 0.
                result[0] = sb.toString();
                return;
            }
            // Reflective calls wrap the real failure; surface the original one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            // rethrow lets checked throwables, including the unwrapped cause, leave a method that
            // declares none.
            throw rethrow(t);
        }
    }

    // Builds a short string from the source byte table.
    private static String buildString(byte b, int i, short s) {
        // Produces 1 - 3*s bytes: the first comes from b, and each next one subtracts the next
        // sourceBytes entry, starting at index 4 - 3*i, from the running value.
        byte[] bArr = sourceBytes;
        int value = 120 - b * 2;
        int index = 4 - i * 3;
        int span = s * 3;
        // With s = 0 the array has one byte and last is 0, so the first write ends the fill and
        // the table is never read.
        byte[] bArr2 = new byte[1 - span];
        int last = 0 - span;
        fill: {
            int step;
            int pos;
            // A null table enters the loop directly, with step equal to the start index and value
            // equal to last.
            if (bArr == null) {
                step = index;
                value = last;
                pos = 0;
            } else {
                int current = 0;
                bArr2[current] = (byte) value;
                pos = current + 1;
                if (current == last) {
                    break fill;
                }
                step = bArr[index];
            }
            while (true) {
                index++;
                value += -step;
                int current = pos;
                bArr2[current] = (byte) value;
                pos = current + 1;
                if (current == last) {
                    break;
                }
                step = bArr[index];
            }
        }
        // The hibyte constructor sets each char to its byte value with a zero high byte, so no
        // charset is involved.
        return new String(bArr2, 0);
    }

    @SerializedName("client_assertion_type")
    private final String assertionType;

    @SerializedName("client_assertion")
    private final String assertion;
    /**
     * Keys for decode; each is XORed with the same long constant before it is used as an index
     * offset or a length adjustment.
     */
    private static int keyA = -1400970383;
    private static int keyB = -79988633;
    private static int keyC = 608274203;
    private static short[] shortData;
    private static byte[] byteData = new byte[]{};
    /**
     * Side-effect counters written by decode and the instance methods; every assignment reduces
     * the value modulo 128, keeping it in 0..127.
     */
    private static int rotatingIndexA = 0;
    private static int rotatingIndexB = 1;
    private static int rotatingIndexC = 0;
    private static int rotatingIndexD = 1;

    @SerializedName("push_token")
    private final String pushToken;

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public ClientAssertionRequest3(String assertionType, String assertion, String pushToken) {
        this.assertionType = assertionType;
        this.assertion = assertion;
        this.pushToken = pushToken;
    }

    @Override
    public boolean equals(Object obj) {
        int i = rotatingIndexC + 119;
        rotatingIndexD = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientAssertionRequest3)) {
            return false;
        }
        ClientAssertionRequest3 clientAssertionRequest3 = (ClientAssertionRequest3) obj;
        // Returns true only when all three fields match under Preconditions.areEqual.
        if (!Preconditions.areEqual(this.assertionType, clientAssertionRequest3.assertionType)) {
            return false;
        }
        if (!Preconditions.areEqual(this.assertion, clientAssertionRequest3.assertion)) {
            rotatingIndexD = (rotatingIndexC + 115) % 128;
            return false;
        }
        if (!Preconditions.areEqual(this.pushToken, clientAssertionRequest3.pushToken)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        rotatingIndexD = (rotatingIndexC + 39) % 128;
        // HashCombiner.combine mixes the type's hash times 31 with the assertion, and the
        // pushToken hash is added afterwards; assertionType and pushToken are dereferenced
        // directly, so both must be non-null here.
        int combined = HashCombiner.combine(this.assertionType.hashCode() * 31, this.assertion, 31);
        int hashCode = this.pushToken.hashCode() + combined;
        int i = rotatingIndexD + 63;
        rotatingIndexC = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return hashCode;
    }

    @Override
    public String toString() {
        String assertionType = this.assertionType;
        String assertion = this.assertion;
        String pushToken = this.pushToken;
        // 110 is only an initial capacity; the builder grows if the fields are longer.
        StringBuilder sb = new StringBuilder(110);
        Object[] part1 = new Object[1];
        // Each decode call fills a one-element array with a label; the arguments are fixed numbers
        // adjusted by platform calls, and the interned labels are appended in the order label,
        // type, label, assertion, label, pushToken.
        decode(545587429 - TextUtils.indexOf("", "", 0, 0), -1464179457 - (ViewConfiguration.getWindowTouchSlop() >> 8), (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16), -24 - (ViewConfiguration.getWindowTouchSlop() >> 8), (short) (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)), part1);
        StringBuilder withType = sb.append(((String) part1[0]).intern()).append(assertionType);
        Object[] part2 = new Object[1];
        decode(545587393 - (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)), -1464179419 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L), (byte) (1 - Long.compare(SystemClock.elapsedRealtimeNanos(), 0L)), -23 - Long.compare(SystemClock.elapsedRealtime(), 0L), (short) View.getDefaultSize(0, 0), part2);
        StringBuilder withAssertion = withType.append(((String) part2[0]).intern()).append(assertion);
        Object[] part3 = new Object[1];
        decode(View.MeasureSpec.makeMeasureSpec(0, 0) + 545587393, Long.compare(SystemClock.currentThreadTimeMillis(), -1L) - 1464179409, (byte) (1 - Long.compare(SystemClock.uptimeMillis(), 0L)), View.getDefaultSize(0, 0) - 24, (short) KeyEvent.normalizeMetaState(0), part3);
        StringBuilder withPushToken = withAssertion.append(((String) part3[0]).intern()).append(pushToken);
        Object[] part4 = new Object[1];
        decode((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 545587390, View.MeasureSpec.makeMeasureSpec(0, 0) - 1464179396, (byte) View.resolveSize(0, 0), -24 - KeyEvent.normalizeMetaState(0), (short) ExpandableListView.getPackedPositionType(0L), part4);
        // M_2.o receives the built text and the fourth label, and its result is returned.
        String result = M_2.o(withPushToken, (String) part4[0]);
        int i = rotatingIndexD + 35;
        rotatingIndexC = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final String getPushToken() {
        int i = rotatingIndexD + 65;
        rotatingIndexC = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.pushToken;
    }

    public final String getAssertion() {
        // Returns the stored field unchanged; only the rotating counters move.
        int i = rotatingIndexD = (rotatingIndexC + 53) % 128;
        String str = this.assertion;
        rotatingIndexC = (i + 107) % 128;
        return str;
    }

    public final String getAssertionType() {
        int counter = rotatingIndexD;
        String str = this.assertionType;
        rotatingIndexC = (counter + 97) % 128;
        return str;
    }

    static {
        // Sets sourceBytes before any toString call reaches buildString.
        initDecoderTable();
    }
}
