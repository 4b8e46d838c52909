package com.mirovel.mobile.sdk.android.internal;

/** The affine coordinates of an EC public key, each encoded as text. */
public final class EcPublicPoint {
    private final String x;
    private final String y;

    public EcPublicPoint(String x, String y) {
        this.x = x;
        this.y = y;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }
}
