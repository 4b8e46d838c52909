/*
 * Forwards an upstream SignOnResult to the app-to-web SSO callback's onSuccess. accept and
 * deliverSuccess write state from initialState plus fixed offsets, and deliverSuccess then sets
 * initialState through M_2.f. An odd sum in either method throws NullPointerException after
 * onSuccess has run.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import callback.AppToWebSsoCallback;

import io.reactivex.rxjava3.functions.Consumer;

import results.SignOnResult;

final class WebSsoSuccessConsumer<T> implements Consumer {
    private static int initialState = 1;
    public static int cachedTotalMemory;
    public static int totalMemoryCounter;
    private static int state;
    private AppToWebSsoCallback callback;

    /**
     * Reads total memory on the first call and on every 6946808th call after it, cut to int.
     */
    public static int totalMemoryBytes() {
        int n = totalMemoryCounter;
        int phase = n % 6946808;
        totalMemoryCounter = n + 1;
        if (phase != 0) {
            return cachedTotalMemory;
        }
        cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
        return cachedTotalMemory;
    }


    public WebSsoSuccessConsumer(AppToWebSsoCallback appToWebSsoCallback) {
        callback = appToWebSsoCallback;
    }

    @Override
    public void accept(Object obj) {
        int i = initialState;
        state = (i + 31) % 128;
        deliverSuccess((SignOnResult) obj);
        int j = initialState;
        int k = j & 0x73;
        int l = j | 0x73;
        // k - ~l - 1 equals initialState + 115, using the value deliverSuccess just wrote.
        int n = k - (~l) - 1;
        state = n % 128;
        if (n % 2 == 0) {
            return;
        }
        throw null;
    }

    public final void deliverSuccess(SignOnResult userSsoResult) {
        int i = initialState;
        int j = i & 3;
        int k = -(-(i ^ 3 | j));
        // j + k equals initialState + 3; the start value 1 gives 4, which is even, so onSuccess
        // takes the normal path.
        state = ((j & k) + (k | j)) % 128;
        int l = (j & k) + (k | j);
        boolean b = l % 2 != 0;
        callback.onSuccess(userSsoResult);
        if (b) {
            throw null;
        }
        int pos2 = state;
        initialState = M_2.f(pos2 & 0x11, ~(pos2 | 0x11), 1, 128);
    }
}
