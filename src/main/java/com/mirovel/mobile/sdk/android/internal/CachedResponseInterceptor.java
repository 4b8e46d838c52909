/*
 * Builds one response per interceptor from the client's requester and the request processed from
 * the interceptor chain, stores it, and hands the same object back on later calls until the stored
 * value is cleared, either through invalidate or by the callback attached during building. A
 * static helper separately caches the process uid.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.c_2;
import A4.g_2;
import A4.o_2;

import B4.m_2;

import okhttp3.Interceptor;

import r4.b_2;

import w4.j_2;

public final class CachedResponseInterceptor {

    public static int callCount = 0;
    public static int cachedUid = 0;

    public static int getUid() {
        // The uid is read on the first call, when callCount is 0, and then again each time
        // callCount reaches a multiple of 9696331; calls in between return the stored value.
        int i = CachedResponseInterceptor.callCount % 9696331;
        CachedResponseInterceptor.callCount += 1;
        if (i != 0) {
            return CachedResponseInterceptor.cachedUid;
        }
        CachedResponseInterceptor.cachedUid = android.os.Process.myUid();
        return CachedResponseInterceptor.cachedUid;
    }

    private final ObservableRequester client;
    private final EncryptedRequestHandler requestFactory;
    private b_2 cachedResponse;

    public CachedResponseInterceptor(final ObservableRequester client, final EncryptedRequestHandler requestFactory) {
        this.client = client;
        this.requestFactory = requestFactory;
    }

    private static final void invalidateCache(com.mirovel.mobile.sdk.android.internal.CachedResponseInterceptor interceptor) {
        interceptor.cachedResponse = null;
    }

    public static void invalidate(CachedResponseInterceptor interceptor) {
        invalidateCache(interceptor);
    }

    private final b_2 buildCachedResponse(final Interceptor.Chain chain) {
        // A chain passed while a response is stored is ignored, so the stored response reflects
        // the chain of the call that built it.
        if (this.cachedResponse == null) {
            final c_2 chainedAction = ((b_2) ObservableRequester.requestFor(this.client)).a(this.requestFactory.processRequest(chain));
            final ConnectionErrorFilter onError2 = ConnectionErrorFilter.INSTANCE;
            m_2 action = new o_2(chainedAction, 0).a(1L, onError2);
            b_2 s = new g_2(action, 4).f(new ResponseTransformer<>());

            CachedResponseInterceptor caller = this;

            // the cached response is dropped again once it has finished
            b_2 chainedAction2 = new A4.m_2(s, j_2.c, () -> {
                invalidateCache(caller);
            });
            this.cachedResponse = chainedAction2;
        }

        return this.cachedResponse;
    }


    public final b_2 resolveResponse(Interceptor.Chain chain) {
        return this.buildCachedResponse(chain);
    }
}
