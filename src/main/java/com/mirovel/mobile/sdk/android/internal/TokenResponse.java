/*
 * Holds one token response as final fields set only by the constructor and read back through
 * getters; tokenType and expiresIn have no getter. Each getter also rewrites the static seed or
 * state modulo 128, which all instances share. getCachedId caches an IntMixer.scramble result and
 * recomputes it on a call-count schedule.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import com.google.gson.annotations.SerializedName;

import util.IntMixer;

/**
 * Each field is tagged through SerializedName with its token-response name, such as access_token or
 * expires_in.
 */
public class TokenResponse {
    public static int cachedId;
    public static int callCount;
    @SerializedName("access_token")
    private final Utf8ByteString accessToken;
    @SerializedName("expires_in")
    private final int expiresIn;
    @SerializedName("id_token")
    private final String idToken;
    @SerializedName("profile_id")
    private final String profileId;
    @SerializedName("refresh_token")
    private final HexByteString refreshToken;
    @SerializedName("secondary_refresh_token")
    private final HexByteString secondaryRefreshToken;
    private static int seed = 1;
    private static int state;
    @SerializedName("token_type")
    private final String tokenType;

    /**
     * The argument order differs from the field declaration order. The same-typed arguments, the
     * two HexByteStrings and the three Strings, can be swapped without any type error.
     */
    public TokenResponse(String tokenType, Utf8ByteString accessToken, HexByteString refreshToken, HexByteString secondaryRefreshToken, int expiresIn, String idToken, String profileId) {
        this.tokenType = tokenType;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.secondaryRefreshToken = secondaryRefreshToken;
        this.expiresIn = expiresIn;
        this.idToken = idToken;
        this.profileId = profileId;
    }

    // Refreshes the cached value only once every 7106270 calls.
    public static int getCachedId() {
        int i = callCount;
        // The remainder uses callCount before the increment, so the first call, at count 0,
        // computes the value.
        int i2 = i % 7106270;
        callCount = i + 1;
        if (i2 != 0) {
            return cachedId;
        }
        int e = IntMixer.scramble(1768041831);
        cachedId = e;
        return e;
    }

    public HexByteString getSecondaryRefreshToken() {
        int i = seed;
        HexByteString secondaryRefreshToken = this.secondaryRefreshToken;
        state = M_2.u(i & 0x4c, i | 0x4c, -1, 128);
        return secondaryRefreshToken;
    }

    public Utf8ByteString getAccessToken() {
        int i = state;
        int i1 = i ^ 0x6f;
        int i2 = (i & 0x6f | i1) << 1;
        int i3 = -i1;
        // Reduces to state + 0x6f, so a state of 0 gives seed 111.
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        seed = i4 % 128;
        int i5 = i4 % 2;
        Utf8ByteString accessToken = this.accessToken;
        if (i5 == 0) {
            int i6 = 93 / 0;
        }
        return accessToken;
    }

    public HexByteString getRefreshToken() {
        int i = seed;
        // Equals seed + 0x49, so a seed of 1 gives 74. The second update below is the same seed
        // plus 0x73, which gives 116.
        int i1 = ((i | 0x49) << 1) - (i ^ 0x49);
        state = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        HexByteString hexByteString = refreshToken;
        int i2 = i ^ 0x73;
        int i3 = -(-((i & 0x73) << 1));
        state = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
        return hexByteString;
    }

    public String getProfileId() {
        int i = seed;
        String str = profileId;
        int i1 = i & 0x41;
        int i2 = i ^ 0x41 | i1;
        // i1 + i2 is (seed & 0x41) + (seed | 0x41), which is seed + 65, so a seed of 1 gives state
        // 66.
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        state = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 98 / 0;
        }
        return str;
    }

    public String getIdToken() {
        int i = seed;
        String str = idToken;
        // Since ~x is -x - 1, this is seed + 37, so a seed of 1 gives state 38.
        state = (-2 - ~(i + 38)) % 128;
        return str;
    }
}
