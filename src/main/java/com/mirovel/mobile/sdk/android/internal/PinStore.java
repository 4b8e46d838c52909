/*
 * Rewrites each outgoing OkHttp request through RequestHeaderInjector.injectHeader, using the
 * client taken from a CredentialStore, before passing it down the chain. intercept calls
 * signRequest for the rewrite and returns the downstream response unchanged, and the static
 * counters are updated around both steps.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class PinStore implements Interceptor {
    private final CredentialStore settings;
    public static int threadCount = 0;
    public static int callCounter  = 0;
    private static int flowState = 1;
    private static int flowStep = 0;

    public PinStore(final CredentialStore settings) {
        this.settings = settings;
    }

    public static int pollThreadCount() {
        // The break makes the loop body run at most once, so it behaves as an if:
        // Thread.activeCount is sampled on the first call and at each multiple of 5650586.
        while ((callCounter % 5650586) == 0) {
            threadCount = Thread.activeCount();
            break;
        }
        callCounter++;
        return threadCount;
    }

    //region okhttp3.Interceptor
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        int step = flowStep;
        int shared = step & 7;
        // (step & 7) + (step ^ 7 | step & 7) equals flowStep + 7.
        flowState = (shared + (step ^ 7 | shared)) % 128;
        final Response response = chain.proceed(signRequest(chain.request()));
        // The counter update runs only if proceed returns; an IOException from the chain
        // propagates to the caller.
        flowStep = (flowState + 125) % 128;
        return response;
    }
    //endregion

    //region Utility methods
    private Request signRequest(final Request request) {
        final CredentialStore context = settings;
        int state = flowState;
        int differing = state ^ 0x41;
        flowStep = M_2.f((state & 0x41 | differing) << 1, ~-differing, 1, 128);
        final Request request1 = RequestHeaderInjector.injectHeader(request, context.getClient());
        int step = flowStep;
        int shared = step & 0x33;
        int combined = step ^ 0x33 | shared;
        // flowState becomes (flowStep + 51) % 128.
        flowState = (((shared | combined) << 1) - (combined ^ shared)) % 128;
        return request1;
    }
    //endregion
}
