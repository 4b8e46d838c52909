package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

import okhttp3.Interceptor;

/**
 * Packages an EncryptedRequestHandler, a request string, an OkHttp interceptor chain and key
 * material into a Callable, so the request work runs wherever the Callable is submitted: call()
 * forwards all four captured values to EncryptedRequestHandler.performCall. A static helper
 * samples the current thread id on a fixed call interval.
 */
class InterceptorCall implements Callable {
    public static int cachedTid;
    public static int callCount;

    private final EncryptedRequestHandler owner;
    private final String request;
    private final Interceptor.Chain encrypted;
    private final CryptoProvider.KeyMaterial security;

    public InterceptorCall(EncryptedRequestHandler owner, String request, Interceptor.Chain encrypted, CryptoProvider.KeyMaterial security) {
        this.owner = owner;
        this.request = request;
        this.encrypted = encrypted;
        this.security = security;
    }

    @Override
    public Object call() {
        // The four values are fixed at construction, so repeated calls repeat the same request
        // with the same chain and keys.
        return EncryptedRequestHandler.performCall(this.owner, this.request, this.encrypted, this.security);
    }

    // Re-reads the thread id only once every 7376434 calls.
    public static int getTid() {
        int count = callCount;
        int remainder = count % 7376434;
        callCount = count + 1;
        // Because the cache is static, the id returned is that of whichever thread made the
        // sampling call, not necessarily the caller's.
        if (remainder != 0) {
            return cachedTid;
        }
        return cachedTid = android.os.Process.myTid();
    }
}
