/*
 * Immutable Gson payload that pairs a token with its authenticated flag, byte-string access and
 * refresh tokens, a token type hint and an OTP, each under its JSON key. A static helper returns
 * process CPU time, which it re-reads only on a sparse call schedule.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class TokenPayload {

    @SerializedName("token")
    private final String token;
    @SerializedName("authenticated")
    private final boolean authenticated;
    @SerializedName("access_token")
    private final Utf8ByteString accessToken;
    @SerializedName("refresh_token")
    private final HexByteString refreshToken;

    public static int elapsedCpu;
    public static int callCount;

    /**
     * Process.getElapsedCpuTime (milliseconds) is queried on call 0 and then on every 9408085th
     * call; calls in between return the stored value, narrowed to int.
     */
    public static int getElapsedCpu() {
        int i = callCount;
        int mod = i % 9408085;
        callCount++;
        if (mod == 0) {
            return elapsedCpu = (int) android.os.Process.getElapsedCpuTime();
        } else {
            return elapsedCpu;
        }
    }
    @SerializedName("token_type_hint")
    private final String tokenTypeHint;
    @SerializedName("otp")
    private final String otp;

    /**
     * Arguments are stored as given with no null checks; with Gson's default settings, fields left
     * null are omitted from the JSON.
     */
    public TokenPayload(final String token, final boolean authenticated, final Utf8ByteString accessToken, final HexByteString refreshToken, final String tokenTypeHint, final String otp) {
        this.token = token;
        this.authenticated = authenticated;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.tokenTypeHint = tokenTypeHint;
        this.otp = otp;
    }
}
