/*
 * Maps an API response whose token object sits under the "oauth_token" JSON key and also offers a
 * counter-throttled elapsed-time reading. The two members share no state apart from the class's
 * static int fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import com.google.gson.annotations.SerializedName;

public class AccessTokenResponse extends ApiResponse {

    // Track invocation count for caching
    public static int callCounter;
    public static int cachedTime;
    private static int stateSlot = 1;
    private static int stateCounter;

    // Returns elapsed time from SystemClock, refreshed once every 5885194 calls
    public static int currentElapsedTime() {
        int c = callCounter;
        callCounter = c + 1;
        if (c % 5885194 == 0) {
            cachedTime = (int) SystemClock.elapsedRealtime();
        }
        return cachedTime;
    }

    @SerializedName("oauth_token")
    private TokenResponse accessToken;

    public TokenResponse getAccessToken() {
        int i = stateCounter;
        TokenResponse accessToken = this.accessToken;
        // The bit expression reduces to stateCounter + 113, e.g. 0 gives 113, stored as 113 % 128;
        // an even sum makes the method throw NullPointerException instead of returning the token.
        int i2 = ((i | 114) << 1) - (i ^ 114) - 1;
        stateSlot = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return accessToken;
    }
}
