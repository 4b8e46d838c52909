/*
 * Declares the signing, verification, encryption and decryption operations a crypto backend
 * supplies, plus access to its key material. Encryption takes associated data, and decryption
 * takes that data and the IV explicitly. The nested KeyMaterial pairs a key array with an IV
 * array. Its getters route through a static dispatch() that picks readKey() or readIv() from M_2.g
 * over a fixed constant pair and TickSource samples. Its static seed and state counters are shared
 * across all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

public interface CryptoProvider {
    byte[] sign(byte[] bytes);

    boolean verify(byte[] bytes, byte[] signature, String publicKeyModulus);

    byte[] encrypt(byte[] bytes, byte[] aad);

    byte[] decrypt(byte[] bytes, byte[] aad, byte[] iv);

    KeyMaterial getKeyMaterial();

    final class KeyMaterial {
        private static int state;
        private static int seed = 1;
        public static int startElapsedRealtime;
        public static int callCount;
        private final byte[] keyBytes;
        private final byte[] ivBytes;

        /**
         * Both arrays are stored as given, not copied, so later writes to the caller's arrays show
         * through the getters.
         */
        public KeyMaterial(byte[] keyBytes, byte[] ivBytes) {
            this.keyBytes = keyBytes;
            this.ivBytes = ivBytes;
        }

        // Picks the field reader from the mixed arguments.
        public static Object dispatch(int i, int i1, int i2, Object[] args, int i3, int i4, int i5) {
            int i6 = ~i;
            int i7 = ~(i6 | i5) | i3;
            int i8 = ~i3;
            int i9 = ~(i8 | i5 | i);
            int i10 = ~(i | i8) | i5 | ~(i6 | i3);
            int t = M_2.t(i1, -2062754392, -381402339 * i4 + (i5 + i3 + i2));
            // A result from M_2.g other than 1 returns the IV through readIv(), and 1 returns the
            // key through readKey(); the caller casts either to byte[].
            if (M_2.g(t, -427491328,
                    i1 * 1682205048 + (i4 * -1583251481 + (i2 * -1355236397
                    + (i10 * 294 + (i9 * -294 + (i7 * -294 + (i3 * -1355236103 + (i5 * -1355236691 - 921838429))))))),
                    844169216,
                    -1790509056 * t + (808452096 * i1 + (1454768128 * i4 + (1303248896 * i2 + (-14360446 * i10
                    + (14360446 * i9 + (i7 * 14360446 + (1288888451 * i3 + (1317609343 * i5 + 1063714816))))))))) != 1) {
                return readIv(args);
            }
            return readKey(args);
        }

        private static Object readIv(Object[] args) {
            KeyMaterial keyMaterial = (KeyMaterial) args[0];
            int i = seed;
            // This reduces to seed + 0x47, so seed 1 gives 72, which is even, so the first parity
            // check passes.
            int i1 = ((i ^ 0x47 | i & 0x47) << 1) - (i & ~0x47 | ~i & 0x47);
            state = i1 % 128;
            int i2 = i1 % 2;
            byte[] iv = keyMaterial.ivBytes;
            if (i2 != 0) {
                throw null;
            }
            // This is seed + 1, so seed 1 gives 2, which is even, and the IV is returned.
            int i3 = (i & 1) + (i | 1);
            state = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return iv;
        }

        private static Object readKey(Object[] args) {
            KeyMaterial keyMaterial = (KeyMaterial) args[0];
            int i = seed;
            int i1 = i & 1;
            int i2 = -(-(i ^ 1 | i1));
            // i3 reduces to seed + 1 because (i & 1) + (i | 1) adds back the low bit, so seed 1
            // gives 2, which is even, and the key is returned.
            int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
            state = i3 % 128;
            int i4 = i3 % 2;
            byte[] key = keyMaterial.keyBytes;
            if (i4 != 0) {
                throw null;
            }
            return key;
        }

        public byte[] getKeyBytes() {
            Object[] args = {this};
            int clock = TickSource.sample();
            int memory = TickSource.sample();
            int storage = TickSource.sample();
            // The fixed constant pair here differs from getIvBytes() and together with the samples
            // steers dispatch() to the key reader.
            return (byte[]) dispatch(clock, TickSource.sample(), memory, args, 1580193370, storage, -1580193369);
        }

        public byte[] getIvBytes() {
            Object[] args = {this};
            int cpu = TickSource.sample();
            int heap = TickSource.sample();
            int process = TickSource.sample();
            // Unlike getKeyBytes(), the second dispatch argument is the active thread count from
            // ThreadStats rather than a TickSource sample.
            return (byte[]) dispatch(cpu, ThreadStats.getActiveThreadCount(), heap, args, 208711884, process, -208711884);
        }

        // Refreshes the cached value only once every 5650170 calls.
        public static int getStartElapsedRealtime() {
            // The count is read before the increment, so the very first call (count 0) queries the
            // process start time.
            int count = callCount;
            int i = count % 5650170;
            callCount = count + 1;
            if (i != 0) {
                return startElapsedRealtime;
            }
            // Process.getStartElapsedRealtime() returns a long in milliseconds, and the int cast
            // keeps only its low 32 bits.
            return startElapsedRealtime = (int) android.os.Process.getStartElapsedRealtime();
        }
    }
}
