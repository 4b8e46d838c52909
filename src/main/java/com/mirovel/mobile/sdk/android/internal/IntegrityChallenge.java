package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

/**
 * The server's client challenge, as ClientChallengeApi receives it: the token type's name and the
 * encoded challenge value.
 */
public final class IntegrityChallenge {
    @SerializedName("type")
    private final String type;

    @SerializedName("value")
    private final String value;

    public IntegrityChallenge(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
