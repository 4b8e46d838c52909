package com.mirovel.mobile.sdk.android.internal;

import h3.b_2;

public class TokenPayload {

    @b_2("token")
    private final String token;
    @b_2("authenticated")
    private final boolean authenticated;
    @b_2("access_token")
    private final Utf8ByteString accessToken;
    @b_2("refresh_token")
    private final HexByteString refreshToken;

    public static int elapsedCpu;
    public static int callCount;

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
    @b_2("token_type_hint")
    private final String tokenTypeHint;
    @b_2("otp")
    private final String otp;

    public TokenPayload(final String token, final boolean authenticated, final Utf8ByteString accessToken, final HexByteString refreshToken, final String tokenTypeHint, final String otp) {
        this.token = token;
        this.authenticated = authenticated;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.tokenTypeHint = tokenTypeHint;
        this.otp = otp;
    }
}
