/*
 * Lets a fixed-width signature check accept signatures that arrive with fewer bytes than it
 * expects. Callers write the signed content into the stream from getOutputStream, which is the
 * delegate's own stream, and then call verify with the signature. Because the stream is never
 * replaced, the delegate checks the same content whether or not the signature was resized, and the
 * result is the delegate's answer. getUptimeMillis caches uptime separately from any verifier
 * instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

import java.io.OutputStream;

import org.bouncycastle.openpgp.operator.PGPContentVerifier;

/**
 * Wraps another PGPContentVerifier. Every accessor forwards to the delegate; only verify changes its input, by
 * bringing the signature to signatureLength bytes first.
 */
class FixedLengthSignatureVerifier implements PGPContentVerifier {

    public static int cachedUptime;
    private final PGPContentVerifier delegate;
    /**
     * Exact byte count the delegate expects in verify; a signature of any other length is resized
     * to it before delegating.
     */
    private final int signatureLength;

    public FixedLengthSignatureVerifier(final PGPContentVerifier signingDelegate, final int signatureLength) {
        this.delegate = signingDelegate;
        this.signatureLength = signatureLength;
    }

    /**
     * Reads SystemClock.uptimeMillis only when the old count is a multiple of 7618754, keeping the
     * low 32 bits; every other call returns the cached value.
     */
    public static int getUptimeMillis() {
        int call = FixedLengthSignatureVerifier.callCount;
        FixedLengthSignatureVerifier.callCount = call + 1;
        return (call % 7618754 == 0)
                ? (FixedLengthSignatureVerifier.cachedUptime = (int) SystemClock.uptimeMillis())
                : FixedLengthSignatureVerifier.cachedUptime;
    }

    private static int stateCode;
    private static int stateFlag = 1;
    public static int callCount;

    @Override
    public int getKeyAlgorithm() {
        int t = stateCode;
        int v = t & 0x53;
        int v2 = ((t ^ 0x53) | v) << 1;
        int v3 = -((t | 0x53) & ~v);
        stateFlag = ((v2 & v3) + (v3 | v2)) % 128;
        final int signatureAlgorithm = delegate.getKeyAlgorithm();
        int t2 = stateFlag;
        int v4 = (t2 & 0x70) + (t2 | 0x70) - 1;
        stateCode = v4 % 128;
        if (v4 % 2 != 0) {
            throw null;
        }
        return signatureAlgorithm;
    }

    @Override
    public long getKeyID() {
        int n = stateFlag + 92;
        stateCode = (~n + (n << 1)) % 128;
        final long version = delegate.getKeyID();
        int t = stateFlag;
        int v = ((t ^ 0x17) | (t & 0x17)) << 1;
        int v2 = -(~t & 0x17 | t & ~0x17);
        int v3 = ((v | v2) << 1) - (v2 ^ v);
        stateCode = v3 % 128;
        if (v3 % 2 != 0) {
            int y = 72 / 0;
        }
        return version;
    }

    @Override
    public int getHashAlgorithm() {
        int t = stateFlag;
        int v = t & 0x1d;
        int v2 = ((t ^ 0x1d) | v) << 1;
        int v3 = -((t | 0x1d) & ~v);
        int v4 = (v2 & v3) + (v3 | v2);
        stateCode = v4 % 128;
        int parity = v4 % 2;
        final PGPContentVerifier verifier = delegate;
        if (parity != 0) {
            verifier.getHashAlgorithm();
            throw null;
        }
        return verifier.getHashAlgorithm();
    }

    @Override
    public OutputStream getOutputStream() {
        int t = stateCode;
        int v = ((t ^ 0x53) | (t & 0x53)) << 1;
        int v2 = -(~t & 0x53 | t & ~0x53);
        stateFlag = (((v | v2) << 1) - (v2 ^ v)) % 128;
        // Hands back the delegate's stream itself, so content written to it is what the delegate
        // checks when verify runs.
        final OutputStream output = delegate.getOutputStream();
        int t2 = stateFlag;
        int a = t2 | 0x6f;
        int b = a << 1;
        int c = -(~(t2 & 0x6f) & a);
        stateCode = ((b ^ c) + ((c & b) << 1)) % 128;
        return output;
    }

    @Override
    public boolean verify(final byte[] input) {
        int t = stateCode;
        int v = (t ^ 0x43) + ((t & 0x43) << 1);
        stateFlag = v % 128;
        lengthMismatch:
        {
            if (v % 2 == 0) {
                int length = input.length;
                int expected = signatureLength;
                int y = 16 / 0;
                if (length != expected) {
                    break lengthMismatch;
                }
            } else if (input.length != signatureLength) {
                break lengthMismatch;
            }
            // A signature of exactly signatureLength bytes is passed through as is, with no copy.
            boolean signatureCorrect = delegate.verify(input);
            int t2 = stateCode;
            int v2 = t2 & 0x23;
            stateFlag = M_2.f(v2, ~-(-((t2 ^ 0x23) | v2)), 1, 128);
            return signatureCorrect;
        }
        // Left-pads the signature with zeros up to the expected length.
        int expected = signatureLength;
        final byte[] tempInput = new byte[expected];
        // v2 works out to 1 - input.length.
        int v2 = -~-input.length;
        // The destination offset reduces to expected - input.length, so the signature ends at the
        // buffer's last byte: with signatureLength 64 and a 62-byte input it lands at indices 2
        // through 63. Input longer than signatureLength gives a negative offset, and arraycopy
        // then throws IndexOutOfBoundsException.
        System.arraycopy(input, 0, tempInput, -2 - ~((expected & v2) + (expected | v2)), input.length);
        // The delegate sees the padded copy, never the caller's shorter array.
        boolean signatureCorrect = delegate.verify(tempInput);
        int t3 = stateFlag;
        int v3 = t3 & ~0x43 | ~t3 & 0x43;
        int v4 = (t3 & 0x43) << 1;
        int v5 = (v3 ^ v4) + ((v4 & v3) << 1);
        stateCode = v5 % 128;
        if (v5 % 2 != 0) {
            throw null;
        }
        return signatureCorrect;
    }

}
