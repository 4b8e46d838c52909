/*
 * An OkHttp interceptor that swaps each request for one carrying credentials before the chain
 * continues. intercept takes the chain's current request and runs it through attachToken.
 * attachToken asks RequestHeaderInjector for a new Request built from the ProfileStore's
 * credentials. The chain then proceeds with that request, and its Response is returned. The static
 * counters dispatchState and stateCounter are updated around each call and shared by all
 * instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the ProfileStore credentials to every outgoing request before passing it down the chain.
 */
public class RequestClient implements Interceptor {

    private static int dispatchState = 1;
    private static int stateCounter;
    public static int bootTimeCallCount;
    public static int cachedBootTime;
    /**
     * Only the store is kept. Credentials are read from it on every request rather than copied
     * here.
     */
    private final ProfileStore tokenProvider;

    public RequestClient(ProfileStore sessionState) {
        tokenProvider = sessionState;
    }

    private Request attachToken(Request request) {
        int i = stateCounter;
        int i1 = (i & 0x2e) + (i | 0x2e);
        int i2 = ~i1 + (i1 << 1);
        dispatchState = i2 % 128;
        Request injectHeader;
        if (i2 % 2 == 0) {
            // getCredentials runs once per request, so a change in the store shows up on the next
            // request.
            injectHeader = RequestHeaderInjector.injectHeader(request, tokenProvider.getCredentials());
            int i3 = 82 / 0;
        } else {
            injectHeader = RequestHeaderInjector.injectHeader(request, tokenProvider.getCredentials());
        }
        int state = dispatchState;
        int i3 = state & 0x65;
        int i4 = state ^ 0x65 | i3;
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        stateCounter = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return injectHeader;
    }

    // Reads the process start time again only once every 6417587 calls.
    public static int getBootTime() {
        int count = bootTimeCallCount;
        int result = count % 6417587;
        bootTimeCallCount = count + 1;
        if (result != 0) {
            return cachedBootTime;
        }
        // The start time is a long in elapsed-realtime milliseconds, cast to int. The first call
        // always reads, because the count starts at 0.
        cachedBootTime = (int) android.os.Process.getStartElapsedRealtime();
        return cachedBootTime;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        int i = stateCounter;
        int i1 = i & 0x2d;
        dispatchState = M_2.f((i | 0x2d) & ~i1, ~(i1 << 1), 1, 128);
        // attachToken runs before proceed, so the request sent downstream is the one with
        // credentials. An IOException from proceed passes straight to the caller.
        Response response = chain.proceed(attachToken(chain.request()));
        int i2 = stateCounter + 69;
        dispatchState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return response;
    }
}
