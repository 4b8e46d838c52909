/*
 * Adds one header line to an OkHttp request. buildHeaderValue joins a decoded prefix with
 * UserProfile(new Base64Codec()).describe of the given value, addHeader appends that line to a
 * copy of the headers, and injectHeader builds a new Request with them. The original request and
 * its Headers are immutable in OkHttp, so callers must use the returned Request. decode produces
 * the prefix by running a keyed stream over its inputs, with per-char steps done through
 * reflectively resolved methods.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import okhttp3.Headers;
import okhttp3.Request;

public class RequestHeaderInjector {

    private static int stringKey = 0;
    private static byte[] stringTable = null;
    private static int flowStateA = 0;
    private static int flowStateB = 1;
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * The three xor keys are each xored with the same 64-bit mask in decode before they are folded
     * into every output char.
     */
    private static long xorKeyLong = 8626997455961232160L;
    private static int xorKeyInt = -577399048;
    private static char xorKeyChar = '\u96f8';
    static {
        // Runs at class load so decodeMethodName sees stringTable before decode first needs a
        // method name.
        initStrings();
    }

    /**
     * The prefix is interned, then the described value is appended after it with no separator.
     */
    private static String buildHeaderValue(final ByteArrayValue deviceBindingCheck) {
        int keyAdjust = KeyEvent.getMaxKeyCode() >> 16;
        float length = PointF.length(0.0F, 0.0F);
        char stateMask = (char) (27921 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
        Object[] decoded = new Object[1];
        decode("",
                "", keyAdjust,
                "", stateMask, decoded);
        String header = ((String) decoded[0]).intern() + new UserProfile(new Base64Codec())
                .describe(deviceBindingCheck);
        int j = cursorB + 123;
        cursorA = j % 128;
        if (j % 2 != 0) {
            int fault = 50 / 0;
        }
        return header;
    }

    /**
     * Headers.Builder.add(String) splits the line at its first colon and throws if there is none,
     * so the built value must contain "name:value".
     */
    private static Headers addHeader(final Headers headers, final String header) {
        int i = cursorA + 57;
        cursorB = i % 128;
        if (i % 2 == 0) {
            Headers.Builder headersBuilder = headers.newBuilder();
            headersBuilder.add(header);
            headersBuilder.build();
            throw null;
        }
        Headers.Builder headersBuilder = headers.newBuilder();
        headersBuilder.add(header);
        return headersBuilder.build();
    }

    /**
     * Existing headers are kept and the new line is added after them, so any earlier header with
     * the same name remains.
     */
    public static Request injectHeader(final Request originalRequest, final ByteArrayValue deviceBindingCheck) {
        cursorA = (cursorB + 79) % 128;
        Headers headers = addHeader(originalRequest.headers(), buildHeaderValue(deviceBindingCheck));
        Request request = originalRequest.newBuilder().headers(headers).build();
        int i = cursorA + 55;
        cursorB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return request;
    }

    // Stream-style decoder: the state and key arrays are updated through resolved methods for every output char.
    private static void decode(String keyText, String cipherText, int keyAdjust, String stateText, char stateMask, Object[] result) {
        try {
            // Copies of the state and key chars are modified below; the input strings stay
            // untouched.
            char[] stateChars = (char[]) (stateText != null ? stateText.toCharArray() : stateText);
            Object cipherSource;
            if (cipherText != null) {
                cipherSource = cipherText.toCharArray();
                flowStateB = (flowStateA + 59) % 128;
            } else {
                cipherSource = cipherText;
            }
            char[] cipherChars = (char[]) cipherSource;
            char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
            CharCount charCount = new CharCount();
            int stateLength = stateChars.length;
            char[] unscrambled = new char[stateLength];
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            System.arraycopy(stateChars, 0, unscrambled, 0, stateLength);
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            // Only the first state char is masked and only the third key char is adjusted, so the
            // key text needs at least three chars.
            unscrambled[0] ^= stateMask;
            key[2] += (char) keyAdjust;
            int length = cipherChars.length;
            char[] output = new char[length];
            charCount.count = 0;
            flowStateB = (flowStateA + 1) % 128;
            // charCount.count is both the loop index and an argument to the reflected methods, and
            // it advances only at the end of a successful step.
            while (charCount.count < length) {
                flowStateA = (flowStateB + 125) % 128;
                Throwable failure;
                step: {
                    int keyIndex;
                    int stateIndex;
                    try {
                        Object[] args = {charCount};
                        // Each step asks two resolved methods for a key index and a state index
                        // derived from charCount; both lookups fall back to ReflectionCache.store
                        // on a cache miss.
                        Object keyIndexMethod = ReflectionCache.find(1578291187);
                        if (keyIndexMethod == null) {
                            int classId = 96 - ExpandableListView.getPackedPositionType(0L);
                            int nameLength = ImageFormat.getBitsPerPixel(0) + 49;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            keyIndexMethod = ReflectionCache.store(classId, nameLength,
                                    (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), 1933679230,
                                    false, "", new Class[]{Object.class});
                        }
                        keyIndex = (Integer) ((Method) keyIndexMethod).invoke(null, args);
                        Object[] stateArgs = {charCount};
                        Object stateIndexMethod = ReflectionCache.find(-1072945908);
                        if (stateIndexMethod == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int classId = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2339;
                            int nameLength = (android.os.Process.myPid() >> 22) + 45;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            char nameKey = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                            byte start = (byte) 0;
                            byte count = (byte) (start + 3);
                            stateIndexMethod = ReflectionCache.store(classId, nameLength, nameKey, -312512383, false,
                                    decodeMethodName(start, count, (byte) (count - 3)), new Class[]{Object.class});
                        }
                        stateIndex = (Integer) ((Method) stateIndexMethod).invoke(null, stateArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // Uses state slot count % 4, so the state text needs at least four chars for
                    // this read to stay in bounds.
                    int mixed = unscrambled[charCount.count % 4] * 32718;
                    char keyChar = key[keyIndex];
                    Object[] updateArgs;
                    Object update;
                    try {
                        updateArgs = new Object[3];
                        updateArgs[2] = (int) keyChar;
                        updateArgs[1] = mixed;
                        updateArgs[0] = charCount;
                        update = ReflectionCache.find(1824875214);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    Class<Integer> intType = int.class;
                    try {
                        if (update == null) {
                            int classId = TextUtils.indexOf("", "") + 923;
                            int nameLength = (android.os.Process.myPid() >> 22) + 46;
                            char nameKey = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 14416);
                            byte start = (byte) 0;
                            byte count = (byte) (start + 2);
                            update = ReflectionCache.store(classId, nameLength, nameKey, 1100363587, false,
                                    decodeMethodName(start, count, (byte) (count - 2)),
                                    new Class[]{Object.class, intType, intType});
                        }
                        ((Method) update).invoke(null, updateArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // The combine method turns the scaled state char and the key char into the
                    // char that replaces key[stateIndex].
                    int stateMixed = unscrambled[stateIndex] * 32718;
                    char stateKeyChar = key[keyIndex];
                    char charValue;
                    try {
                        Object[] combineArgs = new Object[2];
                        combineArgs[1] = (int) stateKeyChar;
                        combineArgs[0] = stateMixed;
                        Object combine = ReflectionCache.find(-518940062);
                        if (combine == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int classId = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 923;
                            int nameLength = 45 - TextUtils.lastIndexOf("", '0', 0);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char nameKey = (char) (14416 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                            byte start = (byte) 0;
                            byte count = (byte) start;
                            combine = ReflectionCache.store(classId, nameLength, nameKey, -868036625, false,
                                    decodeMethodName(start, count, (byte) count), new Class[]{intType, intType});
                        }
                        charValue = (Character) ((Method) combine).invoke(null, combineArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    key[stateIndex] = charValue;
                    // The state slot takes the letter left in charCount, so later steps read
                    // updated state.
                    char letter = unscrambled[stateIndex] = charCount.letter;
                    int position = charCount.count;
                    // The output char xors the letter, the cipher char and the three masked keys;
                    // the casts keep only the low 16 bits.
                    output[position] = (char) (int) (letter ^ cipherChars[position] ^ (xorKeyLong ^ 0x8a21ced5dd9596f8L)
                            ^ (int) (xorKeyInt ^ 0x8a21ced5dd9596f8L)
                            ^ (char) (int) (xorKeyChar ^ 0x8a21ced5dd9596f8L));
                    charCount.count = position + 1;
                    continue;
                }
                // The break from a failed step lands here, rethrowing the cause that Method.invoke
                // wrapped, or the error itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            result[0] = new String(output);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds size*3 + 1 bytes. The first byte is 71 - 2*count, and each later byte adds the next
     * stringTable entry, starting at index 4 - 3*start. size 0 yields a one-byte string and reads
     * no table entry.
     */
    private static String decodeMethodName(short start, int count, byte size) {
        int index = 3 - start * 3;
        int value = 71 - count * 2;
        byte[] source = stringTable;
        int last = size * 3;
        byte[] buf = new byte[last + 1];
        int i;
        // Without a table the first byte becomes index + last instead.
        if (source == null) {
            value = index + last;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            buf[i] = (byte) value;
            index++;
            int next = i + 1;
            if (i == last) {
                return new String(buf, 0);
            }
            value = source[index] + value;
            i = next;
        }
    }

    /**
     * Invoked by the static initializer; it sets the byte table and the key together.
     */
    public static void initStrings() {
        stringTable = new byte[] {};
        stringKey = 72;
    }

    /**
     * The unchecked cast under erasure lets a checked Throwable pass through decode, whose
     * signature declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
