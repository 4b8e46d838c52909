/*
 * Carries an encrypted value with its IV, salt and iteration count as a Gson-mapped object. The
 * three byte arrays are stored as Base64 text under the keys value, iv and salt. The getters
 * decode that text on each call, so each call returns a new array.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

public final class EncryptedParams {

    /**
     * Shared by all instances; sampleMemory updates both.
     */
    public static int callCount;
    public static int totalMemory;

    @SerializedName("value")
    private final String valueBase64;

    @SerializedName("iv")
    private final String ivBase64;

    @SerializedName("salt")
    private final String saltBase64;

    @SerializedName("iterations")
    private final int iterations;

    public EncryptedParams(byte[] value, byte[] iv, byte[] salt, int iterations) {
        // Flag 2 is Base64.NO_WRAP, so the text has no line breaks; the getters decode with the
        // same flag.
        this.valueBase64 = Base64.encodeToString(value, 2);
        this.ivBase64 = Base64.encodeToString(iv, 2);
        this.saltBase64 = Base64.encodeToString(salt, 2);
        this.iterations = iterations;
    }

    // Refreshes the cached total memory only every 8005333 calls.
    public static int sampleMemory() {
        final int i = callCount;
        callCount = i + 1;
        // The first call, with counter 0, reads the real total; the next 8005332 calls reuse it.
        if (i % 8005333 == 0)
            totalMemory = (int) Runtime.getRuntime().totalMemory();
        return totalMemory;
    }

    public byte[] getIv() {
        return Base64.decode(ivBase64, 2);
    }

    public int getIterations() {
        return iterations;
    }

    public byte[] getValue() {
        return Base64.decode(valueBase64, 2);
    }

    public byte[] getSalt() {
        return Base64.decode(saltBase64, 2);
    }
}
