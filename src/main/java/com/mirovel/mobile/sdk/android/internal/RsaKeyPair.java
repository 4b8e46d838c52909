package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped holder of RSA private and public key bytes under the JSON names rsa_private_key and
 * rsa_public_key. The constructor stores clones of the given arrays, or empty arrays when null is
 * passed, and both getters return clones. Each getter also rewrites the static branchCounter from
 * readCounter.
 */
public class RsaKeyPair {
    private static int branchCounter;
    private static int readCounter = 1;
    @SerializedName("rsa_private_key")
    private final byte[] privateKey;
    @SerializedName("rsa_public_key")
    private final byte[] publicKey;

    public RsaKeyPair(byte[] privateKeyBytes, byte[] publicKeyBytes) {
        byte [] privateK = new byte[0];
        byte [] publicK = new byte[0];
        // null becomes an empty array; anything else is cloned, so later changes to the caller's
        // array do not reach this object.
        byte[] privateCopy = privateKeyBytes == null ? privateK : privateKeyBytes.clone();
        this.privateKey = privateCopy;
        byte[] publicCopy = publicKeyBytes == null ? publicK : publicKeyBytes.clone();
        this.publicKey = publicCopy;
    }

    public byte[] getPublicKey() {
        int counter = readCounter;
        // This sum is readCounter + 115. readCounter is never written in this class and stays 1,
        // so i is 116 and i1 is 0.
        int i = (counter ^ 0x73) + ((counter & 0x73) << 1);
        branchCounter = i % 128;
        int i1 = i % 2;
        byte[] key = this.publicKey;
        if (i1 != 0) {
            byte[] copy = key.clone();
            int i2 = 25 / 0;
            return copy;
        }
        return key.clone();
    }

    public byte[] getPrivateKey() {
        int counter = readCounter;
        // -2 - ~x equals x - 1 and x equals readCounter + 120, so i is readCounter + 119, which is
        // 120 here and even.
        int i = -2 - ~((counter & 0x78) + (counter | 0x78));
        branchCounter = i % 128;
        if (i % 2 != 0) {
            privateKey.clone();
            throw null;
        }
        return privateKey.clone();
    }
}
