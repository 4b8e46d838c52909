/*
 * Converts byte arrays to char arrays in two ways: encodeStandard hands the bytes to
 * Utf8Decoder.decodeUtf8, and encodeUrlSafe builds a String with CharsetConstants.textCharset and
 * takes its characters. Both methods also rewrite the static encodeState and encodeStateIndex
 * fields with bit arithmetic around the conversion. getStartUptime separately caches the process
 * start uptime.
 */
package com.mirovel.mobile.sdk.android.internal;

import text.CharsetConstants;

import androidx.datastore.preferences.protobuf.M_2;

public class CharEncoder implements ByteToCharEncoder {
    public static int startUptime;
    private static int encodeState = 1;
    private static int encodeStateIndex;
    public static int callCounter;

    /**
     * Reads the start uptime only when the counter before incrementing is a multiple of 9516708.
     * The first call sees 0 and refreshes the value, and the next 9516707 calls return the cached
     * value.
     */
    public static int getStartUptime() {
        int i = callCounter;
        int i2 = i % 9516708;
        callCounter = i + 1;
        if (i2 != 0) {
            return startUptime;
        }
        // The long millisecond value is narrowed to int, so values beyond the int range wrap.
        int startUptimeMillis = (int) android.os.Process.getStartUptimeMillis();
        startUptime = startUptimeMillis;
        return startUptimeMillis;
    }

    @Override
    public char[] encodeStandard(byte[] bytes) {
        int idx = encodeStateIndex;
        int masked = idx & 0x7b;
        encodeState = M_2.f(masked, ~(idx ^ 0x7b | masked), 1, 128);
        // The decoded array is returned as produced, and the state updates before and after it do
        // not touch its contents.
        char[] decoded = Utf8Decoder.decodeUtf8(bytes);
        int st = encodeState;
        int xor = st ^ 7;
        int shifted = (st & 7 | xor) << 1;
        int neg = -xor;
        int tmp = ((shifted | neg) << 1) - (shifted ^ neg);
        encodeStateIndex = tmp % 128;
        if (tmp % 2 != 0) {
            throw null;
        }
        return decoded;
    }

    @Override
    public char[] encodeUrlSafe(byte[] bytes) {
        // The URL-safe variant decodes with CharsetConstants.textCharset. The String constructor replaces
        // malformed input rather than throwing.
        char[] charArray = new String(bytes, CharsetConstants.textCharset).toCharArray();
        int idx = encodeStateIndex;
        int xor = idx ^ 0x53;
        int carry = (idx & 0x53) << 1;
        int v = (xor ^ carry) + ((carry & xor) << 1);
        encodeState = v % 128;
        if (v % 2 == 0) {
            int div = 80 / 0;
        }
        return charArray;
    }
}
