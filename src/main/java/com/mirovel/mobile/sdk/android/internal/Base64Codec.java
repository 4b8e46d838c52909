/*
 * Maps each TextCodec operation onto android.util.Base64 with a fixed flag set. The exceptions are
 * encode and decode, whose flags depend on the parity of the static counters flowCounter and
 * flowToggle. Every method advances those counters. Because the counters are shared by all
 * instances, the flags that encode and decode pick depend on the calls made before them.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.util.Base64;

import androidx.datastore.preferences.protobuf.M_2;

public class Base64Codec implements TextCodec {
    // Counters driving the opaque branch checks below
    private static int flowCounter;
    public static int sampleCalls;
    private static int flowToggle = 1;
    public static int cachedSample;

    @Override
    public String encode(final byte[] data) {
        // i3 works out to toggle + 57. An odd toggle (the initial 1 gives 58) selects flag 0, the
        // default alphabet with padding and line breaks, and an even toggle selects flag 1,
        // NO_PADDING.
        int toggle = flowToggle;
        int i = toggle & 57;
        int i1 = (toggle | 57) & ~i;
        int i2 = i << 1;
        int i3 = ((i1 | i2) << 1) - (i1 ^ i2);
        flowCounter = i3 % 128;
        String s = i3 % 2 != 0 ? Base64.encodeToString(data, 1) : Base64.encodeToString(data, 0);
        // Since -2 - ~x equals x - 1, flowToggle becomes flowCounter + 67 mod 128, so after a
        // first call 58 turns into 125.
        flowToggle = (-2 - ~(flowCounter + 68)) % 128;
        return s;
    }

    @Override
    public String encodeUrlSafe(final byte[] data) {
        int counter = flowCounter;
        int i = counter & 21;
        flowToggle = M_2.f(i, ~(counter ^ 21 | i), 1, 128);
        // Flag 10 is URL_SAFE combined with NO_WRAP.
        final String base64 = Base64.encodeToString(data, 10);
        int toggle = flowToggle;
        flowCounter = ((toggle & 67) + (toggle | 67)) % 128;
        return base64;
    }

    @Override
    public String encodeNoWrap(final byte[] data) {
        int counter = flowCounter;
        flowToggle = (-2 - ~((counter ^ 118) + ((counter & 118) << 1))) % 128;
        String s = Base64.encodeToString(data, 2);
        int current = flowCounter;
        int i = current ^ 89;
        int i1 = (current & 89) << 1;
        flowToggle = ((i ^ i1) + ((i1 & i) << 1)) % 128;
        return s;
    }

    /**
     * Intended for encoding data into compact form, suitable for embedding into URLs.
     * The output does not contain any line breaks or padding.
     */
    @Override
    public String encodeUrlSafeNoPadding(final byte[] data) {
        int counter = flowCounter;
        flowToggle = ((counter & 65) + (counter | 65)) % 128;
        String s = Base64.encodeToString(data, 11);
        flowToggle = (flowCounter + 43) % 128;
        return s;
    }

    @Override
    public byte[] decode(final String noPaddingAndNoWrapEncoded) {
        int counter = flowCounter;
        int i = counter & 19;
        // i1 reduces to counter + 19. The initial counter 0 gives 19, which is odd, so decoding
        // uses flag 8, URL_SAFE; an even sum picks a different flag set.
        int i1 = i - ~-(-(counter ^ 19 | i)) - 1;
        flowToggle = i1 % 128;
        byte[] bs = Base64.decode(noPaddingAndNoWrapEncoded, i1 % 2 == 0 ? 127 : 8);
        int i2 = flowCounter + 25;
        flowToggle = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return bs;
    }

    // Refreshes the cached uid only once every 5281953 calls
    public static int sample() {
        int calls = sampleCalls;
        int i = calls % 5281953;
        sampleCalls = calls + 1;
        if (i != 0) {
            return cachedSample;
        }
        // sampleCalls starts at 0, so the first call reads the uid, and later calls get the cached
        // value until the count is again a multiple.
        return cachedSample = android.os.Process.myUid();
    }

    @Override
    public byte[] decodeDefault(final String value) {
        int i = flowCounter + 71;
        flowToggle = i % 128;
        int i1 = i % 2;
        return Base64.decode(value, 0);
    }
}
