package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

/** One EC public key in JSON Web Key form (RFC 7517), as EncodedKeys serializes it. */
public final class EcJwkKey {
    @SerializedName("x")
    private final String x;

    @SerializedName("y")
    private final String y;

    @SerializedName("kty")
    private final String keyType;

    @SerializedName("crv")
    private final String curve;

    public EcJwkKey(String x, String y, String keyType, String curve) {
        this.x = x;
        this.y = y;
        this.keyType = keyType;
        this.curve = curve;
    }
}
