/*
 * Passes an upstream Throwable to an app-to-web SSO callback after mapping it through the URL
 * handler's error mapper. accept and onFailure share lastIndex and stateCounter, each derived from
 * the other plus a fixed amount modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import callback.AppToWebSsoCallback;

import io.reactivex.rxjava3.functions.Consumer;

final class SsoErrorConsumer<T> implements Consumer {
    public static int uptimeCounter;
    public static int cachedUptime;

    private static int lastIndex = 1;

    private static int stateCounter;
    private AppToWebSsoCallback callback;

    private UrlHandler outer;

    /**
     * Reads uptime on the first call and on every 8399622nd call after it; between these it
     * returns the cached int.
     */
    public static int nextUptimeMillis() {
        int n = uptimeCounter;
        int phase = n % 8399622;
        uptimeCounter = n + 1;
        if (phase != 0) {
            return cachedUptime;
        }
        cachedUptime = (int) SystemClock.uptimeMillis();
        return cachedUptime;
    }


    public SsoErrorConsumer(AppToWebSsoCallback appToWebSsoCallback, UrlHandler urlHandler) {
        callback = appToWebSsoCallback;
        outer = urlHandler;
    }

    @Override
    public void accept(Object obj) {
        int i = stateCounter;
        int j = i & 0x71;
        int k = i ^ 0x71 | j;
        // j + k equals stateCounter + 113; from 0 this is 113, which is odd, so accept ends
        // normally.
        int m = (j & k) + (k | j);
        lastIndex = m % 128;
        boolean b = m % 2 == 0;

        onFailure((Throwable) obj);
        if (b) {
            throw null;
        }
        int pos1 = lastIndex;
        int b1 = pos1 | 125;
        int b2 = b1 << 1;
        int b3 = -(~(pos1 & 125) & b1);
        stateCounter = ((b2 ^ b3) + ((b3 & b2) << 1)) % 128;
    }

    public final void onFailure(Throwable th) {
        int i = lastIndex;
        int j = i & 77;
        int k = ~-(-(i ^ 77 | j));
        // m equals lastIndex + 77, so 113 gives 190, stored as 62. An odd m delivers the error and
        // then throws NullPointerException.
        int m = j - k - 1;
        stateCounter = m % 128;
        if (m % 2 == 0) {
            callback.onError(UrlHandler.getHandler(outer).mapError(th));
        } else {
            callback.onError(UrlHandler.getHandler(outer).mapError(th));
            throw null;
        }
    }
}
