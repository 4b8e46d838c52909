/*
 * OkHttp interceptor that sends each outgoing request to RequestHeaderInjector, together with the
 * session read from the AuthTokenStore, and passes the rewritten request on down the chain. A
 * static helper caches the calling thread's Linux thread id. stateA and stateB are static counters
 * shared by all instances and updated on each call.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ClockSource5 implements Interceptor {

    public static int callCount;
    public static int threadId;
    private static int stateA = 1;
    private static int stateB;
    private final AuthTokenStore store;

    public ClockSource5(AuthTokenStore store) {
        this.store = store;
    }

    /**
     * Reads the thread id only when callCount is a multiple of 5237500, and otherwise returns the
     * cached value. The very first call (count 0) reads it, so threadId is set before any cached
     * return. Calls 1 to 5237499 reuse that value, and call 5237500 reads it again.
     */
    public static int nextThreadId() {
        int count = callCount;
        int remainder = count % 5237500;
        callCount = count + 1;
        if (remainder != 0) {
            return threadId;
        }
        threadId  = android.os.Process.myTid();
        return threadId;
    }
	
	private Request addHeaders(Request original) {
        int next = stateB + 105;
        stateA = next % 128;
        if (next % 2 == 0) {
            Request injected = RequestHeaderInjector.injectHeader(original, store.getSession());
            throw new ArithmeticException();
        }
        return RequestHeaderInjector.injectHeader(original, store.getSession());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // -2 - ~x equals x - 1, so next is stateB + 125.
        int next = -2 - ~(stateB + 126);
        stateA = next % 128;
        if (next % 2 == 0) {
            chain.proceed(addHeaders(chain.request()));
            throw new NullPointerException();
        }
        return chain.proceed(addHeaders(chain.request()));
    }
}
